// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
// What Google's mediation calls on a rewarded video adapter that it loads.
package com.google.android.gms.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface MediationRewardedVideoAdAdapter {
    void initialize(Context context, MediationAdRequest mediationAdRequest, String userId,
                    MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle networkExtras);

    boolean isInitialized();

    void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle networkExtras);

    void showVideo();

    void onPause();

    void onResume();

    void onDestroy();
}
