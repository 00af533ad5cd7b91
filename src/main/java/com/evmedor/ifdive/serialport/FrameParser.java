/*
 * Reassembles 16-byte frames from bytes that arrive in chunks of any size, and turns each valid
 * frame into listener callbacks. onBytes routes each chunk by length: exactly 16 bytes go straight
 * to handleFrame, shorter chunks collect in frameBuffer through bufferPartial, and longer ones are
 * cut into 8-byte pieces by bufferSplit. handleFrame checks the 4-byte header, then either hands
 * the payload to the raw listener or decodes sticks, trims and modes in parseFrameFields. The
 * partial buffer and the last-seen values persist across calls without synchronization, so chunks
 * must be fed in stream order from one thread.
 */
package com.evmedor.ifdive.serialport;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class FrameParser {

    /**
     * Decoded callbacks. Each fires only from parseFrameFields, which runs only while no raw
     * listener is set.
     */
    public interface FrameListener {
        void onStickRight(float x, float y);
        void onStickLeft(float x, float y);
        void onPitchTrim(int trim);
        void onRollTrim(int trim);
        void onModeA(PortState state);
        void onModeB(PortState state);
        void onModeC(PortState state);
        void onModeD(PortState state);
        void onModeE(PortState state);
        void onModeF(PortState state);
        void onModeG(PortState state);
        void onModeH(PortState state);
    }

    /**
     * Receives the 10 bytes that follow the header of each valid frame. When set, it replaces
     * decoding entirely.
     */
    public interface RawFrameListener {
        void onRawFrame(byte[] frame);
    }

    private FrameListener listener;
    private RawFrameListener rawListener;
    /**
     * Holds the bytes of an incomplete frame. Its position is the count already collected, and
     * between calls it stays in 0..15.
     */
    private ByteBuffer frameBuffer = ByteBuffer.allocate(16);
    private ByteBuffer backBuffer = ByteBuffer.allocate(16);

    public void setListener(FrameListener l) {
        this.listener = l;
    }
    public void setRawListener(RawFrameListener l) {
        this.rawListener = l;
    }

    /**
     * Null and empty chunks are ignored. Every other chunk either completes frames now or waits in
     * frameBuffer for more bytes.
     */
    public void onBytes(byte[] data) {
        if (data == null || data.length < 1) {
            return;
        }
        // A chunk whose byte 3 equals its length minus 6 and that starts 02 55 56 is dropped
        // before buffering. Example: a 10-byte chunk starting 02 55 56 with byte 3 equal to 4 is
        // discarded.
        if (data.length > 6 && (data.length - 6) == (data[3] & 0xFF)) {
            if ((data[0] & 0xFF) == 0x02 && (data[1] & 0xFF) == 0x55 && (data[2] & 0xFF) == 0x56) {
                return;
            }
        }
        // A full 16-byte chunk is treated as one whole frame. Any half-collected bytes are thrown
        // away rather than joined to it.
        if (data.length == 16) {
            if (frameBuffer.position() > 0) {
                ((Buffer) frameBuffer).clear();

            }
            handleFrame(data);
        } else if (data.length < 16) {
            bufferPartial(data);
        }else {
            // Chunks over 16 bytes can hold several frames or straddle a boundary, so they go
            // through the buffer in pieces.
            bufferSplit(data);
        }

    }

    /**
     * Appends a chunk to frameBuffer and emits a frame each time 16 bytes are collected. Callers
     * pass only chunks shorter than 16, which keeps every put within capacity.
     */
    private void bufferPartial(byte[] data) {
        // A chunk that begins with the full frame header restarts collection. The stale partial
        // bytes are dropped, so a lost byte cannot shift every later frame.
        if (data.length >=4 && (data[0] & 0xFF) == 0x02 && (data[1] & 0xFF) == 0x55 && (data[2] & 0xFF) == 0xAA && (data[3] & 0xFF) == 0x0A) {
            ((Buffer) frameBuffer).clear();
        }

        if (frameBuffer.position() > 0) {
            // Overflow case: fill up to 16, emit the frame, then start the next frame with the
            // leftover. Example: with 10 bytes buffered and an 8-byte chunk, 6 bytes complete the
            // frame and the last 2 begin the next one.
            if(( frameBuffer.position() + data.length)>16){
                int position = 16 - frameBuffer.position();
                frameBuffer.put(data, 0, position);
                byte[] add = frameBuffer.array();
                // array() exposes the buffer's backing store, which is cleared and refilled right
                // after, so handleFrame gets a copy.
                handleFrame(add.clone());
                ((Buffer) frameBuffer).clear();
                for (int i = position; i < data.length; i++) {
                    frameBuffer.put(data[i]);
                }

            }else if(( frameBuffer.position() + data.length)==16){
                frameBuffer.put(data, 0, data.length);
                byte[] add = frameBuffer.array();
                handleFrame(add.clone());
                ((Buffer) frameBuffer).clear();

            }else if(( frameBuffer.position() + data.length)<16){
                frameBuffer.put(data, 0, data.length);
            }
        } else {
            // With an empty buffer, the chunk becomes the start of a frame as it is, header or
            // not. handleFrame rejects the result later if the header is wrong.
            frameBuffer.put(data);
        }
    }

    /**
     * The chunk is passed to bufferPartial in 8-byte pieces. Buffered bytes are completed first,
     * and a chunk may carry any number of frames.
     */
    private void bufferSplit(byte[] data) {
        // Example: a 20-byte chunk is fed as 8, 8 and 4 bytes. Math.min keeps the last piece short
        // instead of padding it.
        for (int off = 0; off < data.length; off += 8) {
            bufferPartial(Arrays.copyOfRange(data, off, Math.min(off + 8, data.length)));
        }

    }

    /**
     * Expects a 16-byte array. A frame whose bytes 0..3 are not 02 55 AA 0A is dropped without
     * notice, and bytes 14 and 15 are read by neither path.
     */
    private void handleFrame(byte[] frame) {


        if ((frame[0] & 0xFF) != 0x02) {
            return;
        }
        if ((frame[1] & 0xFF) != 0x55) {
            return;
        }
        if ((frame[2] & 0xFF) != 0xAA) {
            return;
        }

        if ((frame[3] & 0xFF) != 0x0A) {
            return;
        }
        // The raw path wins: with a raw listener set, no stick, trim or mode callback fires and
        // the last-seen state is not updated.
        if (rawListener != null) {
            // Copies bytes 4 through 13, the part after the header, into a new array for the
            // listener.
            byte[] bytes = new byte[10];
            System.arraycopy(frame, 4, bytes, 0, 10);
            new StringBuilder().append("去除协议字段:").append(Arrays.toString(bytes));
            rawListener.onRawFrame(bytes);
        } else {
            parseFrameFields(frame);
        }
    }

    /**
     * Last decoded axis values. 0x80 is the centre, which maps to 0.0.
     */
    private int pitchRaw = 0x80;
    private int rollRaw = 0x80;
    private int yawRaw = 0x80;
    private int throttleRaw = 0x80;

    /**
     * Axis values at the last stick callback. Because they start at the centre, a first frame with
     * all axes centred triggers no stick callback.
     */
    private int lastPitch = 0x80;
    private int lastRoll = 0x80;
    private int lastYaw = 0x80;
    private int lastThrottle = 0x80;


    private int pitchTrim = 0;
    private int rollTrim = 0;

    /**
     * Each mode is a 2-bit value in 0..3, and its last counterpart is the value already acted on.
     * Callbacks fire only when the two differ.
     */
    private int modeA = 0;
    private int lastModeA = 0;
    private int modeB = 0;
    private int lastModeB = 0;
    private int modeC = 0;
    private int lastModeC = 0;
    private int modeD = 0;
    private int lastModeD = 0;

    private int modeE = 0;
    private int lastModeE = 0;
    private int modeF = 0;
    private int lastModeF = 0;
    private int modeG = 0;
    private int lastModeG = 0;
    private int modeH = 0;
    private int lastModeH = 0;


    /**
     * Decodes a validated frame. Bytes 4..7 are the four axes, 8 and 9 the roll and pitch trims,
     * and 10 and 11 each pack four 2-bit modes, lowest bits first.
     */
    private void parseFrameFields(byte[] frame) {


        pitchRaw = frame[4] & 0xFF;

        rollRaw = frame[5] & 0xFF;

        yawRaw = frame[6] & 0xFF;

        throttleRaw = frame[7] & 0xFF;


        rollTrim = frame[8] & 0xFF;
        pitchTrim = frame[9] & 0xFF;

        int modes1 = frame[10] & 0xFF;
        // Example: modes1 = 0xB4 (1011 0100) gives modeA 0, modeB 1, modeC 3 and modeD 2.
        modeA = modes1 & 0x03;
        modeB = (modes1 & 0x0C) >> 2;
        modeC = (modes1 & 0x30) >> 4;
        modeD = (modes1 & 0xC0) >> 6;


        int modes2 = frame[11] & 0xFF;

        modeE = modes2 & 0x03;
        modeF = (modes2 & 0x0C) >> 2;
        modeG = (modes2 & 0x30) >> 4;
        modeH = (modes2 & 0xC0) >> 6;

        // Sticks are reported only when some axis changed, and then both sticks are sent together.
        if (lastPitch != pitchRaw || lastRoll != rollRaw || lastYaw != yawRaw || lastThrottle != throttleRaw) {
            // 255 counts as 256 so that full deflection maps to 1.0
            float newX = ((pitchRaw == 255 ? 256 : pitchRaw) - 0x80) / 128f;
            // Y and T are negated, so raw 0 gives +1.0 and raw 255 gives -1.0. For X and Z, raw 0
            // gives -1.0 and raw 192 gives 0.5.
            float newY = -((rollRaw == 255 ? 256 : rollRaw) - 0x80) / 128f;
            float newZ = ((yawRaw == 255 ? 256 : yawRaw) - 0x80) / 128f;
            float newT = -((throttleRaw == 255 ? 256 : throttleRaw) - 0x80) / 128f;
            applyJoystick(newX, newY, newZ, newT);
            // Change detection uses raw values, not the dead-zoned output, so jitter inside the
            // dead zone still triggers callbacks that carry zeros.
            lastPitch = pitchRaw;
            lastRoll = rollRaw;
            lastYaw = yawRaw;
            lastThrottle = throttleRaw;
        }

        // Trim bytes are read as two's complement: 200 becomes -56, while 127 stays 127. Unlike
        // sticks and modes, both trims are reported on every frame.
        if(pitchTrim>=128){
            pitchTrim= pitchTrim-256;
        }
        if(listener!=null){
            listener.onPitchTrim(pitchTrim);
        }


        if(rollTrim>=128){
            rollTrim= rollTrim-256;
        }
        if(listener!=null){
            listener.onRollTrim(rollTrim);
        }




        // Modes are edge-triggered and routed crosswise: A calls onModeD, B onModeC, C onModeA, D
        // onModeB, E onModeG, F onModeE, G onModeF and H onModeH. Value 1 reports LEVEL_LOW, and
        // only C and G also report 3 as LEVEL_HIGH. Any other value updates the stored mode
        // without a callback.
        if(lastModeA!=modeA){
            if(modeA==1){
                if(listener!=null){
                    listener.onModeD(new PortState(PortState.LEVEL_LOW));
                }
            }

            // The mode is stored even with no listener set, so a change that happens while
            // detached is not reported later.
            lastModeA=modeA;
        }
        if(lastModeB!=modeB){
            if(modeB==1){
                if(listener!=null){
                    listener.onModeC(new PortState(PortState.LEVEL_LOW));
                }
            }

            lastModeB=modeB;
        }
        if(lastModeC!=modeC){

            if(modeC==1){
                if(listener!=null){
                    listener.onModeA(new PortState(PortState.LEVEL_LOW));
                }
            }else if(modeC==3){
                if(listener!=null){
                    listener.onModeA(new PortState(PortState.LEVEL_HIGH));
                }
            }

            lastModeC=modeC;
        }
        if(lastModeD!=modeD){
            if(modeD==1){
                if(listener!=null){
                    listener.onModeB(new PortState(PortState.LEVEL_LOW));
                }
            }
            lastModeD=modeD;
        }

        if(lastModeE!=modeE){
            if(modeE==1){
                if(listener!=null){
                    listener.onModeG(new PortState(PortState.LEVEL_LOW));
                }
            }
            lastModeE=modeE;
        }
        if(lastModeF!=modeF){
            if(modeF==1){
                if(listener!=null){
                    listener.onModeE(new PortState(PortState.LEVEL_LOW));
                }
            }
            lastModeF=modeF;
        }
        if(lastModeG!=modeG){

            if(modeG==1){
                if(listener!=null){
                    listener.onModeF(new PortState(PortState.LEVEL_LOW));
                }
            }else if(modeG==3){
                if(listener!=null){
                    listener.onModeF(new PortState(PortState.LEVEL_HIGH));
                }
            }

            lastModeG=modeG;
        }
        if(lastModeH!=modeH){
            if(modeH==1){
                if(listener!=null){
                    listener.onModeH(new PortState(PortState.LEVEL_LOW));
                }
            }
            lastModeH=modeH;
        }



    }

    /**
     * Values with magnitude below 0.12 snap to 0. Example: raw 143 gives 15/128 ≈ 0.117 and
     * becomes 0, while raw 144 gives 0.125 and passes.
     */
    private void applyJoystick(float nx, float ny, float nz, float nt) {
        // dead zone around the center
        if (Math.abs(nx) < 0.12f) nx = 0f;
        if (Math.abs(ny) < 0.12f) ny = 0f;
        if (Math.abs(nz) < 0.12f) nz = 0f;
        if (Math.abs(nt) < 0.12f) nt = 0f;
        if(listener!=null){
            // The left stick gets pitch and roll (x, y), and the right stick gets yaw and throttle
            // (z, t).
            listener.onStickLeft(nx,ny);
            listener.onStickRight(nz,nt);
        }
    }
}
