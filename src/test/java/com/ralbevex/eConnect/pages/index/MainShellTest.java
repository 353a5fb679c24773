/*
 * Exercises the main activity's shell. It checks tab switching and tab choice by extra or by web
 * link, and the version check that fires ten seconds after start. It also covers the
 * notification-settings prompt, the lost-connection toast, and the push alias and analytics tag
 * that follow the signed-in user. vm() reaches the activity's view model through its data binding
 * and is reused by other tests in the package; shown() finds the single visible tab fragment.
 */
package com.ralbevex.eConnect.pages.index;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMainBinding;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.index.fragment.MsgFragment;
import com.ralbevex.eConnect.pages.index.fragment.SpecialtyFragment;
import com.ralbevex.eConnect.pages.index.fragment.TableFragment;
import com.ralbevex.eConnect.pages.index.fragment.UserFragment;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainShellTest extends AppJob {

    static MainVM vm(MainActivity main) {
        // The content view's first child is the root of the data-binding layout, so its binding
        // yields the MainVM.
        return ((ActivityMainBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))).getMainVM();
    }

    /**
     * Returns the one non-hidden fragment in container_main, or null if there is none, and fails
     * the test if two are visible at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container_main && !f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsShowTheirFragments() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof TableFragment);
        // Parallel arrays: clicking tabs[i] must check that button and show pages[i], ending back
        // on the table tab.
        int[] tabs = {R.id.main_rb_msg, R.id.main_rb_req, R.id.main_rb_user, R.id.main_rb_table};
        Class<?>[] pages = {MsgFragment.class, SpecialtyFragment.class, UserFragment.class, TableFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
            assertEquals(pages[i], shown(main).getClass());
        }
        // The "mainIndex" extra of 0 selects the message tab on start.
        MainActivity toMsg = start(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mainIndex", 0));
        assertTrue(shown(toMsg) instanceof MsgFragment);
        Thread.sleep(800); // openWebPage drops a second tap within 800 ms
        AppUtils.openWebPage(toMsg, "file:///android_asset/h5/index.html#/pages/index/personal");
        // The personal page link starts MainActivity with an intent; an activity built from that
        // intent opens on the user tab.
        ActivityController<MainActivity> linked = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        assertTrue(shown(linked.get()) instanceof UserFragment);
        Thread.sleep(800);
        AppUtils.openWebPage(toMsg, "file:///android_asset/h5/index.html#/pages/index/specialty");
        // The second link reaches the existing activity through newIntent, so the specialty tab
        // must be chosen without recreating it.
        linked.newIntent(nextStarted());
        idle();
        assertTrue(shown(linked.get()) instanceof SpecialtyFragment);
    }

    /**
     * Starts main, advances the main looper ten seconds so the delayed check runs, then waits for
     * the view model's version event.
     */
    private MainActivity tenSecondsAfterStart() {
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        until(() -> vm(main).versionEvent.getValue() != null);
        return main;
    }

    /**
     * True when any showing dialog contains the "发现新版本 1.1.0" text, which matches the versionName
     * posted below.
     */
    private static boolean updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && text(d.getWindow().getDecorView(), "发现新版本 1.1.0") != null) return true;
        return false;
    }

    @Test
    public void versionCheckTenSecondsAfterStart() {
        tenSecondsAfterStart();
        assertFalse(updateDialog());
        // The finally block posts updateFlag=0, so later tests start with no pending update even
        // when an assertion here fails.
        try {
            // A higher versionNumber with updateFlag=1 must show the update dialog.
            post("admin/version", "versionNumber=99&versionName=1.1.0&versionNote=修复问题&updateFlag=1");
            tenSecondsAfterStart();
            assertTrue(updateDialog());
            assertTrue(dialog().isShowing());
            // With updateFlag=2, the dialog shows and the low-version toast appears as well.
            post("admin/version", "versionNumber=99&updateFlag=2");
            tenSecondsAfterStart();
            assertTrue(updateDialog());
            assertEquals("检测到当前版本过低！部分功能将无法使用，请及时更新", ShadowToast.getTextOfLatestToast());
        } finally {
            post("admin/version", "versionNumber=99&updateFlag=0");
        }
    }

    @Test
    public void notificationPromptOpensTheSettings() {
        start(MainActivity.class);
        // A "sign_notifySign" event on the bus makes the activity prompt to turn on notifications.
        postOnBus(new SignEvent("sign_notifySign"));
        idle();
        click(dialog().getWindow().getDecorView(), "去开启");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void lostConnectionIsToasted() {
        start(MainActivity.class);
        // Clearing the active network and sending the connectivity broadcast simulates losing the
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals("网络连接不可用 请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushAliasAndUserTagFollowTheUser() {
        // A stale alias is written to the "jpush_client" preferences first; it must be gone once
        // main starts.
        android.content.SharedPreferences jpush = app.getSharedPreferences("jpush_client", 0);
        jpush.edit().putString("alias", "stale").commit();
        start(MainActivity.class);
        assertFalse(jpush.contains("alias"));

        // Creates a tagged user and logs in on the server directly, then stores the tokens so the
        // splash refreshes them before main binds the alias and tag.
        post("admin/users", "account=tagged9&password=pw9&userTag=vip");
        JsonObject tokens = JsonParser.parseString(post("auth/login/password", "account=tagged9&password=pw9"))
                .getAsJsonObject().getAsJsonObject("result");
        SpUtils.getInstance("SpLocal").putBoolean("sp_agreement", true);
        SpUtils.getDefault().putString("sp_token", tokens.get("access_token").getAsString());
        SpUtils.getDefault().putString("sp_token_refresh", tokens.get("refresh_token").getAsString());
        SplashActivity splash = start(SplashActivity.class);
        until(splash::isFinishing);
        // The log is cleared so the "profile userTag" check sees only lines from this main start.
        ShadowLog.clear();
        start(MainActivity.class, nextStarted());
        assertEquals(tokens.getAsJsonObject("user_info").get("userId").getAsString(), jpush.getString("alias", null));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("profile userTag")));

        // With "sp_push_no" set, starting main removes the alias again.
        SpUtils.getDefault().putBoolean("sp_push_no", true);
        start(MainActivity.class);
        assertFalse(jpush.contains("alias"));
    }
}
