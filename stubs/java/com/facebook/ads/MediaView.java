// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slot of a native ad's cover image or video; it stays empty, as no ad ever loads. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
