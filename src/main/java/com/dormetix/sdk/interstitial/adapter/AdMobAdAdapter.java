/*
 * Wraps Google's InterstitialAd and maps its callbacks onto BaseAdAdapter's reporting methods.
 * Load, loaded check and show pass straight through. Only the first ad unit id is used, so the
 * array needs at least one entry or the constructor throws ArrayIndexOutOfBoundsException.
 */
package com.dormetix.sdk.interstitial.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The admob platform: Google's interstitial for the first ad unit id.
 */
public class AdMobAdAdapter extends BaseAdAdapter {
    private final InterstitialAd interstitialAd;

    public AdMobAdAdapter(Context context, String[] adUnitIds) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitIds[0]);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The platform gives only an integer, so the message is built from it; code 3
                // gives "AdMob failed to load, error 3".
                error(errorCode, "AdMob failed to load, error " + errorCode);
            }

            @Override
            public void onAdOpened() {
                displayed();
            }

            @Override
            public void onAdClosed() {
                dismissed();
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the application is what reaches the listener as a click.
                clicked();
            }
        });
    }

    @Override
    public void load() {
        // Each load sends a fresh request built with no options set.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    @Override
    public void show() {
        interstitialAd.show();
    }
}
