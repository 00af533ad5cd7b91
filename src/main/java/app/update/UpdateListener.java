package app.update;

/**
 * What an {@link UpdateManager} reports, phase by phase. Error codes are those of FirmwareErrors.
 */
public interface UpdateListener {
    void onDownloadStart();

    void onDownloadProgress(long soFarBytes, long totalBytes);

    void onDownloadComplete();

    void onDownloadError(int errorCode, String msg, Throwable t);

    void onUploadStart();

    void onUploadProgress(long soFarBytes, long totalBytes);

    void onUploadError(int errorCode, String msg, Throwable t);

    /** The package is on the device, which now upgrades. */
    void onUpgrading();

    /** The status check started. */
    void onUpdating();

    void onUpdatingProgress(int progress);

    /** The device finished upgrading; it reboots next. */
    void onReboot();

    /** The device rebooted after the upgrade. */
    void onSuccess();

    /** The device did not report within the check's time. */
    void onNoResponse(int errorCode, String msg, Throwable t);

    void onError(int errorCode, String msg, Throwable t);
}
