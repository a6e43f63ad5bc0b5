// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

/** Why a load failed; the only answer here is NO_FILL. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
