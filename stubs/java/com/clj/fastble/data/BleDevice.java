// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): a device seen in a scan.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * FastBle's BleDevice is Parcelable; this stub isn't, so no Bundle can carry it.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
