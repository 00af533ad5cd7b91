package com.solrira.controller;

class SensorNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final float[] values;
    public final int[] counts;
    public final int source;
    public final int kind;

    public SensorNotifyTask(BluetoothController.DeviceListener listener, int controllerId, float[] values, int[] counts, int source, int kind) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.values = values;
        this.counts = counts;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null) {
            BluetoothController.getConnectionListenerOf(listener.owner).onMotion(controllerId, values, counts, source, kind);
        }
    }
}
