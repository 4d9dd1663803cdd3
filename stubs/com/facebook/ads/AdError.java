// Part of the Facebook Audience Network stand-in (an ad service not had here): a non-empty placement
// id fills, a blank one gets NO_FILL; callbacks on the main looper.
package com.facebook.ads;

public class AdError {
    /**
     * Only NO_FILL; the SDK has more, such as NETWORK_ERROR.
     */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
