/*
 * Checks the main view model's token handling. Two back-to-back expiry events lead to a silent
 * refresh with no toast. Refreshing with the already-used refresh token keeps the renewed token
 * and shows a status toast. Only an unknown refresh token logs out, clearing the token and
 * restarting the main screen.
 */
package com.ralbevex.eConnect.pages.index;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;

public class TokenExpiredTest extends AppJob {

    @Test
    public void expiredTokenIsRefreshedOnceAndOnlyAHardRefusalLogsOut() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        SpUtils sp = SpUtils.getDefault();
        String token = sp.getString("sp_token"), refresh = sp.getString("sp_token_refresh");
        ShadowToast.reset();
        // Two expiry events are posted at once; the test then requires that the token changed and
        // that no toast appeared.
        postOnBus(new SignEvent("sign_tokenExpired"));
        postOnBus(new SignEvent("sign_tokenExpired"));
        until(() -> !token.equals(sp.getString("sp_token")));
        // The pause and idle give any late second refresh time to show a toast before the null
        // check.
        Thread.sleep(300);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        String renewed = sp.getString("sp_token");

        // Restores the old refresh token; the answer is not a hard refusal, so the stored token
        // stays the renewed one.
        sp.putString("sp_token_refresh", refresh);
        MainShellTest.vm(main).refreshToken();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录状态已刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(renewed, sp.getString("sp_token"));

        // An unknown refresh token is refused outright, which blanks the token and starts
        // MainActivity again.
        sp.putString("sp_token_refresh", "unknown");
        MainShellTest.vm(main).refreshToken();
        until(() -> sp.getString("sp_token").isEmpty());
        assertEquals("用户登录信息过期 请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
