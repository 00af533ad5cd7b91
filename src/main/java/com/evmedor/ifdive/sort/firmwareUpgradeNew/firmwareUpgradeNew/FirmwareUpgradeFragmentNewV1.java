/*
 * Runs one firmware upgrade screen: a download from the internet, an upload to a device over the
 * local network or Bluetooth, and then the device's upgrade and reboot. onCreate reads the
 * fragment arguments, builds an UpdataInfo (download URL, save folder and name, local host and
 * port) and gives it to an UpdateManager whose listener redraws the views as each step reports
 * back. onViewCreated picks the title, image and version text from uiFlag and from whether a local
 * URL was passed. The single start button calls onStartDownloadClick, which branches on the
 * upgrader's current state, so each press moves the flow one step on. A permission grant re-enters
 * that same method. The views are reached through binding, which is set in onCreateView, and the
 * context used for colours and permission checks is set in onAttach.
 */
package com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ServerConfig;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.databinding.FragmentFirmwareupgradeNewV1Binding;
import com.evmedor.ifdive.sort.HomeFragment;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.updata.updata.bean.UpdataInfo;

import android.support.annotation.NonNull;


import app.storage.KeyValueStore;
import app.update.UpdateListener;
import app.update.UpdateManager;
import app.update.UpdateState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.evmedor.network.NetClient;

import com.evmedor.ifdive.utils.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.ifdive.utils.ActivityUtils;

import java.util.Locale;

/**
 * Fragment that shows one firmware upgrade. The host activity is cast to SortActivity wherever it
 * is needed, so it must be hosted by that activity.
 */
public class FirmwareUpgradeFragmentNewV1 extends Fragment {

    private final String tag = FirmwareUpgradeFragmentNewV1.class.getSimpleName();
    private FragmentFirmwareupgradeNewV1Binding binding;
    /**
     * Comes from the "UIFlag" argument and picks the target device in every switch. Values 0 to 12
     * are handled. For any other value onCreate leaves the download info empty and the button does
     * nothing. On success it is copied into HomeFragment.uiFlag.
     */
    private int uiFlag;
    /**
     * Comes from the "subUiFlag" argument. It is read only in onViewCreated, for flag 1 with a
     * local URL, to choose the title and image.
     */
    private int subUiFlag;
    /**
     * Comes from the "isMust" argument. When true, the close button returns without closing.
     */
    private boolean mustUpgrade;

    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;
    /**
     * Comes from the "compareFirewareVerBean" argument. When no urlResult is given, onCreate calls
     * getOnlineFirmwareBean on it for every handled flag, so callers must pass it in that case.
     */
    private CompareFirewareVerBean compareVerBean;
    /**
     * Set in onAttach and used for colour lookups and permission checks. Those calls need the
     * fragment to have been attached first.
     */
    private Context context;
    /**
     * Comes from the "urlResult" argument. Any non-null value switches the fragment into local-URL
     * mode and is also shown as the version text.
     */
    private String urlResult;
    /**
     * True when urlResult was given. It picks the download source in onCreate, the header layout
     * in onViewCreated and whether onDownloadComplete records the handle version.
     */
    private boolean hasLocalUrl = false;
    /**
     * Built at the end of onCreate. Its state (DOWNLOAD, DOWNLOADSUCCESS, REBOOT and so on)
     * decides what the next button press does.
     */
    private UpdateManager upgrader;
    /**
     * Created anew before each chip-version query for droneModelCode 2 and cancelled by either
     * callback of that query.
     */
    private LoadingDialog loadingDialog;

