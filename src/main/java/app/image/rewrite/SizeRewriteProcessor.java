/*
 * Rewrites the size part of general image URLs through SizeRewriteUtils. Both shouldProcess and
 * preProcess first swap the host for its configured alias via normalizeUrl, so the checks and the
 * rewrite see the same URL. preProcess reads processOption without a null check, so it relies on
 * shouldProcess having passed isValidOption first.
 */
package app.image.rewrite;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.SizeRewriteUtils;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 通用缩放处理器
 * 处理规则：通用
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class SizeRewriteProcessor extends BaseImageProcessor {
    /**
     * Singleton created lazily in getInstance; the constructor is private.
     */
    private static SizeRewriteProcessor instance;

    private SizeRewriteProcessor() {

    }

    public static SizeRewriteProcessor getInstance() {
        if (instance == null) {
            synchronized (SizeRewriteProcessor.class) {
                if (instance == null) {
                    instance = new SizeRewriteProcessor();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isApsEnabled();
    }

    @Override
    public boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption) {
        imageUrl = normalizeUrl(imageUrl);

        // isAllowedUrl is keyed by bizId, while SizeRewriteUtils and isSupportedUrl inspect the
        // normalized URL.
        return isEnabled() &&
                isValidOption(processOption) &&
                getConfig().isAllowedUrl(bizId) &&
                SizeRewriteUtils.isSupported(imageUrl) &&
                isSupportedUrl(imageUrl);
    }

    @Override
    public String preProcess(String imageUrl, String bizId, APProcessOption processOption) {
        imageUrl = normalizeUrl(imageUrl);

        //size重写
        String output = SizeRewriteUtils.rewriteSize(processOption.getWidth(),
                processOption.getHeight(),
                processOption.getCutScaleType(),
                imageUrl,
                isWebpEnabled());
        return output;
    }
}
