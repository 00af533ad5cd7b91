/*
 * Runnable that holds one device-status event (id, address, name, value) and, when run, passes it
 * to onDeviceStatus of the listener registered for the owner's controller.
 */
package com.solrira.controller;

class ControllerStringCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener owner;
    final public int id;
    final public int value;
    final public String address;
    final public String name;

    /**
     * The parameter order (id, address, name, value) is the same order run() passes to
     * onDeviceStatus.
     */
    public ControllerStringCallbackTask(BluetoothController.DeviceListener owner, int id, String address, String name, int value) {
        this.owner = owner;
        this.id = id;
        this.address = address;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        // With no listener registered at run time, the status event is dropped.
        if (BluetoothController.getConnectionListenerOf(owner.controller) != null)
            BluetoothController.getConnectionListenerOf(owner.controller).onDeviceStatus(id, address, name, value);
    }
}
