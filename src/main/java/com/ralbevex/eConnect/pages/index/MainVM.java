/*
 * View model behind the main screen. It listens for app-wide SignEvent broadcasts on RxBus and
 * calls the repository for the version check, token refresh, user info, survey config and survey
 * answers. Results reach MainActivity as one-shot events. A token-expired broadcast triggers
 * refreshToken; on success the new tokens are stored, user info is fetched and saved, and a
 * token-refreshed broadcast is posted, which this same subscription turns into
 * tokenRefreshedEvent. Every request is registered through addDisposable.
 */
package com.ralbevex.eConnect.pages.index;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import bus.RxBus;
import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.result.LoginResult;
import com.ralbevex.eConnect.module.repository.local.result.SurveyQuesBean;
import com.ralbevex.eConnect.module.repository.local.result.SurveyResult;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.model.bean.ApiException;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import http.HttpObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


public class MainVM extends BaseVM<DataRepository> {

    /**
     * Fired on a sign_notifySign broadcast; the activity then shows the notification prompt.
     */
    public SingleLiveEvent<Void> notifySignEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> tokenRefreshedEvent = new SingleLiveEvent<>();
    /**
     * Posted only after a successful load, which in turn needs a stored token.
     */
    public SingleLiveEvent<SurveyResult> surveyEvent = new SingleLiveEvent<>();

    /**
     * Posted only when the update flag is non-empty and version log details are present.
     */
    public SingleLiveEvent<VersionResult> versionEvent = new SingleLiveEvent<>();

    public MainVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    /**
     * Fixed survey config id, used for loading the survey and for both answer submissions.
     */
    private final String surveyConfigId = "c11f19b71b69436b94b5b05a5c67f66b";

