/*
 * Adapts a DeliveryAd to the interstitial adapter interface, using the first ad unit id as the
 * delivery placement. The delivery ad's listener turns each event, including its AdError's code
 * and message, into BaseAdAdapter's reports. load, isLoaded and show delegate to the delivery ad.
 */
package com.dormetix.sdk.interstitial.adapter;

import android.content.Context;

import com.dormetix.sdk.deliveryad.Ad;
import com.dormetix.sdk.deliveryad.AdError;
import com.dormetix.sdk.deliveryad.AdListener;
import com.dormetix.sdk.deliveryad.DeliveryAd;

/**
 * The dormetix platform: the maker's delivery ad for the first ad unit id as its placement.
 */
public class DeliveryAdAdapter extends BaseAdAdapter {
    private final DeliveryAd deliveryAd;

    public DeliveryAdAdapter(Context context, String[] adUnitIds) {
        deliveryAd = new DeliveryAd(context, adUnitIds[0]);
        deliveryAd.setListener(new AdListener() {
            @Override
            public void onLoaded(Ad ad) {
                loaded();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // NO_FILL reaches the listener as code 1001 with message "No fill".
                error(error.code, error.message);
            }

            @Override
            public void onDisplayed(Ad ad) {
                displayed();
            }

            @Override
            public void onClicked(Ad ad) {
                clicked();
            }

            @Override
            public void onDismissed(Ad ad) {
                dismissed();
            }
        });
    }

    @Override
    public void load() {
        deliveryAd.load();
    }

    @Override
    public boolean isLoaded() {
        return deliveryAd.isLoaded();
    }

    @Override
    public void show() {
        // The boolean from DeliveryAd.show is discarded; only onDisplayed tells whether anything
        // appeared.
        deliveryAd.show();
    }
}
