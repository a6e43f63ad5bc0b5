// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

/** Why a load failed; the only answer here is NO_FILL. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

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
