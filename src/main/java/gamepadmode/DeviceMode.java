package gamepadmode;

/**
 * A gamepad whose link mode the app sets (3 or 4, from the bluetooth-mode setting).
 */
public interface DeviceMode {

    void setMode(int mode);
}