    /**
     * True only when a host activity can be found and SortActivity.shouldScanBle() returns true.
     * The BLE upload for flags 6 and 7 is gated on this check.
     */
    private boolean isActivityReady() {

        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) {
            return false;
        }
        return ((SortActivity) activity).shouldScanBle();
    }

    /**
     * 提示 横幅 版本升级成功
     */
    private void showUpgradeSuccessTip(int resId) {
        // Clears the global firmwarePackageVersion and pushes this fragment's uiFlag into
        // HomeFragment.uiFlag before turning the panel green. resId picks the message, the button
        // is relabelled as succeeded, and both the progress bar and the updating row are hidden.
        AppConfig.firmwarePackageVersion = null;

        HomeFragment.uiFlag.setValue(uiFlag);

        binding.firmupgradeStartDownloadBtn.setText(R.string.upgrade_successed);
        binding.firmupgradeStartDownloadBtn.setVisibility(View.VISIBLE);
        binding.tipMsgTv.setText(resId);
        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.green));
        binding.tipMsgTv.setVisibility(View.VISIBLE);
        binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
        binding.firmupgradeUpdatingLl.setVisibility(View.GONE);
    }

    /**
     * Shared red error layout. It shows the retry button, hides both progress views and shows the
     * given text.
     */
    private void showErrorMessage(String message) {
        showRetryButton();
        binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
        binding.firmupgradeUpdatingLl.setVisibility(View.GONE);
        binding.tipMsgTv.setText(message);
        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
        binding.tipMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * 提示  上传失败 下载尝试
     */
    private void showUploadFailedTip() {
        // Same layout as showErrorMessage, with the fixed text for a failed upload. Used by the
        // BLE path for flags 6 and 7.
        showRetryButton();
        binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
        binding.firmupgradeUpdatingLl.setVisibility(View.GONE);
        binding.tipMsgTv.setText(R.string.upload_failed_try_again);
        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
        binding.tipMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * Version header for the handle flags 6 and 7. All three values come from AppConfig globals
     * rather than compareVerBean. The scrolling movement method lets a long description scroll
     * inside its view.
     */
    private void showNewVersionInfo() {
        binding.firmupgradeUpgradeNewVer.setVisibility(View.VISIBLE);
        binding.firmupgradeUpgradeNewVerDesc.setVisibility(View.VISIBLE);
        binding.firmupgradeUpgradeNewVerDesc.setMovementMethod(new ScrollingMovementMethod());
        binding.firmupgradeUpgradeNewVerDesc.setText(AppConfig.remoteControllerDesc);
        binding.firmupgradeUpgradeCurrVer.setText(getString(R.string.current_version) + AppConfig.bleRemoteVersion);
        binding.firmupgradeUpgradeNewVer.setText((getString(R.string.newFirmwareVersionStr) + AppConfig.remoteControllerVersion));
    }

    /**
     * Version header for online upgrades. The current version is read from compareVerBean. The
     * description starts as AppConfig.wifiSsid, and onViewCreated overwrites it with the localized
     * online description when an online bean exists. The new-version line is filled only when that
     * bean is present.
     */
    private void showOnlineVersionInfo() {
        binding.firmupgradeUpgradeNewVer.setVisibility(View.VISIBLE);
        binding.firmupgradeUpgradeNewVerDesc.setVisibility(View.VISIBLE);
        binding.firmupgradeUpgradeNewVerDesc.setMovementMethod(new ScrollingMovementMethod());
        binding.firmupgradeUpgradeNewVerDesc.setText(AppConfig.wifiSsid);
        binding.firmupgradeUpgradeCurrVer.setText(getString(R.string.current_version) + compareVerBean.getCurrentVer());
        if (compareVerBean.getOnlineFirmwareBean() != null) {
            binding.firmupgradeUpgradeNewVer.setText((getString(R.string.newFirmwareVersionStr) + compareVerBean.getOnlineFirmwareBean().getVersion()));
        }
    }

    /**
     * Public hook for reporting a failed firmware step from outside the listener. With the state
     * set to DOWNLOADSUCCESS, the next press of the retry button goes through the upload branch of
     * onStartDownloadClick again.
     */
    public void onDownloadFailed() {
        upgrader.setState(UpdateState.DOWNLOADSUCCESS);
        showRetryButton();
        binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
        binding.firmupgradeUpdatingLl.setVisibility(View.GONE);
        binding.tipMsgTv.setText(getString(R.string.firm_upgrade_failed_try_again));
        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
        binding.tipMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * Public hook for a finished reboot. It sets the upgrader state to REBOOTSUCCESS and posts an
     * EventBus message with the given key so subscribers elsewhere can react, then shows the green
     * success layout.
     */
    public void onRebootSuccess() {
        upgrader.setState(UpdateState.REBOOTSUCCESS);
        EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.upgrade.succ.res.handle"));
        binding.firmupgradeStartDownloadBtn.setText(R.string.upgrade_successed);
        binding.firmupgradeStartDownloadBtn.setVisibility(View.VISIBLE);
        binding.tipMsgTv.setText(R.string.invent_handle_update_success_tip);
        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.green));
        binding.tipMsgTv.setVisibility(View.VISIBLE);
        binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
        binding.firmupgradeUpdatingLl.setVisibility(View.GONE);
    }

    /**
     * Returns mustUpgrade. The close button uses it to refuse closing a forced upgrade.
     */
    public boolean isMustUpgrade() {
        if (mustUpgrade) {
            return true;
        }
        return false;
    }

    /**
     * Runs one step of the upgrade, chosen by uiFlag and the upgrader's state. In DOWNLOAD state
     * it downloads, after a download or earlier success it uploads, and at REBOOT or later it
     * closes the panel. It is also called again from onRequestPermissionsResult after a grant, so
     * every check is repeated from the start.
     */
    public void onStartDownloadClick() {
        // Passes a tag string with the current uiFlag to CommonUtils.clearFileIfMounted before any
        // branch runs.
        CommonUtils.clearFileIfMounted("在线升级调试:onClickfirmupgrade_start_download_btn:" + " UIFlag:" + uiFlag);
        // Clears the previous tip so an old error does not stay on screen during the new attempt.
        binding.tipMsgTv.setText("");
        switch (uiFlag) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Download step: the phone needs a public network, then storage permission, and
                // only then does the download start.
                if (upgrader.getState() == UpdateState.DOWNLOAD) {
                    if (!NetworkMonitor.INSTANCE.hasPublicNetwork()) {
                        showRetryButton();
                        binding.tipMsgTv.setText(R.string.switch_to_internet);
                        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                        binding.tipMsgTv.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), R.string.switch_to_internet, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getContext(), R.string.permissions_banned, Toast.LENGTH_SHORT).show();
                        // Request code 1 marks the download permission. onRequestPermissionsResult
                        // re-runs this method when it is granted.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                        return;
                    } else {
                        // The NetClient comes from the current value of the public-network live
                        // data and is cast here. The download progress then arrives through the
                        // listener set in onCreate.
                        upgrader.startDownload(getContext(), (NetClient) NetworkMonitor.INSTANCE.getPublicNetworkLiveData().getValue());
                    }
                } else if (upgrader.getState() == UpdateState.DOWNLOADSUCCESS || upgrader.getState() == UpdateState.UPGRADESUCCESS || upgrader.getState() == UpdateState.UPLOUDSUCCESS) {

                    // Upload step. Storage permission is requested with code 2 first, then the
                    // phone must be on the device's intranet, and then the upload stage is chosen.
                    if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getContext(), R.string.permissions_banned, Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 2);
                    } else {
                        // Without the device's local network the button turns into retry and the
                        // user is told to join the device Wi-Fi.
                        if (!NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
                            showRetryButton();
                            binding.tipMsgTv.setText(R.string.connect_machine_wifi);
                            binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                            binding.tipMsgTv.setVisibility(View.VISIBLE);
                            return;
                        }

                        // choose the upload stage from the UI flag and the device type
                        if (uiFlag <= 5) {
                            // For droneModelCode 2 the device is asked for its chip before the
                            // stage is set, so the upload starts from the query callback.
                            if (AppConfig.droneModelCode == 2) {

                                String url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_CAMERA_API);
                                loadingDialog = new LoadingDialog(getContext());
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancel();
                                }
                                // The dialog stays up until onFailure or onValue cancels it.
                                loadingDialog.show();
                                // The request runs on the io scheduler and its result is delivered
                                // on the main thread, so both callbacks can touch views directly.
                                ApiFactory.getInstance().getVersionApi(url).getFirmwareVersion()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseObserver<FirmwareVersion>() {
                                            @Override
                                            public void onFailure() {
                                                // A failed chip query is treated as a lost device
                                                // connection, with the same red message as a missing
                                                // intranet.
                                                if (loadingDialog != null) {
                                                    loadingDialog.cancel();
                                                }
                                                showRetryButton();
                                                binding.tipMsgTv.setText(R.string.connect_machine_wifi);
                                                binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                                                binding.tipMsgTv.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onValue(FirmwareVersion firmwareVersion) {
                                                if (loadingDialog != null) {
                                                    loadingDialog.cancel();
                                                }
                                                // Chip "A" sets stage 1, chip "B" sets stage 2, and
                                                // anything else, including a null chip, falls back
                                                // to stage 1. Each case then uploads.
                                                if ("A".equals(firmwareVersion.getChip())) {
                                                    upgrader.setStage(1);
                                                    upgrader.uploadFile(getContext());
                                                } else if ("B".equals(firmwareVersion.getChip())) {
                                                    upgrader.setStage(2);
                                                    upgrader.uploadFile(getContext());
                                                } else {
                                                    upgrader.setStage(1);
                                                    upgrader.uploadFile(getContext());
                                                }
                                            }
                                        });
                                // Returns here because the upload is started from the callback.
                                // Falling through to the shared uploadFile call below would upload
                                // a second time.
                                return;
                            } else if (AppConfig.droneModelCode == 4 || AppConfig.droneModelCode == 7
                                    || AppConfig.droneModelCode == 3
                                    || AppConfig.droneModelCode == 5 || AppConfig.droneModelCode == 6 || AppConfig.droneModelCode == 9
                                    || AppConfig.droneModelCode == 8) {
                                // Priorities 3 through 9 use stage 2. Every other droneModelCode,
                                // including 1, uses stage 1.
                                upgrader.setStage(2);
                            } else {
                                // Any droneModelCode not listed above, for example 1, uploads as
                                // stage 1.
                                upgrader.setStage(1);
                            }
                        } else if (uiFlag == 10) {
                            // Flag 10 uploads as stage 4.
                            upgrader.setStage(4);
                        } else if (uiFlag == 11 || uiFlag == 12) {
                            // Flags 11 and 12 upload as stage 2, whatever the drone model or
                            // device type.
                            upgrader.setStage(2);
                        } else {
                            // Only flags 8 and 9 reach this branch, and there the stage depends on
                            // AppConfig.deviceType.
                            if (AppConfig.deviceType == 2) {
                                upgrader.setStage(2);
                            } else {
                                upgrader.setStage(1);
                            }
                        }
                        // One upload call shared by every branch except the chip query. The stage
                        // set just before it decides what uploadFile sends.
                        upgrader.uploadFile(getContext());
                    }

                } else if (upgrader.getState().getCode() >= UpdateState.REBOOT.getCode()) {
                    // A state whose code is at or above REBOOT means the device is rebooting or
                    // has finished, so the button closes the panel through the host activity.
                    AppCompatActivity activity = ActivityUtils.findActivity(getContext());
                    if (activity == null) {
                        return;
                    }
                    ((SortActivity) activity).closeFirmwareUpgrade();
                }

                break;
            // For flags 6 and 7 the file is pushed through the host activity's startBleUpgrade
            // rather than upgrader.uploadFile. The target device must be connected first.
            case 6:
            case 7:
                // Same download step as the other flags, except that a missing public network
                // gives no toast.
                if (upgrader.getState() == UpdateState.DOWNLOAD) {

                    if (!NetworkMonitor.INSTANCE.hasPublicNetwork()) {
                        showRetryButton();
                        binding.tipMsgTv.setText(R.string.switch_to_internet);
                        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                        binding.tipMsgTv.setVisibility(View.VISIBLE);
                        return;
                    }

                    if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getContext(), R.string.permissions_banned, Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                        return;
                    } else {
                        upgrader.startDownload(getContext(), (NetClient) NetworkMonitor.INSTANCE.getPublicNetworkLiveData().getValue());
                    }
                } else if (upgrader.getState() == UpdateState.DOWNLOADSUCCESS || upgrader.getState() == UpdateState.UPGRADESUCCESS || upgrader.getState() == UpdateState.UPLOUDSUCCESS) {

                    // The handle must be reachable, as checked by isActivityReady, before the
                    // upload is tried. Otherwise the user is asked to reconnect it.
                    if (isActivityReady()) {
                        // Passes a tag string with the current uiFlag to
                        // CommonUtils.clearFileIfMounted before the permission check.
                        CommonUtils.clearFileIfMounted("在线升级调试:prepare_firmware    mHandler   MHANDLER_CHECKLOCALUPDATE  " + "UIFlag:" + uiFlag);

                        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(getContext(), R.string.permissions_banned, Toast.LENGTH_SHORT).show();
                            // Request code 2 marks the upload permission, the same as for the
                            // other flags.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            if (!NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
                                showRetryButton();
                                binding.tipMsgTv.setText(R.string.connect_machine_wifi);
                                binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                                binding.tipMsgTv.setVisibility(View.VISIBLE);
                                return;
                            }

                            // The BLE path starts the bar at 5% with the upload label and swaps
                            // the button for the bar, matching what onUploadStart does for the
                            // upgrader's own upload.
                            updateProgress(5, 1);
                            binding.firmupgradeStartDownloadBtn.setVisibility(View.GONE);
                            binding.firmupgradeProgressHorFl.setVisibility(View.VISIBLE);

                            if (getActivity() == null) {
                                // With no host activity and the downloaded file already on disk,
                                // the upload is reported as failed.
                                if (CommonUtils.fileExists(upgrader.getSaveFilePath())) {
                                    showUploadFailedTip();
                                    return;
                                }
                            }
                            // The saved file path from upgrader is handed to
                            // SortActivity.startBleUpgrade. A false return shows the upload-failed
                            // layout with retry.
                            if (!((SortActivity) getActivity()).startBleUpgrade(upgrader.getSaveFilePath())) {
                                showUploadFailedTip();
                            }
                        }
                    } else {
                        showRetryButton();
                        binding.tipMsgTv.setText(R.string.reconnect_handle_and_retry);
                        binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                        binding.tipMsgTv.setVisibility(View.VISIBLE);
                    }
                } else if (upgrader.getState().getCode() >= UpdateState.REBOOT.getCode()) {
                    AppCompatActivity activity = ActivityUtils.findActivity(getContext());
                    if (activity == null) {
                        return;
                    }
                    ((SortActivity) activity).closeFirmwareUpgrade();
                }

                break;
        }
    }

    /**
     * Draws the progress bar as two weighted views. For example, progress 40 gives the left view
     * weight 40 and the right view weight 60, so the filled part takes 40% of the row. progress is
     * expected to lie between 0 and 100. tag 0 labels the bar as downloading and any other tag as
     * uploading, followed by the number and "%".
     */
    public void updateProgress(int progress, int tag) {
        LinearLayout.LayoutParams layoutTopLeft = (LinearLayout.LayoutParams) binding.progressHorTopLeftView.getLayoutParams();
        layoutTopLeft.weight = progress;
        binding.progressHorTopLeftView.setLayoutParams(layoutTopLeft);

        LinearLayout.LayoutParams layoutTopRight = (LinearLayout.LayoutParams) binding.progressHorTopRightView.getLayoutParams();
        layoutTopRight.weight = 100 - progress;
        binding.progressHorTopRightView.setLayoutParams(layoutTopRight);

        if (tag == 0) {
            binding.firmupgradeProgressHorTv.setText(getString(R.string.downloading_firmware) + progress + "%");
        } else {
            binding.firmupgradeProgressHorTv.setText(getString(R.string.uploading_firmware) + progress + "%");
        }
    }

    /**
     * Only relabels the start button. Its click still runs onStartDownloadClick, so a retry
     * carries on from whatever state the upgrader is in now.
     */
    public void showRetryButton() {
        binding.firmupgradeStartDownloadBtn.setText(R.string.retry_str);
        binding.firmupgradeStartDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment. All inputs
     * arrive through the arguments bundle.
     */
    public FirmwareUpgradeFragmentNewV1() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource and permission calls made from listener callbacks and click handlers.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, the flags fall back to 0, isMust to false, and urlResult
        // and compareVerBean to null.
        uiFlag = getArguments() != null ? getArguments().getInt("UIFlag") : 0;
        subUiFlag = getArguments() != null ? getArguments().getInt("subUiFlag") : 0;
        mustUpgrade = getArguments() != null ? getArguments().getBoolean("isMust") : false;
        urlResult = getArguments() != null ? getArguments().getString("urlResult") : null;
        compareVerBean = getArguments() != null ? (CompareFirewareVerBean) getArguments().getSerializable("compareFirewareVerBean") : null;

        if (urlResult != null) {
            hasLocalUrl = true;
        }
        // Starts with empty fields and port 0. A uiFlag outside both switch groups leaves it like
        // this.
        UpdataInfo info = new UpdataInfo("", "", "", "", 0);
        String url = "";
        switch (uiFlag) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:

                // A passed urlResult takes priority over the online firmware URL. If neither is
                // present, url stays empty.
                if (hasLocalUrl) {
                    url = urlResult;
                    info.setUrl(url);
                } else {
                    OnlineFirmwareBean onlineFirmwareBean = compareVerBean.getOnlineFirmwareBean();
                    if (onlineFirmwareBean != null) {
                        url = onlineFirmwareBean.getUrl();
                    }
                }
                // The file name is the text after the last '/'. For example, "a/b/fw_1.2.zip"
                // gives "fw_1.2.zip", a URL with no '/' is used whole, and an empty URL gives an
                // empty name. A null URL throws NullPointerException, which is caught so that
                // "latestversion.zip" is kept.
                String fileName = "latestversion.zip";
                try {
                    fileName = url.substring(url.lastIndexOf('/') + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                info.setUrl(url);
                // Files for these flags are saved in AppConfig.DIR_MAIN under the derived name.
                info.setSaveFileUrl(AppConfig.DIR_MAIN);
                info.setSaveFileName(fileName);
                info.setIp("127.0.0.1");
                // The host is always localhost. Flags 0 and 1 use PORT_CAMERA_API, flags 11 and 12 use
                // PRIMARY_PORT, and every other flag uses PORT_HTTP_H.
                if (uiFlag <= 1) {
                    info.setPort(AppConfig.PORT_CAMERA_API);
                } else if ((uiFlag == 11) || (uiFlag == 12)) {
                    info.setPort(ServerConfig.PRIMARY_PORT);
                } else {
                    info.setPort(AppConfig.PORT_HTTP_H);
                }


                break;

            // Handle flags use a .px4 file name instead of the URL's last segment, and their save
            // folder depends on hasLocalUrl.
            case 6:
            case 7:
                // A local file for the handle is saved under DIR_HANDLE_MANUAL with a fixed name.
                // An online file is saved under DIR_HANDLE with the online version as its name
                // prefix.
                if (hasLocalUrl) {
                    info.setUrl(urlResult);
                    info.setSaveFileUrl(AppConfig.DIR_HANDLE_MANUAL);
                    info.setSaveFileName("_un_com.px4");
                } else {
                    OnlineFirmwareBean onlineFirmwareBean = compareVerBean.getOnlineFirmwareBean();
                    if (onlineFirmwareBean != null) {
                        url = onlineFirmwareBean.getUrl();
                    }
                    info.setUrl(url);
                    info.setSaveFileUrl(AppConfig.DIR_HANDLE);
                    info.setSaveFileName(AppConfig.remoteControllerVersion + "_un_com.px4");
                }
                break;
        }
        // The upgrader is built once per fragment instance with the info assembled above. The
        // listener is attached before any view exists, so its callbacks assume onCreateView has
        // already run when they fire.
        upgrader = new UpdateManager(info);
        upgrader.setListener(new UpdateListener() {
            @Override
            public void onSuccess() {
                // Completion of the whole upgrade shows the green success layout and publishes
                // uiFlag to HomeFragment.
                showUpgradeSuccessTip(R.string.dialog_update_success_tip);
            }

            @Override
            public void onNoResponse(int errorCode, @NonNull String msg, @NonNull Throwable t) {
                // A missing response is shown as the generic red error with retry.
                showErrorMessage(getString(R.string.upgrade_no_response_try_again));
            }

            @Override
            public void onUpdating() {
                // Switches from the percentage bar to the "upgrading" row. No status polling is
                // started here, unlike in onUpgrading.
                binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
                binding.firmupgradeUpdatingLl.setVisibility(View.VISIBLE);
                binding.updataIng.setText(R.string.firm_upgrading);
            }

            @Override
            public void onUpgrading() {
                // Starts the upgrader's status check before showing the same "upgrading" row as
                // onUpdating.
                upgrader.startStatusCheck();
                binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
                binding.firmupgradeUpdatingLl.setVisibility(View.VISIBLE);
                binding.updataIng.setText(R.string.firm_upgrading);
            }

            @Override
            public void onReboot() {
                // Flags 11 and 12 treat the reboot notice as the end: the state is set to
                // REBOOTSUCCESS and success is shown. Other flags show a red reboot notice and ask
                // the upgrader to reboot.
                if (uiFlag == 11 || uiFlag == 12) {
                    upgrader.setState(UpdateState.REBOOTSUCCESS);
                    showUpgradeSuccessTip(R.string.dialog_update_success_tip);
                } else {
                    binding.tipMsgTv.setText(R.string.firware_in_reboot);
                    binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                    binding.tipMsgTv.setVisibility(View.VISIBLE);
                    upgrader.reboot();
                }
            }

            @Override
            public void onDownloadError(int errorCode, @NonNull String msg, @NonNull Throwable t) {
                // Download failure puts the retry button back and hides the bar. The text is set
                // after the error code is looked up.
                showRetryButton();
                binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
                binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                binding.tipMsgTv.setVisibility(View.VISIBLE);

                // FirmwareErrors returns 0 when the code has no mapped string. In that case the
                // generic download failure is shown with the raw msg on a second line.
                int errorId = FirmwareErrors.getErrorResId(errorCode);
                if (errorId == 0) {
                    binding.tipMsgTv.setText(getString(R.string.download_failed_retry) + "\n" + msg);
                } else {
                    binding.tipMsgTv.setText(errorId);
                }
            }

            @Override
            public void onUploadError(int errorCode, @NonNull String msg, @NonNull Throwable t) {

                // Same lookup as for download errors. An unmapped code shows only the generic
                // upload failure, without msg.
                int errorId = FirmwareErrors.getErrorResId(errorCode);
                if (errorId == 0) {
                    binding.tipMsgTv.setText(R.string.upload_failed_try_again);
                } else {
                    binding.tipMsgTv.setText(errorId);
                }

                //上传升级包失败，重新尝试
                showRetryButton();
                binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
                binding.firmupgradeUpdatingLl.setVisibility(View.GONE);

                binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                binding.tipMsgTv.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDownloadStart() {
                // The button is hidden while the download runs. onDownloadComplete or an error
                // shows it again.
                binding.firmupgradeStartDownloadBtn.setVisibility(View.GONE);
                binding.firmupgradeProgressHorFl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUploadProgress(long soFarBytes, long totalBytes) {
                // Percent from bytes. For example, 512 of 2048 bytes gives 25. A totalBytes of 0
                // would throw ArithmeticException from the long division.
                updateProgress((int) (soFarBytes * 100 / totalBytes), 1);
            }

            @Override
            public void onUploadStart() {
                binding.firmupgradeStartDownloadBtn.setVisibility(View.GONE);
                binding.firmupgradeProgressHorFl.setVisibility(View.VISIBLE);
                // Every upload starts the bar at 5% with the uploading label, before the first
                // progress report arrives.
                updateProgress(5, 1);
            }

            @Override
            public void onDownloadProgress(long soFarBytes, long totalBytes) {
                // Same percent calculation as the upload, labelled as downloading (tag 0).
                int progress = (int) (soFarBytes * 100 / totalBytes);
                updateProgress(progress, 0);
            }

            @Override
            public void onError(int errorCode, @NonNull String msg, @NonNull Throwable t) {
                // error code 71 carries the device error number in msg
                if (errorCode == 71) {
                    try {
                        // A msg that is not a number throws NumberFormatException, which the catch
                        // turns into "error" followed by the code 71.
                        int error = Integer.parseInt(msg);
                        String errorString = FirmwareErrors.getErrorMessage(getContext(), error);
                        // If the device error number has no known text, the raw msg is shown after
                        // the generic error label.
                        if (TextUtils.isEmpty(errorString)) {
                            showErrorMessage(getString(R.string.error) + msg);
                        } else {
                            showErrorMessage(FirmwareErrors.getErrorMessage(getContext(), error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorMessage(getString(R.string.error) + errorCode);
                    }
                } else {
                    // Every other code shows the generic error label followed by msg.
                    showErrorMessage(getString(R.string.error) + msg);
                }

            }

            @Override
            public void onDownloadComplete() {
                // Only an online download for the handle (flags 6 or 7) records the downloaded
                // version. It uses the same version that prefixed the saved file name.
                if ((uiFlag == 6 ||
                        uiFlag == 7)
                        && !hasLocalUrl) {
                    // Saves AppConfig.remoteControllerVersion under
                    // "downloaded_latestFirmware_handle" in KeyValueStore.
                    KeyValueStore.getInstance().putString("downloaded_latestFirmware_handle", AppConfig.remoteControllerVersion);
                }
                // The start button becomes the upload button, restyled and visible again, and the
                // bar is hidden until the upload begins.
                binding.firmupgradeStartDownloadBtn.setText(R.string.upload_firmware);
                binding.firmupgradeStartDownloadBtn.setBackgroundResource(R.drawable.upgrade_btn_bg);
                binding.firmupgradeStartDownloadBtn.setVisibility(View.VISIBLE);
                binding.firmupgradeProgressHorFl.setVisibility(View.GONE);
            }

            @Override
            public void onUpdatingProgress(int progress) {
                // Progress during the device-side upgrade is shown as text in the updating row,
                // not on the bar.
                binding.updataIng.setText(getString(R.string.firm_upgrading) + progress + "%");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every binding access in this class depends on this inflation. Callbacks that arrive
        // before it, or after the view is gone, would find no views.
        binding = FragmentFirmwareupgradeNewV1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls resume() on the upgrader when the view is destroyed, after the superclass cleanup.
        upgrader.resume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from either download branch. A grant re-runs onStartDownloadClick, which
        // checks network and state again before downloading.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onStartDownloadClick();
            } else {
                // A refused download permission shows both a snackbar and the red tip with retry.
                CommonUtils.showSnackbar(binding.firmupgradeUpgradeCurrVer, R.string.permissions_banned, 1);
                showRetryButton();
                binding.tipMsgTv.setText(R.string.permissions_banned);
                binding.tipMsgTv.setTextColor(context.getResources().getColor(R.color.red));
                binding.tipMsgTv.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 2) {
            // Code 2 comes from either upload branch. A grant re-runs the click handler in the
            // same way.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onStartDownloadClick();
            } else {
                // A refused upload permission shows only a snackbar. Flags up to 5 get the device
                // wording and higher flags get the handle wording.
                if (uiFlag <= 5) {
                    CommonUtils.showSnackbar(binding.firmupgradeUpgradeCurrVer, R.string.permissions_banned_upload, 1);
                } else {
                    CommonUtils.showSnackbar(binding.firmupgradeUpgradeCurrVer, R.string.PermissionsBanned_upload_handle, 1);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // swallow clicks so they do not reach the views underneath
        binding.firmwareupgradeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Starting label and style of the single action button. Listener callbacks relabel it
        // later (retry, upload, succeeded).
        binding.firmupgradeStartDownloadBtn.setText(R.string.start_upgrade);
        binding.firmupgradeStartDownloadBtn.setBackgroundResource(R.drawable.upgrade_btn_bg);
        binding.firmupgradeStartDownloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every press goes through onStartDownloadClick. The button's label does not
                // change what it does.
                onStartDownloadClick();
            }
        });
        binding.firmwareupgradeCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMustUpgrade()) {
                    //强制更新， 不能关闭
                    return;
                }

                // Before closing, the upgrader's current task is cancelled and startUpload is
                // called on it. The host SortActivity then closes the panel.
                upgrader.cancelTask();
                upgrader.startUpload();

                AppCompatActivity activity = ActivityUtils.findActivity(getContext());
                if (activity == null) {
                    return;
                }
                ((SortActivity) activity).closeFirmwareUpgrade();
            }
        });


        // Local-URL mode hides the new-version lines and shows urlResult as the version to
        // install.
        if (hasLocalUrl) {
            binding.firmupgradeUpgradeNewVer.setVisibility(View.GONE);
            binding.firmupgradeUpgradeNewVerDesc.setVisibility(View.GONE);
            binding.firmupgradeUpgradeCurrVer.setText(getString(R.string.update_this_version) + urlResult);

            // Handled flags are 1, 3, 5, 7, 9, 10 and 11. Any other flag keeps the layout's
            // default title and image.
            switch (uiFlag) {
                case 1:
                    // For flag 1, the subUiFlag values 0, 1 and 2 take precedence over
                    // AppConfig.droneModelCode.
                    if (subUiFlag == 0) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_or_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.machine_icon);
                    } else if (subUiFlag == 2) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2);
                    } else if (subUiFlag == 1) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_mini);
                    } else if (AppConfig.droneModelCode == 1) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_or_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.machine_icon);
                    } else if (AppConfig.droneModelCode == 2) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_mini);
                    } else if (AppConfig.droneModelCode == 5) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p100_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2);
                    } else if (AppConfig.droneModelCode == 6) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p200_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2pro);
                    } else if (AppConfig.droneModelCode == 7) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2pro);
                    } else if (AppConfig.droneModelCode == 8) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_pro_max_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2promax);
                    } else if (AppConfig.droneModelCode == 9) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p200_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2promax);
                    } else if (AppConfig.droneModelCode == 3) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_mini_s);
                    } else {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2);
                    }
                    break;
                case 3:
                    // deviceType 2 selects the alternative title and image. Every other device
                    // type uses the repeater title and image.
                    if (AppConfig.deviceType == 2) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_ap_title);
                        binding.machineImg.setImageResource(R.mipmap.update_handle_m2);
                    } else {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_ap_title);
                        binding.machineImg.setImageResource(R.mipmap.update_repeater);
                    }
                    break;
                case 7:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_handle_title);
                    binding.machineImg.setImageResource(R.mipmap.update_handle);
                    // Flag 7 shows the handle version lines again after they were hidden above.
                    showNewVersionInfo();
                    break;
                case 5:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_ap_system_title);
                    binding.machineImg.setImageResource(R.mipmap.update_repeater);

                    break;
                case 11:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_spss_title);
                    binding.machineImg.setImageResource(R.mipmap.update_spss_img);
                    break;
                case 9:
                case 10:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_ap_title);
                    binding.machineImg.setImageResource(R.mipmap.update_handle_m2);
                    break;

            }
        } else {
            // Without a local URL the header needs compareVerBean. If it is missing, the layout
            // keeps its defaults and no description is filled in.
            if (compareVerBean == null) {
                return;
            }

            // Handled flags here are 0, 2, 4, 6, 8, 10 and 12. Other flags skip the header but
            // still get the online description below.
            switch (uiFlag) {
                case 0:
                    // Same model-to-title table as flag 1 in local mode, with no subUiFlag step.
                    // droneModelCode 3 has no case here and falls to the final else.
                    if (AppConfig.droneModelCode == 1) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.machine_icon);
                    } else if (AppConfig.droneModelCode == 2) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_mini);
                    } else if (AppConfig.droneModelCode == 5) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p100_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2);
                    } else if (AppConfig.droneModelCode == 6) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p200_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2pro);
                    } else if (AppConfig.droneModelCode == 7) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2pro);
                    } else if (AppConfig.droneModelCode == 8) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_pro_max_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2promax);
                    } else if (AppConfig.droneModelCode == 9) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_p200_pro_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2promax);
                    } else {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_title);
                        binding.machineImg.setImageResource(R.mipmap.home_img_m2);
                    }
                    showOnlineVersionInfo();

                    break;
                case 2:
                    // deviceType 2 selects the alternative title and image, as for flag 3 in local
                    // mode.
                    if (AppConfig.deviceType == 2) {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_ap_title);
                        binding.machineImg.setImageResource(R.mipmap.update_handle_m2);
                    } else {
                        binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_ap_title);
                        binding.machineImg.setImageResource(R.mipmap.update_repeater);
                    }
                    showOnlineVersionInfo();
                    break;
                case 4:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_mini_ap_system_title);
                    binding.machineImg.setImageResource(R.mipmap.update_repeater);
                    showOnlineVersionInfo();
                    break;
                case 6:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_handle_title);
                    binding.machineImg.setImageResource(R.mipmap.update_handle);
                    // Flag 6 takes its version lines from AppConfig like flag 7, but the
                    // description is still replaced below when an online bean exists.
                    showNewVersionInfo();
                    break;

                case 8:
                case 10:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_gladius_m2_ap_title);
                    binding.machineImg.setImageResource(R.mipmap.update_handle_m2);
                    showOnlineVersionInfo();
                    break;
                case 12:
                    binding.firmwareupgradeTitle.setText(R.string.upgrade_spss_title);
                    binding.machineImg.setImageResource(R.mipmap.update_spss_img);
                    showOnlineVersionInfo();
                    break;
            }

            // No online firmware bean means there is no description to localize, so the text set
            // by the header helpers stays.
            OnlineFirmwareBean onlineFirmwareBean = compareVerBean.getOnlineFirmwareBean();
            if (onlineFirmwareBean == null) {
                return;
            }

            // The device's default language picks the description. "zh" gets getDescCN() and every
            // other language gets getDesc(). This replaces the text that showOnlineVersionInfo or
            // showNewVersionInfo wrote.
            String language = Locale.getDefault().getLanguage();
            if ("zh".equals(language)) {
                binding.firmupgradeUpgradeNewVerDesc.setText(onlineFirmwareBean.getDescCN());
            } else {
                binding.firmupgradeUpgradeNewVerDesc.setText(onlineFirmwareBean.getDesc());

            }
        }


    }
}
