// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
// Names AdMob's own network in an AdRequest's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
