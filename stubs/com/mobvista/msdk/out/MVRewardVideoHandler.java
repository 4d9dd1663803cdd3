// Part of the MobVista SDK stand-in (an ad service not had here): no real videos, callbacks on the main looper.
// A unit loads when the SDK was initialised and its id is non-empty. show(rewardId) plays the
// video and closes it as fully viewed, with the reward set for that reward id (1 coin when none is).
package com.mobvista.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MVRewardVideoHandler {
    private static final Map<String, Object[]> rewards = new HashMap<String, Object[]>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MVRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    /** The reward that the MobVista console sets for a reward id. */
    public static void setReward(String rewardId, String name, float amount) {
        rewards.put(rewardId, new Object[]{name, amount});
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = MobVistaSDKFactory.getMobVistaSDK().getConfiguration() != null && !TextUtils.isEmpty(unitId);
                if (ready) {
                    listener.onVideoLoadSuccess();
                } else {
                    listener.onVideoLoadFail();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        ready = false;
        final Object[] reward = rewards.containsKey(rewardId) ? rewards.get(rewardId) : new Object[]{"coins", 1f};
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClose(true, (String) reward[0], (Float) reward[1]);
            }
        });
    }
}
