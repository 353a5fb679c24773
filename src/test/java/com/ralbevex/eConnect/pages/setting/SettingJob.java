package com.ralbevex.eConnect.pages.setting;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.sign.SignVM;
import com.ralbevex.module.base.utils.SpUtils;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the settings and account jobs. */
abstract class SettingJob extends AppJob {

    @SuppressWarnings("unchecked")
    static <T> T vm(Activity a) {
        try {
            Object b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
            return (T) b.getClass().getMethod("getViewModel").invoke(b);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in again through the password form, so the app holds the server's current user record. */
    void relogin(String phone) {
        SignVM vm = vm(start(LoginActivity.class));
        vm.accountName.set(phone);
        vm.password.set("pw123456");
        vm.agreedToTerms.set(true);
        SpUtils.getDefault().putString("sp_token", "");
        vm.submitPasswordLoginCommand.execute();
        until(() -> !sp("sp_token").isEmpty());
        nextStarted();
    }

    static String sp(String key) {
        return SpUtils.getDefault().getString(key);
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The root of the window shown last (a popup). */
    static View window() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** Clicks the row holding that label (the label itself or the nearest clickable parent). */
    static void row(View root, String label) {
        View v = text(root, label);
        if (v == null) throw new AssertionError("no visible \"" + label + "\"");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The next started activity as a decoded intent URI (component, action, data and extras). */
    String started() {
        android.content.Intent i = nextStarted();
        return i == null ? null : Uri.decode(i.toUri(0));
    }

    /** The first view of that type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
