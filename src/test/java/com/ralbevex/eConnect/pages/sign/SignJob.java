/*
 * Shared base for the sign tests. It opens activities under Robolectric and destroys them after
 * each test, records every SignEvent posted on RxBus once the login page is open, registers fresh
 * accounts on the test server, and finds views by the label a user would see. openLogin must run
 * before the one-argument find, tap or type, because those search only the login window and rely
 * on the vm it sets.
 */
package com.ralbevex.eConnect.pages.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.databinding.ActivitySignBinding;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bus.RxBus;
import io.reactivex.rxjava3.disposables.Disposable;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the sign jobs: the login screen, its view model, views found by their label. */
abstract class SignJob extends AppJob {
    /**
     * Static, so it keeps counting across tests in the same JVM and each account() phone differs.
     */
    private static int people;
    /**
     * Every controller started through open, destroyed in closeAll after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected final List<String> signEvents = new ArrayList<>();
    private Disposable events;
    protected LoginActivity login;
    protected SignVM vm;

    @After
    public void closeAll() {
        if (events != null) events.dispose();
        for (ActivityController<?> c : opened) c.destroy();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Opens LoginActivity and records the SignEvents posted from then on. */
    protected void openLogin() {
        // Subscribes only once per test, so a second openLogin does not record each event twice.
        if (events == null) events = RxBus.getDefault().toObservable(SignEvent.class).subscribe(e -> signEvents.add(e.getSignFlag()));
        login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The root view under android.R.id.content carries the data binding, whose view model is
        // kept in vm.
        vm = ((ActivitySignBinding) DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
    }

    /** A person registers on the server (as on the web); returns the phone, which is also the account. */
    protected String account() {
        // With people at 0, the first call gives "1391000" + "0001" = "13910000001"; from 10000
        // on, the format yields five digits and a twelve-digit phone.
        String phone = "1391000" + String.format("%04d", ++people);
        post("auth/sms-code", "phone=" + phone + "&type=register&sign=");
        // The code the server issued for that phone is read back and sent with a matching password
        // and confirmation.
        post("auth/register", "phone=" + phone + "&code=" + server.smsCode(phone) + "&password=pw123456&confirm=pw123456");
        return phone;
    }

    /** The first visible view of that type whose text, hint or description is the label. */
    protected static <T extends View> T find(View root, Class<T> type, String label) {
        // A hidden view ends the search for its whole subtree, so children of an invisible parent
        // are never matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        CharSequence[] names = {root.getContentDescription(), root instanceof TextView ? ((TextView) root).getText() : null,
                root instanceof TextView ? ((TextView) root).getHint() : null};
        // The content description is tried first, then text, then hint; a view that is not a
        // TextView can match only by its description.
        for (CharSequence n : names) if (type.isInstance(root) && n != null && label.contentEquals(n)) return type.cast(root);
        if (root instanceof ViewGroup) {
            // The search is depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected <T extends View> T find(Class<T> type, String label) {
        T v = find(login.getWindow().getDecorView(), type, label);
        // Fails the test with the type and label instead of returning null.
        if (v == null) throw new AssertionError("no visible " + type.getSimpleName() + " \"" + label + "\"");
        return v;
    }

    protected void tap(Class<? extends View> type, String label) {
        find(type, label).performClick();
        // Idling after the click lets work posted to the main looper run before the next step.
        idle();
    }

    protected void type(String hint, String text) {
        find(EditText.class, hint).setText(text);
        idle();
    }

    /** Lets the clock move on past the click throttle, as between two taps of a person. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
