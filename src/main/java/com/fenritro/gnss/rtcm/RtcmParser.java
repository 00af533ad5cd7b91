/*
 * parse appends each chunk to buffer and scans all pending bytes; frames that pass crc24q go to
 * the listener, and an unfinished frame stays buffered for the next call.
 */
package com.fenritro.gnss.rtcm;

import java.io.ByteArrayOutputStream;

import event.RtcmListener;

/**
 * Rtcm解析器: finds RTCM 3 frames (0xD3, 10-bit length, body, CRC-24Q) in a byte stream that may
 * arrive in pieces, and hands each frame whose CRC checks to the listener.
 */
public class RtcmParser {
    private static final int PREAMBLE = 0xD3;

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private RtcmListener listener;

    public void setListener(RtcmListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized so that chunks fed from different threads do not interleave in buffer.
     */
    public synchronized void parse(byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
        byte[] data = buffer.toByteArray();
        int start = 0;
        while (start < data.length) {
            if ((data[start] & 0xFF) != PREAMBLE) {
                start++;
                continue;
            }
            if (data.length - start < 3) {
                break;
            }
            // The length is the low 2 bits of byte 1 followed by all of byte 2: bytes 0x00 0x13
            // give 19, so frameLength is 25.
            int length = ((data[start + 1] & 0x03) << 8) | (data[start + 2] & 0xFF);
            int frameLength = 3 + length + 3;
            if (data.length - start < frameLength) {
                break;
            }
            int crc = ((data[start + 3 + length] & 0xFF) << 16) | ((data[start + 4 + length] & 0xFF) << 8)
                    | (data[start + 5 + length] & 0xFF);
            // A mismatch means this 0xD3 was body data rather than a frame start, so the scan
            // resumes one byte later.
            if (crc24q(data, start, 3 + length) != crc) {
                start++;
                continue;
            }
            byte[] frame = new byte[frameLength];
            System.arraycopy(data, start, frame, 0, frameLength);
            // The message number is the first 12 body bits: body bytes 0x3E 0xD0 give 1005.
            int type = length >= 2 ? ((frame[3] & 0xFF) << 4) | ((frame[4] & 0xFF) >> 4) : 0;
            if (listener != null) {
                listener.onRtcmFrame(type, frame);
            }
            start += frameLength;
        }
        buffer.reset();
        // Only bytes from start on are kept, so skipped noise is dropped, and after a run that
        // consumed everything the buffer is empty.
        buffer.write(data, start, data.length - start);
    }

    static int crc24q(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            // This is a bitwise, most-significant-bit-first CRC with polynomial 0x1864CFB and
            // initial value 0.
            crc ^= (data[i] & 0xFF) << 16;
            for (int b = 0; b < 8; b++) {
                crc <<= 1;
                if ((crc & 0x1000000) != 0) {
                    crc ^= 0x1864CFB;
                }
            }
        }
        return crc & 0xFFFFFF;
    }
}
