/*
 * Follows a WeChat sign-in whose union id is not yet linked to any account. The app asks for a
 * password login, and that login links the union id on the server. After local data is cleared,
 * the same WeChat answer alone signs in to MainActivity.
 */
package com.ralbevex.eConnect.pages.sign;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.ralbevex.eConnect.module.repository.local.bean.event.WXLoginEvent;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WechatLoginTest extends SignJob {

    @Test
    public void anUnlinkedWechatIsLinkedByTheNextPasswordLoginAndThenSignsInAlone() {
        String phone = account();
        openLogin();
        vm.agreedToTerms.set(true);
        tap(ImageView.class, "微信登录");
        // The WeChat SDK logs its outgoing request, which shows that the app sent one.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "MicroMsg.SDK.WXApiImplV10".equals(l.tag) && l.msg.startsWith("sendReq")));

        List<WXLoginEvent> answers = new ArrayList<>();
        RxBus.getDefault().toObservable(WXLoginEvent.class).subscribe(answers::add);
        tap(ImageView.class, "验证码登录");
        // Only one WXLoginEvent is recorded across this answer and the next, as asserted below.
        wechatAnswers(null);
        tap(ImageView.class, "微信登录");
        wechatAnswers("wx-union-T10");
        // Mode 2 is the password form that the app switches to for linking.
        until(() -> vm.loginMode.get() == 2);
        assertEquals(1, answers.size());
        assertEquals("检测到微信号首次登陆 请先绑定示例云账号", toast());
        type("请输入账号/手机号", phone);
        type("请输入密码", "pw123456");
        tap(Button.class, "登录");
        until(() -> !SpUtils.getDefault().getString("sp_token").isEmpty());
        assertTrue(server.users().stream().anyMatch(u -> phone.equals(u.get("tel").getAsString())
                && "wx-union-T10".equals(u.get("unionId").getAsString())));
        nextStarted();

        // Clearing preferences removes the stored token and account, so the next sign-in comes
        // from the WeChat answer alone.
        SpUtils.getDefault().clear();
        wechatAnswers("wx-union-T10");
        Intent[] main = new Intent[1];
        // The assignment inside the condition keeps the started intent for the checks below.
        until(() -> (main[0] = nextStarted()) != null);
        assertEquals(phone, SpUtils.getDefault().getString("sp_account"));
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }
}
