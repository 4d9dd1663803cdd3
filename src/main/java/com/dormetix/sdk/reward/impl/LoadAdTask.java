/*
 * Runs a load on the controller. It reads controller.adUnitId when it runs, not when it is built,
 * so an id fetched in between is used.
 */
package com.dormetix.sdk.reward.impl;

/**
 * Loads the ad once its ad unit id is known, and fetches the id first when it is not.
 */
class LoadAdTask implements Runnable {
    final RewardedVideoAdController controller;

    LoadAdTask(RewardedVideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Null means no id has been fetched yet; this branch does not call loadAd itself.
        if (controller.adUnitId == null) {
            controller.loadAdUnitId();
        } else {
            controller.loadAd(controller.adUnitId);
        }
    }
}
