/*
 * Lighter base activity offering one storage permission request with a callback, plus a fullscreen
 * toggle. setCallback stores the callback and starts the request through
 * SimpleActivityPermissionHelper. The system result returns through onRequestPermissionsResult and
 * ends in the grant, denial or rationale method here, which fire the callback. toggleFullscreen
 * flips the fullscreen flag, and onSystemUiChanged brings it back in line with the reported
 * visibility.
 */
package com.evmedor.ifdive.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.ifdive.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class SimpleBaseActivity extends AppCompatActivity {

    /**
     * Holds only the latest callback; each setCallback call replaces it before the request begins.
     */
    private SimpleBaseActivity.PermissionCallback callback;
    /**
     * Starts false, so the first toggle enters fullscreen.
     */
    private boolean isFullscreen = false;

    @OnShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")
    void showStorageRationale() {
        this.showStoragePermissionDialog(this.getResources().getString(R.string.permission_write_external_storage));
    }

    @OnPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")
    void onStoragePermissionDenied() {
        // With no callback set, the result is dropped.
        if (this.callback != null) {
            this.callback.onDenied();
        }

    }

    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    void onStoragePermissionGranted() {
        if (this.callback != null) {
            this.callback.onGranted();
        }

    }

    public void toggleFullscreen() {
        this.isFullscreen = !this.isFullscreen;
        if(this.isFullscreen) {
            this.enterFullscreen();
        } else {
            this.exitFullscreen();
        }

    }

    // Hides the status and navigation bars in immersive mode
    public void enterFullscreen() {
        this.getWindow().getDecorView().setSystemUiVisibility(3847);
    }

    // Shows the system bars again while keeping the layout behind them
    public void exitFullscreen() {
        this.getWindow().getDecorView().setSystemUiVisibility(1792);
    }

    public void onSystemUiChanged(int visibility) {
        // When the bit tested with mask 4 is clear in the reported visibility, the flag resets and
        // exitFullscreen reapplies its flags, so the next toggle enters fullscreen. Otherwise the
        // flag is set to match.
        if((visibility & 4) == 0) {
            this.isFullscreen = false;
            this.exitFullscreen();
        } else {
            this.isFullscreen = true;
        }

    }

    /**
     * The callback is stored first because an already granted permission reports back
     * synchronously during the request.
     */
    public void setCallback(SimpleBaseActivity.PermissionCallback callback) {
        this.callback = callback;
        SimpleActivityPermissionHelper.requestStoragePermission(this);
    }

    public void showStoragePermissionDialog(String permissionName) {
        // The $1$ placeholder in the message becomes the permission name. The dialog cannot be
        // cancelled, and only the negative button reports denial, reading the callback at click
        // time.
        Builder builder = (new Builder(this)).setTitle(R.string.request_permission).setMessage(this.getResources().getString(R.string.request_permission_message).replace("$1$", permissionName)).setPositiveButton(R.string.go_to_open_permission, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", SimpleBaseActivity.this.getPackageName(), null);
                intent.setData(uri);
                SimpleBaseActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(SimpleBaseActivity.getCallback(SimpleBaseActivity.this) != null) {
                    SimpleBaseActivity.getCallback(SimpleBaseActivity.this).onDenied();
                }

                dialog.dismiss();
            }
        }).setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on its own storage code; other codes pass through with no effect.
        SimpleActivityPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    public static SimpleBaseActivity.PermissionCallback getCallback(SimpleBaseActivity activity) {
        return activity.callback;
    }

    /**
     * As an inner class, each callback needs an enclosing activity instance; overriding onDenied
     * is optional.
     */
    public abstract class PermissionCallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
