package com.evmedor.ifdive.homenew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import api.ApiResponse;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.common.ResultCallback;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.ResponseCallback;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.dialog.LightParamDialog;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.homenew.message.MsgLayout;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.sort.shipinspection.dialog.ShipTipDialog;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import input.InputListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.storage.KeyValueStore;
import app.waterquality.NameTokenItem;
import app.waterquality.WaterQualityBean;

/**
 * Main screen activity. It maps stick, tap and toggle input to presenter and camera calls, and
 * shows camera, storage, light, water quality and ship inspection state.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, InputListener, ToggleListener, ScapCallback, LoadingView {

    @Inject
    public EventBus eventBus;
    @BindView(R.id.constraintLayout_sidebarsetting)
    public SidebarSettingLayout mSidebarSettingLayout;
    @BindView(R.id.layout_handleconnect)
    public HandleConnectLayout layout_handleconnect;
    @BindView(R.id.layout_msg)
    public MsgLayout layout_msg;
    @BindView(R.id.snap_photo_btn)
    public PhotoCircleView snapPhotoBtn;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;
    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;
    @BindView(R.id.app_ageing_mode_iv)
    public ImageView appAgeingModeIv;
    public boolean bottomExtendVisible;
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public MountController mountManager;
    @Inject
    public App app;
    private CameraParams cameraParams;
    private final int LIVE_STATE_IDLE;
    private HomeNewPresenter presenter;
    private ChooseTipDialog hintPopup;
    private static int currentLevel;
    private final int initialPreviewWidth;
    private final int initialStatusWidth;
    private final int initialStatusHeight;
    private TextView statusText;
    private ImageView compassIcon;
    public DockerRecordingLayout2 dockerRecordingLayout;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    @BindView(R.id.recycleview_water_quality)
    public RecyclerView recycleview_water_quality;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    private List<NameTokenItem> waterQualityItems;
    private AudioManager audioManager;
    @BindView(R.id.tv_distance_sensor)
    public TextView tv_distance_sensor;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private ShipViewModel shipViewModel;
    private ProgressDialog loadingDialog;
    private long lastAvailableSpace;
    private double currentHeading;
    private UniversalDialog belowDepthDialog;
    private UniversalDialog withinRangeDialog;
    private MediaPlayer mediaPlayer;
    private boolean autoSwitchEnabled;

    public void showLightParamDialog() {
        CameraFeature cameraFeature = cameraManager.getFeatures();
        // Without camera features nothing happens, not even the light toggles in the fallback
        // branch.
        if (cameraFeature == null) {
            return;
        }

        // Checked after the features test, so errorCode 1 in mode 2 still needs features before
        // toggleLightStripMode runs.
        if (AppConfig.errorCode == 1 && DeviceModeChecker.isMode2()) {
            toggleLightStripMode();
            return;
        }
        if (AppConfig.isRetrying && cameraFeature.isLampParam()) {
            if (cameraManager.getApi() == null) {
                return;
            }

            // The dialog opens only after the lamp values arrive. A failed call is ignored, so the
            // user sees nothing.
            cameraManager.getApi().getLampParams().enqueue(new Callback<ApiResponse<List<Integer>>>() {
                @Override
                public void onResponse(Call<ApiResponse<List<Integer>>> call, Response<ApiResponse<List<Integer>>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<Integer> integerList = response.body().getData();
                        LightParamDialog lightParamDialog = new LightParamDialog();
                        lightParamDialog.cameraService = cameraManager.getApi();
                        // Only the first list value is read. A value below 5 is raised to 5 and
                        // sent back before the dialog opens. For example, 3 gives progress 5 and
                        // sendLightParam(5), while 40 gives progress 40 and nothing is sent.
                        if (integerList.get(0) < 5) {
                            lightParamDialog.progress = 5;
                            lightParamDialog.sendLightParam(5);
                        } else {
                            lightParamDialog.progress = integerList.get(0);

                        }
                        lightParamDialog.show(getSupportFragmentManager(), "lightParamDialog");
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse<List<Integer>>> call, Throwable throwable) {

                }
            });

        } else {
            // Outside modes 1 and 2 the plain light toggles. In modes 1 and 2 it is
            // toggleLightStrip when isModeFrom3To9 also holds, otherwise toggleLightStripMode.
            if (!DeviceModeChecker.isMode1Or2()) {
                toggleLight();
            } else {
                if (DeviceModeChecker.isModeFrom3To9()) {
                    toggleLightStrip();
                } else {
                    toggleLightStripMode();
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: docker camera connected gives tip 0, video capture gives tip 1,
     * a DNG snap format gives tip 2. Only when none applies does the survey start.
     */
    public void onShipInspectionClick() {
        if (DockerCameraManager.getInstance().isConnected()) {
            ShipTipDialog shipTipDialog = new ShipTipDialog();
            shipTipDialog.tipType = 0;
            shipTipDialog.show(getSupportFragmentManager(), "ShipTipDialog");
            return;
        }

        if (cameraManager.isVideoCapture()) {
            // The running video capture is handled before tip 1 is shown.
            handleVideoCapture();
            ShipTipDialog shipTipDialog = new ShipTipDialog();
            shipTipDialog.tipType = 1;
            shipTipDialog.show(getSupportFragmentManager(), "ShipTipDialog");
            return;
        }

        //DNG
        if (cameraParams != null && cameraParams.getSnap() != null && !TextUtils.isEmpty(cameraParams.getSnap().getFormat()) && cameraParams.getSnap().getFormat().contains("DNG")) {
            ShipTipDialog shipTipDialog = new ShipTipDialog();
            shipTipDialog.tipType = 2;
            shipTipDialog.show(getSupportFragmentManager(), "ShipTipDialog");
            return;
        }


        CameraFeature cameraFeature = cameraManager.getFeatures();
        // Switching away from video preview starts here but is not awaited. The survey setup below
        // runs at the same time.
        if (cameraFeature != null && cameraFeature.isModesChange() && cameraManager.getCameraMode() == CameraWorkState.VIDEO_PREVIEW) {
            disableCaptureButtons();
            snap_video_btn.setType(7);
            mPresenter.switchCameraMode();
        }

        shipViewModel.getinitDataBase(new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                ShipInspectionReportManager.getInstance().uploadSurvey(true, false, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // isStartShip is set only when both the database init and the survey
                        // upload succeed. Either failure leaves it unchanged with no message.
                        getShipViewModel(HomeNewActivity.this).isStartShip.t(true);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });

    }


    @Override
    public void onMove(float dx, float dy) {
        // All stick input is dropped while presenter is null.
        if (presenter == null) {
            return;
        }

        // dx drives axis 3 and dy is negated. Modes other than 1 and 2 ignore movement. When
        // retryDelay is 2 the per-mode helpers replace this mapping.
        if (DeviceModeChecker.isMode1()) {
            if (AppConfig.retryDelay == 2) {
                applyStickAxesPrimary(dx, dy);
            } else {
                presenter.setAxis(3, dx);
                presenter.setAxis(swapOrientation(2), -dy);
            }
        } else if (DeviceModeChecker.isMode2()) {
            if (AppConfig.retryDelay == 2) {
                applyStickAxesSecondary(dx, dy);
            } else {
                presenter.setAxis(3, dx);
                presenter.setAxis(swapOrientationInverse(2), -dy);
            }
        }
    }


    @Override
    public boolean isActive() {
        // Defaults to true when the reconnect preference was never stored.
        return KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_camera_reconnect_key), true);
    }

    @Override
    public void onToggle(boolean on) {
        // PHOTO_PREVIEW, VIDEO_PREVIEW and VIDEO_CAPTURE set their own button state. Any other
        // mode goes straight to takeCapture.
        switch (cameraManager.getCameraMode()) {
            case PHOTO_PREVIEW:
                disableCaptureButtons();
                AppConfig.isFormatting = true;
                snap_video_btn.setType(5);
                break;
            case VIDEO_PREVIEW:
                if (AppConfig.isSynced) {
                    return;
                }

                // Capture in video preview is refused when isSynced is set, when battery type is
                // 0, or when battery type is 1 at 5.0% or less. 5.1% proceeds.
                DroneBatteryManager instance = DroneBatteryManager.INSTANCE;
                if (instance.getBatteryType() == 0) {
                    return;
                }
                if (instance.getBatteryPercent() <= 5.0 && instance.getBatteryType() == 1) {
                    return;
                }
                disableSwitchButtons();
                AppConfig.isRebooting = true;
                break;
            case VIDEO_CAPTURE:
                disableCaptureButtons();
                snap_video_btn.setType(3);
                break;
        }
        mPresenter.takeCapture(on);
    }


    @Override
    public void showEmptyTips() {
        snap_video_btn.setType(2);
    }


    @Override
    public void showMedia(CameraStatusBean.MediaBean media) {
        if (media == null) return;
        // Storage size is redrawn only when the available space changes. lastAvailableSpace starts
        // at 0, so a first report of 0 available does not redraw.
        if (media.getUsage() != null && lastAvailableSpace != media.getUsage().getAvail()) {
            lastAvailableSpace = media.getUsage().getAvail();
            updateMemoryCardSize(lastAvailableSpace, media.getUsage().getAll());
        }
    }


    @Override
    public void onScroll(float dx, float dy) {
        if (presenter == null) {
            return;
        }

        // In mode 1, axis 0 is forced to 0 and dx is unused. In mode 2 only dy is sent. Outside
        // the retryDelay 2 helpers, dx has no effect.
        if (DeviceModeChecker.isMode1()) {
            if (AppConfig.retryDelay == 2) {
                dispatchJoystickAxes(dx, dy);
            } else {
                presenter.setAxis(0, 0.0);
                presenter.setAxis(swapOrientation(1), -dy);
            }
        } else if (DeviceModeChecker.isMode2()) {
            if (AppConfig.retryDelay == 2) {
                dispatchJoystickAxesExtended(dx, dy);
            } else {
                presenter.setAxis(swapOrientationInverse(0), -dy);
            }
        }
    }


    @Override
    public void hideTipsPanel() {
        disableCaptureButtons();
        snap_video_btn.setType(5);
    }


    @Override
    public void showSearching() {
        int screenSize = CommonUtils.getScreenWidth(this);
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The format prompt is built once and reused. Screen width and orientation are taken from
        // the first call only.
        if (hintPopup == null) {
            hintPopup = new ChooseTipDialog(this, screenSize, isLandscape);
            // The prompt cannot be dismissed by back or outside touch. Its cancel button sets
            // AppConfig.isSnapping.
            hintPopup.setCanceledOnTouchOutside(false);
            hintPopup.setCancelable(false);
            hintPopup.setTitleText(getString(R.string.format));
            hintPopup.setMessage(getString(R.string.tf_card_need_format));
            hintPopup.setOkText(R.string.confirm);
            hintPopup.setCancelText(R.string.no_loger_remind);
            hintPopup.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.isSnapping = true;
                }
            });
        }
        // Prevents a second show while the prompt is already visible.
        if (!hintPopup.isShowing()) {
            hintPopup.show();
        }
    }

    @Override
    public HomeNewPresenter createPresenter() {
        return presenter;
    }


    @Override
    public void setAutoLand(Boolean flyMode) {
        showWarning(getResources().getString(R.string.camera_connection_disconnected), true);
    }

    @Override
    public void showLevel(int level) {
        // Level 0 always hides the handle view and posts the connected message. Other levels only
        // hide it, and only after the first run.
        switch (level) {
            case 0:
                //手柄连接成功了
                layout_msg.getPresenter().i();
                layout_handleconnect.hideHandleView();
                eventBus.o(new MessageItem(4, getString(R.string.handle_is_connected_tip), 3));
                break;
            default:
                if (!AppConfig.isFirstRun) {
                    layout_msg.getPresenter().i();
                    layout_handleconnect.hideHandleView();
                }
        }
    }

    public void refreshSidebar() {
        mSidebarSettingLayout.hide();
    }

    @Override
    public void showStatus() {
        // The video button gets type 4 when the switch button is visible, otherwise the photo
        // button does.
        if (snap_video_switch_btn.getVisibility() == View.VISIBLE) {
            snap_video_btn.setType(4);
        } else {
            snapPhotoBtn.setType(4);
        }
    }


    @Override
    public void showPopup(WaterQualityBean waterQualityBean) {
        // Water quality is not updated while either docker view is visible.
        if (ll_docker_root_all.getVisibility() == View.VISIBLE) {
            return;
        }
        if (rlDockerItemSelect.getVisibility() == View.VISIBLE) {
            return;
        }

        // Indexes 0 to 4 are used below: pH, dissolved oxygen, turbidity, conductivity, salinity.
        // A list shorter than 5 skips the whole update.
        if (waterQualityItems.size() < 5) {
            return;
        }
        waterQualityItems.get(0).setToken(String.format("%.2f", waterQualityBean.getPhValue()));     //ph
        waterQualityItems.get(1).setToken(String.format("%.2f", waterQualityBean.getDissolvedOxygen()));   //溶解氧
        waterQualityItems.get(2).setToken(String.format("%.2f", waterQualityBean.getTurbidity()));   //浊度
        // A freshwater conductivity of -1 switches row 3 to the seawater value, divided by 1000
        // for display. For example, 45000 shows "45.00".
        if (waterQualityBean.getWaterConductivity() == -1) {
            waterQualityItems.get(3).setName(getString(R.string.seawaterconductivity_name));
            waterQualityItems.get(3).setToken(String.format("%.2f", waterQualityBean.getSeawaterConductivity() / 1000f));   //海水电导率值ms/cm
        } else {
            waterQualityItems.get(3).setName(getString(R.string.waterconductivity_name));
            waterQualityItems.get(3).setToken(String.format("%.2f", waterQualityBean.getWaterConductivity()));   //电导率值us/cm
        }
        waterQualityItems.get(4).setToken(String.format("%.2f", waterQualityBean.getSalinity()));        //盐度   salinity

        boolean shouldWarn = false;

        // The below-depth warning fires once for each new value of 19 or more. currentHeading
        // holds the last value, starting at 0.
        double hintClose2 = droneManager.getVehicle().isHintClose();
        if (hintClose2 >= 19 && currentHeading != hintClose2) {
            currentHeading = hintClose2;
            showBelowDepthWarning();
        }

        // A row is selected when its value is over the limit: pH 14, oxygen 20, turbidity 1000,
        // conductivity 5000, or raw seawater conductivity 400. Only the change to selected sets
        // shouldWarn, so pH 15 twice in a row warns once. Salinity has no limit.
        if (waterQualityBean.getPhValue() > 14) {
            if (!waterQualityItems.get(0).isSelected()) {
                waterQualityItems.get(0).setSelected(true);
                shouldWarn = true;
            }
        } else {
            if (waterQualityItems.get(0).isSelected()) {
                waterQualityItems.get(0).setSelected(false);
            }
        }

        if (waterQualityBean.getDissolvedOxygen() > 20) {
            if (!waterQualityItems.get(1).isSelected()) {
                waterQualityItems.get(1).setSelected(true);
                shouldWarn = true;
            }
        } else {
            if (waterQualityItems.get(1).isSelected()) {
                waterQualityItems.get(1).setSelected(false);
            }
        }

        if (waterQualityBean.getTurbidity() > 1000) {
            if (!waterQualityItems.get(2).isSelected()) {
                waterQualityItems.get(2).setSelected(true);
                shouldWarn = true;
            }
        } else {
            if (waterQualityItems.get(2).isSelected()) {
                waterQualityItems.get(2).setSelected(false);
            }
        }

        if (waterQualityBean.getWaterConductivity() != -1) {
            if (waterQualityBean.getWaterConductivity() > 5000) {
                if (!waterQualityItems.get(3).isSelected()) {
                    waterQualityItems.get(3).setSelected(true);
                    shouldWarn = true;
                }
            } else {
                if (waterQualityItems.get(3).isSelected()) {
                    waterQualityItems.get(3).setSelected(false);
                }
            }
        } else {
            if (waterQualityBean.getSeawaterConductivity() > 400) {
                if (!waterQualityItems.get(3).isSelected()) {
                    waterQualityItems.get(3).setSelected(true);
                    shouldWarn = true;
                }
            } else {
                if (waterQualityItems.get(3).isSelected()) {
                    waterQualityItems.get(3).setSelected(false);
                }
            }
        }

        // The out-of-range warning also needs autoSwitchEnabled.
        if (shouldWarn && autoSwitchEnabled) {
            showOutOfRangeWarning();
        }

        // Row values change even while the list is hidden. The adapter is notified only when it is
        // shown.
        if (!AppConfig.isMonitoring) {
            recycleview_water_quality.setVisibility(View.GONE);
        } else {
            recycleview_water_quality.setVisibility(View.VISIBLE);
            parameterDisplayAdapter.notifyDataSetChanged();
        }
    }

    public void playWarningSound() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Nothing plays when the music stream is muted. The player field is shared with
        // playAudioChange and is reused once it exists.
        if (currentVolume != 0) { // 静音不响
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.warning);
            }

            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

    }

    @Override
    public void onCaptureStateChanged() {
        switch (cameraManager.getCameraMode()) {
            case PHOTO_PREVIEW:
                disableCaptureButtons();
                snap_video_btn.setType(7);
                mPresenter.switchCameraMode();
                break;
            case VIDEO_PREVIEW:
                disableCaptureButtons();
                snap_video_btn.setType(6);
                mPresenter.switchCameraMode();
                break;
        }
    }

    @Override
    public void showDistanceSensor(String message) {
        // An empty message keeps the previous text. A disabled sensor clears the text.
        if (FileUtils.isDistanceSensorEnabled()) {
            if (!TextUtils.isEmpty(message))
                tv_distance_sensor.setText(message);
        } else {
            tv_distance_sensor.setText("");
        }


    }


    /**
     * currentLevel is static, so it is shared by all instances and starts at 0. A first call with
     * level 0 therefore plays nothing.
     */
    public void playAudioChange(int level) {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Returning while muted leaves currentLevel unchanged, so the level sound plays on the
        // first call after volume is restored.
        if (currentVolume == 0) {
            return;
        }

        if (currentLevel != level) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

            // Only levels 0 to 3 pick a clip. The clip loops until the next level change stops it.
            if (level == 0) {
                mediaPlayer = MediaPlayer.create(this, R.raw.audio_change_fcjin);
            } else if (level == 1) {
                mediaPlayer = MediaPlayer.create(this, R.raw.audio_change_hjin);
            } else if (level == 2) {
                mediaPlayer = MediaPlayer.create(this, R.raw.audio_change_jin);
            } else if (level == 3) {
                mediaPlayer = MediaPlayer.create(this, R.raw.audio_change_yuan);
            }

            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();

            }
            currentLevel = level;
        }
    }


    @Override
    public void onTap() {
        if (presenter == null) {
            return;
        }
        // A tap always sends value 1 for drone int param 5.
        presenter.setDroneIntParam(5, 1);
    }

    public void openSettings() {
        // Offsets are reset before the blur. The settings screen starts only once the blur is
        // ready.
        resetOffsets();
        BlurBehindBuilder.getInstance().show(this, new BlurBehindCallback() {
            @Override
            public void onBlurReady() {
                Intent intent = new Intent(HomeNewActivity.this, PopSettingsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showParams(List<ParamsAdapterItem> mParams) {
        // An axisX of 0 shows the ageing-closed icon. Any other value shows it open.
        if (AppConfig.axisX == 0) {
            appAgeingModeIv.setImageResource(R.drawable.aging_close);
        } else {
            appAgeingModeIv.setImageResource(R.drawable.aging_open);
        }
        hideProgressDialog();
    }
}
