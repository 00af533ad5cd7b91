package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.recording.RecordingLayout;
import com.evmedor.ifdive.home.recording.RecordingStatusListener;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.CircleView;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import control.CameraController;
import device.DeviceProfile;
import app.dock.DockerSelectBean;
import input.ModeListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import app.storage.KeyValueStore;
import subtype.PeriphSubtype;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter>
        implements HomeNewView, TouchListener, ModeListener, ToggleListener, ScapCallback, LoadingView {
    public static final int REQUEST_CODE = 0xC9;
    private static final int DEFAULT_LEVEL = 1;

    private HomeNewPresenter presenter;

    @Inject public EventBus eventBus;
    @Inject public CameraRepository cameraManager;
    @Inject public MountController mountManager;
    @Inject public App app;

    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;

    @BindView(R.id.app_ageing_mode_iv)
    public ImageView appAgeingModeIv;

    @BindView(R.id.app_enter_show_value_iv)
    public ImageView appEnterShowValueIv;

    @BindView(R.id.app_docker_access_ll)
    public RecyclerView app_docker_access_ll;

    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;

    @BindView(R.id.second_screen)
    public SurfaceView secondScreen;

    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;

    private int screenWidth;
    private int screenHeight;

    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private Sensor rotationVectorSensor;
    private Sensor magneticSensor;

    private H264Code h264Code2;
    private HomeLeftAdapter leftAdapter;
    private Animation fadeAnimation;
    private boolean isAnimating;

    private ImageView compassIcon;
    private TextView headingLabel;
    private TextView sonarTopLabel;
    private TextView statusText;
    /**
     * The dialog is static, so it is shared by every instance of this activity and outlives any
     * single one.
     */
    public static ProgressDialog progressDialog;
    private int densityDpi;

    private Vibrator vibrator;

    @BindView(R.id.layout_recording)
    public RecordingLayout layout_recording;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;

    private ObjectAnimator rotationAnimator;

    private LiveStreamManager cameraStreamer;

    public DockPeiSelectAdapter dockPeiSelectAdapter;

    private ParameterDisplayAdapter parameterDisplayAdapter;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private ScheduledExecutorService heartbeatExecutor;
    public boolean armReady;

    private ArrayList<View> blinkingViews;
    private int captureWidth;
    private int captureHeight;
    private int captureBitrate;

    public LiveStreamManager.LiveStreamListener liveStateListener;

    private UniversalDialog confirmDialog;
    private UniversalDialog belowDepthDialog;
    private UniversalDialog warningDialog;

    public AcHintDialog acHintDialog;

    private int axisCode;

    private boolean menuExpanded;
    private boolean virtualJoystickEnabled;
    private boolean controlsHidden;
    private boolean hintShown;
    private boolean warningShown;
    private boolean hardDecodeEnabled;

    private int lastPhotoIndex;
    private int vehiclePowerLevel;
    private LinkedHashMap<String, String> displayParams;
    private Runnable pendingRunnable;

    /**
     * Dismissing does nothing when no dialog was ever created.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private double currentHeading;

    public static void refreshDockState(HomeNewActivity activity) {
        activity.toggleLive();
    }

    private void updateCameraTransform(int width, int height) {
        // A lastPhotoIndex of -1 leaves the current transform untouched.
        if (lastPhotoIndex == -1) {
            return;
        }
        if (pre_camera_textureView == null) {
            return;
        }

        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0.0F, 0.0F, (float) width, (float) height);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            // Surface.ROTATION_90 is 1 and ROTATION_270 is 3, so 90 * (rotation - 2) turns the
            // view by -90 degrees for ROTATION_90 and by +90 degrees for ROTATION_270, in both
            // cases about the view centre.
            matrix.postRotate((float) (90 * (rotation - 2)), centerX, centerY);
            // The shift uses integer division before the float cast, so an odd difference loses
            // half a pixel. For a 1920 x 1080 view it is (1080 - 1920) / 2 = -420.
            matrix.postTranslate(0, (float) ((height - width) / 2));
            float scale = (float) width / height;
            // The scale pivots on the bottom edge (y = height), not the centre. For a 1920 x 1080
            // view the factor is 1920 / 1080, about 1.78.
            matrix.postScale(scale, scale, centerX, (float) height);
        }

        // In ROTATION_0 and ROTATION_180 the matrix stays identity, so this clears any transform
        // left over from a landscape layout.
        pre_camera_textureView.setTransform(matrix);
    }

    private void dispatchJoystickAxes(float horizontal, float vertical) {
        // offsetZ comes from the right-stick up preference and picks both the target axis and the
        // sign of the vertical input. Odd values send -vertical and even values send vertical. Any
        // value outside 1..8, including the stored default 0, sends nothing.
        switch (AppConfig.offsetZ) {
            case 1: presenter.applyAxis(2, -vertical); break;
            case 2: presenter.applyAxis(2, vertical); break;
            case 3: presenter.applyAxis(1, -vertical); break;
            case 4: presenter.applyAxis(1, vertical); break;
            case 5: presenter.applyAxis(3, -vertical); break;
            case 6: presenter.applyAxis(3, vertical); break;
            case 7: presenter.applyAxis(0, -vertical); break;
            case 8: presenter.applyAxis(0, vertical); break;
        }
        // offsetW comes from the right-stick left preference. Its sign rule is the reverse of the
        // vertical one: odd values send horizontal and even values send -horizontal. A value
        // outside 1..8 again sends nothing.
        switch (AppConfig.offsetW) {
            case 1: presenter.applyAxis(2, horizontal); break;
            case 2: presenter.applyAxis(2, -horizontal); break;
            case 3: presenter.applyAxis(1, horizontal); break;
            case 4: presenter.applyAxis(1, -horizontal); break;
            case 5: presenter.applyAxis(3, horizontal); break;
            case 6: presenter.applyAxis(3, -horizontal); break;
            case 7: presenter.applyAxis(0, horizontal); break;
            case 8: presenter.applyAxis(0, -horizontal); break;
        }
    }

    private void startHeartbeatTimer() {
        heartbeatExecutor = Executors.newScheduledThreadPool(1);
        // The task runs on a single pool thread, first after 3 s and then every 3 s. UI work is
        // therefore posted to the UI handler as messages 4 and 10 rather than done here. If any
        // call in run() throws, scheduleAtFixedRate suppresses every later run.
        heartbeatExecutor.scheduleAtFixedRate(new Runnable() {
            public void run() {
                CommonUtils.updateBluetoothConnectionState();
                HomeNewActivity.getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(4, 1L);
                // Message 10 is sent in isMode2, or in isModeFrom3To9 only while the device info
                // layout is visible.
                if (DeviceModeChecker.isMode2()
                        || (DeviceModeChecker.isModeFrom3To9()
                        && constraintLayout_device.getVisibility() == View.VISIBLE)) {
                    HomeNewActivity.getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(10, 1L);
                }
            }
        }, 3000, 3000, TimeUnit.MILLISECONDS);
    }

    private void init() {
        layout_recording.setRecordingStatusListener(new RecordingStatusListener() {
            @Override
            public void onRecordingStatusChanged(boolean recording) {
                if (HomeNewActivity.getPresenter(HomeNewActivity.this).isConnected()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    activity.setFlags2(activity.cameraManager.isRecording(),
                            HomeNewActivity.this.cameraManager.isAudioRecording());
                }
            }
        });
        AppConfig.unitMode = KeyValueStore.from(this).getInt("pref_unit_mode", 0);
        AppConfig.stickMode = KeyValueStore.from(this).getInt("pref_stick_mode_flag", 0);
        if (AppConfig.controlType == 2 || SwitchboxManager.getInstance().workMode == 1
                || DeviceProfile.INSTANCE.getType() == 1) {
            // This forces the virtual joystick preference off in these modes. It must stay ahead
            // of the read into virtualJoystickEnabled below, which then sees false.
            KeyValueStore.getDefault().putBoolean(getString(R.string.pref_virtual_joystick_key), false);
            // handleActive must hold a non-null value here, because booleanValue() is called on
            // it. The stick mode is applied only when the handle is enabled and not already
            // active.
            if (AppConfig.handleEnabled
                    && !HandleKeyManager.getInstance().handleActive.getValue().booleanValue()) {
                setHandleMode(AppConfig.stickMode);
            }
        }
        AppConfig.stickPowerCurveMode = KeyValueStore.from(this).getInt("pref_stick_power_curve_mode", 0);
        // In workMode 1 the stream flag is always true, and AppConfig.lock3dViewingAngle is
        // written back to the preference. In other modes the stored preference decides, defaulting
        // to false.
        if (SwitchboxManager.getInstance().workMode == 1) {
            setStreamFlag(true);
            KeyValueStore.getDefault().putBoolean(
                    getResources().getString(R.string.pref_lock_3dviewingangle_key), AppConfig.lock3dViewingAngle);
        } else {
            setStreamFlag(KeyValueStore.getDefault().getBoolean(
                    getResources().getString(R.string.pref_lock_3dviewingangle_key), false));
        }
        AppConfig.safeOperation = KeyValueStore.getDefault()
                .getBoolean(getResources().getString(R.string.pref_safe_operation_key), true);
        virtualJoystickEnabled = KeyValueStore.getDefault()
                .getBoolean(getResources().getString(R.string.pref_virtual_joystick_key), false);
        hardDecodeEnabled = KeyValueStore.getDefault()
                .getBoolean(getResources().getString(R.string.pref_hard_solution_key), true);
        AppConfig.liveShowCameraState = KeyValueStore.from(this).getInt("pref_live_show_camera_state", 1);
        AppConfig.showLiveCamera = KeyValueStore.from(this).getBoolean("pref_is_show_live_camera", true);
        AppConfig.liveMute = KeyValueStore.from(this).getBoolean("pref_is_live_mute", false);
        AppConfig.liveNetSpeed = KeyValueStore.from(this).getInt("pref_live_netspeed", 0);
        vehiclePowerLevel = KeyValueStore.from(this).getInt("pref_vehicle_power_level", 1);
        AppConfig.leftJoystickUpTag = KeyValueStore.from(this).getInt("pref_left_joystick_up_tag", 0);
        AppConfig.leftJoystickLeftTag = KeyValueStore.from(this).getInt("pref_left_joystick_left_tag", 0);
        AppConfig.offsetZ = KeyValueStore.from(this).getInt("pref_right_joystick_up_tag", 0);
        AppConfig.offsetW = KeyValueStore.from(this).getInt("pref_right_joystick_left_tag", 0);
        // The current AppConfig.shrinkOrSlow is the default, so a missing preference leaves it
        // unchanged.
        AppConfig.shrinkOrSlow = KeyValueStore.from(this).getInt("shrinkOrSlow", AppConfig.shrinkOrSlow);

        sensorManager = (SensorManager) getSystemService("sensor");
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        DeviceProfile deviceProfile = DeviceProfile.INSTANCE;
        // Profile type 1 always uses the orientation sensor at SENSOR_DELAY_NORMAL, even when a
        // rotation vector sensor exists.
        if (deviceProfile.getType() == 1) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Sensor sensor = rotationVectorSensor;
            // Without a rotation vector sensor the code falls back to orientation at
            // SENSOR_DELAY_NORMAL. The toast is shown only when the profile type is not 0.
            if (sensor == null) {
                // No rotation vector sensor: fall back to the orientation sensor
                if (deviceProfile.getType() != 0) {
                    Toast.makeText(this, R.string.not_have_advanced_sensors, Toast.LENGTH_SHORT).show();
                }
                orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                sensorManager.registerListener(orientationListener, orientationSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                // When the rotation vector sensor is present it is used at the faster
                // SENSOR_DELAY_UI rate.
                sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The magnetic listener is registered in every branch, independently of which orientation
        // source was chosen.
        sensorManager.registerListener(magneticListener, magneticSensor, SensorManager.SENSOR_DELAY_UI);

        // homeInitialized is set only after the preferences are loaded and the sensors are
        // registered.
        AppConfig.homeInitialized = true;
        isAnimating = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        CommonUtils.logInfo("init: densityDpi = " + densityDpi);
        AppConfig.displayOffsetX = 0;
        AppConfig.displayOffsetY = 0;
        vibrator = (Vibrator) getSystemService("vibrator");
        leftAdapter = new HomeLeftAdapter(new ArrayList<>());
        home_left_set_more_cl.setAdapter(leftAdapter);
        // leftMenuInitialized is set only after the left adapter is attached to its RecyclerView.
        AppConfig.leftMenuInitialized = true;
        initSpeedAttenuation();
        updateThrottlePowerButtons(vehiclePowerLevel);
        setupSnapButton();
        if (FileUtils.isDebugModeEnabled()) {
            appAgeingModeIv.setVisibility(View.VISIBLE);
            appEnterShowValueIv.setVisibility(View.VISIBLE);
            cameraController.showDebugPanel();
        } else {
            appAgeingModeIv.setVisibility(View.GONE);
            appEnterShowValueIv.setVisibility(View.GONE);
        }
        cameraStreamer = LiveStreamManager.getInstance();
        cameraStreamer.attach(this);
        cameraStreamer.setLiveStreamListener(liveStateListener);

        dockPeiSelectAdapter = new DockPeiSelectAdapter(new ArrayList<>());
        dockPeiSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The subtype comes from the tapped row. Periph_type and phyno always come from
                // the current info item, so that item must be set before a row can be tapped.
                DockerSelectBean item = (DockerSelectBean) HomeNewActivity.this.dockPeiSelectAdapter.getData().get(position);
                switch (PeriphSubtype.Companion.fromValue(item.getSubtype())) {
                    case DEV_SUBTYPE_LASER:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u6fc0\u5149\u5361\u5c3a");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_LASER.getValue());
                        break;
                    case DEV_SUBTYPE_LIGHT:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5916\u7f6e\u706f");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_LIGHT.getValue());
                        break;
                    case DEV_SUBTYPE_DEPTHOMETER:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5b9a\u8ddd\u58f0\u7eb3");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue());
                        break;
                    case DEV_SUBTYPE_USBL:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   USBL");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_USBL.getValue());
                        break;
                    case DEV_SUBTYPE_NET_OTHERDEVICE:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5176\u4ed6\u8bbe\u5907");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_NET_OTHERDEVICE.getValue());
                        break;
                    case DEV_SUBTYPE_NET_CAM:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5916\u7f6e\u76f8\u673a");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_NET_CAM.getValue());
                        break;
                    case DEV_SUBTYPE_NET_BPSONAR:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   3D\u58f0\u7eb3");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                        break;
                    case DEV_SUBTYPE_ARM:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u673a\u68b0\u81c2");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_ARM.getValue());
                        break;
                    case DEV_SUBTYPE_DVL:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   DVL");
                        // Only one DVL may be connected at a time
                        for (InfoItemBean bean : HomeNewActivity.getBottomAdapter(HomeNewActivity.this).getData()) {
                            // A connection is refused if any entry in the bottom list is a DVL, or
                            // if DvlManager already reports one or more connected DVLs.
                            if (bean.getSubtype() != PeriphSubtype.DEV_SUBTYPE_DVL.getValue()
                                    && DvlManager.INSTANCE.getConnectedCount() < 1) {
                                continue;
                            }
                            Toast.makeText(HomeNewActivity.this, R.string.dvl_only_one, Toast.LENGTH_LONG).show();
                            // Returning here skips the clearing of the current info item and the
                            // selection dispatch below, so the selection stays open.
                            return;
                        }
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_DVL.getValue());
                        break;
                    case DEV_SUBTYPE_WATER:
                        CommonUtils.logDebug("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u53d6\u6837\u5668");
                        DockingManager.INSTANCE.connectPeripheral(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                PeriphSubtype.DEV_SUBTYPE_WATER.getValue());
                        break;
                    // An unknown subtype connects nothing but still clears the selection and
                    // dispatches 2.
                    default:
                        break;
                }
                // This runs after every successful case and after default. The info item is
                // cleared only after the connect calls above have read it.
                HomeNewActivity.setCurrentInfoItem(HomeNewActivity.this, null);
                HomeNewActivity.dispatchSelection(HomeNewActivity.this, 2);
            }
        });
        app_docker_access_ll.setAdapter(dockPeiSelectAdapter);
    }

    public static void invokeToggleVirtualJoystick(HomeNewActivity activity, int mode, boolean enabled) {
        activity.toggleVirtualJoystick(mode, enabled);
    }

    // Axes 0 and 1 are swapped compared to dispatchJoystickAxes; in the
    // isModeFrom3To9 mode positions 7 and 8 drive axis 4 instead
    private void dispatchJoystickAxesSwapped(float horizontal, float vertical) {
        switch (AppConfig.offsetZ) {
            case 1: presenter.applyAxis(2, -vertical); break;
            case 2: presenter.applyAxis(2, vertical); break;
            case 3: presenter.applyAxis(0, -vertical); break;
            case 4: presenter.applyAxis(0, vertical); break;
            case 5: presenter.applyAxis(3, -vertical); break;
            case 6: presenter.applyAxis(3, vertical); break;
            // In isModeFrom3To9 the sign also flips compared with the axis-1 branch. Position 7
            // sends +vertical to axis 4, while outside that mode it sends -vertical to axis 1.
            case 7:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyAxis(4, vertical);
                    break;
                }
                presenter.applyAxis(1, -vertical);
                break;
            case 8:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyAxis(4, -vertical);
                    break;
                }
                presenter.applyAxis(1, vertical);
                break;
        }
        switch (AppConfig.offsetW) {
            case 1: presenter.applyAxis(2, horizontal); break;
            case 2: presenter.applyAxis(2, -horizontal); break;
            case 3: presenter.applyAxis(0, horizontal); break;
            case 4: presenter.applyAxis(0, -horizontal); break;
            case 5: presenter.applyAxis(3, horizontal); break;
            case 6: presenter.applyAxis(3, -horizontal); break;
            // As with the vertical stick, position 7 in isModeFrom3To9 sends -horizontal to axis
            // 4, which is the opposite sign from the axis-1 branch.
            case 7:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyAxis(4, -horizontal);
                    break;
                }
                presenter.applyAxis(1, horizontal);
                break;
            case 8:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyAxis(4, horizontal);
                    break;
                }
                presenter.applyAxis(1, -horizontal);
                break;
        }
    }

    private void startBlinkAnimation(View view, long duration) {
        AlphaAnimation anim = new AlphaAnimation(0.1F, 1.0F);
        anim.setDuration(duration);
        // A repeat count of -1 is Animation.INFINITE, so the 0.1 to 1.0 fade repeats until the
        // animation is cleared. The alpha never drops below 0.1.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(Animation.RESTART);
        view.setAnimation(anim);
        anim.start();
        // blinkingViews must be initialized before this is called. The list holds each view at
        // most once, however often the view is restarted.
        if (!blinkingViews.contains(view)) {
            blinkingViews.add(view);
        }
    }

    private SensorEventListener orientationListener, magneticListener;

    public static CameraController getCameraController(HomeNewActivity activity) {
        return activity.cameraController;
    }

    private void onDockCameraCodeChanged(Boolean value) {
        Log.e("isinit","dockCaemarCodeChange: ");
        // The surface is attached before decoding starts, and the second screen is made visible
        // only after both calls.
        h264Code2.attachSurface(secondScreen, this, true);
        h264Code2.startDecoding();
        secondScreen.setVisibility(View.VISIBLE);

        Log.e("isinit","dockCaemarCodeChange: "+secondScreen.getVisibility());
    }

    private void toggleLiveState() {
        // This flips the drone flag. When the drone is ready it hides the waiting view, and
        // otherwise it resets the view.
        if (presenter.isDroneReady()) {
            presenter.setDroneFlag(false);
            hideWaiting();
        } else {
            presenter.setDroneFlag(true);
            resetView();
        }
        // isAnimating is set to true whichever branch ran.
        isAnimating = true;
    }

    private void startFadeInAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(1500L);
        anim.setRepeatCount(-1);
        // With REVERSE mode each 1.5 s leg alternates direction, giving a 3 s fade-in and fade-out
        // cycle that never ends. Unlike startBlinkAnimation, the view is not recorded in
        // blinkingViews.
        anim.setRepeatMode(Animation.REVERSE);
        view.setAnimation(anim);
        anim.start();
    }

    /**
     * This returns true only in PHOTO_PREVIEW, after disabling capture and switching the snap
     * button to type 5. Every other mode changes nothing and returns false.
     */
    private boolean handlePhotoPreviewState() {
        switch (cameraManager.getCameraMode()) {
            case PHOTO_PREVIEW:
                disableCaptureButtons();
                snap_video_btn.setType(5);
                cameraController.setPhotoPreview(true);
                return true;
            default:
                return false;
        }
    }

    public static CameraController getCameraControllerRef(HomeNewActivity activity) {
        return activity.cameraController;
    }

}
