package com.evmedor.ifdive.homenew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.home.sidebarsettingTest.SidebarSettingLayout_2;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.service.CaptureScreenService;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.ui.view.RovSignalView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.CircleView;

import device.DeviceSubtype;
import input.ControlListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import logging.Logger;
import orientation.OrientationSettings;
import org.greenrobot.eventbus.EventBus;
import settings.CameraSettings;
import app.storage.KeyValueStore;
import app.waterquality.NameTokenItem;
import waterquality.WaterQualityManager;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Main home screen that builds its toolbars, side panels and peripheral widgets from camera
 * features, connection state and stored preferences, and that handles screen-capture live-stream
 * results.
 */
public class HomeNewActivity  extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, ControlListener, ToggleListener, ScapCallback , LoadingView {

    public static ProgressDialog progressDialog;
    private androidx.navigation.q_2 navController;
    private HomeLeftAdapter leftAdapter;

    private FishNetSettingViewModel fishNetSettingViewModel;
    private Animation fadeAnimation;

    private List<NameTokenItem> waterQualityItems;
    private DockerBottomAdapter dockerBottomAdapter;

    private MapProxyViewModel mapProxyViewModel;
    @Inject
    public EventBus eventBus;
    @BindView(R.id.layout_handleconnect)
    public HandleConnectLayout layout_handleconnect;


    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;

    @BindView(R.id.throttle_power_ll)
    public LinearLayout throttle_power_ll;

    @BindView(R.id.throttle_power_tv)
    public TextView throttle_power_tv;

    @BindView(R.id.sonar)
    public ViewStub sonar;

    @BindView(R.id.rov_signal_view)
    public RovSignalView rov_signal_view;

    @BindView(R.id.cl_mount_layout)
    public ConstraintLayout cl_mount_layout;

    @BindView(R.id.view_mount_light)
    public View view_mount_light;

    @BindView(R.id.iv_mount_icon)
    public ImageView iv_mount_icon;

    @BindView(R.id.tv_mount_title)
    public TextView tv_mount_title;

    @BindView(R.id.tv_mount_detail)
    public TextView tv_mount_detail;

    @BindView(R.id.home_mount_img)
    public ImageView home_mount_img;

    @BindView(R.id.home_water_quality_img)
    public ImageView home_water_quality_img;

    @BindView(R.id.home_handle_signal_img)
    public ImageView home_handle_signal_img;

    @BindView(R.id.home_rov_signal_img)
    public ImageView home_rov_signal_img;

    @BindView(R.id.home_iso_cl)
    public ConstraintLayout home_iso_cl;

    @BindView(R.id.home_memory_card_cl)
    public ConstraintLayout home_memory_card_cl;

    @BindView(R.id.home_white_balance_lock_cl)
    public ConstraintLayout home_white_balance_lock_cl;

    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;

    @BindView(R.id.home_stabilize_tv)
    public TextView home_stabilize_tv;

    @BindView(R.id.home_right_set_cl)
    public ConstraintLayout home_right_set_cl;

    @BindView(R.id.home_bottom_set_cl)
    public ConstraintLayout home_bottom_set_cl;

    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;

    @BindView(R.id.recycleview_water_quality)
    public RecyclerView recycleview_water_quality;
    private ParameterDisplayAdapter parameterDisplayAdapter = null;

    private final int highThreshold;

    private PreviewTextureView previewTextureView;
    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    private LiveStreamManager deviceManager;
    private UniversalDialog warningDialog;

    private H264Code h264Code2;

    private int captureWidth;
    private int captureHeight;
    private int captureBitrate;
    private int screenWidth;
    private int screenHeight;
    private CameraParams cameraParams;



    @BindView(R.id.constraintLayout_sidebarsetting_2)
    public SidebarSettingLayout_2 mSidebarSettingLayout_2;
    private Intent intentS2;

    @BindView(R.id.tv_fish_net_mark_hint)
    public TextView tv_fish_net_mark_hint;

    @BindView(R.id.view23)
    public View view23;

    private TextView statusText;
    private int fieldState;
    private boolean autoFocus;