    @Override
    public void initViewModel() {
        super.initViewModel();

        // The subscription is kept in a field so release can remove it; sign flags not listed in
        // the switch are ignored.
        signSubscription = RxBus.getDefault().toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>() {
                    @Override
                    public void onNext(SignEvent event) {
                        LogUtils.logDebug("全局消息 - " + new Gson().toJson(event));
                        switch (event.getSignFlag()) {
                            case "sign_tokenExpired":
                                long now = System.currentTimeMillis();
                                // 3 秒内重复的过期通知不再处理
                                if (0 != lastTokenExpiredTime && (now - lastTokenExpiredTime) / 1000 <= 3) {
                                    return;
                                }
                                // 记录最后一次处理时间
                                lastTokenExpiredTime = now;
                                refreshToken();
                                break;
                            case "sign_tokenRefreshed":
                                // Posted by handleRefreshLogin only after user info is saved, so
                                // the activity resyncs with the fresh data.
                                tokenRefreshedEvent.call();
                                break;
                            case "sign_networkState":
                                // Only a lost connection produces a message; regaining it is
                                // silent.
                                if (!AppUtils.isNetworkAvailable()) {
                                    emitNavigation("网络连接不可用 请检查网络设置");
                                }
                                break;
                            case "sign_notifySign":
                                notifySignEvent.call();
                                break;

                        }
                    }
                });
        addDisposable(signSubscription);
    }

    // 变量 region
    private HttpObserver<SignEvent> signSubscription;
    /**
     * Time of the last handled token expiry; 0 until the first one.
     */
    private long lastTokenExpiredTime = 0;
    // end region

    @Override
    public void release() {
        super.release();
        // 释放资源
        if (signSubscription != null) removeDisposable(signSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查版本
     */
    public void checkVersion() {
        // onError only dismisses loading and skips the observer's default error handling, so a
        // failed check shows no message.
        clearMessage();
        // 网络请求
        addDisposable(model.checkVersion()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<VersionResult>(this) {
                    @Override
                    public void onNext(VersionResult bean) {
                        VersionResult.VersionLogVOBean vivb = bean.getVersionLogVO();
                        String uf = bean.getUpdateFlag();
                        // 数据校验
                        if (StringUtils.isEmpty(uf) || null == vivb) {
                            return;
                        }
                        versionEvent.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                }));
    }


    /**
     * 刷新 Token
     */
    public void refreshToken() {
        // Sends the stored refresh token; a successful result goes to handleRefreshLogin.
        clearMessage();
        // 网络请求
        addDisposable(model.refreshToken(SpUtils.getDefault().getString("sp_token_refresh"))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<LoginResult>(this) {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        handleRefreshLogin(loginResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Error code 402 and non-API errors get the default handling. Any other
                        // API error shows a message, logs out and starts MainActivity from the
                        // current top activity. If no activity is current, the logout still
                        // happens but nothing is started.
                        if (e instanceof ApiException) {
                            String errCode = ((ApiException) e).getCode();
                            if ("402".equals(errCode)) {
                                super.onError(e);
                                return;
                            }
                            // 退出
                            emitNavigation("用户登录信息过期 请重新登录");
                            AppUtils.logout();
                            Activity activity = ActivityStackManager.getInstance().currentActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * 刷新登录
     *
     * @param loginResult 登录结果
     */
    private void handleRefreshLogin(LoginResult loginResult) {
        // The new tokens are kept whether or not the account info below arrives.
        SpUtils.getDefault().putString("sp_token", loginResult.getAccess_token());
        SpUtils.getDefault().putString("sp_token_refresh", loginResult.getRefresh_token());
        // 获取账号信息
        addDisposable(model.getUserInfo(loginResult.getAccess_token())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<UserInfo>>(this) {
                    // The user info is saved before sign_tokenRefreshed is posted, so observers of
                    // that event read the new data.
                    @Override
                    public void onNext(HttpResponse<UserInfo> resultHttpResponse) {
                        // 数据存储
                        model.saveUserInfo(resultHttpResponse.getResult());
                        // 通知全局
                        RxBus.getDefault().post(new SignEvent("sign_tokenRefreshed"));
                    }
                }));
    }

    /**
     * Score-only submission: the same form fields as submitSurveyAnswer but an empty answer list.
     * Without stored user info, farmName and userName fall back to "sampleApp"; with user info,
     * null fields become empty strings.
     */
    public void submitSatisfaction(String score) {
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("account", SpUtils.getDefault().getString("sp_account"));
        UserInfo userInfo = AppUtils.getUserInfo();
        pMap.put("farmName", userInfo != null ? StringUtils.nullToEmpty(userInfo.getInstitutionName()) : "sampleApp");
        pMap.put("userName", userInfo != null ? StringUtils.nullToEmpty(userInfo.getName()) : "sampleApp");
        pMap.put("groupName", "sampleApp");

        pMap.put("surveyConfigId", surveyConfigId);
        pMap.put("satisfactionLevel", score);
        pMap.put("surveyAnswerVOList", new ArrayList<>());
        addDisposable(model.postForm("surveys/answers", pMap)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<Boolean>(this) {
                    @Override
                    public void onNext(Boolean bool) {
                        // A false result shows no message.
                        if (bool) {
                            emitNavigation("提交成功");
                        }
                    }
                }));
    }

    /**
     * Wraps one answer map (question id, order, title, tag JSON and comment) into a single-element
     * list. surveyQuesVO must be non-null, since its getters are called.
     */
    public void submitSurveyAnswer(String score,
                                   SurveyQuesBean surveyQuesVO,
                                   String tagsJson,
                                   String comment) {

        Map<String, Object> param = new HashMap<>();

        param.put("account", SpUtils.getDefault().getString("sp_account"));
        param.put("surveyConfigId", surveyConfigId);
        param.put("satisfactionLevel", score);

        UserInfo userInfo = AppUtils.getUserInfo();
        param.put("farmName", userInfo != null ? StringUtils.nullToEmpty(userInfo.getInstitutionName()) : "sampleApp");
        param.put("userName", userInfo != null ? StringUtils.nullToEmpty(userInfo.getName()) : "sampleApp");
        param.put("groupName", "sampleApp");

        Map<String, Object> answerMap = new HashMap<>();
        answerMap.put("tagList", tagsJson);
        answerMap.put("textBoxContent", comment);
        answerMap.put("surveyQuestionId", surveyQuesVO.getSurveyQuestionId());
        answerMap.put("questionOrder", surveyQuesVO.getQuestionOrder());
        answerMap.put("questionTitle", surveyQuesVO.getQuestionTitle());

        param.put("surveyAnswerVOList",
                Collections.singletonList(answerMap));

        addDisposable(model.postForm("surveys/answers", param)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<Boolean>(this) {
                    @Override
                    public void onNext(Boolean bool) {
                        if (bool) {
                            emitNavigation("提交成功");
                        }
                    }
                }));
    }


    /**
     * 本地小程序为空时初始化默认数据
     */
    public void initLocalDataIfEmpty() {
        // Seeds the default applets only when none are stored, so repeated setup keeps an existing
        // list.
        if (AppUtils.loadApplets().isEmpty()) {
            AppUtils.initDefaultApplets();
        }
    }

    public void loadSurveyConfig() {
        // With no stored token no request is made. Errors are swallowed, so a failed load just
        // leaves the activity with no pending survey.
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) return;
        addDisposable(
                model.getSurvey(surveyConfigId)
                        .compose(RxSchedulers.schedulersTransformer())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new HttpObserver<SurveyResult>(this) {
                            @Override
                            public void onNext(SurveyResult bean) {
                                surveyEvent.setValue(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 静默失败
                            }
                        })
        );
    }

}
