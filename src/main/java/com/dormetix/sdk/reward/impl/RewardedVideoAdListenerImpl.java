/*
 * Receives the ad callbacks for a RewardedVideoAdController and records each one as a RewardStats
 * event. It keeps the controller's load flags in step and forwards each callback to the caller's
 * listener when one is set. A reward becomes a JSON body plus a URL carrying device fields, a
 * token signed over that body, and the game key, which are handed to an OnRewardTask on a new
 * thread. Closing an ad clears mIsLoaded and starts the next load, and a failed load is retried
 * once before the caller is told.
 */
package com.dormetix.sdk.reward.impl;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dormetix.sdk.reward.BuildConfig;

import org.json.JSONObject;

class RewardedVideoAdListenerImpl implements RewardedVideoAdListener {
    final RewardedVideoAdController controller;

    RewardedVideoAdListenerImpl(RewardedVideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        RewardStats.getInstance().event("_RDA_REWARD")
                .param("TYPE", rewardItem.getType())
                .param("AMOUNT", String.valueOf( rewardItem.getAmount()))
                .send(controller.ctx.get());

        RewardUtils.debug("onRewarded: rewardItem.type=" + rewardItem.getType() + "\n"
                + "rewardItem.amount=" + rewardItem.getAmount());
        String bodyStr;
        try {
            JSONObject body = new JSONObject();

            body.put("type", rewardItem.getType());
            body.put("amount", rewardItem.getAmount());

            bodyStr = body.toString();
        } catch (Throwable t) {
            RewardUtils.debug("onRewarded.failed msg=" + t.getMessage());
            RewardStats.getInstance().event("_RDA_REWARDNOK")
                    .param("ERROR", t.getMessage())
                    .send(controller.ctx.get());
            onRewardedVideoAdFailedToLoad(5001);
            return;
        }

        String url = RewardUtils.appendDeviceInfoToUrl(BuildConfig.API_BASE_URL
                + "/on_reward");
        // The token signs bodyStr, the same string passed to OnRewardTask, so the two must stay
        // identical.
        url = RewardUtils.appendTokenToUrl(bodyStr, url);
        // Appended after the token, so the game key is not part of the signed data. '&' is correct
        // here because appendDeviceInfoToUrl always leaves a query string.
        url = url + "&__gamekey=" + RewardUtils.urlEncode(controller.gamekey);

        Thread onRewardThread = new Thread(new OnRewardTask(this, url,
                bodyStr));
        onRewardThread.start();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        long videoTimeInSec = 0;
        if (controller.videoStartTime > 0) {
            long videoEndTime = System.currentTimeMillis();
            // Converts milliseconds to whole seconds, truncated: 12,900 ms gives 12.
            videoTimeInSec = (long) ((videoEndTime - controller.videoStartTime) * 0.001);
            // Reset so that a second close without a new start reports 0.
            controller.videoStartTime = 0;
        }
        RewardStats.getInstance().event("_RDA_CLOSE")
                .param("TIME", String.valueOf(videoTimeInSec))
                .send(controller.ctx.get());

        RewardUtils.debug("onRewardedVideoAdClosed");
        if (controller.holaRewardedVideoAdListener != null) {
            controller.holaRewardedVideoAdListener.onRewardedVideoAdClosed();
        }

        controller.mIsLoaded = false;
        // mIsLoaded is cleared first because loadAd() does nothing while it is true; this preloads
        // the next ad.
        controller.loadAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

        RewardStats.getInstance().event("_RDA_LOADNOK")
                .param("ID", String.valueOf(errorCode))
                .send(controller.ctx.get());
        // Clearing both flags lets the retry below, or a later loadAd(), start a new load.
        controller.mIsLoading = false;
        controller.mIsLoaded = false;

        RewardUtils.warn("onRewardedVideoAdFailedToLoad errorCode: "
                + errorCode + " mAdReload: " + controller.mAdReload);
        // retry once, except for error codes 5001 and 5003
        if (controller.mAdReload || errorCode == 5001
                || errorCode == 5003) {
            // Cleared so that the next independent load gets its own retry.
            controller.mAdReload = false;
            if (controller.holaRewardedVideoAdListener != null) {
                controller.holaRewardedVideoAdListener
                        .onRewardedVideoAdFailedToLoad(errorCode);
            }
            return;
        }

        // Example: a first failure with code 3 sets mAdReload and reloads; if that reload also
        // fails, the flag is found true, cleared, and the error reported.
        controller.mAdReload = true;
        controller.loadAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the application is recorded as a click event.
        RewardStats.getInstance().event("_RDA_CLICK")
         .send(controller.ctx.get());
        RewardUtils.debug("onRewardedVideoAdLeftApplication");
        if (controller.holaRewardedVideoAdListener != null) {
            controller.holaRewardedVideoAdListener
                    .onRewardedVideoAdLeftApplication();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        RewardStats.getInstance().event("_RDA_LOADOK")
                .send(controller.ctx.get());
        // All three flags are reset here, so a later failure starts with a fresh retry.
        controller.mIsLoaded = true;
        controller.mIsLoading = false;
        RewardUtils.debug("onRewardedVideoAdLoaded");
        controller.mAdReload = false;
        if (controller.holaRewardedVideoAdListener != null) {
            controller.holaRewardedVideoAdListener.onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        RewardStats.getInstance().event("_RDA_SHOWOK")
        .send(controller.ctx.get());

        RewardUtils.debug("onRewardedVideoAdOpened");
        if (controller.holaRewardedVideoAdListener != null) {
            controller.holaRewardedVideoAdListener.onRewardedVideoAdOpened();
        }
    }

    @Override
    public void onRewardedVideoStarted() {
        // This start time feeds the TIME parameter of the close event.
        controller.videoStartTime = System.currentTimeMillis();
        RewardStats.getInstance().event("_RDA_VSTART")
                .send(controller.ctx.get());

        RewardUtils.debug("onRewardedVideoStarted");

        if (controller.holaRewardedVideoAdListener != null) {
            controller.holaRewardedVideoAdListener.onRewardedVideoStarted();
        }
    }
}
