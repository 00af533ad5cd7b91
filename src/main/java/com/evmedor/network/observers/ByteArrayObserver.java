/*
 * Collects observed byte slices in memory so a caller can read them back as one array or decode
 * them as text; reset discards them to begin a new capture.
 */
package com.evmedor.network.observers;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class ByteArrayObserver implements ByteObserver {

    private final int initialCapacity;
    private ByteArrayOutputStream output;

    public ByteArrayObserver(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        reset();
    }

    @Override
    public void onBytes(byte[] intermediate, int offset, int length) {
        output.write(intermediate, offset, length);
    }

    public byte[] toByteArray() {
        return output.toByteArray();
    }

    public String decode(String charsetName) throws UnsupportedEncodingException {
        return new String(toByteArray(), charsetName);
    }

    public void reset() {
        // Replaces the buffer and drops all collected bytes. The constructor calls it to create
        // the first buffer.
        output = new ByteArrayOutputStream(initialCapacity);
    }

}
