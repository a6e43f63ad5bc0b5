// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): this build has no ad
// network, so every ad request answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the "no fill" answer of every request a moment later on the main thread, as the SDK
 * does after its network round trip, so code that requests again on failure waits between tries.
 */
public final class NoFill {
    public static final long LATENCY_MS = 1000;

    private NoFill() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, LATENCY_MS);
    }

    public static LoadAdError error() {
        return new LoadAdError("No fill.");
    }
}
