/*
 * Runnable that holds one key-action event (id, button mask, source) fixed at construction and,
 * when run, passes it to onKeyAction of the listener registered for the owner's controller.
 */
package com.solrira.controller;

class ControllerCallbackTask implements Runnable {
    final public BluetoothController.DeviceListener owner;
    final public int id;
    final public int buttons;
    final public int source;

    public ControllerCallbackTask(BluetoothController.DeviceListener owner, int id, int buttons, int source) {
        this.owner = owner;
        this.id = id;
        this.buttons = buttons;
        this.source = source;
    }

    @Override
    public void run() {
        // The listener is looked up when the task runs, not when it is built; if none is
        // registered then, the event is dropped.
        if (BluetoothController.getConnectionListenerOf(owner.controller) != null)
            BluetoothController.getConnectionListenerOf(owner.controller).onKeyAction(id, buttons, source);
    }
}
