/*
 * Interface every platform adapter implements: load and destroy from HolaAd, plus a loaded check,
 * show, and the listener that receives its events.
 */
package com.dormetix.sdk.interstitial.internal;

import com.dormetix.sdk.interstitial.HolaAd;
import com.dormetix.sdk.interstitial.HolaInterstitialAdListener;

/**
 * One ad platform's interstitial; it reports its events to the listener it is given.
 */
public interface AdAdapter extends HolaAd {
    boolean isLoaded();

    void show();

    void setListener(HolaInterstitialAdListener listener);
}
