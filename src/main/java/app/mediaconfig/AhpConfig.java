/*
 * Holds AHP switches and version rules read from JSON config, and picks a version for a file name
 * from those rules. findRuleIndex walks bvsRules in order and returns the version of the first
 * VersionRule whose matches accepts the name, and isMatched reports whether any rule did. The
 * remaining getters just compare an int field with 1, so any other value means off.
 */
package app.mediaconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.apmutils.config.BaseConfig;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class AhpConfig extends BaseConfig {

    @JSONField(name = "hds")
    public int hdsLevel = 1;

    @JSONField(name = "zks")
    public String[] zkList = new String[]{"ahp2", "ahp3"};

    @JSONField(name = "zv")
    public String zvVersion = "1v";

    @JSONField(name = "ahpdv")
    public int ahpVersion = 3;

    @JSONField(name = "daf")
    public int dafMode = 0;

    @JSONField(name = "bvs")
    public VersionRule[] bvsRules = buildDefaultRules();

    /**
     * Default rules: the first gives version 3 to names starting with "BDI_" or "AYUV_"; the
     * second keeps the VersionRule defaults (version 2, white list "all"), so with defaults every
     * non-empty name gets 3 or 2.
     */
    private VersionRule[] buildDefaultRules() {
        VersionRule[] rules = new VersionRule[2];
        rules[0] = new VersionRule();
        rules[0].version = 3;
        rules[0].whiteList = new String[] {"BDI_", "AYUV_"};

        rules[1] = new VersionRule();

        return rules;
    }

    public boolean isMatched(String file) {
        return -1 != findRuleIndex(file);
    }

    public boolean isDafEnabled() {
        return 1 == dafMode;
    }

    /**
     * Returns a rule's version, not its position: "BDI_x" gives 3, while "pic.jpg" falls through
     * to the second default rule and gives 2. An empty name or an empty rule array gives -1.
     */
    public int findRuleIndex(String file) {
        int index = -1;
        if (!TextUtils.isEmpty(file) && null != bvsRules && bvsRules.length > 0) {

            // match rules
            for (VersionRule rule : bvsRules) {
                if (rule.matches(file)) {
                    index = rule.version;
                    break;
                }
            }
        }

        return index;
    }

    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
    public class VersionRule {
        @JSONField(name = "ver")
        public int version = 2;

        @JSONField(name = "wbs")
        public String[] whiteList = new String[]{"all"};

        @JSONField(name = "bbs")
        public String[] blackList = null;

        /**
         * The caller must pass a non-null name. The black list is consulted only when the white
         * list is non-empty, and any white entry that starts with "all" accepts every name.
         */
        public boolean matches(String file) {
            boolean retVal = false;

            if (null != whiteList && whiteList.length > 0) {
                if (null != blackList && blackList.length > 0) {
                    // step1: check black list first
                    for (String black : blackList) {
                        if (file.startsWith(black)) {
                            return false;
                        }
                    }
                }

                // step2: check white list
                for (String white : whiteList) {
                    if (file.startsWith(white) || white.startsWith("all")) {
                        return true;
                    }
                }
            }

            return retVal;
        }
    }

    public boolean isHdsEnabled() {
        return 1 == hdsLevel;
    }
}
