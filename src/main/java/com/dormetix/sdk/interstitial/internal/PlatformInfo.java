/*
 * Immutable pair of an adapter name and its ad unit ids, built by Tool.getRealPlatInfo from the
 * backend's list.
 */
package com.dormetix.sdk.interstitial.internal;

import java.util.Arrays;

/**
 * One entry of the backend's platform list: the adapter to use and its ad unit ids.
 */
public class PlatformInfo {
    public final String adapterName;
    public final String[] adUnitIds;

    public PlatformInfo(String adapterName, String[] adUnitIds) {
        this.adapterName = adapterName;
        this.adUnitIds = adUnitIds;
    }

    @Override
    public String toString() {
        // For logs: adapter "admob" with ids a and b prints as "admob [a, b]".
        return adapterName + " " + Arrays.toString(adUnitIds);
    }
}
