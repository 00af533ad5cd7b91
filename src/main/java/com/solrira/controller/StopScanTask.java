/*
 * Stops a Bluetooth LE scan when run: it gets the adapter through BluetoothController.getAdapterOf
 * and calls stopLeScan with the stored callback, which Android matches against the callback the
 * scan was started with.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothAdapter;

class StopScanTask implements Runnable {
    public final BluetoothController controller;
    public final BluetoothAdapter.LeScanCallback scanCallback;

    public StopScanTask(BluetoothController bluetoothController, BluetoothAdapter.LeScanCallback scanCallback) {
        controller = bluetoothController;
        this.scanCallback = scanCallback;
    }

    @Override
    public void run() {
        BluetoothController.getAdapterOf(controller)
                .stopLeScan(scanCallback);
    }
}
