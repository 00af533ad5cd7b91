/*
 * Runs the firmware upgrade screen for one peripheral: the docking station, the external camera,
 * the USBL or the switchbox. onCreate reads the target from the fragment arguments, either a full
 * firmware URL or an integer flag. onCreateView uses that target to pick a loopback base address,
 * title and image, and builds an UpgradePresenter with the firmware URL, save path and port. The
 * start button checks the device connection and storage permission before calling startUpload, and
 * the presenter reports back through the UpgradeCallback methods, which move UI work onto the main
 * thread. After a reboot report, a delayed handler message shows success, posts EventBus events
 * and re-reads the device version into shared AppConfig or SwitchboxManager fields.
 */
package com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.docking_station.bean.PeripheralsVersionBean;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.PeriphType;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareResponseBody;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifupgrade.presenter.UpgradePresenter;
import com.evmedor.network.BaseObserver;
import app.bean.DeviceVersionBean;
import com.evmedor.ifupgrade.http.UpgradeCallback;
import device.DeviceSubtype;
import com.evmedor.network.ApiResponse;
import com.evmedor.ifdive.utils.ActivityUtils;

import android.support.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Every UpgradeCallback method is implemented, but several bodies are empty, so only the progress,
 * failure, reboot and completion callbacks change this screen.
 */
public class PeripheralsUpgradeFragment extends Fragment implements UpgradeCallback {

    /**
     * The same code is passed to requestStoragePermission and matched in
     * onRequestPermissionsResult; it is the only request code for which a granted permission
     * starts the upload.
     */
    private static final int REQUEST_STORAGE = 1;
    /**
     * Set in onAttach and used for the permission check and for tip colours; nothing here clears
     * it when the view is destroyed.
     */
    private Context context;
    private Unbinder unbinder;

    /**
     * Read from the "UIFlag" argument and defaults to 0 (docker) without arguments; the start
     * button, onUpgradeSuccess and fetchPeripheralVersion read it even when a full URL was
     * supplied.
     */
    private int uiFlag;//0 docker，1 外置摄像头,2usbl,3 转接盒
    private String urlResult;//完整url
    /**
     * True only when urlResult is non-empty, which selects URL-based setup over flag-based setup
     * in onCreateView.
     */
    private boolean hasUrlResult;//是否传入了完整url
    /**
     * Only supplies the current version text; when null, the current-version line keeps its layout
     * default.
     */
    private CompareFirewareVerBean compareVerBean;
    /**
     * When true, onViewCreated makes the root layout non-clickable.
     */
    private boolean isMust;

    /**
     * Stays null when neither a URL nor a cached online firmware entry exists, and the start
     * button then returns without doing anything.
     */
    private UpgradePresenter upgradePresenter;
    /**
     * Only 1 (showDownloadFailed) and 4 (onRebooting) are written here; 0 and 1 make the start
     * button start or retry, 4 makes it close the page, and upload failures leave the value
     * unchanged so retry still works.
     */
    private int upgradeState;//升级状态：0 未开始，1 固件下载失败，4 升级完成设备重启中

    @BindView(R.id.ex_firmupgrade_progress_hor_fl)
    public FrameLayout firmupgrade_progress_hor_fl;//水平进度条
    @BindView(R.id.ex_firmupgrade_start_download_btn)
    public TextView firmupgrade_start_download_btn;
    @BindView(R.id.ex_firmwareupgrade_close_btn)
    public ImageView firmwareupgrade_close_btn;

    @BindView(R.id.ex_firmwareupgrade_title)
    public TextView firmwareupgrade_title;
    @BindView(R.id.ex_firmupgrade_upgrade_curr_ver)
    public TextView firmupgrade_upgrade_curr_ver;
    @BindView(R.id.ex_firmupgrade_upgrade_new_ver)
    public TextView firmupgrade_upgrade_new_ver;
    @BindView(R.id.ex_firmupgrade_upgrade_new_ver_desc)
    public TextView firmupgrade_upgrade_new_ver_desc;
    @BindView(R.id.ex_firmupgrade_progress_ll)
    public LinearLayout firmupgrade_progress_ll;
    @BindView(R.id.ex_firmupgrade_updating_ll)
    public LinearLayout firmupgrade_updating_ll;
    @BindView(R.id.ex_firmupgrade_progress_hor_tv)
    public TextView firmupgrade_progress_hor_tv;//水平进度的百分数

