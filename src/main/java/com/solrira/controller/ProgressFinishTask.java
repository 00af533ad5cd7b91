package com.solrira.controller;

class ProgressFinishTask implements Runnable {
    public final BluetoothController.DeviceListener owner;
    public final int state;
    public final int count;
    public final int total;
    public final int index;

    public ProgressFinishTask(BluetoothController.DeviceListener owner, int state, int count, int total, int index) {
        this.owner = owner;
        this.state = state;
        this.count = count;
        this.total = total;
        this.index = index;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(this.owner.controller) != null) {
            BluetoothController.getConnectionListenerOf(this.owner.controller).onMouse(this.state, this.count, this.total, this.index);
        }

    }
}
