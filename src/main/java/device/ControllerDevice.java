package device;

import java.io.File;

import callback.Callback;
import gamepadmode.DeviceMode;

/**
 * A connected gamepad, mouse or keyboard.
 */
public interface ControllerDevice extends DeviceMode {

    int getDeviceId();

    String getName();

    String getAddress();

    String getFirmwareVersion();

    String getSerialNo();

    int getMode();

    /**
     * Sends the link mode (3 to 6) to the device.
     */
    void setLevel(int level);

    /**
     * The same as setLevel unless the device has its own modes.
     */
    default void setMode(int mode) {
        setLevel(mode);
    }

    String getServiceName();

    /**
     * One of the HandJoyDevices.TYPE_ codes, or 1 and 2 for classic and BLE links.
     */
    int getDeviceType();

    void flash(File file, Callback callback);
}
