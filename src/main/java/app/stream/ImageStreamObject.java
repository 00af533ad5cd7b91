/*
 * Wraps one bitmap as a single-frame stream object: the index is always 0, and the frame count is
 * 1 once setBitmap has run.
 */
package app.stream;

import android.graphics.Bitmap;

import java.io.IOException;

public class ImageStreamObject extends StreamObject {
    private static final String TAG = "ImageStreamObject";
    private Bitmap bitmap;
    private int frameCount;

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }

    @Override
    public void scale(int dstWidth, int dstHeight) {
        bitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Must be called before the size methods, scale or recycle, because they all dereference
     * bitmap; frameCount stays 0 until then.
     */
    public void setBitmap(Bitmap bit) throws IOException {
        bitmap = bit;
        frameCount = 1;
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }
}
