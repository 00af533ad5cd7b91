/*
 * Drives the device home screen: it shows whether the camera link is up, which machine model is
 * attached and a set of upgrade tips for the vehicle, the AP application and system image, the
 * control board, SPSS and several peripherals, and it routes the start button to the next screen.
 * Dependencies are injected in onCreate, views are bound in onCreateView, and listeners, the
 * machine menu and the loopback camera connection are set up in onActivityCreated. EventBus events
 * received between onStart and onStop carry CompareFirewareVerBean results, which are stored in
 * fields and handed to SortActivity's upgrade dialogs, both on arrival and again when the matching
 * tip is tapped. Each onResume repaints connection and model state, enqueues connection and
 * upgrade check jobs and schedules the outer equipment check through messageHandler. Shared state
 * lives mostly in static AppConfig fields, key-value stores and the static uiFlag LiveData,
 * through which finished upgrades report back.
 */
package com.evmedor.ifdive.sort;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.BaseFragment;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.service.IfdiveJobIntentService;
import com.evmedor.ifdive.ui.common.BluetoothHandleSetNewActivity;
import com.evmedor.ifdive.ui.view.HorizontalMenuPopupWindow;
import com.evmedor.ifdive.ui.view.TipOnViewPopupWindow;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.AppInitializer;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.MmkvStore;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.PrivacyDialog;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.NetworkMonitor;

import com.evmedor.ifdive.utils.ActivityUtils;

import android.support.annotation.Nullable;

import com.evmedor.ifdive.common.CameraApi;

import app.livedata.DefaultValueLiveData;

import com.evmedor.network.NetClient;

import net.obsalor.UnreadListResponse;

import app.storage.KeyValueStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.support.v4.content.ContextCompat;

/**
 * Serves as the presenter's HomeView and as the click listener for the outer equipment upgrade
 * button only. The other tips and the start button are dispatched through onClickHandle, and the
 * toolbar and operation button get their own listeners in onActivityCreated.
 */
public class HomeFragment extends BaseFragment implements SortContract.HomeView, View.OnClickListener {
    //连续点击标题栏的最大间隔
    private static final long RAPID_CLICK_INTERVAL = 1500L;
    /**
     * Static, so it outlives any one fragment. A finished firmware upgrade posts its result code
     * here, and codes 0, 2, 4, 11 and 12 are acted on. The observer in onCreateView handles the
     * code and then puts back -1, the idle value.
     */
    public static DefaultValueLiveData<Integer> uiFlag = new DefaultValueLiveData<>(-1);
    private SortContract.Presenter presenter;
    /**
     * Used for the loopback connection made in connectLocalCamera, and passed to the presenter
     * when the 5G setting is toggled.
     */
    @Inject
    public CameraApi connectionClient;
    /**
     * Source of the connection state, reconnects, the reported device model and the outer
     * equipment record read by checkOuterEquUpgrade.
     */
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneRepository;
    @Inject
    public EventBus eventBus;
    private Toolbar toolbar;
    private ImageView backBtn;
    private TextView titleText;
    private ImageView operationBtn;
    private AppBarLayout appBarLayout;
    private Context appContext;
    private TextView firmwareUpgradeTip;
    private TextView apApplianceUpgradeTip;
    private TextView apSystemUpgradeTip;
    private TextView appUpgradeTip;
    private TextView handleUpgradeTip;
    private TextView spssUpgradeTip;
    private TextView dockerUpgradeTip;
    private TextView switchboxUpgradeTip;
    private TextView usblUpgradeTip;
    private TextView excameraUpgradeTip;
    private TextView connectStateTv;
    private TextView enterCameraBtn;
    private TextView machineNameTv;
    private ImageView machineIconImg;
    private ConstraintLayout outerEquUpgradeLayout;
    private TextView outerEquTitleTv;
    private TextView outerEquUpgradeTv;
    private TextView versionHintTv;
    /**
     * Zero means no reconnect wait is running. The first disconnected check made with a network
     * stores the current time, later checks compare against it, and a connected check sets it back
     * to zero.
     */
    private long lastConnectCheckTime;
    private boolean isFirstLaunch = true;
    /**
     * Holds 0, 1 or 2 between calls. checkCameraConnection only touches it while connected, so a
     * disconnect pauses the heartbeat cycle where it stands.
     */
    private int reconnectCount = 0;
    /**
     * The last outer equipment record for which checkOuterEquUpgrade showed the banner. onClick
     * reads it, and it stays null until a banner has been shown.
     */
    private CameraArmsInfo outerEquInfo;
    /**
     * Each bean keeps the most recent comparison for its device. It is stored when its EventBus
     * event arrives and passed again to SortActivity when the matching tip is tapped, and it stays
     * null until that event arrives.
     */
    private CompareFirewareVerBean rovUpgradeBean;
    private CompareFirewareVerBean apUpgradeBean;
    private CompareFirewareVerBean apSystemUpgradeBean;
    private CompareFirewareVerBean handleUpgradeBean;
    private CompareFirewareVerBean dockerUpgradeBean;
    private CompareFirewareVerBean excameraUpgradeBean;
    private CompareFirewareVerBean usblUpgradeBean;
    private CompareFirewareVerBean acUpgradeBean;
    private CompareFirewareVerBean switchboxUpgradeBean;
    /**
     * Model menu anchored under the app bar; showing it dims the activity background and
     * dismissing it undims it. The show*Ui methods set its tip text, so they need it to exist, and
     * onActivityCreated creates it before onResume runs.
     */
    private HorizontalMenuPopupWindow machinePopup;
    /**
     * Created in showConnectHandleTip just before MSG_SHOW_CONNECT_TIP is queued to toggle it.
     */
    private TipOnViewPopupWindow connectTipDialog;
    private SortActivity mActivity;
    /**
     * Tap counter for handleRapidClick, paired with lastClickTime. lastClickTime starts at 0, so
     * the first tap always counts as slow.
     */
    private int clickCount = 0;
    private long lastClickTime;
    /**
     * Built anew on each showFiveGDialog call, so its title matches the current 5G state.
     */
    private ChooseTipDialog fiveGDialog;
    /**
     * Built once in onStart while the agreement is unaccepted, and reused by updatePrivacyText.
     */
    private PrivacyDialog privacyDialog;
    private String latestVersionK;
    private String latestVersionG;
    private String latestVersionA;
    private String latestVersionB;
    private String latestVersionC;
    private String latestVersionD;
    private String latestVersionE;
    private String latestVersionF;
    private String latestVersionH;
    private String latestVersionJ;
    private String latestVersionL;
    private String latestVersionI;
    /**
     * What-codes for messageHandler. handleMessage has cases for MSG_DISCONNECTED,
     * MSG_SHOW_CONNECT_TIP and MSG_OUTER_EQU_CHECK. The AP check methods post MSG_AP_UPGRADE_CHECK
     * and MSG_AP_SYSTEM_UPGRADE_CHECK, with arg1 telling which path posted them.
     */
    private final int MSG_NONE = 0;
    private final int MSG_SHOW_TIP_3 = 3;
    private final int MSG_SHOW_TIP_9 = 9;
    private final int MSG_DISCONNECTED = 10;
    private final int MSG_SHOW_CONNECT_TIP = 11;
    private final int MSG_AP_UPGRADE_CHECK = 12;
    private final int MSG_AP_SYSTEM_UPGRADE_CHECK = 13;
    private final int MSG_OUTER_EQU_CHECK = 15;
    private final int MSG_SPARE = 14;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment, so handleMessage runs on that thread. onDestroy drops every pending message, so
     * delayed work cannot reach a destroyed fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Reached from the DISCONNECTED and FAILED connection events with a 1 ms delay,
                // which moves the UI change out of the event callback and into the handler queue.
                case MSG_DISCONNECTED:
                    showDisconnectedState();
                    AppConfig.isConnecting = false;
                    break;

