// Part of the Facebook Audience Network stand-in (an ad service not had here): a non-empty placement
// id fills, a blank one gets NO_FILL; callbacks on the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
