/*
 * Write callback for one chunked upload. It keeps the device, characteristic and data so that
 * follow-up writes go to the same target. A successful write is handed to the UI thread as a
 * ReceiveRunnable, and a failed write is reported to the firmware upgrade fragment.
 */
package com.evmedor.ifdive.sort;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.data.BleDevice;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

class SortActivity$SendCallback extends BleWriteCallback {

    public final BluetoothGattCharacteristic characteristic;
    public final byte[] data;
    public final BleDevice device;
    public final SortActivity sortActivity;

    public SortActivity$SendCallback(SortActivity sortActivity, BleDevice device, BluetoothGattCharacteristic characteristic, byte[] data) {
        this.sortActivity = sortActivity;
        this.device = device;
        this.characteristic = characteristic;
        this.data = data;
    }

    @Override
    public void onWriteFailure(BleException exception) {
        // The upgrade fragment may be absent, so a failure is reported only when it exists.
        if (SortActivity.getFirmwareUpgradeFragment(sortActivity) != null) {
            SortActivity.getFirmwareUpgradeFragment(sortActivity).onDownloadFailed();
        }
    }

    @Override
    public void onWriteSuccess(int indexReceived, int status, byte[] data) {
        // runOnUiThread makes the view posting and fragment progress update happen on the main
        // thread. The index and status go along for the next-chunk test.
        sortActivity.runOnUiThread(new SortActivity$SendCallback$ReceiveRunnable(this, indexReceived, status));
    }
}
