package com.solrira.controller;

import device.ControllerDevice;

class ReportRunnable implements Runnable{
    public final BluetoothController.DeviceListener owner;
    public final int code;
    public final String deviceName;
    public final String address;
    public final ControllerDevice listener;

    public ReportRunnable(BluetoothController.DeviceListener listener, int code, String deviceName, String mac, ControllerDevice deviceType3) {
        this.owner = listener;
        this.code = code;
        this.deviceName = deviceName;
        this.address = mac;
        this.listener = deviceType3;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(owner.controller).onConnected(code, deviceName, address, listener);
    }
}