    /**
     * This view and the right-hand view share a LinearLayout; updateProgress gives them weights
     * that add up to 100, so their widths show the percentage.
     */
    @BindView(R.id.ex_progress_hor_top_left_view)
    public View progress_hor_top_left_view;//水平进度条左边部分
    @BindView(R.id.ex_progress_hor_top_right_view)
    public View progress_hor_top_right_view;//水平进度条右边部分
    @BindView(R.id.ex_tip_msg_tv)
    public TextView tip_msg_tv;
    @BindView(R.id.ex_firmwareupgrade_rl)
    public RelativeLayout ex_firmwareupgrade_rl;
    @BindView(R.id.ex_machine_img)
    public ImageView machine_img;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dockeingstationupgrade_new, container, false);
        // Binding must come before any bound field is touched; the unbinder released in
        // onDestroyView clears those fields, which the null checks in later callbacks test for.
        unbinder = ButterKnife.bind(this, rootView);
        // In URL mode the new-version and description lines are hidden, and the current-version
        // line shows the URL after the label.
        if (hasUrlResult) {
            firmupgrade_upgrade_new_ver.setVisibility(View.GONE);
            firmupgrade_upgrade_new_ver_desc.setVisibility(View.GONE);
            firmupgrade_upgrade_curr_ver.setText(getString(R.string.update_this_version) + urlResult);
            if (!TextUtils.isEmpty(urlResult)) {
                // The returned base address is null when the URL contains none of the four
                // keywords, and the presenter is then built with a null address.
                String ip = setupUpgradeViewByName(urlResult);
                getDeviceType(urlResult);
                // setSavePath and setUpgradePort return the presenter, so the field holds the
                // configured instance; the device-type argument is the fixed "DEV_F1_CAMERA"
                // string in both branches.
                upgradePresenter = new UpgradePresenter(getActivity(), PeripheralsUpgradeFragment.this, ip, urlResult, "DEV_F1_CAMERA")
                        .setSavePath(AppConfig.firmwareSavePath)
                        .setUpgradePort(getUpgradePort(urlResult));//保存路径要设置
            }
        } else {
            // Flags outside 0–3 give a null address and leave the title and image unchanged.
            String ip = setupUpgradeViewByType(uiFlag);
            // The entry comes from the app-wide cached firmware response; when it is null, no
            // presenter is created.
            OnlineFirmwareBean onlineFirmwareBean = getOnlineFirmware(uiFlag);
            if (onlineFirmwareBean != null) {
                // A default locale language of "zh" selects the Chinese description; any other
                // language uses the default description.
                if ("zh".equals(Locale.getDefault().getLanguage())) {
                    firmupgrade_upgrade_new_ver_desc.setText(onlineFirmwareBean.getDescCN());
                } else {
                    firmupgrade_upgrade_new_ver_desc.setText(onlineFirmwareBean.getDesc());
                }
                if (compareVerBean != null) {
                    firmupgrade_upgrade_curr_ver.setText(getString(R.string.current_version) + compareVerBean.getCurrentVer());
                }
                firmupgrade_upgrade_new_ver.setText(getString(R.string.newFirmwareVersionStr) + onlineFirmwareBean.getVersion());
                upgradePresenter = new UpgradePresenter(getActivity(), PeripheralsUpgradeFragment.this, ip, onlineFirmwareBean.getUrl(),"DEV_F1_CAMERA")
                        .setSavePath(AppConfig.firmwareSavePath)
                        .setUpgradePort(getUpgradePort(onlineFirmwareBean.getUrl()));//保存路径要设置
            }
        }
        // Runs after both branches, so the button reads "start" even when no presenter was
        // created.
        firmupgrade_start_download_btn.setText(R.string.start_upgrade);
        firmupgrade_start_download_btn.setBackgroundResource(R.drawable.upgrade_btn_bg);
        return rootView;
    }

    /**
     * Keywords are tested in order and the first match wins: "camera" gives 100, and every other
     * case, including no match, gives 102. A URL containing both "docker" and "camera" therefore
     * gets 100.
     */
    private int getUpgradePort(String url) {
        int upgradePort = 102;
        if (url.contains("camera")) {
            upgradePort = 100;
        } else if (url.contains("docker")) {
            upgradePort = 102;
        } else if (url.contains("usbl")) {
            upgradePort = 102;
        } else if (url.contains("m2-boat-box")) {
            upgradePort = 102;
        }
        return upgradePort;
    }

    /**
     * Returns "DEV_F1_CAMERA" for camera, usbl or m2-boat-box matches and "DEV_ROV" for docker or
     * no match, testing keywords in that order.
     */
    private String getDeviceType(String url) {
        String deviceType = "DEV_ROV";
        if (url.contains("camera")) {
            deviceType = "DEV_F1_CAMERA";
        } else if (urlResult.contains("docker")) {
            deviceType = "DEV_ROV";
        } else if (urlResult.contains("usbl")) {
            deviceType = "DEV_F1_CAMERA";
        } else if (urlResult.contains("m2-boat-box")) {
            deviceType = "DEV_F1_CAMERA";
        }
        return deviceType;
    }

    /**
     * 设置升级页面UI,显示ui
     */
    private String setupUpgradeViewByName(String url) {
        // If no keyword matches, the address stays null and the title and image are left
        // untouched.
        String ip = null;
        if (url.contains("camera")) {
            // Locale.ENGLISH keeps the port digits ASCII whatever the device locale is; the
            // address is always the loopback host with a port from AppConfig.
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.cameraPort);
            firmwareupgrade_title.setText(R.string.camera_upgrade);
            machine_img.setImageResource(R.drawable.waizhixiangji);

        } else if (urlResult.contains("docker")) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.dockerPort);
            firmwareupgrade_title.setText(R.string.docker_upgrade);
            int rovModel = AppConfig.rovModel;
            // rovModel 8 and 9 show the same image; any other model shows the generic accessory
            // image.
            if (rovModel == 8) {
                machine_img.setImageResource(R.mipmap.home_img_m2promax);
            } else if (rovModel == 9) {
                machine_img.setImageResource(R.mipmap.home_img_m2promax);
            } else {
                machine_img.setImageResource(R.drawable.kuozhanwu_peijian);
            }
            // The title is set twice to the same string in this branch; the second call changes
            // nothing visible.
            firmwareupgrade_title.setText(R.string.docker_upgrade);

        } else if (urlResult.contains("usbl")) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.usblPort);
            firmwareupgrade_title.setText(R.string.usbl_upgrade);
            machine_img.setImageResource(R.drawable.usbl);

        } else if (urlResult.contains("m2-boat-box")) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.switchboxPort);
            firmwareupgrade_title.setText(R.string.switchbox_upgrade);
            machine_img.setImageResource(R.drawable.zhuanjeihe);

        }
        return ip;
    }

    /**
     * Maps the flag as 0 docker, 1 camera, 2 usbl, 3 switchbox, giving the same addresses, titles
     * and images as the name-based setup.
     */
    private String setupUpgradeViewByType(int uiFlag) {
        String ip = null;
        if (uiFlag == 1) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.cameraPort);
            firmwareupgrade_title.setText(R.string.camera_upgrade);
            machine_img.setImageResource(R.drawable.waizhixiangji);

        } else if (uiFlag == 0) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.dockerPort);

            int rovModel = AppConfig.rovModel;
            if (rovModel == 8) {
                machine_img.setImageResource(R.mipmap.home_img_m2promax);
            } else if (rovModel == 9) {
                machine_img.setImageResource(R.mipmap.home_img_m2promax);
            } else {
                machine_img.setImageResource(R.drawable.kuozhanwu_peijian);
            }
            firmwareupgrade_title.setText(R.string.docker_upgrade);

        } else if (uiFlag == 2) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.usblPort);
            firmwareupgrade_title.setText(R.string.usbl_upgrade);
            machine_img.setImageResource(R.drawable.usbl);

        } else if (uiFlag == 3) {
            ip = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.switchboxPort);
            firmwareupgrade_title.setText(R.string.switchbox_upgrade);
            machine_img.setImageResource(R.drawable.zhuanjeihe);

        }
        return ip;
    }

    /**
     * Returns null when nothing is cached, when the cached body has no data, or when the flag is
     * outside 0–3; otherwise returns that device's entry.
     */
    private OnlineFirmwareBean getOnlineFirmware(int uiFlag) {
        OnlineFirmwareResponseBody firmwareResponse = App.getOnlineFirmwareBody();
        if (firmwareResponse == null) {
            return null;
        }
        if (firmwareResponse.getData() == null) {
            return null;
        }
        if (uiFlag == 1) {
            return firmwareResponse.getCamera();
        } else if (uiFlag == 0) {
            return firmwareResponse.getDocker();
        } else if (uiFlag == 2) {
            return firmwareResponse.getUsbl();
        } else if (uiFlag == 3) {
            return firmwareResponse.getSwitchbox();
        }
        return null;
    }


    @OnClick(R.id.ex_firmupgrade_start_download_btn)
    public void onClickfirmupgrade_start_download_btn(View view) {
        //开始下载
        if (upgradeState == 0 || upgradeState == 1) {
            if (upgradePresenter == null) {
                return;
            }
            // The docker check only blocks when the station is disconnected and the presenter has
            // already retried at least 3 times; with a retry count of 2 and no connection, the
            // upload still proceeds.
            if (uiFlag == 0 || (urlResult != null && urlResult.contains("docker"))) {
                if (!DockingManager.INSTANCE.isConnected() && upgradePresenter.getRetryCount() >= 3) {
                    Toast.makeText(getContext(), R.string.docking_conecting, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // The USBL check has the same rule: a disconnected USBL only blocks once the retry
            // count reaches 3.
            if (uiFlag == 2 || (urlResult != null && urlResult.contains("usbl"))) {
                if (!UsblConnPresenter.getInstance().isConnected() && upgradePresenter.getRetryCount() >= 3) {
                    Toast.makeText(getContext(), R.string.usbl_connecting, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Ends in startUpload, either immediately when storage permission is already granted
            // or later in onRequestPermissionsResult.
            requestStoragePermission(REQUEST_STORAGE);
        } else if (upgradeState == 4) {//升级完成，关闭页面
            exitSortActivity();
        }
    }

    /**
     * Closes the page whatever the upgrade state is, including during an upload.
     */
    @OnClick(R.id.ex_firmwareupgrade_close_btn)
    public void onClickfirmwareupgrade_close_btn(View view) {
        exitSortActivity();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {//升级成功后尝试重新连接rov
                // Sent by onRebooting with a 10-second delay and removed in onDestroyView, so the
                // success UI is never applied after unbinding.
                case rebootDoneWhat:
                    callUpgradeSuccess(PeripheralsUpgradeFragment.this, R.string.dialog_update_success_tip);
                    break;
            }

        }
    };

    //显示下载进度
    private void showProgressStart() {
        firmupgrade_start_download_btn.setVisibility(View.GONE);
        firmupgrade_progress_hor_fl.setVisibility(View.VISIBLE);
        // Seeds the bar at 5% in download mode so it is visibly non-empty before the first
        // progress report.
        updateProgress(5, 0);
    }


    private void exitSortActivity() {
        // Returns quietly when no activity is found; the cast below throws if the host is anything
        // other than SortActivity.
        AppCompatActivity appCompatActivity = ActivityUtils.findActivity(this.getContext());
        if (appCompatActivity == null) {
            return;
        }
        SortActivity sortActivity = (SortActivity) appCompatActivity;
        sortActivity.closePeripheralsUpgrade();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so these fields are set before the views are built;
        // missing keys fall back to Bundle defaults of 0, false and null.
        uiFlag = getArguments() != null ? getArguments().getInt("UIFlag") : 0;
        isMust = getArguments() != null ? getArguments().getBoolean("isMust") : false;
        urlResult = getArguments() != null ? getArguments().getString("urlResult") : null;
        compareVerBean = getArguments() != null ? (CompareFirewareVerBean) getArguments().getSerializable("compareFirewareVerBean") : null;
        // Any non-empty URL switches the fragment to URL mode, overriding the flag for the title,
        // image and firmware source.
        if (!TextUtils.isEmpty(urlResult)) {
            hasUrlResult = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied after binding, so the bound root layout is non-null here.
        if (isMust) {
            ex_firmwareupgrade_rl.setClickable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending reboot messages are removed before unbinding, so the delayed success handler
        // cannot touch cleared views.
        handler.removeMessages(rebootDoneWhat);
        unbinder.unbind();
    }

    /**
     * What-code of the delayed message that ends the reboot wait; it is separate from upgradeState
     * even though both use 4.
     */
    private static final int rebootDoneWhat = 4;

    // 检查存储卡读写权限
    public void requestStoragePermission(int requestCode) {
        // Without permission, the request goes to the host activity and the method returns; the
        // upload then starts only from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return;
        } else if (requestCode == REQUEST_STORAGE) {
            upgradePresenter.startUpload();
        }
    }

    // 用户选择权限结果返回处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // An empty grantResults array, such as a cancelled dialog, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                upgradePresenter.startUpload();
            } else {
                // On denial the button offers retry and the tip turns red; upgradeState is
                // unchanged, so the next tap asks for permission again.
                CommonUtils.showSnackbar(firmupgrade_upgrade_curr_ver, R.string.permissions_banned, Toast.LENGTH_LONG);
                firmupgrade_start_download_btn.setText(R.string.retry_str);
                firmupgrade_start_download_btn.setVisibility(View.VISIBLE);
                firmupgrade_progress_ll.setVisibility(View.GONE);
                tip_msg_tv.setText(R.string.permissions_banned);
                tip_msg_tv.setTextColor(context.getResources().getColor(R.color.red));
                tip_msg_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These static helpers take the fragment explicitly and are called from the anonymous
     * runnables and the handler to reach private members.
     */
    public static void callUpgradeSuccess(PeripheralsUpgradeFragment ptr, int stringId){
        ptr.onUpgradeSuccess(stringId);
    }

    public static int getUiFlag(PeripheralsUpgradeFragment ptr){
        return ptr.uiFlag;
    }
    public static void callShowProgress(PeripheralsUpgradeFragment ptr){
        ptr.showProgressStart();
    };

    public static void callDownloadFailed(PeripheralsUpgradeFragment ptr){
        ptr.showDownloadFailed();
    };

    public static void callShowUploadFailed(PeripheralsUpgradeFragment ptr){
        ptr.showUploadFailed();
    };

    public static Context getFragmentContext(PeripheralsUpgradeFragment ptr){
        return ptr.context;
    }


    /**
     * Gives callers outside the main thread access to the handler that schedules the reboot-done
     * message.
     */
    public static Handler getHandler(PeripheralsUpgradeFragment ptr){
        return ptr.handler;
    }

    /**
     * Comparison, version, URL, download-complete, no-update, verify and error callbacks leave the
     * screen unchanged.
     */
    @Override
    public void onCompareStarted() {

    }

    @Override
    public void onVersionLoaded(DeviceVersionBean info) {

    }

    @Override
    public void onCompareFinished() {

    }

    @Override
    public void onUrlReceived(String url) {

    }

    @Override
    public void onProgressShown() {
        // Callbacks can arrive off the main thread, so view changes are posted with runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callShowProgress(PeripheralsUpgradeFragment.this);
            }
        });

    }

    @Override
    public void onDownloadStarted() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides every other panel and resets the bar to 5% in download mode, so a retry
                // starts from the seeded value.
                firmupgrade_start_download_btn.setVisibility(View.GONE);
                firmupgrade_updating_ll.setVisibility(View.GONE);
                firmupgrade_progress_ll.setVisibility(View.GONE);
                firmupgrade_progress_hor_fl.setVisibility(View.VISIBLE);
                updateProgress(5, 0);
            }
        });
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Progress arriving after the fragment has detached is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Values up to 5 are ignored so the bar never falls below its seeded 5%; a report
                // of 3 is dropped, while 40 sets the weights to 40 and 60.
                if (progress > 5) {
                    updateProgress(progress, 0);
                }
            }
        });
    }

    @Override
    public void onDownloadComplete(String path) {

    }

    @Override
    public void onDownloadFailed() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callDownloadFailed(PeripheralsUpgradeFragment.this);
            }
        });
    }
    private void showDownloadFailed() {
        // State 1 lets the next button tap retry from the start.
        upgradeState = 1;
        firmupgrade_start_download_btn.setText(R.string.retry_str);
        firmupgrade_start_download_btn.setVisibility(View.VISIBLE);
        firmupgrade_progress_hor_fl.setVisibility(View.GONE);

        tip_msg_tv.setText(R.string.download_failed_retry);
        tip_msg_tv.setTextColor(context.getResources().getColor(R.color.red));
        tip_msg_tv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReadyToUpload() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Guards against the views having been unbound before the posted runnable runs.
                if (firmupgrade_start_download_btn == null) {
                    return;
                }

                // The button returns with an upload label, and the bar is hidden until the upload
                // starts.
                firmupgrade_start_download_btn.setText(R.string.upload_firmware);
                firmupgrade_start_download_btn.setBackgroundResource(R.drawable.upgrade_btn_bg);
                firmupgrade_start_download_btn.setVisibility(View.VISIBLE);
                firmupgrade_progress_hor_fl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onUploadStarted(String filePath) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Passing 2 selects the uploading label; any non-zero state does the same in
                // updateProgress.
                updateProgress(5, 2);
                firmupgrade_start_download_btn.setVisibility(View.GONE);
                firmupgrade_progress_ll.setVisibility(View.GONE);
                firmupgrade_progress_hor_fl.setVisibility(View.VISIBLE);
                tip_msg_tv.setText(R.string.please_wait_patiently);
                tip_msg_tv.setTextColor(getFragmentContext(PeripheralsUpgradeFragment.this).getResources().getColor(R.color.grey_txt));
                tip_msg_tv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onUploadProgress(int progress) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The same 5% floor applies during upload; a report of 80 labels the bar as
                // uploading 80%.
                if (progress > 5) {
                    updateProgress(progress, 2);
                }
            }
        });
    }

    @Override
    public void onUploadFailed() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callShowUploadFailed(PeripheralsUpgradeFragment.this);
            }
        });
    }
    private void showUploadFailed() {
        // Returns when views are unbound, because the failure can be reported after the view is
        // destroyed.
        if (firmupgrade_start_download_btn == null) {
            return;
        }
        firmupgrade_start_download_btn.setText(R.string.retry_str);
        firmupgrade_start_download_btn.setVisibility(View.VISIBLE);

        firmupgrade_progress_hor_fl.setVisibility(View.GONE);
        firmupgrade_updating_ll.setVisibility(View.GONE);
        tip_msg_tv.setText(R.string.upload_failed_try_again);
        tip_msg_tv.setTextColor(context.getResources().getColor(R.color.red));
        tip_msg_tv.setVisibility(View.VISIBLE);

    }

    @SuppressLint("CheckResult")
    @Override
    public void onRebooting() {
        // The state is set before the detachment check, so even without an activity the button
        // will close the page on the next tap.
        upgradeState = 4;//升级成功
        this.upgradePresenter.startUpload();

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //升级成功，尝试连接设备
                tip_msg_tv.setText(R.string.firware_in_reboot);
                tip_msg_tv.setTextColor(getFragmentContext(PeripheralsUpgradeFragment.this).getResources().getColor(R.color.red));
                tip_msg_tv.setVisibility(View.VISIBLE);

                // After 10 seconds the handler calls onUpgradeSuccess; until then the button shows
                // the reboot label, and a tap closes the page because the state is 4.
                getHandler(PeripheralsUpgradeFragment.this).sendEmptyMessageDelayed(rebootDoneWhat, 10 * 1000);
                firmupgrade_start_download_btn.setVisibility(View.VISIBLE);
                firmupgrade_start_download_btn.setText(PeripheralsUpgradeFragment.this.getResources().getString(R.string.docker_in_reboot));
                firmupgrade_progress_hor_fl.setVisibility(View.GONE);
                firmupgrade_updating_ll.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onUpgradeComplete() {
        // Posts the same event key as onUpgradeSuccess, but without the uiFlag payload.
        EventBus.getDefault().post(new EventMessage("com.evmedor.ifdive.data.drone.firmware.upgrade.succ.res.peripherals"));

    }

    @Override
    public void onNoUpdateAvailable() {

    }

    @Override
    public void onVerifyPassed() {

    }

    @Override
    public void onError(int errorCode) {

    }

    ///======================固件升级===========================

    /**
     * 更新进度
     */
    public void updateProgress(int progress, int uploadState) {//0，下载固件中，其他，正在上传固件


        // progress is taken as a percentage from 0 to 100, so the right-hand weight is the
        // remainder; 30 gives weights 30 and 70.
        int progressRight = 100 - progress;
        // Returns when the views are unbound; only the left view is checked, because both views
        // are bound and cleared together.
        if (progress_hor_top_left_view == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progress_hor_top_left_view.getLayoutParams();
        layoutParams.weight = progress;
        progress_hor_top_left_view.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) progress_hor_top_right_view.getLayoutParams();
        layoutParams.weight = progressRight;
        progress_hor_top_right_view.setLayoutParams(layoutParams);
        // State 0 labels the bar as downloading; any other value labels it as uploading, followed
        // by the number and "%".
        if (uploadState == 0) {
            firmupgrade_progress_hor_tv.setText(this.getString(R.string.downloading_firmware) + progress + "%");
        } else {
            firmupgrade_progress_hor_tv.setText(this.getString(R.string.uploading_firmware) + progress + "%");
        }
    }

    private void onUpgradeSuccess(int stringId) {
        // Subscribers receive the flag, so they can tell which peripheral finished.
        EventBus.getDefault().post(new EventMessage<Integer>("com.evmedor.ifdive.data.drone.firmware.upgrade.succ.res.peripherals", uiFlag));
        firmupgrade_start_download_btn.setText(R.string.upgrade_successed);
        firmupgrade_start_download_btn.setVisibility(View.VISIBLE);

        tip_msg_tv.setText(stringId);
        tip_msg_tv.setTextColor(context.getResources().getColor(R.color.green));
        tip_msg_tv.setVisibility(View.VISIBLE);

        firmupgrade_progress_hor_fl.setVisibility(View.GONE);

        firmupgrade_updating_ll.setVisibility(View.GONE);
        //升级成功，尝试连接设备
        switch (uiFlag) {
            case 0:
                String docker = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.dockerPort);
                fetchDockerVersion(docker);
                break;
            case 1:
                String camera = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.cameraPort);
                fetchPeripheralVersion(camera);
                // For the camera, every shared info item with the network-camera subtype is
                // reconnected manually with its own periph type, phyno and subtype.
                for (int i = 0; i < DockingManager.INSTANCE.getSharedInfoItems().size(); i++) {
                    InfoItemBean infoItemBean = DockingManager.INSTANCE.getSharedInfoItems().get(i);
                    if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue()) {
                        PeriphType periph_type = infoItemBean.getPeriph_type();
                        DockingManager.INSTANCE.connectPeriphManually(periph_type, infoItemBean.getPhyno(), infoItemBean.getSubtype());

                    }
                }
                break;
            case 2:
                String usbl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.usblPort);
                fetchPeripheralVersion(usbl);
                break;
            case 3:
                String moxin = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.switchboxPort);
                fetchPeripheralVersion(moxin);
                break;
        }
    }

    /**
     * 调用dockerversion接口
     */
    public void fetchDockerVersion(String ip) {
        // The request runs on the io scheduler and onValue runs on the main thread, so setting
        // AppConfig and posting the event happen there.
        ApiFactory.getInstance().getVersionApi(ip).getDockerVersion()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<ApiResponse<DockerVersionBean>>() {

                    @Override
                    public void onValue(ApiResponse<DockerVersionBean> data) {
                        // A non-null response stores the docker version and posts the compare
                        // event; a null response clears both the camera and docker versions and
                        // posts nothing.
                        if (data != null) {
                            // Assumes the response carries a data object, because getData() is
                            // dereferenced without a check.
                            AppConfig.dockerVersion = data.getData().getDocker();
                            EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.compare.peripherals"));
                        } else {
                            AppConfig.cameraVersion = "";
                            AppConfig.dockerVersion = "";
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 调用外设version接口
     */
    public void fetchPeripheralVersion(String ip) {
        // Every peripheral response reports its version in the rov field; the destination depends
        // on uiFlag.
        ApiFactory.getInstance().getVersionApi(ip).getPeripheralsVersion()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<ApiResponse<PeripheralsVersionBean>>() {

                    @Override
                    public void onValue(ApiResponse<PeripheralsVersionBean> data) {
                        if (data != null) {
                            // 1 stores the camera version, 2 the USBL version, and 3 the switchbox
                            // manager's rovVersion; each then posts the compare event, while 0 or
                            // any other flag stores nothing and posts nothing.
                            switch (getUiFlag(PeripheralsUpgradeFragment.this)) {
                                case 1:
                                    AppConfig.cameraVersion = data.getData().getRov();//rovVersion
                                    EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.compare.peripherals"));
                                    break;
                                case 2:
                                    AppConfig.usblVersion = data.getData().getRov();
                                    EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.compare.peripherals"));
                                    break;
                                case 3:
                                    SwitchboxManager.getInstance().rovVersion = data.getData().getRov();
                                    EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.compare.peripherals"));
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }
    ///======================固件升级===========================

}
