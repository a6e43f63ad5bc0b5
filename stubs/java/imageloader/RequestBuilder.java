// Stand-in for the image-loading library that the app calls as imageloader.* (no registry serves
// it): reads the URL on a background thread, decodes and resizes the bitmap, and sets it (or the
// error drawable) on the ImageView from the main thread.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RequestBuilder {
    private final String url;
    private int width, height, placeholderRes, errorRes;
    private boolean useCaches = true;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder placeholder(int drawableRes) {
        placeholderRes = drawableRes;
        return this;
    }

    public RequestBuilder error(int drawableRes) {
        errorRes = drawableRes;
        return this;
    }

    public RequestBuilder cacheStrategy(CacheStrategy... strategies) {
        // Either strategy keeps the HTTP cache out of this request.
        useCaches = strategies.length == 0;
        return this;
    }

    public void into(ImageView view, ImageCallback callback) {
        if (placeholderRes != 0) view.setImageResource(placeholderRes);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setUseCaches(useCaches);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                    if (callback != null) callback.onSuccess();
                } else {
                    if (errorRes != 0) view.setImageResource(errorRes);
                    if (callback != null) callback.onError();
                }
            });
        }, "imageloader").start();
    }
}
