// Part of the Facebook Audience Network stand-in (an ad service not had here): a non-empty placement
// id fills, a blank one gets NO_FILL; callbacks on the main looper.
// The ad's texts come from its placement; a tap on the registered view is a click.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends PlacementAd<AdListener> {
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdTitle() {
        return "Sponsored: " + placementId;
    }

    public String getAdBody() {
        return "An app picked for players of " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /**
     * Sets only a click listener on this view, replacing any it had. The SDK also tracks
     * impressions and child views.
     */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
