// Stand-in for the OpenCV Android SDK 3.x (its native library cannot load on this host; the 4.9 AAR on Maven Central lacks BaseLoaderCallback): copies pixels between a Bitmap and a Mat.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.create(h, w, pixels);
    }

    /** The bitmap must have the Mat's size and be mutable. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        if (mat.rows() != bmp.getHeight() || mat.cols() != bmp.getWidth()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        }
        bmp.setPixels(mat.pixels(), 0, mat.cols(), 0, 0, mat.cols(), mat.rows());
    }
}
