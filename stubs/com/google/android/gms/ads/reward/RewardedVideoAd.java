// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
// A non-empty ad unit id fills, a blank one fails with ERROR_CODE_INVALID_REQUEST. A shown video is
// opened, started, rewarded with the reward set for its ad unit (10 coins when none is) and closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public class RewardedVideoAd {
    private static final Map<String, RewardItem> rewards = new HashMap<String, RewardItem>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    /** The reward that the ad network's console sets for an ad unit. */
    public static void setReward(String adUnitId, String type, int amount) {
        // The Mobile Ads SDK has no such setter; there the reward comes from the ad unit's own
        // setup.
        rewards.put(adUnitId, reward(type, amount));
    }

    private static RewardItem reward(final String type, final int amount) {
        return new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        };
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest adRequest) {
        this.adUnitId = adUnitId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId);
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        final RewardItem reward = rewards.containsKey(adUnitId) ? rewards.get(adUnitId) : reward("coins", 10);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(reward);
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
