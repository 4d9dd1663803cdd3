/*
 * Loads an Audience Network native ad and, on show, opens FbNativeInterstitialActivity to display
 * it full screen. A native ad has no screen of its own, so display and dismissal come from that
 * activity calling displayed and dismissed. Load, error and click come from the native ad's
 * listener. The constructor's context is kept for starting that activity.
 */
package com.dormetix.sdk.interstitial.adapter;

import android.content.Context;

import com.dormetix.sdk.fb_native_to_interstitial.FbNativeInterstitialActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * The facebook_native_to_interstitial platform: an Audience Network native ad for the first
 * placement id, shown on a full screen of its own.
 */
public class FbNativeInterstitialAdAdapter extends BaseAdAdapter {
    private final Context context;
    private final NativeAd nativeAd;

    public FbNativeInterstitialAdAdapter(Context context, String[] adUnitIds) {
        this.context = context;
        nativeAd = new NativeAd(context, adUnitIds[0]);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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

    /**
     * Exposed so the activity can read the ad's texts and register its button.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void load() {
        nativeAd.loadAd();
    }

    @Override
    public boolean isLoaded() {
        return nativeAd.isAdLoaded();
    }

    @Override
    public void show() {
        // Before the ad has loaded, show does nothing and reports nothing.
        if (isLoaded()) {
            FbNativeInterstitialActivity.start(context, this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Listener cleared before the native ad is destroyed, as in the other adapters.
        nativeAd.destroy();
    }
}
