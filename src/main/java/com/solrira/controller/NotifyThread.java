/*
 * Runs BleUtils.setNotification for the owner's gatt and notify characteristic on its own thread,
 * so that call's roughly 900 ms of sleeps do not block the thread that starts it; the owner's
 * fields are read when the thread runs, not when it is built.
 */
package com.solrira.controller;

import com.solrira.bluetooth_ble.utils.BleUtils;

class NotifyThread extends Thread {
    public final BleDeviceController owner;

    public NotifyThread(BleDeviceController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        super.run();
        BleUtils.setNotification(this.owner.gatt, this.owner.notifyCharacteristic, true);
    }
}
