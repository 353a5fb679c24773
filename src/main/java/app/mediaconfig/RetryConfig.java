/*
 * Retry switch and delay read from JSON config; isEnabled is true only when mode is exactly 1, and
 * delay defaults to 5000.
 */
package app.mediaconfig;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.apmutils.config.BaseConfig;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class RetryConfig extends BaseConfig {

    @JSONField(name = "rc")
    public int mode = 1;

    @JSONField(name = "dt")
    public int delay = 5000;

    public boolean isEnabled() {
        return 1 == mode;
    }

    @Override
    public void updateTime() {
        super.updateTime();
    }
}
