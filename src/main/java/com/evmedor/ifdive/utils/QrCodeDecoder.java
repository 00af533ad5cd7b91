/*
 * Decodes barcode text from a Bitmap or from an image file using ZXing. A file is first downscaled
 * by height, then its pixels are turned into a luminance source and decoded with HybridBinarizer,
 * falling back to GlobalHistogramBinarizer. Every failure path returns null instead of throwing.
 * All decodes share the static hint map built once when the class loads.
 */
package com.evmedor.ifdive.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class QrCodeDecoder {
    /**
     * Shared hints: seventeen allowed formats, not just QR codes, plus UTF-8 as the character set
     * for decoded text.
     */
    public static final Map<DecodeHintType, Object> DECODE_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> arrayList = new ArrayList<>();
        arrayList.add(BarcodeFormat.AZTEC);
        arrayList.add(BarcodeFormat.CODABAR);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.DATA_MATRIX);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.MAXICODE);
        arrayList.add(BarcodeFormat.PDF_417);
        BarcodeFormat qrCodeFormat = BarcodeFormat.QR_CODE;
        arrayList.add(qrCodeFormat);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.RSS_EXPANDED);
        arrayList.add(BarcodeFormat.UPC_A);
        arrayList.add(BarcodeFormat.UPC_E);
        arrayList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        DECODE_HINTS.put(DecodeHintType.TRY_HARDER, qrCodeFormat);
        DECODE_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, arrayList);
        DECODE_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
    private QrCodeDecoder() {
    }
    /**
     * Returns null if decoding throws; BitmapFactory may also return null for unreadable files.
     */
    private static Bitmap decodeSampledBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Targets about 400 pixels of height: a 1200-high image gives 3, which BitmapFactory
            // rounds down to the power of two 2; a 300-high image gives 0, corrected to 1.
            int sampleSize = options.outHeight / 400;
            if (sampleSize <= 0) {
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * A null bitmap throws inside the try and, since source is still null, yields null without a
     * retry.
     */
    public static String decodeQrCode(Bitmap bitmap) {
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Holds one ARGB int per pixel, e.g. 1000 by 800 needs 800,000 ints, so large bitmaps
            // cost memory.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), DECODE_HINTS).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // Retry with the other binarizer when the first attempt fails.
            if (source != null) {
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), DECODE_HINTS).getText();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
            return null;
        }
    }
    /**
     * Fails to null when the file cannot be decoded, because decodeQrCode handles the null bitmap.
     */
    public static String decodeQrCodeFile(String path) {
        return decodeQrCode(decodeSampledBitmap(path));
    }
}
