/*
 * Rebuilds H.264 NAL units, each behind a four-byte start code, from RTP packets, one packet per
 * depacketize call, in a buffer allocated once from the frame dimensions. FU-A fragments
 * accumulate across calls: the start fragment resets the buffer, middle ones append, and the end
 * fragment appends and returns a copy. STAP-A and all other packets finish within one call.
 * writePos is -1 between units and after an overflow, which turns every append into a no-op until
 * the next reset.
 */
package com.evmedor.ifdive.code.parseh264;

public class RtpH264Depacketizer {
    /**
     * Bytes written for the current unit; zeroed when a unit is returned, restarted or dropped.
     */
    private int assembledLength = 0;
    private byte[] buffer;
    private static final byte[] startCode = {0x00, 0x00, 0x00, 0x01};

    /**
     * Next write index into buffer, or -1 when no unit is open.
     */
    private int writePos = 0;


    public RtpH264Depacketizer(int width, int height){
        int bufferSize = frameBufferSize(width,height);
        buffer = new byte[bufferSize];
    }

    /**
     * Copies all len bytes or none; if they would not fit, the open unit is abandoned so its later
     * fragments are ignored.
     */
    private void appendBytes(byte[] src, int len){
        if(writePos < 0){
            return;
        }
        if(len < 0 || len > buffer.length - writePos){
            writePos = -1;
            assembledLength = 0;
            return;
        }
        System.arraycopy(src,0,buffer,writePos,len);
        writePos += len;
        assembledLength += len;
    }

    /**
     * A plane of the aligned width times height plus half as much again; for 1920x1080, 2073600 +
     * 1036800 = 3110400 bytes.
     */
    public int frameBufferSize(int w, int h){
        return (int)Math.ceil((double)w/16)*16 * h + (int)Math.ceil((double)w/32)*16 * h /2 * 2;
    }



