// Stand-in for the retired ffmpeg wrapper library: the output time ffmpeg has reached.
package ffmpeg;

public class ExportProgress {
    private final int progress;

    public ExportProgress(int progress) {
        this.progress = progress;
    }

    /** Milliseconds of output processed so far (ffmpeg's "time="). */
    public int getProgress() {
        return progress;
    }
}
