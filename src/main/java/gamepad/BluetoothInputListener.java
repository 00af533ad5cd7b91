/*
 * Each default override forwards its arguments, unchanged and in order, to one of the ten abstract
 * methods, so an implementer handles the connection events under those names.
 */
package gamepad;

import callback.ConnectionListener;
import device.ControllerDevice;
import gamepadmode.DeviceMode;

/**
 * The gamepad listener as the app names its events. Each BluetoothController event goes to the
 * method with the same place and types in the app's list; onMotion keeps its name.
 */
public interface BluetoothInputListener extends ConnectionListener {

    void onKey(int deviceId, int action, int keyCode, int repeatCount, int max);

    void onDeviceFound(int id, String name, String description, DeviceMode mode);

    void onDeviceDisconnected(int id, String name, String description);

    void onMotionChanged(int deviceId, String axisName, String value, int axis, String keyDescription);

    void onPowerButton(int deviceId, String key, String motion, int action);

    void onMove(int deviceId, int axisX, int axisY);

    void onDeviceConnected(int id, String name, String description);

    void onInputMethodSwitch(int versionCode, int versionName);

    void onAxis(int deviceId, int axis, int value, int source);

    void onButton(int deviceId, int keycode, int origin);

    @Override
    default void onConnected(int id, String address, String name, ControllerDevice device) {
        // The device is passed on as its DeviceMode, which ControllerDevice extends.
        onDeviceFound(id, address, name, device);
    }

    @Override
    default void onDisconnected(int id, String address, String name) {
        onDeviceDisconnected(id, address, name);
    }

    @Override
    default void onConnectFailed(int id, String address, String name, int reason, String message) {
        // A failed connect arrives as onMotionChanged: address becomes axisName, name becomes
        // value, reason becomes axis and message becomes keyDescription.
        onMotionChanged(id, address, name, reason, message);
    }

    @Override
    default void onDeviceStatus(int id, String address, String name, int value) {
        onPowerButton(id, address, name, value);
    }

    @Override
    default void onMouse(int id, int dx, int dy, int value) {
        // Mouse movement arrives as onAxis, with dx as axis, dy as value and value as source.
        onAxis(id, dx, dy, value);
    }

    @Override
    default void onKeyEvent(int id, int action, int keyCode, int extra, int index) {
        onKey(id, action, keyCode, extra, index);
    }

    @Override
    default void onProgress(int value, int total) {
        // Progress arrives as onInputMethodSwitch, with value as versionCode and total as
        // versionName.
        onInputMethodSwitch(value, total);
    }

    @Override
    default void onConnectError(int id, String address, String name) {
        // A connect error arrives as onDeviceConnected, with the same id, address and name.
        onDeviceConnected(id, address, name);
    }

    @Override
    default void onKeyChanged(int id, int value, int source) {
        // Key changes arrive as onMove, with value as axisX and source as axisY.
        onMove(id, value, source);
    }

    @Override
    default void onKeyAction(int id, int buttons, int source) {
        onButton(id, buttons, source);
    }
}
