/*
 * Control surface for a rewarded video: load, check, show, set the listener, and set the game key,
 * package name and logging.
 */
package com.dormetix.sdk.reward;

/**
 * The rewarded video ad that HolaMobileAds gives the app.
 */
public interface HolaRewardedVideoAd {
    boolean isLoaded();

    void loadAd();

    void show();

    void setRewardedVideoAdListener(HolaRewardedVideoAdListener listener);

    void setGamekey(String gamekey);

    void setManifestPackageName(String manifestPackageName);

    void openLog();
}
