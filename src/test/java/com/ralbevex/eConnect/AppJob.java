package com.ralbevex.eConnect;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        if (server == null) {
            server = Server.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        }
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
