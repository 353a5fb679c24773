/*
 * Pairs a beauty type with a level. The type is read from ConfigManager's common config each time
 * an instance is built, so it reflects the config at construction, and isDefaultType compares it
 * with TYPE_DEFAULT.
 */
package app.mediaconfig;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class BeautyConfigItem {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOM = 1;

    public static final int MODE_DEFAULT = 0;

    public int type = ConfigManager.getInstance().getCommonConfig().beautyType;

    // 0 is the default level
    public int bvLevel = MODE_DEFAULT;

    public boolean isDefaultType() {
        return TYPE_DEFAULT == this.type;
    }

    @Override
    public String toString() {
        return "BeautyConfigItem{" +
                "type=" + type +
                ", bvLevel=" + bvLevel +
                '}';
    }
}
