package callback;

/**
 * Reports of a pad firmware update, delivered on the main thread.
 */
public interface Callback {

    /**
     * A step of the update: start, progress and the final "done" text.
     */
    void onMessage(String message);

    /**
     * Sent with an error, just before the same text goes to onMessage.
     */
    void onProgress(String message);

    void onComplete(String message);
}
