/*
 * Adds or replaces the zoom query parameter on URLs containing /uri/img and leaves the rest of the
 * URL as it is. shouldProcess gates on the urips switch, matchUriph, the path fragment and
 * isSupportedUrl, but not on the option. So preProcess returns the URL unchanged when neither the
 * URL nor the option gives a size. As in the other processors, checkAnimated runs before
 * buildSizeUrl.
 */
package app.image.rewrite;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ImageUrlUtils;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * URI/IMG URI资源处理器
 * 处理规则：/uri/img
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class UriImageProcessor extends BaseImageProcessor {
    private static UriImageProcessor instance;

    private UriImageProcessor() {

    }

    public static UriImageProcessor getInstance() {
        if (instance == null) {
            synchronized (UriImageProcessor.class) {
                if (instance == null) {
                    instance = new UriImageProcessor();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isUripsEnabled();
    }

    @Override
    public boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption) {

        // There is no isValidOption check here; size validity is checked in preProcess, and only
        // when the URL lacks a zoom.
        return isEnabled() &&
                (getConfig().matchUriph(imageUrl, bizId))
                && imageUrl.contains("/uri/img")
                && isSupportedUrl(imageUrl);
    }

    @Override
    public String preProcess(String imageUrl, String bizId, APProcessOption processOption) {
        //获取url中的缩放参数
        String uParamZ = ImageUrlUtils.getZoomParam(imageUrl);
        String paramZoom = "";
        if (uParamZ == null) {
            uParamZ = "";
        }
        // A URL zoom is kept as the base, and buildSizeUrl rewrites its numbers only when the
        // option carries a concrete size.
        if (ImageUrlUtils.isZoomEmpty(uParamZ)) {
            //缩放大小为空的情况下，如果APProcessOption无效，则直接返回原url
            if (!isValidOption(processOption)) {
                return imageUrl;
            }
        } else {
            //缩放大小不为空的情况下，仅使用url中的zoom参数
            paramZoom = uParamZ;
        }

        //需要时为bizId加上AYUV_前缀
        String inputBizId = checkAnimated(imageUrl) ? (AYUV_PREFIX + bizId) : bizId;

        //获取缩放之后的target
        String zoom = buildSizeUrl(processOption, paramZoom, inputBizId);

        String outputUrl;
        //url中没有缩放参数时追加zoom参数，否则替换
        if (TextUtils.isEmpty(paramZoom)) {
            outputUrl = ImageUrlUtils.appendParam(imageUrl, "zoom", zoom);
        } else {
            outputUrl = ImageUrlUtils.replaceParam(imageUrl, "zoom", zoom);
        }
        return outputUrl;
    }

}
