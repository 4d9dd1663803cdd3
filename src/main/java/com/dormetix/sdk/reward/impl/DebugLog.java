/*
 * Tagged logger for the reward code. info and warn always log, while debug logs only in debug
 * mode. Debug mode is set by setDebug, or enabled once per process by isDebug when a "hola_debug"
 * file exists in external storage. A null message falls back to the throwable's message, and both
 * null logs nothing.
 */
package com.dormetix.sdk.reward.impl;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DebugLog {

    private static boolean debugMode = false;

    private static boolean debugFileChecked = false;

    public static void debug(String message) {
        debug(message, null);
    }

    public static void debug(String message, Throwable throwable) {
        if (isDebug()) {
            if (message != null || throwable != null) {
                Log.d("AD_REWARD_1.2.0", message != null ? message : throwable.getMessage(), throwable);
            }
        }
    }

    public static void setDebug(boolean debug) {
        DebugLog.debugMode = debug;
    }

    public static boolean isDebug() {
        if (!debugFileChecked) {
            try {
                // This is the same file name and directory that L checks, so one file enables
                // debug output in both loggers.
                File file = new File(Environment.getExternalStorageDirectory(), "hola_debug");
                if (file.exists()) {
                    debugMode = true;
                    info("use debug mode by debug file " + file.getAbsolutePath());
                }
            } catch (Throwable t) {
                // ignore
            }
            // Set even after a failure, so the file is checked at most once. An earlier
            // setDebug(false) can be overridden by this check.
            debugFileChecked = true;
        }
        return debugMode;
    }

    public static void info(String message) {
        info(message, null);
    }

    public static void info(String message, Throwable throwable) {
        if (message != null || throwable != null) {
            Log.i("AD_REWARD_1.2.0", message != null ? message : throwable.getMessage(), throwable);
        }
    }

    public static void warn(String message, Throwable throwable) {
        if (message != null || throwable != null) {
            Log.w("AD_REWARD_1.2.0", message != null ? message : throwable.getMessage(), throwable);
        }
    }
}
