/*
 * Sends the reward claim on a worker thread and posts the outcome to RewardManager.handler. On
 * that thread an analytics event is sent, then the app is told. A network failure, malformed JSON
 * or a non-zero code all take the same failure path.
 */
package com.dormetix.sdk.reward.impl;

import com.dormetix.sdk.interstitial.internal.Tool;
import com.dormetix.sdk.reward.HolaRewardedVideoAdListener;

import org.json.JSONObject;

/**
 * Runs on its own thread: sends the signed reward body to the backend. The app hears onRewarded
 * only when the backend grants it (code 0); a refusal or a failure ends as 5001.
 */
class OnRewardTask implements Runnable {
    final RewardedVideoAdListenerImpl owner;
    final String url;
    final String body;

    OnRewardTask(RewardedVideoAdListenerImpl owner, String url, String body) {
        this.owner = owner;
        this.url = url;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject answer = new JSONObject(Tool.request(url, body));
            // A non-zero code becomes an exception so that refusal shares the failure path: code 2
            // ends as 5001, with the whole answer in the message.
            if (answer.getInt("code") != 0) {
                throw new IllegalStateException("reward refused: " + answer);
            }
            // type and amount must both be present; a missing one throws and also ends as 5001.
            final RewardItemImpl item = new RewardItemImpl(this, answer.getString("type"), answer.getInt("amount"));
            RewardManager.handler.post(new Runnable() {
                @Override
                public void run() {
                    RewardStats.getInstance().event("_RDA_REWARDOK")
                            .param("TYPE", item.getType())
                            .param("AMOUNT", String.valueOf(item.getAmount()))
                            .send(owner.controller.ctx.get());
                    // Read when the runnable runs on the handler; if the app has no listener set
                    // then, the reward reaches only the analytics event.
                    HolaRewardedVideoAdListener listener = owner.controller.holaRewardedVideoAdListener;
                    if (listener != null) {
                        listener.onRewarded(item);
                    }
                }
            });
        } catch (final Throwable t) {
            RewardUtils.debug("on reward failed", t);
            RewardManager.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The exception's message becomes the ERROR value and may be null for
                    // exceptions built without one.
                    RewardStats.getInstance().event("_RDA_REWARDNOK")
                            .param("ERROR", t.getMessage())
                            .send(owner.controller.ctx.get());
                    // The failure reaches the app through the owner's load-failure callback, not a
                    // separate reward callback.
                    owner.onRewardedVideoAdFailedToLoad(5001);
                }
            });
        }
    }
}
