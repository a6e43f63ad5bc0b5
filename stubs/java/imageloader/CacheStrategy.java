// Stand-in for the image-loading library that the app calls as imageloader.* (no registry serves
// it): NO_CACHE and NO_STORE keep the HTTP cache out of a request.
package imageloader;

public enum CacheStrategy {
    NO_CACHE,
    NO_STORE
}
