/*
 * Decodes each observed byte slice with the named charset and prints it to a stream under a tag
 * header.
 */
package com.evmedor.network.observers;

import java.io.IOException;
import java.io.PrintStream;

public class CharsetPrintObserver implements ByteObserver {
    public static String LINE_SEPARATOR = System.getProperty("line.separator");

    private final PrintStream out;
    private final String tag;
    private final String charset;

    public CharsetPrintObserver(PrintStream out, String tag, String charset) {
        this.out = out;
        this.tag = tag;
        this.charset = charset;
    }

    @Override
    public void onBytes(byte[] intermediate, int offset, int length) throws IOException {
        // An unsupported charset name throws UnsupportedEncodingException here, which is an
        // IOException and goes to the caller.
        String message = new String(intermediate, offset, length, charset);
        // Output is a line break, the tag, a colon, another line break, then the text, with no
        // break after the text.
        out.print(LINE_SEPARATOR + tag + ":" + LINE_SEPARATOR + message);
    }

}
