// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): the video of a loaded
// native ad (none loads in this build).
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
