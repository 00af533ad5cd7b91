/*
 * Routes the storage write permission for BasePermissionMvpActivity. requestStoragePermission
 * either reports a grant at once or asks the system. handlePermissionResult turns the system's
 * answer into a call to one of the activity's three handlers.
 */
package com.evmedor.ifdive;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    /**
     * Code 0 tags the storage request; handlePermissionResult does nothing for any other code.
     */
    private static final int REQUEST_CODE_STORAGE = 0;

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionHelper() {
        // No instances.
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void requestStoragePermission(BasePermissionMvpActivity<V, P> target) {
        // If the permission is already held, this calls onStoragePermissionGranted directly with no
        // system prompt.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.onStoragePermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    public static <V extends MvpView, P extends MvpPresenter<V>> void handlePermissionResult(BasePermissionMvpActivity<V, P> target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                int API = PermissionUtils.getTargetSdkVersion(target);
                // With a target SDK below 23 the grant results are not used: whether the
                // permission is held right now decides, and a missing one counts as denied.
                if ((API < 23) && (!PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS))) {
                    target.onStoragePermissionDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onStoragePermissionGranted();
                } else {
                    // A refusal with no rationale to show leads to the settings dialog through
                    // showStorageRationale; a refusal where a rationale is due is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.showStorageRationale();
                    } else {
                        target.onStoragePermissionDenied();
                    }
                }
                break;
        }
    }
}
