// Part of the Facebook Audience Network stand-in (an ad service not had here): a non-empty placement
// id fills, a blank one gets NO_FILL; callbacks on the main looper.
// The placement's ad fills and shows for as long as it is not destroyed.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class PlacementAd<LISTENER extends AdListener> implements Ad {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final String placementId;
    LISTENER listener;
    boolean loaded;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(LISTENER listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placementId);
                if (loaded) {
                    listener.onAdLoaded(PlacementAd.this);
                } else {
                    listener.onError(PlacementAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** Runs the event on the main looper unless the ad was destroyed by then. */
    void post(final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    event.run();
                }
            }
        });
    }
}
