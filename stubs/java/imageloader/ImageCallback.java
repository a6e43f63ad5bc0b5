// Stand-in for the image-loading library that the app calls as imageloader.*: the outcome of
// RequestBuilder.into, told on the main thread.
package imageloader;

public interface ImageCallback {
    void onSuccess();

    void onError();
}
