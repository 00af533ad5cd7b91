/*
 * Final step of a completed send, posted 2200 ms after the last write succeeds. It marks the
 * activity as waiting for repair, writes a fixed command with argument 2, and clears the
 * upgrade-showing flag.
 */
package com.evmedor.ifdive.sort;

class SortActivity$SendCallback$ReceiveRunnable$FinishRunnable implements Runnable {
    public final SortActivity$SendCallback$ReceiveRunnable receiveRunnable;

    public SortActivity$SendCallback$ReceiveRunnable$FinishRunnable(SortActivity$SendCallback$ReceiveRunnable receiveRunnable) {
        this.receiveRunnable = receiveRunnable;
    }

    @Override
    public void run() {
        SortActivity.setWaitingForRepair(receiveRunnable.callback.sortActivity, true);
        SortActivity.writeCommand(receiveRunnable.callback.sortActivity, "015600", 2);
        SortActivity.setUpgradeShowing(receiveRunnable.callback.sortActivity, false);
    }
}
