package com.evmedor.ifupgrade.http;

import app.bean.DeviceVersionBean;

/**
 * What an UpgradePresenter reports while it downloads, uploads and reboots a device's firmware.
 * Calls may come from a worker thread.
 */
public interface UpgradeCallback {

    void onCompareStarted();

    void onVersionLoaded(DeviceVersionBean info);

    void onCompareFinished();

    void onUrlReceived(String url);

    void onProgressShown();

    void onDownloadStarted();

    void onDownloadProgress(int progress);

    void onDownloadComplete(String path);

    void onDownloadFailed();

    void onReadyToUpload();

    void onUploadStarted(String filePath);

    void onUploadProgress(int progress);

    void onUploadFailed();

    void onRebooting();

    void onUpgradeComplete();

    void onNoUpdateAvailable();

    void onVerifyPassed();

    void onError(int errorCode);
}
