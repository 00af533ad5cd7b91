package com.solrira.controller;

import android.bluetooth.BluetoothDevice;

class ConnectTask implements Runnable {
    public final BluetoothController owner;
    public final boolean isConnect;
    public final BleDeviceController state;
    public final int connType;
    public final BluetoothDevice device;
    public final int controllerId;

    public ConnectTask(BluetoothController owner, BleDeviceController state, boolean isConnect, int connType, BluetoothDevice device, int controllerId) {
        this.owner = owner;
        this.state = state;
        this.isConnect = isConnect;
        this.connType = connType;
        this.device = device;
        this.controllerId = controllerId;

    }

    @Override
    public void run() {
        SppDevice mSppDevice = null;
        if (!state.isReady()) {
            state.disconnect(!isConnect);
            bluetooth.Log2.debug("" + (isConnect ? "" : ""));

            if (isConnect) {

                try {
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

                    mSppDevice.setListener(BluetoothController.getDeviceListenerOf(owner));
                    if (!mSppDevice.connect()) {
                        BluetoothController.getDeviceListenerOf(owner).onConnectFailed(controllerId, mSppDevice.getAddress(), device.getName(), 101, "");

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    BluetoothController.getDeviceListenerOf(owner).onConnectFailed(controllerId, device.getAddress(), device.getName(), 101, "连接失败:无法获取socket");
                    return;
                }

            }
        }
    }
}
