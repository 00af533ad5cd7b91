package com.solrira.controller;

class ControllerKeyCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener session;
    final public int id;
    final public int value;
    final public int source;
    public ControllerKeyCallbackTask(BluetoothController.DeviceListener session, int id, int value, int source) {
        this.session = session;
        this.id = id;
        this.value = value;
        this.source = source;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(session.controller) != null)
            BluetoothController.getConnectionListenerOf(session.controller).onKeyChanged(id, value, source);
    }
}
