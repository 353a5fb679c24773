/*
 * Wraps the Logger library behind one static switch. initLogger sets the switch from the app's
 * debuggable flag and, only when it is on, registers a pretty-print Android adapter under the
 * given tag. Each logging method checks the switch first and does nothing while it is off.
 */
package com.ralbevex.module.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {
    /**
     * Public and non-final, so it stays false until initLogger runs or some code assigns it.
     */
    public static boolean DEBUG_ENABLED;

    public static void logDebug(String message) {
        if (!DEBUG_ENABLED) return;
        Logger.d(message);
    }

    public static void logDebugWithTag(String tag, String message) {
        if (!DEBUG_ENABLED) return;
        Logger.t(tag).d(message);
    }

    public static void logError(String message) {
        if (!DEBUG_ENABLED) return;
        Logger.e(message);
    }

    public static void logErrorWithTag(String tag, String message) {
        if (!DEBUG_ENABLED) return;
        Logger.t(tag).e(message);
    }

    public static void logWarn(String msg) {
        if (!DEBUG_ENABLED) return;
        Logger.w(msg);
    }

    public static void logInfoWithTag(String tag, String message) {
        if (!DEBUG_ENABLED) return;
        Logger.t(tag).i(message);
    }

    public static void initLogger(Context context, String tag) {
        // The flag must be set before setupLogger, which reads it to decide whether to add an
        // adapter at all.
        DEBUG_ENABLED = isDebuggable(context);
        setupLogger(tag);
    }

    private static void setupLogger(String tag) {
        if (DEBUG_ENABLED) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(1)
                    .methodOffset(1)
                    .tag(tag)
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appInfo = context.getApplicationInfo();

            // Tests the FLAG_DEBUGGABLE bit of the application flags; an exception leaves the
            // result false.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return debuggable;
    }

    public static void clearLogAdapters() {
        Logger.clearLogAdapters();
    }

    public static void logVerboseWithTag(String tag, String message) {
        if (!DEBUG_ENABLED) return;
        Logger.t(tag).v(message);
    }

    public static void logJson(String string) {
        if (!DEBUG_ENABLED) return;
        Logger.json(string);
    }

    public static void logWarnWithTag(String tag, String msg) {
        if (!DEBUG_ENABLED) return;
        Logger.t(tag).w(msg);
    }
}
