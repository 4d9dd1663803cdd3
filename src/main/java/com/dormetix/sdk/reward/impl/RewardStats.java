/*
 * Builds analytics events fluently. getInstance().event(name) makes a fresh object with its own
 * empty map, param() adds to that map and returns the same object for chaining, and send() logs
 * the name with the map.
 */
package com.dormetix.sdk.reward.impl;

import android.content.Context;

import com.hola.sdk.HolaAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one _RDA_ event with its params to analytics.
 */
class RewardStats {
    private static final RewardStats INSTANCE = new RewardStats(null);

    private final String event;
    private final Map<String, String> params = new HashMap<String, String>();

    private RewardStats(String event) {
        this.event = event;
    }

    static RewardStats getInstance() {
        return INSTANCE;
    }

    RewardStats event(String event) {
        return new RewardStats(event);
    }

    /**
     * Putting the same name twice keeps only the later value.
     */
    RewardStats param(String name, String value) {
        params.put(name, value);
        return this;
    }

    void send(Context context) {
        HolaAnalysis.log(context, event, params);
    }
}
