// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): what a write reports, packet by packet, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current counts the packets written so far, from 1 to total. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
