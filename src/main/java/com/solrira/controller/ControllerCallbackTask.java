package com.solrira.controller;

class ControllerCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener session;
    final public int id;
    final public int buttons;
    final public int source;

    public ControllerCallbackTask(BluetoothController.DeviceListener session, int id, int buttons, int source) {
        this.session = session;
        this.id = id;
        this.buttons = buttons;
        this.source = source;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(session.controller) != null)
            BluetoothController.getConnectionListenerOf(session.controller).onKeyAction(id, buttons, source);
    }
}
