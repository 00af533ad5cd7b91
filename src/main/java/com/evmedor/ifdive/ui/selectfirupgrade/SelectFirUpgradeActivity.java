/*
 * Presents the firmware and app upgrade screen. It shows the firmware version the device reports
 * and, on a tap, decides whether an online firmware is newer. It also offers a manual route, where
 * a URL is typed in or scanned from a QR code. The automatic check reads state cached in App and
 * AppConfig, then either enqueues the upgrade job on IfdiveJobIntentService and closes, or shows
 * an up-to-date dialog. The manual route hands the URL back to the caller through setResult. The
 * app-version check is enqueued on the same service, and its outcome comes back as EventBus
 * messages, which arrive only between onStart and onStop.
 */
package com.evmedor.ifdive.ui.selectfirupgrade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareResponseBody;
import com.evmedor.ifdive.service.IfdiveJobIntentService;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.view.TipPopupWindow;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.dtr.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evmedor.ifdive.utils.OrientationSettings;

// 固件更新页面
public class SelectFirUpgradeActivity extends BaseActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. After unbind, every
     * bound view field below is null.
     */
    private Unbinder unbinder;

    /**
     * The binding class writes the bound views directly into these public fields when
     * ButterKnife.bind runs.
     */
    @BindView(R.id.automatic_check_upgrade_btn)
    public TextView automatic_check_upgrade_btn;

    @BindView(R.id.firmware_version_status_tv)
    public TextView firmware_version_status_tv;

    @BindView(R.id.bottom)
    public LinearLayout bottom;

    @BindView(R.id.check_app_upgrade_btn)
    public TextView check_app_upgrade_btn;

    @BindView(R.id.upgrade_url_et)
    public EditText upgrade_url_et;

    @BindView(R.id.manual_upgrade_btn)
    public TextView manual_upgrade_btn;

    @BindView(R.id.upgrade_help_img)
    public ImageView upgrade_help_img;

    /**
     * Created once in onCreate and toggled beside the help icon on each tap.
     */
    private TipPopupWindow helpPopup;

    /**
     * Shared builder: each showLatestVersionDialog call sets its message and OK button again and
     * creates a new dialog. Because onCreate sets setCancelable(false), the OK button is the only
     * way to close that dialog.
     */
    private AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrientationSettings settings = OrientationSettings.INSTANCE;
        int orientationLock = settings.getMode();
        // Orientation mode 1 locks landscape; any other value, including 2, locks portrait.
        if (orientationLock == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_selectfirupgrade);
        unbinder = ButterKnife.bind(this);
        // Dims the window background with a black filter at alpha 150 out of 255.
        BlurBehindBuilder.getInstance().withAlpha(150).withFilterColor(Color.parseColor("#000000")).setBackground(SelectFirUpgradeActivity.this);

        // 输入框监听
        upgrade_url_et.addTextChangedListener(urlWatcher);

        // 判断是否有本地固件
        FirmwareVersion firmwareVersion = App.getFirmwareVersion();
        // Without a package entry there is no version to show, so the automatic button is greyed
        // and a red no-firmware message appears. Otherwise the button turns sky blue and the
        // version is appended to the firmware_version_1 label in grey.
        if (firmwareVersion == null || firmwareVersion.getPackageX() == null) {
            showNoLocalFirmware();
        } else {
            FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
            automatic_check_upgrade_btn.setBackgroundResource(R.drawable.sky_blue_bg_shape);
            String txt = getString(R.string.firmware_version_1) + packageBean.getVersion();
            firmware_version_status_tv.setText(txt);
            firmware_version_status_tv.setTextColor(getResources().getColor(R.color.grey_1));
        }
        helpPopup = new TipPopupWindow(this);

        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        // The bottom section stays visible only in mode 2.
        if (settings.getMode() != 2) {
            bottom.setVisibility(View.GONE);
        }

    }

    /**
     * This is an instance field initializer, so it already exists when onCreate registers it. It
     * only restyles the manual upgrade button: grey for an empty field, sky blue otherwise. Spaces
     * alone still count as text here, though the click handler trims them away.
     */
    private TextWatcher urlWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener detaches itself during the restyle and reattaches afterwards, so
            // exactly one copy stays registered.
            upgrade_url_et.removeTextChangedListener(urlWatcher);
            if ("".equals(upgrade_url_et.getText().toString())) {
                manual_upgrade_btn.setBackgroundResource(R.drawable.grey_bg_shape);
            } else {
                manual_upgrade_btn.setBackgroundResource(R.drawable.sky_blue_bg_shape);
            }
            upgrade_url_et.addTextChangedListener(urlWatcher);
        }
    };

    /**
     * Asks the service for the app-version check. The result comes back as the EventBus tags
     * handled in onEventMainThread.
     */
    private void startFirmwareService() {
        Intent intent = new Intent();
        intent.putExtra(IfdiveJobIntentService.KEY_OPERATION, IfdiveJobIntentService.OPER_CHECK_APP_VERSION);
        intent.putExtra(IfdiveJobIntentService.KEY_FLAG, "flag");
        IfdiveJobIntentService.enqueueWork(getApplicationContext(), intent);
    }

    @OnClick(R.id.automatic_check_upgrade_btn)
    public void onClickAutomatic_check_up(View view) {
        // Two cached values must exist before any model branch runs: the online list fetched from
        // the network and the version the device reported. Each missing one gets its own toast and
        // ends the check.
        OnlineFirmwareResponseBody onlineFirmwareResponseBody = App.getOnlineFirmwareBody();
        if (onlineFirmwareResponseBody == null) {
            Toast.makeText(this, R.string.public_network_for_checking_upgrade, Toast.LENGTH_SHORT).show();
            return;
        }
        FirmwareVersion firmwareVersion = App.getFirmwareVersion();
        if (firmwareVersion == null) {
            Toast.makeText(this, R.string.machine_wifi_for_checking_upgrade, Toast.LENGTH_SHORT).show();
            return;
        }
        // Priority 1 compares against the getGladius_pro entry and droneModelCode 2 against
        // getGladius_mini. Priorities 3 and 4 try the device's upgrade string and fall back to
        // getChasing_m2. Every other droneModelCode uses only the upgrade string.
        if (AppConfig.droneModelCode == 1) {
            // Any missing piece ends with the same is_latest_version_tip toast, so a failed lookup
            // reads as up to date. The pieces are the package, the online data, this model's
            // online entry, and either version string.
            FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
            if (packageBean == null || onlineFirmwareResponseBody.getData() == null) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            OnlineFirmwareBean onlineFirmwareBean = onlineFirmwareResponseBody.getGladius_pro();
            if (onlineFirmwareBean == null) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(packageBean.getVersion()) || TextUtils.isEmpty(onlineFirmwareBean.getVersion())) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a strictly positive comparison of online against local starts an upgrade. In
            // that case the job is enqueued, isNightMode is cleared and the screen closes. Any
            // other result turns the button green and shows the dialog.
            if (CommonUtils.compareVersions(onlineFirmwareBean.getVersion(), packageBean.getVersion()) > 0) {
                startUpgradeService();
                AppConfig.isNightMode = false;
                finish();
            } else {
                automatic_check_upgrade_btn.setBackgroundResource(R.drawable.green_bg_shape);
                showLatestVersionDialog();
            }
        }else if (AppConfig.droneModelCode == 2) {
            // Same guards and comparison as the branch above, but against the gladius_mini entry.
            FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
            if (packageBean == null || onlineFirmwareResponseBody.getData() == null) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            OnlineFirmwareBean onlineFirmwareBean = onlineFirmwareResponseBody.getGladius_mini();
            if (onlineFirmwareBean == null) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(packageBean.getVersion()) || TextUtils.isEmpty(onlineFirmwareBean.getVersion())) {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (CommonUtils.compareVersions(onlineFirmwareBean.getVersion(), packageBean.getVersion()) > 0) {
                startUpgradeService();
                AppConfig.isNightMode = false;
                finish();
            } else {
                automatic_check_upgrade_btn.setBackgroundResource(R.drawable.green_bg_shape);
                showLatestVersionDialog();
            }
        }else if (AppConfig.droneModelCode != 4 && AppConfig.droneModelCode != 3) {
            // findOnlineFirmware fills the new bean from the upgrade string. Only a return of 1
            // means the bean can be compared; any other result is reported as already up to date.
            String upgrade = firmwareVersion.getUpgrade();
            // An empty upgrade string, a lookup result other than 1, or a missing package all end
            // in the up-to-date toast. None of these cases shows the dialog.
            FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
            if (!TextUtils.isEmpty(upgrade)) {
                OnlineFirmwareBean onlineFirmwareBean = new OnlineFirmwareBean();
                int findResult = App.findOnlineFirmware(upgrade, onlineFirmwareBean);
                if (findResult == 1 && packageBean != null) {
                    if (CommonUtils.compareVersions(onlineFirmwareBean.getVersion(), packageBean.getVersion()) > 0) {
                        startUpgradeService();
                        AppConfig.isNightMode = false;
                        finish();
                    } else {
                        automatic_check_upgrade_btn.setBackgroundResource(R.drawable.green_bg_shape);
                        showLatestVersionDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
            }
        } else {
            String upgrade = firmwareVersion.getUpgrade();
            // Models 3 and 4 first try the upgrade string exactly as the branch above does.
            FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
            if (!TextUtils.isEmpty(upgrade)) {
                OnlineFirmwareBean onlineFirmwareBean = new OnlineFirmwareBean();
                int findResult = App.findOnlineFirmware(upgrade, onlineFirmwareBean);
                if (findResult == 1 && packageBean != null) {
                    if (CommonUtils.compareVersions(onlineFirmwareBean.getVersion(), packageBean.getVersion()) > 0) {
                        startUpgradeService();
                        AppConfig.isNightMode = false;
                        finish();
                    } else {
                        automatic_check_upgrade_btn.setBackgroundResource(R.drawable.green_bg_shape);
                        showLatestVersionDialog();
                    }
                } else {
                    Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Only when the upgrade string is empty does the check fall back to the chasing_m2
                // entry. It uses the same null and empty-version guards as models 1 and 2.
                if (packageBean == null || onlineFirmwareResponseBody.getData() == null) {
                    Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                OnlineFirmwareBean onlineFirmwareBean = onlineFirmwareResponseBody.getChasing_m2();
                if (onlineFirmwareBean == null) {
                    Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(packageBean.getVersion()) || TextUtils.isEmpty(onlineFirmwareBean.getVersion())) {
                    Toast.makeText(this, R.string.is_latest_version_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CommonUtils.compareVersions(onlineFirmwareBean.getVersion(), packageBean.getVersion()) > 0) {
                    startUpgradeService();
                    AppConfig.isNightMode = false;
                    finish();
                } else {
                    automatic_check_upgrade_btn.setBackgroundResource(R.drawable.green_bg_shape);
                    showLatestVersionDialog();
                }
            }
        }
    }

    @OnClick(R.id.close_btn)
    public void onClickClose_btn(View view) {
        finish();
    }

    @OnClick(R.id.manual_upgrade_btn)
    public void onClickManual_upgrade_btn(View view) {
        // The text is trimmed, so a field holding only spaces does nothing.
        String uri = upgrade_url_et.getText().toString().trim();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        if (uri.lastIndexOf("/") == -1 || uri.lastIndexOf(".") == -1
                || uri.lastIndexOf("/") > uri.lastIndexOf(".")) {
            Toast.makeText(this, R.string.wrong_url_format, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the http and https schemes pass. The URL goes back to the caller as the urlResult
        // extra with RESULT_OK; the SortActivity component set on the intent is not started here.
        Uri parsedUri = Uri.parse(uri);
        String scheme = parsedUri.getScheme();
        if (scheme != null && ("http".equals(scheme) || "https".equals(scheme))) {
            Intent listIntent = new Intent(this, SortActivity.class);
            listIntent.putExtra("urlResult", uri);
            setResult(RESULT_OK, listIntent);
            finish();
        } else {
            Toast.makeText(this, R.string.wrong_url_format, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.scan_qrcode_btn)
    public void onClickScan_qrcode_btn(View view) {
        startQrScan();
    }

    @OnClick(R.id.upgrade_help_img)
    public void onClickUpgrade_help_img(View view) {
        if (helpPopup != null) {
            // Shifts the popup left by two thirds of 180 dp in pixels, with a y offset of 0. For
            // example, if dipToPx gives 540, the x offset is -540 / 3 * 2 = -360.
            helpPopup.toggle(upgrade_help_img, -CommonUtils.dipToPx(180.0F, this) / 3 * 2, 0);
        }
    }

    @OnClick(R.id.check_app_upgrade_btn)
    public void onClickcheck_app_upgrade_btn(View view) {
        // The button stays disabled until one of the two EventBus tags arrives. The request flag
        // is set before the job is enqueued.
        check_app_upgrade_btn.setEnabled(false);
        showLoading();
        AppConfig.isAppUpgradeCheckRequested = true;
        startFirmwareService();
    }

    private void showNoLocalFirmware() {
        automatic_check_upgrade_btn.setBackgroundResource(R.drawable.grey_bg_shape);
        firmware_version_status_tv.setText(R.string.no_local_firmware_version);
        firmware_version_status_tv.setTextColor(getResources().getColor(R.color.red));
    }

    private void showLatestVersionDialog() {
        dialogBuilder.setMessage(R.string.is_latest_version_tip);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    private void startUpgradeService() {
        Intent intent = new Intent();
        // Uses the plain param extra with oper_upgrade, not KEY_OPERATION as startFirmwareService
        // does.
        intent.putExtra("param", "oper_upgrade");
        IfdiveJobIntentService.enqueueWork(getApplicationContext(), intent);
    }

    public void startQrScan() {
        // Hands the callback to BaseActivity's camera permission handling; the scanner opens only
        // from onGranted.
        setCameraCallback(new QrScanCallback(this));
    }

    // 授权后打开二维码扫描页面
    static class QrScanCallback extends BaseActivity.PermissionCallback {

        /**
         * The nested class is static, so it holds the activity explicitly.
         */
        private final SelectFirUpgradeActivity activity;

        QrScanCallback(SelectFirUpgradeActivity activity) {
            // Qualified superclass constructor call: PermissionCallback is an inner class of
            // BaseActivity, so it needs this activity as its enclosing instance.
            activity.super();
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            Intent intent = new Intent();
            intent.setClass(activity, CaptureActivity.class);
            // Request code 0 is what onActivityResult matches in order to fill the URL field.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned URL goes into the text field rather than being submitted. The watcher then
        // restyles the manual button, and the user still has to tap it.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("urlResult");
                upgrade_url_et.setText(result);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so this screen closes only through the close button or the
        // paths that call finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted after onStop are not delivered to this
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        String tag = event.getTag();
        // The finish tag only hides loading and re-enables the button; no.newapk also shows the
        // already-latest toast. Any other tag is ignored.
        switch (tag) {
            case "com.evmedor.ifdive.data.drone.app.online.version.finish":
                hideLoading();
                check_app_upgrade_btn.setEnabled(true);
                break;
            case "com.evmedor.ifdive.data.drone.upgrade.no.newapk":
                hideLoading();
                Toast.makeText(this, R.string.already_latest_version, Toast.LENGTH_SHORT).show();
                check_app_upgrade_btn.setEnabled(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator still showing when the screen returns to the foreground.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field and removes the click listeners.
        unbinder.unbind();
    }
}
