/*
 * A Runnable that opens a classic serial-port connection to a controller and picks the SppDevice
 * subclass from connType. It acts only while the BLE controller is not ready. It first disconnects
 * that controller. For a classic task it then builds the device around a socket made from the
 * Bluetooth device, attaches the owner's connection listener and calls connect, which performs the
 * handshake and starts the read loop. Failures go to that listener's onConnectFailed with code
 * 101.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;

class ConnectTask implements Runnable {
    public final BluetoothController owner;
    public final boolean isClassic;
    public final BleDeviceController bleDevice;
    public final int connType;
    public final BluetoothDevice device;
    public final int controllerId;

    public ConnectTask(BluetoothController owner, BleDeviceController bleDevice, boolean isClassic, int connType, BluetoothDevice device, int controllerId) {
        this.owner = owner;
        this.bleDevice = bleDevice;
        this.isClassic = isClassic;
        this.connType = connType;
        this.device = device;
        this.controllerId = controllerId;

    }

    @Override
    public void run() {
        SppDevice mSppDevice = null;
        // Nothing happens when the BLE controller reports ready. A non-classic task ends right
        // after the disconnect below, whose flag is true only for non-classic tasks.
        if (!bleDevice.isReady()) {
            bleDevice.disconnect(!isClassic);
            bluetooth.Log2.debug("" + (isClassic ? "" : ""));

            if (isClassic) {

                try {
                    // connType 2 selects HandJoyKeyboardController, 4 selects DrawPadDevice (given
                    // the owner's pad callback and pad mode), 1 selects HandJoyMouseController,
                    // and any other value, 3 included, selects SppDeviceType3.
                    if (connType == 2) {
                        mSppDevice = new HandJoyKeyboardController(new SocketHolder(bluetooth.HandJoyDevices.to00Device(device)), device.getName(), controllerId);
                    } else if (connType == 4) {
                        mSppDevice = new DrawPadDevice(new SocketHolder(bluetooth.HandJoyDevices.to00Device(device)), device.getName(), controllerId)
                                .setCallback(BluetoothController.getPadListenerOf(owner))
                                .withPadType(BluetoothController.getPadModeOf(owner));
                    } else if (connType == 1) {
                        mSppDevice = new HandJoyMouseController(new SocketHolder(bluetooth.HandJoyDevices.to00Device(device)), device.getName(), controllerId);
                    } else {
                        mSppDevice = new SppDeviceType3(new SocketHolder(bluetooth.HandJoyDevices.to00Device(device)), device.getName(), controllerId);
                    }

                    // The listener must be set before connect, because connect reports
                    // onDeviceStatus to it before anything else.
                    mSppDevice.setListener(BluetoothController.getDeviceListenerOf(owner));
                    // connect returns false when the socket connect, a version read or verify
                    // fails, and by then it has already closed the socket.
                    if (!mSppDevice.connect()) {
                        BluetoothController.getDeviceListenerOf(owner).onConnectFailed(controllerId, mSppDevice.getAddress(), device.getName(), 101, "");

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    // SppDevice's constructor throws NullPointerException through
                    // Objects.requireNonNull when seven socket attempts produce none. No SppDevice
                    // exists at that point, so the BluetoothDevice's own address is reported.
                    BluetoothController.getDeviceListenerOf(owner).onConnectFailed(controllerId, device.getAddress(), device.getName(), 101, "连接失败:无法获取socket");
                    return;
                }

            }
        }
    }
}
