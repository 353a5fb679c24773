package com.ralbevex.eConnect;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonParser;
import com.ralbevex.eConnect.databinding.ActivitySignBinding;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.eConnect.wxapi.WXEntryActivity;
import com.ralbevex.module.base.utils.SpUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric from its manifest, and the backend replacement runs in this
 * process on the port of the app's base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppJob {
    protected static Server server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Robolectric gives each test a new application but keeps the classes: the app's singletons that hold the
        // previous application's preferences, database or windows start anew, as in a new process.
        reset("com.ralbevex.module.base.utils.SpUtils", "instances");
        reset("data.local.AppDatabase", "instance");
        reset("app.data.repository.DataRepository", "instance");
        reset("com.ralbevex.eConnect.widget.dialog.LoadingDialog", "instance");
        reset("com.ralbevex.eConnect.pages.applet.AppletManager", "instance");
        app = RuntimeEnvironment.getApplication();
        // Each test meets a new backend, as it meets a new application; a server of another sandbox (a test class
        // with another Robolectric config has its own classes) gives the port up too.
        Object last = System.getProperties().get("backend.server");
        if (last != null) last.getClass().getMethod("stop").invoke(last);
        server = Server.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        System.getProperties().put("backend.server", server);
    }

    /** Activities and bus subscribers of earlier tests are gone, as in a new process. */
    @Before
    public void freshProcess() throws Exception {
        com.ralbevex.module.base.config.application.ActivityStackManager.getActivityStack().clear();
        java.lang.reflect.Field f = bus.RxBus.class.getDeclaredField("bus");
        f.setAccessible(true);
        f.set(bus.RxBus.getDefault(), io.reactivex.rxjava3.subjects.PublishSubject.create().toSerialized());
    }

    /** Posts on the app's bus after a moment. */
    protected static void postOnBus(Object event) {
        letPagesSubscribe();
        bus.RxBus.getDefault().post(event);
        idle();
    }

    /** Lets a moment pass: the pages subscribe to the bus on an io thread. */
    private static void letPagesSubscribe() {
        long end = System.currentTimeMillis() + 300;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * WeChat's answer to the app's SendAuth request, packed by WeChat's SDK as WeChat sends it to WXEntryActivity: a
     * code that the OAuth stand-in issued for unionId, or, for null, the user's cancel.
     */
    protected void wechatAnswers(String unionId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        if (unionId == null) resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        else resp.code = JsonParser.parseString(post("dev/wechat/code", "unionid=" + unionId)).getAsJsonObject().get("result").getAsString();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.launchMode = 0; // delivered by startActivity rather than through a PendingIntent
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        letPagesSubscribe();
        start(WXEntryActivity.class, sent[0]);
    }

    private static void reset(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        if (java.util.Map.class.isAssignableFrom(f.getType())) {
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } else {
            f.set(null, null);
        }
    }

    private static int people;

    /**
     * A person registers on the server (as on the web) and then signs in through LoginActivity's password form, as
     * the app's user would. Returns the phone number, which is also the account; the password is "pw123456".
     */
    protected String signIn() {
        String phone = "1380000" + String.format("%04d", ++people);
        post("auth/sms-code", "phone=" + phone + "&type=register&sign=");
        String code = server.smsCode(phone);
        post("auth/register", "phone=" + phone + "&code=" + code + "&password=pw123456&confirm=pw123456");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        LoginActivity login = controller.get();
        SignVM vm = ((ActivitySignBinding) DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        vm.accountName.set(phone);
        vm.password.set("pw123456");
        vm.agreedToTerms.set(true);
        vm.submitPasswordLoginCommand.execute();
        until(() -> !SpUtils.getDefault().getString("sp_token").isEmpty());
        nextStarted();
        // MainActivity is singleTask: coming back to it clears the login page above it, as the system does.
        controller.pause().stop().destroy();
        return phone;
    }

    /** A form (or, starting with { or [, JSON) POST to the backend replacement; returns the answer's body. */
    protected String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.base_url) + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", form.startsWith("[") || form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: network answers reach the main thread through it. */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first visible view under root whose text is the given one. */
    protected static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the visible view with that text in the activity or the dialog on top. */
    protected static void click(View root, String label) {
        TextView view = text(root, label);
        if (view == null) throw new AssertionError("no visible \"" + label + "\"");
        view.performClick();
        idle();
    }
}
