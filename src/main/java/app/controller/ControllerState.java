/*
 * Integer state constants: -1 for none and 1 through 4; the private constructor prevents
 * instances.
 */
package app.controller;

public class ControllerState {
    public static final int STATE_NONE = -1;

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    private ControllerState() {
    }
}
