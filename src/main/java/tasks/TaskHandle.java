package tasks;

/**
 * A running task of the live screen; the screen keeps a reference to one and calls nothing on it.
 */
public class TaskHandle {
}
