/*
 * Wraps a little-endian ByteBuffer that message classes read and write field by field, in order,
 * with each get or put advancing the shared position. The buffer always holds at least 255 bytes,
 * so reads past a short received payload return zeros. size() is the larger of the received length
 * and the write position, so getData returns the written bytes when encoding and the received
 * bytes when decoding.
 */
package com.evmedor.mavlink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Payload of a MAVLink packet, little-endian as on the wire. Reads past the received length give
 * zero, which is how MAVLink 2 restores the trailing zero bytes it truncates.
 */
public class MavPayload {

    public static final int MAX_PAYLOAD_SIZE = 255;

    public final ByteBuffer payload;

    private int size;

    public MavPayload(int capacity) {
        // Allocating at least MAX_PAYLOAD_SIZE means that a small capacity or a truncated frame
        // cannot cause an underflow for fields within 255 bytes.
        payload = ByteBuffer.allocate(Math.max(capacity, MAX_PAYLOAD_SIZE));
        payload.order(ByteOrder.LITTLE_ENDIAN);
    }

    public MavPayload(byte[] data, int length) {
        this(MAX_PAYLOAD_SIZE);
        payload.put(data, 0, length);
        size = length;
        // Rewinds so the first read starts at byte 0, while size keeps the received length.
        payload.rewind();
    }

    public int size() {
        return Math.max(size, payload.position());
    }

    public byte[] getData() {
        byte[] data = new byte[size()];
        System.arraycopy(payload.array(), 0, data, 0, data.length);
        return data;
    }

    public void resetIndex() {
        payload.rewind();
    }

    public byte getByte() {
        return payload.get();
    }

    public short getUnsignedByte() {
        // Masking widens the byte without sign extension, so byte 0xF0 reads as 240, not -16.
        return (short) (payload.get() & 0xFF);
    }

    public short getShort() {
        return payload.getShort();
    }

    public int getUnsignedShort() {
        return payload.getShort() & 0xFFFF;
    }

    public int getInt() {
        return payload.getInt();
    }

    public long getUnsignedInt() {
        return payload.getInt() & 0xFFFFFFFFL;
    }

    public long getLong() {
        return payload.getLong();
    }

    public long getUnsignedLong() {
        return payload.getLong();
    }

    public float getFloat() {
        return payload.getFloat();
    }

    public void putByte(byte data) {
        payload.put(data);
    }

    public void putUnsignedByte(short data) {
        payload.put((byte) data);
    }

    public void putShort(short data) {
        payload.putShort(data);
    }

    public void putUnsignedShort(int data) {
        payload.putShort((short) data);
    }

    public void putInt(int data) {
        payload.putInt(data);
    }

    public void putUnsignedInt(long data) {
        payload.putInt((int) data);
    }

    public void putLong(long data) {
        payload.putLong(data);
    }

    public void putUnsignedLong(long data) {
        payload.putLong(data);
    }

    public void putFloat(float data) {
        payload.putFloat(data);
    }

    /**
     * Writes a fixed-length char field, padded with zeros.
     */
    public void putString(String value, int length) {
        for (int i = 0; i < length; i++) {
            // Each char is cast to one byte, keeping only its low 8 bits.
            payload.put(i < value.length() ? (byte) value.charAt(i) : 0);
        }
    }

    /**
     * Reads a fixed-length char field; the text ends at the first zero.
     */
    public String getString(int length) {
        byte[] data = new byte[length];
        payload.get(data);
        int end = 0;
        while (end < length && data[end] != 0) {
            end++;
        }
        // For example, a 4-byte field holding 'O','K',0,0 reads as "OK", and a field with no zero
        // uses all of its length bytes.
        return new String(data, 0, end, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
