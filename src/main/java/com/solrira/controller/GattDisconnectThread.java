/*
 * Runs on its own thread and turns on notifications for the controller's notify characteristic
 * through the controller's GATT connection.
 */
package com.solrira.controller;

import com.solrira.bluetooth_ble.utils.BleUtils;

class GattDisconnectThread extends Thread {

    public final BleDeviceController controller;

    public GattDisconnectThread(BleDeviceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        super.run();
        BleUtils.setNotification(controller.gatt, controller.notifyCharacteristic, true);
    }
}
