// Stand-in for the retired ffmpeg wrapper library: called once when an ffmpeg run has ended.
package ffmpeg;

public interface CommandCallback {
    void onComplete(Execution execution);
}
