// Stand-in for the retired ffmpeg wrapper library: runs the machine's `ffprobe` (on PATH) and
// reads the media facts the app asks for.
package ffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FFprobe {

    /** Probes the file synchronously; call it off the main thread. */
    public static MediaInformation getMediaInformation(String path) {
        String duration = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path)
                    .redirectInput(new File("/dev/null")).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = out.toString(StandardCharsets.UTF_8.name()).trim();
            if (process.waitFor() == 0 && !text.isEmpty()) {
                duration = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediaInformation(duration);
    }
}
