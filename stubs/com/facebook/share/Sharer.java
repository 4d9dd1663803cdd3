// Part of the Facebook SDK stand-in (the SDK is a sign-in and sharing service not had here).
package com.facebook.share;

public interface Sharer {
    /**
     * Carries no post id, unlike the SDK's Sharer.Result.
     */
    class Result {
    }
}
