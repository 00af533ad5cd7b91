/*
 * Decodes an image from the app's assets into a Bitmap, returning null for an empty name, a
 * missing AssetManager or an IOException.
 */
package app.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
    /**
     * 从 assets 中获取图片
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        AssetManager am = context.getAssets();
        if (am == null) {
            return null;
        }
        InputStream ims = null;
        Bitmap image = null;
        try {
            ims = am.open(fileName);
            // decodeStream returns null for data it cannot decode, so callers must handle null in
            // every case.
            image = BitmapFactory.decodeStream(ims);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether decoding succeeds or fails; ims stays
            // null if open threw.
            if (ims != null) {
                try {
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return image;
    }
}
