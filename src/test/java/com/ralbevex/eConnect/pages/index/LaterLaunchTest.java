/*
 * Covers splash launches after consent was given. A stored token is refreshed before the main
 * screen opens, and the refreshed account is written back. A refresh the server refuses logs the
 * user out with one toast, and later launches then go to main without it.
 */
package com.ralbevex.eConnect.pages.index;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class LaterLaunchTest extends AppJob {

    /**
     * Runs before each test so every splash takes the already-agreed path.
     */
    @Before
    public void agreedBefore() {
        SpUtils.getInstance("SpLocal").putBoolean("sp_agreement", true);
    }

    /**
     * Starts the splash, waits until it finishes and returns the class name of the activity it
     * started.
     */
    private String launch() {
        SplashActivity splash = start(SplashActivity.class);
        until(splash::isFinishing);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void storedTokenIsRefreshedThenMain() {
        String phone = signIn();
        String token = SpUtils.getDefault().getString("sp_token"), refresh = SpUtils.getDefault().getString("sp_token_refresh");
        // Blanks the stored account so the last assertion shows the refresh path writes the phone
        // back.
        SpUtils.getDefault().putString("sp_account", "");
        assertEquals(MainActivity.class.getName(), launch());
        assertNotEquals(token, SpUtils.getDefault().getString("sp_token"));
        assertNotEquals(refresh, SpUtils.getDefault().getString("sp_token_refresh"));
        assertEquals(phone, SpUtils.getDefault().getString("sp_account"));
    }

    @Test
    public void refusedRefreshLogsOutAndLaterLaunchesGoStraightToMain() {
        String phone = signIn();
        // Resetting the password through the sms-code and reset endpoints makes the next refresh
        // fail, as the toast and blank token below show.
        post("auth/sms-code", "phone=" + phone + "&type=reset&sign=");
        post("auth/password/reset", "phone=" + phone + "&code=" + server.smsCode(phone) + "&password=pw654321");
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals("用户登录信息过期 请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getDefault().getString("sp_token"));
        assertEquals("", SpUtils.getDefault().getString("sp_userInfo"));

        // Toasts are cleared so the second launch can prove no expiry toast appears once no token
        // is stored.
        ShadowToast.reset();
        assertEquals(MainActivity.class.getName(), launch());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
