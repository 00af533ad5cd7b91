package callback;

import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth links of white-listed devices that are not HandJoy pads.
 */
public interface ControllerListener {

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device);
}
