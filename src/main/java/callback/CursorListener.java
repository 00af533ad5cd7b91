package callback;

public interface CursorListener {

    /**
     * The centre of the cursor in screen pixels.
     */
    void onCursorMove(int x, int y);
}
