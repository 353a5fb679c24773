/*
 * Implements the image check by passing each path straight to ImageUtils.isImage and returning its
 * answer unchanged.
 */
package app.multimedia;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.common.biz.utils.ImageUtils;

import image.ImageFileChecker;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-multimediabiz")
public class ImageTypeChecker implements ImageFileChecker {

	@Override
	public boolean isImage(String path) {
		return ImageUtils.isImage(path);
	}
}
