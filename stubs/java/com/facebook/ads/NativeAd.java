// Stand-in for the Facebook Audience Network SDK 4.x (not served by Maven Central): this build has
// no ad network, so every ad load answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * A native ad for one placement. loadAd answers AdError.NO_FILL through the listener's onError,
 * later on the main thread as after a network round trip; as no ad is ever loaded, its texts and
 * images are null and there is nothing to register or display.
 */
public class NativeAd implements Ad {

    /** An image of a loaded ad, with its size in pixels. */
    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public void registerViewForInteraction(View view) {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }
}
