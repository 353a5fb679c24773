/*
 * Records one add-image-mark run as a performance statistic. Construction stamps the start time,
 * and stop() turns it into elapsed milliseconds before handing off to the base stop. Callers set
 * the public fields between construction and stop(). The getters return status, size and elapsed
 * as strings, and fillParams copies the remaining fields into the parameter map under the short
 * keys their annotations name.
 */
package app.imagemark;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.statistic.BaseStatistic;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

/**
 * The caseId and seedId here repeat the strings that getCaseId and getSeedId return, so a change
 * to one must be made to both.
 */
@perfannotation.PerfCase(caseId = "UC-MM-C41", seedId = "AddImageMarkPerf")
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class AddImageMarkPerf extends BaseStatistic {

    /**
     * Set when the object is built, so the measured span starts at construction rather than at any
     * later call.
     */
    private long startTime = System.currentTimeMillis();

    @perfannotation.StatusCode
    public int status = 0;

    @perfannotation.TimeCost
    public long elapsed;

    @perfannotation.DataSize
    public long size = 0;

    @perfannotation.ExtParam(name = "pos")
    public int position = 5;

    @perfannotation.ExtParam(name = "tr")
    public int transparency = 80;

    @perfannotation.ExtParam(name = "mw")
    public int markWidth = 100;

    @perfannotation.ExtParam(name = "mh")
    public int markHeight = 100;

    /**
     * Boxed, so an unset value stays null, and String.valueOf then writes the text "null" into the
     * map rather than a number.
     */
    @perfannotation.ExtParam(name = "px")
    public Integer pixelX;

    @perfannotation.ExtParam(name = "py")
    public Integer pixelY;

    @perfannotation.ExtParam(name = "per")
    public Integer percent;

    @perfannotation.ExtParam(name = "mid")
    public String imageId;

    @perfannotation.ExtParam(name = "nt")
    public long netType;

    @perfannotation.ExtParam(name = "bz")
    public String bizData;

    @perfannotation.ExtParam(name = "ti")
    public String timeInfo;

    @Override
    public String getCaseId() {
        return "UC-MM-C41";
    }

    @Override
    public String getSeedId() {
        return "AddImageMarkPerf";
    }

    @Override
    public void fillParams(Map<String, String> params) {
        params.put("mid", String.valueOf(imageId));
        params.put("pos", String.valueOf(position));
        params.put("tr", String.valueOf(transparency));
        params.put("mw", String.valueOf(markWidth));
        params.put("mh", String.valueOf(markHeight));
        params.put("px", String.valueOf(pixelX));
        params.put("py", String.valueOf(pixelY));
        params.put("per", String.valueOf(percent));
        params.put("nt", String.valueOf(netType));
        params.put("bz", String.valueOf(bizData));
        params.put("ti", String.valueOf(timeInfo));
    }

    @Override
    public String getStatus() {
        return String.valueOf(status);
    }

    @Override
    public String getSize() {
        return String.valueOf(size);
    }

    @Override
    public String getElapsed() {
        return String.valueOf(elapsed);
    }

    @Override
    public void stop() {
        // time since this object was created
        long endTime = System.currentTimeMillis();
        elapsed = endTime - startTime;
        super.stop();
    }
}
