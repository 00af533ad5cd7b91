package callback;

/**
 * Touch-pad input of a gamepad or drawing pad.
 */
public interface PadListener {

    void onAbsoluteMove(int id, float x, float y, int pressure, int action, int extra);

    void onTouchState(int id, int type, int action, int extra);

    void onRelativeMove(int id, int dx, int dy, int keyCode, int action);
}
