/*
 * Shows the controller's ad when it runs; if the ad is not loaded yet it does nothing, so an early
 * run drops the show.
 */
package com.dormetix.sdk.reward.impl;

/**
 * Shows Google's ad when it is loaded.
 */
class ShowAdTask implements Runnable {
    final RewardedVideoAdController controller;

    ShowAdTask(RewardedVideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.rewardedVideoAd.isLoaded()) {
            controller.rewardedVideoAd.show();
        }
    }
}
