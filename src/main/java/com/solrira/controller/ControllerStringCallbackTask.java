package com.solrira.controller;

class ControllerStringCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener session;
    final public int id;
    final public int value;
    final public String address;
    final public String name;

    public ControllerStringCallbackTask(BluetoothController.DeviceListener session, int id, String address, String name, int value) {
        this.session = session;
        this.id = id;
        this.address = address;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(session.controller).onDeviceStatus(id, address, name, value);
    }
}
