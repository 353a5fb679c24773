/*
 * Reports the load of an image mark as a performance case built from an ImageRequest passed to
 * BaseMarkStat. fillParams lets the base class fill the map first, then adds the mark settings
 * under short keys, plus netType, which is not declared here.
 */
package app.imagemark;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.ImageRequest;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

/**
 * Must match the strings returned by getCaseId and getSeedId.
 */
@perfannotation.PerfCase(caseId = "UC-MM-C42", seedId = "LoadImageMarkPerf")
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class LoadImageMarkPerf extends BaseMarkStat {

    @perfannotation.ExtParam(name = "pos")
    public int position = 5;

    @perfannotation.ExtParam(name = "tr")
    public int transparency = 80;

    @perfannotation.ExtParam(name = "mw")
    public int markWidth = 100;

    @perfannotation.ExtParam(name = "mh")
    public int markHeight = 100;

    /**
     * Left null when unset, so the map receives the text "null" for these keys.
     */
    @perfannotation.ExtParam(name = "px")
    public Integer pixelX;

    @perfannotation.ExtParam(name = "py")
    public Integer pixelY;

    @perfannotation.ExtParam(name = "per")
    public Integer percent;

    @perfannotation.ExtParam(name = "mid")
    public String imageId;

    @Override
    public String getCaseId() {
        return "UC-MM-C42";
    }

    @Override
    public String getSeedId() {
        return "LoadImageMarkPerf";
    }

    @Override
    public void fillParams(Map<String, String> params) {
        // Called first so that any key the base also writes is replaced by the values below, since
        // Map.put overwrites.
        super.fillParams(params);
        params.put("mid", String.valueOf(imageId));
        params.put("pos", String.valueOf(position));
        params.put("tr", String.valueOf(transparency));
        params.put("mw", String.valueOf(markWidth));
        params.put("mh", String.valueOf(markHeight));
        params.put("px", String.valueOf(pixelX));
        params.put("py", String.valueOf(pixelY));
        params.put("per", String.valueOf(percent));
        params.put("nt", String.valueOf(netType));
    }

    public LoadImageMarkPerf(ImageRequest imageRequest) {
        super(imageRequest);
    }
}
