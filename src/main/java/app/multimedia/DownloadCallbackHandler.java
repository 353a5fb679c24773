/*
 * Fans each download event out to a set of registered download callbacks, so one download can
 * report to many listeners. Callbacks are added one at a time, in bulk, or by merging another
 * registry's set. They are removed one at a time or all at once. Every read, write and dispatch
 * locks the set object itself, which a synchronized set needs for iteration to be safe. Each event
 * method logs the listener count and then calls every callback in turn, on the caller's thread,
 * while holding that lock.
 */
package app.multimedia;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.common.biz.log.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import download.DownloadCallbackRegistry;
import util.LogFactory;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-multimediabiz")
public class DownloadCallbackHandler implements DownloadCallbackRegistry {

	// current handling callback
	public final Set<APFileDownCallback> callbacks = Collections.synchronizedSet(new HashSet<APFileDownCallback>());
	private static final Logger LOG = LogFactory.getLogger().setTag("DownloadCallbackHandler");

	/**
	 * A null argument clears every registration rather than being ignored, so removeCallback(null)
	 * detaches all listeners at once.
	 */
	@Override
	public void removeCallback(APFileDownCallback cb) {
		synchronized (callbacks) {
			if (cb == null) {
				callbacks.clear();
			} else {
				callbacks.remove(cb);
			}
		}
	}

	/**
	 * The set is hash-ordered, so the "first" callback is whichever element iteration yields
	 * first, not the earliest one added. The result is that callback's class name, or null when
	 * the set is empty.
	 */
	@Override
	public String getFirstCallbackName() {
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				APFileDownCallback next = callbacks.iterator().next();
				return next == null ? null : next.getClass().getName();
			} else {
				return null;
			}
		}
	}

	@Override
	public void addCallbacks(Set<APFileDownCallback> cbList) {
		if (cbList == null) {
			return;
		}
		synchronized (callbacks) {
			callbacks.addAll(cbList);
		}
	}

	/**
	 * Returns the live set, not a copy. The lock is released on return, so a caller that iterates
	 * the set must synchronize on the returned object itself, as mergeFrom does.
	 */
	@Override
	public Set<APFileDownCallback> getCallbacks() {
		synchronized (callbacks) {
			return callbacks;
		}
	}

	@Override
	public boolean isEmpty() {
		synchronized (callbacks) {
			return callbacks.isEmpty();
		}
	}

	/**
	 * Null is silently ignored, and adding a callback that is already present leaves the set
	 * unchanged.
	 */
	@Override
	public void addCallback(APFileDownCallback cb) {
		if (cb == null) {
			return;
		}
		synchronized (callbacks) {
			callbacks.add(cb);
		}
	}

	@Override
	public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int index, int totalCount, long currentSize, long totalSize) {
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				// Progress values 2 through 98 are logged at the p level; the other values, such
				// as 0, 1, 99 and 100, go to the d level.
				if (index > 1 && index < 99) {
					LOG.p("FileDownLoadListener callbacks " + callbacks.size() + ";progress=" + index);
				} else {
					LOG.d("FileDownLoadListener callbacks " + callbacks.size() + ";progress=" + index);
				}
				LOG.p("notifyDownloadBatchProgress callbacks " + callbacks.size());
				// Callbacks run inside the lock, so a callback must not add or remove
				// registrations from within this loop, because that changes the set while it is
				// being iterated. A slow callback also blocks every other registry call until it
				// returns.
				for (APFileDownCallback cb : callbacks) {
					cb.onDownloadBatchProgress(taskModel, index, totalCount, currentSize, totalSize);
				}
			}
		}
	}

	@Override
	public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp error) {
		// The count is read before the lock is taken, so it can differ from the number of
		// callbacks actually notified.
		LOG.p("notifyDownloadError callbacks " + callbacks.size() + ";rsp=" + error);
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				for (APFileDownCallback cb : callbacks) {
					cb.onDownloadError(taskModel, error);
				}
			}
		}
	}

	@Override
	public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp result) {
		LOG.p("notifyDownFinish callbacks " + callbacks.size() + " rsp:" + result);
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				for (APFileDownCallback cb : callbacks) {
					cb.onDownloadFinished(taskModel, result);
				}
			}
		}

	}

	@Override
	public void onDownloadProgress(APMultimediaTaskModel taskModel, int index, long currentSize, long totalSize) {
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				if (index > 1 && index < 99) {
					LOG.p("FileDownLoadListener callbacks " + callbacks.size() + ";progress=" + index);
				} else {
					LOG.d("FileDownLoadListener callbacks " + callbacks.size() + ";progress=" + index);
				}
				LOG.p("notifyDownloadProgress callbacks " + callbacks.size());

				for (APFileDownCallback cb : callbacks) {
					cb.onDownloadProgress(taskModel, index, currentSize, totalSize);
				}
			}
		}
	}

	@Override
	public void onDownloadStart(APMultimediaTaskModel taskModel) {
		LOG.p("notifyDownloadStart callbacks " + callbacks.size());
		synchronized (callbacks) {
			if (!callbacks.isEmpty()) {
				for (APFileDownCallback cb : callbacks) {
					cb.onDownloadStart(taskModel);
				}
			}
		}
	}

	/**
	 * Copies the source set while holding only the source's lock, then adds the copy under this
	 * handler's lock, so the two locks are never held together. A null handler or a null set adds
	 * nothing, and merging a handler into itself changes nothing.
	 */
	@Override
	public void mergeFrom(DownloadCallbackRegistry handler) {
		Set<APFileDownCallback> source = handler == null ? null : handler.getCallbacks();
		if (source != null) {
			Set<APFileDownCallback> copy;
			synchronized (source) {
				copy = new HashSet<APFileDownCallback>(source);
			}
			this.addCallbacks(copy);
		}
	}
}
