/*
 * Renders a string once into a single-frame bitmap sized to the text and then serves it like a
 * static image; setText must be called before the other methods.
 */
package app.stream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;

public class TextStreamObject extends StreamObject {
    private static final String TAG = "TextStreamObject";
    private Bitmap bitmap;
    private int frameCount;

    /**
     * Width is the measured text width rounded to the nearest pixel. ascent is negative, so
     * baseline = -ascent puts the top of the glyphs at y = 0; ascent -30 and descent 8 give
     * baseline 30 and height 38.
     */
    private Bitmap renderText(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 0.5f);
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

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
     * Each call renders the text again and replaces the current bitmap.
     */
    public void setText(String text, float textSize, int textColor) throws IOException {
        frameCount = 1;
        bitmap = renderText(text, textSize, textColor);
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }
}
