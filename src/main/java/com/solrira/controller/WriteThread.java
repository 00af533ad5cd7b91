/*
 * Runs a looper thread that hosts the manager's PollingHandler, so cursor polling runs on this
 * thread.
 */
package com.solrira.controller;

import android.os.Looper;
import bluetooth.Log2;

class WriteThread extends Thread {
    public final BluetoothController manager;

    public WriteThread(BluetoothController controller, String threadName) {
        super(threadName);
        this.manager = controller;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Created after Looper.prepare so that the handler binds to this thread's looper.
        BluetoothController.setWorkHandler(this.manager, new PollingHandler(this));
        Log2.info("消息线程已准备就绪");
        Looper.loop();
    }
}
