/*
 * Rewrites image URLs on hosts matched by matchUrlph into generated URLs that carry a computed
 * zoom. shouldProcess gates on the urlps switch, a valid size, the host match and isSupportedUrl.
 * preProcess then picks the zoom source and calls checkAnimated before buildSizeUrl so the hevc
 * decision reflects this URL. It passes the full URL to the generator.
 */
package app.image.rewrite;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.url.ImageUrlGenerator;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.url.UrlOptions;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ImageUrlUtils;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * URLPK代理域名下 http图片
 * 处理规则：pkurl
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class ProxyImageProcessor extends BaseImageProcessor {
    /**
     * Created lazily in getInstance with double-checked locking; the private constructor keeps it
     * the only instance.
     */
    private static ProxyImageProcessor instance;

    private ProxyImageProcessor() {

    }

    public static ProxyImageProcessor getInstance() {
        if (instance == null) {
            synchronized (ProxyImageProcessor.class) {
                if (instance == null) {
                    instance = new ProxyImageProcessor();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isUrlpsEnabled();
    }

    @Override
    public boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption) {

        // Short-circuit order: the switch is checked first, then the option, then config matching
        // and URL support.
        return isEnabled() &&
                isValidOption(processOption) &&
                getConfig().matchUrlph(imageUrl, bizId) &&
                isSupportedUrl(imageUrl);
    }

    @Override
    public String preProcess(String imageUrl, String bizId, APProcessOption processOption) {
        //获取url中的缩放参数
        String uParamZ = ImageUrlUtils.getZoomParam(imageUrl);
        String paramZoom = "";
        if (uParamZ == null) {
            uParamZ = "";
        }

        // A zoom already in the URL wins over the option; the option is needed only when the URL
        // has none.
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
        UrlOptions options = new UrlOptions.Builder().smartEnabled(isSmartEnabled()).webpEnabled(isWebpEnabled()).build();

        // Receives the whole original URL, whereas the wsdk processor passes only the path.
        String output = ImageUrlGenerator.getInstance().generate(imageUrl, zoom, inputBizId, null, options);
        return output;
    }

}
