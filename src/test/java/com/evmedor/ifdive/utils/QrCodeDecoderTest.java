/*
 * Round-trips text through QrCodeDecoder. The test renders it as a QR bitmap with ZXing's
 * QRCodeWriter and checks that decodeQrCode returns the same text. A blank white bitmap and a path
 * to a file that does not exist must both give null.
 */
package com.evmedor.ifdive.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Encodes the text into a size-by-size BitMatrix and copies it pixel by pixel: set modules
     * become black and the rest white, on an ARGB_8888 bitmap.
     */
    private static Bitmap qrImage(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void decodesQrCodeFromImage() throws Exception {
        // 400 pixels square, so each module covers several pixels.
        Bitmap image = qrImage("WIFI:S:ifdive-rov;T:WPA;P:12345678;;", 400);
        assertEquals("WIFI:S:ifdive-rov;T:WPA;P:12345678;;", QrCodeDecoder.decodeQrCode(image));
    }

    @Test
    public void unreadableImagesGiveNull() {
        // An all-white image holds no finder pattern, so decoding has nothing to find.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrCodeDecoder.decodeQrCode(blank));
        // The temporary folder starts empty, so this path points at no file.
        assertNull(QrCodeDecoder.decodeQrCodeFile(new File(folder.getRoot(), "missing.png").getPath()));
    }
}
