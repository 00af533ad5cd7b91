/*
 * Base activity that adds camera-media downloads to the permission-aware MVP base.
 * showDownloadConfirm asks the user to confirm, then passes each item through downloadMedia and
 * enqueueDownload into the shared OkDownload manager and opens DownloadAllActivity. onCreate
 * points OkDownload's folder at the app's DCIM directory and sets its thread pool core size to 3.
 * The two storage checks only warn when external storage is not mounted.
 */
package com.evmedor.ifdive;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.download.DownloadAllActivity;
import com.evmedor.ifdive.download.DownloadInfo;
import com.evmedor.ifdive.download.LogDownloadListener;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.File;
import java.util.List;

public abstract class BaseMediaMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BasePermissionMvpActivity<V, P> implements MvpView {

    /**
     * Static entry so the dialog's anonymous listener can enqueue through the activity; it adds no
     * checks of its own.
     */
    public static void downloadMedia(BaseMediaMvpActivity activity, CameraMedia media, CameraRepository cameraRepository) {
        activity.enqueueDownload(media, cameraRepository);
    }

    private void enqueueDownload(CameraMedia media, CameraRepository cameraRepository) {
        // The download URL serves both as the OkDownload task tag and as the request address.
        String path = cameraRepository.getDownloadUrl(media.getName());
        String thumbnailUrl = cameraRepository.getThumbnailUrl(media.getName());
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.name = media.getName();
        // DownloadInfo.url gets the thumbnail URL and DownloadInfo.path gets the download URL, so
        // code reading extra1 back must use them that way round.
        downloadInfo.url = thumbnailUrl;
        downloadInfo.path = path;

        // Priority 10 and the DownloadInfo are set before save(), so the stored task carries them;
        // LogDownloadListener is bound to this activity before start().
        OkDownload
                .request(path, OkGo.<File>get(path))//
                .priority(10)
                .extra1(downloadInfo)
                .save()//
                .register(new LogDownloadListener(this))
                .start();
    }

    /**
     * Only warns: it returns nothing, so the caller must still decide whether to go on when
     * storage is missing.
     */
    public void checkExternalStorageAvailable(View view) {
        if (FileUtils.isExternalStorageMounted()) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, R.string.cannot_download_file, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorInfo));
        snackbar.show();
    }

    public void showStorageUnavailableToast(Context context) {
        if (FileUtils.isExternalStorageMounted()) {
            return;
        }

        Toast.makeText(context, R.string.cannot_download_file,
                Toast.LENGTH_LONG).show();
    }

    public void showDownloadConfirm(final List<CameraMedia> medias, final CameraRepository cameraRepository) {
        String dialogMsg = getResources().getString(R.string.alert_dialog_confirm_download);
        // Every "$1$" in the string becomes the item count, so 3 selected items give "3".
        dialogMsg = dialogMsg.replace("$1$", String.valueOf(medias.size()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to press one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage(dialogMsg);
        // The positive button carries the cancel label and only closes; the negative button
        // carries the download label.
        builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Only close the dialog
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.download), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Items are enqueued in list order; an empty list enqueues nothing but still opens
                // DownloadAllActivity.
                for (int i = 0; i < medias.size(); i++) {
                    CameraMedia media = medias.get(i);
                    downloadMedia(BaseMediaMvpActivity.this, media, cameraRepository);
                }
                Intent intent = new Intent(BaseMediaMvpActivity.this, DownloadAllActivity.class);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void onDownloadCancelled() {
    }

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OkDownload is a process-wide singleton, so this folder and pool size apply to every
        // download, and each onCreate sets them again.
        OkDownload.getInstance().setFolder(FileUtil.getDcimAppDir().getPath());
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
    }
    //endregion
}
