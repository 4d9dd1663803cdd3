/*
 * Builder for one analytics event: build it, set a key and any number of named values, then save
 * passes them to HolaAnalysis.log. Setting the same name twice keeps the last value, since data is
 * a HashMap.
 */
package com.dormetix.sdk.interstitial.internal;

import android.content.Context;

import com.hola.sdk.HolaAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * One _IL_ tracking event: its key and data go to analytics on save.
 */
public class Tracking {
    private String key;
    private final Map<String, String> data = new HashMap<String, String>();

    public static Tracking build() {
        return new Tracking();
    }

    public Tracking setKey(String key) {
        this.key = key;
        return this;
    }

    public Tracking setData(String name, String value) {
        data.put(name, value);
        return this;
    }

    /**
     * The key is null if setKey was never called.
     */
    public void save(Context context) {
        HolaAnalysis.log(context, key, data);
    }
}
