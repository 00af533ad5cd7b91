/*
 * Starts service discovery on the held GATT object unless the callback already reports services
 * found, then logs the service list and the result of the discovery call.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothGatt;

import bluetooth.Log2;

import java.util.Arrays;

class ServiceDiscoverTask implements Runnable {
    /**
     * Both fields are set from outside after construction and must be assigned before run is
     * called.
     */
    public BluetoothGatt gatt;
    public BleDeviceController.GattCallback gattCallback;

    @Override
    public void run() {
        if (gattCallback.servicesFound) return;
        boolean discover = gatt.discoverServices();
        Log2.info(Arrays.toString(gatt.getServices().toArray()));
        Log2.info("discoverServices result:" + discover);
    }
}
