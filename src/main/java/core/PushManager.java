package core;

/**
 * The app's push state: the sequence number of the last push request and the push mode. The main
 * page resets both to 0.
 */
public final class PushManager {
    private static int sequence;
    private static int mode;

    private PushManager() {
    }

    public static void setSequence(int sequence) {
        PushManager.sequence = sequence;
    }

    public static void setMode(int mode) {
        PushManager.mode = mode;
    }
}
