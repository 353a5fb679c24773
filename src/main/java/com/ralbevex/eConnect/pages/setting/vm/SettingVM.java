/*
 * Backs the settings screen: each bound command either routes to another page (by path string,
 * activity class name, or an intent carrying a protocol extra) or fires a one-shot event so the
 * view can handle logout and exit. Two flags are computed once at construction, from stored
 * preferences and from the current user's role. Version checking happens in two steps.
 * checkVersion queries the repository, caches the result and sets updateVisibility. A later tap on
 * versionCheckCmd reads that visibility to choose between an up-to-date notice and publishing the
 * cached result on versionEvent.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.AboutUsActivity;
import com.ralbevex.eConnect.pages.setting.AccountCancelActivity;
import com.ralbevex.eConnect.pages.setting.AccreditManageActivity;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.AppUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;

import command.BindingCommand;

public class SettingVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<Void> logoutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    /**
     * True when the stored identity type is "1". A missing preference also defaults to "1", so the
     * flag starts true when nothing is saved. It is read only once, when the view model is built.
     */
    public ObservableBoolean identityFlag = new ObservableBoolean("1".equals(SpUtils.getDefault().getString("sp_identityType", "1")));
    /**
     * Set in the constructor; it stays false when no user info is available.
     */
    public ObservableBoolean adminFlag = new ObservableBoolean(false);
    public BindingCommand<Void> personalDetailCmd = new BindingCommand<>(this::openPersonalDetail);
    public BindingCommand<Void> changePhoneCmd = new BindingCommand<>(this::openChangePhone);
    public BindingCommand<Void> changePwdCmd = new BindingCommand<>(this::openChangePwd);
    public BindingCommand<Void> accreditCmd = new BindingCommand<>(this::openAccreditManage);
    public BindingCommand<Void> cancelAccountCmd = new BindingCommand<>(this::openAccountCancel);
    public BindingCommand<Void> aboutUsCmd = new BindingCommand<>(this::openAboutUs);
    public BindingCommand<Void> logoutCmd = new BindingCommand<>(this::logout);
    public BindingCommand<Void> notifyConfigCmd = new BindingCommand<>(this::openNotifyConfig);
    public BindingCommand<Void> exitCmd = new BindingCommand<>(this::exitApp);
    public SingleLiveEvent<VersionResult> versionEvent = new SingleLiveEvent<>();
    public ObservableField<String> versionName= new ObservableField<>(String.valueOf(AppUtils.getVersionName()));
    /**
     * Also serves as state for checkVersionUpdate: GONE means no update is known, and VISIBLE
     * means versionResult holds one.
     */
    public ObservableInt updateVisibility= new ObservableInt(View.GONE);
    /**
     * Stored by checkVersion's success path and emitted on versionEvent when the user taps the
     * version row.
     */
    private VersionResult versionResult;
    public BindingCommand<Void> versionCheckCmd = new BindingCommand<>(this::checkVersionUpdate);
    public BindingCommand<Void> agreementCmd = new BindingCommand<>(this::openUserAgreement);
    public BindingCommand<Void> privacyCmd = new BindingCommand<>(this::openPrivacyPolicy);
    public BindingCommand<Void> partnersCmd = new BindingCommand<>(this::openPartnersAgreement);
    public SettingVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
        UserInfo userInfo=com.ralbevex.eConnect.utils.AppUtils.getUserInfo();
        // Without a logged-in user the constructor stops here, so adminFlag keeps its false
        // default.
        if(null==userInfo){
            return;
        }
        // Role ids "1" and "2" count as admin. Any other id, including null, gives false because
        // the literal is the receiver of equals.
        adminFlag.set("1".equals(userInfo.getRoleId())||"2".equals(userInfo.getRoleId()));
    }
    private void openPersonalDetail() {
        emitPath("pages/personal/personalDetail");
    }
    private void openChangePhone() {
        emitPath("pages/personal/setting/changePhone");
    }
    /**
     * The three agreement openers differ only in the "protocol" extra sent to AgreementActivity
     * (agreement, privacy, partners); LoginActivity's links use the same key.
     */
    private void openUserAgreement(){
        Intent intent = new Intent();
        intent.putExtra("protocol","agreement");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    }
    private void openPrivacyPolicy(){
        Intent intent = new Intent();
        intent.putExtra("protocol","privacy");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    }
    private void openPartnersAgreement(){
        Intent intent = new Intent();
        intent.putExtra("protocol","partners");
        navigateToWithIntent(AgreementActivity.class.getName(), intent);
    }
    private void openChangePwd() {
        emitPath("pages/personal/setting/changePwd");
    }
    private void openAccreditManage() {
        navigateTo(AccreditManageActivity.class.getName());
    }
    private void openAccountCancel() {
        navigateTo(AccountCancelActivity.class.getName());
    }
    private void openAboutUs() {
        navigateTo(AboutUsActivity.class.getName());
    }
    private void logout() {
        logoutEvent.call();
    }
    private void openNotifyConfig() {
        emitPath("pages/personal/notifyConfig");
    }
    private void exitApp() {
        finishEvent.call();
    }
    private void checkVersionUpdate() {
        // Until checkVersion succeeds, or when it reported flag "0", visibility is still GONE, so
        // a tap only shows the up-to-date notice.
        if(View.GONE==updateVisibility.get()){
            emitNavigation("当前已是最新版本");
            return;
        }
        // Reached only when visibility is VISIBLE. checkVersion sets that in the same step that
        // stores versionResult, so the value sent here is non-null.
        versionEvent.setValue(versionResult);
    }
    public void checkVersion(){
      addDisposable(  model.checkVersion()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<VersionResult>() {
                    @Override
                    public void onNext(@NonNull VersionResult st) {
                        String updateFlag=st.getUpdateFlag();
                        VersionResult.VersionLogVOBean logVOBean=st.getVersionLogVO();
                        // A response missing the update flag or the version log is ignored
                        // entirely, which keeps the previous visibility and cached result.
                        if(StringUtils.isEmpty(st.getUpdateFlag())||null==logVOBean){
                            return;
                        }
                        // For example, flag "0" hides the update marker, while any other non-empty
                        // value such as "1" shows it.
                        updateVisibility.set("0".equals(updateFlag) ? View.GONE : View.VISIBLE);
                        versionResult=st;
                    }
                    // Failures are swallowed here, so a failed check leaves the screen as it was.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                }));
    }
}
