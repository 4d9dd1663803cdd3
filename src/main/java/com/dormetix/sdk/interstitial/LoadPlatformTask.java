/*
 * Runs on the UI thread after loadAd. It picks a random platform from the owner's list, builds its
 * adapter through initAdapter, and starts the adapter loading. If platform selection fails, the
 * listener receives error 2001.
 */
package com.dormetix.sdk.interstitial;

import com.dormetix.sdk.interstitial.internal.L;
import com.dormetix.sdk.interstitial.internal.Tool;

class LoadPlatformTask implements Runnable {
    final HolaInterstitialAd owner;

    LoadPlatformTask(HolaInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.platformInfo = Tool.getRandPlatInfo(owner.platformInfos);
        } catch (Throwable e) {
            L.e("load ad failed", e);
            owner.isLoading = false;
            owner.loadSuccess = false;

            if (owner.listener != null) {
                owner.listener.onError(owner, new HolaAdError(2001, "Get platform info failed(A)"));
            }
        }

        owner.initAdapter(owner.platformInfo);

        // The owner is marked as loading again just before the adapter starts. Callbacks from this
        // adapter later set the flags through AdapterListener.
        if (owner.adapter != null) {
            owner.isLoading = true;
            owner.loadSuccess = false;
            owner.adapter.load();
        }
    }
}
