/*
 * Asks the controller that owns the GATT callback to send its next init step, with no other state
 * change.
 */
package com.solrira.controller;

class RetryInitTask implements Runnable {

    public final BleDeviceController.GattCallback gattCallback;

    public RetryInitTask(BleDeviceController.GattCallback gattCallback) {
        this.gattCallback = gattCallback;
    }

    @Override
    public void run() {
        gattCallback.owner.sendNextCommand();
    }
}
