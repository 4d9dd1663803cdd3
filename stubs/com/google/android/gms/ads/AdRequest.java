// Part of the Google Mobile Ads stand-in (an ad service not had here): no real ads, callbacks on the main looper.
package com.google.android.gms.ads;

import android.os.Bundle;

// The stand-in has no networks to mediate, so network extras are taken and not used.
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