    @Override
    public void showCalib() {
        // The pending count is cleared on every call, even when the show cap below ends the call
        // early.
        AppConfig.masterUiPendingCount = 0;
        int showCount = AppConfig.masterUiShowCount;
        // Once the show count exceeds 4, the UI is no longer rebuilt. From a count of 0 the body
        // runs at most five times.
        if (showCount > 4){
            return;
        }
        AppConfig.masterUiShowCount = showCount + 1;
        // A null TCP state is treated the same as disconnected, so the sonar dock item is disabled
        // and the sonar destination is shown.
        if (BpSonarManager.INSTANCE.getIsConnectTcp().getValue() == null || !(Boolean) BpSonarManager.INSTANCE.getIsConnectTcp().getValue()){

            dockerBottomAdapter.setItemEnabled(false, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getCode());
            navController.x(R.id.bp_sonar_main, true);
        }

        // The holder value is unboxed without a null check, so it must hold a Boolean before this
        // runs.
        if ((Boolean) CameraSettings.getHolder().getValue()) {
            leftAdapter.remove(HOME_LEFT.VR);
        }else {
            leftAdapter.add(HOME_LEFT.VR,0);
        }

        if (OrientationSettings.INSTANCE.getOrientationCount() > 1) {
            // The LIVE entry is placed at position 1 when muted, otherwise at 0.
            leftAdapter.add(HOME_LEFT.LIVE, AppConfig.isMuted ? 1 : 0);
        }

        // The joystick, light, throttle and handle-signal controls are only shown when all three
        // conditions hold. Otherwise the throttle row, bottom bar and handle icon are hidden.
        if (AppConfig.errorCode != 2 &&
                SwitchboxManager.getInstance().boxType != 1 &&
                OrientationSettings.INSTANCE.getOrientationCount() != 1) {
            // 摇杆
            boolean virtualJoystick =KeyValueStore.getInstance().getBoolean2(getString(R.string.pref_virtual_joystick_key),false);
            if (virtualJoystick) {
                leftAdapter.add(HOME_LEFT.ROCKER, 1);
                // The virtual joystick and a physical handle cannot be used together, so a message
                // is posted whenever the virtual joystick is on.
                eventBus.o(new MessageItem(4, getString(R.string.vj_and_handle_cannot_used), 3));
            } else {
                leftAdapter.add(HOME_LEFT.ROCKER, 0);
            }
            leftAdapter.add(HOME_LEFT.LIGHT, 0);
            home_bottom_set_cl.setVisibility(View.VISIBLE);
            throttle_power_ll.setVisibility(View.VISIBLE);
            throttle_power_tv.setVisibility(View.VISIBLE);
            home_handle_signal_img.setVisibility(View.VISIBLE);

        }else {
            home_handle_signal_img.setVisibility(View.GONE);
            home_bottom_set_cl.setVisibility(View.GONE);
            throttle_power_ll.setVisibility(View.GONE);
            throttle_power_tv.setVisibility(View.GONE);
        }
        CameraFeature cap = cameraManager.getFeatures();
        if (cap != null && cap.isLampParam()) {
            leftAdapter.add(HOME_LEFT.LIGHT, 0);
        }

        if (cap != null) {
            ShipInspectionReportManager.getInstance().setShipSurvey(cap.getShipsurvey());
        }
        if (DeviceModeChecker.isModeFrom4To9()) {
            if (ShipInspectionReportManager.getInstance().isEnabled()) {
                leftAdapter.add(HOME_LEFT.SHIP, 0);
            }
        }


        // 设置多路模式相关显示和回调
        if (cap != null && cap.getVideo() != null && cap.getVideo().getMulti() != null) {
            // flashProgress selects the multi-mode. A value of 1 marks SLOW, 2 marks SHRINK, and
            // any other value leaves both unmarked. The same value is then passed to the
            // presenter.
            leftAdapter.add(HOME_LEFT.SLOW, AppConfig.flashProgress == 1 ? 1 : 0);
            leftAdapter.add( HOME_LEFT.SHRINK, AppConfig.flashProgress == 2 ? 1 : 0);
            presenter.setMultiModeParam(AppConfig.flashProgress);
        }
        updateBottomBarVisibility();
        updateBatteryViews();
        home_rov_signal_img.setVisibility(View.VISIBLE);
        rov_signal_view.setVisibility(View.VISIBLE);

        showGpsCount(KeyValueStore.getInstanceLegacy(this).getInt2("compass_display_size_flag", 1));

        // Stabilization can only be toggled in modes 1 and 2, or when the super-user flag file
        // exists.
        if (DeviceModeChecker.isMode1Or2() || FileUtils.hasSuperManFlag()) {
            home_stabilize_img.setClickable(true);
            home_stabilize_tv.setClickable(true);
        }else {
            home_stabilize_img.setClickable(false);
            home_stabilize_tv.setClickable(false);
        }

        home_right_set_cl.setVisibility(View.VISIBLE);
        snap_video_btn.setVisibility(View.VISIBLE);

        // The ISO row needs both ISO and white-balance parameters. The white-balance lock is only
        // offered while the white-balance mode is "AUTO".
        if (cameraParams != null
                && cameraParams.getIso() != null
                && cameraParams.getWb() != null) {
            home_iso_cl.setVisibility(View.VISIBLE);
            if ("AUTO".equals(cameraParams.getWb().getMode())) {
                home_white_balance_lock_cl.setVisibility(View.VISIBLE);
            }
        }
        presenter.refreshVideoParams();
        home_memory_card_cl.setVisibility(View.VISIBLE);

        setLight(cameraManager.isSnapping(), cameraManager.isVideoCapture());
        setMirrorFlip(cameraManager.isSnapping(), cameraManager.isVideoCapture());
        home_mount_img.setVisibility(View.GONE);
        home_water_quality_img.setVisibility(View.GONE);
        CameraArmsInfo armsInfo = cameraManager.getArmsInfo();

        // The sidebar is reset with -1 first. When armsInfo is null or devType matches no case, -1
        // is the last value passed.
        showSidebarPeripheral(-1);
        if (armsInfo != null){
            int devType = armsInfo.getDevType();
            Logger.INSTANCE.e("devType", "showMasterUI: "+ devType);
            switch (devType){
                case 1:
                    showSidebarPeripheral(1);
                    break;
                case 2://挂载
                    cl_mount_layout.setVisibility(View.VISIBLE);
                    tv_mount_title.setText(R.string.metal_detector);
                    tv_mount_detail.setVisibility(View.VISIBLE);
                    iv_mount_icon.setVisibility(View.VISIBLE);
                    view_mount_light.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    SonarDataManager.getInstance().setState(1);
                    showSidebarPeripheral(5);
                    if (FishNetManager.getInstance().isEnabled()) {
                        refreshFishNetView();
                    }
                    break;
                // If the priority is not 6 to 9, this return leaves the whole method. The
                // autofocus map refresh, the fish-net resume dialog and the docking check below
                // are skipped as well.
                case 6://水质传感器
                    if (AppConfig.priority != 8 &&
                            AppConfig.priority != 9 &&
                            AppConfig.priority != 7 &&
                            AppConfig.priority != 6) {
                        return;
                    }
                    WaterQualityManager manager = WaterQualityManager.INSTANCE;
                    manager.setEnabled(true);
                    // The water-quality list is built only once. Later calls reuse the adapter and
                    // skip re-seeding the five "n/a" rows.
                    if (parameterDisplayAdapter == null) {
                        recycleview_water_quality.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                            @Override
                            public boolean n() {
                                return false;
                            }
                        });
                        waterQualityItems.clear();
                        waterQualityItems.add(new NameTokenItem(getString(R.string.ph_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.dissolvedoxyg_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.turbidity), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.waterconductivity_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.salinity_name), getString(R.string.n_a)));
                        parameterDisplayAdapter = new ParameterDisplayAdapter(this, waterQualityItems);
                        recycleview_water_quality.setAdapter(parameterDisplayAdapter);
                        recycleview_water_quality.setVisibility(View.VISIBLE);
                    }
                    home_water_quality_img.setVisibility(View.VISIBLE);
                    showSidebarPeripheral(6);
                    break;
                case 7:
                    CameraFeature feature = cameraManager.getFeatures();
                    if (feature != null && feature.isSupportDVL()) {
                        DvlManager dvlManager = DvlManager.INSTANCE;
                        if (dvlManager.isEnabled()) {
                            showSidebarPeripheral(7);
                            // Setting the LiveData to its current value re-notifies observers so
                            // the DVL views refresh.
                            dvlManager.getEnabledData().setValue((Boolean) dvlManager.getEnabledData().getValue());
                        }
                    }
                    break;
                case 8:
                    if (cameraManager.getFeatures().isHandleParam()){
                        showSidebarPeripheral(8);
                    }
                    break;
            }
        }

        // autoFocus is a one-shot flag. It is cleared before the map refresh so the refresh runs
        // only once per set.
        if (autoFocus) {
            autoFocus = false;
            refreshMapVisibility();
        }
        if (FishNetManager.getInstance().isCageActive()) {
            showContinueFishNetDialog();
        }
        StringBuilder builder = new StringBuilder().append("showMasterUIOnlyOnce:");
        DockingManager dockingManager = DockingManager.INSTANCE;
        builder.append(dockingManager.isConnected());
        dockingManager.checkUnsupportedSubtypes();
    }

    /**
     * 显示Home位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Override
    public void showHomePoint(double latitude, double longitude, boolean location) {

        // Home points are ignored unless a retry is in progress.
        if (!AppConfig.isRetrying) {
            return;
        }


        // The coordinate (0, 0) is treated as "no fix" and is never forwarded to the map.
        if (latitude == 0 && longitude == 0) {
            return;
        }
        mapProxyViewModel.setHomePoint(latitude, longitude, location);
    }

    private int axisCodeC;

    @OnClick({R.id.iv_fish_net_break, R.id.iv_fish_net_break_left, R.id.tv_fish_net_break_right})
    public void onClickExitFishNet() {
        if (FishNetManager.getInstance().isCageActive()) {
            // The exit dialog is created once and then reused. The isAdded check stops a second
            // show of the same fragment on repeated taps.
            if (warningDialog == null) {
                warningDialog = new UniversalDialog();
                warningDialog.showCancel = true;
                warningDialog.tip = getString(R.string.exit_cage_detection);
                warningDialog.message = getString(R.string.cage_detection_not_complete_hint);
                warningDialog.setCallback(new UniversalDialog.Callback() {
                    @Override
                    public void onConfirm(UniversalDialog dialog) {
                        getPendingDialog(HomeNewActivity.this).dismiss();
                        // Confirming drops the stage to 0 before the panel is reset.
                        FishNetManager.getInstance().setStage(0);
                        resetPanel(HomeNewActivity.this);
                    }

                    @Override
                    public void onCancel(UniversalDialog dialog) {
                        getPendingDialog(HomeNewActivity.this).dismiss();
                    }
                });
            }
            if (!warningDialog.isAdded()) {
                warningDialog.show(getSupportFragmentManager(), "exit-fishnet");
            }
        } else {
            // With no active cage, the flow exits directly, clears the ended flag, and restores
            // the home controls without asking.
            FishNetManager.getInstance().cageEnded.setValue(false);
            resetHomeControls();
        }
    }

    @OnClick({R.id.iv_fish_net_pause, R.id.tv_fish_net_pause_left, R.id.tv_fish_net_pause_right})
    public void onClickFishNetPause() {
        // Stage 1 toggles to 3. Any other stage, 3 included, goes to 1.
        if (FishNetManager.getInstance().getStage() == 1) {
            FishNetManager.getInstance().setStage(3);
        } else {
            FishNetManager.getInstance().setStage(1);
        }
    }

    @OnClick({R.id.iv_fish_net_operation, R.id.iv_fish_net_operation_left, R.id.tv_fish_net_operation_right})
    public void onClickFishNetSetting() {
        fishNetSettingViewModel.getIsShowSetting().setValue(true);
    }

    @OnClick({R.id.snap_video_btn})
    public void onClicksnap_video_btn(View view) {
        toggleRecording(false);
    }

    @OnClick(R.id.snap_video_switch_btn)
    public void onClicksnap_video_switch_btn(View view) {
        toggleSnapVideo();
    }

    @OnClick({R.id.throttle_power_low_btn})
    public void onClickthrottle_power_low_btn(View view) {
        // The power level is stored as 0 (low), 1 (medium) or 2 (high) under the same key the
        // buttons read back.
        axisCodeC = 0;
        KeyValueStore.getInstanceLegacy(this).putInt2("pref_vehicle_power_level", axisCodeC);
        updateThrottlePowerButtons(axisCodeC);
    }

    @OnClick({R.id.throttle_power_medium_btn})
    public void onClicktthrottle_power_medium_btn(View view) {
        // Medium and high are ignored while synced. Low stays selectable in every state.
        if (AppConfig.isSynced){
            return;
        }
        axisCodeC = 1;
        KeyValueStore.getInstanceLegacy(this).putInt2("pref_vehicle_power_level", axisCodeC);
        updateThrottlePowerButtons(axisCodeC);
    }

    @OnClick(R.id.throttle_power_high_btn)
    public void onClickthrottle_power_high_btn(View view) {
        if (AppConfig.isSynced){
            return;
        }
        axisCodeC = 2;
        KeyValueStore.getInstanceLegacy(this).putInt2("pref_vehicle_power_level", axisCodeC);
        updateThrottlePowerButtons(axisCodeC);
    }

    @OnClick(R.id.iv_fish_net_hint)
    public void onClickIvFishNetHint(View view) {
        tv_fish_net_mark_hint.setVisibility(tv_fish_net_mark_hint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // view23 always follows the hint's new visibility.
        view23.setVisibility(tv_fish_net_mark_hint.getVisibility());
    }

    @OnClick({R.id.textView_battery, R.id.iv_battery})
    public void onClickTextView_battery() {
        // The device panel only polls data while open. Polling stops at the start of the hide
        // animation, but the view is only set to GONE when the animation ends.
        if (constraintLayout_device.getVisibility() == View.GONE) {
            constraintLayout_device.setVisibility(View.VISIBLE);
            constraintLayout_device.setUpdateDataAbleState(true);
            fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
            constraintLayout_device.startAnimation(fadeAnimation);
        }else {
            constraintLayout_device.setUpdateDataAbleState(false);
            fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            constraintLayout_device.startAnimation(fadeAnimation);
            fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 在动画结束后隐藏界面
                    constraintLayout_device.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    @OnClick(R.id.home_white_balance_lock_cl)
    public void onClickWhiteBalanceLock() {
        presenter.toggleWhiteBalanceLock();
    }



    @OnClick(R.id.handle_disconnect_tip_tv)
    public void onClickhandle_disconnect_tip_tv2(View view) {
        if (AppConfig.errorCode == 1) {
            this.layout_handleconnect.showHandleView();
        }
    }

    @OnClick(R.id.iv_shrink_video_btn)
    public void onClickiv_shrink_video_btn(View view) {
        toggleRecording(false);
    }

    @OnClick(R.id.iv_slow_video_btn)
    public void onClickiv_slow_video_btn(View view) {
        toggleRecording(false);
    }

    @OnClick(R.id.home_setting_img)
    public void onClickHome_setting_img(View view) {
        // Settings cannot be opened while video is recording.
        if (cameraManager.isVideoCapture()) {
            Toast.makeText(this, R.string.recording_please_stop, Toast.LENGTH_SHORT).show();
            return;
        }
        openSettings();
    }

    @OnClick(R.id.home_sidebar_set_btn)
    public void onClickHome_sidebar_set_btn(View view) {
        hideSidebarSettings();
    }

    @OnClick(R.id.home_left_set_more_img)
    public void onClickhome_left_set_more_img(View view) {
        if (home_left_set_more_cl.getVisibility() == View.GONE){
            home_left_set_more_cl.setVisibility(View.VISIBLE);
            File bpDirectory = BpSonarManager.INSTANCE.getBpDirectory();
            // listFiles returns null when the path is not a readable directory. Null is handled
            // like an empty folder, so the BPLOG entry is removed.
            File[] files = bpDirectory.listFiles();
            if (files != null && files.length > 0){
                leftAdapter.add(HOME_LEFT.BPLOG, 0);
            }else {
                leftAdapter.remove(HOME_LEFT.BPLOG);
            }
        }else {
            home_left_set_more_cl.setVisibility(View.GONE);
        }
    }

    private final int highThreshold2;

    @OnClick(R.id.home_stabilize_img)
    public void onClickhome_stabilize_img(View view) {
        toggleStabilize();
    }

    @OnClick(R.id.video_state_tv)
    public void onClickvideo_state_tv() {
        mSidebarSettingLayout_2.setVisibility(View.VISIBLE);
        mSidebarSettingLayout_2.showSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is the screen-capture permission result used to start the live stream.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // 高度限制在720以内，宽度按720等比例换算，最大1280
                int height = screenHeight;
                // Height is capped at 720. Width is always scaled as if the height were 720 and
                // then capped at 1280. For example, a 2400x1080 screen gives height 720 and width
                // 2400/1080*720 = 1600, capped to 1280. A 1280x600 screen keeps height 600 but
                // gets width 1536, capped to 1280.
                if (height > 720) {
                    captureHeight = 720;
                } else {
                    captureHeight = height;
                }
                // Float division: a height of 0 gives Infinity, which casts to Integer.MAX_VALUE
                // and is then capped to 1280.
                captureWidth = (int) ((float) screenWidth / height * 720.0F);
                if (captureWidth >= 1280) {
                    captureWidth = 1280;
                }

                // 设置码率
                int qualityLevel = AppConfig.liveQualityLevel;
                if (qualityLevel == 0) {
                    captureBitrate = 1638400;
                } else if (qualityLevel == 1) {
                    captureBitrate = 819200;
                } else {
                    captureBitrate = 409600;
                }

                final DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                // All stream parameters must be set on deviceManager before capture starts,
                // because both branches below start from it.
                deviceManager.setVideoHeight(captureHeight);
                deviceManager.setVideoWidth(captureWidth);
                deviceManager.setBitrate(captureBitrate);
                deviceManager.setFps(fieldState);
                deviceManager.setAudioGain(dm.density);
                // From Android 10, screen capture must run inside a foreground service.
                // deviceManager is handed over through App first, and the permission result and
                // Intent travel as extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intentS2 = new Intent(HomeNewActivity.this, CaptureScreenService.class);
                    App.setDataParser(deviceManager);
                    intentS2.putExtra("resultCode", resultCode);
                    intentS2.putExtra("data", data);
                    startForegroundService(intentS2);
                } else {
                    deviceManager.startLive(resultCode, data);
                }
            } else {
                // On denial, the shared progress dialog is cancelled if it is showing, so no
                // spinner is left running.
                Toast.makeText(this, R.string.no_permissions_available, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }
        // These branches test resultCode, not requestCode, so they run for any request that
        // returns 201 or 202.
        if (resultCode == 201) {
            showUsblCalibration();
        } else if (resultCode == 202) {
            // For result 202, data must be non-null, or this call throws.
            data.getIntExtra("cage_type", 0);
            showFishNetControls();
            // The guide defaults to shown until the stored flag is set to false. After that,
            // fish-net mode is reset directly.
            boolean firstShow = KeyValueStore.getInstance().getBoolean2("is_show_fish_net_detection_guide", true);
            if (firstShow) {
                showFishNetGuideFragment();
            } else {
                resetFishNetMode();
            }
        }
        // Every result is forwarded to the handle-connect layout, whatever branch ran above.
        layout_handleconnect.onActivityResultHandled(requestCode, resultCode, data);
    }

    @OnClick(2131297029)
    public void onClickBackHome(View view) {
        finish();
    }
}
