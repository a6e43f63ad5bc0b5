// Stand-in for the retired ffmpeg wrapper library: runs the machine's `ffmpeg` (on PATH) with
// ProcessBuilder on a background thread and reports log lines, progress and the real exit code.
package ffmpeg;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Starts ffmpeg with the given arguments and returns at once. Every line that ffmpeg writes
     * goes to errorListener, each "time=" position to progressListener, and the end of the run
     * to callback; all of them are called on the worker thread.
     */
    public static Execution executeAsync(final String[] args, final CommandCallback callback,
                                         final ErrorListener errorListener,
                                         final ProgressListener progressListener) {
        final Execution execution = new Execution();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                execution.finish(runProcess(args, errorListener, progressListener));
                if (callback != null) {
                    callback.onComplete(execution);
                }
            }
        }, "ffmpeg");
        worker.setDaemon(true);
        worker.start();
        return execution;
    }

    /** Returns ffmpeg's exit code, or -1 when it could not be started. */
    private static int runProcess(String[] args, ErrorListener errorListener, ProgressListener progressListener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        try {
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            builder.redirectInput(new File("/dev/null"));
            Process process = builder.start();
            // ffmpeg ends its progress lines with '\r', its log lines with '\n'.
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    report(line.toString(), errorListener, progressListener);
                    line.setLength(0);
                }
            }
            if (line.length() > 0) {
                report(line.toString(), errorListener, progressListener);
            }
            return process.waitFor();
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onError(new ErrorEvent(String.valueOf(e.getMessage())));
            }
            return -1;
        }
    }

    private static void report(String line, ErrorListener errorListener, ProgressListener progressListener) {
        if (errorListener != null) {
            errorListener.onError(new ErrorEvent(line));
        }
        Matcher m = TIME.matcher(line);
        if (progressListener != null && m.find()) {
            double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3));
            progressListener.onProgress(new ExportProgress((int) Math.round(seconds * 1000)));
        }
    }
}
