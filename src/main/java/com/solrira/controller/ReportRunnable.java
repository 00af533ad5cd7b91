/*
 * Defers a connected report. When run, it passes the stored code, address, name and device to
 * onConnected of the controller's connection listener. The listener is read when run executes, and
 * the report is dropped if none is set then.
 */
package com.solrira.controller;

import device.ControllerDevice;

class ReportRunnable implements Runnable{
    public final BluetoothController.DeviceListener owner;
    public final int code;
    public final String address;
    public final String name;
    public final ControllerDevice device;

    public ReportRunnable(BluetoothController.DeviceListener owner, int code, String address, String name, ControllerDevice device) {
        this.owner = owner;
        this.code = code;
        this.address = address;
        this.name = name;
        this.device = device;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(owner.controller) != null)
            BluetoothController.getConnectionListenerOf(owner.controller).onConnected(code, address, name, device);
    }
}
