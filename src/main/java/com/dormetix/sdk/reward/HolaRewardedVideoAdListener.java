/*
 * Callbacks for a rewarded video's lifecycle. The tasks shown raise failure code 5003 when the ad
 * unit id can't be fetched and 5001 when a reward is refused or its request fails.
 */
package com.dormetix.sdk.reward;

/**
 * What the app hears of its rewarded video. onRewarded comes only after the backend has accepted
 * the reward; HolaMobileAds.getErrorReason explains the error codes.
 */
public interface HolaRewardedVideoAdListener {
    void onRewarded(HolaRewardItem rewardItem);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();
}
