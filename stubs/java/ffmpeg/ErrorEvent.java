// Stand-in for the retired ffmpeg wrapper library: one line of ffmpeg's log.
package ffmpeg;

public class ErrorEvent {
    private final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
