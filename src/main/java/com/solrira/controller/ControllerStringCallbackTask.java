package com.solrira.controller;

class ControllerStringCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener session;
    final public int value1;
    final public int value2;
    final public String text1;
    final public String text2;

    public ControllerStringCallbackTask(BluetoothController.DeviceListener session, int value1, String text1, String text2, int value2) {
        this.session = session;
        this.value1 = value1;
        this.text1 = text1;
        this.text2 = text2;
        this.value2 = value2;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(session.controller).onDeviceStatus(value1, text1, text2, value2);
    }
}
