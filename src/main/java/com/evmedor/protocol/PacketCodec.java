/*
 * Converts between ints and 4-byte big-endian fields in a byte array; each call needs offset + 3
 * inside the array.
 */
package com.evmedor.protocol;

/**
 * Ints in the discovery and centerlink packets: 4 bytes, big-endian (network order).
 */
public final class PacketCodec {

    private PacketCodec() {
    }

    public static int readInt(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension: bytes 00 00 01 02 give 258, and FF FF FF FE give
        // -2.
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

    public static int bytesToInt(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static void writeInt(int value, byte[] data, int offset) {
        // The unsigned shift and the byte cast keep the low 8 bits of each step.
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    public static byte[] toBytes(int value) {
        byte[] data = new byte[4];
        writeInt(value, data, 0);
        return data;
    }
}
