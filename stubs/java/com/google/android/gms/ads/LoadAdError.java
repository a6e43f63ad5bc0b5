// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
