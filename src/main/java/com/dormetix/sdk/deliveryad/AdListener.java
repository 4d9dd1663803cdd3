/*
 * Callbacks a DeliveryAd reports through; the delivery screen calls the display, click and dismiss
 * ones.
 */
package com.dormetix.sdk.deliveryad;

/**
 * The events of a delivery ad: its load, and what happens on its screen.
 */
public interface AdListener {
    void onLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onDisplayed(Ad ad);

    void onClicked(Ad ad);

    void onDismissed(Ad ad);
}
