// Stand-in for the maker's analytics SDK, which is not served: init keeps product and channel,
// each log call writes one line (event id and its value or map) to the Android log, tag HolaAnalysis.
package com.hola.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class HolaAnalysis {
    private static final String TAG = "HolaAnalysis";
    private static String productId;
    private static String channelId;

    public static void init(Context context, String product, String channel) {
        productId = product;
        channelId = channel;
        Log.i(TAG, "init product=" + productId + " channel=" + channelId);
    }

    public static void log(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void log(Context context, String eventId, String value) {
        Log.i(TAG, eventId + " " + value);
    }

    public static void log(Context context, String eventId, Map<String, String> values) {
        Log.i(TAG, eventId + " " + values);
    }
}
