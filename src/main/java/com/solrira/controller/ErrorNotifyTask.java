/*
 * Reports a connect error for one controller to the connection listener registered for the
 * listener's owner, passing the controller id, address and name captured at construction.
 */
package com.solrira.controller;

class ErrorNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final String address;
    public final String name;

    public ErrorNotifyTask(BluetoothController.DeviceListener listener, int controllerId, String address, String name) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.address = address;
        this.name = name;
    }

    @Override
    public void run() {
        BluetoothController.getConnectionListenerOf(listener.owner).onConnectError(controllerId, address, name);
    }
}
