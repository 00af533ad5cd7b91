/*
 * Prints each observed byte slice on its own line under a tag. hexMode, fixed at construction,
 * chooses between a run of uppercase hex digit pairs and a bracketed list of signed decimal
 * values.
 */
package com.evmedor.network.observers;

import java.io.PrintStream;

public class PrintStreamDumper implements ByteObserver {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final boolean hexMode;
    private final PrintStream out;
    private final String tag;

    public PrintStreamDumper(boolean hexMode, PrintStream out, String tag) {
        this.hexMode = hexMode;
        this.out = out;
        this.tag = tag;
    }

    @Override
    public void onBytes(byte[] intermediate, int offset, int length) {
        if(hexMode) {
            out.println(formatHex(intermediate, offset, length));
        } else {
            out.println(formatArray(intermediate, offset, length));
        }
    }

    /**
     * Writes two characters per byte, high nibble first, with no separators. Masking with 0xFF
     * keeps negative bytes from giving a negative index. Example: bytes {0x0A, -1} give v = 10 and
     * 255, so "0AFF".
     */
    public String formatHex(byte[] intermediate, int offset, int length) {
        char[] output = new char[length * 2];


        for(int i = offset, j = 0, end = offset + length - 1; i <= end; i++, j++) {
            int v = intermediate[i] & 0xFF;
            output[j * 2] = HEX_DIGITS[v >>> 4];

            output[j * 2 + 1] = HEX_DIGITS[v & 0xF];

        }

        return tag + ":" + LINE_SEPARATOR + new String(output);
    }

    /**
     * Prints values as signed Java bytes, so {1, -1} gives "[1, -1]" after the tag line. The
     * finished string is returned from inside the loop at the last element.
     */
    public String formatArray(byte[] intermediate, int offset, int length) {
        StringBuilder output = new StringBuilder();
        output.append(tag).append(':').append(LINE_SEPARATOR);
        output.append('[');

        for(int i = offset, end = offset + length - 1; i <= end; i++) {
            output.append(intermediate[i]);

            if(i == end) {
                return output.append(']').toString();
            }

            output.append(", ");
        }

        // 没有数据时输出空数组
        return tag + ":[]";
    }

    public boolean isHexMode() {
        return hexMode;
    }

}
