/*
 * Logging wrapper over android.util.Log under one fixed tag. e, i and w always log, while d logs
 * only when isDebug returns true. Debug mode is turned on either through setDebug or, once per
 * process, by the presence of a "hola_debug" file in external storage, which isDebug checks lazily
 * on its first call and then caches. Each level has overloads for a message, a throwable or both.
 * A null message falls back to the throwable's message, and a call with both null logs nothing.
 */
package com.dormetix.sdk.interstitial.internal;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class L {
    public static final String LOG_TAG = "AD_IN_1.2.5";

    private static boolean debug = false;
    private static boolean debugFileChecked = false;

    public static void d(String message) {
        d(message, null);
    }

    public static void d(String message, Throwable throwable) {
        if (isDebug()) {
            if (message != null || throwable != null) {
                Log.d(LOG_TAG, message != null ? message : throwable.getMessage(), throwable);
            }
        }
    }

    public static void d(Throwable throwable) {
        d(null, throwable);
    }

    public static void e(String message) {
        e(message, null);
    }

    public static void e(String message, Throwable throwable) {
        if (message != null || throwable != null) {
            Log.e(LOG_TAG, message != null ? message : throwable.getMessage(), throwable);
        }
    }

    public static void e(Throwable throwable) {
        e(null, throwable);
    }

    public static void i(String message) {
        i(message, null);
    }

    public static void i(String message, Throwable throwable) {
        if (message != null || throwable != null) {
            Log.i(LOG_TAG, message != null ? message : throwable.getMessage(), throwable);
        }
    }

    public static void i(Throwable throwable) {
        i(null, throwable);
    }

    public static boolean isDebug() {
        // The file check runs only once, so creating or deleting the file later has no effect
        // until the process restarts.
        if (!debugFileChecked) {
            try {
                File file = new File(
                        Environment.getExternalStorageDirectory(), "hola_debug");
                if (file.exists()) {
                    debug = true;
                    // This goes through i, which never consults isDebug, so the check cannot
                    // recurse into this method.
                    i("use debug mode by debug file " + file.getAbsolutePath());
                }
            } catch (Throwable ignore) {
                // ignore
            }
            // This flag is set even if the lookup threw, so a failed check is never retried.
            debugFileChecked = true;
        }
        return debug;
    }

    public static void setDebug(boolean debug) {
        // A setDebug(false) made before the first isDebug call can still be overridden, because
        // the file check that follows may set debug to true.
        L.debug = debug;
    }

    public static void w(String message) {
        w(message, null);
    }

    public static void w(String message, Throwable throwable) {
        if (message != null || throwable != null) {
            Log.w(LOG_TAG, message != null ? message : throwable.getMessage(), throwable);
        }
    }

    public static void w(Throwable throwable) {
        w(null, throwable);
    }
}
