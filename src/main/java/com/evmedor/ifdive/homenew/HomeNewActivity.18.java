package com.evmedor.ifdive.homenew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.navigation.fragment.NavHostFragment;

import annotations.NonNull;
import annotations.Nullable;
import attitude.AttitudeRenderer;
import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.baseui.BaseViewBindingFragment;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.UsblMapManager;
import com.evmedor.ifdive.data.map.dialog.ImuselectDialog;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.settings.vehicle.newSensor.usblimu.UsblImuCalActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.usbl.UsblTypeState;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import common.DeviceSubtype;
import common.MessageEvent;
import app.dock.InfoItemListener;
import app.feature.FeatureState;
import input.MoveListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import log.LogUtils;
import orientation.OrientationSettings;
import org.greenrobot.eventbus.EventBus;
import app.storage.KeyValueStore;
import app.telemetry.UsblApiStatus;
import water.WaterQualityManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, MoveListener, ToggleListener, ScapCallback, LoadingView {

    private int lastVideoIndex;

    private int lastPhotoIndex;
    private CameraParams cameraParams;
    private String currentDockerName;
    private String lastLiveUrl;

    private Integer isoValue;

    private Integer cachedVideoMode;

    private Integer cachedPhotoMode;

    private Integer cachedInteger;

    private int connectionState;

    private int deviceRotation;

    private int currentIntValue;
    private final int initialLevel;
    private final int secondLevel;
    private final int thirdLevel;
    private final int fourthLevel;
    private final int fifthLevel;
    private int statusCode;

    private HomeNewPresenter presenter;

    private Vibrator vibrator;

    private AttitudeRenderer attitudeRenderer;

    @BindView(R.id.docker_snap_photo_btn)
    public CircleView dockerSnapPhotoBtn;

    @BindView(R.id.docker_snap_video_btn)
    public CircleView dockerSnapVideoBtn;
    public DockerRecordingLayout2 dockerRecordingLayout;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;

    @BindView(R.id.sonar)
    public ViewStub sonar;

    @BindView(R.id.usbl_calibration)
    public ViewStub layout_usbl_calibration;

    private TextView statusText;

    private TextView hintText;

    private ImageView calibrationFailIcon;
    private ImageView calibrationCloseIcon;
    private ConstraintLayout calibrationLayout;

    @BindView(R.id.cl_fish_net_retrograde_hint)
    public ConstraintLayout cl_fish_net_retrograde_hint;

    @BindView(R.id.home_iso_cl)
    public ConstraintLayout home_iso_cl;

    @BindView(R.id.home_white_balance_lock_cl)
    public ConstraintLayout home_white_balance_lock_cl;

    @BindView(R.id.home_iso_tv)
    public TextView home_iso_tv;

    @BindView(R.id.home_wb_tv)
    public TextView home_wb_tv;
    private UniversalDialog confirmDialog;

    private UniversalDialog promptDialog;

    private UniversalDialog maintainDialog;

    @Inject
    public DroneConnection droneManager;


    @Inject
    public CameraRepository cameraManager;

    @Inject
    public MountController mountManager;

    @BindView(R.id.gl_attitude)
    public PlaneGlSurfaceView gl_attitude;
    @Inject
    public EventBus eventBus;

    private MediaPlayer alarmPlayer;

    private AudioManager audioManager;
    @Inject
    public App app;
    public DockPeiSelectAdapter dockPeiSelectAdapter;

    public boolean armReady;

    @SuppressLint("HandlerLeak")
    private Handler handler;

    @OnClick({R.id.usbl_kang})
    public void onViewClicked() {
        showProgressDialog(getString(R.string.please_wait));
        // Sends the opposite of the current axisX state: 0 requests mode 1, and anything else
        // requests mode 0.
        if (AppConfig.axisX == 0) {
            basePresenter.setMode(1);
        } else{
            basePresenter.setMode(0);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (UsblConnPresenter.getInstance().isConnected()) {
            UsblConnPresenter.getInstance().checkVersion();
        }
        // Reacts to the peripherals reported by the docking station
        DockingManager.INSTANCE.setDockingListener(new InfoItemListener() {

            @Override
            public void onItemsLoaded(@NonNull ArrayList<InfoItemBean> list) {
                LogUtils.INSTANCE.info("DockingManager", "扩展坞展示 configAndUpdateUIAll" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    LogUtils logger = LogUtils.INSTANCE;
                    logger.info("DockingManager", "扩展坞展示 configAndUpdateUIAll  getSubtype" + list.get(i).getSubtype());
                    if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                        logger.info("DockingManager", "扩展坞展示11DEV_SUBTYPE_DEPTHOMETER" + FishNetManager.getInstance().isEnabled());
                        // The sonar is moved to state 2 only if it is not already in state 1 and
                        // the depth meter reports connected (2).
                        if (SonarDataManager.getInstance().getState() != 1 && list.get(i).getConnStatus() == 2) {
                            SonarDataManager.getInstance().setState(2);
                            if (FishNetManager.getInstance().isEnabled()) {
                                refreshFishNetState(HomeNewActivity.this);
                            }
                        }
                    } else if (list.get(i).getSubtype() != DeviceSubtype.DEV_SUBTYPE_USBL.getValue() && list.get(i).getSubtype() != DeviceSubtype.DEV_SUBTYPE_AUTO_USBL.getValue()) {
                        if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue()) {
                            InfoItemBean bean = list.get(i);
                            DvlManager dvlManager = DvlManager.INSTANCE;
                            // The DVL selection mirrors the hold state, and a null hold value
                            // counts as not held. The vehicle is switched to PSC_HOLD whenever the
                            // DVL is connected and a vehicle exists, whether or not the item is
                            // selected.
                            if (!dvlManager.isUnavailable() && dvlManager.getConnState() == 2) {
                                if (droneManager.getVehicle() != null) {
                                    if (dvlManager.getHoldState().getValue() != null && (Boolean) dvlManager.getHoldState().getValue()) {
                                        bean.setSelect(true);
                                    } else {
                                        bean.setSelect(false);
                                    }
                                    droneManager.getVehicle().setMode("PSC_HOLD");
                                }
                            } else if (dvlManager.isUnavailable()) {
                                bean.setEnable(false);
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(false);
                            }
                        } else if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {
                            InfoItemBean bean = list.get(i);
                            // The water and arm items are selected exactly when the camera storage
                            // state is nonzero.
                            if (cameraManager.getStorageState() == 0) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                            // Water quality is enabled whenever a water item is listed, regardless
                            // of its selection.
                            WaterQualityManager.INSTANCE.setEnabled(true);
                        } else if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_ARM.getValue()) {
                            InfoItemBean bean = list.get(i);
                            if (cameraManager.getStorageState() == 0) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                        }
                    } else {
                        InfoItemBean bean = list.get(i);
                        int connStatus = bean.getConnStatus();
                        UsblTypeState usblState = UsblTypeState.INSTANCE;
                        logger.d("DockingManager", connStatus + "vvvvp" + usblState.getType());
                        // A USBL item is claimed only when it reports connected (2) and no USBL
                        // type has been chosen yet (0). Later loads with a type already set skip
                        // the whole branch.
                        if (bean.getConnStatus() == 2 && usblState.getType() == 0) {
                            bean.setSelect(true);
                            logger.d("DockingManager", bean.getConnStatus() + "vvvv" + usblState.getType());
                            if (usblState.getType() == 0) {
                                // A plain USBL sets type 1. An auto USBL sets type 2 and also
                                // starts the auto USBL process.
                                if (bean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_USBL.getValue()) {
                                    usblState.setType(1);
                                } else {
                                    usblState.setType(2);
                                    UsblConnPresenter.getInstance().startAutoUsbl();
                                }
                            }
                            logger.d("DockingManager", bean.getConnStatus() + "vvvv" + usblState.getType());
                            UsblApiStatus status = UsblConnPresenter.getInstance().statusSubject.getValue();


                            // The auto type is refused when the connected USBL lacks support. The
                            // peripheral is reset and the type returned to 0, so a later load can
                            // claim it again.
                            if (usblState.getType() == 2 && !UsblConnPresenter.getInstance().supportsUsbl && UsblConnPresenter.getInstance().isConnected()) {
                                Toast.makeText(HomeNewActivity.this, R.string.updata_usbl, Toast.LENGTH_LONG).show();
                                DockingManager.INSTANCE.resetPeriph(bean);
                                usblState.setType(0);
                            } else if (status != null && status.getType() != 0 && status.getType() != usblState.getType()) {
                                UniversalDialog usblError = new UniversalDialog();
                                usblError.title = getString(R.string.usbl_error);
                                usblError.message = getString(R.string.error_no);
                                usblError.showCancelButton = false;
                                usblError.confirmText = getString(R.string.enter);
                                usblError.setCallback(new UniversalDialog.Callback() {
                                    @Override
                                    public void onConfirm(UniversalDialog dialog) {
                                        dialog.dismiss();
                                        DockingManager.INSTANCE.resetPeriph(bean);
                                        UsblTypeState.INSTANCE.setType(0);
                                    }

                                    @Override
                                    public void onCancel(UniversalDialog dialog) {

                                    }
                                });
                                usblError.show(getSupportFragmentManager(), "usbl");
                            } else if (!KeyValueStore.getInstance().getBoolean2("usbl_IMU_HINT", false)) {
                                ImuselectDialog imuselectDialog = new ImuselectDialog();
                                imuselectDialog.title = getString(R.string.usbl_imu_cal);
                                imuselectDialog.message = getString(R.string.usbl_imu_hint);
                                imuselectDialog.confirmText = getString(R.string.usbl_go_imu);
                                imuselectDialog.cancelText = getString(R.string.cancel);
                                imuselectDialog.setCallback(new ImuselectDialog.Callback() {
                                    @Override
                                    public void onConfirm(ImuselectDialog dialog, Boolean selected) {
                                        KeyValueStore.getInstance().putBoolean2("usbl_IMU_HINT", selected);
                                        dialog.dismiss();
                                        BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                            @Override
                                            public void onComplete() {
                                                HomeNewActivity.this.startActivity(new Intent(HomeNewActivity.this, UsblImuCalActivity.class));
                                            }
                                        });
                                        UsblMapManager.INSTANCE.showCalibration(HomeNewActivity.this, getSupportFragmentManager());
                                    }

                                    @Override
                                    public void onCancel(ImuselectDialog dialog, Boolean selected) {
                                        KeyValueStore.getInstance().putBoolean2("usbl_IMU_HINT", selected);
                                        dialog.dismiss();
                                        UsblMapManager.INSTANCE.showCalibration(HomeNewActivity.this, getSupportFragmentManager());
                                    }
                                });
                                imuselectDialog.show(getSupportFragmentManager(), "imuselectDialog");
                            } else {
                                UsblMapManager.INSTANCE.showCalibration(HomeNewActivity.this, getSupportFragmentManager());
                            }

                        }
                    }
                }
                // Runs after the loop, so the UI receives the beans with the selection and enable
                // flags set above.
                updateInfoItems(list);
            }

            @Override
            public void onItemChanged(int subtype, @Nullable String key, @Nullable InfoItemBean bean) {
                LogUtils.INSTANCE.info("DockingManager", "configFailed" + bean.toString());
                // The changed item's value is reset to 0 before its alarm is refreshed.
                DockingManager.INSTANCE.onValueChanged(bean.getPeriph_type(), bean.getPhyno(), 0);
                DockingManager.INSTANCE.onAlarmChanged(bean.getPeriph_type(), bean.getPhyno());
            }
        });
        // The HUD is hidden while the docker camera is connected.
        if (DockerCameraManager.getInstance().isConnected()) {
            hideHud();
        }
        // First handler message, delayed by 500 ms.
        handler.sendEmptyMessageDelayed(0, 500);
        // The water quality view defaults to shown when the key has never been stored.
        AppConfig.isMonitoring = KeyValueStore.getInstanceLegacy(App.getAppContext()).getBoolean2("is_show_water_quality_view", true);


    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter and any running vibration are stopped whenever the activity leaves the
        // screen.
        basePresenter.stop();
        vibrator.cancel();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // bleConnected follows window focus, and losing focus also resets the drone state.
        if (hasFocus) {
            AppConfig.bleConnected = true;
        } else {
            AppConfig.bleConnected = false;
            presenter.resetDroneState();
        }
    }

    @Override
    public void setFlags2(boolean flipHorizontal, boolean flipVertical) {
        // Returns before reading the camera mode when the button is not bound.
        if (snap_video_btn == null) return;
        switch (cameraManager.getCameraMode()) {
            case PHOTO_PREVIEW:
                enableCaptureButtons();
                if (snap_video_btn != null) {
                    snap_video_btn.setType(4);
                }
                break;
            case PHOTO_CAPTURE:
                enableCaptureButtons();
                if (snap_video_btn != null) {
                    snap_video_btn.setType(5);
                }
                break;
            case VIDEO_PREVIEW:
                enableCaptureButtons();
                DroneBatteryManager batteryManager = DroneBatteryManager.instance;
                // A type 1 battery keeps the record button available only above 5 percent. At
                // exactly 5.0 it shows type 8. A type 2 battery always allows recording, and any
                // other type shows 8.
                if (batteryManager.getBatteryPercent() > 5.0 && batteryManager.getBatteryType() == 1) {
                    snap_video_btn.setType(1);
                } else if (batteryManager.getBatteryType() == 2) {
                    snap_video_btn.setType(1);
                } else {
                    snap_video_btn.setType(8);
                }
                break;
            case VIDEO_CAPTURE:
                // While recording, only the switch buttons are disabled, and the capture buttons
                // are left as they were.
                disableSwitchButtons();
                if (snap_video_btn != null) {
                    snap_video_btn.setType(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRotation() {
        // The retrograde hint blinks until showVideoMode hides it and clears the animation.
        cl_fish_net_retrograde_hint.setVisibility(View.VISIBLE);
        startBlinkAnimation(cl_fish_net_retrograde_hint);
    }

    public void updateRotation(int rotationDegrees) {
        deviceRotation = rotationDegrees;
        updateAngleText(currentIntValue, rotationDegrees);

        int rotationCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getDisplay().getRotation() : getWindowManager().getDefaultDisplay().getRotation();
        // In orientation mode 1 the portrait rotations count as the following landscape one
        if (OrientationSettings.INSTANCE.getMode() == 1) {
            if (rotationCode == Surface.ROTATION_0 || rotationCode == Surface.ROTATION_180) {
                // In mode 1 the display codes shift by one, so ROTATION_0 (0) becomes ROTATION_90
                // (1) and ROTATION_180 (2) becomes ROTATION_270 (3). In that mode only the two
                // landscape cases below are ever reached.
                rotationCode = rotationCode + 1;
            }
        }
        // Only the two landscape codes are handled. In other modes a portrait code changes neither
        // the renderer nor connectionState.
        switch (rotationCode) {
            case Surface.ROTATION_270:
                if (attitudeRenderer != null) {
                    if (OrientationSettings.INSTANCE.getMode() == 1) {
                        attitudeRenderer.setRotation(rotationDegrees);
                    } else {
                        // Outside mode 1 the renderer is offset by a quarter turn opposite to the
                        // ROTATION_90 case. For example, 30 degrees renders as -60 here and as 120
                        // there.
                        attitudeRenderer.setRotation(rotationDegrees - 90);
                    }
                    if (gl_attitude != null) {
                        gl_attitude.requestRender();
                    }
                }

                // connectionState remembers the last landscape side (90 or 270). The camera
                // transform is re-applied only when the side flips. The first landscape reading
                // after start does not trigger it, because the field starts at 0.
                if (connectionState == 90) {
                    updateCameraTransform(lastVideoIndex, lastPhotoIndex);
                }
                connectionState = 270;
                break;
            case Surface.ROTATION_90:
                if (attitudeRenderer != null) {
                    if (OrientationSettings.INSTANCE.getMode() == 1) {
                        attitudeRenderer.setRotation(rotationDegrees);
                    } else {
                        attitudeRenderer.setRotation(rotationDegrees + 90);
                    }
                    if (gl_attitude != null) {
                        gl_attitude.requestRender();
                    }
                }
                if (connectionState == 270) {
                    updateCameraTransform(lastVideoIndex, lastPhotoIndex);
                }
                connectionState = 90;
                break;
        }
    }

    @Override
    public void showPhotoMode() {
        if (KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_sound_key), true)) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The shutter sound plays only when the sound preference is on (default true) and the
            // music stream volume is nonzero. The player is created lazily and reused, and create
            // may yield null.
            if (currentVolume != 0) {
                if (alarmPlayer == null) {
                    alarmPlayer = MediaPlayer.create(this, R.raw.camera);
                }
                if (alarmPlayer != null) {
                    alarmPlayer.start();
                }
            }
        }
    }

    @Override
    public void showVideoMode() {
        cl_fish_net_retrograde_hint.setVisibility(View.GONE);
        clearBlinkAnimation(cl_fish_net_retrograde_hint);
    }

    @Override
    public void setGimbalLock(Boolean gimbalLock) {
        showWarning(getResources().getString(R.string.camera_connect_connecting), false);
    }

    public BaseViewBindingFragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            // Assumes the first fragment is the NavHostFragment. The last child is returned as the
            // top of its back stack, and null is returned when there are no fragments.
            List<Fragment> fragments = ((NavHostFragment) fragmentList.get(0)).getChildFragmentManager().getFragments();
            if (fragments.size() > 0 && fragments.get(0) instanceof BaseViewBindingFragment) {
                BaseViewBindingFragment lastFragment = (BaseViewBindingFragment) fragments.get(fragments.size() - 1);
                Log.e("TAG", "getFragment: " + lastFragment.getClass().getSimpleName() + fragments.size());
                return lastFragment;
            }
        }
        return null;
    }

    public void resetOffsets() {
        // Zero movement and zero scroll clear both offsets.
        onMove(0, 0);
        onScroll(0, 0);
    }

    @Override
    public void showStartButton() {
        if (cameraParams != null) {
            // ISO and white balance are shown only when the ISO, white balance and gain objects
            // are all present. A null cameraParams leaves both panels untouched.
            if (cameraParams.getIso() != null && cameraParams.getWb() != null && cameraParams.getWb().getGain() != null) {
                home_iso_cl.setVisibility(View.VISIBLE);
                currentDockerName = cameraParams.getIso().getMode();
                isoValue = cameraParams.getIso().getIso();
                if ("AUTO".equals(currentDockerName)) {
                    home_iso_tv.setText("AUTO");
                } else if ("MANUAL".equals(currentDockerName)) {
                    home_iso_tv.setText(String.valueOf(isoValue.intValue()));
                }

                // lastLiveUrl holds the white balance mode here, and cachedInteger,
                // cachedVideoMode and cachedPhotoMode hold the R, G and B gains.
                lastLiveUrl = cameraParams.getWb().getMode();
                cachedInteger = cameraParams.getWb().getGain().getR();
                cachedVideoMode = cameraParams.getWb().getGain().getG();
                cachedPhotoMode = cameraParams.getWb().getGain().getB();
                if ("AUTO".equals(lastLiveUrl)) {
                    home_wb_tv.setText("AUTO");
                    // The lock panel is made visible only in AUTO mode. Other modes leave it as it
                    // was.
                    home_white_balance_lock_cl.setVisibility(View.VISIBLE);
                    setMute(cameraParams.getWb().isLocked());
                } else if ("GAIN".equals(lastLiveUrl)) {
                    // For example, gains 128, 100 and 90 display as "R:128 G:100 B:90".
                    home_wb_tv.setText("R:" + cachedInteger.intValue() + " G:" + cachedVideoMode.intValue() + " B:" + cachedPhotoMode.intValue());
                }
            } else {
                home_iso_cl.setVisibility(View.GONE);
                home_white_balance_lock_cl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTrack() {
        presenter.postHomeMessage(4, getResources().getString(R.string.lock_ca), 2);
    }

    @Override
    public void setMirrorFlip(boolean flipHorizontal, boolean flipVertical) {
        setFlags2(flipHorizontal, flipVertical);
        boolean retrying = AppConfig.isRetrying;
    }


    @Override
    public void showTime(long time) {
        // Nothing is shown unless the machine life refresh returns true.
        if (!FeatureState.getInstance().refreshMachineLife()) return;
        // The dialog is built once, so its message keeps the time from the first call. The isAdded
        // check keeps a second call from showing it twice.
        if (null == maintainDialog) {
            maintainDialog = new UniversalDialog();
            maintainDialog.message = String.format(getString(R.string.need_maintain_tip), time);
            maintainDialog.title = getString(R.string.no_scanned_device);
            maintainDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    getStateDialog(HomeNewActivity.this).dismiss();
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    getStateDialog(HomeNewActivity.this).dismiss();
                }
            });
        }

        if (!maintainDialog.isAdded()) {
            maintainDialog.show(getSupportFragmentManager(), "maintain");
        }
    }

    @Override
    public void startRecording() {
        dockerSnapVideoBtn.setType(2);
        dockerSnapVideoBtn.setAlpha(1.0f);
        dockerSnapVideoBtn.setEnabled(true);
        eventBus.o(new MessageEvent<>("com.evmedor.ifdive.data.camera.start.sec.record.timer"));
        // The recording timer restarts from zero on every start.
        dockerRecordingLayout.startTimer(0);
    }

    @Override
    public void stopRecording() {
        // Skipped once the activity is destroyed, because the views may no longer be usable.
        if (!isDestroyed()) {
            dockerSnapVideoBtn.setType(1);
            dockerSnapVideoBtn.setAlpha(1.0f);
            dockerSnapVideoBtn.setEnabled(true);
            eventBus.o(new MessageEvent<>("com.evmedor.ifdive.data.camera.stop.sec.record.timer"));
            dockerRecordingLayout.stopTimer();
        }
    }

    @Override
    public void onRelease() {
        // Does nothing until a presenter is set.
        if (presenter == null) return;
        presenter.setDroneIntParam(5, -1);
    }

    @Override
    public void showLabel(String tip) {
        // An empty or null tip means calibration succeeded, and the counter receives 2. On failure
        // it receives 6 while calibrating, otherwise 3.
        if (TextUtils.isEmpty(tip)) {
            statusText.setText(R.string.usbl_calibration_hint);
            layout_usbl_calibration.setVisibility(View.GONE);
            UsblConnPresenter.getInstance().countSubject.onNext(2);
            UsblMapManager.INSTANCE.setCalibrated(true);
        } else {
            calibrationLayout.setBackgroundResource(R.drawable.usbl_img_saomiao_no);
            statusText.setText(R.string.calibration_failed);
            // Opaque ARGB color for the failure text.
            statusText.setTextColor(0xFFFF4D4F);
            calibrationFailIcon.setVisibility(View.VISIBLE);
            calibrationCloseIcon.setImageResource(R.drawable.guanbi_hong);
            if (UsblMapManager.INSTANCE.isCalibrating()) {
                UsblConnPresenter.getInstance().countSubject.onNext(6);
            } else {
                UsblConnPresenter.getInstance().countSubject.onNext(3);
            }
        }
    }

    @Override
    public void takePhotoSuccess() {
        dockerSnapPhotoBtn.setType(4);
        dockerSnapPhotoBtn.setEnabled(true);
        dockerSnapPhotoBtn.setAlpha(1.0f);
    }

}
