/*
 * Shows the app update prompt and handles the download and install. onCreate reads the new
 * version's details from the intent, leaves early when there is no update to offer or a prompt is
 * already up, and otherwise opens an UpdateDialog. Tapping Yes first asks for storage permission.
 * Once it is granted, OkGo downloads the APK into the app cache dir and the installer is started.
 * AppConfig's static flags are shared with the rest of the app and stop a second prompt from
 * opening while one is showing.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMediaMvpActivity;
import com.evmedor.ifdive.BasePermissionMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

import app.storage.KeyValueStore;

public class AppUpgradeActivity extends BaseMediaMvpActivity<AppUpgradeView, AppUpgradePresenter> {

    @Inject
    public EventBus eventBus;
    private AppUpgradeComponent component;

    /*App更新*/
    private int appVersionCode;
    private String appVersion;
    private int mustUpdateVerCode;
    private String appSize;
    private String appUrl;
    private String appDesc;
    private boolean mustUpdate;
    private boolean updateIgnored;
    private int screenWidth;
    private boolean landscape;
    private UpdateDialog updateDialog;
    private File apkFile;
    /**
     * Lets only one download start at a time. It is cleared when a download begins and set again
     * on a download error so the user can retry.
     */
    private boolean canRequestPermission = true;
    class StoragePermissionCallback extends BasePermissionMvpActivity<AppUpgradeView, AppUpgradePresenter>.PermissionCallback {
        // BasePermissionMvpActivity calls onGranted from its @NeedsPermission method, once the
        // storage permission is held.
        @Override
        public void onGranted() {
            if (canRequestPermission) {
                canRequestPermission = false;
                downloadApk();
            }
        }
    }

    /**
     * Opens the system package installer for the APK. On Android N and later the file goes through
     * FileProvider as a content URI with read permission granted. Older versions use a plain file
     * URI.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Install the new version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.evmedor.ifdive.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces the intent's flags, so on this path only FLAG_ACTIVITY_NEW_TASK is
            // set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        /*获取屏幕宽像素*/
        screenWidth = CommonUtils.getScreenWidth(this);
        /*获取竖屏还是横屏*/
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // If the orientation is neither landscape nor portrait, landscape stays false and the
            // dialog uses the portrait width.
            landscape = true;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        }

        /*获取新版本号*/
        Intent intent = getIntent();
        appVersionCode = intent.getIntExtra("appVersionCode", 0);
        appVersion = intent.getStringExtra("appVersion");
        mustUpdateVerCode = intent.getIntExtra("mustUpdateVerCode", 0);
        appSize = intent.getStringExtra("appSize");
        appUrl = intent.getStringExtra("appUrl");
        appDesc = intent.getStringExtra("appDesc");
        if (appDesc != null) {
            appDesc = CommonUtils.replaceLineBreaks(appDesc);/*转义非法字符*/
        }
        // Closes when there is no new version code, or when no update check was requested and no
        // version is mandatory. For example, appVersionCode 12 with mustUpdateVerCode 0 still
        // closes unless isAppUpgradeCheckRequested is set.
        if (appVersionCode == 0 || (!AppConfig.isAppUpgradeCheckRequested && mustUpdateVerCode == 0)) {
            finish();
            return;
        }
        // Forced when the installed version is below the minimum. For example, local 5 and
        // mustUpdateVerCode 7 gives true, while local 7 gives false.
        mustUpdate = AppConfig.localVersionCode < mustUpdateVerCode;

        // Stops a second instance from opening another dialog while one is already shown.
        if (AppConfig.isAppUpgradeDialogShown) {
            finish();
            return;
        }
        showUpdateDialog();
        // These flags are set only after the dialog is shown, so the early returns above leave
        // them unchanged.
        AppConfig.isAppUpgradeDialogShown = true;
        AppConfig.isSubscribed = true;
        AppConfig.isAppUpgradeCheckRequested = false;
    }

    private void requestStoragePermission() {

        // 请求存储许可
        setPermissionCallback(new StoragePermissionCallback());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an instance that created the dialog clears the shared flag. An instance that closed
        // early because a dialog was already shown leaves it set for the owner.
        if (updateDialog != null) {
            AppConfig.isAppUpgradeDialogShown = false;
        }
        // Cancels any download still running, which was tagged with this activity in downloadApk.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        showStorageUnavailableToast(this);
    }

    @Override
    public void preCreateSetup() {
        component = DaggerAppUpgradeComponent
                .builder()
                .appComponent(App.getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    public AppUpgradePresenter createPresenter() {
        // Uses the component built in preCreateSetup, so that method must have run before this
        // one.
        return component.getPresenter();
    }

    /*App更新对话框*/
    private void showUpdateDialog() {
        // Back presses and outside touches do not close the dialog. It closes only through the No
        // button, and only when the update is not mandatory.
        updateDialog = new UpdateDialog(this, mustUpdate, screenWidth, landscape);
        updateDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        updateDialog.setCancelable(false);
        if (!mustUpdate) {
            updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() { // 监听返回键按下时做相应操作则取消
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });

            // The message must be set before show(), because UpdateDialog copies it into its
            // TextView once, in onCreate.
            updateDialog.setMessage(getString(R.string.new_version) + appVersion + getString(R.string.apk_size) + appSize
                    + getString(R.string.update_description) + appDesc + "\n");

        } else {

            updateDialog.setMessage(getString(R.string.new_version) + appVersion + getString(R.string.apk_size) + appSize +
                    "\n" + getString(R.string.mustUDStr) + getString(R.string.update_description) + appDesc + "\n");
        }
        // The listeners may be set after show() because the dialog's buttons look up these fields
        // each time they are tapped.
        updateDialog.show();


        updateDialog.setNoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mandatory update cannot be declined. The toast is shown and the dialog stays
                // open.
                if (mustUpdate) {
                    Toast.makeText(AppUpgradeActivity.this, R.string.mustUDStr, Toast.LENGTH_LONG).show();
                } else {
                    // 忽略则将最新版本号保存起来
                    if (updateIgnored) {
                        // When "ignore" is ticked, the offered version code is saved under
                        // pref_lastNetAppVersCode before the activity closes.
                        KeyValueStore.getInstanceLegacy(AppUpgradeActivity.this).putInt("pref_lastNetAppVersCode", appVersionCode);
                    }
                    updateDialog.dismiss();
                    finish();/*关闭APP升级界面*/
                }
            }
        });
        updateDialog.setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No APK has been downloaded yet, so a tap starts the permission request and then
                // the download. Once a file exists, further taps install it again without
                // downloading.
                if (apkFile == null) {

                    requestStoragePermission();
                } else {

                    installApk(apkFile);/*安装APK*/
                }
            }
        });
        updateDialog.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateIgnored = isChecked;
            }
        });

    }

    private void downloadApk() {
        // 下载App新版

        ((GetRequest) OkGo.get(appUrl).tag(this)).execute(new FileCallback(FileUtil.getAppCacheDir().getPath(), CommonUtils.getFileName(appUrl)) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
            }

            @Override
            public void onError(Response<File> response) {
                updateDialog.setYesButtonText(getString(R.string.download_error));
                // Clears the guard so the next Yes tap can request permission and start the
                // download again.
                canRequestPermission = true;
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The downloaded file is kept so later Yes taps install it without another
                // download.
                apkFile = response.body();
                updateDialog.setYesButtonText(getString(R.string.install));
                installApk(apkFile);/*安装APK*/
            }

            @Override
            public void downloadProgress(Progress progress) {
                // progress.fraction runs from 0 to 1 and is shown as a whole percent. For example,
                // 0.437 × 100 = 43.7, which is cut to "43%".
                updateDialog.setYesButtonText((int) (progress.fraction * 100) + "%");
            }
        });
    }


}
