package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import annotation.NonNullValue;
import butterknife.BindView;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.ac.dialog.UniversalSpssDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneStatus;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.living.LivingLayout;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import input.StateListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import loading.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import preview.CameraPreviewHelper;
import app.waterquality.NameTokenItem;

/**
 * Home screen activity. It serves as its own view for the presenter and takes touch, state,
 * toggle, ScapCallback and loading callbacks. Asynchronous events reach the views through
 * uiHandler.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener,
        StateListener, ToggleListener, ScapCallback, LoadingView {
    /**
     * This is static and public, so it is shared across instances and may be null. The error and
     * status cases of uiHandler check it before use.
     */
    public static ProgressDialog progressDialog;
    private static int currentLevel;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private int previewWidth;
    private int previewHeight;
    private boolean firstLaunch;
    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;
    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;
    private PreviewTextureView previewTextureView;
    private Integer cachedInteger;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    private Integer cachedVideoMode;
    private Integer cachedPhotoMode;
    private ConstraintLayout accessLayout;
    private ObjectAnimator rotationAnimator;
    private ImageView topIcon;
    private ImageView cornerImage;
    private ImageView sonarLeftFrame;
    private ImageView headingIcon;
    private UniversalDialog universalDialog;
    private ImageView compassIcon;
    @BindView(R.id.cl_fish_net_complete_hint)
    public ConstraintLayout cl_fish_net_complete_hint;
    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;
    @BindView(R.id.cl_mount_control)
    public ConstraintLayout cl_mount_control;
    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;
    private TextView batteryLabel;
    @Inject
    public EventBus eventBus;
    private TextView altitudeLabel;
    @Inject
    public CameraRepository cameraRepository;
    private TextView sonarTopLabel;
    private UniversalDialog confirmDialog;
    @Inject
    public DroneConnection droneConnection;
    private TextView statusText;
    @Inject
    public MountController mountController;
    private ImageView statusIcon;
    @BindView(R.id.home_mount_img)
    public ImageView home_mount_img;
    private ImageView gpsIcon;
    private ImageView sideIcon;
    private ImageView extraIcon;
    private TextView headingLabel;
    @BindView(R.id.layout_living)
    public LivingLayout layout_living;
    @BindView(R.id.ll_fish_net_pause)
    public LinearLayout ll_fish_net_pause;
    @BindView(R.id.ll_fish_net_setting)
    public LinearLayout ll_fish_net_setting;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    private int textureWidth;
    private int textureHeight;
    @BindView(R.id.wagnxiang_flicker)
    public View wagnxiang_flicker;
    @BindView(R.id.wagnxiang_text)
    public TextView wagnxiang_text;
    @BindView(R.id.warning_constraintLayout_tip)
    public ConstraintLayout warning_constraintLayout_tip;
    @BindView(R.id.warning_tip_tv)
    public TextView warning_tip_tv;
    private LoadingDialog loadingDialog;
    @BindView(R.id.xinghaoLevel)
    public ImageView xinghaoLevel;
    private ShipViewModel shipViewModel;
    private boolean inputEnabled;
    private MapProxyViewModel mapProxyViewModel;
    private ChooseTipDialog chooseTipDialog;
    private int directionState = 0;
    private boolean firstFocus = true;
    private boolean firstStart = true;
    private boolean canShowTip = true;
    private boolean isPaused = false;
    private final int baseDelay;
    private final String[] permissions;
    private final int permissionRequestCode;
    private int lastVideoIndex;
    private int lastPhotoIndex;
    private final int highBitrate;
    private final int mediumBitrate;
    private final int lowBitrate;
    private int initialLevel;
    private List<NameTokenItem> parameterItems;
    private boolean firstLoad;
    private final int msgUpdateRssi;
    private final int msgRefreshWaterQuality;
    private final int msgHideLeftJoystick;
    private final int msgHideRightJoystick;
    private final int msgPostStatusMessage;
    private final int msgLiveStartUpdate;
    private final int msgRefreshRecording;
    private final int msgPresenterRefresh;
    private final int msgWifiBattery;
    private final int msgLiveError;
    private final int msgLiveConnected;
    private final int msgLiveFailed;
    private final int msgLiveDisconnected;
    private final int msgHideFishNetHint;
    private final int msgFishNetStatus;
    private boolean joystickVisible;
    private int previousMode;
    private int previousLevel;
    private ScheduledExecutorService heartbeatExecutor;
    private ScheduledExecutorService statusExecutor;
    private ScheduledExecutorService scheduler;
    private boolean soundEnabled;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private MediaPlayer alarmPlayer;
    private String currentDockerName;
    private String lastLiveUrl;
    private long presetId;
    private int pendingVideoMode;
    private int pendingPhotoMode;
    private int pageIndex;
    private LinkedHashMap<String, String> mappings;
    private Runnable spssHintRunnable;
    public boolean armReady;
    public AcHint1Dialog acHint1Dialog;
    public UniversalSpssDialog spssDialog;
    public AcHintDialog acHintDialog;
    private boolean firstHeading;
    // 航向角缓存
    private double currentHeading;
    private boolean calibrationTipEnabled;
    private ArrayList<View> blinkingViews;
    private long lastClickTime;
    private int lastKeyCode;
    public LiveStreamManager.LiveStreamListener liveStateListener;
    public boolean compassStarted;
    private SensorEventListener accelListener;
    private SensorEventListener gyroListener;
    /**
     * The handler is an inner class holding a reference to the activity, so a pending or delayed
     * message keeps the activity reachable until it is delivered.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    public boolean liveViewShown;
    private TextureView.SurfaceTextureListener surfaceListener;
    private MountController.ConnectionListener mountListener;
    public int refreshIntervalMs;
    public Map<Integer, Integer> fishNetSettings;
    private boolean settingsChanged;

    static {
        // This runs once when the class is loaded, before any instance exists. If the native
        // library cannot be loaded, the class fails to initialise. currentLevel is static and
        // shared by all instances.
        System.loadLibrary("auto_color_tool");
        currentLevel = 0;
    }

    public HomeNewActivity() {
        baseDelay = 200;
        permissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};
        permissionRequestCode = 1;
        lastVideoIndex = -1;
        lastPhotoIndex = -1;
        // Each bitrate is half the one above: 1638400 = 1600 × 1024, 819200 = 800 × 1024, 409600 =
        // 400 × 1024.
        highBitrate = 1638400;
        mediumBitrate = 819200;
        lowBitrate = 409600;
        initialLevel = 23;
        parameterItems = new ArrayList<>();
        firstLoad = true;
        // These fields hold the same numbers that uiHandler switches on as literals, and
        // msgPresenterRefresh matches case 100. The handler never reads these fields, so changing
        // a value here does not change the dispatch.
        msgUpdateRssi = 3;
        msgRefreshWaterQuality = 4;
        msgHideLeftJoystick = 5;
        msgHideRightJoystick = 6;
        msgPostStatusMessage = 7;
        msgLiveStartUpdate = 8;
        msgRefreshRecording = 9;
        msgPresenterRefresh = 100;
        msgWifiBattery = 10;
        msgLiveError = 11;
        msgLiveConnected = 12;
        msgLiveFailed = 13;
        msgLiveDisconnected = 14;
        msgHideFishNetHint = 15;
        msgFishNetStatus = 16;
        joystickVisible = true;
        previousMode = -2;
        previousLevel = -2;
        heartbeatExecutor = null;
        statusExecutor = null;
        scheduler = null;
        soundEnabled = true;
        mediaPlayer = null;
        audioManager = null;
        alarmPlayer = null;
        currentDockerName = "";
        lastLiveUrl = "";
        presetId = -1L;
        pendingVideoMode = -2;
        pendingPhotoMode = -2;
        pageIndex = 1;
        mappings = new LinkedHashMap<>();
        spssHintRunnable = new Runnable() {
            @Override
            public void run() {
                // Nothing is shown when not retrying and the link state is 1. Otherwise the
                // pending flag is cleared and the shown flag set before the dialog is built.
                if (!AppConfig.isRetrying && DroneStatus.INSTANCE.getLinkState() == 1) {
                    return;
                }
                DroneStatus status = DroneStatus.INSTANCE;
                status.setSpssPending(false);
                status.getSpssShown().update(Boolean.TRUE);
                UniversalSpssDialog dialog = new UniversalSpssDialog();
                dialog.setTitleText(HomeNewActivity.this.getString(R.string.spss_title));
                dialog.setHintText(HomeNewActivity.this.getString(R.string.spss_hint));
                // Cancel is hidden and both buttons only dismiss, so the dialog carries no
                // decision.
                dialog.setCancelVisible(false);
                dialog.setConfirmText(HomeNewActivity.this.getString(R.string.knew));
                dialog.setListener(new UniversalSpssDialog.Listener() {
                    @Override
                    public void onCancel(@NonNullValue UniversalSpssDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(@NonNullValue UniversalSpssDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show(HomeNewActivity.this.getSupportFragmentManager(), "acHintDialog");
            }
        };
        armReady = false;
        acHint1Dialog = null;
        spssDialog = null;
        acHintDialog = null;
        firstHeading = true;
        currentHeading = 0.0;
        calibrationTipEnabled = true;
        blinkingViews = new ArrayList<>();
        lastClickTime = -1L;
        lastKeyCode = 1;
        liveStateListener = new LiveStreamManager.LiveStreamListener() {
            @Override
            public void onPrepared() {
                // The callbacks hand their UI work to uiHandler by what code: 2 prepared, 1
                // stopped, 11 error, 12 connected, 13 status, 14 disconnected.
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(2);
            }

            @Override
            public void onStopped() {
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(1);
            }

            @Override
            public void onError(String errorMsg) {
                Message message = getUiHandler(HomeNewActivity.this).obtainMessage();
                message.what = 11;
                message.obj = errorMsg;
                getUiHandler(HomeNewActivity.this).sendMessage(message);
            }

            @Override
            public void onRtmpConnected() {
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(12);
                // A stream mode is sent only when streamToUav is set: zoom step 2 selects mode 1
                // and any other step mode 0.
                if (AppConfig.streamToUav) {
                    if (AppConfig.zoomStep == 2) {
                        getUavConnector(HomeNewActivity.this).setStreamMode(1);
                    } else {
                        getUavConnector(HomeNewActivity.this).setStreamMode(0);
                    }
                }
            }

            @Override
            public void onStatusMessage(String msg) {
                Message message = getUiHandler(HomeNewActivity.this).obtainMessage();
                message.what = 13;
                message.obj = msg;
                getUiHandler(HomeNewActivity.this).sendMessage(message);
            }

            @Override
            public void onDisconnected() {
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(14);
                if (AppConfig.streamToUav && getUavConnector(HomeNewActivity.this) != null) {
                    getUavConnector(HomeNewActivity.this).stopStream();
                }
            }
        };
        compassStarted = false;
        accelListener = new SensorEventListener() {
            // Both arrays are reused for every event. rotationMatrix must hold 9 values for a 3x3
            // matrix, and orientation holds 3 values with azimuth first.
            private float[] rotationMatrix = new float[9];
            private float[] orientation = new float[3];

            @Override
            public void onSensorChanged(SensorEvent event) {
                int type = event.sensor.getType();
                // Only the orientation sensor and the rotation vector sensor update the heading.
                // Events of any other type are ignored.
                if (type != Sensor.TYPE_ORIENTATION) {
                    if (type == Sensor.TYPE_ROTATION_VECTOR) {
                        //航向
                        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                        SensorManager.getOrientation(rotationMatrix, orientation);
                        float azimuthInDegrees = (float) Math.toDegrees(orientation[0]);
                        // getOrientation gives azimuth in radians from -π to π, so the degrees
                        // fall in -180..180. Adding 360 and taking the remainder maps them to
                        // 0..359. The int cast truncates toward zero first: -90.7° becomes -90 and
                        // then 270, and -0.4° becomes 0.
                        HomeNewActivity.this.updateRotation(((int) azimuthInDegrees + 360) % 360);
                    }
                } else {
                    //航向
                    float azimuth = event.values[0];
                    // The orientation sensor already reports azimuth in degrees in values[0], so
                    // the value is only truncated, e.g. 359.9 becomes 359.
                    HomeNewActivity.this.updateRotation((int) azimuth);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        gyroListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                new StringBuilder().append("onAccuracyChanged  accuracy = ").append(accuracy);
                // Unreliable, low and medium accuracy all ask for compass calibration, while high
                // accuracy shows nothing. The tip is skipped while recording is paused or the
                // window lacks focus.
                if ((accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                        || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW
                        || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM)
                        && !isRecordingPaused(HomeNewActivity.this)
                        && HomeNewActivity.this.hasWindowFocus()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    setStreamTypeText(activity, activity.getString(R.string.phone_compass_need_cal));
                }
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                new StringBuilder().append("onSensorChanged  event.accuracy = ").append(event.accuracy);
                if (isAutoMode(HomeNewActivity.this)) {
                    // The auto-mode flag is cleared before the accuracy check. Only the first
                    // sensor event after the flag is set can show the calibration tip, and later
                    // events do nothing until it is set again. Unlike onAccuracyChanged, this path
                    // does not require window focus.
                    setAutoMode(HomeNewActivity.this, false);
                    int accuracy = event.accuracy;
                    if ((accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                            || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW
                            || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM)
                            && !isRecordingPaused(HomeNewActivity.this)) {
                        HomeNewActivity activity = HomeNewActivity.this;
                        setStreamTypeText(activity, activity.getString(R.string.phone_compass_need_cal));
                    }
                }
            }
        };
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // constructs the activity, and every view change below runs on that thread.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        resetSidebarState(HomeNewActivity.this);
                        break;
                    case 100:
                        getPresenter(HomeNewActivity.this).refresh(true);
                        break;
                    case 2: {
                        // 直播已准备好
                        HomeNewActivity.this.showReturnHome();
                        int zoomStep = AppConfig.zoomStep;
                        // The preview texture view is made visible only for zoom steps 1 and 2.
                        // The live layout, isLiving and the LIVE menu item are updated in every
                        // case.
                        if (zoomStep == 1 || zoomStep == 2) {
                            HomeNewActivity.this.pre_camera_textureView.setVisibility(View.VISIBLE);
                        }
                        HomeNewActivity.this.layout_living.showLiving();
                        AppConfig.isLiving = true;
                        getLeftAdapter(HomeNewActivity.this).setItemState(HOME_LEFT.LIVE, 1);
                        break;
                    }
                    case 3: {
                        // The last RSSI is read before it is reset to 0 and the pending flag is
                        // cleared, so each reading is shown once. -1 is shown when no RSSI is
                        // available.
                        int rssi = AppConfig.lastRssi;
                        AppConfig.rssiPending = false;
                        AppConfig.lastRssi = 0;
                        if (AppConfig.rssiAvailable) {
                            HomeNewActivity.this.showRssi(rssi);
                        } else {
                            HomeNewActivity.this.showRssi(-1);
                        }
                        hideFishNetPanel(HomeNewActivity.this);
                        break;
                    }
                    case 4:
                        refreshWaterQuality(HomeNewActivity.this);
                        break;
                    case 5:
                        HomeNewActivity.this.JoystickViewLeft.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        HomeNewActivity.this.JoystickViewRight.setVisibility(View.INVISIBLE);
                        break;
                    case 7:
                        if (AppConfig.showStatusTip) {
                            // This is one-shot: the flag is cleared before the inner check. The
                            // status message is posted at most once each time showStatusTip is
                            // set, and only while retrying in work mode 1.
                            AppConfig.showStatusTip = false;
                            if (AppConfig.isRetrying && AppConfig.workMode == 1) {
                                HomeNewActivity.this.eventBus.post(new MessageItem(1000, "", -1));
                            }
                        }
                        break;
                    case 8:
                        HomeNewActivity.this.eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.start.update"));
                        break;
                    case 9:
                        HomeNewActivity.this.refreshRecordingState();
                        break;
                    case 10:
                        HomeNewActivity.this.constraintLayout_device.getWifiBattery();
                        break;
                    case 11: {
                        // 直播出错
                        ProgressDialog dialog = HomeNewActivity.progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // onError stores the error text in message.obj, and this cast relies on
                        // that.
                        String errorMsg = (String) message.obj;
                        Toast.makeText(HomeNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 12:
                        AppConfig.liveConnected = true;
                        HomeNewActivity.this.eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.start.update"));
                        HomeNewActivity.progressDialog.dismiss();
                        Toast.makeText(HomeNewActivity.this, R.string.live_connection_success, Toast.LENGTH_SHORT).show();
                        break;
                    case 13: {
                        AppConfig.liveConnected = false;
                        Toast.makeText(HomeNewActivity.this,
                                HomeNewActivity.this.getString(R.string.connection_failed)
                                        + (String) message.obj, Toast.LENGTH_SHORT).show();
                        refreshLiveState(HomeNewActivity.this);
                        ProgressDialog dialog = HomeNewActivity.progressDialog;
                        // The shared dialog is cancelled only when it exists and is still showing.
                        if (dialog != null && dialog.isShowing()) {
                            HomeNewActivity.progressDialog.cancel();
                        }
                        HomeNewActivity.this.eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.stoped"));
                        break;
                    }
                    case 14:
                        Toast.makeText(HomeNewActivity.this, R.string.live_disconnected, Toast.LENGTH_SHORT).show();
                        break;
                    case 15: {
                        HomeNewActivity.this.cl_fish_net_complete_hint.setVisibility(View.GONE);
                        HomeNewActivity activity = HomeNewActivity.this;
                        clearBlink(activity, activity.cl_fish_net_complete_hint);
                        break;
                    }
                    case 16:
                        // A null drone counts as not busy and falls through to resetPanel. A busy
                        // drone only hides the pause and setting panels.
                        if (HomeNewActivity.this.droneConnection.getDrone() != null
                                && HomeNewActivity.this.droneConnection.getDrone().isBusy()) {
                            HomeNewActivity.this.ll_fish_net_pause.setVisibility(View.GONE);
                            HomeNewActivity.this.ll_fish_net_setting.setVisibility(View.GONE);
                            break;
                        }
                        resetPanel(HomeNewActivity.this);
                        break;
                    default:
                        break;
                }
            }
        };
        liveViewShown = false;
        surfaceListener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The preview aspect ratio is fixed at 480 by 640, whatever surface size is passed
                // in.
                HomeNewActivity.this.pre_camera_textureView.setAspectRatio(480, 640);
                // Width and height are stored first and then read back through the getters, so
                // updateSonarLayout sees the same values later readers of those fields will.
                setSonarMeasure(HomeNewActivity.this, width);
                setSonarFocus(HomeNewActivity.this, height);
                HomeNewActivity activity = HomeNewActivity.this;
                updateSonarLayout(activity, getSonarMeasure(activity), getSonarFocus(HomeNewActivity.this));
                // This follows the same rule as onRtmpConnected: zoom step 2 selects stream mode 1
                // and every other step selects mode 0. Nothing is sent unless streamToUav is set.
                if (AppConfig.streamToUav) {
                    if (AppConfig.zoomStep == 2) {
                        getUavConnector(HomeNewActivity.this).setStreamMode(1);
                    } else {
                        getUavConnector(HomeNewActivity.this).setStreamMode(0);
                    }
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture after this
                // call, so whoever owns it must release it.
                return false;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
        mountListener = new MountController.ConnectionListener() {
            @Override
            public void onConnected() {
                HomeNewActivity activity = HomeNewActivity.this;
                // Connection posts a message item with code 4 and disconnection one with code 5,
                // both with 3 as the last argument. The mount control panel is shown or hidden to
                // match.
                activity.eventBus.post(new MessageItem(4,
                        activity.getString(R.string.manipulator_connected), 3));
                HomeNewActivity.this.home_mount_img.setImageResource(R.drawable.mount_connected);
                HomeNewActivity.this.cl_mount_control.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDisconnected() {
                HomeNewActivity activity = HomeNewActivity.this;
                activity.eventBus.post(new MessageItem(5,
                        activity.getString(R.string.manipulator_not_conn), 3));
                HomeNewActivity.this.home_mount_img.setImageResource(R.drawable.mount_disconnected);
                HomeNewActivity.this.cl_mount_control.setVisibility(View.GONE);
            }
        };
        // 16 ms gives about 62 refreshes per second (1000 / 16 = 62.5).
        refreshIntervalMs = 16;
        fishNetSettings = new HashMap<>();
        settingsChanged = false;
    }

    /**
     * Static accessors like this give the handler and listeners access to private members. Each
     * returns null until the field is assigned.
     */
    public static ImageView getCompassIcon(HomeNewActivity activity) {
        return activity.compassIcon;
    }

    /**
     * This only stops the broadcast. The status case of uiHandler calls it after a failed
     * connection.
     */
    public static void refreshLiveState(HomeNewActivity activity) {
        activity.stopBroadcast();
    }

    private void updateMasterSlaveUi() {
        // When retrying, this shows calibration and the master layout; otherwise it shows only the
        // go-home view.
        if (AppConfig.isRetrying) {
            CommonUtils.logDebug("地图调试   updateMasterOrSlaveUI");
            showCalib();
            showMasterLayout();
        } else {
            showGoHome();
        }
    }

    public static TextView getHeadingLabel(HomeNewActivity activity) {
        return activity.headingLabel;
    }

    public static void clearBlink(HomeNewActivity activity, View view) {
        activity.clearBlinkAnimation(view);
    }

    private void hideHomeViews() {
        // Only accessLayout is null-checked. The other views must be assigned whenever it is, or
        // this throws.
        if (accessLayout != null) {
            accessLayout.setVisibility(View.GONE);
            topIcon.setVisibility(View.GONE);
            sonarTopLabel.setVisibility(View.GONE);
            cornerImage.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            headingIcon.setVisibility(View.GONE);
            altitudeLabel.setVisibility(View.GONE);
            compassIcon.setVisibility(View.GONE);
            headingLabel.setVisibility(View.GONE);
            gpsIcon.setVisibility(View.GONE);
            sideIcon.setVisibility(View.GONE);
            extraIcon.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
            sonarLeftFrame.setVisibility(View.GONE);
            batteryLabel.setVisibility(View.GONE);
        }
    }

    private void resizeMapAndGlView() {
        // Layout params are edited in place and then set back, because setLayoutParams is what
        // requests a new layout pass.
        ViewGroup.LayoutParams glParams = cl_glview_and_map.getLayoutParams();
        glParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        glParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        cl_glview_and_map.setLayoutParams(glParams);
        ViewGroup.LayoutParams mapParams = mapView.getLayoutParams();
        mapParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mapParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mapView.setLayoutParams(mapParams);
    }
}
