/*
 * Describes a native library entry read from JSON and turns its semicolon-separated text fields
 * into an array and a map.
 */
package app.mediaconfig;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class SoItem {
    @JSONField(name = "size")
    public long size;

    @JSONField(name = "valids")
    public String valids;

    @JSONField(name = "cloudId")
    public String cloudId;

    @JSONField(name = "md5")
    public String md5;

    @JSONField(name = "ref_libs")
    public String refLibs;

    @JSONField(name = "models")
    public List<String> models = new ArrayList<String>();

    /**
     * Cache for getValidMap, kept out of JSON in both directions.
     */
    @JSONField(serialize = false, deserialize = false)
    private Map<String, String> validMap;

    /**
     * "a;b" gives {"a", "b"}; a null or empty refLibs gives an empty array rather than null.
     */
    public String[] getRefLibs() {
        String[] libs = new String[0];
        if (!TextUtils.isEmpty(this.refLibs)) {
            libs = this.refLibs.split(";");
        }

        return libs;
    }

    /**
     * Parsed once and cached: "k1:v1;k2:v2" gives two entries, items without a colon are skipped,
     * and "a:b:c" keeps only a to b. Returns null while valids is empty, and later changes to
     * valids are not picked up once the map exists.
     */
    public Map<String, String> getValidMap() {
        if (this.validMap == null && !TextUtils.isEmpty(this.valids)) {
            this.validMap = new HashMap<String, String>();

            String[] tmps = this.valids.split(";");
            for (String item : tmps) {
                String[] pair = item.split(":");
                if (pair.length >= 2) {
                    validMap.put(pair[0], pair[1]);
                }
            }
        }

        return this.validMap;
    }

    @Override
    public String toString() {
        return "SoItem{" +
                "size=" + size +
                ", valids='" + valids + '\'' +
                ", cloudId='" + cloudId + '\'' +
                ", md5='" + md5 + '\'' +
                ", refLibs='" + refLibs + '\'' +
                ", models=" + models +
                '}';
    }
}
