/*
 * Fetches the ad unit id on a worker thread and posts the result to RewardManager.handler, so
 * controller.loadAd and the failure callback always run on the handler's thread. The request is a
 * plain GET of the given url, and the answer must be a JSON object with an ad_unit_id string.
 */
package com.dormetix.sdk.reward.impl;

import com.dormetix.sdk.interstitial.internal.Tool;

import org.json.JSONObject;

/**
 * Runs on its own thread: fetches the ad unit id from the backend and loads it on the handler. A
 * backend that can't be reached or names no id fails the load with 5003.
 */
class LoadAdUnitIdTask implements Runnable {
    final RewardedVideoAdController controller;
    final String url;

    LoadAdUnitIdTask(RewardedVideoAdController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // Final so the posted runnable can capture it.
            final String adUnitId = new JSONObject(Tool.request(url, null)).getString("ad_unit_id");
            RewardManager.handler.post(new Runnable() {
                @Override
                public void run() {
                    controller.loadAd(adUnitId);
                }
            });
        } catch (Throwable t) {
            // Catching Throwable brings HTTP failures, timeouts and JSON errors alike to this
            // path.
            RewardUtils.debug("load ad unit id failed", t);
            RewardManager.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reported through controller.rewardedVideoAdListener, not through the app's
                    // listener directly.
                    controller.rewardedVideoAdListener.onRewardedVideoAdFailedToLoad(5003);
                }
            });
        }
    }
}
