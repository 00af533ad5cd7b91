/*
 * Writes one payload to the controller's write characteristic without waiting for a response, then
 * logs it in hex with its tag and the value the write call returned.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothGattCharacteristic;

import bluetooth.ByteUtils;
import bluetooth.Log2;

class CharacteristicWriteTask implements Runnable {
    public final BleDeviceController controller;
    public final byte[] data;
    public final String tag;

    public CharacteristicWriteTask(BleDeviceController controller, byte[] data, String tag) {
        this.controller = controller;
        this.data = data;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Value and write type are set on the shared characteristic object just before the write,
        // so each run replaces the payload left by the previous one.
        controller.writeCharacteristic.setValue(data);
        controller.writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        boolean suc = controller.gatt.writeCharacteristic(controller.writeCharacteristic);
        Log2.info("" + controller.controllerId + ""
                + ByteUtils.bytesToHexString(data) + "" + tag + "" + suc);
    }
}
