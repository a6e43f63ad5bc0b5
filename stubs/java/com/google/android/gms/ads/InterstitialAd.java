// Stand-in for the older Google Mobile Ads interstitial API (the SDK is not served by Maven
// Central): a load answers "no fill", so isLoaded() stays false and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
