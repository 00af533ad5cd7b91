package com.solrira.controller;

class ErrorNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final String name;
    public final String detail;

    public ErrorNotifyTask(BluetoothController.DeviceListener listener, int controllerId, String name, String detail) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(listener.owner).onConnectError(controllerId, name, detail);
    }
}
