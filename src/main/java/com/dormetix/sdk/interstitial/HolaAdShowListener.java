package com.dormetix.sdk.interstitial;

/**
 * Kept by HolaInterstitialAd.setShowListener; the SDK reports nothing to it.
 */
public interface HolaAdShowListener {
}
