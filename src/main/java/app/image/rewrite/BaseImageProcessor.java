/*
 * Shared base for the URL-rewriting image processors: it gives default results for shouldProcess
 * and preProcess, option and URL checks, host aliasing, and buildSizeUrl, which turns a requested
 * width, height and crop type into a zoom string. Feature switches are read from the image config
 * on every call. checkAnimated stores its result in hevcForced, which canUseHevc then reads, so
 * subclasses call checkAnimated before buildSizeUrl for the URL to affect the hevc choice. Each
 * subclass is used as a single shared instance, so hevcForced holds the result of the latest
 * checkAnimated call.
 */
package app.image.rewrite;

import android.text.TextUtils;

import app.mediaconfig.ImageConfig;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ImageZoomUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.ImageUrlUtils;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class BaseImageProcessor implements ImageProcessor {
    /**
     * Subclasses prepend this to bizId when checkAnimated returns true.
     */
    public static final String AYUV_PREFIX = "AYUV_";
    /**
     * Written only by checkAnimated; it is one of the three conditions that make canUseHevc true.
     */
    public boolean hevcForced = false;

    /**
     * The base defaults decline every URL and return null; each subclass overrides shouldProcess,
     * isEnabled and preProcess.
     */
    @Override
    public boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public String preProcess(String imageUrl, String bizId, APProcessOption processOption) {
        return null;
    }

    /**
     * Both dimensions must be strictly positive, so a null option or a 0 or -1 size fails.
     */
    public boolean isValidOption(APProcessOption processOption) {
        return (processOption != null && processOption.getWidth() > 0 && processOption.getHeight() > 0);
    }

    public boolean isSupportedUrl(String imageUrl) {
        // These are substring checks, so a .gif anywhere in the URL, including the query, rejects
        // it; a null or empty URL is rejected before the config lookup.
        if (TextUtils.isEmpty(imageUrl)
                || imageUrl.contains(".apng")
                || imageUrl.contains("contentapng.png")
                || imageUrl.contains(".gif")) {
            return false;
        }
        //is support urlpk
        ImageConfig config = getConfig();
        return config.isUrlpkAllowed(imageUrl);
    }

    public boolean isWebpEnabled() {
        return getConfig().isWebpEnabled();
    }

    public boolean isSmartEnabled() {
        return getConfig().isTisEnabled();
    }

    public boolean canUseHevc(APProcessOption processOption) {
        // True if the config enables it, the option asks for it, or the latest checkAnimated call
        // set hevcForced.
        return getConfig().isAhpEnabled() || (processOption != null && processOption.supportHevc()) || hevcForced;
    }

    /**
     * Returns a completed zoom string, not a full URL. A null processOption gives w = h = -1 and
     * KEEP_RATIO, which skips all resizing and leaves only the empty-or-original fallback below.
     */
    public String buildSizeUrl(APProcessOption processOption, String originUrl, String bizId) {
        int w;
        if (processOption != null) {
            w = processOption.getWidth();
        } else {
            w = -1;
        }
        int h;
        if (processOption != null) {
            h = processOption.getHeight();
        } else {
            h = -1;
        }

        //过大则默认为16000
        if ((w > 16000 || h > 16000) && w != Integer.MAX_VALUE && h != Integer.MAX_VALUE) {
            w = 16000;
            h = 16000;
        }

        CutScaleType cutScaleType;
        if (processOption != null) {
            cutScaleType = processOption.getCutScaleType();
        } else {
            cutScaleType = CutScaleType.KEEP_RATIO;
        }

        // Resizing runs only for concrete sizes. Zero, -1 and MAX_VALUE mean there is no usable
        // size, and SCALE_AUTO_LIMIT is never resized here.
        if (cutScaleType != CutScaleType.SCALE_AUTO_LIMIT &&
                w != 0 && h != 0 && w != -1 && h != -1 && w != Integer.MAX_VALUE && h != Integer.MAX_VALUE) {

            Size size;
            // Region and smart crops use the crop-size lookup and other types use the scaled-size
            // lookup; both are keyed by bizId.
            if (!cutScaleType.isRegionCrop() && !cutScaleType.isSmartCrop()) {
                size = ImageUrlUtils.getScaledSize(w, h, bizId);
            } else {
                size = ImageZoomUtils.getCropSize(w, h, bizId);
            }
            // The URL has no zoom yet, so one is built from scratch.
            if (TextUtils.isEmpty(originUrl) || "original".equals(originUrl)) {
                if (cutScaleType == CutScaleType.KEEP_RATIO) {
                    originUrl = String.format("%dw_%dh_1l", size.getWidth(), size.getHeight());
                } else if (isAspectDifferent(w, h)) {
                    int scaledW = w * 3 / 2;
                    int scaledH = h * 3 / 2;
                    if (scaledW > getConfig().minSize
                            || scaledH > getConfig().minSize) {
                        scaledW = w;
                        scaledH = h;
                    }
                    originUrl = ImageZoomUtils.buildZoom(scaledW, scaledH, CutScaleType.KEEP_RATIO, bizId, isWebpEnabled(), canUseHevc(processOption));
                } else {
                    originUrl = ImageZoomUtils.buildZoom(w, h, cutScaleType, bizId, isWebpEnabled(), canUseHevc(processOption));
                }
            } else {
                // The URL already has a zoom: only its first width and height tokens are
                // overwritten with the looked-up size, either separately or as one w_h token,
                // depending on the common config flag.
                if (ConfigManager.getInstance().getCommonConfig().checkZoomReplace()) {
                    Matcher matcher = Pattern.compile(ImageZoomUtils.zoomWidthRegex).matcher(originUrl);
                    if (matcher.find()) {
                        originUrl = matcher.replaceFirst(String.format("%dw", size.getWidth()));
                    }
                    matcher = Pattern.compile(ImageZoomUtils.zoomHeightRegex).matcher(originUrl);
                    if (matcher.find()) {
                        originUrl = matcher.replaceFirst(String.format("%dh", size.getHeight()));
                    }
                } else {
                    Matcher matcher = Pattern.compile(ImageZoomUtils.zoomSizeRegex).matcher(originUrl);
                    if (matcher.find()) {
                        originUrl = matcher.replaceFirst(String.format("%dw_%dh", size.getWidth(), size.getHeight()));
                    }
                }
            }
        }
        // If there is still no zoom, for example because the option was null, the configured
        // original save flow is used.
        if (TextUtils.isEmpty(originUrl) || "original".equals(originUrl)) {
            originUrl = ConfigManager.getInstance().getCommonConfig().getOriginalSaveFlow();
        }
        return ImageUrlUtils.completeZoom(originUrl, bizId, isWebpEnabled(), canUseHevc(processOption));
    }

    private boolean isAspectDifferent(int w, int h) {
        // Only called when h != 0, because buildSizeUrl guards it, so the division is finite.
        return Math.abs(1f - (float) w / h) > getConfig().whrdRatio;
    }

    public ImageConfig getConfig() {
        return ConfigManager.getInstance().getImageConfig();
    }

    public String normalizeUrl(String imageUrl) {
        // Only URLs without an explicit port are aliased, and String.replace swaps every
        // occurrence of the host text.
        if (getConfig().isHctEnabled() && ImageUrlUtils.getPort(imageUrl) <= 0) {
            String originHost = ImageUrlUtils.getHost(imageUrl);
            String aliasHost = ConfigManager.getInstance().getAliasHost(originHost);
            if (!TextUtils.isEmpty(aliasHost)) {
                imageUrl = imageUrl.replace(originHost, aliasHost);
            }
        }
        return imageUrl;
    }

    /**
     * Side effect: the result is recorded in hevcForced for later canUseHevc calls.
     */
    public boolean checkAnimated(String imageUrl) {
        ImageConfig config = getConfig();
        boolean checked = config.hasYuvKey(imageUrl);
        hevcForced = checked;
        return checked;
    }
}
