package stream;

/**
 * Whether the camera took the last preview stream type that was asked of it; a failed or refused
 * request clears it.
 */
public class StreamTypeState {

    public static final StreamTypeState INSTANCE = new StreamTypeState();

    private volatile boolean applied = true;

    private StreamTypeState() {
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
