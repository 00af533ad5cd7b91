package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import annotations.NonNull;
import input.GamepadListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import app.storage.KeyValueStore;
import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.baseui.BaseViewBindingFragment;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.ui.ageing.AgeingActivity;
import com.evmedor.ifdive.usbl.UsblManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.view.CircleView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * Home screen that takes touch, gamepad, keyboard and toggle input and turns it into presenter,
 * camera and docking actions. Most input handling is gated on AppConfig.isRetrying and on the
 * sidebar's visibility.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements
        HomeNewView,
        TouchListener, GamepadListener, ToggleListener, ScapCallback, LoadingView {

    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private ProgressDialog loadingDialog;
    private HomeNewPresenter presenter;
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor gyroSensor;
    private Sensor gyroscopeSensor;
    private androidx.navigation.q_2 navController;
    private Animation animation;
    private InfoItemBean infoItem;
    private ObjectAnimator rotationAnimator;
    @BindView(R.id.app_docker_select_switch_iv)
    public ImageView appDockerSelectSwitchIv;
    @BindView(R.id.docker_snap_photo_btn)
    public CircleView dockerSnapPhotoBtn;
    @BindView(R.id.docker_snap_video_btn)
    public CircleView dockerSnapVideoBtn;
    @Inject
    public CameraRepository cameraManager;
    @BindView(R.id.fl_fish_net_guide)
    public FrameLayout fl_fish_net_guide;
    @BindView(R.id.fl_fish_net_setting)
    public FrameLayout fl_fish_net_setting;
    @Inject
    public DroneConnection droneManager;
    private TextView textView;
    @Inject
    public MountController mountManager;
    public DockerRecordingLayout2 dockerRecordingLayout;
    @BindView(R.id.layout_handleconnect)
    public HandleConnectLayout layout_handleconnect;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.constraintLayout_sidebarsetting)
    public SidebarSettingLayout mSidebarSettingLayout;
    @BindView(R.id.record_docke)
    public LinearLayout record_docke;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;
    private int directionState = 0;
    private final int LIVE_STATE_IDLE;
    private ScheduledExecutorService heartbeatExecutor;
    private MediaPlayer alarmPlayer;
    private ArrayList<View> blinkingViews;
    private SensorEventListener accelListener;
    private SensorEventListener gyroListener;
    @SuppressLint("HandlerLeak")
    private Handler handler;

    @OnClick({R.id.docker_snap_photo_btn, R.id.docker_snap_video_btn, R.id
            .app_iv_docker_fill_light, R.id.docker_mirror, R.id.docker_flip, R.id
            .app_docker_switch_iv, R.id.app_docker_select_switch_iv})
    public void onDockerItemViewClicked(View view) {
        // The LED, flip and mirror cases each read the current state from the DockerCameraManager
        // singleton and write back its inverse, so each click flips that state once.
        switch (view.getId()) {
            // Collapses the item selection panel, shows the full docker layout again and clears
            // infoItem, so no item stays selected after the panel closes.
            case R.id.app_docker_select_switch_iv:
                rlDockerItemSelect.setVisibility(View.GONE);
                appDockerSelectSwitchIv.setVisibility(View.GONE);

                ll_docker_root_all.setVisibility(View.VISIBLE);
                updateDockerSwitchVisibility();
                infoItem = null;
                break;

            case R.id.app_docker_switch_iv:
                // Mode 1 is chosen while the full docker layout is visible and mode 2 otherwise,
                // so repeated clicks alternate between the two.
                if (ll_docker_root_all.getVisibility() == View.VISIBLE) {
                    switchLayoutMode(1);
                } else {
                    switchLayoutMode(2);
                }
                break;
            case R.id.app_iv_docker_fill_light:
                if (DockerCameraManager.getInstance().isLedOn()) {
                    DockerCameraManager.getInstance().setLedOn(false);
                } else {
                    DockerCameraManager.getInstance().setLedOn(true);
                }
                break;
            case R.id.docker_flip:
                if (DockerCameraManager.getInstance().getFlipState()) {
                    DockerCameraManager.getInstance().setFlip(false);
                } else {
                    DockerCameraManager.getInstance().setFlip(true);
                }
                break;
            case R.id.docker_mirror:
                if (DockerCameraManager.getInstance().getMirrorState()) {
                    DockerCameraManager.getInstance().setMirror(false);
                } else {
                    DockerCameraManager.getInstance().setMirror(true);
                }
                break;
            case R.id.docker_snap_photo_btn:
                // The button is disabled and dimmed to half alpha before takePhoto is requested,
                // so a second tap cannot start another capture while this one is pending.
                this.dockerSnapPhotoBtn.setType(5);
                dockerSnapPhotoBtn.setEnabled(false);
                this.dockerSnapPhotoBtn.setAlpha(0.5f);
                DockerCameraManager.getInstance().takePhoto();
                showPhotoMode();
                break;
            case R.id.docker_snap_video_btn:
                // The button is dimmed and disabled before the type is checked. Type 1 starts
                // recording and type 2 stops it. Any other type only leaves the button disabled.
                dockerSnapVideoBtn.setAlpha(0.5f);
                dockerSnapVideoBtn.setEnabled(false);
                if (dockerSnapVideoBtn.getmType() == 1) {//开始录像
                    DockerCameraManager.getInstance().startRecording2();
                } else if (dockerSnapVideoBtn.getmType() == 2) {//停止录像
                    DockerCameraManager.getInstance().stopRecording2();
                }
                break;
            default:
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The managers below are singletons that outlive this activity, so their listeners and
        // callbacks are cleared here. Otherwise they would keep calling into a destroyed screen.
        super.onDestroy();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        SonarDataManager.getInstance().callback = null;
        DockerCameraManager.getInstance().clearListener();
        DockingManager.INSTANCE.setDockingListener(null);
        UsblManager.INSTANCE.setListener(null);
        App.removeActivity(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (dockerRecordingLayout != null) {
            if (dockerRecordingLayout != null) {
                dockerRecordingLayout.stopTimer();
            }
            record_docke.setVisibility(View.GONE);
            updateRecordingMargin(30);
        }
        // accelListener is unregistered when either the accelerometer or gyroSensor exists.
        // gyroListener is tied to gyroscopeSensor alone.
        if (accelerometerSensor != null || gyroSensor != null) {
            sensorManager.unregisterListener(accelListener);
        }
        if (gyroscopeSensor != null) {
            sensorManager.unregisterListener(gyroListener);
        }
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // shutdown stops new heartbeat tasks from being accepted but lets one that is already
        // running finish.
        heartbeatExecutor.shutdown();
        presenter.cancelRequests();
        mSidebarSettingLayout.cancelRequests();

        if (alarmPlayer != null) {
            alarmPlayer.release();
        }
        if (blinkingViews.size() > 0) {
            // Clears the animations on blinking views so they stop once the screen is gone.
            for (View view : blinkingViews) {
                view.clearAnimation();
            }
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // While isRetrying is false, every generic motion event is consumed and ignored.
        if (!AppConfig.isRetrying) {
            return true;
        }
        // An open sidebar takes all motion input ahead of the gamepad handling.
        if (mSidebarSettingLayout.getVisibility() == View.VISIBLE) {
            mSidebarSettingLayout.handleTouchEvent(event);
            return true;
        }

        // 检查触摸设备是否是操纵杆或手柄
        int source = event.getSource();
        // The source is a bit mask that can combine several input classes, so each class is tested
        // with a mask rather than by equality.
        if ((source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD ||
                (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
            // Only ACTION_MOVE carries stick positions. Other actions go to the default handling.
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                return super.onGenericMotionEvent(event);
            }
            int historySize = event.getHistorySize();
            // Android batches older samples into one MOVE event. They are replayed oldest first,
            // and index -1 then stands for the current sample.
            for (int i = 0; i < historySize; i++) {
                handleGamepadMotion(event, i);
            }

            // 处理当前的最新事件
            handleGamepadMotion(event, -1);

            return true;
        }

        // 其他触摸事件
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        new StringBuilder().append("onKeyDown  keyCode = ").append(keyCode);
        CommonUtils.log("onKeyDown  keyCode = " + keyCode);
        // Back closes the topmost fish-net overlay in this order: setting panel, then guide, then
        // fish-net mode itself. Each step consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fl_fish_net_setting.getVisibility() == View.VISIBLE) {
                fishNetSettingViewModel.getSettingVisible().t(Boolean.FALSE);
                return true;
            }
            if (fl_fish_net_guide.getVisibility() == View.VISIBLE) {
                fishNetGuideViewModel.getGuideVisible().t(Boolean.FALSE);
                return true;
            }
            if (FishNetManager.getInstance().isFishNetMode()) {//退出鱼网模式
                onClickExitFishNet();
                return true;
            }
        }


        // Outside the blank destination, a back-stacked fragment decides first. The controller
        // only navigates up when that fragment reports true. Either way the key is consumed.
        if (navController.g().o() != R.id.blank && keyCode == KeyEvent.KEYCODE_BACK) {
            BaseViewBindingFragment fragment = getCurrentFragment();
            if (fragment != null && fragment.isAddStack()) {
                if (fragment.onSupportBackPressed()) {
                    navController.u();
                }
                return true;
            }
        }


        // While isRetrying is false, the default handler still sees the key, but the event is
        // reported as handled.
        if (!AppConfig.isRetrying) {
            super.onKeyDown(keyCode, event);
            return true;
        }
        // The sidebar takes keys only while it is visible and isHdrOn is set. Otherwise the keys
        // fall through to the bindings below.
        if ((mSidebarSettingLayout.getVisibility() == View.VISIBLE)) {
            if (AppConfig.isHdrOn) {
                mSidebarSettingLayout.handleKeyEvent(keyCode, event);
                return true;
            }
        }

        if (keyCode == 144) {
            // In modes 3 to 9 this key toggles the light strip. Otherwise it acts on the current
            // directionState. The method does not return here, so the source switch below still
            // runs.
            if (DeviceModeChecker.isModeFrom3To9()) {
                toggleLightStrip();
                showVersion("KeyEvent: 右摇杆按键 灯光控制");
            } else {
                handleSelectedTag(directionState);
            }
        }

        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Each D-pad direction is ignored while pressure mode is on and the drone is
                    // ready.
                    if (AppConfig.isPressureOn && presenter.isDroneReady()) {
                        break;
                    }
                    handleDirectionKey(KeyEvent.KEYCODE_DPAD_UP);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (AppConfig.isPressureOn && presenter.isDroneReady()) {
                        break;
                    }
                    handleDirectionKey(KeyEvent.KEYCODE_DPAD_DOWN);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (AppConfig.isPressureOn && presenter.isDroneReady()) {
                        break;
                    }
                    handleDirectionKey(KeyEvent.KEYCODE_DPAD_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (AppConfig.isPressureOn && presenter.isDroneReady()) {
                        break;
                    }
                    handleDirectionKey(KeyEvent.KEYCODE_DPAD_RIGHT);
                    break;
                case KeyEvent.KEYCODE_BUTTON_X:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_X);
                    break;
                case KeyEvent.KEYCODE_BUTTON_Y:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_Y);
                    break;
                case KeyEvent.KEYCODE_BUTTON_L1:
                    onRelease();
                    showVersion("KeyEvent: 左肩按键 L1");
                    break;
                case KeyEvent.KEYCODE_BUTTON_R1:
                    onTap();
                    showVersion("KeyEvent: 右肩按键 R1");
                    break;
                case KeyEvent.KEYCODE_BUTTON_L2:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_L2);
                    break;
                case KeyEvent.KEYCODE_BUTTON_R2:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_R2);
                    break;
                case KeyEvent.KEYCODE_BUTTON_START:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_START);
                    break;
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    dispatchKeyCodeAction(KeyEvent.KEYCODE_BUTTON_SELECT);
                    break;
                case KeyEvent.KEYCODE_BUTTON_1:
                    if (DeviceModeChecker.isModeFrom3To9()) {
                        presenter.resetLeftDial();
                        showVersion("KeyEvent: 左拨轮按键 roll = 0");
                    } else {
                        hideSidebarSettings();
                        showVersion("KeyEvent: 左拨轮按键 setting");
                    }

                    break;
                case KeyEvent.KEYCODE_BUTTON_2:
                    presenter.resetRightDial();
                    showVersion("KeyEvent: 右拨轮按键 Pitch = 0");
                    break;
                case KeyEvent.KEYCODE_BUTTON_3:
                    onClickHome_setting_img(null);
                    showVersion("KeyEvent: 左摇杆按键 sidebar");
                    break;
                case KeyEvent.KEYCODE_BUTTON_4:
                    onCancel();
                    showVersion("KeyEvent: 左上按键  定深模式、手动模式切换");
                    break;
                case KeyEvent.KEYCODE_BUTTON_5:
                    toggleLiveState();
                    showVersion("KeyEvent: 右上按键  解锁、上锁切换");
                    break;
                case KeyEvent.KEYCODE_BUTTON_6:
                    showVersion("KeyEvent: 左肩按键  拍照录像模式切换");
                    // Switching capture mode is refused while video is being captured.
                    if (cameraManager.isVideoCapture()) {//正在录像
                        Toast.makeText(this, R.string.recording_please_stop, Toast.LENGTH_SHORT).show();
                    } else {
                        toggleCaptureMode();
                    }

                    break;
                case KeyEvent.KEYCODE_BUTTON_7:
                    // false is passed for a short press and true for a long press of the same
                    // button.
                    onToggle(false);
                    showVersion("KeyEvent: 右肩按键  短按后抬起:  拍照、录像");
                    break;
                case KeyEvent.KEYCODE_BUTTON_8:
                    onToggle(true);
                    showVersion("KeyEvent: 右肩按键  长按后抬起:  拍照连拍、或同短按录像");
                    break;
            }
        } else if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_A:
                    // Each movement key sets one axis to ±1 and zeroes the other input. A and D
                    // give onMove x of -1 and +1, W and S give onMove y of -1 and +1, H and K give
                    // onScroll x of -1 and +1, U and J give onScroll y of -1 and +1. These only
                    // act while the drone is ready.
                    if (presenter.isDroneReady()) {
                        onMove(-1f, 0);
                        onScroll(0, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_D:
                    if (presenter.isDroneReady()) {
                        onMove(+1f, 0);
                        onScroll(0, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_H:
                    if (presenter.isDroneReady()) {
                        onMove(0, 0);
                        onScroll(-1f, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_U:
                    if (presenter.isDroneReady()) {
                        onMove(0, 0);
                        onScroll(0, -1f);
                    }

                    break;
                case KeyEvent.KEYCODE_W:
                    if (presenter.isDroneReady()) {
                        onMove(0, -1f);
                        onScroll(0, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_R:
                    onToggle(false);
                    break;
                case KeyEvent.KEYCODE_S:
                    if (presenter.isDroneReady()) {
                        onMove(0, +1f);
                        onScroll(0, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_1:
                    onRelease();
                    break;
                case KeyEvent.KEYCODE_2:
                    onTap();
                    break;
                case KeyEvent.KEYCODE_3:
                    hideSidebarSettings();
                    break;
                case KeyEvent.KEYCODE_4:
                    onClickHome_setting_img(null);
                    break;
                case KeyEvent.KEYCODE_J:
                    if (presenter.isDroneReady()) {
                        onMove(0, 0);
                        onScroll(0, 1f);
                    }

                    break;
                case KeyEvent.KEYCODE_K:
                    if (presenter.isDroneReady()) {
                        onMove(0, 0);
                        onScroll(+1f, 0);
                    }

                    break;
                case KeyEvent.KEYCODE_L:
                    toggleCaptureMode();
                    break;
                case KeyEvent.KEYCODE_M:
                    onCancel();
                    break;
                case KeyEvent.KEYCODE_N:
                    toggleLiveState();
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Releasing any keyboard movement key resets the offsets, so movement lasts only while the
        // key is held. The event always continues to the default handler.
        if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_A:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_D:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_H:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_S:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_U:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_W:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_J:
                    resetOffsets();
                    break;
                case KeyEvent.KEYCODE_K:
                    resetOffsets();
                    break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        showProgress();
        showConnected();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The handle-connect layout sees every permission result before the check below.
        layout_handleconnect.onPermissionResult(requestCode, permissions, grantResults);
        // toggleLive2 runs only for request code 1 when at least two results are returned.
        if (requestCode == 1 && grantResults.length >= 2) {
            for (int i = 0; i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED; i++) {
            }

            toggleLive2();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The sound-effect preference is set back to on at every resume.
        KeyValueStore.getInstance().putBoolean2(App.getAppContext().getResources().getString(R.string.pref_sound_key), true);//默认开启音效
        // If the drone is not ready, the waiting view is hidden. Otherwise the view is reset.
        if (!presenter.isDroneReady()) {
            hideWaiting();
        } else {
            resetView();
        }

        updateMasterSlaveUi();
        setStreamFlag(AppConfig.isGridOn);
    }


    @OnClick(R.id.iv_blackwhite)
    public void onShowValueClicked() {
        new StringBuilder().append("enableCode  ").append(AppConfig.axisX);
        // java.util.Timer runs this task on its own background thread after 2 × 1000 = 2000 ms.
        // The ageing screen then opens with items built by the presenter obtained through
        // getDisplayHelper.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(HomeNewActivity.this, AgeingActivity.class);
                intent.putParcelableArrayListExtra("ageing", (ArrayList<? extends Parcelable>)
                        ((HomeNewPresenter) HomeNewActivity.getDisplayHelper(HomeNewActivity.this)).buildAgingItems());
                HomeNewActivity.this.startActivity(intent);
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 2 * 1000);
    }


}
