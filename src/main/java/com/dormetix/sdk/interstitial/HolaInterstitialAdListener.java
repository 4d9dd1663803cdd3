/*
 * Callbacks for an interstitial's load, display, dismissal, click and error. BaseAdAdapter
 * forwards each platform event to one of these.
 */
package com.dormetix.sdk.interstitial;

/**
 * The events of an interstitial ad, for the app and for each platform adapter.
 */
public abstract class HolaInterstitialAdListener {
    public abstract void onLoaded(HolaAd ad);

    public abstract void onDisplayed(HolaAd ad);

    public abstract void onDismissed(HolaAd ad);

    public abstract void onClicked(HolaAd ad);

    public abstract void onError(HolaAd ad, HolaAdError error);
}
