// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
