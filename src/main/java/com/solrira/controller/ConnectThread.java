/*
 * A worker thread that runs BluetoothController.connectDeviceOf for one device, passing the
 * device's current name and true, so the connection attempt happens off the caller's thread.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

class ConnectThread extends Thread{
    public final BluetoothController owner;
    public final Context context;
    public final BluetoothDevice device;

    public ConnectThread(BluetoothController controller, Context context, BluetoothDevice device) {
        this.owner = controller;
        this.context = context;
        this.device = device;
    }

    @Override
    public void run() {
        super.run();
        BluetoothController.connectDeviceOf(owner,context,device,device.getName(),true);
    }
}
