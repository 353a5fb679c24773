/*
 * Extends ImageCallback with three yes-or-no queries: whether an e_2 image can be processed,
 * whether the operation is cancelled, and whether it is ready. It also adds a hook that receives a
 * file, the image and a g_2 object.
 */
package app.image.callback;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.g_2;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.e_2;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.File;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public abstract interface ImageUploadCallback extends ImageCallback
{
  public abstract boolean canProcess(e_2 image);

  public abstract boolean isCancelled();

  public abstract boolean isReady();

  public abstract void processFile(File file, e_2 image, g_2 params);
}
