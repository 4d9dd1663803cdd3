/*
 * Holds one listener and forwards platform events to it, each passing this adapter as the ad.
 * Every report checks for null, so events arriving before setListener or after destroy are
 * dropped. displayed and dismissed are public because FbNativeInterstitialActivity calls them from
 * another package; the other reports are package-private.
 */
package com.dormetix.sdk.interstitial.adapter;

import com.dormetix.sdk.interstitial.HolaAdError;
import com.dormetix.sdk.interstitial.HolaInterstitialAdListener;
import com.dormetix.sdk.interstitial.internal.AdAdapter;

/**
 * Reports a platform's events to the adapter's listener; a destroyed adapter reports nothing.
 */
public abstract class BaseAdAdapter implements AdAdapter {
    private HolaInterstitialAdListener listener;

    @Override
    public void setListener(HolaInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    void loaded() {
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public void displayed() {
        if (listener != null) {
            listener.onDisplayed(this);
        }
    }

    void clicked() {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    public void dismissed() {
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    /**
     * Wraps the platform's code and message in a new HolaAdError on each call.
     */
    void error(int code, String message) {
        if (listener != null) {
            listener.onError(this, new HolaAdError(code, message));
        }
    }
}
