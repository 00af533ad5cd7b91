package com.evmedor.ifdive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;

/**
 * Shares a local photo or video: to any app through the system chooser, or to Facebook through
 * its share dialog, which reports back through a ShareCallback.
 */
public class ShareUtils {
    private static final String FILE_PROVIDER = "com.evmedor.ifdive.fileProvider";

    public interface ShareCallback {
        void onShareStart();

        void onShareSuccess();

        void onCancel();

        void onError();
    }

    /**
     * Opens the system chooser with the file; an mp4 goes as a video, anything else as an image.
     */
    public static void shareByPath(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo(path) ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * The result arrives through callbackManager, which the activity feeds from onActivityResult.
     */
    public static void shareToFacebook(Activity activity, File file, CallbackManager callbackManager, final ShareCallback callback) {
        ShareContent content;
        if (isVideo(file.getPath())) {
            content = new ShareVideoContent.Builder()
                    .setVideo(new ShareVideo.Builder().setLocalUrl(Uri.fromFile(file)).build())
                    .build();
        } else {
            content = new SharePhotoContent.Builder()
                    .addPhoto(new SharePhoto.Builder().setBitmap(BitmapFactory.decodeFile(file.getPath())).build())
                    .build();
        }
        callback.onShareStart();
        try {
            ShareDialog dialog = new ShareDialog(activity);
            dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    callback.onShareSuccess();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(FacebookException error) {
                    callback.onError();
                }
            });
            dialog.show(content);
        } catch (FacebookException e) {
            callback.onError();
        }
    }

    /**
     * Hands the file to the Instagram app (com.instagram.android); the callers check first that it
     * is installed.
     */
    public static void shareToInstagram(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo(path) ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.instagram.android");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isVideo(String path) {
        return path.toLowerCase().endsWith(".mp4");
    }
}
