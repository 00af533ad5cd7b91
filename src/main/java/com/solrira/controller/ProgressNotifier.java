/*
 * Passes a progress and total pair to onProgress of the BluetoothController's connection listener
 * when run, and does nothing if that listener is null at that moment.
 */
package com.solrira.controller;

class ProgressNotifier implements Runnable {
    public final BluetoothController.DeviceListener owner;
    public final int progress;
    public final int total;

    public ProgressNotifier(BluetoothController.DeviceListener owner, int progress, int total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(owner.controller) != null) {
            BluetoothController.getConnectionListenerOf(owner.controller).onProgress(this.progress, this.total);
        }

    }
}
