/*
 * Mutable holder for an int timestamp, a short flags value and a byte array, with plain getters
 * and setters; the array reference is stored and returned as given.
 */
package com.evmedor.ifdive.code.parseh264;

public class FramePacket {
    private int timestamp;
    private short flags;
    private byte[] data;

    public FramePacket(int timestamp, short flags, byte[] data) {
        this.timestamp = timestamp;
        this.flags = flags;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Widens to int with sign extension, so a stored 0x8000 comes back as -32768.
     */
    public int getFlags() {
        return flags;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
