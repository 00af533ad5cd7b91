/*
 * Handles one GATT connection-state change for the owning controller: a successful connect starts
 * service discovery, and a disconnect broadcasts the event and tears the controller down. States
 * other than connected and disconnected are ignored.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import bluetooth.Log2;

// 当设备状态变化
class GattStateTask implements Runnable {

    public final BleDeviceController.GattCallback gattCallback;
    public final int newState;
    public final int status;

    public GattStateTask(BleDeviceController.GattCallback gattCallback, int newState, int status) {
        this.gattCallback = gattCallback;
        this.newState = newState;
        this.status = status;
    }

    @Override
    public void run() {
        if (newState == BluetoothProfile.STATE_CONNECTED) {//上报连接成功
            // A connected state with a non-success status only logs a warning; discovery is not
            // started and no disconnect follows.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log2.info("controllerId:" + gattCallback.owner.controllerId + " name:" + gattCallback.owner.deviceName + "");
                // 连接成功后自动调用服务发现
                if (gattCallback.owner.gatt != null) {
                    // Discovery runs only while the owner still holds a GATT object; otherwise the
                    // null is logged and nothing else happens.
                    Log2.info("controllerId:" + gattCallback.owner.controllerId + " name:" + gattCallback.owner.deviceName + " discoverServices");
                    Log2.info("discoverServices result:" + gattCallback.owner.gatt.discoverServices());
                } else {
                    Log2.error("bluetoothGatt:" + "null");
                }
            } else {
                Log2.warn("onservicesdiscovered收到: " + status);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {//上报连接断开
            Log2.error("controllerId:" + gattCallback.owner.controllerId + " name:" + gattCallback.owner.deviceName + "");
            // 断开连接
            if (gattCallback.owner.frameListener != null) {
                // The broadcast goes out only when a frame listener is set, but disconnect(true)
                // below runs in every disconnected case.
                BleDeviceController.dispatchBroadcast(gattCallback.owner, "com.example.ti.ble.common.ACTION_GATT_DISCONNECTED", gattCallback.owner.getAddress(), status);
            }
            gattCallback.owner.disconnect(true);
        }
    }
}
