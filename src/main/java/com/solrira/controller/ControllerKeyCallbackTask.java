/*
 * Runnable that holds one key-change event (id, value, source) fixed at construction and, when
 * run, passes it to onKeyChanged of the listener registered for the owner's controller.
 */
package com.solrira.controller;

class ControllerKeyCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener owner;
    final public int id;
    final public int value;
    final public int source;
    public ControllerKeyCallbackTask(BluetoothController.DeviceListener owner, int id, int value, int source) {
        this.owner = owner;
        this.id = id;
        this.value = value;
        this.source = source;
    }

    @Override
    public void run() {
        // The listener is looked up when the task runs, not when it is built; if none is
        // registered then, the event is dropped.
        if (BluetoothController.getConnectionListenerOf(owner.controller) != null)
            BluetoothController.getConnectionListenerOf(owner.controller).onKeyChanged(id, value, source);
    }
}