                case MSG_SHOW_CONNECT_TIP:
                    // Places the popup relative to enterCameraBtn: x is the screen width minus 240
                    // dp, and y is 110 dp upward. On a 1080 px wide screen where 240 dp converts
                    // to 720 px, x is 360. Any exception, such as one from a missing activity,
                    // ends this message without showing the popup.
                    try {
                        int screenWidth = CommonUtils.getScreenWidth(getActivity());
                        connectTipDialog.toggle(enterCameraBtn, screenWidth - CommonUtils.dipToPx(240.0f, getContext()), -CommonUtils.dipToPx(110.0f, getContext()));
                    } catch (Exception e) {
                    }
                    break;
                // Queued one second after each onResume.
                case MSG_OUTER_EQU_CHECK:
                    checkOuterEquUpgrade();
                    break;
                default:
                    break;
            }
        }
    };

    public HomeFragment() {

    }

    //清除Ap应用固件版本信息
    private void clearApFirmwareInfo() {
        // The cleared values are also written through MmkvStore, so the stored keys and AppConfig
        // agree.
        AppConfig.apFirmwareVersion = null;
        AppConfig.apCompatibleAppVersionCode = 0;
        MmkvStore.getInstance(appContext).putString("machineFirmwareVersion_ap", AppConfig.apFirmwareVersion);
        MmkvStore.getInstance(appContext).putInt("compatibleAppVersionCode_ap", AppConfig.apCompatibleAppVersionCode);
    }

    //清除Ap系统固件版本信息
    private void clearApSystemFirmwareInfo() {
        // Same as clearApFirmwareInfo, but for the AP system image fields and their _ap_system
        // keys.
        AppConfig.apSystemVersion = null;
        AppConfig.apSystemCompatibleAppVersionCode = 0;
        MmkvStore.getInstance(appContext).putString("machineFirmwareVersion_ap_system", AppConfig.apSystemVersion);
        MmkvStore.getInstance(appContext).putInt("compatibleAppVersionCode_ap_system", AppConfig.apSystemCompatibleAppVersionCode);
    }

    //版本更新 Ap系统信息重置数据
    private void resetApSystemTip() {

        // Run when uiFlag reports 4, a finished AP system upgrade.
        apSystemUpgradeTip.setVisibility(View.GONE);
        clearApSystemFirmwareInfo();
    }

    //版本更新 Ap应用信息重置
    private void resetApFirmwareTip() {

        // Run when uiFlag reports 2, a finished AP application upgrade.
        apApplianceUpgradeTip.setVisibility(View.GONE);
        clearApFirmwareInfo();
    }

    //版本更新 Ap应用版本信息检测
    private void checkApAppUpgrade() {

        if (AppConfig.apCompatibleAppVersionCode > AppConfig.localAppVersionCode) {
            CommonUtils.showSnackbar(enterCameraBtn, R.string.compatibleappversion_high, 1);
            return;
        }

        // This path sets isConnectedWifi and posts arg1 = 1. The ordinary newer-version path below
        // posts arg1 = 2, so arg1 separates the two cases.
        if (AppConfig.apFirmwareVersion != null
                && CommonUtils.compareVersions("0.0.0.1", AppConfig.apFirmwareVersion) > 0) {
            apApplianceUpgradeTip.setVisibility(View.VISIBLE);
            AppConfig.isConnectedWifi = true;
            Message msg = new Message();
            msg.what = MSG_AP_UPGRADE_CHECK;
            msg.arg1 = 1;
            messageHandler.sendMessageDelayed(msg, 100);
            return;
        }

        // Zero means the AP names no required app version, so this gate is skipped.
        if (AppConfig.apRequiredAppVersion != 0 && AppConfig.apRequiredAppVersion > AppConfig.localAppVersionCode) {
            CommonUtils.showSnackbar(enterCameraBtn, R.string.first_upgrade_appversion, 1);
            return;
        }

        // A false comparison, including a null latest version, hides the tip, so rerunning the
        // check clears a stale one.
        if (AppConfig.apLatestVersion != null
                && CommonUtils.compareVersions(AppConfig.apLatestVersion, AppConfig.apFirmwareVersion) > 0) {
            apApplianceUpgradeTip.setVisibility(View.VISIBLE);
            Message msg = new Message();
            msg.what = MSG_AP_UPGRADE_CHECK;
            msg.arg1 = 2;
            messageHandler.sendMessageDelayed(msg, 100);

        } else {
            apApplianceUpgradeTip.setVisibility(View.GONE);
        }
    }

    //版本更新 Ap系统版本信息检测
    private void checkApSystemImageUpgrade() {
        if (!isApVersionSupported()) return;

        // Uses the same check order as checkApAppUpgrade, here applied to the AP system image
        // fields.
        if (AppConfig.apSystemCompatibleAppVersionCode > AppConfig.localAppVersionCode) {
            CommonUtils.showSnackbar(enterCameraBtn, R.string.compatibleappversion_high, 1);
            return;
        }

        if (AppConfig.apSystemVersion != null
                && CommonUtils.compareVersions("0.0.0.1", AppConfig.apSystemVersion) > 0) {
            apSystemUpgradeTip.setVisibility(View.VISIBLE);
            // Only the lowest-version path sets apSystemUpgradeFlag; the ordinary newer-version
            // path leaves it as it was.
            AppConfig.apSystemUpgradeFlag = true;
            Message msg = new Message();
            msg.what = MSG_AP_SYSTEM_UPGRADE_CHECK;
            msg.arg1 = 1;
            messageHandler.sendMessageDelayed(msg, 100);
            return;
        }

        if (AppConfig.apSystemRequiredAppVersion != 0 && AppConfig.apSystemRequiredAppVersion > AppConfig.localAppVersionCode) {
            CommonUtils.showSnackbar(enterCameraBtn, R.string.first_upgrade_appversion, 1);
            return;
        }

        if (AppConfig.apSystemLatestVersion != null
                && CommonUtils.compareVersions(AppConfig.apSystemLatestVersion, AppConfig.apSystemVersion) > 0) {
            apSystemUpgradeTip.setVisibility(View.VISIBLE);
            Message msg = new Message();
            msg.what = MSG_AP_SYSTEM_UPGRADE_CHECK;
            msg.arg1 = 2;
            messageHandler.sendMessageDelayed(msg, 100);

        } else {
            apSystemUpgradeTip.setVisibility(View.GONE);
        }
    }

    //Ap应用版本低于1.3.5.2时不支持Ap系统升级
    private boolean isApVersionSupported() {
        String ver = AppConfig.apFirmwareVersion;
        if (ver == null) return false;
        if (CommonUtils.compareVersions(ver, "1.3.5.2") < 0) {
            apSystemUpgradeTip.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    //检测相机连接
    public void checkCameraConnection() {

        // Meant to be called repeatedly. While disconnected and on a network, it reconnects only
        // after a 6 second wait from the first such call, and only when the repository's timer is
        // idle. With the first call at t = 0, a call at 4000 ms does nothing and a call at 7000 ms
        // calls connect. The stored time is not refreshed after connecting, so each later
        // disconnected call calls connect again whenever the timer is idle.
        if (!isCameraConnected()) {
            if (CommonUtils.isNetworkConnected(appContext)) {
                if (lastConnectCheckTime != 0) {
                    long t = System.currentTimeMillis() - lastConnectCheckTime;
                    if (t > 6000 && !cameraManager.isTimerRunning()) {
                        cameraManager.connect();
                    }
                } else {
                    lastConnectCheckTime = System.currentTimeMillis();
                }
            }
            return;
        }
        // While connected, reconnectCount cycles over three calls. With a count of 0, isCameraHeartbeatSeen
        // is cleared and the count becomes 1. The next call makes it 2. The third call sets it to
        // -1, resets and disconnects the camera if isCameraHeartbeatSeen is still false, and then increments
        // it back to 0.
        if (reconnectCount >= 2) {
            reconnectCount = -1;
            if (!AppConfig.isCameraHeartbeatSeen) {
                CommonUtils.clearFileIfMounted("连接测试      HomeFragment:  reset");
                cameraManager.resetConnection();
                cameraManager.connect();
            }
        }
        if (reconnectCount == 0) AppConfig.isCameraHeartbeatSeen = false;
        reconnectCount++;
        if (AppConfig.isMaster) {
            boolean paused = AppConfig.isMavlinkReceived;
        }
        // Clearing the time here means a later disconnect starts its 6 second wait afresh.
        lastConnectCheckTime = 0;
    }

    /**
     * Clears the vehicle firmware version and the compatible app code in AppConfig and MmkvStore.
     * resetFirmwareVersionTip uses this one.
     */
    private void clearMachineFirmwareInfoLocal() {
        AppConfig.machineFirmwareVersion = null;
        AppConfig.compatibleAppVersionCode = 0;
        MmkvStore.getInstance(appContext).putString("machineFirmwareVersion", AppConfig.machineFirmwareVersion);
        MmkvStore.getInstance(appContext).putInt("compatibleAppVersionCode", AppConfig.compatibleAppVersionCode);
    }

    /**
     * Uses the same two key names as clearMachineFirmwareInfoLocal, but writes to the legacy
     * KeyValueStore and clears appVersion and sensorValue instead. resetFirmwareUpgradeTip uses
     * this one.
     */
    private void clearMachineFirmwareInfo() {
        AppConfig.appVersion = null;
        AppConfig.sensorValue = 0;
        KeyValueStore.getInstanceLegacy(appContext).putString("machineFirmwareVersion", AppConfig.appVersion);
        KeyValueStore.getInstanceLegacy(appContext).putInt("compatibleAppVersionCode", AppConfig.sensorValue);
    }

    private void resetFirmwareVersionTip() {
        firmwareUpgradeTip.setVisibility(View.GONE);
        clearMachineFirmwareInfoLocal();
    }

    /**
     * isUpgradeRequired needs bleRemoteVersion to be non-empty, so after this reset the control board
     * upgrade is no longer treated as mandatory unless isRecording is set.
     */
    private void clearLatestVersionCache() {
        AppConfig.bleRemoteVersion = null;
    }

    /**
     * 重置控制板升级提示
     */
    private void resetHandleUpgradeState() {
        handleUpgradeTip.setVisibility(View.GONE);
        clearLatestVersionCache();
    }

    /**
     * The presenter is read by the 5G dialog's OK listener, so it must be set before that dialog
     * is used.
     */
    @Override
    public void setPresenter(SortContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //跳转到首页
    public void openHomeNewActivity() {
        AppConfig.previewSurfaceTexture = null;
        startActivity(new Intent(getActivity(), HomeNewActivity.class));
    }

    //固件更新   隐藏升级提示
    private void hideFirmwareUpgradeTip() {
        firmwareUpgradeTip.setVisibility(View.GONE);
    }

    /**
     * The first argument marks the dialog as forced, and index 0 selects docker. The same indices
     * appear in hideUpgradeTipByIndex: 0 docker, 1 external camera, 2 USBL, 3 switchbox.
     * findActivity resolves the activity from the context, and the cast assumes SortActivity hosts
     * this fragment.
     */
    private void showDockerMustUpgrade(int flag) {
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        ((SortActivity) activity).showPeripheralsUpgradeWithBean(true, 0, dockerUpgradeBean);
    }

    private void showDockerUpgrade() {
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        ((SortActivity) activity).showPeripheralsUpgradeWithBean(false, 0, dockerUpgradeBean);
    }

    //版本更新 显示控制板 必须升级包
    private void showHandleMustUpgrade(int flag) {
        // Type 6 selects the control board in showFirmwareUpgradeWithBean. The other types are 0
        // for the vehicle, 2 and 4 for the AP application and system image, 8 and 10 for the
        // deviceType 2 AP, and 12 for SPSS. The second argument marks the upgrade as forced.
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        ((SortActivity) activity).showFirmwareUpgradeWithBean(0, true, 6, handleUpgradeBean);


    }


    //版本更新 显示控制板 可选包
    private void showHandleOptionalUpgrade() {
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) return;
        ((SortActivity) activity).showFirmwareUpgradeWithBean(0, false, 6, handleUpgradeBean);
    }

    //显示5G开关Dialog
    private void showFiveGDialog() {

        // Back can cancel it, but a tap outside cannot. The title and message follow the current
        // isCamera5GEnabled value. The OK listener is attached right after show, on the same
        // thread, before any tap can be handled.
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        fiveGDialog = new ChooseTipDialog(getActivity(), screenWidth, isLandscape);
        fiveGDialog.setCanceledOnTouchOutside(false);
        fiveGDialog.setCancelable(true);

        if (AppConfig.isCamera5GEnabled) {
            fiveGDialog.setTitleText(getString(R.string.close_5g));
            fiveGDialog.setMessage(getString(R.string.set_5g_close_success_tip));
        } else {
            fiveGDialog.setTitleText(getString(R.string.open_5g));
            fiveGDialog.setMessage(getString(R.string.set_5g_open_success_tip));
        }

        fiveGDialog.setOkText(R.string.confirm);
        fiveGDialog.setCancelText(R.string.cancel);
        fiveGDialog.show();

        fiveGDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current isCamera5GEnabled state, which also chose the
                // dialog title.
                presenter.setFiveGEnabled(connectionClient, !AppConfig.isCamera5GEnabled);
            }
        });
    }

    //显示连接控制板提示 仅在非首次进入且应用版本未变时显示一次
    private void showConnectHandleTip() {
        // Runs only while the legacy flag is still true and this is the master device.
        // localAppVersionCode is refreshed on each such call, and the AP checks read it. A
        // lastLocalAppVerCode of -1 means no version was recorded, so nothing is scheduled. When
        // the popup is scheduled, the flag is cleared first, so it is queued only once while the
        // flag stays false.
        if (KeyValueStore.getInstanceLegacy(getContext()).getBoolean("pref_is_show_connect_handle_tip", true) && AppConfig.isMaster) {
            AppConfig.localAppVersionCode = UpgradeUtils.getVersionCode(getContext());
            boolean isFirstInSortAct = KeyValueStore.getInstance().getBoolean("isFirstInSortAct", true);
            int lastLocalAppVerCode = KeyValueStore.getInstance().getInt("lastLocalAppVerCode", -1);
            if (!isFirstInSortAct && -1 != lastLocalAppVerCode && lastLocalAppVerCode == AppConfig.localAppVersionCode) {
                KeyValueStore.getInstanceLegacy(getContext()).putBoolean("pref_is_show_connect_handle_tip", false);
                connectTipDialog = new TipOnViewPopupWindow(getContext());
                messageHandler.sendEmptyMessageDelayed(MSG_SHOW_CONNECT_TIP, 1000);
            }
        }
    }

    /**
     * Run when uiFlag reports 0, a finished vehicle upgrade. It also clears App's firmware version
     * and the legacy-store copy.
     */
    private void resetFirmwareUpgradeTip() {

        firmwareUpgradeTip.setVisibility(View.GONE);
        App.setFirmwareVersion(null);
        clearMachineFirmwareInfo();
    }

    /**
     * Turns operationBtn from 0 to 90 degrees about its centre over 200 ms. fillAfter keeps the
     * final angle, and rotateArrowForward turns it back the same way.
     */
    private void rotateArrowBack() {
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        operationBtn.startAnimation(rotateAnim);
    }

    /**
     * Each show*Ui method sets the same three things: the name text, the icon and the model menu's
     * tip text. So machinePopup must already exist when any of them runs.
     */
    private void showMiniUi() {
        machineNameTv.setText(R.string.gladius_mini);
        machineIconImg.setImageResource(R.mipmap.home_img_mini);
        machinePopup.setTipText(R.string.gladius_mini);
    }

    private void showMiniSUi() {
        machineNameTv.setText(R.string.gladius_minis);
        machineIconImg.setImageResource(R.mipmap.home_img_mini_s);
        machinePopup.setTipText(R.string.gladius_minis);
    }

    /**
     * Returns without changes when the bean, its online firmware or the activity is missing.
     * Otherwise isMustUpdate chooses a forced or optional USBL dialog (index 2), and the tip is
     * then shown.
     */
    private void showUsblUpgradeTip() {

        if (usblUpgradeBean == null) return;
        OnlineFirmwareBean onlineFirmwareBean = usblUpgradeBean.getOnlineFirmwareBean();
        if (onlineFirmwareBean == null) return;
        SortActivity sortActivity = (SortActivity) getActivity();
        if (sortActivity == null) return;
        if (onlineFirmwareBean.isMustUpdate()) {
            sortActivity.showPeripheralsUpgradeWithBean(true, 2, usblUpgradeBean);
        } else {
            sortActivity.showPeripheralsUpgradeWithBean(false, 2, usblUpgradeBean);
        }
        usblUpgradeTip.setVisibility(View.VISIBLE);
    }

    private void showGladiusUi() {
        machineIconImg.setImageResource(R.mipmap.machine_icon);
        // A gladiusProFlag of 0 shows the base Gladius name, and any other value shows Pro.
        if (AppConfig.gladiusProFlag == 0) {
            machineNameTv.setText(R.string.gladius_chasing);
            machinePopup.setTipText(R.string.gladius_chasing);
        } else {
            machineNameTv.setText(R.string.gladius_pro);
            machinePopup.setTipText(R.string.gladius_pro);
        }
    }

    //外接相机升级提示
    private void showExcameraUpgradeTip() {
        // Same pattern as showUsblUpgradeTip, with index 1 for the external camera.
        if (excameraUpgradeBean == null) return;
        OnlineFirmwareBean onlineFirmwareBean = excameraUpgradeBean.getOnlineFirmwareBean();
        if (onlineFirmwareBean == null) return;
        SortActivity sortActivity = (SortActivity) getActivity();
        if (sortActivity == null) return;
        if (onlineFirmwareBean.isMustUpdate()) {
            sortActivity.showPeripheralsUpgradeWithBean(true, 1, excameraUpgradeBean);
        } else {
            sortActivity.showPeripheralsUpgradeWithBean(false, 1, excameraUpgradeBean);
        }
        excameraUpgradeTip.setVisibility(View.VISIBLE);
    }

    /**
     * Fallback for any model code that onResume does not map. The device model reported by
     * cameraManager is compared, ignoring case, with the literal to pick between the two names,
     * and the icon is the same for both.
     */
    private void showM2Ui() {
        if ("CHASING P100".equalsIgnoreCase(cameraManager.getDeviceModel())) {
            machineNameTv.setText(R.string.gladius_p100);
            machinePopup.setTipText(R.string.gladius_p100);
        } else {
            machineNameTv.setText(R.string.gladius_m2);
            machinePopup.setTipText(R.string.gladius_m2);
        }
        machineIconImg.setImageResource(R.mipmap.home_img_m2);

    }

    private void showM2ProUi() {

        // Code 6 picks the first name, and any other code, such as 7, picks the second; the icon
        // does not change.
        if (AppConfig.droneModelCode == 6) {
            machineNameTv.setText(R.string.chasing_p200);
            machinePopup.setTipText(R.string.chasing_p200);
        } else {
            machineNameTv.setText(R.string.chasing_m2_pro);
            machinePopup.setTipText(R.string.chasing_m2_pro);
        }
        machineIconImg.setImageResource(R.mipmap.home_img_m2pro);


    }

    private void showM2ProMaxUi() {

        // Code 9 picks the first name, and any other code, such as 8, picks the second; the icon
        // does not change.
        if (AppConfig.droneModelCode == 9) {
            machineNameTv.setText(R.string.chasing_p200_pro);
            machinePopup.setTipText(R.string.chasing_p200_pro);
        } else {
            machineNameTv.setText(R.string.chasing_m2_pro_max);
            machinePopup.setTipText(R.string.chasing_m2_pro_max);
        }
        machineIconImg.setImageResource(R.mipmap.home_img_m2promax);
    }

    /**
     * isDetached returns early, so a late handler message does not update a fragment removed from
     * its activity. setBounds is needed because setCompoundDrawables draws with the drawable's own
     * bounds, which start empty.
     */
    private void showDisconnectedState() {
        if (isDetached()) return;
        connectStateTv.setText(R.string.not_connected);
        Drawable drawable = appContext.getResources().getDrawable(R.drawable.grey_dot_shape);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        connectStateTv.setCompoundDrawables(drawable, null, null, null);
        enterCameraBtn.setBackgroundResource(R.drawable.selector_unconnect_grey_bg);
    }

    //固件升级成功 监听UIFlag
    private void handleFirmwareUpgradeResult(int uiFlagTag) {

        // Every non-null value reaches here, including -1. The observer's reset to -1 triggers one
        // more call, which only clears App's cached online firmware body, JSON and AC version and
        // then falls to default.
        App.setOnlineFirmwareBody(null);
        App.setOnlineFirmwareJson(null);
        App.setAcVersion(null);

        new StringBuilder().append("firmwareUpgradeSuccResult  uiFlagTag====").append(uiFlagTag);
        switch (uiFlagTag) {

            case 0:
                resetFirmwareUpgradeTip();
                break;
            case 2://Ap应用固件升级
                resetApFirmwareTip();
                break;
            case 4://Ap系统固件升级
                resetApSystemTip();
                break;
            // Both 11 and 12 count as an SPSS upgrade and hide the same tip.
            case 11:
            case 12://SPSS固件升级
                spssUpgradeTip.setVisibility(View.GONE);
                break;
            default:

                break;
        }
    }

    /**
     * Any non-null response shows the version hint and sets hasUnreadPushMessages true. Both a failure and
     * a null response hide it. The ".Jpush.update.ui" event reapplies this flag to the hint.
     */
    private void checkRemoteUpgradeInfo() {

        // subscribeOn(Schedulers.io()) runs the request off the main thread.
        // observeOn(mainThread()) brings the callbacks back to the main thread, which they need
        // because they change versionHintTv.
        String baseURL = AppConfig.API_HTTP_URL;
        Map<String, Object> params = new HashMap<>();
        // The device's unique id is the only parameter sent.
        params.put("uuid", DeviceIdUtils.getDeviceUniqueId(getActivity()));
        ApiFactory.getInstance().getJpushApi(baseURL)
                .listUnread(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UnreadListResponse>() {
                    @Override
                    public void onFailure() {

                        AppConfig.hasUnreadPushMessages = false;
                        versionHintTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onValue(UnreadListResponse response) {
                        if (response != null) {
                            AppConfig.hasUnreadPushMessages = true;
                            versionHintTv.setVisibility(View.VISIBLE);
                        } else {
                            AppConfig.hasUnreadPushMessages = false;
                            versionHintTv.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Points connectionClient at the loopback address on AppConfig.PORT_HTTP_H. The null check
     * returns quietly when injection has not filled the field.
     */
    private void connectLocalCamera() {
        if (connectionClient == null) return;
        connectionClient.setHost("127.0.0.1");
        connectionClient.connect("127.0.0.1", AppConfig.PORT_HTTP_H);
    }

    //判断相机是否连接
    private boolean isCameraConnected() {

        // Returns false while cameraManager is null, so callers need no null check of their own.
        if (cameraManager == null) return false;
        return cameraManager.isConnected();
    }

    //启动检测连接服务
    private void startServiceForConnectCheck() {

        // enqueueWork gets the application context, so the queued job does not hold this
        // fragment's context. onResume, the CONNECTED event and the peripheral comparison event
        // start this job.
        Intent intent = new Intent();
        intent.putExtra(IfdiveJobIntentService.EXTRA_ACTION, IfdiveJobIntentService.ACTION_CONNECT_CHECK);
        IfdiveJobIntentService.enqueueWork(appContext.getApplicationContext(), intent);
    }

    //启动检测版本更新服务
    private void startServiceForUpgradeCheck() {

        // Enqueued on every onResume, on each value of the public network LiveData, and when the
        // app upgrade tip is tapped.
        Intent intent = new Intent();
        intent.putExtra(IfdiveJobIntentService.EXTRA_ACTION, IfdiveJobIntentService.ACTION_UPGRADE_CHECK);
        IfdiveJobIntentService.enqueueWork(appContext.getApplicationContext(), intent);

    }

    private void rotateArrowForward() {

        RotateAnimation rotateAnim = new RotateAnimation(90.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);
        operationBtn.startAnimation(rotateAnim);
    }

    @Override
    public void init() {
    }

    /**
     * Dispatches taps by view id. The peripheral and firmware tips open the optional dialog with
     * the stored bean, with two exceptions. The control board dialog is forced while recording or
     * when isUpgradeRequired holds. SPSS goes through showSpssUpgrade, which reads isMustUpdate.
     * Branches that need the activity return when mActivity is null.
     */
    public void onClickHandle(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_enter_camera:
                CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime() + "--HomeFragment 点击了开始按钮");

                onStartCameraButtonClick();
                break;

            case R.id.handle_upgrade_tip_tv://控制板升级
                if (AppConfig.isRecording || isUpgradeRequired()) {
                    showHandleMustUpgrade(0);
                } else {
                    showHandleOptionalUpgrade();
                }
                return;

            case R.id.firmware_docker_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showPeripheralsUpgradeWithBean(false, 0, dockerUpgradeBean);
                break;
            case R.id.firmware_excamera_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showPeripheralsUpgradeWithBean(false, 1, excameraUpgradeBean);
                break;
            case R.id.firmware_switchbox_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showPeripheralsUpgradeWithBean(false, 3, switchboxUpgradeBean);
                break;
            case R.id.firmware_usbl_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showPeripheralsUpgradeWithBean(false, 2, usblUpgradeBean);
                break;

            case R.id.firmware_spss_upgrade_tip_tv:
                showSpssUpgrade();
                return;
            case R.id.firmware_upgrade_tip_tv:  //ROV固件更新
                if (mActivity == null) return;
                mActivity.showFirmwareUpgradeWithBean(0, false, 0, rovUpgradeBean);
                break;
            case R.id.firmware_ap_appli_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showFirmwareUpgradeWithBean(0, false, 2, apUpgradeBean);
                break;
            case R.id.firmware_ap_system_upgrade_tip_tv:
                if (mActivity == null) return;
                mActivity.showFirmwareUpgradeWithBean(0, false, 4, apSystemUpgradeBean);
                break;

            case R.id.app_upgrade_tip_tv:
                // The loading indicator shown here is hidden in onResume or when no newer app is found.
                showLoading();
                AppConfig.isAppUpgradeCheckRequested = true;
                startServiceForUpgradeCheck();
                return;
        }
    }

    //显示Spss更新提示
    private void showSpssUpgrade() {
        // Type 12 is SPSS. The tip is set visible after the dialog request, and nothing changes
        // when the bean, its online firmware or the activity is missing.
        if (acUpgradeBean == null) return;
        OnlineFirmwareBean onlineFirmwareBean = acUpgradeBean.getOnlineFirmwareBean();

        if (onlineFirmwareBean == null) return;
        SortActivity sortActivity = (SortActivity) getActivity();
        if (sortActivity == null) return;
        if (onlineFirmwareBean.isMustUpdate()) {
            sortActivity.showFirmwareUpgradeWithBean(0, true, 12, acUpgradeBean);
        } else {
            sortActivity.showFirmwareUpgradeWithBean(0, false, 12, acUpgradeBean);
        }
        spssUpgradeTip.setVisibility(View.VISIBLE);
    }

    /**
     * Only outerEquUpgradeTv gets this fragment as click listener here. uiFlag is observed with
     * the fragment as lifecycle owner, so LiveData drops the observer when the fragment is
     * destroyed and the static LiveData does not keep it alive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        toolbar = v.findViewById(R.id.toolbar_);
        backBtn = v.findViewById(R.id.btn_operation_back);
        titleText = v.findViewById(R.id.txt_title_toolbar);
        operationBtn = v.findViewById(R.id.btn_operation_seach);
        appBarLayout = v.findViewById(R.id.titlelbar_detail);
        firmwareUpgradeTip = v.findViewById(R.id.firmware_upgrade_tip_tv);
        apApplianceUpgradeTip = v.findViewById(R.id.firmware_ap_appli_upgrade_tip_tv);
        apSystemUpgradeTip = v.findViewById(R.id.firmware_ap_system_upgrade_tip_tv);
        appUpgradeTip = v.findViewById(R.id.app_upgrade_tip_tv);
        handleUpgradeTip = v.findViewById(R.id.handle_upgrade_tip_tv);
        spssUpgradeTip = v.findViewById(R.id.firmware_spss_upgrade_tip_tv);
        dockerUpgradeTip = v.findViewById(R.id.firmware_docker_upgrade_tip_tv);
        switchboxUpgradeTip = v.findViewById(R.id.firmware_switchbox_upgrade_tip_tv);
        usblUpgradeTip = v.findViewById(R.id.firmware_usbl_upgrade_tip_tv);
        excameraUpgradeTip = v.findViewById(R.id.firmware_excamera_upgrade_tip_tv);

        connectStateTv = v.findViewById(R.id.machine_connect_state_tv);
        enterCameraBtn = v.findViewById(R.id.btn_enter_camera);
        machineNameTv = v.findViewById(R.id.machine_name_tv);
        machineIconImg = v.findViewById(R.id.machine_icon_img);
        outerEquUpgradeLayout = v.findViewById(R.id.cl_outer_equ_upgrade);
        outerEquTitleTv = v.findViewById(R.id.tv_outer_equ_title);
        outerEquUpgradeTv = v.findViewById(R.id.tv_outer_equ_upgrade);
        outerEquUpgradeTv.setOnClickListener(this);
        versionHintTv = v.findViewById(R.id.tv_version_hint);

        uiFlag.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer uiFlag) {
                if (uiFlag != null) {
                    handleFirmwareUpgradeResult(uiFlag);
                    if (uiFlag != -1) {
                        // A handled result goes back to the default so it is not handled again.
                        HomeFragment.uiFlag.setValue(-1);
                    }
                }
            }
        });

        return v;
    }

    /**
     * Hides the operation button when the switchbox type is 1 and shows it otherwise.
     * updateEnterCameraButton then re-reads isMaster, which is why the master and slave update
     * events also end up here.
     */
    private void showConnectedState() {
        if (isDetached()) return;
        if (operationBtn != null) {
            if (SwitchboxManager.getInstance().boxType == 1) {
                operationBtn.setVisibility(View.GONE);
            } else {
                operationBtn.setVisibility(View.VISIBLE);
            }
        }
        if (connectStateTv != null) {
            connectStateTv.setText(R.string.connected);
            Drawable drawable = appContext.getResources().getDrawable(R.drawable.green_dot_shape);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            connectStateTv.setCompoundDrawables(drawable, null, null, null);
        }
        updateEnterCameraButton();

    }

    private void updateEnterCameraButton() {
        // When isMaster is false, the button offers watch mode in green. When it is true, it
        // offers entering the camera in blue.
        if (!AppConfig.isMaster) {
            enterCameraBtn.setBackgroundResource(R.drawable.selector_connect_green_bg);
            enterCameraBtn.setText(R.string.watch_mode);
        } else {
            enterCameraBtn.setBackgroundResource(R.drawable.selector_connect_blue_bg);
            enterCameraBtn.setText(R.string.enter_the_camera);
        }
    }

    //启动相机   点击启动按钮
    public void onStartCameraButtonClick() {

        // If any of depth, light or leak is on, or isMaster is false, the button goes straight
        // to HomeNewActivity through openHomeNewActivity, which also clears the preview texture.
        // Otherwise deviceType picks the target: 1 opens Bluetooth handle setup, 2 checks location
        // permission and GPS, and anything else opens HomeNewActivity.
        boolean onConnect = isCameraConnected();

        if (!onConnect) {
            CommonUtils.showSnackbar(enterCameraBtn, R.string.camera_not_connected, 1);
        } else {

            // Called before the condition below, which reads isBluetoothDeviceConnected.
            CommonUtils.updateBluetoothConnectionState();

            if (!AppConfig.isDepthOn && !AppConfig.isLightOn && !AppConfig.isBluetoothDeviceConnected && AppConfig.isMaster) {
                Intent intent = new Intent();

                if (AppConfig.deviceType == 1) {
                    intent.setClass(appContext, BluetoothHandleSetNewActivity.class);
                } else if (AppConfig.deviceType == 2) {
                    // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0,
                    // when the permission is held. That is what locationSetting == 0 tests below.
                    int locationSetting = ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION");

                    CommonUtils.clearFileIfMounted("申请权限   HomeFragment.startCheckBtConnectState");
                    // A null LocationManager, a missing grant or GPS switched off each send the
                    // user to the Bluetooth setup screen instead.
                    LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
                    //已授予定位权限且GPS已开启时直接进入相机
                    if (locationSetting == 0 && lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        intent.setClass(appContext, HomeNewActivity.class);
                    } else {
                        intent.setClass(appContext, BluetoothHandleSetNewActivity.class);
                    }
                } else {
                    intent.setClass(appContext, HomeNewActivity.class);
                }

                startActivity(intent);
            } else {
                openHomeNewActivity();
            }
        }
    }

    /**
     * appContext is set here before onCreate runs, and is used for resources, stores and job
     * enqueueing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    /**
     * The network observer is bound to this fragment's lifecycle and starts an upgrade check for
     * each delivered value. LiveData also delivers the current value, if one is set, when the
     * fragment becomes started.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        connectLocalCamera();
        NetworkMonitor.INSTANCE.getPublicNetworkLiveData().observe(this,
                new Observer<NetClient>() {
                    @Override
                    public void onChanged(@Nullable NetClient netClient) {
                        startServiceForUpgradeCheck();
                    }
                });
        titleText.setText(appContext.getResources().getString(R.string.device_str));
        operationBtn.setImageResource(R.mipmap.add_more_icon);
        backBtn.setVisibility(View.GONE);
        // Created before onResume, which sets its tip text through the show*Ui methods.
        machinePopup = new HorizontalMenuPopupWindow(getActivity());
        // Dismissing the menu undims the activity, matching showDimBackground in the operation
        // button's listener. Both casts assume SortActivity hosts this fragment.
        machinePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((SortActivity) getActivity()).hideDimBackground();
            }
        });
        operationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationBtn != null && machinePopup != null) {
                    machinePopup.toggle(appBarLayout);
                    ((SortActivity) getActivity()).showDimBackground();
                }

            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toolbar tap feeds the rapid-click counter that opens the 5G dialog.
                handleRapidClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HomeFragmentComponentImpl.builder().dependencies(App.getAppComponent()).build().inject(this);
        new SortPresenter(this, droneRepository);
        // mActivity stays null if no activity is attached yet, and onClickHandle checks it before
        // use.
        if (getActivity() != null)
            mActivity = (SortActivity) getActivity();
    }

    /**
     * hideLoading ends any indicator left from the app upgrade tap. The app upgrade tip is only
     * ever shown here, never hidden. Model codes map as 1, 2, 3, 6 or 7, and 8 or 9, and anything
     * else falls back to showM2Ui. The outer equipment check follows one second later through the
     * handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
        if (isCameraConnected()) {
            showConnectedState();
        } else {
            showDisconnectedState();
        }
        if (AppConfig.hasAppUpgrade) {
            appUpgradeTip.setVisibility(View.VISIBLE);
        }
        startServiceForConnectCheck();
        startServiceForUpgradeCheck();
        showConnectHandleTip();
        //按机型显示名称和图片
        int droneModelCode = AppConfig.droneModelCode;
        if (droneModelCode == 1) {
            showGladiusUi();
        } else if (droneModelCode == 2) {
            showMiniUi();
        } else if (droneModelCode == 6 || droneModelCode == 7) {
            showM2ProUi();
        } else if (droneModelCode == 9 || droneModelCode == 8) {
            showM2ProMaxUi();
        } else if (droneModelCode == 3) {
            showMiniSUi();
        } else {
            showM2Ui();
        }
        messageHandler.sendEmptyMessageDelayed(MSG_OUTER_EQU_CHECK, 1000);
        checkRemoteUpgradeInfo();
    }

    /**
     * removeCallbacksAndMessages(null) removes every pending message and callback, whatever its
     * token.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sticky, so the most recent connection state posted to the bus is delivered again when
     * onStart registers, bringing the screen up to date after it was stopped. States other than
     * the three handled are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder message) {
        switch (message.getState()) {
            case CONNECTED:
                if (isDetached()) return;
                showConnectedState();
                startServiceForConnectCheck();
                break;

            case FAILED:
            case DISCONNECTED:
                CommonUtils.clearFileIfMounted("HomeFragment   onEventMainThread   DISCONNECTED");
                messageHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 1);
                break;
            default:
                break;
        }
    }

    //判断控制板是否需要升级
    public boolean isUpgradeRequired() {

        // False when either string is null or empty; otherwise the result depends on
        // compareVersions. With lastCommand "2.1.0" and bleRemoteVersion "2.0.5", a positive
        // comparison makes the control board upgrade forced.
        return !TextUtils.isEmpty(AppConfig.lastCommand)
                && !TextUtils.isEmpty(AppConfig.bleRemoteVersion)
                && CommonUtils.compareVersions(AppConfig.lastCommand, AppConfig.bleRemoteVersion) > 0;
    }

    /**
     * Any String posted as an event is shown as a toast. Being sticky, the most recent one is
     * delivered again at each registration in onStart, unless it has been removed from the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dockingToastEvent(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns when no context is attached. LENGTH_LONG is used here, unlike the short toasts
     * elsewhere.
     */
    @Override
    public void showMessage(int stringId) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), stringId, Toast.LENGTH_LONG).show();
    }

    //检测存储卡状态并弹窗
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventMainThread(EventMessage message) {
        // Both this sticky subscriber and the non-sticky onEventMainThread receive every
        // EventMessage, and each acts only on its own tags. For a camera status update, the format
        // prompt needs the mode check to pass, no no-longer-remind choice, media data present and
        // the card unmounted. It then shows at most once per fragment instance.
        String tag = message.getTag();
        switch (tag) {
            case "com.evmedor.ifdive.data.camera.http.status.update":
                if (isDetached()) return;
                CameraStatusBean statusBean = (CameraStatusBean) message.getData();
                if (DeviceModeChecker.isModeFrom3To9()) {
                    if (AppConfig.isFormatHintDismissed) return;
                    CameraStatusBean.MediaBean mediaBean = statusBean.getMedia();
                    if (mediaBean == null) return;
                    if (!mediaBean.isIsmounted() && !isSdCardPromptShown) {
                        isSdCardPromptShown = true;
                        showTfFormatDialog();
                    }
                }
                break;

            case "com.evmedor.ifdive.data.drone.firmware.compare.peripherals":
                // A peripheral comparison result restarts the connection check job.
                startServiceForConnectCheck();
                break;
        }

    }

    /**
     * Built on the first prompt and reused. Only its cancel button gets a listener here.
     */
    private ChooseTipDialog formatDialog;
    /**
     * Set once a prompt is shown and never cleared in this class, so the status handler prompts at
     * most once per fragment instance.
     */
    private boolean isSdCardPromptShown = false;

    //存储卡需要格式化弹窗
    public void showTfFormatDialog() {
        // Neither back nor a tap outside closes it, and isShowing prevents a second show while it
        // is up.
        if (getActivity() == null) return;
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (formatDialog == null) {
            formatDialog = new ChooseTipDialog(getActivity(), screenWidth, isLandscape);
            formatDialog.setCanceledOnTouchOutside(false);
            formatDialog.setCancelable(false);
            formatDialog.setTitleText(getString(R.string.format));

            formatDialog.setMessage(getString(R.string.tf_card_need_format));

            formatDialog.setOkText(R.string.confirm);
            formatDialog.setCancelText(R.string.no_loger_remind);

            //不再提醒
            formatDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.isFormatHintDismissed = true;
                }
            });

        }
        if (!formatDialog.isShowing()) formatDialog.show();
    }

    //快速连续点击标题栏四次打开5G开关
    public void handleRapidClick() {
        // RAPID_CLICK_INTERVAL is in milliseconds. A tap after a pause of 1500 ms or more only
        // resets the count, so the dialog opens on the fifth quick tap: taps at 0, 500, 1000, 1400
        // and 1800 ms give counts 0, 1, 2, 3 and 4. Later quick taps raise the count past 4 and
        // open nothing until a slow tap resets it.
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        lastClickTime = now;
        if (delta < RAPID_CLICK_INTERVAL) {
            clickCount++;
            if (4 == clickCount) {
                if (!cameraManager.isConnected()) {
                    showMessage(R.string.connect_machine_first);
                } else {

                    showFiveGDialog();
                }
            }
        } else {
            clickCount = 0;
        }
    }

    public boolean isPrivacyDialogShowing() {
        return privacyDialog != null && privacyDialog.isShowing();
    }

    /**
     * Shows the privacy agreement again while it has not been accepted.
     */
    public void updatePrivacyText() {
        if (privacyDialog != null && !privacyDialog.isShowing()
                && KeyValueStore.getInstanceLegacy(appContext).getBoolean("is_show_privacy", true)) {
            privacyDialog.show();
        }
    }

    /**
     * getView is null before onCreateView and after the view is destroyed, and then nothing
     * happens.
     */
    public void setVisibleState(boolean visible) {
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EventBus registration here pairs with unregister in onStop, and sticky events are delivered
     * during register. While the agreement is unaccepted, the dialog is built once and shown on
     * each start. Accepting persists the flag, runs AppInitializer and asks the activity to check
     * permissions. Once accepted, each start runs the permission check first and the initializer
     * second. A null activity returns early and skips the initializer on that start.
     */
    @Override
    public void onStart() {

        super.onStart();
        eventBus.register(this);
        KeyValueStore keyValueStore = KeyValueStore.getInstanceLegacy(appContext);

        boolean isShowPrivacy = keyValueStore.getBoolean("is_show_privacy", true);
        if (isShowPrivacy && getActivity() != null) {
            int screenWidth = CommonUtils.getScreenWidth(getActivity());
            //显示协议dialog
            boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(getActivity(), screenWidth, isLandscape);
                privacyDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyValueStore.getInstanceLegacy(appContext).putBoolean("is_show_privacy", false);
                        AppInitializer.getInstance().init();
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        ((SortActivity) activity).checkPermissionsAndPrivacy();
                    }
                });
            }
            privacyDialog.show();
        }
        if (!isShowPrivacy) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            ((SortActivity) activity).checkPermissionsAndPrivacy();
        }
        if (!isShowPrivacy) {
            AppInitializer.getInstance().init();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * Non-sticky, so only events posted while registered, between onStart and onStop, arrive. Each
     * firmware branch stores its bean first. The AP, AP system, vehicle and control board branches
     * show their tip before any further checks, while the peripheral helpers show theirs only
     * after the bean, online firmware and activity checks pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        SortActivity sortActivity = (SortActivity) getActivity();
        String tag = message.getTag();
        switch (tag) {
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.dockercamera":
                if (isDetached()) return;
                excameraUpgradeBean = (CompareFirewareVerBean) message.getData();
                showExcameraUpgradeTip();
                break;
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.switchbox":
                if (isDetached()) return;
                switchboxUpgradeBean = (CompareFirewareVerBean) message.getData();
                showSwitchboxUpgradeTip();
                break;
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.usbl":
                if (isDetached()) return;
                usblUpgradeBean = (CompareFirewareVerBean) message.getData();
                showUsblUpgradeTip();
                break;
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.ac":
                if (isDetached()) return;
                acUpgradeBean = (CompareFirewareVerBean) message.getData();
                showSpssUpgrade();
                break;
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.docker":
                if (isDetached()) return;
                dockerUpgradeBean = (CompareFirewareVerBean) message.getData();
                showDockerUpgradeTip();
                break;


            case "com.evmedor.ifdive.data.drone.fireware.ap.have.upgrade": {//显示Ap应用更新提示
                if (isDetached()) return;

                apApplianceUpgradeTip.setVisibility(View.VISIBLE);
                apUpgradeBean = (CompareFirewareVerBean) message.getData();
                // With deviceType 2, the AP upgrade uses type 10 for the firmware named
                // "chasing_rc" (exact, case-sensitive match) and type 8 for other names. Every
                // other deviceType uses type 2.
                if (AppConfig.deviceType == 2) {
                    apApplianceUpgradeTip.setText(R.string.have_firmware_m2_ap_upgrade);
                    if (sortActivity == null) return;
                    OnlineFirmwareBean onlineFirmwareBean = apUpgradeBean.getOnlineFirmwareBean();
                    if (onlineFirmwareBean == null) return;
                    if ("chasing_rc".equals(onlineFirmwareBean.getName())) {
                        if (onlineFirmwareBean.isMustUpdate()) {
                            sortActivity.showFirmwareUpgradeWithBean(0, true, 10, apUpgradeBean);
                        } else {
                            sortActivity.showFirmwareUpgradeWithBean(0, false, 10, apUpgradeBean);
                        }
                    } else {
                        if (onlineFirmwareBean.isMustUpdate()) {
                            sortActivity.showFirmwareUpgradeWithBean(0, true, 8, apUpgradeBean);
                        } else {
                            sortActivity.showFirmwareUpgradeWithBean(0, false, 8, apUpgradeBean);
                        }
                    }

                } else {
                    apApplianceUpgradeTip.setText(R.string.have_firmware_upgrade);
                    if (sortActivity == null) return;
                    OnlineFirmwareBean onlineFirmwareBean = apUpgradeBean.getOnlineFirmwareBean();
                    if (onlineFirmwareBean == null) return;
                    if (onlineFirmwareBean.isMustUpdate()) {
                        sortActivity.showFirmwareUpgradeWithBean(0, true, 2, apUpgradeBean);
                    } else {
                        sortActivity.showFirmwareUpgradeWithBean(0, false, 2, apUpgradeBean);
                    }
                }

                break;
            }
            case "com.evmedor.ifdive.data.drone.fireware.ap.system.have.upgrade": {//显示Ap系统更新提示
                if (isDetached()) return;
                apSystemUpgradeTip.setVisibility(View.VISIBLE);
                apSystemUpgradeBean = (CompareFirewareVerBean) message.getData();
                if (sortActivity == null) return;
                OnlineFirmwareBean onlineFirmwareBean = apSystemUpgradeBean.getOnlineFirmwareBean();
                if (onlineFirmwareBean == null) return;
                if (onlineFirmwareBean.isMustUpdate()) {
                    sortActivity.showFirmwareUpgradeWithBean(0, true, 4, apSystemUpgradeBean);
                } else {
                    sortActivity.showFirmwareUpgradeWithBean(0, false, 4, apSystemUpgradeBean);
                }


                break;
            }
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.tip.handle"://显示控制板更新提示
                if (isDetached()) return;
                handleUpgradeBean = (CompareFirewareVerBean) message.getData();
                showHandleUpgradeTipUi();

                break;

            // These model events repaint the name, icon and menu text right away, without waiting
            // for the next onResume.
            case "com.evmedor.ifdive.data.drone.update.gladius.ui":
                if (isDetached()) return;
                showGladiusUi();

                break;
            case "com.evmedor.ifdive.data.drone.update.gladiusmini.ui":
                if (isDetached()) return;
                showMiniUi();

                break;
            case "com.evmedor.ifdive.data.drone.update.gladius.mini.s.ui":
                if (isDetached()) return;
                showMiniSUi();
                break;
            case "com.evmedor.ifdive.data.drone.update.gladiusm2.ui":
                if (isDetached()) return;
                showM2Ui();
                break;
            case "com.evmedor.ifdive.data.drone.update.chasingm2pro.ui":
                if (isDetached()) return;
                showM2ProUi();
                break;
            case "com.evmedor.ifdive.data.drone.update.chasing.m2promax.ui":
                if (isDetached()) return;
                showM2ProMaxUi();
                break;
            case "com.evmedor.ifdive.data.drone.fireware.rov.have.upgrade": {//ROV固件更新
                if (isDetached()) return;
                firmwareUpgradeTip.setVisibility(View.VISIBLE);
                rovUpgradeBean = (CompareFirewareVerBean) message.getData();
                if (sortActivity == null) return;
                OnlineFirmwareBean onlineFirmwareBean2 = rovUpgradeBean.getOnlineFirmwareBean();
                if (onlineFirmwareBean2 == null) return;
                if (onlineFirmwareBean2.isMustUpdate()) {
                    sortActivity.showFirmwareUpgradeWithBean(0, true, 0, rovUpgradeBean);
                } else {
                    sortActivity.showFirmwareUpgradeWithBean(0, false, 0, rovUpgradeBean);
                }

                break;
            }
            // Both the slave and master update events rerun showConnectedState, so the start
            // button reflects the new isMaster value.
            case "com.evmedor.ifdive.data.drone.slave.device.update":
            case "com.evmedor.ifdive.data.drone.master.device.update":
                if (isDetached()) return;

                showConnectedState();
                break;
            case "com.evmedor.ifdive.data.drone.app.have.upgrade"://App更新
                if (isDetached()) return;
                appUpgradeTip.setVisibility(View.VISIBLE);
                break;
            // Hides the loading indicator shown when the app upgrade tip was tapped.
            case "com.evmedor.ifdive.data.drone.upgrade.no.newapk"://已是最新版提示
                hideLoading();
                Toast.makeText(appContext, R.string.already_latest_version, Toast.LENGTH_SHORT).show();

                break;
            case "com.evmedor.ifdive.data.docker.docker.toast":
                if (isDetached()) return;
                Toast.makeText(getActivity(), String.valueOf(message.getData()), Toast.LENGTH_SHORT).show();
                break;
            // The event data is the peripheral index, unboxed to int; hideUpgradeTipByIndex holds
            // the mapping.
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.succ.res.peripherals"://外设升级成功
                if (isDetached()) return;
                hideUpgradeTipByIndex((Integer) message.getData());
                break;
            // Hides the control board tip and clears bleRemoteVersion, so isUpgradeRequired
            // returns false until a new remote version is set.
            case "com.evmedor.ifdive.data.drone.firmware.upgrade.succ.res.handle":
                if (isDetached()) return;
                resetHandleUpgradeState();
                break;
            case ".Jpush.update.ui":
                if (isDetached()) return;
                if (AppConfig.hasUnreadPushMessages) {
                    versionHintTv.setVisibility(View.VISIBLE);
                } else {
                    versionHintTv.setVisibility(View.GONE);
                }
                break;


        }
    }

    /**
     * Indices 0 to 4 stand for docker, external camera, USBL, switchbox and SPSS. The outer
     * equipment banner is hidden for every index, including any index outside that range.
     */
    private void hideUpgradeTipByIndex(int index) {

        switch (index) {
            case 0:
                dockerUpgradeTip.setVisibility(View.GONE);
                break;
            case 1:
                excameraUpgradeTip.setVisibility(View.GONE);
                break;
            case 2:
                usblUpgradeTip.setVisibility(View.GONE);
                break;
            case 3:
                switchboxUpgradeTip.setVisibility(View.GONE);
                break;
            case 4:
                spssUpgradeTip.setVisibility(View.GONE);
                break;
        }
        outerEquUpgradeLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the tip first, then chooses the forced dialog while recording or when
     * isUpgradeRequired holds, the same rule as tapping the tip.
     */
    private void showHandleUpgradeTipUi() {
        handleUpgradeTip.setVisibility(View.VISIBLE);
        if (AppConfig.isRecording || isUpgradeRequired()) {
            showHandleMustUpgrade(0);
        } else {
            showHandleOptionalUpgrade();

        }
    }

    /**
     * Same pattern as showUsblUpgradeTip, with index 3 for the switchbox.
     */
    private void showSwitchboxUpgradeTip() {
        if (switchboxUpgradeBean == null) return;
        OnlineFirmwareBean onlineFirmwareBean = switchboxUpgradeBean.getOnlineFirmwareBean();
        if (onlineFirmwareBean == null) return;
        SortActivity sortActivity = (SortActivity) getActivity();
        if (sortActivity == null) return;
        if (onlineFirmwareBean.isMustUpdate()) {
            sortActivity.showPeripheralsUpgradeWithBean(true, 3, switchboxUpgradeBean);
        } else {
            sortActivity.showPeripheralsUpgradeWithBean(false, 3, switchboxUpgradeBean);
        }
        switchboxUpgradeTip.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is requested before the tip changes. Unlike the other peripheral helpers, this
     * one reaches the activity through showDockerMustUpgrade or showDockerUpgrade rather than a
     * direct cast.
     */
    private void showDockerUpgradeTip() {
        if (dockerUpgradeBean == null) return;
        OnlineFirmwareBean onlineFirmwareBean = dockerUpgradeBean.getOnlineFirmwareBean();
        if (onlineFirmwareBean == null) return;
        if (onlineFirmwareBean.isMustUpdate()) {
            showDockerMustUpgrade(0);
        } else {
            showDockerUpgrade();
        }
        // For model codes 8 and 9 the tip gets a model-specific title. Every other code shows the
        // tip with its existing text.
        int droneModelCode = AppConfig.droneModelCode;
        //ROV升级提示已显示时不再显示Docker标题
        if (droneModelCode == 8) {
            if (firmwareUpgradeTip.getVisibility() != View.VISIBLE) {
                dockerUpgradeTip.setText(R.string.upgrade_gladius_m2_pro_max_title);
                dockerUpgradeTip.setVisibility(View.VISIBLE);
            }
        } else if (droneModelCode == 9) {
            if (firmwareUpgradeTip.getVisibility() != View.VISIBLE) {
                dockerUpgradeTip.setText(R.string.upgrade_gladius_p200_pro_title);
                dockerUpgradeTip.setVisibility(View.VISIBLE);
            }
        } else {
            dockerUpgradeTip.setVisibility(View.VISIBLE);
        }
    }

    //外接设备升级检测 主版本号相同且有新版本且未被忽略时显示提示
    private void checkOuterEquUpgrade() {
        // Both version strings lose their first character before the comparison. For example,
        // "V1.2.3" against latest "V1.3.0" becomes "1.2.3" and "1.3.0". The first parts match, so
        // if compareVersions ranks the latest higher, the banner is shown for device types 1, 2, 3
        // or 5, unless that type's stored ignore key holds "1.3.0".
        CameraArmsInfo outerEquInfo = cameraManager.getArmsInfo();
        if (outerEquInfo != null) {
            String latestversion = outerEquInfo.getLatestversion();
            if (!TextUtils.isEmpty(latestversion) && latestversion.length() >= 1) {
                latestversion = latestversion.substring(1);
                String version = outerEquInfo.getVersion();
                if (!TextUtils.isEmpty(version) && version.length() >= 1) {
                    version = version.substring(1);
                    String[] old = version.split("\\.");
                    String[] latest = latestversion.split("\\.");
                    // A different first dot-separated part, such as 1 against 2, returns here and
                    // leaves the banner as it was.
                    if (!old[0].equals(latest[0])) return;
                    int dValue = CommonUtils.compareVersions(latestversion, version);
                    // The banner is hidden before the type checks, so an ignored version or any
                    // other device type leaves it hidden. The outerEquInfo field is only updated
                    // when the banner is shown.
                    outerEquUpgradeLayout.setVisibility(View.GONE);
                    if (dValue > 0) {
                        if (outerEquInfo.getDevType() == 1) {
                            String ignoreVersion = KeyValueStore.getInstanceLegacy(getContext()).getString("robotic_ignore_version", "");
                            if (!TextUtils.isEmpty(ignoreVersion) && ignoreVersion.equals(latestversion))
                                return;
                            outerEquTitleTv.setText(R.string.robotic_upgrade);
                            outerEquUpgradeLayout.setVisibility(View.VISIBLE);
                            this.outerEquInfo = outerEquInfo;
                        } else if (outerEquInfo.getDevType() == 2) {
                            String ignoreVersion = KeyValueStore.getInstanceLegacy(getContext()).getString("metal_detector_ignore_version", "");
                            if (!TextUtils.isEmpty(ignoreVersion) && ignoreVersion.equals(latestversion))
                                return;
                            outerEquTitleTv.setText(R.string.metal_detector_upgrade);
                            outerEquUpgradeLayout.setVisibility(View.VISIBLE);
                            this.outerEquInfo = outerEquInfo;
                        } else if (outerEquInfo.getDevType() == 3) {
                            String ignoreVersion = KeyValueStore.getInstanceLegacy(getContext()).getString("led_ignore_version", "");
                            if (!TextUtils.isEmpty(ignoreVersion) && ignoreVersion.equals(latestversion))
                                return;
                            outerEquTitleTv.setText(R.string.led_upgrade);
                            outerEquUpgradeLayout.setVisibility(View.VISIBLE);
                            this.outerEquInfo = outerEquInfo;
                        } else if (outerEquInfo.getDevType() == 5) {
                            String ignoreVersion = KeyValueStore.getInstanceLegacy(getContext()).getString("sonar_ignore_version", "");
                            if (!TextUtils.isEmpty(ignoreVersion) && ignoreVersion.equals(latestversion))
                                return;
                            outerEquTitleTv.setText(R.string.sonar_updata);
                            outerEquUpgradeLayout.setVisibility(View.VISIBLE);
                            this.outerEquInfo = outerEquInfo;
                        }

                    }
                }

            }
        }


    }

    /**
     * With a stored outer equipment record, its type and unstripped versions go to SortActivity.
     * Without one, the tap falls back to the optional docker upgrade dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_outer_equ_upgrade) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (outerEquInfo != null) {
                    ((SortActivity) activity).showOuterEquUpgrade(outerEquInfo.getDevType(), outerEquInfo.getVersion(), outerEquInfo.getLatestversion());
                    return;
                }
            }
            if (activity != null) {
                showDockerUpgrade();
            }
        }
    }

}
