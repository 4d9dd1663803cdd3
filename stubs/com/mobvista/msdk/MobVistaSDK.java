// Part of the MobVista SDK stand-in (an ad service not had here): no real videos, callbacks on the main looper.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    private Map<String, String> configuration;

    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        this.configuration = configuration;
    }

    /** The configuration that init kept; null before init. */
    public Map<String, String> getConfiguration() {
        return configuration;
    }
}
