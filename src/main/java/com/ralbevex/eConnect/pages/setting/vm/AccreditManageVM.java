/*
 * Manages bound third-party platforms on the authorization screen. A DAIRY entry is held apart in
 * dairyApplet: the constructor sets a local default, and loadApplets replaces it with the server's
 * DAIRY entry or clears its account. The other platforms go to the adapter. Bind and unbind calls
 * end by reloading the list or calling onBindChanged, and a bus subscription binds a WeChat union
 * id from login events.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.event.WXLoginEvent;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.adapter.AccreditManagerAdapter;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.StringUtils;

import bus.RxBus;

import java.util.ArrayList;
import java.util.List;

import http.HttpObserver;
import app.data.repository.DataRepository;

public class AccreditManageVM extends BaseVM<DataRepository> {
    /**
     * Kept so release can remove this bus subscription from the disposables.
     */
    private HttpObserver<WXLoginEvent> wxLoginSubscription;

    public AccreditManagerAdapter accreditAdapter;
    public SingleLiveEvent<AppletEntity> appletSelectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * Observable so the view can redraw the DAIRY card whenever loadApplets swaps or changes the
     * entry.
     */
    public ObservableField<AppletEntity> dairyApplet = new ObservableField<>();

    public AccreditManageVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
        // 初始化默认的牧场系统入口
        AppletEntity main = new AppletEntity();
        main.setPlatForm("DAIRY");
        main.setPlatFormStr("示例平台");
        main.setLogoPath(AppUtils.getResourceUri(R.mipmap.ic_applet_dsmart));
        main.setTenantId("dairy");
        dairyApplet.set(main);

        initAdapter();
    }

    // 绑定状态变化后的回调，默认不处理
    public void onBindChanged() {

    }

    private void bindWxUnion(String unionId) {
        clearMessage();
        // Calls model.checkStatus with the union id; only a true result shows the success message
        // and calls onBindChanged.
        addDisposable(model.checkStatus(unionId).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
            @Override
            public void onNext(HttpResponse<Boolean> result) {
                if (result.getResult()) {
                    emitNavigation("绑定成功");
                    onBindChanged();
                }
            }
        }));
    }

    private void initAdapter() {
        accreditAdapter = new AccreditManagerAdapter(R.layout.item_accredit);
        accreditAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAppletClick(adapter, view, position);
        });
    }

    private void onAppletClick(BaseQuickAdapter adapter, View view, int position) {
        // The click does not act here; the selected entity is handed to the view through
        // appletSelectEvent.
        appletSelectEvent.setValue(accreditAdapter.getItem(position));
    }

    public void bindAccount(String username, String password, String tenantCode) {
        clearMessage();
        // 默认绑定的是dairy
        addDisposable(model.reportIssue(username, StringUtils.encodePassword(password), "DAIRY", tenantCode).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse>(this) {
            @Override
            public void onNext(HttpResponse result) {
                emitNavigation("绑定成功");
                loadApplets();
            }
        }));
    }

    public void loadApplets() {
        clearMessage();
        // 获取关联的系统
        addDisposable(model.getAppletsByType("").compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<List<AppletEntity>>>(this) {
            @Override
            public void onNext(HttpResponse<List<AppletEntity>> result) {
                // A null result is treated as an empty list, so the adapter is cleared rather than
                // left stale.
                List<AppletEntity> applets = result.getResult();
                if (null == applets) {
                    applets = new ArrayList<>();
                }
                // 取出智慧牧场
                int index = -1;
                // The loop does not stop early, so the last DAIRY entry wins. For [A, DAIRY, B],
                // index is 1, dairyApplet becomes that entry and the adapter gets [A, B].
                for (int i = 0; i < applets.size(); i++) {
                    if ("DAIRY".equals(applets.get(i).getPlatForm())) {
                        index = i;
                    }
                }
                if (-1 != index) {
                    dairyApplet.set(applets.get(index));
                    applets.remove(index);
                } else {
                    AppletEntity dairy = dairyApplet.get();
                    if (null != dairy) {
                        // With no DAIRY entry from the server, the account is cleared on the kept
                        // entry.
                        dairy.setAccount("");
                    }
                }

                accreditAdapter.setList(applets);
                // Fired only after both the adapter list and dairyApplet are updated.
                refreshEvent.call();
            }
        }));
    }

    public void unbindApplet(String platform) {
        addDisposable(model.removeFavorite(platform).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<Boolean>>() {
            @Override
            public void onNext(HttpResponse<Boolean> result) {
                if (result.getResult()) {
                    emitNavigation("解绑成功");
                    loadApplets();
                    // After a confirmed unbind, the list is reloaded and AppletManager closes open
                    // applets of that platform.
                    AppletManager.getInstance().closeAppletsByPlatform(platform);
                }
            }
        }));
    }

    public void unbindAll() {
        // Calls model.checkUpdate; a true result shows the unbind message and calls onBindChanged
        // without reloading the list.
        addDisposable(model.checkUpdate().compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
            @Override
            public void onNext(HttpResponse<Boolean> result) {
                if (result.getResult()) {
                    emitNavigation("解绑成功");
                    onBindChanged();
                }
            }
        }));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Listens for WXLoginEvent on the bus; an event with a non-empty union id starts
        // bindWxUnion.
        addDisposable(wxLoginSubscription = RxBus.getDefault().toObservable(WXLoginEvent.class).compose(RxSchedulers.schedulersTransformer()).subscribeWith(new HttpObserver<WXLoginEvent>() {
            @Override
            public void onNext(WXLoginEvent wxLoginEvent) {
                if (StringUtils.isNotEmpty(wxLoginEvent.getUnionId())) {
                    bindWxUnion(wxLoginEvent.getUnionId());
                }
            }
        }));
    }

    @Override
    public void release() {
        super.release();
        if (null != wxLoginSubscription) {
            removeDisposable(wxLoginSubscription);
        }
    }

    public void bindAccountSimple(String username, String password) {
        // Same as bindAccount, but sends an empty tenant code.
        clearMessage();
        // 默认绑定的是dairy
        addDisposable(model.reportIssue(username, StringUtils.encodePassword(password), "DAIRY", "").compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse>(this) {
            @Override
            public void onNext(HttpResponse result) {
                emitNavigation("绑定成功");
                loadApplets();
            }
        }));
    }
}
