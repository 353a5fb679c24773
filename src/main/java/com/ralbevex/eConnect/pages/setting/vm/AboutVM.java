/*
 * Drives the About screen: it exposes the installed version, checks the server for a newer one,
 * and opens the agreement page for each protocol. requestVersion fills a cached result, a failure
 * flag and the update badge visibility. checkUpdateCommand reads all three, so it relies on
 * requestVersion having run, and it retries the request when the last one failed.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.VersionUtils;
import com.ralbevex.module.base.utils.StringUtils;

import command.BindingCommand;
import http.HttpObserver;
import app.data.repository.DataRepository;

public class AboutVM extends BaseVM<DataRepository> {
    /**
     * Carries the cached VersionResult to the view when the user taps update while a newer version
     * is flagged.
     */
    public SingleLiveEvent<VersionResult> versionEvent = new SingleLiveEvent<>();
    public ObservableField<String> versionName = new ObservableField<>(String.valueOf(VersionUtils.getVersion()));
    /**
     * Starts GONE, so before any successful check the update command reports the app as current.
     */
    public ObservableInt updateVisibility = new ObservableInt(View.GONE);

    /**
     * If the last check failed, the check is requested again. Otherwise, while no update is flagged,
     * a toast is shown instead. Visibility becomes VISIBLE only in the
     * same callback that caches the result, so a non-null result is emitted here.
     */
    public BindingCommand<Void> checkUpdateCommand = new BindingCommand<>(() -> {
        if (this.versionFailed) {
            requestVersion();
            return;
        }
        if (View.GONE == updateVisibility.get()) {
            emitNavigation("当前已是最新版本");
            return;
        }
        versionEvent.setValue(this.versionResult);
    });
    /**
     * Each agreement command opens AgreementActivity with a protocol extra that names the text to
     * show: convention, agreement, privacy or partners.
     */
    public BindingCommand<Void> conventionCommand = new BindingCommand<>(() -> {
        Intent intent = new Intent();
        intent.putExtra("protocol", "convention");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    });
    public BindingCommand<Void> agreementCommand = new BindingCommand<>(() -> {
        Intent intent = new Intent();
        intent.putExtra("protocol", "agreement");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    });
    public BindingCommand<Void> privacyCommand = new BindingCommand<>(() -> {
        Intent intent = new Intent();
        intent.putExtra("protocol", "privacy");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    });
    public BindingCommand<Void> partnersCommand = new BindingCommand<>(() -> {
        Intent intent = new Intent();
        intent.putExtra("protocol", "partners");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    });

    public AboutVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void requestVersion() {
        addDisposable(model.checkVersion().compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.handleResult()).subscribeWith(new HttpObserver<VersionResult>() {
            @Override
            public void onNext(VersionResult versionResult) {
                // Any reply clears the failure flag, even one that is ignored below, so the next
                // tap no longer retries.
                AboutVM.this.versionFailed = false;
                String update = versionResult.getUpdateFlag();
                VersionResult.VersionLogVOBean versionLogVO = versionResult.getVersionLogVO();
                // A reply without an update flag or a version log leaves the visibility and the
                // cache as they were.
                if (StringUtils.isEmpty(versionResult.getUpdateFlag()) || null == versionLogVO) {
                    return;
                }
                // Only the flag "0" hides the badge; any other non-empty value, such as "1", shows
                // it.
                updateVisibility.set("0".equals(update) ? View.GONE : View.VISIBLE);
                AboutVM.this.versionResult = versionResult;
            }

            @Override
            public void onError(Throwable error) {
                // Marks the check as failed, so the next tap on checkUpdateCommand calls
                // requestVersion again instead of showing a message.
                AboutVM.this.versionFailed = true;
            }
        }));
    }

    // 缓存版本信息
    private VersionResult versionResult;

    // 上次检查版本是否失败
    private boolean versionFailed;
}
