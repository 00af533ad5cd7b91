/*
 * A thread that waits 500 ms and then asks the owner to connect the given device under its own
 * name, with the final flag false.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

class DelayedConnectThread extends Thread {
    public final BluetoothController owner;
    public final Context context;
    public final BluetoothDevice device;


    public DelayedConnectThread(BluetoothController owner, Context context, BluetoothDevice device) {
        this.owner = owner;
        this.context = context;
        this.device = device;

    }

    @Override
    public void run() {
        long delay = 500;
        try {
            bluetooth.Log2.info("delay:" + delay);
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short, and the connect below still runs.
            e.printStackTrace();
        }

        BluetoothController.connectDeviceOf(owner, context, device, device.getName(), false);
    }
}
