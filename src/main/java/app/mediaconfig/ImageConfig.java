/*
 * Holds image switches, biz lists and host rules read from JSON config, and answers whether a biz
 * type, URL or source page qualifies for each feature. Most switches are ints where only 1 means
 * enabled; hasYuvKey instead accepts any non-zero yuvEnabled. Host checks share matchHostRule,
 * which looks for a rule's domain inside the URL and accepts the rule when a biz entry is "all" or
 * a prefix of fromUrl. matchUrlph also applies the key filters of isUrlpkAllowed.
 */
package app.mediaconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.apmutils.config.BaseConfig;
import com.alipay.xmedia.common.biz.utils.PathUtils;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class ImageConfig extends BaseConfig {
    @JSONField(name = "pre")
    public int preEnabled = 1;

    @JSONField(name = "post")
    public int postEnabled = 1;

    @JSONField(name = "bizs")
    public String[] bizList = new String[]{"all"};

    @JSONField(name = "bbizs")
    public String[] blockedBizList = new String[]{"68687659"};

    @JSONField(name = "ips")
    public int ipsEnabled = 1;

    @JSONField(name = "urips")
    public int uripsEnabled = 1;

    @JSONField(name = "urlps")
    public int urlpsEnabled = 1;

    @JSONField(name = "aps")
    public int apsEnabled = 1;

    @JSONField(name = "tis")
    public int tisEnabled = 0;

    /**
     * Every default host rule accepts any source page through "all", so with defaults only the
     * domain substring decides.
     */
    @JSONField(name = "iph")
    public UrlHosts[] iphHosts = buildIphDefaults();

    @JSONField(name = "uriph")
    public UrlHosts[] uriphHosts = new UrlHosts[]{new UrlHosts("mdn.objects.example", new String[]{"all"})};

    @JSONField(name = "urlph")
    public UrlHosts[] urlphHosts = buildUrlphDefaults();

    @JSONField(name = "urlpk")
    public String[] urlpKeys = new String[]{"all"};

    @JSONField(name = "urlpbk")
    public String[] urlpBlockKeys = new String[]{".js", ".htm", ".css", ".zip", ".rar"};

    @JSONField(name = "ewebp")
    public int webpEnabled = 1;

    @JSONField(name = "eahp")
    public int ahpEnabled = 0;

    @JSONField(name = "pcj")
    public int pcjEnabled = 1;

    @JSONField(name = "whrd")
    public float whrdRatio = 0.2F;

    @JSONField(name = "mss")
    public int minSize = 600;

    @JSONField(name = "ehc")
    public int ehcEnabled = 1;

    @JSONField(name = "hct")
    public int hctEnabled = 1;

    @JSONField(name = "mul")
    public int mulSize = 512;

    @JSONField(name = "yuv")
    public int yuvEnabled = 1;

    @JSONField(name = "acbs")
    public String[] allowList = new String[]{"all"};

    @JSONField(name = "yuvks")
    public String[] yuvKeys = new String[]{"NeedAYUV=y"};

    /**
     * Needs a non-empty bizType and a non-empty bizList. Blocked entries match anywhere in
     * bizType, allowed ones only as prefixes, and the block list wins.
     */
    private boolean isBizAllowed(String bizType) {
        boolean retVal = false;
        if (!TextUtils.isEmpty(bizType) && null != bizList && bizList.length > 0) {
            // check block list first
            if (null != blockedBizList && blockedBizList.length > 0) {
                for (String bbiz : blockedBizList) {
                    if (bizType.contains(bbiz)) {
                        return false;
                    }
                }
            }

            // then check allow list
            for (String allow : this.bizList) {
                if ("all".equalsIgnoreCase(allow) || bizType.startsWith(allow)) {
                    return true;
                }
            }
        }

        return retVal;
    }

    /**
     * Rejects URLs that fail PathUtils.isHttp or contain "zoom2". URLs containing "x-oss-process"
     * are rejected too, but only when mustCheckBiz is false. Rules are tried in order, and
     * blockedHosts is not consulted here.
     */
    private static boolean matchHostRule(String url, String fromUrl, UrlHosts[] rules, boolean mustCheckBiz) {
        boolean retVal = false;

        if (null != rules && PathUtils.isHttp(url) &&
                (mustCheckBiz || !url.contains("x-oss-process")) &&
                !url.contains("zoom2")) {
            for (UrlHosts iphHost : rules) {
                if (url.contains(iphHost.domain)) {
                    // A rule whose domain matches but whose biz entries all miss moves on to the
                    // next rule.
                    for (String check : iphHost.bizHosts) {
                        if ("all".equalsIgnoreCase(check) ||
                                !TextUtils.isEmpty(fromUrl) && fromUrl.startsWith(check)) {
                            return true;
                        }
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Used by matchIph and matchUriph, so both refuse URLs that carry "x-oss-process".
     */
    private static boolean matchHost(String url, String fromUrl, UrlHosts[] rules) {
        return matchHostRule(url, fromUrl, rules, false);
    }

    private UrlHosts[] buildUrlphDefaults() {
        return new UrlHosts[]{
                new UrlHosts("gw.objects.example/tfs/", new String[]{"all"}),
                new UrlHosts("tfs.objects.example/", new String[]{"all"}),
                new UrlHosts("t.objects.example/", new String[]{"all"}),
                new UrlHosts("zos.objects.example/", new String[]{"all"}),
                new UrlHosts("gw.objects.example/zos/", new String[]{"all"}),
                new UrlHosts("cube.foodcdn.example", new String[]{"all"})};
    }

    private UrlHosts[] buildIphDefaults() {
        return new UrlHosts[]{
                new UrlHosts("mdn.paysite.example", new String[]{"all"}),
                new UrlHosts("mdn.objects.example", new String[]{"all"}),
                new UrlHosts("gw.objects.example/mdn", new String[]{"all"}),
                new UrlHosts("pay.dl.django.t.shopsite.example", new String[]{"all"}),
                new UrlHosts("dl.django.t.shopsite.example", new String[]{"all"}),
                new UrlHosts("opay-dl-django.cdnsite.example", new String[]{"all"}),
                new UrlHosts("pay-dl.django.t.shopsite.example", new String[]{"all"})};
    }

    public boolean hasYuvKey(String url) {
        boolean retVal = false;
        if (0 != yuvEnabled && url != null && null != yuvKeys) {
            for (String yuvKey : yuvKeys) {
                // The search starts at offset 20, so a key inside the first 20 characters is not
                // counted.
                if (url.indexOf(yuvKey, 20) > 0) {
                    return true;
                }
            }
        }

        return retVal;
    }

    public boolean isAllowedUrl(String url) {
        boolean retVal = false;
        // Same "all"-or-prefix rule as the allow step of isBizAllowed, with no block list.
        if (!TextUtils.isEmpty(url) && allowList != null && allowList.length > 0) {
            for (String allow : this.allowList) {
                if ("all".equalsIgnoreCase(allow) || url.startsWith(allow)) {
                    return true;
                }
            }
        }

        return retVal;
    }

    public boolean isApsEnabled() {
        return 1 == apsEnabled;
    }

    public boolean isIpsEnabled() {
        return 1 == ipsEnabled;
    }

    public boolean matchIph(String url, String fromUrl) {
        return matchHost(url, fromUrl, iphHosts);

    }

    public boolean isPostEnabled() {
        return 1 == postEnabled;
    }

    /**
     * Needs both the pre switch set to 1 and the biz lists to accept bizType.
     */
    public boolean isPreAllowed(String bizType) {
        return (1 == preEnabled && isBizAllowed(bizType));
    }

    public boolean isTisEnabled() {
        return 1 == tisEnabled;
    }

    public boolean isUripsEnabled() {
        return 1 == uripsEnabled;
    }

    public boolean matchUriph(String url, String fromUrl) {
        return matchHost(url, fromUrl, uriphHosts);

    }

    public boolean isUrlpkAllowed(String url) {
        boolean retVal = false;
        if (!TextUtils.isEmpty(url)) {
            if (null != urlpBlockKeys && urlpBlockKeys.length > 0) {
                for (String bKey : urlpBlockKeys) {
                    if (url.contains(bKey)) {
                        return false;
                    }
                }
            }

            if (null != urlpKeys && urlpKeys.length > 0) {
                for (String key : urlpKeys) {
                    if ("all".equalsIgnoreCase(key) || url.contains(key)) {
                        return true;
                    }
                }
            }
        }

        return retVal;
    }

    public boolean isUrlpsEnabled() {
        return 1 == urlpsEnabled;
    }

    /**
     * Passes true, so URLs with "x-oss-process" can still match here, and the URL must also pass
     * the key filters.
     */
    public boolean matchUrlph(String url, String fromUrl) {
        return matchHostRule(url, fromUrl, urlphHosts, true) && isUrlpkAllowed(url);

    }

    public boolean isPcjEnabled() {
        return 1 == pcjEnabled;
    }

    public boolean isAhpEnabled() {
        return 1 == ahpEnabled;
    }

    public boolean isEhcEnabled() {
        return 1 == ehcEnabled;
    }

    public boolean isWebpEnabled() {
        return 1 == webpEnabled;
    }

    @Override
    public void updateTime() {
        super.updateTime();
    }

    public boolean isHctEnabled() {
        return 1 == hctEnabled;
    }
}