    /**
     * Returns a new array with the finished unit, or null when the packet is malformed, the unit
     * is incomplete or it was dropped; only the first length bytes of dtpPacket are read.
     */
    public byte[] depacketize(byte[] dtpPacket,int length) {
        if (dtpPacket == null || length <= 12 || length > dtpPacket.length) {
            return null;
        }
        int csrcCount = dtpPacket[0] & 0x0f;
        // A first byte of 0x82 gives CSRC count 2, so the header is 12 + 2 * 4 = 20 bytes.
        int rtpHeaderLen = 12 + csrcCount * 4;
        //extension bit: a 4-byte extension header whose last 16 bits count the words after it
        if ((dtpPacket[0] & 0x10) != 0) {
            if (length < rtpHeaderLen + 4) {
                return null;
            }
            rtpHeaderLen += (((dtpPacket[rtpHeaderLen + 2] & 0xff) << 8) + (dtpPacket[rtpHeaderLen + 3] & 0xff) + 1) * 4;
        }
        if (rtpHeaderLen < 12 || rtpHeaderLen >= length) {
            return null;
        }
        // Splits the first payload byte: type in the low 5 bits, NRI in bits 5-6, forbidden bit in
        // bit 7; 0x7C gives type 28, NRI 3, F 0.
        byte nalFormat = (byte) (NalUtils.toUnsigned(dtpPacket[rtpHeaderLen]) & 0x1f);
        byte nri = (byte) ((NalUtils.toUnsigned(dtpPacket[rtpHeaderLen]) >> 5) & 0x03);
        byte forbidden_bit = (byte) ((NalUtils.toUnsigned(dtpPacket[rtpHeaderLen]) >> 7));
        if (nalFormat == 28) {
            //得到了fu分片
            if (rtpHeaderLen + 2 > length) {
                return null;
            }
            byte fuHeader = dtpPacket[rtpHeaderLen + 1];
            byte start_bit = (byte) (fuHeader & 0x80);
            byte end_bit = (byte) (fuHeader & 0x40);
            if (end_bit == 0x40) {
                //end
                //apply fu header
                rtpHeaderLen += 2;
                int rawBytesLen = length - rtpHeaderLen;
                byte[] rawBytes = new byte[rawBytesLen];
                System.arraycopy(dtpPacket, rtpHeaderLen, rawBytes, 0, rawBytesLen);
                appendBytes(rawBytes, rawBytes.length);
                // Emits only if the unit survived; an end fragment after an overflow, or with no
                // start before it, leaves writePos at -1 and the result null.
                if (!(writePos < 0)) {
                    writePos = -1;
                    if(assembledLength > 0){
                        byte[] frame = new byte[assembledLength];
                        System.arraycopy(buffer,0,frame,0,assembledLength);
                        assembledLength = 0;
                        return frame;
                    }
                }
            } else if (start_bit == (byte) 0x80) {
                //start
                writePos = 0;
                // The reset discards any unit still waiting for its end fragment.
                assembledLength = 0;
                appendBytes(startCode,4);
                // rebuilt NAL header: F and NRI from the FU indicator, type from the FU header
                appendBytes(new byte[]{(byte) ((forbidden_bit << 7) | (nri << 5) | (fuHeader & 0x1f))},1);
                // Skips the FU indicator and FU header; indicator 0x7C with FU header 0x85 has
                // already produced header byte 0x65 above.
                rtpHeaderLen += 2;
                int rawBytesLen = length - rtpHeaderLen;
                byte[] rawBytes = new byte[rawBytesLen];
                System.arraycopy(dtpPacket, rtpHeaderLen, rawBytes, 0, rawBytesLen);
                appendBytes(rawBytes,rawBytes.length);
            } else {
                rtpHeaderLen += 2;
                int rawBytesLen = length - rtpHeaderLen;
                byte[] rawBytes = new byte[rawBytesLen];
                System.arraycopy(dtpPacket, rtpHeaderLen, rawBytes, 0, rawBytesLen);
                appendBytes(rawBytes,rawBytes.length);
            }

        } else if (nalFormat == 24) {
            //STAP-A: each aggregated NAL unit follows its 16-bit size and gets its own start code
            writePos = 0;
            assembledLength = 0;
            // Skips the one-byte STAP-A header to reach the first 16-bit size field.
            int offset = rtpHeaderLen + 1;
            while (offset + 2 <= length) {
                int nalSize = (NalUtils.toUnsigned(dtpPacket[offset]) << 8) | NalUtils.toUnsigned(dtpPacket[offset + 1]);
                offset += 2;
                // A size that runs past the packet end stops parsing; units copied before it are
                // still returned.
                if (nalSize > length - offset) {
                    break;
                }
                byte[] rawBytes = new byte[nalSize];
                System.arraycopy(dtpPacket, offset, rawBytes, 0, nalSize);
                appendBytes(startCode, 4);
                appendBytes(rawBytes, rawBytes.length);
                offset += nalSize;
            }
            if (!(writePos < 0)) {
                writePos = -1;
                if(assembledLength > 0){
                    byte[] frame = new byte[assembledLength];
                    System.arraycopy(buffer,0,frame,0,assembledLength);
                    assembledLength = 0;
                    return frame;
                }
            }
        } else {
            // Any other type is a single NAL unit: the whole payload, header byte included,
            // follows one start code.
            writePos = 0;
            assembledLength = 0;

            appendBytes(startCode,4);
            int rawBytesLen = length - rtpHeaderLen;
            byte[] rawBytes = new byte[rawBytesLen];
            System.arraycopy(dtpPacket, rtpHeaderLen, rawBytes, 0, rawBytesLen);
            appendBytes(rawBytes,rawBytes.length);
            if (!(writePos < 0)) {
                writePos = -1;
                if(assembledLength > 0){
                    byte[] frame = new byte[assembledLength];
                    System.arraycopy(buffer,0,frame,0,assembledLength);
                    assembledLength = 0;
                    return frame;
                }
            }
        }

        return null;
    }
}
