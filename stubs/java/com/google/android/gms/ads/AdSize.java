// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a banner size (no banner
// loads in this build, so it carries nothing).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
