package com.evmedor.ifdive.homenew;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.HandleModeBean;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.recording.RecordingLayout;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.HomeHelper;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.CircleView;
import controls.InputHandler;
import app.input.ToggleListener;
import app.input.TouchListener;
import display.OrientationSettings;
import docking.InfoSubtype;
import session.SessionHolder;
import settings.CameraSettings;
import app.storage.KeyValueStore;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, InputHandler, ToggleListener, ScapCallback, LoadingView {

    /**
     * Both alert flags start true and are cleared once their alert is shown. Each alert therefore
     * fires at most once per activity instance.
     */
    private boolean batteryAlert10Shown = true;
    private boolean batteryAlert5Shown = true;
    private final int requestCode;
    private long lastClickTime;
    private String videoStateText;

    private HomeHelper homeHelper;
    private boolean flagEnabled;
    private Vibrator vibrator;
    private int mapHeight;
    private int selectedIndex;
    private int viewState;
    private int throttle_power_low_btn_flag;
    private HomeLeftAdapter leftAdapter;
    private FishNetSettingFragment fishNetSettingFragment;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private TextView statusText;
    private SessionHolder sessionHolder;
    private ShipViewModel shipViewModel;
    private MapProxyViewModel mapProxyViewModel;
    private ChooseTipDialog hintPopup;
    private UniversalDialog confirmDialog;
    private UniversalDialog warningDialog;
    public AcHintDialog acHintDialog;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    public boolean needRefresh;
    private TextureView.SurfaceTextureListener surfaceTextureListener;

    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;

    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;

    @BindView(R.id.azimuth_view)
    public AzimuthView azimuth_view;

    @BindView(R.id.cl_fish_net_buttons)
    public ConstraintLayout cl_fish_net_buttons;

    @BindView(R.id.cl_fish_net_complete_hint)
    public ConstraintLayout cl_fish_net_complete_hint;

    @BindView(R.id.current_speed_attenuation_tv)
    public TextView current_speed_attenuation_tv;

    @BindView(R.id.depth_tv)
    public TextView depth_tv;

    @BindView(R.id.fl_fish_net_setting)
    public FrameLayout fl_fish_net_setting;

    @BindView(R.id.video_state_tv)
    public TextView video_state_tv;

    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;

    @BindView(R.id.battery_cl)
    public ConstraintLayout battery_cl;

    @BindView(R.id.battery_percent_tv)
    public TextView battery_percent_tv;

    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;

    @Inject
    public CameraRepository cameraManager;


    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;

    @BindView(R.id.battery_cl_select_box)
    public BgSelectBoxView battery_cl_select_box;

    @BindView(R.id.home_back_img_select_box)
    public BgSelectBoxView home_back_img_select_box;

    @BindView(R.id.home_setting_img_select_box)
    public BgSelectBoxView home_setting_img_select_box;

    @BindView(R.id.home_left_set_more_img_select_box)
    public BgSelectBoxView home_left_set_more_img_select_box;

    @BindView(R.id.home_lock_img_select_box)
    public BgSelectBoxView home_lock_img_select_box;

    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;

    @BindView(R.id.video_state_list_tv)
    public TextView video_state_list_tv;

    @BindView(R.id.angle_tv)
    public TextView angle_tv;




    @BindView(R.id.home_handle_signal_img)
    public ImageView home_handle_signal_img;

    @BindView(R.id.home_rov_signal_img)
    public ImageView home_rov_signal_img;

    @BindView(R.id.home_bottom_set_cl)
    public ConstraintLayout home_bottom_set_cl;
    @BindView(R.id.home_iso_cl)
    public ConstraintLayout home_iso_cl;
    @BindView(R.id.home_res_cl)
    public ConstraintLayout home_res_cl;
    @BindView(R.id.home_memory_card_cl)
    public ConstraintLayout home_memory_card_cl;
    @BindView(R.id.depth_temperature_cl)
    public ConstraintLayout depth_temperature_cl;

    @BindView(R.id.cl_total_runtime)
    public ConstraintLayout cl_total_runtime;

    @BindView(R.id.cl_open_time)
    public ConstraintLayout cl_open_time;

    @BindView(R.id.warning_constraintLayout_tip)
    public ConstraintLayout warning_constraintLayout_tip;

    @BindView(R.id.home_sidebar_set_btn)
    public ImageView home_sidebar_set_btn;

    @BindView(R.id.home_setting_img)
    public ImageView home_setting_img;
    @BindView(R.id.home_back_img)
    public ImageView home_back_img;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_mount_img)
    public ImageView home_mount_img;

    @BindView(R.id.home_right_set_cl)
    public ConstraintLayout home_right_set_cl;

    @BindView(R.id.home_left_set_ll)
    public ConstraintLayout home_left_set_ll;

    @BindView(R.id.layout_recording)
    public RecordingLayout layout_recording;

    /**
     * Returns true below API 23, and also when context or permissionNames is null or empty.
     * Otherwise it returns false at the first permission not granted.
     */
    private boolean checkPermissions(Context context, String... permissionNames) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissionNames != null) {
            for (String permissionName : permissionNames) {
                if (ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * These static helpers only forward to instance methods, so the activity argument must not be
     * null.
     */
    public static void refreshFishNetState(HomeNewActivity activity) {
        activity.refreshFishNetView();
    }

    /**
     * Returns the value it was given, so callers can store and test the flag in one expression.
     */
    public static boolean setFlagEnabled(HomeNewActivity activity, boolean enabled) {
        activity.flagEnabled = enabled;
        return enabled;
    }

    /**
     * Same rule as checkPermissions. True below API 23, on null input or an empty list, and false
     * at the first permission not granted.
     */
    private boolean hasAllPermissions(Context context, String... permissionNames) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissionNames != null) {
            for (String permissionName : permissionNames) {
                if (ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Returns early when snap_video_switch_btn is not bound yet, and assumes the other buttons are
     * bound whenever it is. Disabled buttons are dimmed to half alpha.
     */
    private void disableCaptureButtons() {
        if (snap_video_switch_btn == null) return;
        snap_video_switch_btn.setEnabled(false);
        snap_video_switch_btn.setAlpha(0.5f);
        snap_video_btn.setEnabled(false);
        home_sidebar_set_btn.setEnabled(false);
        home_sidebar_set_btn.setAlpha(0.5f);
    }

    /**
     * Like disableCaptureButtons, but snap_video_btn stays enabled.
     */
    private void disableSwitchButtons() {
        if (snap_video_switch_btn == null) return;
        snap_video_switch_btn.setEnabled(false);
        snap_video_switch_btn.setAlpha(0.5f);
        home_sidebar_set_btn.setEnabled(false);
        home_sidebar_set_btn.setAlpha(0.5f);
    }
    /**
     * Talks to a local HTTP endpoint on the loopback address. The port is AppConfig.PORT_HTTP_H
     * when AppConfig.errorCode is 2, and 8888 otherwise. A new Retrofit client is built on every
     * call.
     */
    private void setHandleMode(int modeType) {
        String apiRoot = AppConfig.errorCode == 2
                ? String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_HTTP_H)
                : String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);

        // Scalars is registered before Gson because Retrofit uses the first converter that accepts
        // a type. String and primitive bodies go through scalars, everything else through Gson.
        final CameraApi cameraApi = new Retrofit.Builder()
                .baseUrl(apiRoot)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CameraApi.class);

        HandleModeBean handleModeBean = new HandleModeBean();
        handleModeBean.setRevert(modeType);

        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread.
        cameraApi.revertHandleMode(handleModeBean).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // revertMode gets modeType on any HTTP response, including non-2xx ones, but not
                // when the call fails in onFailure.
                HandleKeyManager.getInstance().revertMode.t(modeType);
                if (response.isSuccessful()) {
                    CommonUtils.clearFileIfMounted("手柄模式设置成功");
                } else {
                    CommonUtils.clearFileIfMounted("手柄模式设置失败:" + response.h());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonUtils.clearFileIfMounted("手柄模式设置失败" + "   " + "onFailure:" + t.getMessage());
            }
        });
    }

    /**
     * The percent text turns red on every call. The alerts fire only on exactly 10 or 5, so a
     * reading that jumps from 11 to 9 skips the 10% alert.
     */
    private void updateBatteryWarning(int batteryPercent) {

        battery_percent_tv.setTextColor(getResources().getColor(R.color.red));

        if (batteryPercent == 10) {
            if (batteryAlert10Shown) {
                batteryAlert10Shown = false;

                showErrorDialog(R.string.low_battery_10_alert);

                // The vibration preference defaults to on when it was never saved.
                boolean vibration = KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_vibration_key), true);


                // The warning sound plays only at 10%, not at 5%.
                playWarningSound();

                if (vibration) {
                    // The pattern is a 100 ms pause, then 400 ms of vibration. A repeat index of
                    // -1 plays it once.
                    vibrator.vibrate(new long[]{100, 400}, -1);
                }
            }
        } else if (batteryPercent == 5) {
            if (batteryAlert5Shown) {
                batteryAlert5Shown = false;

                showErrorDialog(R.string.low_battery_5_alert);

                boolean vibration = KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_vibration_key), true);

                if (vibration) {
                    vibrator.vibrate(new long[]{100, 400}, -1);
                }


                if (throttle_power_low_btn_flag != 0) {
                    // Called with a null view, so that handler must not use its argument.
                    onClickthrottle_power_low_btn(null);//Turn Off throttle
                }


                // At 5% a running video recording is stopped.
                if (cameraManager.isVideoCapture()) {//video
                    setVideoRecording(false);//stop recording
                }
            }
        }

    }

    public static void refreshHomeLayout(HomeNewActivity activity) {
        activity.hideHomeViews();
    }

    public static void resetSidebarState(HomeNewActivity activity) {
        activity.resetSidebar();
    }

    private void hideWarningTip() {
        if (warning_constraintLayout_tip != null) {
            warning_constraintLayout_tip.setVisibility(View.GONE);
        }
    }

    private void enableCaptureButtons() {
        if (snap_video_switch_btn == null) return;
        snap_video_switch_btn.setEnabled(true);
        snap_video_switch_btn.setAlpha(1.0f);
        snap_video_btn.setEnabled(true);
        home_sidebar_set_btn.setEnabled(true);
        home_sidebar_set_btn.setAlpha(1.0f);
    }

    public static void updateFishNetFlag(HomeNewActivity activity, Boolean isActive) {
        activity.onDockCameraCodeChanged(isActive);
    }

    public static void hideFishNetPanel(HomeNewActivity activity) {
        activity.resetRecordingState();
    }

    private void resetHomeControls() {
        // 隐藏鱼网相关
        cl_fish_net_buttons.setVisibility(View.GONE);
        cl_fish_net_complete_hint.setVisibility(View.GONE);

        // The controls below are made visible after this call, so they end up shown whatever the
        // layout switch set.
        switchLayoutMode(1);
        // 控件显示
        home_setting_img.setVisibility(View.VISIBLE);
        home_back_img.setVisibility(View.VISIBLE);
        home_lock_img.setVisibility(View.VISIBLE);
        home_stabilize_img.setVisibility(View.VISIBLE);
        home_left_set_ll.setVisibility(View.VISIBLE);
    }

    /**
     * The argument is in dp and is converted to pixels. The left, right and bottom margins are
     * overwritten with 0.
     */
    private void updateRecordingMargin(int marginTopDp) {
        // This cast requires the parent to supply MarginLayoutParams; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout_recording.getLayoutParams();
        params.setMargins(0, CommonUtils.dipToPx(marginTopDp, getBaseContext()), 0, 0);
        layout_recording.setLayoutParams(params);
    }

    public static void refreshDeviceInfo(HomeNewActivity activity) {
        activity.inflateSonarViews();
    }

    public static void refreshWaterQuality(HomeNewActivity activity) {
        activity.updateModeFlags();
    }


    /**
     * Negative depths are shown as positive. Values of 100 and up drop the decimal: 12.34 gives
     * "12.3m" and 123.4 gives "123m".
     */
    private void updateDepthText(double depth) {
        String depthText, unit;
        depth = Math.abs(depth);
        if (AppConfig.depthValue == 0) {
            depthText = (depth >= 100)
                    ? String.format(Locale.ENGLISH, "%3.0f", depth)
                    : String.format(Locale.ENGLISH, "%2.1f", depth);
            unit = "m";
        } else {
            // The 100 threshold is tested on meters even when feet are shown. For example, 40 m
            // shows "131.2ft" with a decimal.
            depthText = (depth >= 100)
                    ? String.format(Locale.ENGLISH, "%3.0f", CommonUtils.metersToFeet((float) depth))
                    : String.format(Locale.ENGLISH, "%2.1f", CommonUtils.metersToFeet((float) depth));
            unit = "ft";
        }
        depth_tv.setText(depthText + unit);
    }

    @Override
    public void showProgress() {
        // The executor is shut down but the field is kept. showDisconnect checks isShutdown before
        // replacing it.
        if (heartbeatExecutor2 != null) {
            heartbeatExecutor2.shutdown();
        }
    }

    public void hideFishNetSetting() {
        if (this.fishNetSettingFragment != null) {
            getSupportFragmentManager().beginTransaction().s(this.fishNetSettingFragment).m();
            this.fl_fish_net_setting.setVisibility(View.GONE);
        }
        // This runs even when no fragment exists, so fishNetSettingViewModel must already be set.
        fishNetSettingViewModel.getIsShowSetting().t(Boolean.FALSE);
    }

    public void updateAngleText(int azimuth, int calibratedAngle) {
        int rotation;

        // Display.getRotation on the activity is used from API 30. Older versions go through the
        // WindowManager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rotation = getDisplay().getRotation();
        } else {
            rotation = getWindowManager().getDefaultDisplay().getRotation();
        }

        OrientationSettings instance = OrientationSettings.INSTANCE;

        // For screen type 1, ROTATION_0 becomes ROTATION_90 and ROTATION_180 becomes ROTATION_270,
        // so the text is always set. For other screen types those two rotations leave it
        // unchanged.
        if (instance.getScreenType() == 1) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                rotation++;
            }
        }

        if (rotation == Surface.ROTATION_90) {
            if (instance.getScreenType() == 1) {
                // Adding 360 keeps the difference from going negative. For example, azimuth 10 and
                // calibratedAngle 30 give 340°.
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle) % 360));
            } else {
                // For other screen types in this rotation the reading is shifted by another -90.
                // Azimuth 10 and calibratedAngle 30 give 250°.
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle - 90) % 360));
            }
        } else if (rotation == Surface.ROTATION_270) {
            if (instance.getScreenType() == 1) {
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle) % 360));
            } else {
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle + 90) % 360));
            }
        }
    }

    @Override
    public void updateBatteryStatus(Boolean isInCharge, int batteryLevel) {
        // Returns early when the views are not bound.
        if (home_lock_img == null) return;
        hideWaiting();
    }

    @Override
    public void showNoSdCard() {
        videoStateText = String.valueOf(AppConfig.startTime) + "kb/s";
        // A change in AppConfig.lastSeenTimestamp since the previous call counts as video arriving
        // and shows green. Red means no change.
        if (lastClickTime != AppConfig.lastSeenTimestamp) {
            lastClickTime = AppConfig.lastSeenTimestamp;
            videoStateText += "\n有视频";

            video_state_tv.setTextColor(getResources().getColor(R.color.green));
        } else {

            videoStateText += "\n无视频";

            video_state_tv.setTextColor(getResources().getColor(R.color.red));
            // While the heartbeat runs, at most 101 entries are appended, "item 0" through "item
            // 100". lastKeyCode starts at 0 and is never reset.
            if (cameraManager != null && cameraManager.isHeartbeatRunning() && lastKeyCode <= 100) {
                video_state_list_tv.append("item " + lastKeyCode + ":\n" + videoStateText + "\n\n");
                lastKeyCode++;
            }
        }
        video_state_tv.setText(videoStateText);
    }


    private int lastKeyCode;

    @Override
    public void showGoHome() {
        AppConfig.mode = 0;
        // AppConfig.level is shared state. The rest of the method runs only while it is 4 or less
        // and raises it each time, so once it reaches 5 only the mode reset happens.
        if (AppConfig.level > 4) {
            return;
        }
        AppConfig.level += 1;
        // The left menu is emptied before the VR and LIVE items are set again.
        leftAdapter.getData().clear();

        if ((Boolean) CameraSettings.getInstance().l()) {//vr
            leftAdapter.selectItem(HOME_LEFT.VR);

        } else {
            leftAdapter.setItemState(HOME_LEFT.VR, 0);
        }
        // The LIVE item reflects the mute flag only for screen types above 1.
        if (OrientationSettings.INSTANCE.getScreenType() > 1) {
            leftAdapter.setItemState(HOME_LEFT.LIVE, AppConfig.isMuted ? 1 : 0);
        }


        resetLeftMenu();

        cl_glview_and_map.setVisibility(View.GONE);
        battery_cl.setVisibility(View.GONE);
        battery_percent_tv.setVisibility(View.GONE);
        home_rov_signal_img.setVisibility(View.GONE);
        rov_signal_view.setVisibility(View.GONE);
        mSidebarSettingLayout.setVisibility(View.GONE);
        constraintLayout_device.setVisibility(View.GONE);
        left_and_right_area.setVisibility(View.GONE);
        JoystickViewLeft.setVisibility(View.GONE);
        JoystickViewRight.setVisibility(View.GONE);
        azimuth_view.setVisibility(View.GONE);
        home_handle_signal_img.setVisibility(View.GONE);
        lamp_angle_cl.setVisibility(View.GONE);
        depth_temperature_cl.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so these two views still take up layout space.
        cl_total_runtime.setVisibility(View.INVISIBLE);
        cl_open_time.setVisibility(View.INVISIBLE);
        ll_use_time.setVisibility(View.GONE);
        recycleview_water_quality.setVisibility(View.GONE);

        home_right_set_cl.setVisibility(View.GONE);
        snap_video_btn.setVisibility(View.GONE);

        home_bottom_set_cl.setVisibility(View.GONE);
        home_iso_cl.setVisibility(View.GONE);
        home_white_balance_lock_cl.setVisibility(View.GONE);
        home_res_cl.setVisibility(View.GONE);
        home_memory_card_cl.setVisibility(View.GONE);

        home_back_img_select_box.setVisibility(View.GONE);
        home_setting_img_select_box.setVisibility(View.GONE);
        battery_cl_select_box.setVisibility(View.GONE);
        home_left_set_more_img_select_box.setVisibility(View.GONE);
        snap_video_switch_btn_select_box.setVisibility(View.GONE);
        home_sidebar_set_btn_select_box.setVisibility(View.GONE);
        snap_video_btn_select_box.setVisibility(View.GONE);
        home_lock_img_select_box.setVisibility(View.GONE);
        home_stabilize_img_select_box.setVisibility(View.GONE);
        seekbar_speed_attenuation.setVisibility(View.GONE);
        current_speed_attenuation_tv.setVisibility(View.GONE);
        home_mount_img.setVisibility(View.GONE);

        home_water_quality_sampling_img.setVisibility(View.GONE);
        home_water_quality_img.setVisibility(View.GONE);
    }


    @OnClick(R.id.ClickHandle)
    public void ClickHandle() {
        toggleLiveState();
    }

    @Override
    public void showDronePosition(double lat, double lon, float yaw) {
        // Positions are ignored unless AppConfig.isRetrying is set. A reading of exactly (0, 0) is
        // treated as having no fix and is dropped.
        if (!AppConfig.isRetrying) {
            return;
        }
        if (lat == 0 && lon == 0) {
            return;
        }
        mapProxyViewModel.updatePosition(lat, lon, yaw);
    }

    @Override
    public void hideMediaPanel() {

        snap_video_btn.setType(3);


    }

    @Override
    public void setRecordingState(boolean isRecording) {
        home_white_balance_lock_cl.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTakeoffDialog() {
        // The flag is set before updateTakeoffState so that call sees the request.
        takeoffRequested = true;
        updateTakeoffState();
    }

    public void updateInfoItems(List<InfoItemBean> items) {
        // The list is left untouched unless AppConfig.isRetrying is set. Otherwise it is cleared
        // and refreshed in both branches.
        if (!AppConfig.isRetrying) {
            return;
        }
        dockerBottomAdapter.getData().clear();
        if (items != null && items.size() >= 1) {
            dockerBottomAdapter.addData(items);

            boolean hasSubtype = false;
            for (int i = 0; i < dockerBottomAdapter.getData().size(); i++) {
                if (dockerBottomAdapter.getData().get(i).getSubtype() != 0) {
                    hasSubtype = true;
                    break;
                }
            }
            // When any item has a nonzero subtype, a DELETE item is appended last and carries the
            // adapter's current select mode. Without such items, select mode is switched off.
            if (hasSubtype) {
                CommonUtils.clearFileIfMounted("扩展坞优化:   编辑按钮显示");
                InfoItemBean item = new InfoItemBean();
                item.setSubtype(InfoSubtype.DELETE.getType());
                item.setSelect(this.dockerBottomAdapter.isSelectMode());
                dockerBottomAdapter.addData(item);
            } else {
                dockerBottomAdapter.setSelectMode(false);
            }
            if (FishNetManager.getInstance().isEnabled()) {
                refreshFishNetView();
            }
            dockerBottomAdapter.notifyDataSetChanged();

            updateDockerSwitchVisibility();

            if (DockerCameraManager.getInstance().isConnected()) {
                hideHud();
            }

        } else {
            // A null or empty list switches to layout mode 0, but not while sonar is running.
            if (!SonarDataManager.getInstance().isRunning()) {
                switchLayoutMode(0);
            }
            dockerBottomAdapter.notifyDataSetChanged();
        }
    }

    public void showGlAttitude() {
        // Nothing is shown until the attitude renderer exists.
        if (attitudeRenderer == null) {
            return;
        }
        gl_attitude.setVisibility(View.VISIBLE);
        view_gl_bg.setVisibility(View.VISIBLE);
        gl_attitude.onResume();
    }

    private ScheduledExecutorService scheduler;

    @Override
    public void showDisconnect() {
        // Any earlier executor is shut down first, so only one 40 ms task runs at a time.
        if (heartbeatExecutor2 != null && !heartbeatExecutor2.isShutdown()) {
            heartbeatExecutor2.shutdown();
        }

        heartbeatExecutor2 = Executors.newScheduledThreadPool(1);
        // The task starts after 1000 ms and then runs every 40 ms, about 25 times a second.
        // onRelease runs on the executor thread, not the main thread, and only while the window
        // has focus.
        heartbeatExecutor2.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (hasWindowFocus()) {
                    onRelease();
                }

            }
        }, 1000, 40L, TimeUnit.MILLISECONDS);
    }

    private ScheduledExecutorService heartbeatExecutor2;

    @Override
    public void showSpeed(float temperature) {
        // AppConfig.depthValue also selects the temperature unit: 0 gives Celsius ("20.0℃") and
        // any other value gives Fahrenheit.
        if (AppConfig.depthValue == 0) {
            temperature_tv.setText(String.format(Locale.ENGLISH, "%2.1f℃", temperature));
        } else {
            temperature_tv.setText(String.format(Locale.ENGLISH, "%2.1f℉", CommonUtils.celsiusToFahrenheit(temperature)));
        }

    }



}
