/*
 * Passes a key event whose code is already final, with its action, source and kind, to the
 * connection listener registered for the listener's owner; unlike KeyEventTask it does no code
 * mapping.
 */
package com.solrira.controller;

import bluetooth.Log2;

class KeyNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final int action;
    public final int keyCode;
    public final int source;
    public final int kind;

    public KeyNotifyTask(BluetoothController.DeviceListener listener, int controllerId, int action, int keyCode, int source, int kind) {
        this.listener = listener;
        this.controllerId = controllerId;
        this.action = action;
        this.keyCode = keyCode;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing is logged or sent when the owner has no registered listener.
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null) {
            Log2.info("mlistener onKey--id:" + controllerId + " action:" + action + " keycode:" + keyCode);
            BluetoothController.getConnectionListenerOf(listener.owner).onKeyEvent(controllerId, action, keyCode, source, kind);
        }
    }
}
