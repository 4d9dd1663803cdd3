/*
 * Static strings set from Lua, plus one entry point that starts loading both the interstitial and
 * the rewarded video ad.
 */
package com.valvinor.texas;

import android.app.Activity;

import com.dormetix.sdk.interstitial.HolaInterstitialAd;
import com.dormetix.sdk.reward.HolaMobileAds;

import org.cocos2dx.lua.AppActivity;

/**
 * Values that Lua sets for the reports, and the ad loads that start once the player is in the hall.
 */
public class SdkInterfaceImpl {

    public static String poketeid;
    public static String pay_sku;
    public static String Ol_dataSignature;

    /**
     * Relies on AppActivity.onCreate having set AppActivity.context, which is also why the cast to
     * Activity holds.
     */
    public static void valvinor_loadInterstitialRewardedVideoAd() {
        HolaInterstitialAd.getHolaInterstitialAd(AppActivity.context).load();
        HolaMobileAds.getRewardedVideoAdInstance((Activity) AppActivity.context).loadAd();
    }
}
