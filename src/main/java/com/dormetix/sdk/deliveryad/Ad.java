/*
 * A delivery ad that can be told to load.
 */
package com.dormetix.sdk.deliveryad;

public interface Ad {
    void load();
}
