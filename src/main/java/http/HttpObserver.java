package http;

import com.ralbevex.module.base.model.bean.ApiException;
import com.ralbevex.module.base.utils.ToastUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;
import ui.VmCallbacks;

/**
 * Observer of the model's requests. On an error it ends the VM's loading state and shows the
 * server's message (an ApiException) or "网络异常"; without a VM the message is toasted. On
 * completion the loading state ends.
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {
    private final VmCallbacks vm;

    public HttpObserver() {
        this(null);
    }

    public HttpObserver(VmCallbacks vm) {
        this.vm = vm;
    }

    @Override
    public void onError(Throwable e) {
        String message = e instanceof ApiException ? e.getMessage() : "网络异常";
        if (vm != null) {
            vm.dismissLoading();
            vm.emitNavigation(message);
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onComplete() {
        if (vm != null) {
            vm.dismissLoading();
        }
    }
}
