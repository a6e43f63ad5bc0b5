// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): the revenue of one paid
// ad event (none occurs in this build).
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract int getPrecisionType();

    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
