/*
 * Runs on the UI thread after each successful write and drives the chunked send. Once the activity
 * reports the send complete, it schedules the header write and the finish step on the radio group.
 * Otherwise it calls sendChunksStatic when the callback's index equals its status, reports
 * progress, and advances the send index.
 */
package com.evmedor.ifdive.sort;

class SortActivity$SendCallback$ReceiveRunnable implements Runnable {
    public final int indexReceived;
    public final int status;
    public final SortActivity$SendCallback callback;

    public SortActivity$SendCallback$ReceiveRunnable(SortActivity$SendCallback callback, int indexReceived, int status) {
        this.callback = callback;
        this.indexReceived = indexReceived;
        this.status = status;
    }

    @Override
    public void run() {
        if (SortActivity.isSendComplete(callback.sortActivity)) {
            SortActivity.getMainRadioGroup(callback.sortActivity).postDelayed(new SortActivity$SendCallback$ReceiveRunnable$SendHeaderRunnable(this), 200);
            SortActivity.getMainRadioGroup(callback.sortActivity).postDelayed(new SortActivity$SendCallback$ReceiveRunnable$FinishRunnable(this), 2200);
        } else {
            if (indexReceived == status) {
                SortActivity.sendChunksStatic(callback.sortActivity, callback.data, callback.device, callback.characteristic);
            }
            // maps the sent share of chunks onto a progress of 11..100
            int progress = (int) ((11 + ((float) SortActivity.getSendIndex(callback.sortActivity) / SortActivity.getChunkCount(callback.sortActivity) * 89)));
            // Example: with send index 5 of 10 chunks, progress is (int)(11 + 44.5) = 55. It is
            // computed before incrementSendIndex. If the fragment is null, nothing is shown, but
            // the index still advances.
            if (SortActivity.getFirmwareUpgradeFragment(callback.sortActivity) != null) {
                SortActivity.getFirmwareUpgradeFragment(callback.sortActivity).updateProgress(progress, 1);
            }
            SortActivity.incrementSendIndex(callback.sortActivity);
        }
    }


}
