/*
 * Wraps Audience Network's InterstitialAd for the first placement id and maps its five callbacks
 * onto BaseAdAdapter's reports. Unlike the AdMob adapter, it also releases the platform ad on
 * destroy.
 */
package com.dormetix.sdk.interstitial.adapter;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The facebook platform: Audience Network's interstitial for the first placement id.
 */
public class FacebookAdAdapter extends BaseAdAdapter {
    private final InterstitialAd interstitialAd;

    public FacebookAdAdapter(Context context, String[] adUnitIds) {
        interstitialAd = new InterstitialAd(context, adUnitIds[0]);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                displayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                dismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Audience Network's own code and message pass through unchanged.
                error(adError.getErrorCode(), adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                clicked();
            }
        });
    }

    @Override
    public void load() {
        interstitialAd.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd.isAdLoaded();
    }

    @Override
    public void show() {
        interstitialAd.show();
    }

    @Override
    public void destroy() {
        // The listener is cleared first, so any callback raised while the platform ad is destroyed
        // is dropped.
        super.destroy();
        interstitialAd.destroy();
    }
}
