/*
 * Plain data holder filled from JSON under the annotated keys; the strings default to empty and
 * size defaults to -1.
 */
package app.mediaconfig;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class MediaRule {
    @JSONField(name = "rule_type")
    public String ruleType = "";

    @JSONField(name = "biz_type")
    public String bizType = "";

    @JSONField(name = "value")
    public String value = "";

    @JSONField(name = "size")
    public int size = -1;

    @JSONField(name = "file_type")
    public String fileType = "";
}
