/*
 * Forwards one onMouse(id, dx, dy, value) event to the connection listener of the DeviceListener's
 * BluetoothController, which is looked up when the task runs; if that listener is null at that
 * moment, the event is dropped.
 */
package com.solrira.controller;

class ProgressFinishTask implements Runnable {
    public final BluetoothController.DeviceListener owner;
    public final int id;
    public final int dx;
    public final int dy;
    public final int value;

    public ProgressFinishTask(BluetoothController.DeviceListener owner, int id, int dx, int dy, int value) {
        this.owner = owner;
        this.id = id;
        this.dx = dx;
        this.dy = dy;
        this.value = value;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(this.owner.controller) != null) {
            BluetoothController.getConnectionListenerOf(this.owner.controller).onMouse(this.id, this.dx, this.dy, this.value);
        }

    }
}
