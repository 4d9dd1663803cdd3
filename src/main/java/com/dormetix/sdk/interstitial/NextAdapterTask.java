/*
 * Runs on the UI thread when nextAdapter moves to another platform. It destroys the current
 * adapter, builds one for the entry at platformIndex, and starts it loading.
 */
package com.dormetix.sdk.interstitial;

import com.dormetix.sdk.interstitial.internal.L;

class NextAdapterTask implements Runnable {
    final HolaInterstitialAd owner;

    NextAdapterTask(HolaInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        L.d("nextAdapter: platformIndex=" + owner.platformIndex);

        if (owner.adapter != null) {
            owner.adapter.destroy();
            owner.adapter = null;
        }

        // platformIndex was already checked against the list length by nextAdapter before this
        // task was posted.
        owner.platformInfo = owner.platformInfos[owner.platformIndex];
        owner.initAdapter(owner.platformInfo);

        if (owner.adapter != null) {
            owner.isLoading = true;
            owner.loadSuccess = false;
            owner.adapter.load();
        }
    }
}
