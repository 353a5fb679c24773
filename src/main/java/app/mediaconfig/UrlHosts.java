/*
 * One host rule: a domain substring, biz source prefixes that accept it and blocked prefixes that
 * refuse it, filled from JSON or through the constructors.
 */
package app.mediaconfig;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Arrays;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class UrlHosts {

    public UrlHosts() {
    }

    /**
     * Leaves blockedHosts as the empty default array.
     */
    public UrlHosts(String domain, String[] bizHosts) {
        this.domain = domain;
        this.bizHosts = bizHosts;
    }

    public UrlHosts(String domain, String[] bizHosts, String[] blockedHosts) {
        this.domain = domain;
        this.bizHosts = bizHosts;
        this.blockedHosts = blockedHosts;
    }

    @JSONField(name = "dm")
    public String domain = "";

    @JSONField(name = "biz")
    public String[] bizHosts = new String[0];

    @JSONField(name = "bbs")
    public String[] blockedHosts = new String[0];

    /**
     * Prints domain and bizHosts only; blockedHosts is left out.
     */
    @Override
    public String toString() {
        return "AftsUrlHosts{dm=" + domain + ", biz=" + Arrays.toString(bizHosts) + "}";
    }
}
