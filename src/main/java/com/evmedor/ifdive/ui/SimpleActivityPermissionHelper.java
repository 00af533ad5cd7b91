/*
 * Storage-only counterpart of the permission helper, for SimpleBaseActivity. A request either
 * reports an existing grant at once or asks the system with its own code, and
 * handlePermissionResult turns the forwarded answer into a grant, denial or rationale call on the
 * activity.
 */
package com.evmedor.ifdive.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SimpleActivityPermissionHelper {
    private static final int STORAGE_REQUEST_CODE = 3;
    private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private SimpleActivityPermissionHelper() {
    }

    public static void requestStoragePermission(SimpleBaseActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.onStoragePermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }

    }

    public static void handlePermissionResult(SimpleBaseActivity activity, int requestCode, int[] grantResults) {
        if(requestCode == STORAGE_REQUEST_CODE) {
            // Below target SDK 23 the live permission state decides instead of grantResults. If a
            // denial comes with no rationale reported, the settings dialog is shown.
            if(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
                activity.onStoragePermissionDenied();
                return;
            }

            if(PermissionUtils.verifyPermissions(grantResults)) {
                activity.onStoragePermissionGranted();
            } else if(!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.showStorageRationale();
            } else {
                activity.onStoragePermissionDenied();
            }
        }

    }
}
