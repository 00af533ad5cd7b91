// Stand-in for the OpenCV Android SDK 3.x (its native library cannot load on this host; the 4.9 AAR on Maven Central lacks BaseLoaderCallback): a picture's pixels held in Java.
package org.opencv.core;

import java.util.concurrent.atomic.AtomicLong;

public class Mat {

    private static final AtomicLong NEXT_ADDRESS = new AtomicLong(1);

    public final long nativeObj = NEXT_ADDRESS.getAndIncrement();

    private int rows;
    private int cols;
    private int[] pixels = new int[0];

    public Mat() {
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public boolean empty() {
        return pixels.length == 0;
    }

    /** The handle native code would receive for this matrix. */
    public long getNativeObjAddr() {
        return nativeObj;
    }

    /** ARGB pixels, row by row. */
    public int[] pixels() {
        return pixels;
    }

    public void create(int rows, int cols, int[] pixels) {
        this.rows = rows;
        this.cols = cols;
        this.pixels = pixels;
    }

    public void release() {
        create(0, 0, new int[0]);
    }
}
