// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): what a scan reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every advertisement that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
