// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
// No application id is configured for the stand-in, so getApplicationId gives null.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean initialized;

    /**
     * Sets a flag only; the SDK loads settings too.
     */
    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getApplicationId() {
        return null;
    }
}
