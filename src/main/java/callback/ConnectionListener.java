package callback;

import device.ControllerDevice;

/**
 * Events of the gamepads. The drivers report to BluetoothController through it, and
 * BluetoothController hands each event on to the listener set with setConnectionListener.
 */
public interface ConnectionListener {

    void onConnected(int id, String address, String name, ControllerDevice device);

    void onDisconnected(int id, String address, String name);

    /**
     * Reason 101: the connection could not be made; 102: the device dropped out.
     */
    void onConnectFailed(int id, String address, String name, int reason, String message);

    /**
     * A device is being connected (the value tells the link: 1 classic, 2 BLE).
     */
    void onDeviceStatus(int id, String address, String name, int value);

    /**
     * A relative pointer move.
     */
    void onMouse(int id, int dx, int dy, int value);

    /**
     * A key goes down (action 1) or up (action 0). The last value is the source: -1 gives the
     * key code as it is, any other value has it mapped by KeyCodeMapper.
     */
    void onKeyEvent(int id, int action, int keyCode, int extra, int index);

    /**
     * Axis values of a stick or sensor, scaled in values and raw in intValues.
     */
    void onMotion(int id, float[] values, int[] intValues, int keyCode, int action);

    void onProgress(int value, int total);

    void onConnectError(int id, String address, String name);

    /**
     * Wheel or other counted input.
     */
    void onKeyChanged(int id, int value, int source);

    /**
     * The mouse-button bits.
     */
    void onKeyAction(int id, int buttons, int source);
}
