package app.image.rewrite;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APProcessOption;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 图片重写处理器
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public interface ImageProcessor {

    /**
     * 返回当前的处理器是否应该对图片进行预处理
     */
    boolean shouldProcess(String imageUrl, String bizId, APProcessOption processOption);

    /**
     * 图片预处理
     */
    String preProcess(String imageUrl, String bizId, APProcessOption processOption);

}
