// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
