/*
 * Hosts the main tabbed screen. A radio group picks one of four fragments, each created on first
 * use, tagged by class name and then shown or hidden. Setup in initListener does these steps in
 * order: pick the starting tab from the intent, register a connectivity receiver, sync the push
 * alias and analytics tag, seed local applet data, reset push state, open any targetUrl, schedule
 * a version check ten seconds later and load the survey config. MainVM events drive the update
 * dialog, the notification prompt, the resync after a token refresh and the survey state. While a
 * user is logged in, the back key shows a pending survey once before the double-press exit
 * applies.
 */
package com.ralbevex.eConnect.pages.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dialog.ConfirmDialog;

import cn.jpush.android.api.JPushInterface;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMainBinding;
import com.ralbevex.eConnect.module.receiver.NetWorkReceiver;
import com.ralbevex.eConnect.module.repository.local.result.SurveyQuesBean;
import com.ralbevex.eConnect.module.repository.local.result.SurveyResult;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.index.fragment.MsgFragment;
import com.ralbevex.eConnect.pages.index.fragment.SpecialtyFragment;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.eConnect.pages.index.fragment.UserFragment;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.widget.pop.QuesPop;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import core.PushManager;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {

    /**
     * Returned by getVariableId so the base class binds the view model to the layout's mainVM
     * variable.
     */
    public static final int VARI_ID = BR.mainVM;

    /**
     * Created and registered in initListener and unregistered in onDestroy; it stays null if setup
     * never ran, which is why onDestroy checks it.
     */
    private NetWorkReceiver networkReceiver;

    /**
     * Fragment now visible; switchFragment hides it before showing the next one, and it can be
     * null after a failed instantiation.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public int getVariableId() {
        return VARI_ID;
    }

    @Override
    public void initEvents() {
        // Each observer maps one MainVM one-shot event to a handler here; the token and survey
        // events feed the back-press survey flow.
        super.initEvents();

        // 版本更新
        viewModel.versionEvent.observe(this, this::handleVersionResult);
        // 通知未开启提醒
        viewModel.notifySignEvent.observe(this, this::showNotificationPrompt);
        // Token 刷新成功
        viewModel.tokenRefreshedEvent.observe(this, this::onTokenRefreshed);
        // 满意度调查配置加载
        viewModel.surveyEvent.observe(this, this::onSurveyLoaded);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initListener() {
        super.initListener();

        // The listener is set before the starting tab is checked, so that check runs onTabChecked
        // and adds the first fragment.
        initTabs();

        // 注册网络监听
        IntentFilter filter = new IntentFilter();
        // Connectivity-change broadcast action; the receiver is kept in a field so onDestroy can
        // unregister it.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetWorkReceiver();
        registerReceiver(networkReceiver, filter);
        // 更新推送与用户 Tag
        updatePushAndUserTag();
        // 本地小程序为空时初始化默认数据
        viewModel.initLocalDataIfEmpty();
        // Runs on every setup of this screen, after local applets are seeded and before any
        // targetUrl is opened.
        resetPushState();
        // 处理目标页面
        handleTargetUrl(getIntent());
        // 版本检测
        scheduleVersionCheck();
        // 加载调查配置
        viewModel.loadSurveyConfig();
    }

    @Override
    public void initData() {
        // Lets content draw under the status bar, with dark status-bar icons and a black
        // navigation bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    /* ======================================================
     * Lifecycle
     * ====================================================== */

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Time of the last back press that opened the exit window; 0 means no press is pending.
     */
    private long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {

        // 是否弹出满意度弹窗（只弹一次）
        if (StringUtils.isNotEmpty(SpUtils.getDefault().getString("sp_token"))
                && pendingSurvey != null
                && !surveyShown) {
            // The survey takes priority over exiting. With a stored token and a pending survey not
            // yet shown, the first back press shows it, marks it shown and is consumed.
            showSurveyPop();
            surveyShown = true;
            return;
        }

        // 再次点击退出应用
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再次点击返回键退出程序");
        } else {
            // Sends the user to the home screen instead of calling finish, so this activity is
            // left in place.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Reset so that the first press after coming back opens a new window.
            lastBackPressTime = 0L;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. The tab is then re-selected
        // from it, and if that tab is already checked no change is fired and the visible fragment
        // stays.
        setIntent(intent);
        ((RadioButton) binding.mainRg.getChildAt(tabIndex(intent))).setChecked(true);
        handleTargetUrl(intent);
    }

    private void resetPushState() {
        // Zeroes the push manager's sequence and mode each time this screen is set up.
        PushManager.setSequence(0);
        PushManager.setMode(0);
    }

    private void updatePushAndUserTag() {
        // 别名
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_userId")) ||
                SpUtils.getDefault().getBoolean("sp_push_no", false)) {
            // With no stored user id, or with the sp_push_no flag set, the push alias is deleted;
            // otherwise it is set to the stored user id. 1335 and 1330 are passed as the sequence
            // arguments of the JPush calls.
            JPushInterface.deleteAlias(this, 1335);
        } else {
            JPushInterface.setAlias(AppUtils2.getContext(), 1330,
                    SpUtils.getDefault().getString("sp_userId"));
        }

        // Tag
        String userTag = SpUtils.getDefault().getString("sp_userTag");
        if (StringUtils.isNotEmpty(userTag)) {
            // The analytics profile tag is only sent when a non-empty tag is stored.
            MobclickAgent.userProfile("userTag", userTag);
        }
    }

    private void initTabs() {
        // Routes every checked change through onTabChecked, then checks the child picked by
        // tabIndex from the launching intent.
        binding.mainRg.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
        ((RadioButton) binding.mainRg.getChildAt(tabIndex(getIntent()))).setChecked(true);
    }

    /**
     * 路径所指的标签（pages/index/specialty 专业，pages/index/personal 我的，其余工作台），无路径时取 mainIndex
     */
    private int tabIndex(Intent intent) {
        // The contains checks run in order, so a path holding both specialty and personal yields
        // 2. The result is used as a child position in mainRg.
        String path = intent.getStringExtra("econnect_path");
        if (path == null) return intent.getIntExtra("mainIndex", 1);
        return path.contains("pages/index/specialty") ? 2 : path.contains("pages/index/personal") ? 3 : 1;
    }

    private void scheduleVersionCheck() {
        // Posted on the container view, so it runs on the main thread after 10 seconds;
        // checkVersionIfTop skips the check if another activity is on top by then.
        binding.containerMain.postDelayed(this::checkVersionIfTop, 10_000);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        // Each radio id maps to one fragment class; an unmatched id leaves the current fragment in
        // place.
        if (R.id.main_rb_msg == checkedId) {
            switchFragment(MsgFragment.class);
        } else if (R.id.main_rb_table == checkedId) {
            switchFragment(TableFragment.class);
        } else if (R.id.main_rb_req == checkedId) {
            switchFragment(SpecialtyFragment.class);
        } else if (R.id.main_rb_user == checkedId) {
            switchFragment(UserFragment.class);
        }
    }

    /* ======================================================
     * Business Logic
     * ====================================================== */

    private void checkVersionIfTop() {
        // Checks only while this activity is the stack's current one, so the update dialog never
        // opens over another screen.
        if (ActivityStackManager.getInstance().currentActivity() instanceof MainActivity) {
            viewModel.checkVersion();
        }
    }

    private void handleVersionResult(VersionResult bean) {
        // Flag "0" returns without a dialog. "2" adds a warning toast before the dialog. Any other
        // value shows the dialog alone.
        String flag = bean.getUpdateFlag();

        if ("0".equals(flag)) return;

        if ("2".equals(flag)) {
            showToast("检测到当前版本过低！部分功能将无法使用，请及时更新");
        }

        AppUtils.showUpdateDialog(this, bean);
    }

    private void showNotificationPrompt(Void unused) {
        // Uses the same top-of-stack guard as checkVersionIfTop; the cancel handler is empty, so
        // only the confirm button opens settings.
        if (ActivityStackManager.getInstance().currentActivity() instanceof MainActivity) {
            new ConfirmDialog.AlertDialogBuilder(MainActivity.this)
                    .setMessage("检测到您尚未开启通知！")
                    .setButtons("暂不", "去开启", new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            openNotificationSettings();
                        }

                        @Override
                        public void cancel() {

                        }
                    })
                    .show();
        }
    }

    private void onTokenRefreshed(Void unused) {
        // Token 刷新成功 → 更新推送与用户 Tag
        updatePushAndUserTag();
        viewModel.loadSurveyConfig();
    }

    // 满意度调查相关
    private SurveyResult pendingSurvey = null;
    /**
     * Cleared on every accepted survey load, so a freshly loaded survey can be shown once more.
     */
    private boolean surveyShown = false;

    private void onSurveyLoaded(SurveyResult result) {
        // A result without a config id is ignored and keeps any earlier pending survey.
        if (StringUtils.isEmpty(result.getSurveyConfigId())) return;
        this.pendingSurvey = result;
        this.surveyShown = false;   // 准备弹一次
    }

    /* ======================================================
     * Utils
     * ====================================================== */

    @SuppressLint("InlinedApi")
    private void openNotificationSettings() {
        // First tries the app notification settings screen, with both the platform extras and the
        // app_package/app_uid extras. If starting it throws, it falls back to the app details
        // settings screen.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /* ======================================================
     * Satisfaction
     * ====================================================== */

    private void showSurveyPop() {
        // Anchored on the root view. A plain score goes to submitSatisfaction and a full answer to
        // submitSurveyAnswer.
        new QuesPop(this)
                .setAnchor(binding.getRoot())
                .setSurvey(pendingSurvey)
                .setListener(new QuesPop.AnswerListener() {
                    @Override
                    public void onScore(int score) {
                        viewModel.submitSatisfaction(String.valueOf(score));
                    }

                    @Override
                    public void onAnswer(int score, SurveyQuesBean surveyQuesVO, String tagsJson, String comment) {
                        viewModel.submitSurveyAnswer(String.valueOf(score), surveyQuesVO, tagsJson, comment);
                    }
                })
                .show();
    }

    private void switchFragment(Class<? extends Fragment> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The current fragment is hidden first. The tagged instance is then shown, or a new one is
        // added under its class name, so each class is reused on later switches and keeps its
        // state.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        currentFragment = fm.findFragmentByTag(fragmentClass.getName());
        if (currentFragment != null) {
            ft.show(currentFragment);
        } else {
            try {
                // If instantiation throws, currentFragment stays null and the commit only hides
                // the previous fragment.
                currentFragment = fragmentClass.newInstance();
                ft.add(R.id.container_main, currentFragment, fragmentClass.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ft.commit();
    }

    private void handleTargetUrl(Intent intent) {
        // Runs at setup and on every new intent, so a URL delivered again is opened again; an
        // absent or empty URL does nothing.
        String targetUrl = intent.getStringExtra("targetUrl");
        if (StringUtils.isNotEmpty(targetUrl)) {
            // 通用分发
            AppUtils.openPath(targetUrl);
        }
    }

}
