// Stand-in for the image-loading library that the app calls as imageloader.* (no registry serves
// it): ImageLoader.with(context).load(url) starts a RequestBuilder.
package imageloader;

import android.content.Context;

public class ImageLoader {

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
