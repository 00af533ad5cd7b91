/*
 * Registers each finished download with the media store: mp4 files are added as video/mp4, and
 * other files go through a media scan. A non-mp4 whose extra2 holds type 1 is then passed to
 * CommonUtils.autoColorDefogFile. The other callbacks do nothing, except onError, which prints the
 * stored exception.
 */
package com.evmedor.ifdive.download;

import android.content.Context;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.files.MediaScanHelper;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

public class LogDownloadListener extends DownloadListener {

    public LogDownloadListener(Context context) {
        // Every instance uses the same fixed tag, unlike the adapter's per-type keys.
        super("LogDownloadListener");
    }

    @Override
    public void onStart(Progress downloadInfo) {
    }

    @Override
    public void onFinish(File file, Progress info) {
        // Only the file name in info.fileName decides whether this is an mp4.
        boolean isMp4File = FileUtils.isMp4File(info.fileName);
        if (isMp4File) {
            MediaScanHelper.addVideoToMediaStore(App.getAppContext(), info.filePath, "video/mp4");
        } else {
            MediaScanHelper.scanMediaFile(App.getAppContext(), info.filePath);
        }
        if (!isMp4File) {
            // info.extra2 must be a DownloadTypeHolder or null.
            DownloadTypeHolder holder = (DownloadTypeHolder) info.extra2;
            if (holder != null && holder.type == 1) {
                final String path = info.filePath;
                // Runs the processing on a new thread so onFinish returns at once. Nothing waits
                // for the thread or collects its result.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.autoColorDefogFile(path);
                    }
                }).start();
            }
        }
    }

    @Override
    public void onError(Progress downloadInfo) {
        downloadInfo.exception.printStackTrace();
    }

    @Override
    public void onProgress(Progress downloadInfo) {

    }

    @Override
    public void onRemove(Progress downloadInfo) {

    }

}
