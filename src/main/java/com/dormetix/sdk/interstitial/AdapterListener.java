/*
 * Receives callbacks from the currently active AdAdapter and applies them to the owning
 * HolaInterstitialAd. It updates the owner's isLoading and loadSuccess flags, forwards each event
 * to the owner's public listener, and records a Tracking event keyed by the comma-joined ad unit
 * ids of the current platform. Load errors first go to the next platform, and the public listener
 * hears about an error only when no platforms are left.
 */
package com.dormetix.sdk.interstitial;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dormetix.sdk.interstitial.internal.Helper;
import com.dormetix.sdk.interstitial.internal.L;
import com.dormetix.sdk.interstitial.internal.Sdk;
import com.dormetix.sdk.interstitial.internal.Tracking;

class AdapterListener extends HolaInterstitialAdListener {
    final HolaInterstitialAd owner;

    AdapterListener(HolaInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDisplayed(HolaAd ad) {
        L.i("adapter onDisplayed: ");
        owner.isLoading = false;
        // After an ad is displayed it counts as used up, so isLoaded reports false until a new
        // load succeeds.
        owner.loadSuccess = false;

        if (owner.listener != null) {
            owner.listener.onDisplayed(owner);
        }

        Tracking.build().setKey("_IL_IMP").setData("KEY", TextUtils.join(",", owner.platformInfo.adUnitIds))
                .save(Sdk.getContext());
    }

    @Override
    public void onDismissed(HolaAd interstitialAd) {
        L.i("adapter onDismissed: ");
        owner.isLoading = false;
        owner.loadSuccess = false;

        if (owner.listener != null) {
            owner.listener.onDismissed(owner);
        }

        // The shown adapter is destroyed and a new load starts right away, so another ad can be
        // ready for the next show.
        owner.adapter.destroy();
        owner.load();

        Tracking.build().setKey("_IL_CLOSE").setData("KEY", TextUtils.join(",", owner.platformInfo.adUnitIds))
                .save(Sdk.getContext());

        Context ctx = Sdk.getContext();
        if (owner.tipOnClose && ctx != null) {
            // The close tip appears at most once per calendar day. The stored close time is
            // updated only when the dialog is actually shown.
            if (!DateUtils.isToday(Helper.getAdLastCloseTime(ctx))) {
                new AlertDialog.Builder(ctx)
                        .setMessage(ctx.getString(owner.getResId(ctx, "string", "ad_close_tip")))
                        .setPositiveButton(android.R.string.ok, new CloseTipClickListener(this)).show();

                Helper.setAdLastCloseTime(ctx, System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onClicked(HolaAd ad) {
        L.i("adapter onClicked: ");
        if (owner.listener != null) {
            owner.listener.onClicked(owner);
        }

        Tracking.build().setKey("_IL_CLK").setData("KEY", TextUtils.join(",", owner.platformInfo.adUnitIds))
                .save(Sdk.getContext());
    }

    @Override
    public void onLoaded(HolaAd ad) {
        L.i("adapter onLoaded: ");
        owner.isLoading = false;
        owner.loadSuccess = true;

        if (owner.listener != null) {
            owner.listener.onLoaded(owner);
        }

        Tracking.build().setKey("_IL_LOAD").setData("KEY", TextUtils.join(",", owner.platformInfo.adUnitIds))
                .save(Sdk.getContext());
    }

    @Override
    public void onError(HolaAd ad, HolaAdError error) {
        L.i("adapter onError: ");
        owner.isLoading = false;
        owner.loadSuccess = false;

        Tracking.build().setKey("_IL_ERR")
                .setData("KEY", TextUtils.join(",", owner.platformInfo.adUnitIds))
                .setData("CODE", error.getCode() + "")
                .setData("MSG", error.getMessage())
                .save(Sdk.getContext());

        // nextAdapter returns true when it has queued another platform to try. In that case the
        // error is only logged, and the listener is not told.
        if (owner.nextAdapter()) {
            L.w("onError to nextAdapter: code=" + error.getCode() + ", msg=" + error.getMessage());
        } else if (owner.listener != null) {
            owner.listener.onError(owner, error);
        }
    }
}
