/*
 * Shows a short toast from any thread. The toast uses the application context when one is
 * available. Off the main thread, the toast is posted to a handler tied to the main looper,
 * because a toast has to be made on a looper thread.
 */
package com.ralbevex.module.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, from any thread.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(String message) {
        // Takes its context from AppUtils2.getContext(). If that returns null, the two-argument
        // overload shows nothing.
        show(AppUtils2.getContext(), message);
    }

    /**
     * Nothing is shown for an empty message.
     */
    public static void show(Context context, String message) {
        if (context == null || StringUtils.isEmpty(message)) return;
        // The application context is used in place of the given one, so the toast and any posted
        // lambda hold no reference to an activity. The given context is the fallback when
        // getApplicationContext() returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the main thread the toast is shown at once. Any other thread goes through MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }
}
