/*
 * Callback contract for receiving one chunk of data as the slice intermediate[offset, offset +
 * length).
 */
package com.evmedor.network.observers;

import java.io.IOException;

public interface ByteObserver {

    public void onBytes(byte[] intermediate, int offset, int length) throws IOException;

}
