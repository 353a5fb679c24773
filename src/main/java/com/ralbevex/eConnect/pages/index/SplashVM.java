/*
 * Refreshes a saved login at launch. It exchanges the stored refresh token for new tokens, fetches
 * the user profile with the new access token, and only then saves both tokens and the profile. A
 * failure in either request logs the user out with an expiry message. Success and failure both
 * fire navigateEvent, which SplashActivity observes to move on.
 */
package com.ralbevex.eConnect.pages.index;

import android.app.Application;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.result.LoginResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.SpUtils;

import app.data.repository.DataRepository;

import http.HttpObserver;


public class SplashVM extends BaseVM<DataRepository> {
    /**
     * Carries no data; a call only signals that the splash may leave.
     */
    public SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();

    public SplashVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void refreshToken() {
        addDisposable(model.refreshToken(SpUtils.getDefault().getString("sp_token_refresh")).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<LoginResult>(this) {
            @Override
            public void onNext(LoginResult loginResult) {
                // Tokens are not stored yet; they are kept only if the profile request also
                // succeeds.
                fetchUserInfo(loginResult);
            }

            @Override
            public void onError(Throwable e) {
                // Failure order: hide loading, send the session-expired message, clear the login
                // through AppUtils.logout, then still signal navigation so the app does not stay
                // on the splash.
                dismissLoading();
                emitNavigation("用户登录信息过期 请重新登录");
                AppUtils.logout();
                navigateEvent.call();
            }
        }));
    }

    private void fetchUserInfo(LoginResult e) {
        addDisposable(model.getUserInfo(e.getAccess_token()).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse<UserInfo>>(this) {
            @Override
            public void onNext(HttpResponse<UserInfo> response) {
                // Both tokens come from the captured LoginResult e; in onError below, the
                // Throwable parameter shadows that name.
                SpUtils.getDefault().putString("sp_token", e.getAccess_token());
                SpUtils.getDefault().putString("sp_token_refresh", e.getRefresh_token());
                // Navigation fires last, after the tokens and profile are stored.
                model.saveUserInfo(response.getResult());
                navigateEvent.call();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                emitNavigation("用户登录信息过期 请重新登录");
                AppUtils.logout();
                navigateEvent.call();
            }
        }));
    }
}
