package com.evmedor.ifdive.ui.blurbehind;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with two passes of a moving average (rows, then columns) over each channel.
 */
public class BlurUtils {

    /**
     * Returns the blurred bitmap: the given one when canReuseInBitmap, otherwise a copy.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, temp, w, h, radius, 1, w);
        blurPass(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** A running sum over each line: every output is the mean of the inputs within radius. */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            int n = 0;
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                int p = in[start + k * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                n++;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n));
                int add = i + radius + 1;
                if (add < length) {
                    int p = in[start + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    n++;
                }
                int drop = i - radius;
                if (drop >= 0) {
                    int p = in[start + drop * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF;
                    n--;
                }
            }
        }
    }
}
