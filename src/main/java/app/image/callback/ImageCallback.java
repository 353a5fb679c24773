/*
 * Declares the lifecycle callbacks of an image operation: start, cancel, error and finish, plus a
 * result callback that delivers an e_2 object together with a return code, a message and an
 * exception.
 */
package app.image.callback;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.e_2;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public abstract interface ImageCallback
{
  public abstract void onCancel();

  public abstract void onError(APImageRetMsg.RETCODE retCode, String message, Exception exception);

  public abstract void onFinish();

  public abstract void onResult(e_2 image, APImageRetMsg.RETCODE retCode, String message, Exception exception);

  public abstract void onStart();
}
