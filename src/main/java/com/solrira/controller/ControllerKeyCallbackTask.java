package com.solrira.controller;

class ControllerKeyCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener session;
    final public int value1;
    final public int value2;
    final public int value3;
    public ControllerKeyCallbackTask(BluetoothController.DeviceListener session, int value1, int value2, int value3) {
        this.session = session;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(session.controller) != null)
            BluetoothController.getConnectionListenerOf(session.controller).onKeyChanged(value1, value2, value3);
    }
}
