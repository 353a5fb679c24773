package com.ralbevex.module.base.utils;

/**
 * Debug logging, through LogUtils (only when the app is debuggable).
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void logDebug(String message) {
        LogUtils.logDebug(message);
    }

    public static void logDebugWithTag(String tag, String message) {
        LogUtils.logDebugWithTag(tag, message);
    }
}
