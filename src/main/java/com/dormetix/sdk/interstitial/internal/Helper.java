/*
 * Static utilities for the interstitial code. One builds a request URL that carries a fresh
 * request id plus device, app and SDK fields. Two read and write a single timestamp in the private
 * "ad_sp" preferences file, which is the only state they share. Two hand a Runnable either to a
 * new thread or to the main looper.
 */
package com.dormetix.sdk.interstitial.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dormetix.sdk.interstitial.internal.http.UrlQuery;
import com.dormetix.sdk.reward.impl.DeviceInfo;

import java.util.UUID;

public class Helper {

    /**
     * Each call generates a new random UUID, so two calls on the same URL produce different
     * request ids. The fields are collected in a UrlQuery and merged into url by its appendToUrl.
     */
    public static String appendInfoToUrl(String url) {
        UrlQuery query = new UrlQuery();

        query.add("__request_id", toStr(UUID.randomUUID()));
        query.add("__model", DeviceInfo.getBuildModel());
        query.add("__brand", DeviceInfo.getBuildBrand());
        query.add("__sdk_ver", "1250");
        query.add("__android_sdk_ver", "" + Build.VERSION.SDK_INT);
        query.add("__imsi", DeviceInfo.getImsi());
        query.add("__wifi_ip", DeviceInfo.getWifiIp());
        query.add("__pkg", DeviceInfo.getPackageName());
        query.add("__ver_code", "" + DeviceInfo.getVersionCode());
        query.add("__ver_name", DeviceInfo.getVersionName());
        query.add("__device_id", DeviceInfo.getDeviceId());
        query.add("__android_id", DeviceInfo.getAndroidId());
        query.add("__gaid", DeviceInfo.getGaid());
        query.add("__sign", "" + DeviceInfo.getSignatures()[0]);

        return query.appendToUrl(url);
    }


    public static long getAdLastCloseTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ad_sp", Context.MODE_PRIVATE);
        // Returns 0 when no close time has been stored yet.
        return sp.getLong("ad_last_close_time", 0);
    }

    public static void setAdLastCloseTime(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences("ad_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("ad_last_close_time", time);
        editor.commit();
    }

    public static void runOnNewThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public static void runOnUiThread(Runnable runnable) {
        // A new Handler on the main looper is made on every call, and the runnable is queued to
        // run later on the UI thread, even when the caller is already on that thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static String toStr(Object obj) {
        // Null maps to the empty string rather than to "null".
        return obj != null ? obj.toString() : "";
    }
}
