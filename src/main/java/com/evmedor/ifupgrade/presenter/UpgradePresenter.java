/*
 * Runs a firmware upgrade as a small state machine held in step. It downloads the package over
 * HTTP, uploads it as multipart to the device, and polls the device's status until it reaches 100
 * percent; a later startUpload then sends the reboot. Each startUpload spawns a worker thread,
 * running keeps download/upload workers from overlapping, and the volatile step carries progress
 * between them. A failure bumps retryCount and leaves step unchanged, so calling startUpload again
 * retries just the failed step. Callbacks fire on the worker threads.
 */
package com.evmedor.ifupgrade.presenter;

import android.content.Context;

import com.evmedor.ifupgrade.http.RetrofitClient;
import com.evmedor.ifupgrade.http.UpgradeApi;
import com.evmedor.ifupgrade.http.UpgradeCallback;
import com.evmedor.updata.file.ProgressRequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bean.ResponseBean;
import app.bean.UpdateProgressBean;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Drives a peripheral's firmware upgrade: downloads the package from url into the save path,
 * uploads it to the device's HTTP API at ip, follows the upgrade status until 100 % and then,
 * on the next startUpload, asks the device to reboot. Each step reports through the callback,
 * from a worker thread.
 */
public class UpgradePresenter {
    /**
     * Steps advance in order from 0 to 3, and STEP_DONE makes every later startUpload a no-op.
     */
    private static final int STEP_DOWNLOAD = 0;
    private static final int STEP_UPLOAD = 1;
    private static final int STEP_REBOOT = 2;
    private static final int STEP_DONE = 3;
    /**
     * This is the pause between status polls while the device applies the package.
     */
    private static final long STATUS_INTERVAL_MS = 500;

    private final Context context;
    private final UpgradeCallback callback;
    private final String ip;
    private final String url;
    private final String deviceType;
    private String savePath;
    private int upgradePort;
    /**
     * These are volatile because worker threads write them while the caller's thread reads them.
     */
    private volatile int retryCount;
    private volatile int step = STEP_DOWNLOAD;
    private volatile boolean running;
    /**
     * This is the downloaded package: download sets it before step moves to STEP_UPLOAD, and
     * upload reads it.
     */
    private File file;

    public UpgradePresenter(Context context, UpgradeCallback callback, String ip, String url, String deviceType) {
        this.context = context;
        this.callback = callback;
        this.ip = ip;
        this.url = url;
        this.deviceType = deviceType;
    }

    public UpgradePresenter setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /**
     * The device port the package is meant for; the reboot names it.
     */
    public UpgradePresenter setUpgradePort(int upgradePort) {
        this.upgradePort = upgradePort;
        return this;
    }

    /**
     * How many downloads or uploads have failed so far.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Runs the step that is due: download then upload, the upload again after a failed one, or the
     * reboot once the device has upgraded. A call while a step runs is dropped.
     */
    public synchronized void startUpload() {
        // The reboot step is claimed here, under the lock and before its thread starts, so a
        // second call finds STEP_DONE and does nothing.
        if (step == STEP_REBOOT) {
            step = STEP_DONE;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    reboot();
                }
            }, "UpgradePresenter").start();
            return;
        }
        if (running || step == STEP_DONE) {
            return;
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed download leaves step at STEP_DOWNLOAD and skips the upload. A
                    // successful one falls straight through into the upload on the same thread.
                    if (step == STEP_DOWNLOAD && download()) {
                        step = STEP_UPLOAD;
                    }
                    if (step == STEP_UPLOAD) {
                        upload();
                    }
                } finally {
                    // running is cleared in finally so that an exception still lets the next
                    // startUpload run.
                    running = false;
                }
            }
        }, "UpgradePresenter").start();
    }

    private boolean download() {
        callback.onProgressShown();
        callback.onDownloadStarted();
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            // The file is named after the last path segment of url; for example, a url ending in
            // /fw/pkg.bin saves as pkg.bin under savePath.
            file = new File(savePath, url.substring(url.lastIndexOf('/') + 1));
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // contentLength is -1 when the server sends no length, so progress is reported
                    // only when the total is known. For example, 3 MB done of 12 MB reports 25.
                    if (total > 0) {
                        callback.onDownloadProgress((int) (done * 100 / total));
                    }
                }
            }
            callback.onDownloadComplete(file.getPath());
            return true;
        } catch (Exception e) {
            retryCount++;
            callback.onDownloadFailed();
            return false;
        }
    }

    private void upload() {
        callback.onUploadStarted(file.getPath());
        try {
            UpgradeApi api = RetrofitClient.withBaseUrl(ip + "/").getUpgradeApi();
            RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("multipart/form-data"), file),
                    new ProgressRequestBody.ProgressListener() {
                        @Override
                        public void onProgress(long total, long current) {
                            callback.onUploadProgress((int) (current * 100 / total));
                        }
                    });
            // blockingFirst waits on this worker thread for the first response, and a non-zero
            // status is turned into a failure.
            ResponseBean<Void> uploaded = api.upload(MultipartBody.Part.createFormData("file", file.getName(), body), deviceType).blockingFirst();
            if (uploaded.getStatus() != 0) {
                throw new IOException(uploaded.getMsg());
            }
            // Polls until percent reaches 100. A non-zero error code is reported through onError
            // and then ends as an upload failure.
            while (true) {
                UpdateProgressBean progress = api.getUpgradeStatus().blockingFirst().getData();
                if (progress.getErrorCode() != 0) {
                    callback.onError(progress.getErrorCode());
                    throw new IOException("upgrade error " + progress.getErrorCode());
                }
                if (progress.getPercent() >= 100) {
                    break;
                }
                callback.onUploadProgress(progress.getPercent());
                Thread.sleep(STATUS_INTERVAL_MS);
            }
            // Only a finished upgrade moves to STEP_REBOOT, so the next startUpload sends the
            // reboot instead of uploading again.
            step = STEP_REBOOT;
            callback.onUpgradeComplete();
            callback.onRebooting();
        } catch (Exception e) {
            retryCount++;
            callback.onUploadFailed();
        }
    }

    private void reboot() {
        try {
            // The body is a JSON object holding only the port, for example {"port":2}.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\"port\":" + upgradePort + "}");
            RetrofitClient.withBaseUrl(ip + "/").getUpgradeApi().reboot(body).blockingFirst();
        } catch (Exception e) {
            // the device may drop the link as it reboots
        }
    }
}
