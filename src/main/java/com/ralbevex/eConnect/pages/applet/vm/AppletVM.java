/*
 * Backs the applet screens: it owns the adapter for the user's common applets, fills it from local
 * storage, and publishes the full remote applet list through appletsLiveData. Each remote entry is
 * flagged common when a local record shares its appId. Opening an applet, whether from a tap on a
 * common item or from another caller, searches by id and passes the first result's jump URL to
 * AppUtils.openPath. refreshCommonApplets reloads only the local list, for use after entries are
 * added elsewhere.
 */
package com.ralbevex.eConnect.pages.applet.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.result.AppletResult;
import com.ralbevex.eConnect.pages.applet.adapter.CommonAppletListAdapter;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import app.data.repository.DataRepository;

import http.HttpObserver;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class AppletVM extends BaseVM<DataRepository> {
    public MutableLiveData<List<AppletEntity>> appletsLiveData = new MutableLiveData<>();
    /**
     * Created in the constructor, so it exists before any view attaches it and keeps its list for
     * as long as this view model lives.
     */
    public CommonAppletListAdapter commonAdapter;
    public SingleLiveEvent<AppletEntity> openAppletEvent = new SingleLiveEvent<>();


    public AppletVM(@NonNull @NotNull Application application) {
        super(application, DataRepository.getInstance());
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonAppletListAdapter();
        commonAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppletEntity item = commonAdapter.getItem(position);
        openApplet(item.getAppId());
    }

    /**
     * The local list is read before the request and reused in the callback for matching. Entries
     * stored after this call are not reflected in the common flags until loadApplets runs again.
     */
    public void loadApplets() {
        // 优先显示已查询的本地小程序列表
        List<AppletEntity> localApplets = AppUtils.loadApplets();
        commonAdapter.setList(localApplets);
        // 再查询最新的小程序列表
        clearMessage();
        addDisposable(model.searchApplets("")
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<AppletResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<AppletResult>> httpResponse) {
                        List<AppletEntity> applets = new ArrayList<>();
                        List<AppletResult> result = httpResponse.getResult();
                        // A null result posts an empty list. Each remote entry is compared with
                        // every local one, and there is no early exit from the inner loop. For
                        // example, remote ids A, B and C with local A and C post [A common, B, C
                        // common].
                        for (int i = 0; null != result && i < result.size(); i++) {
                            AppletEntity applet = AppUtils.toAppletEntity(result.get(i));
                            // 匹配本地列表中是否存在
                            for (int i2 = 0; i2 < localApplets.size(); i2++) {
                                AppletEntity item = localApplets.get(i2);
                                if (applet.getAppId().equals(item.getAppId())) {
                                    applet.setCommon(true);
                                }
                            }
                            applets.add(applet);
                        }
                        // postValue hands the list to observers on the main thread, where
                        // AppletListFragment filters it by group.
                        appletsLiveData.postValue(applets);
                    }
                }));
    }
    public void refreshCommonApplets() {
        List<AppletEntity> localApplets = AppUtils.loadApplets();
        commonAdapter.setList(localApplets);
    }

    public void openApplet(String appId) {
        clearMessage();
        addDisposable(model.searchApplets(appId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<AppletResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<AppletResult>> httpResponse) {
                        List<AppletResult> result = httpResponse.getResult();
                        // A null or empty search result shows a failure message. Otherwise only
                        // the first match is opened, even when several are returned.
                        if (null == result || result.isEmpty()) {
                            emitNavigation("开启失败");
                            return;
                        }
                        AppUtils.openPath(result.get(0).getJumpUrl());
                    }
                }));
    }
}
