/*
 * Public static entry point that forwards error-reason lookups and rewarded-ad instance creation
 * to RewardManager, and switches on debug logging through RewardUtils.
 */
package com.dormetix.sdk.reward;

import android.app.Activity;

import com.dormetix.sdk.reward.impl.RewardManager;
import com.dormetix.sdk.reward.impl.RewardUtils;

public final class HolaMobileAds {

    public static String getErrorReason(int error) {
        return RewardManager.getErrorReason(error);
    }

    public static HolaRewardedVideoAd getRewardedVideoAdInstance(Activity activity) {
        return RewardManager.getRewardedVideoAdInstance(activity);
    }

    public static void openDebug() {
        RewardUtils.setDebug(true);
    }
}
