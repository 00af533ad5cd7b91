/*
 * Base activity that supplies shared screen setup, a loading dialog and callback-based camera and
 * storage permission requests. onCreate applies status bar styling chosen by overridable hooks,
 * and every setContentView overload binds views through ButterKnife once the layout is set. A
 * caller passes a PermissionCallback to setCameraCallback or setStorageCallback; the activity
 * stores it and hands itself to ActivityPermissionHelper. The helper's result handling comes back
 * into the granted, denied and rationale methods here, which fire the stored callback.
 */
package com.evmedor.ifdive.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.utils.view.StatusBarTintManager;

import android.support.annotation.LayoutRes;

import com.evmedor.ifdive.utils.view.LoadingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * Non-null only while a loading dialog is showing; showLoading and hideLoading both keep that
     * rule.
     */
    private LoadingDialog progressDialog;

    /**
     * Each callback slot holds only the latest callback. A new one replaces the old before the
     * request starts, so a result that arrives later reaches the newest callback.
     */
    private PermissionCallback storageCallback;

    private PermissionCallback cameraCallback;

    /**
     * The dialog listeners use these static accessors, so they read whichever callback is current
     * at click time, not the one present when the dialog was built.
     */
    public static PermissionCallback getStorageCallback(BaseActivity activity) {
        return activity.storageCallback;
    }

    public static PermissionCallback getCameraCallback(BaseActivity activity) {
        return activity.cameraCallback;
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog is showing.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showCameraRationale() {
        // Unlike the storage rationale, this passes a fixed literal as the name rather than a
        // string resource.
        showCameraPermissionDialog("[Access Camera]");
    }

    @Override
    public void showLoading() {
        // Repeated calls while a dialog is up do not stack dialogs; one dialog is created for each
        // show/hide pair.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.show();
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorageRationale() {
        showStoragePermissionDialog(getResources().getString(R.string.permission_write_external_storage));
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied() {
        // With no callback set, the result is dropped.
        if (cameraCallback != null) {
            cameraCallback.onDenied();
        }
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        if (storageCallback != null) {
            storageCallback.onDenied();
        }
    }

    public <T extends View> T findViewOf(int id) {
        return findViewById(id);
    }

    /**
     * Reads colorPrimary from the current theme, following references, and returns the raw data
     * word, which is the color when the attribute resolves to a color value.
     */
    public int getPrimaryColor() {
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    public int getPrimaryDarkColor() {
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, tv, true);
        return tv.data;
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void onCameraPermissionGranted() {
        if (cameraCallback != null) {
            cameraCallback.onGranted();
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionGranted() {
        if (storageCallback != null) {
            storageCallback.onGranted();
        }
    }

    /**
     * Runs from onCreate, so subclass overrides of isTransparentStatusBar and getStatusBarColor
     * are called during super.onCreate, before the rest of the subclass's onCreate has run.
     */
    public void setupStatusBar() {
        Window window = getWindow();
        if (isTransparentStatusBar()) {
            // On Lollipop and later the content is laid out under a fully transparent status bar;
            // on KitKat only the translucent flag is set; earlier versions are left untouched.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        }

        // Opaque path: Lollipop and later paint the bar directly, KitKat falls back to
        // StatusBarTintManager with the same color, and older versions get no styling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getStatusBarColor());
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getStatusBarColor());
        }
    }

    public void initToolbarWithTitleRes(Toolbar toolbar, boolean homeAsUp, int title) {
        initToolbar(toolbar, homeAsUp, getString(title));
    }

    public void initToolbar(Toolbar toolbar, boolean homeAsUp, String title) {
        toolbar.setTitle(title);
        // The support action bar exists only after setSupportActionBar, so the home-as-up flag has
        // to be set after this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * Subclasses override this and getStatusBarColor to choose the styling; by default the bar is
     * opaque in the theme's primary color.
     */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * The callback is stored before the request because an already granted permission calls back
     * synchronously inside requestCameraPermission.
     */
    public void setCameraCallback(PermissionCallback callback) {
        cameraCallback = callback;
        ActivityPermissionHelper.requestCameraPermission(this);
    }

    public void setStorageCallback(PermissionCallback callback) {
        storageCallback = callback;
        ActivityPermissionHelper.requestStoragePermission(this);
    }

    public int getStatusBarColor() {
        return getPrimaryColor();
    }

    public void showCameraPermissionDialog(String permissionName) {
        // The message resource carries a $1$ placeholder, which is replaced by the permission
        // name. The dialog cannot be dismissed with back or an outside touch, so the user must
        // pick a button. The positive button opens the app's settings page and leaves the callback
        // untouched; the negative button reports denial.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.request_permission)
                .setMessage(getResources().getString(R.string.request_permission_message).replace("$1$", permissionName))
                .setPositiveButton(R.string.go_to_open_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开应用详细页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getCameraCallback(BaseActivity.this) != null) {
                            getCameraCallback(BaseActivity.this).onDenied();
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        builder.show();
    }

    /**
     * Same flow as the camera dialog, except that the negative button reports denial to the
     * storage callback.
     */
    public void showStoragePermissionDialog(String permissionName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.request_permission)
                .setMessage(getResources().getString(R.string.request_permission_message).replace("$1$", permissionName))
                .setPositiveButton(R.string.go_to_open_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开应用详细页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getStorageCallback(BaseActivity.this) != null) {
                            getStorageCallback(BaseActivity.this).onDenied();
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity, and the item is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for every request code reach the helper, which ignores any code it did not
        // issue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ActivityPermissionHelper.handlePermissionResult(BaseActivity.this, requestCode, grantResults);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife can only find the views once the layout is set; each overload binds in the
        // same way.
        ButterKnife.bind(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    /**
     * As an inner class, each callback needs an enclosing BaseActivity instance to be created.
     * onDenied does nothing by default, so only onGranted must be written.
     */
    public abstract class PermissionCallback {
        public abstract void onGranted();

        public void onDenied() {}
    }
}
