/*
 * Resolves an applet by id and prepares it to run in the DCUniMPSDK runtime, reporting each stage
 * through single-shot events. fetchAppletInfo loads the details and rejects entries that are
 * missing or not viewable. It then stores the result in currentApplet, syncs the matching local
 * record and runs checkLocalVersion, which raises either updateEvent or launchEvent.
 * downloadApplet saves the package file, reports percent progress and, once the file is complete,
 * releases it into the runtime, which ends in launchEvent on success. Most failures show a message
 * and finish the activity; a missing permission instead loads the applet list through
 * appletListEvent.
 */
package com.ralbevex.eConnect.pages.applet.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.result.AppletResult;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import http.HttpObserver;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AppletStartVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<AppletEntity> fetchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AppletEntity> noPermissionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AppletEntity>> appletListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AppletEntity> appletEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AppletEntity> updateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> progressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AppletEntity> launchEvent = new SingleLiveEvent<>();

    /**
     * Holds the applet from the latest successful fetchAppletInfo. updateLocalApplet and
     * checkLocalVersion read it and do nothing while it is null.
     */
    public ObservableField<AppletEntity> currentApplet = new ObservableField<>();

    /**
     * Any open instance with the same appKey is closed before the package is released to its run
     * path. The SDK then reports the result asynchronously to onWgtReleased.
     */
    private void releaseWgt(AppletEntity target, String wgtPath) {
        AppletManager.getInstance().closeApplet(target.getAppKey());
        UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
        configuration.wgtPath = wgtPath;
        DCUniMPSDK.getInstance().releaseWgtToRunPath(target.getAppKey(), configuration, (i, o) -> onWgtReleased(target, i, o));
    }

    /**
     * The code treats a result code of 1 as success: it shows the applet name and fires
     * launchEvent. Any other code only shows the update-failed toast and raises no event.
     */
    private void onWgtReleased(AppletEntity target, int code, Object o) {
        if (1 != code) {
            ToastUtils.show("应用更新失败");
        } else {
            ToastUtils.show(target.getAppName());
            launchEvent.setValue(target);
        }
    }

    public AppletStartVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    /**
     * Called only when the user lacks view permission. A null or empty result, or any request
     * error, finishes the activity; otherwise the list goes out through appletListEvent.
     */
    private void fetchApplets() {
        clearMessage();
        addDisposable(model.getApplets()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<AppletEntity>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<AppletEntity>> httpResponse) {
                        if (null == httpResponse.getResult() || httpResponse.getResult().isEmpty()) finishActivity();
                        else {
                            appletListEvent.setValue(httpResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finishActivity();
                    }
                }));
    }

    /**
     * Only the first local row with the same appId is updated, and only its key, logo and name are
     * overwritten. Other stored fields, such as the common flag and showIndex, are kept. With no
     * local row, nothing is written.
     */
    private void updateLocalApplet() {
        AppletEntity newApplet = currentApplet.get();
        if (null == newApplet) return;
        List<AppletEntity> localApplets = DataRepository.getInstance().queryApplets(newApplet.getAppId(), "", "").list();
        if (null != localApplets && localApplets.size() > 0) {
            AppletEntity oldApplet = localApplets.get(0);
            oldApplet.setAppKey(newApplet.getAppKey());
            oldApplet.setLogoPath(newApplet.getLogoPath());
            oldApplet.setAppName(newApplet.getAppName());
            DataRepository.getInstance().updateApplets(oldApplet);
        }
    }

    /**
     * A missing URL stops here with a message. The package is saved in the external cache dir as
     * the appKey plus ".wgt", so key demo gives demo.wgt. Any file already at that path is deleted
     * first, so the download starts from nothing.
     */
    public void downloadApplet(AppletEntity appletInfo) {
        if (StringUtils.isEmpty(appletInfo.getAppUrl())) {
            emitNavigation("软件地址解析异常");
            return;
        }
        String wgtPath = AppUtils2.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + appletInfo.getAppKey() + ".wgt";
        File wgt = new File(wgtPath);
        if (wgt.exists()) wgt.delete();
        FileDownloader.setup(AppUtils2.getContext());
        FileDownloader.getImpl()
                .create(appletInfo.getAppUrl())
                .setPath(wgtPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                    }

                    @Override
                    public void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        releaseWgt(appletInfo, wgtPath);
                    }

                    @Override
                    public void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // An unknown or zero total is skipped so the percentage below never
                        // divides by zero.
                        if (totalBytes <= 0) return;
                        // The 100L literal makes the product a long, because 30,000,000 bytes
                        // times 100 would overflow an int. For example, 5,000 of 20,000 bytes
                        // gives 500,000 / 20,000 = 25 percent.
                        progressEvent.setValue((int) (soFarBytes * 100L / totalBytes));
                    }

                    @Override
                    public void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        // A failed download hides the loading indicator, shows a message and
                        // closes the screen. The warn, paused and pending callbacks do nothing.
                        dismissLoading();
                        emitNavigation("小程序开启失败");
                        finishActivity();
                    }
                }).start();
    }

    /**
     * Raises updateEvent when the runtime has no package for the key, has no version info for it,
     * or reports a code that differs from the server's versionCode. launchEvent follows only when
     * the codes match, or when reading or comparing the code throws, in which case the exception
     * is logged first.
     */
    public void checkLocalVersion() {
        AppletEntity newApplet = currentApplet.get();
        if (null == newApplet) return;
        if (!DCUniMPSDK.getInstance().isExistsApp(newApplet.getAppKey())) {
            updateEvent.setValue(newApplet);
        } else {
            JSONObject versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(newApplet.getAppKey());
            if (null == versionInfo) {
                updateEvent.setValue(newApplet);
                return;
            }
            LogUtils.logDebug("本地应用版本信息："+new com.google.gson.Gson().toJson(versionInfo));
            try {
                String code = versionInfo.getString("code");
                if (!newApplet.getVersionCode().equals(code)) {
                    updateEvent.setValue(newApplet);
                    return;
                }
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
            launchEvent.setValue(newApplet);
        }
    }

    public void fetchAppletInfo(String appId) {
        clearMessage();
        addDisposable(model.getAppletDetail(appId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<AppletResult>>(this) {
                    @Override
                    public void onNext(HttpResponse<AppletResult> httpResponse) {
                        AppletResult appletResult = httpResponse.getResult();
                        if (null == appletResult
                                || StringUtils.isEmpty(appletResult.getVersionUrl())
                                || StringUtils.isEmpty(appletResult.getModuleId())) {
                            emitNavigation("未查询到该小程序");
                            finishActivity();
                            return;
                        }
                        AppletEntity appletEntity = AppUtils.toAppletEntity(appletResult);
                        // Without view permission, the user sees a message, noPermissionEvent
                        // carries the entity and fetchApplets loads a list instead. currentApplet
                        // is not set on this path.
                        if (!appletEntity.isAppViewPermission()) {
                            emitNavigation("缺少查看权限 请联系管理人员");
                            noPermissionEvent.setValue(appletEntity);
                            fetchApplets();
                            return;
                        }
                        // currentApplet must be set before the two calls that follow, because both
                        // read it instead of taking the entity as an argument.
                        appletEvent.setValue(appletEntity);
                        currentApplet.set(appletEntity);
                        updateLocalApplet();
                        checkLocalVersion();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a request failure, the base observer handles the error first and then
                        // the screen is closed.
                        super.onError(throwable);
                        finishActivity();
                    }
                }));
    }
}
