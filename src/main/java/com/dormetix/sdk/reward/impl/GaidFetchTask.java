/*
 * Reads the advertising id through Google Play services and stores it in DeviceInfo.gaid for
 * getGaid to return.
 */
package com.dormetix.sdk.reward.impl;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Runs on its own thread: the advertising id may block, so it is read off the main thread.
 */
class GaidFetchTask implements Runnable {
    final Context context;

    GaidFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // gaid changes only when this call returns; if it throws, gaid keeps its earlier value.
        DeviceInfo.gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
