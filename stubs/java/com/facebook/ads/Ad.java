// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

/** An ad of any format, as the listener callbacks hand it back. */
public interface Ad {
}
