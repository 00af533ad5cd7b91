package com.evmedor.ifdive.homenew;
import android.app.ProgressDialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import attitude.AttitudeRenderer;
import butterknife.BindView;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapManager;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.map.ui.MapFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.ui.view.RovSignalView;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import device.DeviceSubtype;
import dialog.CalibrationDialog;
import errors.ErrorCode;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import listener.HandleListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import log.LogUtils;
import preview.CameraPreviewHelper;
import sampling.SamplingManager;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, HandleListener, ToggleListener, ScapCallback, LoadingView {
    private static final int DEFAULT_LEVEL = 1;
    private static int currentLevel;
    public static final int REQUEST_CODE2 = 202;
    public static ProgressDialog progressDialog;
    /**
     * usbl 校准布局
     */
    private ConstraintLayout calibrationLayout;
    private ImageView calibrationCloseIcon, calibrationFailIcon;
    private TextView calibrationBtnTv;
    private TextView calibrationHintText;
    private TextView statusText;


    @BindView(R.id.lamp_tv)
    public TextView lamp_tv;
    @Inject
    public org.greenrobot.eventbus.EventBus eventBus;
    @BindView(R.id.azimuth_view)
    public AzimuthView azimuth_view;
    @BindView(R.id.rov_signal_view)
    public RovSignalView rov_signal_view;
    @BindView(R.id.home_rov_signal_img)
    public ImageView home_rov_signal_img;
    @BindView(R.id.memory_card_size_tv)
    public TextView memory_card_size_tv;
    @BindView(R.id.home_res_tv)
    public TextView home_res_tv;
    @BindView(R.id.home_br_tv)
    public TextView home_br_tv;
    @BindView(R.id.home_fps_tv)
    public TextView home_fps_tv;
    @BindView(R.id.home_res_cl)
    public ConstraintLayout home_res_cl;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_lock_tv)
    public TextView home_lock_tv;

    @BindView(R.id.view_mount_light)
    public View view_mount_light;
    @BindView(R.id.tv_mount_detail)
    public TextView tv_mount_detail;

    @BindView(R.id.gl_attitude)
    public PlaneGlSurfaceView gl_attitude;
    @BindView(R.id.view_gl_bg)
    public View view_gl_bg;
    @BindView(R.id.home_mount_img)
    public ImageView home_mount_img;
    @BindView(R.id.home_water_quality_sampling_img)
    public ImageView home_water_quality_sampling_img;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    private HomeLeftAdapter leftAdapter;
    //声纳
    @BindView(R.id.sonar)
    public ViewStub sonar;
    @BindView(R.id.usbl_calibration)
    public ViewStub layout_usbl_calibration;

    private FishNetGuideFragment fishNetGuideFragment;
    @BindView(R.id.fl_fish_net_guide)
    public FrameLayout fl_fish_net_guide;
    @BindView(R.id.fl_fish_net_setting)
    public FrameLayout fl_fish_net_setting;
    private FishNetSettingFragment fishNetSettingFragment;
    @BindView(R.id.layout_handleconnect)
    public HandleConnectLayout layout_handleconnect;
    private FishNetSettingViewModel fishNetSettingViewModel;

    @BindView(R.id.app_docker_switch_iv)
    public ImageView appDockerSwitchIv;
    @BindView(R.id.app_docker_select_switch_iv)
    public ImageView appDockerSelectSwitchIv;
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    private PreviewTextureView previewTextureView;
    private CameraPreviewHelper cameraPreviewHelper;
    private TextureView.SurfaceTextureListener surfaceListener;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    //底部容器
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    private DockerBottomAdapter dockerBottomAdapter;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    private HomeNewPresenter presenter;
    @Inject
    public App app;
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    private UniversalDialog confirmDialog;
    private com.evmedor.ifdive.utils.LiveStreamManager deviceManager;
    private CalibrationDialog calibrationDialog;
    private MapProxyViewModel mapProxyViewModel;
    private MapFragment mapFragment;

    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magneticSensor;
    private Sensor orientationSensor;
    private AudioManager audioManager;

    // state of light
    private boolean lightOn;
    private Integer isoValue;
    private boolean statusFlag;
    private boolean showJoystick;
    private MediaPlayer mediaPlayer;
    private boolean firstShow = true;
    private boolean hasShown = false;
    private String lastMessage;
    public Map<Integer, Integer> valueMap;
    private boolean initialized;

    // 继续任务对话框


    public void showContinueFishNetDialog() {
        // The dialog shows only while a continue request is pending. The flag is cleared only when
        // the dialog is actually shown.
        if (!pendingContinueDialog) {
            return;
        }
        // The dialog and its callbacks are built once and reused on later calls.
        if (confirmDialog == null) {
            confirmDialog = new UniversalDialog();
            confirmDialog.showCancel = true;
            confirmDialog.tip = getString(R.string.continue_cage_detection);
            confirmDialog.message = getString(R.string.cage_detection_continue_task);
            confirmDialog.okText = getString(R.string.continue_str);
            confirmDialog.cancelText = getString(R.string.exit_detection);
            confirmDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    HomeNewActivity.getConfirmDialog(HomeNewActivity.this).dismiss();
                    // Exiting resets the fish-net stage to 0 before the panel is reset.
                    FishNetManager.getInstance().setStage(0);
                    HomeNewActivity.resetPanel(HomeNewActivity.this);
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    HomeNewActivity.getConfirmDialog(HomeNewActivity.this).dismiss();
                    HomeNewActivity.showFishNetPanel(HomeNewActivity.this);
                }
            });
        }
        // Skips show when the dialog is already attached, so it is never added twice.
        // pendingContinueDialog then stays set.
        if (!confirmDialog.isAdded()) {
            pendingContinueDialog = false;
            confirmDialog.show(getSupportFragmentManager(), "continue-fishnet-detection");
        }
    }

    private CameraParams cameraParams;

    private Animation fadeAnimation;

    private boolean isAnimating;

    @Override
    public void showBatteryLevel(int batteryLevel) {
        // Stops any blink or fade from an earlier level first. Without this, a new level would
        // keep the old animation. Levels outside 0..4 end with no animation and the previous
        // colour and text.
        view_mount_light.clearAnimation();
        switch (batteryLevel) {
            case 4:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_red);
                tv_mount_detail.setText("5cm");
                startBlinkAnimation(view_mount_light, 200);
                playAudioChange(0);
                break;
            case 3:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_red);
                tv_mount_detail.setText("10cm");
                startFadeAnimation(view_mount_light);
                playAudioChange(1);
                break;
            case 2:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_yellow);
                tv_mount_detail.setText("20cm");
                startBlinkAnimation(view_mount_light, 200);
                playAudioChange(2);
                break;
            // Level 1 sets colour, text and sound but starts no animation.
            case 1:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_yellow);
                tv_mount_detail.setText("NIOSE");
                playAudioChange(3);
                break;

            case 0:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_green);
                tv_mount_detail.setText("MUTE");
                // Resets the player only while it is playing. An idle or absent player is left as
                // is.
                if (mediaPlayer != null)
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.reset();
                break;
        }
    }


    @Override
    public void showSignal(int signalStrength) {
        // A strength of 0 means the light is off. Any other value shows as a percentage, e.g. 75
        // shows "75%".
        if (signalStrength == 0) {
            lamp_tv.setText("OFF");
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
        } else {
            lightOn = true;
            // Locale.ENGLISH keeps ASCII digits whatever the device locale.
            lamp_tv.setText(String.format(Locale.ENGLISH, "%d%%", signalStrength));
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAltitude(double altitude) {
        updateDepthText(altitude);
        mapProxyViewModel.getAltitude().w(altitude);
    }

    @Override
    public void showLandingHint() {
        layout_handleconnect.refresh();
    }

    @Override
    public void showModeChange(boolean isDualPalmTrueOrRealTrue, String resolution, int fps, int bitrateKbps) {

        // Returns before any update if a bound view is missing, or if AppConfig.isRetrying is
        // false.
        if (home_res_tv == null || home_fps_tv == null || home_br_tv == null) {
            return;
        }

        if (!com.evmedor.ifdive.utils.AppConfig.isRetrying) {
            return;
        }

        if (isDualPalmTrueOrRealTrue) {
            home_res_cl.setVisibility(View.VISIBLE);
            home_res_tv.setText(resolution);
            home_fps_tv.setText(fps + "fps");
            // Converts kbps to whole megabits using 1024 and rounding to nearest. For example 8192
            // kbps shows "8Mb", 1500 kbps (1.46) shows "1Mb", and anything under 512 kbps shows
            // "0Mb".
            double megabitsPerSecond = bitrateKbps / 1024.0f;
            int br = (int) Math.round(megabitsPerSecond);
            home_br_tv.setText(String.format(Locale.ENGLISH, "%d", br) + "Mb");
        } else {
            home_res_cl.setVisibility(View.GONE);
        }
    }

    public void showFishNetGuideFragment() {
        if (fishNetGuideFragment == null) {
            fishNetGuideFragment = new FishNetGuideFragment();
            // On the first call the fragment is created and attached under its tag, then shown.
            // Later calls only show the same instance.
            getSupportFragmentManager().b().h(R.id.fl_fish_net_guide, fishNetGuideFragment, "fishNetGuideFragment").K(fishNetGuideFragment).m();
        } else {
            getSupportFragmentManager().b().K(fishNetGuideFragment).m();
        }
        fl_fish_net_guide.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading2() {
        if (com.evmedor.ifdive.utils.AppConfig.isGpsEnabled) {
            // Both branches show the same toast. Only an active stream is stopped. The pause event
            // is posted either way, but only when isGpsEnabled.
            if (!deviceManager.isStreaming()) {
                Toast.makeText(this, R.string.live_stream_paused, Toast.LENGTH_SHORT).show();
            } else {
                stopBroadcast();
                Toast.makeText(this, R.string.live_stream_paused, Toast.LENGTH_SHORT).show();
            }
            eventBus.o(new EventMessage<String>("com.evmedor.ifdive.data.camera.live.pauseed"));
        }
    }


    @Override
    public void showRecordPrompt() {
        layout_handleconnect.refresh();
    }

    public void showFishNetSettingFragment() {
        if (fishNetSettingFragment == null) {
            fishNetSettingFragment = new FishNetSettingFragment();
            getSupportFragmentManager().b().h(R.id.fl_fish_net_setting, fishNetSettingFragment, "fishNetGuideFragment").K(fishNetSettingFragment).m();
        } else {
            getSupportFragmentManager().b().K(fishNetSettingFragment).m();
        }
        fl_fish_net_setting.setVisibility(View.VISIBLE);
        fishNetSettingViewModel.getIsShowSetting().t(true);
    }


    @Override
    public void showGpsCount(int count) {
        mapProxyViewModel.getGpsLevel().w(count);
        // Only counts 0, 1 and 2 change the level. Any other count keeps the previous level, but
        // the view is still made visible.
        switch (count) {
            case 0:
                azimuth_view.setLevel(0);
                break;
            case 1:
                azimuth_view.setLevel(1);
                break;
            case 2:
                azimuth_view.setLevel(2);
                break;
        }
        azimuth_view.setVisibility(View.VISIBLE);
    }


    @Override
    public void clearAlerts() {
        showJoystick = false;
        updateJoystickVisibility();
    }

    private ScheduledExecutorService scheduler;

    @Override
    public void showConnected() {
        // scheduler may never have been created. shutdown stops new tasks, but the executor is not
        // released here.
        if (null != scheduler) {
            scheduler.shutdown();
        }
    }

    @Override
    public void showError(int flag, String errorCode) {
        ErrorCode error = ErrorCode.fromCode(errorCode);
        String errorMessage = "";
        // A null error or NO_ERROR leaves the message empty, so nothing is posted.
        if (error != null && error != ErrorCode.NO_ERROR) {
            errorMessage = (String) error.getMessage(this);
        }

        if (!"".equals(errorMessage)) {
            presenter.postWarningMessage(flag, errorMessage);
        }
    }

    @Override
    public void showLowBattery() {
        CommonUtils.showSnackbar(previewTextureView, R.string.handle_failed_and_restart_app_tip, 1);
    }

    public void showMapFragment() {
        if (mapFragment == null) {
            mapFragment = new MapFragment();
            // Same create-once, then show-only pattern as the fish-net fragments, here for the map
            // container.
            getSupportFragmentManager().b().h(R.id.mapL, mapFragment, "mapFragment").K(mapFragment).m();
        } else {
            getSupportFragmentManager().b().K(mapFragment).m();
        }
    }

    @Override
    public void hideLoading() {
        // Nulling after cancel makes the next calibration build a new dialog instead of reusing a
        // cancelled one.
        if (calibrationDialog != null) {
            calibrationDialog.cancel();
            calibrationDialog = null;
        }
    }

    @Override
    public void resetView() {
        // Acts only when the label is not already the lock text. This way the icon swap and
        // vibration happen once per change, not on every call.
        if (home_lock_img != null && !home_lock_tv.getText().toString().equals(getString(R.string.lock_id))) {
            home_lock_img.setImageDrawable(getResources().getDrawable(R.drawable.red_balance_lock));
            home_lock_tv.setText(R.string.lock_id);
            vibrateOnce();
        }
    }

    @Override
    public void showCalibration() {
        showWarning(getResources().getString(R.string.camera_connect_failed), true);
    }

    public boolean isCalibrationInflated = false;

    public void showUsblCalibration() {
        // The layout mode is switched before the calibration view is inflated or reshown.
        switchLayoutMode(1);
        if (MapManager.instance.isActive()) {
            UsblConnPresenter.getInstance().countSubject.t(5);
        }
        // A ViewStub can be inflated only once, so this flag guards it. Later calls just make the
        // stub visible again.
        if (!isCalibrationInflated) {

            // If the video layout update fails, the method returns with the flag still false. The
            // next call then retries inflation.
            if (!updateVideoLayout()) {
                return;
            }
            layout_usbl_calibration.inflate();
            isCalibrationInflated = true;
            // These views exist only after inflate, so they are looked up here and not at bind
            // time.
            calibrationLayout = (ConstraintLayout) findViewById(R.id.cl_usbl_calibration_bg);
            calibrationCloseIcon = (ImageView) findViewById(R.id.iv_calibration_exit);
            calibrationFailIcon = (ImageView) findViewById(R.id.iv_calibration_failed);
            calibrationBtnTv = (TextView) findViewById(R.id.tv_calibration_btn);
            calibrationHintText = (TextView) findViewById(R.id.tv_calibration_hint);
            // 关闭校准布局
            calibrationCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNewActivity.getTopLayout(HomeNewActivity.this).setBackgroundResource(R.drawable.usbl_calibration_bg);
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setText(R.string.usbl_calibration_hint);
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setTextColor(0xFF71E963);
                    HomeNewActivity.getRecordIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    HomeNewActivity.getTimeView(HomeNewActivity.this).setBackgroundResource(R.drawable.confirm_btn_bg_not_selected);
                    HomeNewActivity.getTimeView(HomeNewActivity.this).setText(R.string.start_calibrate);
                    HomeNewActivity.getMapIcon(HomeNewActivity.this).setImageResource(R.drawable.usbl_calibraition_guanbi);
                    // Closing hides the calibration view, but the flag stays true. Reopening takes
                    // the setVisibility branch instead of inflating again.
                    layout_usbl_calibration.setVisibility(View.GONE);

                }
            });
            //开始校准

            calibrationBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setText(R.string.calibrateing);
                    ((HomeNewPresenter) HomeNewActivity.getPresenter(HomeNewActivity.this)).sendDistanceRequest(); //发送校准请求指令
                    if (MapManager.instance.isActive()) {
                        UsblConnPresenter.getInstance().countSubject.t(7);

                    } else
                        UsblConnPresenter.getInstance().countSubject.t(1);
                }
            });

        } else {
            layout_usbl_calibration.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void hideTips() {
        resetOffsets();
    }

    public void updateMemoryCardSize(long availableSize, long totalSize) {
        // Two integer divisions turn bytes into whole megabytes, dropping any remainder. For
        // example 32,000,000,000 bytes becomes 30517 MB.
        availableSize /= 1024;
        availableSize /= 1024;
        totalSize /= 1024;
        totalSize /= 1024;
        // At 1024 MB or more the size is shown in gigabytes with one decimal (30517 MB shows
        // "29.8G"); below that it stays in megabytes (512 MB shows "512M").
        String totalSizeString = totalSize >= 1024 ? String.format(Locale.getDefault(), "%2.1fG", totalSize / 1024.0f) : String.format(Locale.getDefault(), "%dM", totalSize);
        String availableSizeString = availableSize >= 1024 ? String.format(Locale.getDefault(), "%2.1fG", availableSize / 1024.0f) : String.format(Locale.getDefault(), "%dM", availableSize);
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.available)).append(availableSizeString).append("/").append(getString(R.string.total)).append(totalSizeString);
        memory_card_size_tv.setText(sb.toString());
    }

    private boolean pendingContinueDialog;
    private AttitudeRenderer attitudeRenderer;

    @Override
    public void showStorage(int storageStatus) {
        CameraFeature features = cameraManager.getFeatures();
        // devType 1 with handle parameters uses only the mount icon and peri; the water-quality
        // item list is not touched.
        if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 1 && features != null && features.isHandleParam()) {
            home_mount_img.setVisibility(storageStatus == 1 ? View.VISIBLE : View.GONE);
            peri.setback(storageStatus == 1);
        } else {
            if (features != null && features.isHandleParam()) {
                boolean deviceExists = false;
                List<InfoItemBean> infoItemList = dockerBottomAdapter.getData();
                // Only the first item with the water subtype is updated. The loop stops after it.
                for (InfoItemBean itemBean : infoItemList) {
                    if (itemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {
                        itemBean.setSelect(storageStatus == 1);
                        dockerBottomAdapter.notifyItemChanged(infoItemList.indexOf(itemBean));
                        deviceExists = true;
                        break;
                    }
                }
                if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 8) {
                    peri.setback(storageStatus == 1);
                }
                // && binds tighter than ||, so this is (devType 8) or deviceExists.
                if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 8 || deviceExists) {
                    Integer value = (Integer) SamplingManager.INSTANCE.getSampleCount().l();
                    // The sampling icon appears only when the sample count is above zero and
                    // storageStatus is 1. A null count hides it.
                    if (value != null && value > 0) {
                        home_water_quality_sampling_img.setVisibility(storageStatus == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        home_water_quality_sampling_img.setVisibility(View.GONE);
                    }
                }
            } else {
                home_mount_img.setVisibility(View.GONE);
                home_water_quality_sampling_img.setVisibility(View.GONE);
            }

        }
    }

    public void pauseAttitudeView() {
        // Nothing is paused until an attitude renderer exists.
        if (attitudeRenderer == null)
            return;
        // Both the GL view and its background are hidden before the GL view is paused.
        gl_attitude.setVisibility(View.INVISIBLE);
        view_gl_bg.setVisibility(View.INVISIBLE);
        gl_attitude.onPause();
    }


    @Override
    public void showRecording() {
        hideWarningTip();
        if (home_lock_img != null) {
            // The lock and stabilise icons follow AppConfig.isRetrying and are hidden when it is
            // false.
            if (com.evmedor.ifdive.utils.AppConfig.isRetrying) {
                home_lock_img.setVisibility(View.VISIBLE);
                home_stabilize_img.setVisibility(View.VISIBLE);
            } else {
                home_lock_img.setVisibility(View.GONE);
                home_stabilize_img.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFormatPrompt() {
        // Message slot 5 shows the SD-card-full text. The trailing 3 is passed as in
        // showDeviceName.
        messageHelper.showMessage(5, getResources().getString(R.string.error_sd_card_is_full), 3);
    }


    private boolean firstLaunch;
    private int previewWidth;


    @Override
    public void showRssi(int rssi) {
        // previewWidth holds the last RSSI seen, so repeated values are skipped. It starts at 0,
        // so a first reading of 0 is ignored too.
        if (previewWidth == rssi)
            return;
        previewWidth = rssi;
        if (rov_signal_view == null) return;
        rov_signal_view.setType(rssi);
        // -1 means disconnected. Clearing firstLaunch here makes the next non-negative reading set
        // the connected icon again, but only once per reconnection.
        if (rssi == -1) {
            firstLaunch = false;
            home_rov_signal_img.setImageResource(R.mipmap.home_drone_disconnect);
        } else {
            if (!firstLaunch) {
                firstLaunch = true;
                home_rov_signal_img.setImageResource(R.mipmap.home_drone_connect);
            }
        }
    }


    @Override
    public void showReturnHome() {
        // A new preview helper is built on every call from the current RTMP connection, and the
        // surface listener is then reattached.
        cameraPreviewHelper = new CameraPreviewHelper(pre_camera_textureView, deviceManager.getRtmpConnection());
        pre_camera_textureView.setSurfaceTextureListener(surfaceListener);
    }


    public boolean bottomExtendVisible;

    // 扩展坞图标，不连接不显示
    public void updateDockerSwitchVisibility() {
        LogUtils.INSTANCE.e("扩展坞优化", "扩展坞优化:  " + com.evmedor.ifdive.utils.AppConfig.isRetrying + "...=>" + DockingManager.INSTANCE.isConnected() + "-====>" + com.evmedor.ifdive.data.sonar.SonarDataManager.getInstance().isConnected() + "-====>" + appDockerSelectSwitchIv.getVisibility() + "------>" + bottomExtendVisible);
        // The docker switch shows only when isRetrying is set, the selector icon is hidden, and
        // the docking station, sonar or bottom extension is present.
        if (com.evmedor.ifdive.utils.AppConfig.isRetrying && appDockerSelectSwitchIv.getVisibility() != View.VISIBLE && (DockingManager.INSTANCE.isConnected() || com.evmedor.ifdive.data.sonar.SonarDataManager.getInstance().isConnected() || bottomExtendVisible)) {
            if (FishNetManager.getInstance().isEnabled() && FishNetManager.getInstance().isCageActive()) {
                // Returning here leaves the switch icon's visibility as it was. It is neither
                // shown nor hidden.
                return; // 正在网兜检测，不显示扩展坞
            }
            appDockerSwitchIv.setVisibility(View.VISIBLE);
        } else {
            appDockerSwitchIv.setVisibility(View.GONE);
            // Hiding also resets the icon to the up-menu image and hides the whole docker row, so
            // the next show starts collapsed.
            appDockerSwitchIv.setImageResource(R.drawable.shang_caidan);
            ll_docker_root_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeviceName(String deviceName) {
        messageHelper.showMessage(6, deviceName, 3);
    }
}
