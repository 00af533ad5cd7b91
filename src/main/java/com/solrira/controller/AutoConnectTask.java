/*
 * Decides whether to start an automatic connection to one BLE device: it stops when the shared
 * connected flag is already set or when the controller already holds a device with the same
 * address, and otherwise starts a ConnectThread2 built from this task.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.solrira.bluetooth_ble.utils.MutableBoolean;

import device.ControllerDevice;

import bluetooth.Log2;

import java.util.Iterator;
import java.util.List;

class AutoConnectTask implements Runnable {
    public final Context context;
    public final BluetoothController controller;
    public final BluetoothDevice device;
    public final MutableBoolean connected;

    public AutoConnectTask(BluetoothController controller, MutableBoolean connected, BluetoothDevice device, Context context) {
        this.controller = controller;
        this.connected = connected;
        this.device = device;
        this.context = context;
    }

    @Override
    public void run() {
        // Read when the task runs, since the flag is shared and another thread may have set it
        // after the task was built.
        if (connected.value) {
            return;
        }
        boolean success = true;
        Iterator iterator = ((List) BluetoothController.getDevices(this.controller)).iterator();

        while (iterator.hasNext()) {
            ControllerDevice controllerDevice = (ControllerDevice) iterator.next();
            if (BluetoothController.isSameAddressOf(this.controller, this.device.getAddress(), controllerDevice.getAddress())) {
                Log2.w("already connected   will not auto connectBle");
                success = false;
                break;
            }
        }

        if (success) {
            Log2.w("unknown error:-------------------------------------------no LeDevice found,will auto connectBle...");
            (new ConnectThread2(this)).start();
        }

    }
}
