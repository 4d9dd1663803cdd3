/*
 * Keeps the SDK's context in a static field. setContext also initialises DeviceInfo, which starts
 * the advertising id fetch on a new thread.
 */
package com.dormetix.sdk.interstitial.internal;

import android.content.Context;

import com.dormetix.sdk.reward.impl.DeviceInfo;

/**
 * The context that the SDK works with; DeviceInfo reads the device through it.
 */
public class Sdk {
    private static Context context;

    public static void setContext(Context context) {
        Sdk.context = context;
        // Every call re-initialises DeviceInfo and starts another id fetch.
        DeviceInfo.init(context);
    }

    public static Context getContext() {
        return context;
    }
}
