package com.evmedor.ifdive.homenew;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import attitude.AttitudeRenderer;
import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import depthlimit.DepthLimitController;
import input.CaptureListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import java.util.Arrays;
import java.util.Locale;
import app.storage.KeyValueStore;

import javax.inject.Inject;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, CaptureListener, ToggleListener, ScapCallback, LoadingView {

    private HomeNewPresenter presenter;
    private final int msgStartMode;
    private final int msgStopMode;
    private final int msgRefreshLayout;

    @BindView(R.id.view_gl_bg)
    public View view_gl_bg;
    @BindView(R.id.battery_corner_img)
    public ImageView battery_corner_img;
    @BindView(R.id.battery_view)
    public VerticalBatteryView battery_view;
    @BindView(R.id.battery_percent_tv)
    public TextView battery_percent_tv;
    @BindView(R.id.home_handle_signal_img)
    public ImageView home_handle_signal_img;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_box_gps)
    public TextView tv_box_gps;
    @BindView(R.id.azimuth_view)
    public AzimuthView azimuth_view;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;
    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;
    @BindView(R.id.gl_attitude)
    public PlaneGlSurfaceView gl_attitude;
    @BindView(R.id.iv_white_balance_lock)
    public ImageView iv_white_balance_lock;
    @BindView(R.id.tv_total_runtime)
    public TextView tv_total_runtime;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.tv_open_time)
    public TextView tv_open_time;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;
    @BindView(R.id.fl_fish_net_guide)
    public FrameLayout fl_fish_net_guide;
    private AttitudeRenderer attitudeRenderer;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetGuideFragment fishNetGuideFragment;
    private TextView statusText;
    private UniversalDialog dialogW;

    private MapProxyViewModel mapProxyViewModel;
    private boolean batteryAlert10Shown = true;
    private boolean batteryAlert5Shown = true;
    private boolean hasPendingLaunch;
    @Inject
    public CameraRepository cameraManager;
    private LiveStreamManager deviceManager;
    private boolean firstLaunch;
    private boolean virtualHandleEnabled;
    private boolean inputEnabled;
    private int deviceRotation;
    private int currentIntValue;
    private int joystickMode;
    private AudioManager audioManager;
    @SuppressLint("HandlerLeak")
    private Handler handler;

    private InfoItemBean infoItem;

    @Override
    public void showUrl(String url) {
        // The URL is shown only with the super-man flag. With the flag set, an empty URL leaves
        // the previous text in place; without the flag, the text is cleared.
        if (FileUtils.hasSuperManFlag()) {
            if (!TextUtils.isEmpty(url)){
                tv_box_gps.setText(url);

            }
        } else {
            tv_box_gps.setText("");
        }
    }

    @Override
    public void showVersion(String version) {
    }

    @Override
    public void takePhotoLoading() {
    }

    @Override
    public void showVelocity(float pitch, float roll, float yaw) {
        final String METHOD = "updateAttitude :";
        String sb = METHOD +
                pitch +
                "===" +
                roll +
                "===" +
                yaw;
        if (isRemoteModel()) {
            // For a remote model, pitch and roll are inverted before rendering; yaw is passed
            // through unchanged in both branches.
            attitudeRenderer.setAttitude(-pitch, -roll, yaw);
        } else {
            attitudeRenderer.setAttitude(pitch, roll, yaw);
        }
        gl_attitude.requestRender();
    }

    @Override
    public void videoLoading() {
    }

    @Override
    public void setLight(boolean isStartVideo, boolean isFrontLight) {
        // Returns before views are bound, so no capture buttons are enabled in that case.
        if (snap_video_switch_btn == null)
            return;

        enableCaptureButtons();

        if (isStartVideo) {
            snap_video_switch_btn.setImageResource(R.mipmap.home_video);
        } else {
            snap_video_switch_btn.setImageResource(R.mipmap.home_camera);
        }
    }

    @Override
    public void hideWarning() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void stopRecord() {
    }


    public void hideAttitudeView() {
        // Without a renderer, nothing is hidden. Otherwise the GL view is paused after it is
        // hidden, which stops its render thread until it is resumed.
        if (attitudeRenderer == null) {
            return;
        }
        gl_attitude.setVisibility(View.GONE);
        view_gl_bg.setVisibility(View.GONE);
        gl_attitude.onPause();
    }

    @Override
    public void showDepthLimit(DepthLimitBean depthLimitBean) {
        dialogW.message = DepthLimitController.instance.buildMessage(HomeNewActivity.this);
        if (dialogW == null || dialogW.getDialog() == null || !dialogW.getDialog().isShowing()) {
            dialogW.show(getSupportFragmentManager(), "depthlimit");
        }
    }

    @Override
    public void showZoom(float zoom) {
        // Normalizes the heading into 0..359 for any input from -360 up; for example -10.4 rounds
        // to -10 and becomes 350, and 370 becomes 10.
        currentIntValue = (Math.round(zoom) + 360) % 360;
        mapProxyViewModel.getHeadingData().setValue(currentIntValue);
        azimuth_view.setDegree(currentIntValue);
        updateAngleText(currentIntValue, deviceRotation);
    }

    @Override
    public void showMode(int mode) {
        // Reacts only when the mode or the virtual-handle setting differs from the last call.
        // Caching virtualHandleEnabled in inputEnabled lets a handle toggle re-run this even when
        // the mode is unchanged.
        if (joystickMode != mode || inputEnabled != virtualHandleEnabled) {
            joystickMode = mode;
            inputEnabled = virtualHandleEnabled;
            // With mode -1, the icon shows the virtual handle if it is enabled. Otherwise it is
            // hidden when AppConfig.errorCode is 1, or shows the disconnect image.
            if (mode == -1) {
                if (inputEnabled) {
                    home_handle_signal_img.setVisibility(View.VISIBLE);
                    home_handle_signal_img.setImageResource(R.mipmap.home_handle_virtual);
                    updateJoystickVisibility();
                } else {
                    if (AppConfig.errorCode == 1) {
                        home_handle_signal_img.setVisibility(View.GONE);
                    } else {
                        // Visibility is not set here, so an icon hidden by the branch above stays
                        // hidden while showing this image.
                        home_handle_signal_img.setImageResource(R.mipmap.home_handle_disconnect);
                    }

                }

            } else {
                home_handle_signal_img.setVisibility(View.VISIBLE);
                home_handle_signal_img.setImageResource(R.mipmap.home_handle_connect);
                if (virtualHandleEnabled) {
                    updateJoystickVisibility();
                }
            }
        }
    }

    @Override
    public void hideTrack() {
        if (AppConfig.isGpsEnabled) {
            // Only acts when GPS is enabled. AppConfig.isCompassOn is set only while no stream is
            // running.
            if (!deviceManager.isStreaming()) {
                AppConfig.isCompassOn = true;
                Toast.makeText(this, R.string.auto_resume_live, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, R.string.now_live, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showColors(int[] colors) {
        // Same rule as showUrl: colors are printed only with the super-man flag, and a null array
        // keeps the old text.
        if (FileUtils.hasSuperManFlag()) {
            if (colors != null) {
                tvChannel.setText(Arrays.toString(colors));
            }
        } else {
            tvChannel.setText("");
        }
    }

    @Override
    public void dockerCameraLedError(String errorDesc) {
    }

    @Override
    public void showStopButton() {
    }

    public void hideFishNetGuide() {
        if (fishNetGuideFragment != null) {
            // Clearing the reference makes repeat calls skip the removal, while the guide flag is
            // still set to false on every call.
            getSupportFragmentManager().b().s(fishNetGuideFragment).m();
            fl_fish_net_guide.setVisibility(View.GONE);
            fishNetGuideFragment = null;
        }
        fishNetGuideViewModel.getIsShowGuide().setValue(false);
    }

    // Switches the drone to the next drive mode available for the current model.
    @Override
    public void onCancel() {
        if (presenter.getDroneList() == null) {
            return;
        }
        RovMode mode = presenter.getDroneInfo();
        if (mode == null) {
            return;
        }
        // Mode 1 toggles between stabilize and manual, and any other mode goes to stabilize.
        if (DeviceModeChecker.isMode1()) {
            if (mode == RovMode.ROV_STABILIZE) {
                presenter.sendDroneInfo(RovMode.ROV_MANUAL);
            } else {
                presenter.sendDroneInfo(RovMode.ROV_STABILIZE);
            }
        } else if (DeviceModeChecker.isModeFrom3To9()) {
            // Without the super-man flag, models 3 to 9 send no mode change at all.
            if (FileUtils.hasSuperManFlag()) {
                // Cycle is stabilize to depth hold to manual, and anything else returns to
                // stabilize.
                if (mode == RovMode.ROV_STABILIZE) {
                    presenter.sendDroneInfo(RovMode.ROV_DEPTH_HOLD);
                } else if (mode == RovMode.ROV_DEPTH_HOLD) {
                    presenter.sendDroneInfo(RovMode.ROV_MANUAL);
                } else {
                    presenter.sendDroneInfo(RovMode.ROV_STABILIZE);
                }
            }
        } else if (DeviceModeChecker.isMode2()) {
            if (FileUtils.hasSuperManFlag()) {
                if (mode == RovMode.ROV_STABILIZE) {
                    presenter.sendDroneInfo(RovMode.ROV_DEPTH_HOLD);
                } else if (mode == RovMode.ROV_DEPTH_HOLD) {
                    presenter.sendDroneInfo(RovMode.ROV_MANUAL);
                } else {
                    presenter.sendDroneInfo(RovMode.ROV_STABILIZE);
                }
            } else {
                // Without the flag, mode 2 only alternates between stabilize and depth hold, so
                // manual is never sent.
                if (mode == RovMode.ROV_STABILIZE) {
                    presenter.sendDroneInfo(RovMode.ROV_DEPTH_HOLD);
                } else {
                    presenter.sendDroneInfo(RovMode.ROV_STABILIZE);
                }
            }
        }
    }

    @Override
    public void onPhotoTaken() {
        // The sound is started before the two delayed messages are queued, at 200 ms and 400 ms.
        playCameraSound();
        handler.sendEmptyMessageDelayed(9, 200L);
        handler.sendEmptyMessageDelayed(9, 400L);
    }

    @OnClick(R.id.home_left_set_more_cl)
    public void onClickhome_left_set_more_cl(View view) {
    }

    public void updateBatteryLevel(double batteryLevel) {
        mapProxyViewModel.getBatteryData().setValue(batteryLevel);
        // The cast truncates, so 5.9 shows as "5%" while the level still counts as above 5 below.
        battery_percent_tv.setText(String.format(Locale.ENGLISH, "%d%%", (int) batteryLevel));
        battery_percent_tv.setTextColor(getResources().getColor(R.color.trans_white_80));
        battery_view.setRecIn_rightValue_2((float) batteryLevel);

        // A level of exactly 5 counts as low. isSynced is raised only while AppConfig.isVisible is
        // set, and it is cleared on any level above 5.
        if (batteryLevel <= 5) {
            if (AppConfig.isVisible) AppConfig.isSynced = true;
        } else {
            if (AppConfig.isSynced) AppConfig.isSynced = false;
        }

        // Above 5%, a capture button left at type 8 is put back to type 1. When the camera
        // supports mode changes, this happens only in video preview.
        if (batteryLevel > 5) {
            CameraFeature features = cameraManager.getFeatures();
            if (features != null && features.isModesChange()) {
                if (cameraManager.getCameraMode() == CameraWorkState.VIDEO_PREVIEW && snap_video_btn.getmType() == 8) {
                    snap_video_btn.setType(1);
                }
            } else {
                if (snap_video_btn.getmType() == 8) {
                    snap_video_btn.setType(1);
                }
            }
        }
        // At or below 5%, the button is set to type 8, again limited to video preview when the
        // camera supports mode changes.
        if (batteryLevel <= 5.0) {
            updateBatteryWarning(5);
            CameraFeature features = cameraManager.getFeatures();
            if (features != null && features.isModesChange()) {
                if (cameraManager.getCameraMode() == CameraWorkState.VIDEO_PREVIEW) {
                    snap_video_btn.setType(8);
                }
            } else {
                snap_video_btn.setType(8);
            }
        } else if (batteryLevel <= 10.0) {
            updateBatteryWarning(10);
        } else if (batteryLevel <= 30.0) {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        } else if (batteryLevel <= 50.0) {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        } else if (batteryLevel <= 60.0) {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        } else if (batteryLevel <= 80.0) {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        } else if (batteryLevel <= 90.0) {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        } else {
            batteryAlert10Shown = true;
            batteryAlert5Shown = true;
        }
    }

    @Override
    public void setMute(boolean isMute) {
        iv_white_balance_lock.setImageResource(isMute ? R.drawable.white_balance_lock : R.drawable.white_balance_unlock);
    }

    public void updateChargeState(boolean isCharging) {
        battery_view.setChargeState(isCharging);
        if (isCharging) {
            battery_corner_img.setImageResource(R.mipmap.home_charger_lightning);
        } else {
            battery_corner_img.setImageResource(R.mipmap.home_charger_littledrone);
        }
    }

    @Override
    public void showSwitchDialog(boolean hasPendingLaunch, String totalRuntime, String openTime) {
        // While either docker panel is visible the call is ignored, and the runtime texts and
        // hasPendingLaunch keep their previous values.
        if (ll_docker_root_all.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rlDockerItemSelect.getVisibility() == View.VISIBLE) {
            return;
        }
        this.hasPendingLaunch = hasPendingLaunch;
        tv_total_runtime.setText(totalRuntime);
        tv_open_time.setText(openTime);
        updateMachineLifeLayout();
    }

    public void playCameraSound() {
        // The sound preference defaults to on when it has never been stored.
        boolean enable = KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_sound_key), true);
        if (enable) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // No sound is played when the music stream volume is 0.
            if (currentVolume != 0) { // 确保当前音量不为0
                MediaPlayer mediaPlayer = MediaPlayer.create(HomeNewActivity.this, R.raw.camera);
                // MediaPlayer.create returns null when the player cannot be prepared. Each started
                // player releases itself on completion, so nothing here keeps a reference.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                }
            }
        }
    }


    /**
     * Reuses the given dialog when it is non-null, only changing its message. Otherwise it builds
     * a spinner that cannot be dismissed by the user. Callers must keep the returned instance to
     * reuse or dismiss it.
     */
    private ProgressDialog showProgressDialog(ProgressDialog progressDialog, String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();

        } else {
            progressDialog = new ProgressDialog(HomeNewActivity.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
        return progressDialog;
    }
}
