package session;

/**
 * The live screen's session; the screen keeps a reference to one and calls nothing on it.
 */
public class SessionHolder {
}
