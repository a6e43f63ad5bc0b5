// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
