/*
 * Backs the personal page with observable profile fields that the layout binds to, and in the
 * constructor wraps each click handler in a BindingCommand that either navigates by activity class
 * name or emits a route path. User data flows from loadUserInfo, which saves the fetched user and
 * calls refreshUser, into showUser or clearUser depending on whether AppUtils.getUserInfo()
 * returns a user. loadFocusCounts fills the fan and follow counts separately. initViewModel
 * subscribes to RxBus sign events so that a token refresh redraws the user, and release removes
 * that subscription.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.result.FocusResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.setting.AboutUsActivity;
import com.ralbevex.eConnect.pages.setting.AccountManagementActivity;
import com.ralbevex.eConnect.pages.setting.CertificateActivity;
import com.ralbevex.eConnect.pages.setting.DraftActivity;
import com.ralbevex.eConnect.pages.setting.SettingActivity;
import com.ralbevex.eConnect.pages.setting.SugActivity;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.ContextUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;


import command.BindingCommand;

import bus.RxBus;

public class PersonalVM extends BaseVM<DataRepository>
{
    /**
     * Kept in a field so that release can pass the same observer to removeDisposable; it stays
     * null until initViewModel runs.
     */
    private HttpObserver<SignEvent> signEventSubscription;
    public SingleLiveEvent<Void> headClickEvent = new SingleLiveEvent<>();
    /**
     * 点击需要个人认证的操作
     */
    public SingleLiveEvent<Void> authRequiredEvent = new SingleLiveEvent<>();
    /**
     * Holds the user last passed to showUser, or null after clearUser.
     */
    public ObservableField<UserInfo> userInfo = new ObservableField<>();
    /**
     * Starts as the empty-head image, is replaced only when Glide delivers a loaded avatar, and is
     * reset to the empty-head image by clearUser.
     */
    public ObservableField<Drawable> headDrawable = new ObservableField<>(AppUtils.getDrawableById(R.mipmap.personal_head_empty));
    /**
     * showUser sets this to the on or off badge according to isPersonalAuthed(); clearUser sets it
     * to null.
     */
    public ObservableField<Drawable> vipBadge = new ObservableField<>();
    /**
     * 是否个人认证
     */
    public ObservableBoolean personalAuthed = new ObservableBoolean();
    public ObservableField<String> nickname = new ObservableField<>("用户");
    public ObservableField<String> profileText = new ObservableField<>("个人简介");
    public ObservableField<String> institutionName = new ObservableField<>("所属机构");
    /**
     * Both counts stay null until loadFocusCounts succeeds or clearUser sets them to "0".
     */
    public ObservableField<String> fansCount = new ObservableField<>();
    public ObservableField<String> followCount = new ObservableField<>();
    /**
     * True only when the user's roleId is "1" or "2"; showUser computes it.
     */
    public ObservableBoolean hasAdminRole = new ObservableBoolean(false);
    /**
     * 是否加载中
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    public PersonalVM(@NonNull Application application)
    {
        super(application, DataRepository.getInstance());

        // Each command wraps one private handler. The command fields are declared below without
        // initializers, so they are assigned here and are non-null once the constructor returns.
        tokenCheckCommand = new BindingCommand<>(this::checkToken);
        settingCommand = new BindingCommand<>(this::openSettings);
        detailCommand = new BindingCommand<>(this::openPersonalDetail);
        followCommand = new BindingCommand<>(this::openFollowList);
        fansCommand = new BindingCommand<>(this::openFansList);
        collectionCommand = new BindingCommand<>(this::openCollection);
        draftCommand = new BindingCommand<>(this::openDrafts);
        suggestionCommand = new BindingCommand<>(this::openSuggestion);
        certificateCommand = new BindingCommand<>(this::openCertificate);
        accountCommand = new BindingCommand<>(this::openAccountManagement);
        aboutCommand = new BindingCommand<>(this::openAbout);
        institutionCommand = new BindingCommand<>(this::openInstitution);
        specialtyCommand = new BindingCommand<>(this::openSpecialty);
        loginCommand = new BindingCommand<>(this::openLogin);
    }

    /**
     * 检查登录凭证
     */
    public BindingCommand<Void> tokenCheckCommand;

    /**
     * 点击设置
     */
    public BindingCommand<Void> settingCommand;

    /**
     * 点击个人信息详情
     */
    public BindingCommand<Void> detailCommand;

    /**
     * 点击关注
     */
    public BindingCommand<Void> followCommand;

    /**
     * 点击粉丝
     */
    public BindingCommand<Void> fansCommand;

    /**
     * 点击收藏
     */
    public BindingCommand<Void> collectionCommand;

    /**
     * 点击草稿
     */
    public BindingCommand<Void> draftCommand;

    /**
     * 点击意见建议
     */
    public BindingCommand<Void> suggestionCommand;

    /**
     * 点击证书
     */
    public BindingCommand<Void> certificateCommand;

    /**
     * 点击账号控制
     */
    public BindingCommand<Void> accountCommand;

    /**
     * 点击关于
     */
    public BindingCommand<Void> aboutCommand;

    /**
     * 点击绑定机构
     */
    public BindingCommand<Void> institutionCommand;

    /**
     * 点击专长管理
     */
    public BindingCommand<Void> specialtyCommand;

    /**
     * 点击登录
     */
    public BindingCommand<Void> loginCommand;

    /**
     * Clears the loading flag when no token is stored under "sp_token"; if a token is present,
     * loading is left unchanged.
     */
    private void checkToken()
    {
        final String token = SpUtils.getDefault().getString("sp_token");
        if (!StringUtils.isNotEmpty(token))
        {
            loading.set(false);
        }
    }

    /**
     * 点击设置
     */
    private void openSettings()
    {
        navigateTo(SettingActivity.class.getName());
    }

    /**
     * 点击关于
     */
    private void openAbout()
    {
        navigateTo(AboutUsActivity.class.getName());
    }

    /**
     * 点击绑定机构
     */
    private void openInstitution()
    {
        emitPath("pages/personal/personalInstitution");
    }

    /**
     * 点击专长管理
     */
    private void openSpecialty()
    {
        // Does nothing when no user info is stored. A personally authenticated user is routed to
        // the specialty page; anyone else triggers authRequiredEvent so the view can react.
        final UserInfo userInfo1 = AppUtils.getUserInfo();
        if (userInfo1 == null) return;
        boolean isPersonalAuth = userInfo1.isPersonalAuthed();
        if (isPersonalAuth)
        {
            emitPath("pages/specialty/accept/person/index");
        } else
        {
            authRequiredEvent.call();
        }
    }

    /**
     * 点击登录
     */
    private void openLogin()
    {
        // Login opens only when the stored token is empty; if a token exists, the tap does
        // nothing.
        final String token = SpUtils.getDefault().getString("sp_token");
        if (StringUtils.isEmpty(token))
        {
            navigateTo(LoginActivity.class.getName());
        }
    }

    /**
     * 点击个人信息详情
     */
    private void openPersonalDetail()
    {
        emitPath("pages/personal/personalDetail");
    }

    /**
     * 点击关注
     */
    private void openFollowList()
    {
        // The follow and fans entries share one route: type=2 here opens it from the follow entry,
        // and type=1 in openFansList opens it from the fans entry.
        emitPath("pages/personal/community/myFocus?type=2");
    }

    /**
     * 点击粉丝
     */
    private void openFansList()
    {
        emitPath("pages/personal/community/myFocus?type=1");
    }

    /**
     * 点击收藏
     */
    private void openCollection()
    {
        emitPath("pages/personal/community/myCollection");
    }

    /**
     * 点击草稿
     */
    private void openDrafts()
    {
        navigateTo(DraftActivity.class.getName());
    }

    /**
     * 点击意见建议
     */
    private void openSuggestion()
    {
        navigateTo(SugActivity.class.getName());
    }

    /**
     * 点击证书
     */
    private void openCertificate()
    {
        navigateTo(CertificateActivity.class.getName());
    }

    /**
     * 点击账号控制
     */
    private void openAccountManagement()
    {
        navigateTo(AccountManagementActivity.class.getName());
    }

    /**
     * Copies a non-null user into the bound fields. The avatar URL is a fixed prefix plus
     * getLogoPath(), and the name and profile go straight into nickname and profileText. The badge
     * follows isPersonalAuthed(), and hasAdminRole is true for roleId "1" or "2"; a null roleId
     * gives false because the literal is the equals receiver. The avatar loads asynchronously, so
     * headDrawable can change after this method returns.
     */
    private void showUser(UserInfo user)
    {
        userInfo.set(user);
        // 头像路径
        final String userLogoImgMin = "https://assets.example/community/userLogoImg/img/min/" + user.getLogoPath();
        // 昵称
        final String name = user.getName();
        // 个人简介
        final String profile = user.getUserProfile();
        // vip
        vipBadge.set(AppUtils.getDrawableById(user.isPersonalAuthed() ? R.mipmap.ic_vip : R.mipmap.ic_vip_off));
        // 加载头像
        Glide.with(ContextUtils.getContext())
                .asDrawable()
                .load(userLogoImgMin)
                .error(R.mipmap.personal_head_empty)
                .placeholder(R.mipmap.personal_head_empty)
                .into(new CustomTarget<Drawable>()
                {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
                    {
                        // Only a successfully loaded image reaches headDrawable. The placeholder
                        // and error images go to onLoadStarted and onLoadFailed, which this target
                        // does not override, so a failed load leaves the previous drawable in
                        // place.
                        headDrawable.set(resource);
                    }

                    // Left empty, so headDrawable keeps the last loaded image after Glide clears
                    // the request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder)
                    {

                    }
                });
        // 昵称
        nickname.set(name);
        // 简介
        profileText.set(profile);

        // 是否管理员
        hasAdminRole.set("1".equals(user.getRoleId()) || "2".equals(user.getRoleId()));
    }

    /**
     * Resets the bound fields to logged-out values: no user, the empty-head avatar, a fixed
     * nickname, the default institution text, a blank profile, counts of "0" and no badge.
     */
    private void clearUser()
    {
        userInfo.set(null);
        headDrawable.set(AppUtils.getDrawableById(R.mipmap.personal_head_empty));
        nickname.set("请登录");
        institutionName.set("所属机构");
        profileText.set("");
        fansCount.set("0");
        followCount.set("0");
        vipBadge.set(null);
    }

    /**
     * 用户信息刷新
     */
    public void refreshUser()
    {
        // The stored user decides which branch runs; loading is cleared afterwards on both
        // branches.
        final UserInfo userInfo1 = AppUtils.getUserInfo();
        if (userInfo1 != null)
        {
            // 已登录
            showUser(userInfo1);
        } else
        {
            // 没有用户信息
            clearUser();
        }
        loading.set(false);
    }

    /**
     * 加载fans & follow
     */
    public void loadFocusCounts()
    {
        // handleResult is used here instead of exceptionTransformer, so onNext receives the
        // FocusResult itself rather than an HttpResponse wrapper. Each count is formatted with
        // StringUtils.formatCount before it is set.
        addDisposable(model.getFocus()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<FocusResult>()
                {
                    @Override
                    public void onNext(FocusResult result)
                    {
                        // 粉丝
                        fansCount.set(StringUtils.formatCount(result.getFansNum()));
                        // 关注
                        followCount.set(StringUtils.formatCount(result.getFollowUserNum()));
                    }
                }));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo()
    {
        // The stored token is passed exactly as read, even when it is empty.
        final String token = SpUtils.getDefault().getString("sp_token");
        addDisposable(model.getUserInfo(token)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<UserInfo>>(this)
                {
                    @Override
                    public void onNext(HttpResponse<UserInfo> response)
                    {
                        // The result is saved before refreshUser runs, because refreshUser
                        // rebuilds the fields from AppUtils.getUserInfo() rather than from this
                        // response.
                        model.saveUserInfo(response.getResult());
                        refreshUser();
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }
                }));
    }

    @Override
    public void initViewModel()
    {
        super.initViewModel();

        // 监听token刷新完成事件
        signEventSubscription = RxBus.getDefault()
                .toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>()
                {
                    @Override
                    public void onNext(SignEvent signEvent)
                    {
                        // Only the token-refreshed flag redraws the user; other sign flags are
                        // ignored here.
                        if ("sign_tokenRefreshed".equals(signEvent.getSignFlag()))
                        {
                            refreshUser();
                        }
                    }
                });
        // Registered with addDisposable so that release can remove this same observer.
        addDisposable(signEventSubscription);
    }

    @Override
    public void release()
    {
        super.release();
        // Guards the case where release runs before initViewModel has assigned the subscription.
        if (signEventSubscription != null)
        {
            removeDisposable(signEventSubscription);
        }
    }
}
