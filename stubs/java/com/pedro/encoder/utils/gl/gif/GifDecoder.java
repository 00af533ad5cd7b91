// Stand-in for rtmp-rtsp-stream-client-java's encoder module (JitPack only, not served by Maven Central): decodes the frames of a GIF.
package com.pedro.encoder.utils.gl.gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** read parses the whole file; then advance and getNextFrame step through the frames, composed as a viewer shows them. */
public class GifDecoder {

    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    private static final int MAX_STACK_SIZE = 4096;
    private static final int DISPOSAL_BACKGROUND = 2;
    private static final int DISPOSAL_PREVIOUS = 3;

    private static final class Frame {
        int x, y, width, height;
        boolean interlace;
        int[] colorTable;
        boolean transparent;
        int transIndex;
        int delay;
        int dispose;
        int minCodeSize;
        byte[] data;
    }

    private byte[] bytes;
    private int pos;
    private int status;
    private int width;
    private int height;
    private int[] globalColorTable;
    private final List<Frame> frames = new ArrayList<>();
    private int framePointer = -1;
    private int[] canvas;
    private int[] previousCanvas;
    private int lastComposed = -1;

    public int read(InputStream is, int contentLength) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(contentLength, 4096));
            byte[] chunk = new byte[16384];
            int n;
            while ((n = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } catch (IOException e) {
            status = STATUS_OPEN_ERROR;
            return status;
        }
        pos = 0;
        frames.clear();
        framePointer = -1;
        lastComposed = -1;
        try {
            parse();
            status = frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
        } catch (RuntimeException e) {
            status = STATUS_FORMAT_ERROR;
        }
        return status;
    }

    private int readByte() {
        return bytes[pos++] & 0xff;
    }

    private int readShort() {
        return readByte() | readByte() << 8;
    }

    private int[] readColorTable(int entries) {
        int[] table = new int[256];
        for (int i = 0; i < entries; i++) {
            table[i] = 0xff000000 | readByte() << 16 | readByte() << 8 | readByte();
        }
        return table;
    }

    private void skipSubBlocks() {
        int size;
        while ((size = readByte()) > 0) {
            pos += size;
        }
    }

    private void parse() {
        if (bytes.length < 13 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
            throw new IllegalArgumentException("not a GIF");
        }
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = readByte();
        pos += 2; // background colour index and pixel aspect ratio
        if ((packed & 0x80) != 0) {
            globalColorTable = readColorTable(2 << (packed & 7));
        }
        Frame pending = new Frame();
        while (pos < bytes.length) {
            int code = readByte();
            if (code == 0x21) {
                int label = readByte();
                if (label == 0xf9) {
                    readByte(); // block size, always 4
                    int flags = readByte();
                    pending.dispose = (flags >> 2) & 7;
                    pending.transparent = (flags & 1) != 0;
                    pending.delay = readShort() * 10;
                    pending.transIndex = readByte();
                    readByte(); // terminator
                } else {
                    skipSubBlocks();
                }
            } else if (code == 0x2c) {
                Frame frame = pending;
                pending = new Frame();
                frame.x = readShort();
                frame.y = readShort();
                frame.width = readShort();
                frame.height = readShort();
                int flags = readByte();
                frame.interlace = (flags & 0x40) != 0;
                frame.colorTable = (flags & 0x80) != 0 ? readColorTable(2 << (flags & 7)) : globalColorTable;
                frame.minCodeSize = readByte();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                int size;
                while ((size = readByte()) > 0) {
                    data.write(bytes, pos, size);
                    pos += size;
                }
                frame.data = data.toByteArray();
                if (frame.colorTable != null) {
                    frames.add(frame);
                }
            } else if (code == 0x3b) {
                break;
            } else {
                throw new IllegalArgumentException("unknown block " + code);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Moves to the next frame, from the last back to the first. */
    public boolean advance() {
        if (frames.isEmpty()) {
            return false;
        }
        framePointer = (framePointer + 1) % frames.size();
        return true;
    }

    /** Milliseconds the current frame shows. */
    public int getNextDelay() {
        if (frames.isEmpty() || framePointer < 0) {
            return -1;
        }
        return frames.get(framePointer).delay;
    }

    /** The picture at the current frame, the frames before it drawn under it. */
    public Bitmap getNextFrame() {
        if (frames.isEmpty() || framePointer < 0) {
            return null;
        }
        if (canvas == null || framePointer <= lastComposed) {
            canvas = new int[width * height];
            lastComposed = -1;
        }
        for (int i = lastComposed + 1; i <= framePointer; i++) {
            if (i > 0) {
                dispose(frames.get(i - 1));
            }
            Frame frame = frames.get(i);
            if (frame.dispose == DISPOSAL_PREVIOUS) {
                previousCanvas = canvas.clone();
            }
            draw(frame);
        }
        lastComposed = framePointer;
        return Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
    }

    private void dispose(Frame frame) {
        if (frame.dispose == DISPOSAL_BACKGROUND) {
            for (int y = frame.y; y < Math.min(height, frame.y + frame.height); y++) {
                int from = y * width + frame.x;
                Arrays.fill(canvas, from, from + Math.max(0, Math.min(frame.width, width - frame.x)), 0);
            }
        } else if (frame.dispose == DISPOSAL_PREVIOUS && previousCanvas != null) {
            canvas = previousCanvas;
        }
    }

    private void draw(Frame frame) {
        byte[] indices = decodeLzw(frame);
        int pass = 0;
        int step = 8;
        int line = 0;
        for (int row = 0; row < frame.height; row++) {
            int y = row;
            if (frame.interlace) {
                while (line >= frame.height && pass < 3) {
                    pass++;
                    line = pass == 1 ? 4 : pass == 2 ? 2 : 1;
                    step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
                }
                y = line;
                line += step;
            }
            int canvasY = frame.y + y;
            if (canvasY >= height) {
                continue;
            }
            for (int col = 0; col < frame.width; col++) {
                int canvasX = frame.x + col;
                if (canvasX >= width) {
                    break;
                }
                int index = indices[row * frame.width + col] & 0xff;
                if (frame.transparent && index == frame.transIndex) {
                    continue;
                }
                canvas[canvasY * width + canvasX] = frame.colorTable[index];
            }
        }
    }

    /** The colour indices of the frame, row by row as stored. */
    private byte[] decodeLzw(Frame frame) {
        int pixelCount = frame.width * frame.height;
        byte[] out = new byte[pixelCount];
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] stack = new byte[MAX_STACK_SIZE + 1];
        int clear = 1 << frame.minCodeSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int codeSize = frame.minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear; code++) {
            suffix[code] = (byte) code;
        }
        int oldCode = -1;
        int first = 0;
        int datum = 0;
        int bits = 0;
        int in = 0;
        int outPos = 0;
        byte[] data = frame.data;
        while (outPos < pixelCount) {
            while (bits < codeSize) {
                if (in >= data.length) {
                    return out;
                }
                datum |= (data[in++] & 0xff) << bits;
                bits += 8;
            }
            int code = datum & codeMask;
            datum >>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = frame.minCodeSize + 1;
                codeMask = (1 << codeSize) - 1;
                available = clear + 2;
                oldCode = -1;
                continue;
            }
            if (code == endOfInformation) {
                break;
            }
            if (oldCode == -1) {
                if (code >= available) {
                    break;
                }
                out[outPos++] = suffix[code];
                oldCode = code;
                first = suffix[code] & 0xff;
                continue;
            }
            int inCode = code;
            int top = 0;
            if (code >= available) {
                stack[top++] = (byte) first;
                code = oldCode;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            if (available < MAX_STACK_SIZE) {
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += available;
                }
            }
            oldCode = inCode;
            while (top > 0 && outPos < pixelCount) {
                out[outPos++] = stack[--top];
            }
        }
        return out;
    }
}
