/*
 * Runs a Bluetooth connection on its own thread, passing the task's controller, context, device
 * and device name to BluetoothController.connectDeviceOf.
 */
package com.solrira.controller;

class ConnectThread2 extends Thread {
    public final AutoConnectTask params;

    public ConnectThread2(AutoConnectTask autoConnectTask) {
        params = autoConnectTask;
    }

    @Override
    public void run() {
        super.run();
        BluetoothController.connectDeviceOf(params.controller, params.context, params.device, params.device.getName(), true);
    }

}
