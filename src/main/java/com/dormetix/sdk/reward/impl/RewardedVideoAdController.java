/*
 * Wraps the RewardedVideoAd instance from MobileAds behind HolaRewardedVideoAd. The mIsLoading,
 * mIsLoaded and mAdReload flags are shared with RewardedVideoAdListenerImpl, which flips them on
 * load, failure and close. loadAd() starts work only when neither load flag is set and defers it
 * to a LoadAdTask on RewardManager.handler, while loadAd(String) issues the actual request for a
 * given unit id. show() posts a ShowAdTask on the same handler, so it runs after any load task
 * queued before it. The context is held weakly, so ctx.get() may return null once the context is
 * collected.
 */
package com.dormetix.sdk.reward.impl;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dormetix.mobvista.mediation.MobVistaAdapter;
import com.dormetix.sdk.reward.BuildConfig;
import com.dormetix.sdk.reward.HolaRewardedVideoAd;
import com.dormetix.sdk.reward.HolaRewardedVideoAdListener;

import java.lang.ref.WeakReference;

public class RewardedVideoAdController implements HolaRewardedVideoAd {

    /**
     * Set when the video starts and reset on close. A value of 0 means no start was recorded, so
     * the close event reports a time of 0.
     */
    long videoStartTime = 0;

    String adUnitId;
    boolean mIsLoading, mIsLoaded, mAdReload;
    WeakReference<Context> ctx;
    RewardedVideoAd rewardedVideoAd;
    /**
     * Sent as __gamekey with reward reports, and stays "0" until setGamekey is called.
     */
    String gamekey = "0";
    RewardedVideoAdListener rewardedVideoAdListener;
    HolaRewardedVideoAdListener holaRewardedVideoAdListener;

    public RewardedVideoAdController(Context context) {
        rewardedVideoAdListener = new RewardedVideoAdListenerImpl(this);
        this.ctx = new WeakReference<Context>(context);
        RewardUtils.debug("HoRewardedVideoAd:construct");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
    }

    public boolean isLoaded() {
        // Checking has a side effect: an ad that is neither loaded nor loading starts loading, but
        // this call still returns false.
        if (!mIsLoading && !mIsLoaded) {
            loadAd();
        }
        RewardUtils.debug("isLoaded: " + mIsLoaded);
        return mIsLoaded;
    }

    public void loadAd() {
        RewardUtils.warn("loadAd");
        if (!mIsLoading && !mIsLoaded) {
            mIsLoading = true;
            // The loading flag is set before the task is posted, so repeated calls before the task
            // runs queue only one task.
            mIsLoaded = false;
            RewardManager.handler.post(new LoadAdTask(this));
        }
    }

    public void loadAd(String adUnitId) {
        RewardStats.getInstance().event("_RDA_LOAD")
                .send(ctx.get());
        this.adUnitId = adUnitId;
        RewardUtils.debug("loadAd adUnitId=" + adUnitId);
        try {
            Bundle extras = new Bundle();
            extras.putBoolean("_noRefresh", true);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = builder.build();
            if (rewardedVideoAd != null) {
                rewardedVideoAd.loadAd(adUnitId, adRequest);
            } else {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ctx
                        .get());
                rewardedVideoAd
                        .setRewardedVideoAdListener(rewardedVideoAdListener);
                rewardedVideoAd.loadAd(adUnitId, adRequest);
            }
        } catch (Exception e){
            // Exceptions are logged and not rethrown, and the load flags are left as they were.
            DebugLog.warn("Reward Ad crash when load",new Throwable(e));
        }
    }

    public void loadAdUnitId() {
        RewardUtils.debug("loadAd");
        String url = RewardUtils
                .appendDeviceInfoToUrl(BuildConfig.API_BASE_URL
                        + "/ad_unit_id");
        // The unit-id request runs on its own thread, with a URL that already carries the device
        // fields.
        Thread fetchAdUnitIdThread = new Thread(
                new LoadAdUnitIdTask(this, url));
        fetchAdUnitIdThread.start();
    }

    public void openLog() {
        RewardUtils.setDebug(true);
        DebugLog.setDebug(true);
    }

    public void setGamekey(String gamekey) {
        this.gamekey = gamekey;
    }

    public void setManifestPackageName(String manifestPackageName) {
        MobVistaAdapter.setMobvistaPackageName(manifestPackageName);
    }

    public void setRewardedVideoAdListener(
            HolaRewardedVideoAdListener holaRewardedVideoAdListener) {
        RewardUtils.debug("setRewardedVideoAdListener "
                + holaRewardedVideoAdListener);
        // This re-registers the internal listener, not the caller's. The caller's listener is only
        // stored here and is invoked by RewardedVideoAdListenerImpl.
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
        this.holaRewardedVideoAdListener = holaRewardedVideoAdListener;
    }

    public void show() {
        RewardStats.getInstance().event("_RDA_SHOW")
                .send(ctx.get());
        RewardUtils.debug("show");
        // A load is triggered if needed but not awaited. ShowAdTask is queued right behind any
        // LoadAdTask just posted.
        if (!mIsLoading && !mIsLoaded) {
            loadAd();
        }
        RewardManager.handler.post(new ShowAdTask(this));
    }

}
