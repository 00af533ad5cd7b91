/*
 * Adds a storage write permission flow to the MVP base. setPermissionCallback stores one callback
 * and asks PermissionHelper to check or request. The system's answer comes back through
 * onRequestPermissionsResult and PermissionHelper, which calls one of the three package-private
 * handlers. A refusal with no rationale due shows a dialog that leads to the app's settings page.
 */
package com.evmedor.ifdive;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BasePermissionMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P> implements MvpView {

    /**
     * Only the latest callback is kept; while it is null, grants and denials reach no one.
     */
    private PermissionCallback permissionCallback;

    /**
     * PermissionHelper calls this when the user refused and no rationale is due; it builds the
     * permission text and shows the settings dialog.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale() {
        String text = getResources().getString(R.string.permission_write_external_storage);
        showPermissionDeniedDialog(text);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionGranted() {
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
    }

    /**
     * The callback is stored before the request because an already held permission calls onGranted
     * during this very call.
     */
    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
        PermissionHelper.requestStoragePermission(this);
    }

    /**
     * Inner class, so each instance needs an enclosing activity; onDenied does nothing unless
     * overridden.
     */
    public abstract class PermissionCallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    /**
     * "$1$" in the prompt becomes permissionMes. The settings button opens this package's details
     * page and tells the callback nothing; only the cancel button calls onDenied. Back and outside
     * taps cannot dismiss the dialog.
     */
    public void showPermissionDeniedDialog(String permissionMes) {
        String dialogMsg = getResources().getString(R.string.request_permission_message)
                .replace("$1$", permissionMes);

        new AlertDialog.Builder(this).setTitle(R.string.request_permission).setMessage(dialogMsg)
                .setPositiveButton(R.string.go_to_open_permission, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            if (permissionCallback != null) {
                permissionCallback.onDenied();
            }
            dialog.dismiss();
        }).setCancelable(false).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the helper, which ignores any request code other than its storage
        // one.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
