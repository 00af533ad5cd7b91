/*
 * Posted 200 ms after the send completes. It writes a fixed string to the device and
 * characteristic the chunks used, so it runs before the 2200 ms finish step.
 */
package com.evmedor.ifdive.sort;

class SortActivity$SendCallback$ReceiveRunnable$SendHeaderRunnable implements Runnable {
    public final SortActivity$SendCallback$ReceiveRunnable receiveRunnable;

    public SortActivity$SendCallback$ReceiveRunnable$SendHeaderRunnable(SortActivity$SendCallback$ReceiveRunnable receiveRunnable) {
        this.receiveRunnable = receiveRunnable;
    }

    @Override
    public void run() {
        SortActivity.sendData(receiveRunnable.callback.sortActivity, "3020", receiveRunnable.callback.device, receiveRunnable.callback.characteristic);
    }
}
