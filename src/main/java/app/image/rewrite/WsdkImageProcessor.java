/*
 * Rewrites URLs on the /afts/img, /wsdk/img and /rest/1.0/image interfaces by regenerating them
 * from the URL path and a computed zoom. shouldProcess checks only the ips switch, matchIph and
 * those path fragments; unlike the other subclasses it applies neither isValidOption nor
 * isSupportedUrl. preProcess returns null when no path can be read and the original URL when no
 * size is known. Otherwise it returns the generator's output.
 */
package app.image.rewrite;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.url.ImageUrlGenerator;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.url.UrlOptions;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ImageUrlUtils;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * wsdk域名接口重写处理器
 * 处理规则：/afts/img  /wsdk/img  /rest/1.0/image
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class WsdkImageProcessor extends BaseImageProcessor {
    /**
     * Singleton created lazily in getInstance; the constructor is private.
     */
    private static WsdkImageProcessor instance;

    private WsdkImageProcessor() {
    }

    public static WsdkImageProcessor getInstance() {
        if (instance == null) {
            synchronized (WsdkImageProcessor.class) {
                if (instance == null) {
                    instance = new WsdkImageProcessor();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isIpsEnabled();
    }

    @Override
    public boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption) {

        return isEnabled() &&
                (getConfig().matchIph(imageUrl, bizId))
                && (imageUrl.contains("/afts/img")
                || imageUrl.contains("/wsdk/img")
                || imageUrl.contains("/rest/1.0/image"));
    }

    @Override
    public String preProcess(String imageUrl, String bizId, APProcessOption processOption) {
        String path = ImageUrlUtils.getPath(imageUrl);
        // Null, not the input URL, signals that the path could not be read.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //获取url中的缩放参数
        String uParamZ = ImageUrlUtils.getZoomParam(imageUrl);
        String paramZoom = "";
        if (uParamZ == null) {
            uParamZ = "";
        }
        // A URL zoom takes priority; without one, a valid option is required.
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

        //构建url处理参数
        UrlOptions options = new UrlOptions.Builder().smartEnabled(isSmartEnabled()).build();

        // Only the path is passed, so the original host and query are not handed to the generator.
        String output = ImageUrlGenerator.getInstance().generate(path, zoom, inputBizId, null, options);

        return output;
    }
}
