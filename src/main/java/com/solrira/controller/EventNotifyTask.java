package com.solrira.controller;

class EventNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final String name;
    public final String detail;
    public final int data0;
    public final String data1;

    public EventNotifyTask(BluetoothController.DeviceListener listener, int controllerId, String name, String detail, int data0,
                    String data1) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.name = name;
        this.detail = detail;
        this.data0 = data0;
        this.data1 = data1;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(listener.owner).onConnectFailed(controllerId, name, detail, data0, data1);
    }
}
