// Stand-in for the retired ffmpeg wrapper library: the exit code of one ffmpeg run.
package ffmpeg;

public class ExecutionResult {
    private final int exitCode;

    public ExecutionResult(int exitCode) {
        this.exitCode = exitCode;
    }

    public static boolean isSuccess(ExecutionResult result) {
        return result != null && result.exitCode == 0;
    }
}
