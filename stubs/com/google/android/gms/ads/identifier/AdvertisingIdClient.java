// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
// The device's advertising id: one per run.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info INFO = new Info(UUID.randomUUID().toString());

    public static Info getAdvertisingIdInfo(Context context) {
        // Returns at once, even on the main thread, where the SDK throws IllegalStateException.
        return INFO;
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
