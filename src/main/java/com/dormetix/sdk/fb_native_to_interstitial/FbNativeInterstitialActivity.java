/*
 * Full-screen activity that renders a loaded native ad from FbNativeInterstitialAdAdapter as an
 * interstitial. The system creates Activities, so no object can be passed to a constructor; the
 * adapter is handed over through the static showing field that start sets. onCreate copies it into
 * the instance field, so a later start doesn't change this screen. The call-to-action button is
 * registered with the native ad, and finish unregisters it before reporting dismissal to the
 * adapter.
 */
package com.dormetix.sdk.fb_native_to_interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dormetix.sdk.interstitial.adapter.FbNativeInterstitialAdAdapter;
import com.facebook.ads.NativeAd;

import eu.janmuller.android.hola.R;

/**
 * Shows a native ad as an interstitial: its title, body and call to action, which is the ad's
 * registered view; the close button or Back ends the screen.
 */
public class FbNativeInterstitialActivity extends Activity {
    /**
     * Written by start and read by the next onCreate, so start must come before the activity is
     * created.
     */
    private static FbNativeInterstitialAdAdapter showing;

    private FbNativeInterstitialAdAdapter adapter;

    public static void start(Context context, FbNativeInterstitialAdAdapter adapter) {
        // Set before startActivity, since the activity reads it only when created later.
        showing = adapter;
        context.startActivity(new Intent(context, FbNativeInterstitialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = showing;
        setContentView(R.layout.activity_fb_native_to_interstitial);
        NativeAd nativeAd = adapter.getNativeAd();
        ((TextView) findViewById(R.id.fb_native_to_in_title)).setText(nativeAd.getAdTitle());
        ((TextView) findViewById(R.id.fb_native_to_in_desc)).setText(nativeAd.getAdBody());
        Button action = (Button) findViewById(R.id.fb_native_to_in_action);
        action.setText(nativeAd.getAdCallToAction());
        // After registration the native ad handles the button's clicks itself; the adapter hears
        // them through onAdClicked.
        nativeAd.registerViewForInteraction(action);
        findViewById(R.id.fb_native_to_in_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Display goes through the adapter, whose listener then gets onDisplayed.
        adapter.displayed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /** The close button and Back both end the screen here, which reports the dismissal. */
    @Override
    public void finish() {
        // Unregistered first, so the button stops routing clicks to the ad once the screen is
        // ending.
        adapter.getNativeAd().unregisterView();
        super.finish();
        adapter.dismissed();
    }
}
