package device;

import java.io.File;

import callback.Callback;

/**
 * A pad on a classic (RFCOMM) link, with the names SppDevice gives the ControllerDevice members.
 */
public interface SppDeviceSource extends ControllerDevice {

    void startUpdate(File file, Callback callback);

    int getKind();

    /**
     * One of the HandJoyDevices.TYPE_ codes.
     */
    int getType();

    String getExtra();

    int getChipVersion();

    void setConnectType(int type);

    int getControllerId();

    @Override
    default int getDeviceId() {
        return getControllerId();
    }

    @Override
    default int getMode() {
        return -1;
    }

    @Override
    default void setLevel(int level) {
        setConnectType(level);
    }

    @Override
    default String getServiceName() {
        return getExtra();
    }

    @Override
    default int getDeviceType() {
        return getType();
    }

    @Override
    default void flash(File file, Callback callback) {
        startUpdate(file, callback);
    }
}
