package api;

/**
 * Body of the version server's answer: {"version": N}.
 */
public class VersionResponse {
    private int version;

    public int getVersion() {
        return version;
    }
}
