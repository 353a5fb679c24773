/*
 * Keeps a set of upload callbacks and relays each upload event (start, progress, error and finish)
 * to all of them. Registration, removal, bulk add and merging from another registry all go through
 * one private synchronized set, and every access locks that set so iteration and mutation never
 * overlap. Each event method logs the current count and then calls every callback in turn, on the
 * caller's thread, while holding the lock.
 */
package app.multimedia;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.xmedia.common.biz.log.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import upload.UploadCallbackRegistry;
import util.LogFactory;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-multimediabiz")
public class UploadCallbackHandler implements UploadCallbackRegistry {

    /**
     * Code locks on this set object rather than on the handler, which matches the synchronized
     * wrapper and lets another registry's mergeFrom lock the set returned by getCallbacks.
     */
    private final Set<APFileUploadCallback> callbacks = Collections.synchronizedSet(new HashSet<APFileUploadCallback>());
    private static final Logger LOG = LogFactory.getLogger().setTag("UploadCallbackHandler");

    /**
     * Behaves the same as addCallback: null is ignored, and a duplicate leaves the set unchanged.
     */
    @Override
    public void registerCallback(APFileUploadCallback cb) {
        if (cb == null) {
            return;
        }
        synchronized (callbacks) {
            callbacks.add(cb);
        }
    }

    /**
     * Passing null removes every callback, not none.
     */
    @Override
    public void removeCallback(APFileUploadCallback cb) {
        synchronized (callbacks) {
            if (cb == null) {
                callbacks.clear();
            } else {
                callbacks.remove(cb);
            }
        }
    }

    @Override
    public void addCallback(APFileUploadCallback cb) {
        if (cb == null) {
            return;
        }
        synchronized (callbacks) {
            callbacks.add(cb);
        }
    }

    @Override
    public int size() {
        synchronized (callbacks) {
            return callbacks.size();
        }
    }

    /**
     * Calls getCallbacks twice, so the null check only covers the copied set if both calls return
     * the same object. The copy is taken under the source's lock and added under this handler's
     * lock, never holding both, so two handlers merging into each other cannot deadlock on lock
     * order.
     */
    @Override
    public void mergeFrom(UploadCallbackRegistry operation) {
        if (operation != null && operation.getCallbacks() != null) {
            Set<APFileUploadCallback> source = operation.getCallbacks();
            Set<APFileUploadCallback> copy;
            synchronized (source) {
                copy = new HashSet<APFileUploadCallback>(source);
            }
            synchronized (callbacks) {
                callbacks.addAll(copy);
            }
        }
    }

    @Override
    public void addCallbacks(Set<APFileUploadCallback> cbList) {
        if (cbList == null) {
            return;
        }
        synchronized (callbacks) {
            callbacks.addAll(cbList);
        }
    }

    /**
     * Returns the live set, not a snapshot, so a caller that iterates it must hold the set's own
     * lock.
     */
    @Override
    public Set<APFileUploadCallback> getCallbacks() {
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

    @Override
    public void onUploadStart(APMultimediaTaskModel task) {
        // The count is logged before the lock is taken, so it can differ from the number actually
        // notified.
        LOG.d("notifyUploadStart callbacks " + callbacks.size());
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                // Callbacks run with the lock held. A callback that adds or removes listeners
                // during this loop changes the set while it is being iterated, and a slow callback
                // stalls all other registry calls.
                for (APFileUploadCallback cb : callbacks) {
                    cb.onUploadStart(task);
                }
            }
        }
    }

    @Override
    public void onUploadProgress(APMultimediaTaskModel result, int status, long total, long current) {
        LOG.d("notifyUploadProgress callbacks progress:" + status + ", total:" + current + ", callbacks:" + callbacks.size());
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                for (APFileUploadCallback cb : callbacks) {
                    cb.onUploadProgress(result, status, total, current);
                }
            }
        }
    }

    @Override
    public void onUploadError(APMultimediaTaskModel result, APFileUploadRsp errorInfo) {
        APFileUploadRsp errorCopy = errorInfo;
        LOG.d("notifyUploadError callbacks " + callbacks.size() + ", rsp:" + errorCopy);
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                for (APFileUploadCallback cb : callbacks) {
                    cb.onUploadError(result, errorInfo);
                }
            }
        }
    }

    @Override
    public void onUploadFinished(APMultimediaTaskModel result, APFileUploadRsp finished) {
        LOG.d("notifyUploadFinish callbacks " + callbacks.size() + ", rsp:" + finished);
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                for (APFileUploadCallback cb : callbacks) {
                    cb.onUploadFinished(result, finished);
                }
            }
        }
    }

    /**
     * Hash order decides which callback counts as first, not insertion order. The result is null
     * for an empty set.
     */
    @Override
    public String getFirstCallbackName() {
        synchronized (callbacks) {
            if (!callbacks.isEmpty()) {
                APFileUploadCallback next = callbacks.iterator().next();
                return next == null ? null : next.getClass().getName();
            } else {
                return null;
            }
        }
    }
}
