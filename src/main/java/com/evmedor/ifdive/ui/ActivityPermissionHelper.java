/*
 * Runs the request-and-result cycle for the camera and external-storage write permissions on
 * behalf of a BaseActivity. A request method either calls the activity's granted handler at once,
 * when the permission is already held, or asks the system using a request code. The activity
 * forwards the system's answer to handlePermissionResult, which matches that code and calls back
 * the activity's granted, denied or rationale method.
 */
package com.evmedor.ifdive.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ActivityPermissionHelper {

    /**
     * Request codes tie a system result back to its permission, so the two codes here must differ
     * from each other.
     */
    private static final int STORAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    private ActivityPermissionHelper() {
    }

    public static void requestCameraPermission(BaseActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
        }
    }

    public static void requestStoragePermission(BaseActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.onStoragePermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    public static void handlePermissionResult(BaseActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            // When the target SDK is below 23, the grant array is not consulted: the current
            // permission state alone decides, and a missing permission ends as denied.
            if (PermissionUtils.getTargetSdkVersion(activity) < 23
                    && !PermissionUtils.hasSelfPermissions(activity,
                    STORAGE_PERMISSIONS)) {
                activity.onStoragePermissionDenied();
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onStoragePermissionGranted();
            } else {
                // If the system reports that no rationale should be shown after a denial, the user
                // gets the dialog that offers the app's settings page; otherwise the denial is
                // reported as is.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.showStorageRationale();
                } else {
                    activity.onStoragePermissionDenied();
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (PermissionUtils.getTargetSdkVersion(activity) < 23
                    && !PermissionUtils.hasSelfPermissions(activity,
                    CAMERA_PERMISSIONS)) {
                activity.onCameraPermissionDenied();
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onCameraPermissionGranted();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                    activity.showCameraRationale();
                } else {
                    activity.onCameraPermissionDenied();
                }
            }
        }
    }
}
