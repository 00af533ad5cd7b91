package com.evmedor.ifdive.homenew;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import attitude.AttitudeRenderer;
import butterknife.BindView;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParamStreamParam;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.StreamType;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.liveSet.LiveSetDialog;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.usbl.UsblManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.evmedor.ifdive.utils.view.ScreenUtils;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import input.InputCallback;
import app.input.ToggleListener;
import app.input.TouchListener;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import mvp.MvpPresenter;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.storage.KeyValueStore;
import stream.StreamTypeState;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, InputCallback, ToggleListener, ScapCallback, LoadingView {

    /**
     * Static, so the dialog is shared by all instances and outlives this one.
     */
    public static ProgressDialog progressDialog;
    private LiveStreamManager deviceManager;
    private int screenWidth;
    private HomeNewPresenter presenter;
    private int screenHeight;
    private Vibrator vibrator;
    private boolean glReady;
    private boolean showJoystick;

    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;

    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;

    private HomeLeftAdapter leftAdapter;
    private boolean needVibrate;
    private FishNetSettingFragment fishNetSettingFragment;
    private H264Code h264Code;
    private Integer cachedInteger;
    private AttitudeRenderer attitudeRenderer;
    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;

    @BindView(R.id.dvlL)
    public LinearLayout dvlL;
    @BindView(R.id.dvlText)
    public TextView dvlText;
    @BindView(R.id.dvlimg)
    public ImageView dvlimg;

    @Inject
    public EventBus eventBus;
    @Inject
    public CameraRepository cameraManager;
    private UniversalDialog confirmDialog;
    @Inject
    public DroneConnection droneManager;
    private TextView statusText;
    @Inject
    public MountController mountManager;
    @BindView(R.id.iv_map)
    public ImageView iv_map;

    public DockerRecordingLayout2 dockerRecordingLayout;

    @BindView(R.id.usbl_calibration)
    public ViewStub layout_usbl_calibration;

    @BindView(R.id.left_and_right_area)
    public LinearLayout left_and_right_area;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    private UniversalDialog confirmDialog2;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    private String dialogTag;
    private boolean lightOn;
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    private int selectedIndex;
    private Bitmap snapshotBitmap;
    private int retryCount;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;
    private Intent screenCaptureServiceIntent;
    private int streamState;
    private double cachedLatitude;
    private double cachedLongitude;
    private int currentPage;
    private ShipViewModel shipViewModel;
    private MapProxyViewModel mapProxyViewModel;
    private boolean firstSyncTime = true;
    private boolean calibrationTipShown = false;
    private int mode;
    private boolean broadcastFlag;
    private int touchX;
    private int touchY;
    private int touchState;
    private Runnable pendingRunnable;
    public AcHint1Dialog acHint1Dialog;
    private ArrayList<View> blinkingViews;
    private long lastClickTime;
    private int clickCount;
    public LiveStreamManager.LiveStreamListener liveStateListener;
    public boolean isRecorded;
    private SensorEventListener accelListener;
    private SensorEventListener gyroListener;

    @SuppressLint("HandlerLeak")
    private Handler handler;

    /**
     * valid and enabled are unboxed, so neither may be null. The row is shown only while the DVL
     * status is 1 or 2 and it is not hidden; every other case hides it. Unlike updateDvlDisplay,
     * the speed comes from the manager's velocity, and each call posts a MessageItem.
     */
    private void updateDvlStatus(Boolean valid, Boolean enabled) {
        if (enabled) {
            DvlManager dvlManager = DvlManager.INSTANCE;
            if ((dvlManager.getStatus() == 1 || dvlManager.getStatus() == 2) && !dvlManager.isHidden()) {
                dvlL.setVisibility(View.VISIBLE);
                if (valid) {
                    dvlimg.setImageTintList(getResources().getColorStateList(R.color.white));
                    Float speed = (Float) dvlManager.getVelocity().getValue();
                    if (speed != null) {
                        // "0.00" keeps two decimals, so 1.234 shows as 1.23. Unit type 0 uses m/s;
                        // any other value converts to in/s.
                        DecimalFormat format = new DecimalFormat("0.00");
                        if (AppConfig.unitType == 0) {
                            dvlText.setText(format.format(speed) + "m/s");
                        } else {
                            dvlText.setText(format.format(CommonUtils.meterToInch(speed.floatValue())) + "in/s");
                        }
                    } else if (AppConfig.unitType == 0) {
                        dvlText.setText("0.00m/s");
                    } else {
                        dvlText.setText("0.00in/s");
                    }
                    dvlText.setTextColor(getResources().getColor(R.color.white));
                    EventBus.getDefault()
                            .post(new MessageItem(4, getString(R.string.dvl1), 3));
                    return;
                }
                dvlimg.setImageTintList(getResources().getColorStateList(R.color.ffff4d4f));
                dvlText.setText(R.string.dvl3);
                dvlText.setTextColor(getResources().getColor(R.color.ffff4d4f));
                EventBus.getDefault()
                        .post(new MessageItem(6, getString(R.string.dvl2), 3));
                return;
            }
        }
        dvlL.setVisibility(View.GONE);
    }

    private void startBlinkAnimation(View view) {
        // Reverse mode fades 0 to 1 and back, so one full blink takes 1 s.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(animation);
        animation.start();
    }

    public static void setStreamTypeText(HomeNewActivity a, String val) {
        a.setStreamType(val);
    }

    public static MvpPresenter getBasePresenter(HomeNewActivity a) {
        return a.basePresenter;
    }

    /**
     * Same display rules as updateDvlStatus, but the speed is passed in and no message is posted.
     */
    private void updateDvlDisplay(Boolean valid, Boolean enabled, Float speed) {
        if (enabled) {
            DvlManager dvlManager = DvlManager.INSTANCE;
            if ((dvlManager.getStatus() == 1 || dvlManager.getStatus() == 2) && !dvlManager.isHidden()) {
                dvlL.setVisibility(View.VISIBLE);
                if (valid) {
                    dvlimg.setImageTintList(getResources().getColorStateList(R.color.white));
                    if (speed != null) {
                        DecimalFormat format = new DecimalFormat("0.00");
                        if (AppConfig.unitType == 0) {
                            dvlText.setText(format.format(speed) + "m/s");
                        } else {
                            dvlText.setText(format.format(CommonUtils.meterToInch(speed.floatValue())) + "in/s");
                        }
                    } else if (AppConfig.unitType == 0) {
                        dvlText.setText("0.00m/s");
                    } else {
                        dvlText.setText("0.00in/s");
                    }
                    dvlText.setTextColor(getResources().getColor(R.color.white));
                    return;
                }
                dvlimg.setImageTintList(getResources().getColorStateList(R.color.ffff4d4f));
                dvlText.setText(R.string.dvl3);
                dvlText.setTextColor(getResources().getColor(R.color.ffff4d4f));
                return;
            }
        }
        dvlL.setVisibility(View.GONE);
    }

    private void startFadeAnimation(View view) {
        // Restart mode jumps back to 0.1 at the start of each 800 ms cycle, so the view never
        // fully disappears.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
        fadeAnimation.setDuration(800L);
        fadeAnimation.setRepeatCount(Animation.INFINITE);
        fadeAnimation.setRepeatMode(Animation.RESTART);
        view.setAnimation(fadeAnimation);
        fadeAnimation.start();
        // The contains check keeps a view from being listed twice when its fade is restarted.
        if (!blinkingViews.contains(view)) {
            blinkingViews.add(view);
        }
    }

    public static HomeLeftAdapter getLeftAdapter(HomeNewActivity a) {
        return a.leftAdapter;
    }

    public static MvpPresenter basePresenterOf(HomeNewActivity a) {
        return a.basePresenter;
    }

    // Returns the axis value, or 0 while it is inside the device's flat zone.
    private float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos) {
        InputDevice.MotionRange motionRange = device.getMotionRange(axis, event.getSource());
        if (motionRange != null) {
            float flat = motionRange.getFlat();
            float axisValue;
            // A negative historyPos reads the current sample; otherwise it indexes the event's
            // batched history.
            if (historyPos < 0) {
                axisValue = event.getAxisValue(axis);
            } else {
                axisValue = event.getHistoricalAxisValue(axis, historyPos);
            }
            // The comparison is strict, so a value exactly equal to the flat radius also returns
            // 0. A device with no range for this axis always gives 0.
            if (Math.abs(axisValue) > flat) {
                return axisValue;
            }
        }
        return 0.0f;
    }

    private void vibrateOnce() {
        if (!needVibrate) {
            return;
        }
        // The flag is cleared before the preference is checked, so a request is used up even when
        // vibration is turned off.
        needVibrate = false;
        if (KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_vibration_key), true)) {
            // With no repeat (-1), this waits 100 ms and then vibrates once for 400 ms.
            long[] pattern = {100L, 400L};
            vibrator.vibrate(pattern, -1);
        }
    }

    public static Handler getUiHandler(HomeNewActivity a) {
        return a.handler;
    }

    public static void runDeferredRefresh(HomeNewActivity a) {
        a.toggleRobotArm();
    }

    private boolean isBoxVisible(BgSelectBoxView view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void processJoystickInput(MotionEvent event, int historyPos) {
        float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        int direction;
        // The hat is read from the current sample even when historyPos points into history.
        // Horizontal is checked before vertical, so a diagonal press counts as left or right.
        if (Float.compare(hatX, -1.0f) == 0) {
            direction = 1;
        } else if (Float.compare(hatX, 1.0f) == 0) {
            direction = 2;
        } else if (Float.compare(hatY, -1.0f) == 0) {
            direction = 0;
        } else if (Float.compare(hatY, 1.0f) == 0) {
            direction = 3;
        } else {
            direction = -1;
        }
        // A pressed hat direction is handled as a D-pad key, and the sticks are not sent for this
        // event.
        switch (direction) {
            case 0:
                handleDpadKey(KeyEvent.KEYCODE_DPAD_UP);
                return;
            case 1:
                handleDpadKey(KeyEvent.KEYCODE_DPAD_LEFT);
                return;
            case 2:
                handleDpadKey(KeyEvent.KEYCODE_DPAD_RIGHT);
                return;
            case 3:
                handleDpadKey(KeyEvent.KEYCODE_DPAD_DOWN);
                return;
            default:
                break;
        }
        // Only stick movement needs a connection; hat presses above still work while disconnected.
        if (!presenter.isConnected()) {
            return;
        }
        InputDevice device = event.getDevice();
        float leftX = getCenteredAxis(event, device, MotionEvent.AXIS_X, historyPos);
        float leftY = getCenteredAxis(event, device, MotionEvent.AXIS_Y, historyPos);
        // The right stick is read from AXIS_Z and AXIS_RZ.
        float rightX = getCenteredAxis(event, device, MotionEvent.AXIS_Z, historyPos);
        float rightY = getCenteredAxis(event, device, MotionEvent.AXIS_RZ, historyPos);
        // The optional dead zone zeroes each axis below 0.12, on top of the device's own flat
        // zone. For example, 0.10 becomes 0 while 0.15 passes unchanged.
        if (AppConfig.gamepadDeadZone) {
            if (Math.abs(leftX) < 0.12f) {
                leftX = 0.0f;
            }
            if (Math.abs(leftY) < 0.12f) {
                leftY = 0.0f;
            }
            if (Math.abs(rightX) < 0.12f) {
                rightX = 0.0f;
            }
            if (Math.abs(rightY) < 0.12f) {
                rightY = 0.0f;
            }
        }
        onLeftJoystickMove(leftX, leftY);
        onRightJoystickMove(rightX, rightY);
    }

    private void clearBlinkAnimation(View view) {
        view.clearAnimation();
    }

    public static void forwardViewClick(HomeNewActivity a, View hitView) {
        a.startFadeInAnimation(hitView);
    }

    public static void callToggleRightWheelRole(HomeNewActivity a) {
        a.toggleRightWheelRole();
    }

    private void setStreamType(String type) {
        CameraRepository repository = cameraManager;
        // Without a repository or camera API, the request is skipped.
        if (repository == null) {
            return;
        }
        if (repository.getCameraApi() == null) {
            return;
        }
        StreamType streamType = new StreamType();
        streamType.setType(type);
        // Only a failure or a non-success response marks the stream type as not applied; success
        // leaves that state unchanged.
        cameraManager.getCameraApi().setStreamType(streamType).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                StreamTypeState.INSTANCE.setApplied(false);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    StreamTypeState.INSTANCE.setApplied(false);
                }
            }
        });
    }

    private void stopLiveBroadcast() {
        Toast.makeText(this, R.string.stop_broadcasting, Toast.LENGTH_SHORT).show();
        // The broadcasting flag is cleared before the stream stops. The stop event is posted only
        // after stopStream has been called.
        AppConfig.isLiveBroadcasting = false;
        // The screen capture service is stopped only on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            Intent serviceIntent = this.screenCaptureServiceIntent;
            if (serviceIntent != null) {
                stopService(serviceIntent);
            }
        }
        LiveStreamManager manager = deviceManager;
        if (manager != null && manager.isStreaming()) {
            deviceManager.stopStream();
        }
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.stoped"));
        int sourceType = AppConfig.liveSourceType;
        // The preview surface is hidden only for live source types 1 and 2.
        if (sourceType == 1 || sourceType == 2) {
            pre_camera_textureView.setVisibility(View.GONE);
        }
    }

    public static void runMapRefresh(HomeNewActivity a) {
        a.refreshMapVisibility();
    }

    public static boolean isFirstSyncTime(HomeNewActivity a) {
        return a.firstSyncTime;
    }

    private void toggleLight() {
        // lightOn and the menu icon flip right away, without waiting for any answer to setLight.
        if (lightOn) {
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
            presenter.setLight(0);
        } else {
            lightOn = true;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
            presenter.setLight(1);
        }
    }

    public static void applyDvlDisplay(HomeNewActivity a, Boolean val, Boolean s, Float val2) {
        a.updateDvlDisplay(val, s, val2);
    }

    public static boolean setFirstSyncTime(HomeNewActivity a, boolean v) {
        a.firstSyncTime = v;
        return v;
    }

    private boolean isFirstLaunchOrUpgrade() {
        // Stores the current version code in AppConfig before comparing.
        AppConfig.appVersionCode = UpgradeUtils.getVersionCode(this);
        boolean firstIn = KeyValueStore.getInstance().getBoolean("isFirstIn", true);
        int lastVersionCode = KeyValueStore.getInstance().getInt("lastLocalAppVerCode", -1);
        // True on first launch, when no earlier version code was saved, or when the saved code
        // differs from the current one.
        return firstIn || lastVersionCode == -1 || lastVersionCode != AppConfig.appVersionCode;
    }

    private void setStreamFlag(boolean flag) {
        // The grid flag is stored even when the renderer does not exist yet.
        AppConfig.isGridOn = flag;
        AttitudeRenderer renderer = attitudeRenderer;
        if (renderer != null) {
            renderer.setGridEnabled(flag);
        }
    }

    private void toggleLightByChannel() {
        if (lightOn) {
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
            presenter.sendChannel(5, -100);
        } else {
            lightOn = true;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
            presenter.sendChannel(5, -100);
            // Switching on always sends -100 before 40 on channel 5; switching off sends only
            // -100.
            presenter.sendChannel(5, 40);
        }
    }

    public static void applyDvlVisibility(HomeNewActivity a, Boolean val1, Boolean val2) {
        a.updateDvlStatus(val1, val2);
    }

    public static boolean isCalibrationTipShown(HomeNewActivity a) {
        return a.calibrationTipShown;
    }

    // In control mode 1 the indexes 1 and 2 are swapped.
    private int swapIndexOneTwo(int index) {
        // Control mode 0, and any mode other than 1, return the index unchanged. In mode 1, 1
        // gives 2 and 0 stays 0.
        int controlMode = AppConfig.controlMode;
        if (controlMode == 0) {
            return index;
        }
        if (controlMode == 1) {
            if (index == 2) {
                return 1;
            }
            if (index == 1) {
                return 2;
            }
        }
        return index;
    }

    /**
     * Returns false and leaves the layout untouched when the camera params, stream param or video
     * is missing, or the resolution string is empty.
     */
    private boolean resizeUsblCalibrationView() {
        CameraParams params = cameraManager.getCameraParams();
        if (params == null) {
            return false;
        }
        CameraParamStreamParam streamParam = params.getStreamParam();
        if (streamParam == null) {
            return false;
        }
        CameraParamStreamParam.VideoBean video = streamParam.getVideo();
        if (video == null) {
            return false;
        }
        String res = video.getRes();
        if (TextUtils.isEmpty(res)) {
            return false;
        }
        // Any resolution other than "4K", "720P" and "12M" is treated as 1920x1280.
        double videoWidth;
        double videoHeight;
        if ("4K".equals(res)) {
            videoWidth = 3840.0;
            videoHeight = 2160.0;
        } else if ("720P".equals(res)) {
            videoWidth = 1280.0;
            videoHeight = 720.0;
        } else if ("12M".equals(res)) {
            videoWidth = 4000.0;
            videoHeight = 3000.0;
        } else {
            videoWidth = 1920.0;
            videoHeight = 1280.0;
        }
        double displayWidth = ScreenUtils.getScreenWidth(this);
        double displayHeight = ScreenUtils.getScreenHeight(this);
        // The video frame is fitted to the screen aspect ratio, and the square takes 60% of the
        // fitted height. Example: 4K on a 2048x1536 screen has ratio 1.78 > 1.33, so size is
        // 3840*1536/2048*0.6 = 1728. On a 2400x1080 screen, 1.78 is not above 2.22, so size is
        // 2160*0.6 = 1296.
        double size = (videoWidth / videoHeight > displayWidth / displayHeight
                ? videoWidth * displayHeight / displayWidth : videoHeight) * 0.6;
        ViewGroup.LayoutParams layoutParams = layout_usbl_calibration.getLayoutParams();
        // Width and height get the same value, so the calibration view is always square.
        layoutParams.height = layoutParams.width = (int) size;
        layout_usbl_calibration.setLayoutParams(layoutParams);
        return true;
    }

    private void refreshMapVisibility() {
        CommonUtils.logD("\u5730\u56fe\u8c03\u8bd5   isShowMap:" + String.valueOf(mapProxyViewModel.getShowMap().getValue()) + "===isShowBigMap:"
                + String.valueOf(mapProxyViewModel.getShowBigMap().getValue()));
        // Nothing changes while the docker panel or its item selector is showing.
        if (ll_docker_root_all.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rlDockerItemSelect.getVisibility() == View.VISIBLE) {
            return;
        }
        // showMap is cast and unboxed, so its value must be set. A null showBigMap counts as
        // false.
        if ((Boolean) mapProxyViewModel.getShowMap().getValue()) {
            showMapContainer();
            if (mapProxyViewModel.getShowBigMap().getValue() != null && (Boolean) mapProxyViewModel.getShowBigMap().getValue()) {
                iv_map.setVisibility(View.GONE);
                showBigMapLayout();
            } else {
                iv_map.setVisibility(View.VISIBLE);
                showSmallMapLayout();
            }
            updateMapControls();
            mapView.setVisibility(View.VISIBLE);
        } else if (UsblManager.INSTANCE.getStatus() != 0) {
            iv_map.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            hideMapContainer();
        } else {
            iv_map.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
            hideMapContainer();
        }
    }

    private void showProgressDialog(String msg) {
        // The previous dialog is handed in, and the returned one replaces it in the static field.
        progressDialog = showProgressDialog(progressDialog, msg);
    }

    public static void updateDeviceList(HomeNewActivity a, ArrayList list) {
        a.initAttitudeModel(list);
    }

    public static ShipViewModel getShipViewModel(HomeNewActivity a) {
        return a.shipViewModel;
    }

    // In control mode 1 the indexes 0 and 2 are swapped.
    private int swapIndexZeroTwo(int index) {
        // Control mode 0, and any mode other than 1, return the index unchanged. In mode 1, 0
        // gives 2 and 1 stays 1.
        int controlMode = AppConfig.controlMode;
        if (controlMode == 0) {
            return index;
        }
        if (controlMode == 1) {
            if (index == 2) {
                return 0;
            }
            if (index == 0) {
                return 2;
            }
        }
        return index;
    }

    private void toggleLiveBroadcast() {
        LiveStreamManager manager = deviceManager;
        if (manager == null) {
            return;
        }
        if (manager.isStreaming()) {
            Toast.makeText(this, R.string.stop_broadcasting, Toast.LENGTH_SHORT).show();
            stopLiveBroadcast();
            AppConfig.isLiveBroadcasting = false;
            return;
        }
        // Panels and the GL/map layer are hidden while the dialog is open; cancelling restores
        // them through refreshMapVisibility.
        hidePanels();
        cl_glview_and_map.setVisibility(View.INVISIBLE);
        LiveSetDialog dialog = new LiveSetDialog();
        dialog.show(getSupportFragmentManager(), "");
        // Back and outside touches do not dismiss the dialog, so the user must cancel or confirm.
        dialog.setCancelable(false);
        dialog.setOnLiveSetListener(new LiveSetDialog.OnLiveSetListener() {
            @Override
            public void onCancel() {
                HomeNewActivity.runMapRefresh(HomeNewActivity.this);
            }

            @Override
            public void onConfirm(String url) {
                // Confirm does nothing if a stream is already running. Screen capture is requested
                // only when startStream succeeds, and request code 200 marks its result.
                if (HomeNewActivity.getUtilsHelper(HomeNewActivity.this) != null && !HomeNewActivity.getUtilsHelper(HomeNewActivity.this).isStreaming()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    HomeNewActivity.showMessage(activity, activity.getString(R.string.connecting_to_live_server));
                    if (HomeNewActivity.getUtilsHelper(HomeNewActivity.this).startStream(url)) {
                        HomeNewActivity current = HomeNewActivity.this;
                        current.startActivityForResult(HomeNewActivity.getUtilsHelper(current).getCaptureHelper().createScreenCaptureIntent(), 200);
                    }
                }
            }
        });
    }

    private void toggleVirtualJoystick(int keyRes, boolean defaultValue) {
        // enabled is the old value. The stored value is inverted, and the icon and events follow
        // the new state.
        boolean enabled = KeyValueStore.getInstance().getBoolean(getString(keyRes), defaultValue);
        KeyValueStore.getInstance().putBoolean(getString(keyRes), !enabled);
        if (!enabled) {
            leftAdapter.setItemState(HOME_LEFT.ROCKER, 1);
        } else {
            leftAdapter.setItemState(HOME_LEFT.ROCKER, 0);
        }
        if (!enabled) {
            eventBus.post(new MessageItem(4, getString(R.string.vj_and_handle_cannot_used), 3));
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.show.virtual.joystick"));
        } else {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.hide.virtual.joystick"));
        }
    }

    public static Runnable getPendingRunnable(HomeNewActivity a) {
        return a.pendingRunnable;
    }

    public static void onGeofenceWarningTriggered(HomeNewActivity a, String val) {
        a.showNeedCalibrationTip(val);
    }

    // Places the camera preview around the given point, keeping it inside the screen.
    private void movePreviewView(int x, int y) {
        int previewWidth = CommonUtils.dp2px(120.0f, this);
        int previewHeight = CommonUtils.dp2px(160.0f, this);
        // The right edge lands at x + w/2 and the bottom edge at y + h/3. The point is centered
        // horizontally and sits one third of the height above the bottom. Example: a 360x480 px
        // preview on a 2400x1080 screen at (1200, 540) gives marginEnd = 2400-1200-180 = 1020 and
        // bottomMargin = 1080-540-160 = 380.
        int marginEnd = screenWidth - x - previewWidth / 2;
        int bottomMargin = screenHeight - y - previewHeight / 3;
        // Only upper limits are applied. The left edge is held at the screen's left, and at most
        // half the preview can rise past the top. A point near the right or bottom edge gives a
        // negative margin.
        if (marginEnd >= screenWidth - previewWidth) {
            marginEnd = screenWidth - previewWidth;
        }
        if (bottomMargin >= screenHeight - previewHeight / 2) {
            bottomMargin = screenHeight - previewHeight / 2;
        }
        // A fresh LayoutParams replaces the previous one, so attributes set on the old params do
        // not carry over.
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(previewWidth, previewHeight);
        params.setMarginEnd(marginEnd);
        params.bottomMargin = bottomMargin;
        pre_camera_textureView.setLayoutParams(params);
    }

    private void updateJoystickVisibility() {
        // The joystick area is shown only when showJoystick is set and mode is -1. There the
        // joysticks stay INVISIBLE, keeping their layout space; otherwise they are GONE.
        if (showJoystick && mode == -1) {
            left_and_right_area.setVisibility(View.VISIBLE);
            JoystickViewLeft.setVisibility(View.INVISIBLE);
            JoystickViewRight.setVisibility(View.INVISIBLE);
        } else {
            left_and_right_area.setVisibility(View.GONE);
            JoystickViewLeft.setVisibility(View.GONE);
            JoystickViewRight.setVisibility(View.GONE);
        }
    }

    public static void callUpdateBatteryViews(HomeNewActivity a) {
        a.updateBatteryViews();
    }

    public static boolean isGlReady(HomeNewActivity a) {
        return a.glReady;
    }
}
