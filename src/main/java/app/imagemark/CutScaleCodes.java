/*
 * Translates image crop and scale settings into the integer mode codes defined as constants here.
 * It uses two fixed lookup tables that are filled once in static initializers and only read
 * afterwards. codeOf maps a CutScaleType value to its code, and mapCode maps a small positional
 * code to a crop mode. Both return a default instead of failing on an unknown key.
 */
package app.imagemark;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;
import java.util.Map;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class CutScaleCodes {
    public static final int MODE_KEEP_RATIO = 0;
    public static final int MODE_ALT = 1;
    public static final int MODE_NONE = 2;
    public static final int MODE_CROP_LEFT_TOP = 5;
    public static final int MODE_CROP_CENTER_TOP = 8;
    public static final int MODE_CROP_RIGHT_TOP = 10;
    public static final int MODE_CROP_LEFT_CENTER = 6;
    public static final int MODE_CENTER_CROP = 4;
    public static final int MODE_CROP_RIGHT_CENTER = 11;
    public static final int MODE_CROP_LEFT_BOTTOM = 7;
    public static final int MODE_CROP_CENTER_BOTTOM = 9;
    public static final int MODE_CROP_RIGHT_BOTTOM = 12;
    public static final int MODE_SMART_CROP = 13;

    /**
     * Several types share a code: KEEP_RATIO and SCALE_AUTO_LIMIT give 0, while CENTER_CROP,
     * AUTO_CUT_EXACTLY and REGION_CROP_CENTER_CENTER all give 4, so a code cannot be mapped back
     * to a single type.
     */
    private static final Map<CutScaleType, Integer> cutScaleCodes = new HashMap<CutScaleType, Integer>();
    static {
        cutScaleCodes.put(CutScaleType.KEEP_RATIO, MODE_KEEP_RATIO);
        cutScaleCodes.put(CutScaleType.SCALE_AUTO_LIMIT, MODE_KEEP_RATIO);
        cutScaleCodes.put(CutScaleType.NONE, MODE_NONE);
        cutScaleCodes.put(CutScaleType.CENTER_CROP, MODE_CENTER_CROP);
        cutScaleCodes.put(CutScaleType.AUTO_CUT_EXACTLY, MODE_CENTER_CROP);
        cutScaleCodes.put(CutScaleType.REGION_CROP_LEFT_TOP, MODE_CROP_LEFT_TOP);
        cutScaleCodes.put(CutScaleType.REGION_CROP_CENTER_TOP, MODE_CROP_CENTER_TOP);
        cutScaleCodes.put(CutScaleType.REGION_CROP_RIGHT_TOP, MODE_CROP_RIGHT_TOP);
        cutScaleCodes.put(CutScaleType.REGION_CROP_LEFT_CENTER, MODE_CROP_LEFT_CENTER);
        cutScaleCodes.put(CutScaleType.REGION_CROP_CENTER_CENTER, MODE_CENTER_CROP);
        cutScaleCodes.put(CutScaleType.REGION_CROP_RIGHT_CENTER, MODE_CROP_RIGHT_CENTER);
        cutScaleCodes.put(CutScaleType.REGION_CROP_LEFT_BOTTOM, MODE_CROP_LEFT_BOTTOM);
        cutScaleCodes.put(CutScaleType.REGION_CROP_CENTER_BOTTOM, MODE_CROP_CENTER_BOTTOM);
        cutScaleCodes.put(CutScaleType.REGION_CROP_RIGHT_BOTTOM, MODE_CROP_RIGHT_BOTTOM);
        cutScaleCodes.put(CutScaleType.SMART_CROP, MODE_SMART_CROP);
    }

    /**
     * Keys 0 to 4 pick a crop anchor: 0 is center, 1 top, 2 bottom, 3 left and 4 right, each
     * centered on the other axis. For example, 2 gives MODE_CROP_CENTER_BOTTOM, which is 9.
     */
    private static final Map<Integer, Integer> codeRemap = new HashMap<Integer, Integer>();
    static {
        codeRemap.put(0, MODE_CENTER_CROP);
        codeRemap.put(3, MODE_CROP_LEFT_CENTER);
        codeRemap.put(4, MODE_CROP_RIGHT_CENTER);
        codeRemap.put(1, MODE_CROP_CENTER_TOP);
        codeRemap.put(2, MODE_CROP_CENTER_BOTTOM);
    }

    // unknown codes fall back to center crop
    public static int mapCode(int code) {
        // For example, mapCode(7) finds no entry and returns 4.
        Integer remap = codeRemap.get(code);
        if (remap == null) {
            remap = MODE_CENTER_CROP;
        }
        return remap;
    }

    // unmapped types give 0
    public static int codeOf(CutScaleType cutScaleType) {
        // A null argument also yields 0, because the table holds no null key and HashMap.get
        // returns null for it.
        Integer v = cutScaleCodes.get(cutScaleType);
        if (v == null) {
            v = 0;
        }
        return v;
    }

}
