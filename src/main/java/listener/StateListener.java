package listener;

/**
 * Listener of the live screen's state; the screen keeps a reference to one and calls nothing on it.
 */
public interface StateListener {
}
