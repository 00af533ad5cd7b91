/*
 * Reports a failed connection, with its reason code and message, to the connection listener
 * registered for the listener's owner.
 */
package com.solrira.controller;

class EventNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final String address;
    public final String name;
    public final int reason;
    public final String message;

    public EventNotifyTask(BluetoothController.DeviceListener listener, int controllerId, String address, String name, int reason,
                    String message) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.address = address;
        this.name = name;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener is looked up again for the call itself, and the event is dropped when no
        // listener is registered for the owner.
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null)
            BluetoothController.getConnectionListenerOf(listener.owner).onConnectFailed(controllerId, address, name, reason, message);
    }
}
