package com.dormetix.sdk.deliveryad;

/**
 * Kept by HolaBaseAd.setExitGameListener; the delivery ad reports nothing to it.
 */
public interface ExitGameListener {
}
