/*
 * Connects the device found by the LE scan through the owner's controller and context, labelling
 * it with the requested device's name and a true final flag.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;

class LeScanConnectThread extends Thread {
    public final LeScanCallbackImpl owner;
    public final BluetoothDevice device;


    public LeScanConnectThread(LeScanCallbackImpl owner, BluetoothDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        super.run();
        BluetoothController.connectDeviceOf(owner.owner, owner.context, device, owner.device.getName(), true);
    }
}
