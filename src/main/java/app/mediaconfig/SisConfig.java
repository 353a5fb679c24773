/*
 * Gates a biz type by a mode switch plus deny and allow lists read from JSON config.
 */
package app.mediaconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.apmutils.config.BaseConfig;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class SisConfig extends BaseConfig {

    @JSONField(name = "sis")
    public int sisMode = 0;

    @JSONField(name = "biz")
    public String[] allowList = new String[]{"all"};

    @JSONField(name = "bbs")
    public String[] denyList = new String[0];

    @JSONField(name = "so")
    public int soLimit = 5;

    /**
     * False unless sisMode is 1. Deny entries are prefixes and win over the allow list; an allow
     * entry matches as "all" in any case, or as a prefix. Both lists must be non-null.
     */
    public boolean isAllowed(String bizType) {
        boolean retVal = false;
        if (1 == sisMode && !TextUtils.isEmpty(bizType)) {
            // step1: check deny list first
            for (String deny : this.denyList) {
                if (bizType.startsWith(deny)) {
                    return false;
                }
            }

            // step2: check white list
            for (String allow : this.allowList) {
                if ("all".equalsIgnoreCase(allow) || bizType.startsWith(allow)) {
                    return true;
                }
            }
        }

        return retVal;
    }

    @Override
    public void updateTime() {
        super.updateTime();
    }
}
