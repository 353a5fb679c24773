/*
 * Implements the task-record store by forwarding each operation to the object returned by a_2.g(),
 * and returns whatever that call returns. Add maps to a, update to b, get to c and delete to d.
 * The constructor keeps no reference to its Context, so instances hold no state and all of them
 * reach the same call target.
 */
package app.multimedia;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.mobile.framework.MpaasClassInfo;

import task.TaskRecordStore;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-multimediabiz")
public class MultimediaEnvProxy implements TaskRecordStore {

	public MultimediaEnvProxy(Context context) {

	}

	@Override
	public APMultimediaTaskModel addTaskRecord(APMultimediaTaskModel task) {
		return com.alipay.android.phone.mobilecommon.multimediabiz.biz.alipayenv.a_2.g().a(task);
	}

	@Override
	public APMultimediaTaskModel updateTaskRecord(APMultimediaTaskModel task) {
		return com.alipay.android.phone.mobilecommon.multimediabiz.biz.alipayenv.a_2.g().b(task);
	}

	@Override
	public APMultimediaTaskModel getTaskRecord(String s) {
		return com.alipay.android.phone.mobilecommon.multimediabiz.biz.alipayenv.a_2.g().c(s);
	}

	@Override
	public APMultimediaTaskModel deleteTaskRecord(String s) {
		return com.alipay.android.phone.mobilecommon.multimediabiz.biz.alipayenv.a_2.g().d(s);
	}
}
