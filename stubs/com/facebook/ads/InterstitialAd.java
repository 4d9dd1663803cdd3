// Part of the Facebook Audience Network stand-in (an ad service not had here): a non-empty placement
// id fills, a blank one gets NO_FILL; callbacks on the main looper.
// A shown interstitial is displayed and then dismissed at once, as by a user who closes it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    /**
     * The context is ignored; the SDK uses it to open its ad screen.
     */
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
