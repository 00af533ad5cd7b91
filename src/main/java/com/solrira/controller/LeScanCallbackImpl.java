/*
 * Watches LE scan results for one known device. On the first result whose address matches the
 * converted target address, it stops the scan and starts a LeScanConnectThread for the scanned
 * device.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.solrira.bluetooth_ble.utils.MutableBoolean;

class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    public final BluetoothController owner;
    public final BluetoothDevice device;
    public final MutableBoolean connected;
    public final Context context;

    public LeScanCallbackImpl(BluetoothController owner, BluetoothDevice device, MutableBoolean connected, Context context) {
        this.owner = owner;
        this.device = device;
        this.connected = connected;
        this.context = context;
    }

    @Override
    public void onLeScan(BluetoothDevice dev, int rssi, byte[] scanRecord) {
        bluetooth.Log2.info("" + dev.getName() + "  " + dev.getAddress());
        // The stored address is converted with toCAddress before the comparison, so scanned
        // addresses are matched against that form.
        boolean sameAddress = bluetooth.AddressUtils.toCAddress(device.getAddress()).equals(dev.getAddress());

        if (sameAddress) {
            BluetoothController.getAdapterOf(owner).stopLeScan(this);

            // connected is a shared MutableBoolean, so a match that arrives after stopLeScan finds
            // it true and only logs instead of starting a second connect.
            if (connected.value) {
                bluetooth.Log2.debug("leScan 已经扫描过该设备，重复扫描，将不会重复连接");
            } else {
                bluetooth.Log2.info("first onLeScan---address by LeScan:" + dev.getAddress() + " to be connected");
                connected.value = true;
                // The scanned dev is passed on, not the stored device, since its address is the
                // one that matched.
                new LeScanConnectThread(this, dev).start();
            }
        }
    }
}
