// Stand-in for the retired ffmpeg wrapper library: what ffprobe told about one media file.
package ffmpeg;

public class MediaInformation {
    private final String duration;

    public MediaInformation(String duration) {
        this.duration = duration;
    }

    /** Duration in seconds as ffprobe prints it (e.g. "12.345000"), or null if unknown. */
    public String getDuration() {
        return duration;
    }
}
