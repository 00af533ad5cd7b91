/*
 * Reports that a controller disconnected, passing its id, address and name to the connection
 * listener registered for the listener's owner; nothing is sent when no listener is registered.
 */
package com.solrira.controller;

class InfoNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final String address;
    public final String name;

    public InfoNotifyTask(BluetoothController.DeviceListener listener, int controllerId, String address, String name) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.address = address;
        this.name = name;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null)
            BluetoothController.getConnectionListenerOf(listener.owner).onDisconnected(controllerId, address, name);
    }
}
