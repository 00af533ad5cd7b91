/*
 * Callback that receives each start-code-prefixed byte array passed on by the receiver's render
 * task.
 */
package com.evmedor.ifdive.code.parseh264;

public interface FrameListener {
    void onFrame(byte[] frame);
}
