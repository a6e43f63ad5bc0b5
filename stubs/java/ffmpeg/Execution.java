// Stand-in for the retired ffmpeg wrapper library: one ffmpeg run, its state and its result.
package ffmpeg;

public class Execution {

    /** COMPLETED: ffmpeg ended with exit code 0; FAILED: it ended otherwise or did not start. */
    public enum State { RUNNING, COMPLETED, FAILED }

    private volatile ExecutionResult result;
    private volatile State state = State.RUNNING;

    void finish(int exitCode) {
        result = new ExecutionResult(exitCode);
        state = exitCode == 0 ? State.COMPLETED : State.FAILED;
    }

    public ExecutionResult getResult() {
        return result;
    }

    public State getState() {
        return state;
    }
}
