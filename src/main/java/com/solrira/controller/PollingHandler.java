/*
 * Message 200 applies one move step to the manager's cursor, then reposts itself after 10 ms while
 * the cursor is both moving and visible. The loop therefore stops by itself once either condition
 * is false, and other messages are ignored.
 */
package com.solrira.controller;

import android.os.Handler;
import android.os.Message;

class PollingHandler extends Handler {
    public final WriteThread owner;

    public PollingHandler(WriteThread owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 200) {
            BluetoothController.MouseCursor.applyMoveOf(BluetoothController.getCursorOf(this.owner.manager));
            if (BluetoothController.MouseCursor.isMovingOf(BluetoothController.getCursorOf(this.owner.manager)) && BluetoothController.MouseCursor.isVisibleOf(BluetoothController.getCursorOf(this.owner.manager))) {
                this.sendEmptyMessageDelayed(200, 10L);
            }
        }
    }
}
