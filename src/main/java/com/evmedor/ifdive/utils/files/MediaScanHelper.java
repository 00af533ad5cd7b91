/*
 * Makes media files visible to the Android media scanner. It does so by broadcasting scan intents
 * for single files or directories, or through MediaScannerConnection. addVideoToMediaStore takes
 * one of two paths depending on OrientationSettings.INSTANCE mode: mode 1 only broadcasts a file
 * scan, and any other mode first inserts a MediaStore video row and then broadcasts.
 */
package com.evmedor.ifdive.utils.files;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.evmedor.ifdive.utils.OrientationSettings;

import java.io.File;

public class MediaScanHelper {

    /**
     * Intent action string sent by scanDirectory with the directory as a file Uri.
     */
    private static final String scanDirAction = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";


    public static void addVideoToMediaStore(Context context, String videoPath, String mimetype) {
        if (OrientationSettings.INSTANCE.getMode() == 1) {
            scanFile(context, videoPath);
        }else {
            File file = new File(videoPath);
            ContentValues newValues = new ContentValues(5);
            long dateTaken = System.currentTimeMillis();
            newValues.put(MediaStore.Video.Media.TITLE, file.getName());
            // DATE_ADDED is in seconds, so milliseconds are divided by 1000, e.g. 12,345 ms
            // becomes 12.
            newValues.put(MediaStore.Video.Media.DATE_ADDED, (int)(dateTaken / 1000));
            newValues.put(MediaStore.Video.Media.MIME_TYPE, mimetype);
            newValues.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            newValues.put(MediaStore.Video.Media.ALBUM, "");

            ContentResolver contentResolver = context.getContentResolver();
            // The row is inserted before the scan broadcast, so the scan runs against an entry
            // that already exists.
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, newValues);

            scanFile(context, videoPath);
        }
    }

    public static void scanDirectory(Context context, String dirPath) {
        Intent intent = new Intent(scanDirAction);
        intent.setData(Uri.fromFile(new File(dirPath)));
        context.sendBroadcast(intent);
    }


    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for one path; used by addVideoToMediaStore on both
     * of its paths.
     */
    private static void scanFile(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }

    public static void scanMediaFile(Context c, String path) {
        // A null mime-type array lets the scanner infer the type from the extension; the listener
        // is empty, so the caller gets no completion signal.
        MediaScannerConnection.scanFile(c,
                new String[]{path},
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    /**
                     * Nothing is done once the scan has completed.
                     * @param path the path to the file that has been scanned.
                     * @param uri  the Uri for the file if the scanning operation succeeded and the file was added to the media database, or null if scanning failed.
                     */
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

}
