package com.evmedor.ifdive.ui.blurbehind;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Blurred backdrop for a screen opened over another one: execute takes a blurred copy of the
 * current screen, and the next screen puts it behind its content with setBackground. Alpha and
 * filter colour apply to the next setBackground only.
 */
public class BlurBehindBuilder {
    private static final int SCALE = 8;
    private static final int RADIUS = 4;
    private static BlurBehindBuilder instance;

    private Bitmap blurred;
    private int alpha = 255;
    private int filterColor = -1;

    public static synchronized BlurBehindBuilder getInstance() {
        if (instance == null) {
            instance = new BlurBehindBuilder();
        }
        return instance;
    }

    /**
     * Takes the activity's window as it is now, blurs it and keeps it for the next setBackground.
     * The callback runs once the blurred copy is ready, even when the window has no size yet.
     */
    public void execute(Activity activity, BlurBehindCallback callback) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() / SCALE;
        int height = decor.getHeight() / SCALE;
        if (width > 0 && height > 0) {
            Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale(1F / SCALE, 1F / SCALE);
            decor.draw(canvas);
            blurred = boxBlur(small, RADIUS);
        } else {
            blurred = null;
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    public BlurBehindBuilder withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehindBuilder withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    /**
     * Puts the kept blurred copy behind the activity's content, tinted by the filter colour. With
     * no copy kept, the filter colour at the given alpha stands in for it.
     */
    public void setBackground(Activity activity) {
        Drawable background;
        if (blurred != null) {
            background = new BitmapDrawable(activity.getResources(), blurred);
            if (filterColor != -1) {
                background.setColorFilter(filterColor, PorterDuff.Mode.DST_ATOP);
            }
        } else {
            background = new ColorDrawable(filterColor == -1 ? 0 : filterColor);
        }
        background.setAlpha(alpha);
        activity.getWindow().setBackgroundDrawable(background);
        alpha = 255;
        filterColor = -1;
    }

    /**
     * Two passes of a moving average (rows, then columns) over each colour channel.
     */
    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blurPass(pixels, temp, w, h, radius, 1, w);
        blurPass(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
