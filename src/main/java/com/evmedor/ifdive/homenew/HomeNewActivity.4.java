package com.evmedor.ifdive.homenew;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import annotations.Nullable2;
import app.input.ToggleListener;
import app.input.TouchListener;
import input.ActionListener;
import app.storage.KeyValueStore;
import butterknife.BindView;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.map.ui.MapFragment;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.ui.phonecompasscal.PhoneCompassCalActivity;
import com.evmedor.ifdive.ui.view.UpdateTipDialog;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.CircleView;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Home screen activity. The sonar overlay is inflated on demand from a ViewStub. The public static
 * accessors below expose private fields and the presenter to callers that hold an instance.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, ActionListener, ToggleListener, ScapCallback,
        LoadingView {
    //region View 变量
    @BindView(R.id.sonar)
    public ViewStub sonar;
    /**
     * These sonar overlay views stay null until inflateSonarViews() has inflated the stub, so
     * anything that reads them earlier must cope with null.
     */
    private ImageView sonarTopFrame, cornerImage, sonarLeftFrame, headingIcon, compassIcon;   //声纳overlay
    private TextView batteryLabel, altitudeLabel, sonarTopLabel, statusText, headingLabel;
    private UniversalDialog warningDialog;
    private UniversalDialog maintainDialog;
    private HomeLeftAdapter leftAdapter;
    private MapFragment mapFragment;
    private androidx.navigation.q_2 navController;
    private org.osmdroid.views.overlay.p_2 mapOverlay, sonarRightMapOverlay;
    private FishNetGuideFragment fishNetGuideFragment;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private DockerBottomAdapter dockerBottomAdapter;
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    @BindView(R.id.cl_open_time)
    public ConstraintLayout cl_open_time;
    @BindView(R.id.cl_total_runtime)
    public ConstraintLayout cl_total_runtime;
    @BindView(R.id.seekbar_speed_attenuation)
    public SeekBar seekbar_speed_attenuation;
    @BindView(R.id.current_speed_attenuation_tv)
    public TextView current_speed_attenuation_tv;
    @BindView(R.id.ll_use_time)
    public LinearLayout ll_use_time;

    private int currentMode, yawPower;
    private int currentState;
    //endregion
    private boolean calibrationTipShown = false;
    private MapProxyViewModel mapProxyViewModel;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;
    private ConstraintLayout accessLayout;
    private int lastPhotoIndex;
    private int lastVideoIndex;
    //声纳
    public boolean armReady;
    /**
     * Static, so the value is shared by all instances and outlives this activity.
     */
    private static int currentLevel;
    @Inject
    public CameraRepository cameraManager;

    private ImageView sonarTopIcon;
    private ImageView gpsIcon;
    private ImageView sonarLeftIcon;
    private ImageView sonarRightIcon;
    private ConstraintLayout tipLayout;
    private ImageView calibrationCloseIcon;
    private ImageView calibrationFailIcon;
    private TextView calibrationBtnTv;
    private TextView calibrationHintText;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public EventBus eventBus;
    private dialog.LoadingDialog calibrationDialog;
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private SensorEventListener gyroListener;
    private boolean hasPendingLaunch;
    /**
     * Null until inflateSonarViews() has run.
     */
    public static ImageView getSonarLeftFrame(HomeNewActivity activity) {
        return activity.sonarLeftFrame;
    }

    public static mvp.MvpPresenter getPresenter(HomeNewActivity activity) {
        return activity.presenter;
    }

    private void setupSnapLongClick() {
        snap_video_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press so no click follows. Returning false lets
                // the normal click run after release.
                return canOperate(HomeNewActivity.this);
            }
        });
    }

    public static void forwardSonarState(HomeNewActivity activity, Boolean show, Boolean enable) {
        activity.updatePreview(show, enable);
    }

    public static int getSonarMeasure(HomeNewActivity activity) {
        // Returns lastVideoIndex despite the sonar-style name; setSonarMeasure writes the same
        // field.
        return activity.lastVideoIndex;
    }

    private void inflateSonarViews() {
        // ViewStub.inflate() works only once, because the stub removes itself from the view
        // hierarchy. armReady turns repeat calls into a no-op, and it is set right after inflating
        // so later calls skip it.
        if (armReady) return;
        sonar.inflate();
        armReady = true;
        accessLayout = (ConstraintLayout)findViewById(R.id.cl_sonar_root);
        sonarTopFrame = (ImageView)findViewById(R.id.sonar_top_f);
        cornerImage = (ImageView)findViewById(R.id.sonar_bottom_f);
        sonarLeftFrame = (ImageView)findViewById(R.id.sonar_left_f);
        headingIcon = (ImageView)findViewById(R.id.sonar_right_f);
        compassIcon = (ImageView)findViewById(R.id.sonar_d);
        batteryLabel = (TextView)findViewById(R.id.sonar_left_f_t);
        altitudeLabel = (TextView)findViewById(R.id.sonar_right_f_t);
        sonarTopLabel = (TextView)findViewById(R.id.sonar_top_f_t);
        statusText = (TextView)findViewById(R.id.sonar_bottom_f_t);
        sonarTopIcon = (ImageView)findViewById(R.id.sonar_top_d);
        gpsIcon = (ImageView)findViewById(R.id.sonar_bottom_d);
        sonarLeftIcon = (ImageView)findViewById(R.id.sonar_left_d);
        sonarRightIcon = (ImageView)findViewById(R.id.sonar_right_d);
        headingLabel = (TextView)findViewById(R.id.sonar_d_t);
    }

    // 机器使用时长显示
    private void updateMachineLifeLayout() {
        boolean isShowMachineLife = KeyValueStore.getInstanceLegacy(
                App.getAppContext()).getBoolean2("is_show_machine_life",
                false);
        // Shown only when hasPendingLaunch and the stored "is_show_machine_life" flag (default
        // false) are both true.
        if (hasPendingLaunch && isShowMachineLife) {
            cl_total_runtime.setVisibility(View.VISIBLE);
            cl_open_time.setVisibility(View.VISIBLE);
            ll_use_time.setVisibility(View.VISIBLE);
            // In UNSPECIFIED mode the size argument is ignored, so each row reports its natural
            // width with no limit from the parent.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            cl_total_runtime.measure(makeMeasureSpec, makeMeasureSpec);
            int measureTotalRuntime = cl_total_runtime.getMeasuredWidth();

            cl_open_time.measure(makeMeasureSpec, makeMeasureSpec);
            int measureOpenTime = cl_open_time.getMeasuredWidth();
            // Widens the narrower row to the wider one's measured width so both line up. For
            // example, total runtime at 180 px and open time at 120 px sets open time to 180 px.
            // With equal widths the else branch sets total runtime to its own width.
            if (measureTotalRuntime > measureOpenTime) {
                ViewGroup.LayoutParams open_time_lay = cl_open_time.getLayoutParams();
                open_time_lay.width = measureTotalRuntime;
                cl_open_time.setLayoutParams(open_time_lay);
            } else {
                ViewGroup.LayoutParams total_runtime_lay = cl_total_runtime.getLayoutParams();
                total_runtime_lay.width = measureOpenTime;
                cl_total_runtime.setLayoutParams(total_runtime_lay);
            }
        } else {
            // INVISIBLE keeps the space of the two rows, while the container ll_use_time is GONE
            // and takes none.
            cl_total_runtime.setVisibility(View.INVISIBLE);
            cl_open_time.setVisibility(View.INVISIBLE);
            ll_use_time.setVisibility(View.GONE);
        }
    }

    /**
     * Returns batteryLabel, the text at sonar_left_f_t, which is null until the stub is inflated.
     */
    public static TextView getSonarLeftLabel(HomeNewActivity activity) {
        return activity.batteryLabel;
    }

    /**
     * Returns the stored value so the call can be used as an expression.
     */
    public static int setSonarMeasure(HomeNewActivity activity, int value) {
        activity.lastVideoIndex = value;
        return value;
    }

    private void observeSonarData() {
        // Assigning the field replaces any listener set before, so only the latest activity
        // instance gets these callbacks. Both callbacks post to the UI thread because they touch
        // views.
        SonarDataManager.getInstance().listener = new SonarDataManager.Listener() {
            @Override
            public void onInactive() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshHomeLayout(HomeNewActivity.this);
                        updateDockerSwitchVisibility();
                    }
                });
            }

            @Override
            public void onActive() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fish-net state is refreshed only when the sonar state is not -1 and
                        // fish net is enabled.
                        if (SonarDataManager.getInstance().getState() != -1 && FishNetManager.getInstance().isEnabled()) {
                            refreshFishNetState(HomeNewActivity.this);
                        }
                        updateDockerSwitchVisibility();
                        if (SonarDataManager.getInstance().getState() != -1 && FishNetManager.getInstance().isEnabled()) {
                            refreshFishNetState(HomeNewActivity.this);
                        }
                    }
                });
            }
        };
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started, and the observers are removed when it is destroyed.
        SonarDataManager.getInstance().faceLiveData.observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(@Nullable2 int[] data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data == null || !SonarDataManager.getInstance().isReady()) {
                    getCompassIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getHeadingLabel(HomeNewActivity.this).setVisibility(View.GONE);
                    getSnapIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getPlayIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSelectIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSwitchIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    return;
                }
                boolean visible = false;
                // The container and icons are switched on only when the compass icon is not
                // already visible. The play and select icons are not made visible here.
                if (getCompassIcon(HomeNewActivity.this).getVisibility() != View.VISIBLE) {
                    getContentLayout(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getCompassIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getHeadingLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSnapIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSwitchIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                }

                // All four arrows are reset to the closed image first, so only the entries equal
                // to 1 in this update show the open image.
                getSwitchIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getSnapIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getPlayIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getSelectIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                // Indexes 0 to 3 map to the switch, snap, play and select icons. Any entry equal
                // to 1 counts as visible, even past index 3, where no icon changes. For example,
                // {0,1,0,0} shows only the snap arrow open.
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == 1) {
                        visible = true;
                        switch (i) {
                            case 0:
                                getSwitchIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 1:
                                getSnapIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 2:
                                getPlayIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 3:
                                getSelectIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;
                        }
                    }
                }
                // No entry equals 1, so the whole group is hidden, the same as for a null or
                // not-ready update.
                if (!visible) {
                    getCompassIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getHeadingLabel(HomeNewActivity.this).setVisibility(View.GONE);
                    getSnapIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getPlayIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSelectIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSwitchIcon(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().frontLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable2 Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                // 0 is treated as no reading: the frame and label are hidden rather than showing
                // 0.00.
                if (data != 0) {
                    getLogoIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getStatusView(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.depthValue == 0) {
                        // The value is in hundredths of a metre, so 253 becomes "2.53M".
                        // AppConfig.depthValue 0 selects metres; any other value converts through
                        // CommonUtils.metersToFeet.
                        getStatusView(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getStatusView(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fin", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getLogoIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getStatusView(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().leftLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable2 Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarLeftFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarLeftLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.depthValue == 0) {
                        getSonarLeftLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarLeftLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fin", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarLeftFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarLeftLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().bottomLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable2 Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarBottomFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarBottomLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.depthValue == 0) {
                        getSonarBottomLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarBottomLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fin", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarBottomFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarBottomLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().rightLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable2 Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarRightFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getTitleText(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.depthValue == 0) {
                        getTitleText(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getTitleText(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fin", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarRightFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getTitleText(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().safeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable2 Boolean data) {
                // headingLabel is null until the sonar stub is inflated, so a value that arrives
                // before then is dropped.
                if (getHeadingLabel(HomeNewActivity.this) == null) {
                    return;
                }
                if (data) {
                    getHeadingLabel(HomeNewActivity.this).setText(R.string.distance);
                } else {
                    getHeadingLabel(HomeNewActivity.this).setText(R.string.distance_failed);
                }
            }
        });
    }
    private void showErrorDialog(int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns cornerImage, the view at sonar_bottom_f, which is null until the stub is inflated.
     */
    public static ImageView getSonarBottomFrame(HomeNewActivity activity) {
        return activity.cornerImage;
    }

    public static int getSonarFocus(HomeNewActivity activity) {
        // Returns lastPhotoIndex; setSonarFocus writes the same field.
        return activity.lastPhotoIndex;
    }

    // 初始化SeekBar
    private void initSpeedAttenuation() {
        // Falls back to 20 when no value is stored, and the value passes through
        // AppConfig.clampValue before use.
        yawPower = AppConfig.clampValue(KeyValueStore.getInstance().getInt2(getString(R.string.pref_vehicle_yaw_power_key), 20));
        seekbar_speed_attenuation.setVisibility(View.GONE);
        current_speed_attenuation_tv.setVisibility(View.GONE);
        // The seek bar and its label stay hidden unless FileUtils.hasSuperManFlag() is true.
        if (!FileUtils.hasSuperManFlag())
            return;
        seekbar_speed_attenuation.setVisibility(View.VISIBLE);
        current_speed_attenuation_tv.setVisibility(View.VISIBLE);
        current_speed_attenuation_tv.setText(getString(R.string.speed_attenuation_span_str) + " " + yawPower + "%");
        // The bar position is not the percentage itself. decreaseClamped maps the stored
        // percentage to a progress value and increaseClamped maps progress back, so the two must
        // change together.
        seekbar_speed_attenuation.setProgress(CommonUtils.decreaseClamped(yawPower));
        // The listener is attached after setProgress(), so restoring the saved value does not fire
        // onProgressChanged and does not resend it through handleKeyPress.
        seekbar_speed_attenuation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setSelectedTag(HomeNewActivity.this, CommonUtils.increaseClamped(i));
                current_speed_attenuation_tv.setText(getResources().getString(R.string.speed_attenuation_span_str) + " " + getSelectedTag(HomeNewActivity.this) + "%");
                handleKeyPress(HomeNewActivity.this, getSelectedTag(HomeNewActivity.this));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the final position once more when the drag ends, on top of every change
                // already sent by onProgressChanged.
                setSelectedTag(HomeNewActivity.this, CommonUtils.increaseClamped(seekBar.getProgress()));
                current_speed_attenuation_tv.setText(getResources().getString(R.string.speed_attenuation_span_str) + " " + getSelectedTag(HomeNewActivity.this) + "%");
                handleKeyPress(HomeNewActivity.this, getSelectedTag(HomeNewActivity.this));
            }
        });
    }

    public static TextView getSonarBottomLabel(HomeNewActivity activity) {
        return activity.statusText;
    }

    public static int setSonarFocus(HomeNewActivity activity, int value) {
        activity.lastPhotoIndex = value;
        return value;
    }

    // 手机指南针校准提示
    private void showNeedCalibrationTip(String message) {
        // On first launch or after an upgrade nothing happens, and calibrationTipShown stays
        // false.
        if (isFirstLaunchOrUpgraded()) {
            return;
        }
        // Marked as shown even when the stored preference below suppresses the dialog.
        calibrationTipShown = true;
        // The preference defaults to true, so the tip keeps appearing until one of the buttons
        // stores false.
        if (!KeyValueStore.getInstanceLegacy(this).getBoolean2(
                "pref_isshow_needcalmobiletip", true)) {
            return;
        }
        int screenWidth = CommonUtils.getScreenWidth(this);
        UpdateTipDialog tipDialog = new UpdateTipDialog(this, screenWidth, true);
        // Back and outside touches cannot dismiss the dialog, so the user must press cancel or
        // confirm.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.setMessage(message);
        tipDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is cleared only when isGlReady returns true; otherwise the tip
                // appears again next time.
                if (isGlReady(HomeNewActivity.this)) {
                    KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putBoolean2(
                            "pref_isshow_needcalmobiletip", false);
                }
            }
        });
        tipDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGlReady(HomeNewActivity.this)) {
                    KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putBoolean2(
                            "pref_isshow_needcalmobiletip", false);
                }
                // The calibration screen opens whether or not the preference was cleared.
                Intent intent = new Intent(HomeNewActivity.this, PhoneCompassCalActivity.class);
                startActivity(intent);
            }
        });
        tipDialog.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setStateFlag(HomeNewActivity.this, isChecked);
            }
        });
        tipDialog.show();
    }

    /**
     * Returns headingIcon, the view at sonar_right_f, which is null until the stub is inflated.
     */
    public static ImageView getSonarRightFrame(HomeNewActivity activity) {
        return activity.headingIcon;
    }

    public static void updateSonarLayout(HomeNewActivity activity, int w, int h) {
        activity.updateCameraTransform(w, h);
    }
}
