/*
 * Keeps one rewarded video ad controller for the whole app, built lazily on the first request, and
 * turns the SDK's numeric error codes into readable reasons. Everything here is static, so callers
 * never construct it.
 */
package com.dormetix.sdk.reward.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dormetix.sdk.reward.HolaRewardedVideoAd;

public class RewardManager {

    /**
     * Every load, show and result of the SDK runs on the main thread through this handler.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set once by getRewardedVideoAdInstance and never cleared here. AppTestBase nulls it by
     * reflection under this exact name, so renaming it breaks the tests.
     */
    private static RewardedVideoAdController controller;

    /**
     * The app has one rewarded video ad; the first call also gives DeviceInfo its context.
     */
    public static synchronized HolaRewardedVideoAd getRewardedVideoAdInstance(Activity activity) {
        if (controller == null) {
            // The method is synchronized, so only the first call builds the controller. Later
            // activities passed in are ignored and get that first controller back.
            DeviceInfo.init(activity);
            controller = new RewardedVideoAdController(activity);
        }
        return controller;
    }

    /**
     * Codes that are not listed fall to the default, so 4 gives "Unknown error 4" rather than an
     * exception.
     */
    public static String getErrorReason(int error) {
        switch (error) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network error";
            case 3:
                return "No ad to show";
            case 5000:
                return "The video failed to show";
            case 5001:
                return "The reward was not granted";
            case 5003:
                return "The ad unit id could not be fetched";
            default:
                return "Unknown error " + error;
        }
    }
}
