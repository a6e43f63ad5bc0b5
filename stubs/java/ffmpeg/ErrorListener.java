// Stand-in for the retired ffmpeg wrapper library: receives each line that ffmpeg logs.
package ffmpeg;

public interface ErrorListener {
    void onError(ErrorEvent error);
}
