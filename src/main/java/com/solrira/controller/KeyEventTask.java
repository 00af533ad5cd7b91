/*
 * Maps a raw key code through KeyCodeMapper.mapKeyCodeSet2 and passes the resulting key event,
 * with its action, source and kind, to the connection listener registered for the listener's
 * owner, if one is registered.
 */
package com.solrira.controller;

import bluetooth.Log2;
import app.controller.KeyCodeMapper;

class KeyEventTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int rawKey;
    public final int controllerId;
    public final int action;
    public final int source;
    public final int kind;

    public KeyEventTask(BluetoothController.DeviceListener listener, int rawKey, int controllerId, int action, int source, int kind) {
        this.listener = listener;
        this.rawKey = rawKey;
        this.controllerId = controllerId;
        this.action = action;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null) {
            int code = KeyCodeMapper.mapKeyCodeSet2(rawKey);
            Log2.info("mlistener onKey--id:" + controllerId + " action:" + action + " keycode:" + KeyCodeMapper.mapKeyCodeSet2(rawKey));
            // A mapped value of -999 drops the event after it has been logged, so raw keys the
            // mapper turns into -999 never reach the listener.
            if (code == -999) return;
            BluetoothController.getConnectionListenerOf(listener.owner).onKeyEvent(controllerId, action, KeyCodeMapper.mapKeyCodeSet2(rawKey), source, kind);
        }
    }
}
