/*
 * Runs an SppDevice's runLoop on its own thread; SppDevice.connect starts it only after a
 * successful handshake.
 */
package com.solrira.controller;

class ReadLoopThread extends Thread {
    public final SppDevice device;

    public ReadLoopThread(SppDevice device) {
        this.device = device;
    }


    @Override
    public void run() {
        super.run();
        device.runLoop();
    }
}
