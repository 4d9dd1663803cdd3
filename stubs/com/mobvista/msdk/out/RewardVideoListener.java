// Part of the MobVista SDK stand-in (an ad service not had here): no real videos, callbacks on the main looper.
package com.mobvista.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess();

    void onVideoLoadFail();

    void onAdShow();

    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);

    void onVideoAdClicked(String unitId);

    void onShowFail(String errorMessage);
}
