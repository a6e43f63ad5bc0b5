// Stand-in for the retired ffmpeg wrapper library: receives the position ffmpeg has reached.
package ffmpeg;

public interface ProgressListener {
    void onProgress(ExportProgress progress);
}
