package com.evmedor.ifdive;

import android.content.Context;

import com.solrira.controller.BluetoothController;

import gamepad.BluetoothInputListener;

/**
 * The app's hold on the gamepad SDK: starts BluetoothController and hands it the app's listener.
 */
public enum GamepadManager {
    INSTANCE;

    /**
     * Connects bonded pads now and the ones that come later; no cursor overlay is drawn.
     */
    public void init(Context context) {
        BluetoothController.init(context, true, false);
    }

    public void setListener(BluetoothInputListener listener) {
        BluetoothController.getInstance().setConnectionListener(listener);
    }
}
