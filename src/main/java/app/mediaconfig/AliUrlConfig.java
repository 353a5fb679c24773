/*
 * Decides whether an image URL may be rewritten and builds the rewritten URL with a requested size
 * and format suffix, using host, block and biz lists plus a regex from JSON config. isAllowed and
 * isOptimizable are the gates; optimizeAliUrl then edits the part of the file name after its first
 * underscore, or appends size, quality and suffix when there is none. The compiled regex is kept
 * in a static field shared by all instances.
 */
package app.mediaconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.apmutils.config.BaseConfig;
import com.alipay.xmedia.common.biz.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class AliUrlConfig extends BaseConfig {

    @JSONField(name = "auhs")
    public UrlHosts[] authHosts = buildDefaultHosts();

    @JSONField(name = "rgx")
    public String regex = "(\\d+x\\d+)(\\S*\\.(jpg|webp|png|gif|wbmp)$)?";

    @JSONField(name = "gp")
    public int[] groupIndexes = new int[]{1, 2};

    @JSONField(name = "fm")
    public String fileSuffix = "_.webp";

    @JSONField(name = "acbs")
    public String[] allowedBizs = new String[]{"all"};

    @JSONField(name = "qt")
    public int quality = 90;

    @JSONField(name = "bks")
    public String[] blockKeys = new String[]{"montage/", "ossgw.cdnsite"};

    private UrlHosts[] buildDefaultHosts() {
        return new UrlHosts[] {new UrlHosts("img.cdnsite.example", new String[]{"all"}),
                new UrlHosts("gju1.cdnsite.example", new String[]{"all"}),
                new UrlHosts("gw.cdnsite.example", new String[]{"all"})
        };
    }

    /**
     * An "all" entry, in any case, matches any non-empty URL; other entries match only as
     * prefixes.
     */
    public boolean isAllowed(String fromUrl) {
        boolean retVal = false;
        if (TextUtils.isEmpty(fromUrl)) {
            return false;
        } else if (null != allowedBizs && allowedBizs.length > 0) {
            for (String allow : this.allowedBizs) {
                if ("all".equalsIgnoreCase(allow) || fromUrl.startsWith(allow)) {
                    return true;
                }
            }
        }

        return retVal;
    }

    /**
     * imageUrl must be non-null. Block keys are tested against imageUrl before any host. A host
     * entry applies when imageUrl contains its domain or bizType starts with it; its blocked and
     * biz entries are then tested as prefixes of fromUrl. An entry that applies but matches
     * neither list falls through to the next entry.
     */
    public boolean isOptimizable(String bizType, String fromUrl, String imageUrl) {
        boolean retVal = false;
        if (null != authHosts && !TextUtils.isEmpty(bizType)) {
            // step1: match block keys
            if (null != blockKeys && blockKeys.length > 0) {
                for (String block : blockKeys) {
                    if (imageUrl.contains(block)) {
                        return false;
                    }
                }
            }

            // step2: match host
            for (UrlHosts aftsUrlHosts : authHosts) {
                if (imageUrl.contains(aftsUrlHosts.domain) || bizType.startsWith(aftsUrlHosts.domain)) {
                    // check block
                    if (null != aftsUrlHosts.blockedHosts && aftsUrlHosts.blockedHosts.length > 0) {
                        for (String block : aftsUrlHosts.blockedHosts) {
                            if (!TextUtils.isEmpty(fromUrl) && fromUrl.startsWith(block)) {
                                return false;
                            }
                        }
                    }

                    // check biz
                    for (String check : aftsUrlHosts.bizHosts) {
                        if ("all".equalsIgnoreCase(check) ||
                                (!TextUtils.isEmpty(fromUrl) && fromUrl.startsWith(check))) {
                            return true;
                        }
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Built on first use from the regex of whichever instance gets there first, and not rebuilt
     * afterwards.
     */
    private static Pattern pattern;

    public String optimizeAliUrl(String imageUrl, int w, int h) {
        String retVal = imageUrl;
        if (!TextUtils.isEmpty(regex) && null != groupIndexes && groupIndexes.length > 0 &&
                !TextUtils.isEmpty(imageUrl)) {
            try {
                String tmpUrl = imageUrl;
                String fileRevStr = null;

                // step1: roll back to file name first
                int slashIndex = tmpUrl.lastIndexOf("/");
                if (slashIndex > 0 && slashIndex < tmpUrl.length()) {
                    tmpUrl = tmpUrl.substring(slashIndex + 1, tmpUrl.length());
                }

                // step2: seek to the last param
                int blockIndex = tmpUrl.indexOf("_");
                // Only an underscore after the first character counts; one at position 0 leaves
                // the name treated as having no parameters.
                if (blockIndex > 0 && blockIndex < tmpUrl.length()) {
                    fileRevStr = tmpUrl.substring(blockIndex, tmpUrl.length());
                }

                // step3: generate url
                if (blockIndex > 0) {
                    // Keeps the URL up to just before the underscore: slashIndex + 1 is where the
                    // name starts and blockIndex is the underscore's offset within the name.
                    tmpUrl = imageUrl.substring(0, slashIndex + blockIndex + 1);
                } else {
                    tmpUrl = imageUrl;
                }

                if (null == pattern) {
                    pattern = Pattern.compile(regex);
                }
                Matcher matcher = null;
                if (!TextUtils.isEmpty(fileRevStr)) {
                    matcher = pattern.matcher(fileRevStr);
                }

                // Example: ".../abc.jpg_200x200.jpg" with w = h = 300 gives fileRevStr
                // "_200x200.jpg", group 1 "200x200" and group 2 ".jpg", so the result is
                // ".../abc.jpg_300x300.jpg" with no suffix added.
                if (null != matcher && matcher.find()) {
                    if (-1 != w && -1 != h) {
                        retVal = tmpUrl + fileRevStr.replace(matcher.group(groupIndexes[0]),
                                String.format("%dx%d", w, h));
                    }

                    // Group 2 is null when the size token has no trailing image extension, e.g.
                    // "_200x200q90", and then fileSuffix is appended.
                    if (groupIndexes.length >= 2 && null == matcher.group(groupIndexes[1]) &&
                            !TextUtils.isEmpty(fileSuffix)) {
                        retVal = retVal + fileSuffix;
                    }
                } else {
                    // No size parameter: ".../abc.jpg" with w = h = 300 and quality 90 becomes
                    // ".../abc.jpg_300x300q90_.webp". A -1 dimension only appends the suffix, and
                    // only if it is absent.
                    if (-1 != w && -1 != h) {
                        String qualityStr = (quality > 0) ? "q" + quality : "";
                        retVal = retVal + String.format("_%dx%d", w, h) + qualityStr + fileSuffix;
                    } else if (!TextUtils.isEmpty(fileSuffix) && !retVal.contains(fileSuffix)) {
                        retVal = retVal + fileSuffix;
                    }
                }
            } catch (Exception exp) {
                // The exception is logged and retVal is returned as it stood at that point.
                Logger.D("", "optimizeAliUrlParams exp=" + exp.toString());
            }

            Logger.D("", "optimizeAliUrlParams url=" + retVal);
        }

        return retVal;
    }

    @Override
    public void updateTime() {
        super.updateTime();
    }
}
