package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import butterknife.BindView;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.data.bpsonar.ui.BpLogListFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarMainFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarMainLogFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarParamSettingFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarSettingFragment;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.HandleParamsBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionFragment;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import java.util.Map;

import javax.inject.Inject;

import input.ControlListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import app.ui.FixFragmentNavigator;
import retrofit2.Call;
import com.evmedor.ifdive.base.Callback;
import retrofit2.Response;
import settings.WaterQualityTipStore;
import app.storage.KeyValueStore;

/**
 * 首页
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView,
        TouchListener, ControlListener, ToggleListener, ScapCallback, LoadingView {
    /**
     * Being static, one dialog reference is shared across all instances of this activity.
     */
    public static ProgressDialog progressDialog;
    public static final int REQUEST_CODE = 201;
    public static final int REQUEST_CODE2 = 202;
    private static final int DEFAULT_LEVEL = 1;

    private MapProxyViewModel mapProxyViewModel;
    private HomeNewPresenter presenter;
    private org.osmdroid.views.overlay.p_2 mapOverlay;
    /**
     * This is final without an initializer, so every constructor must assign it exactly once.
     */
    private final int LIVE_STATE_IDLE;
    private int axisCodeC;
    private int yawPower;
    private int smallViewWidth;
    private int smallViewHeight;
    @Inject
    public org.greenrobot.eventbus.c_2 eventBus;

    @Inject
    public CameraRepository cameraManager;

    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;
    @BindView(R.id.snap_photo_btn)
    public PhotoCircleView snapPhotoBtn;
    private ConstraintLayout calibrationLayout;
    private ImageView calibrationStateIcon;
    private TextView statusText;
    private TextView calibrationHintText;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public MountController mountManager;
    @Inject
    public App app;
    private ImageView calibrationFirstStepIcon;
    private ImageView calibrationCloseIcon;
    private ImageView calibrationSecondStepIcon;
    private ImageView calibrationThirdStepIcon;
    private ImageView calibrationFailIcon;
    private TextView calibrationBtnTv;
    private ImageView gpsIcon;
    private TextView sonarTopLabel;

    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.app_docker_switch_iv)
    public ImageView appDockerSwitchIv;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    @BindView(R.id.left_area)
    public View left_area;
    @BindView(R.id.right_area)
    public View right_area;
    @BindView(R.id.mapL)
    public FrameLayout mapL;
    //相机预览
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;

    @BindView(R.id.warning_constraintLayout_tip)
    public ConstraintLayout warning_constraintLayout_tip;
    @BindView(R.id.warning_tip_tv)
    public TextView warning_tip_tv;
    public DockerRecordingLayout2 dockerRecordingLayout;
    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;
    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;
    @BindView(R.id.app_docker_select_switch_iv)
    public ImageView appDockerSelectSwitchIv;
    private DockerBottomAdapter dockerBottomAdapter;
    @BindView(R.id.iv_map)
    public ImageView iv_map;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;

    public DockPeiSelectAdapter dockPeiSelectAdapter;
    private ObjectAnimator rotationAnimator;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    @BindView(R.id.cl_total_runtime)
    public ConstraintLayout cl_total_runtime;
    @BindView(R.id.cl_open_time)
    public ConstraintLayout cl_open_time;
    @BindView(R.id.throttle_power_low_btn)
    public TextView throttle_power_low_btn;
    @BindView(R.id.throttle_power_medium_btn)
    public TextView throttle_power_medium_btn;
    @BindView(R.id.throttle_power_high_btn)
    public TextView throttle_power_high_btn;
    @BindView(R.id.recycleview_water_quality)
    public RecyclerView recycleview_water_quality;
    @BindView(R.id.ll_use_time)
    public LinearLayout ll_use_time;
    @BindView(R.id.depth_temperature_cl)
    public ConstraintLayout depth_temperature_cl;
    @BindView(R.id.lamp_angle_cl)
    public ConstraintLayout lamp_angle_cl;

    @BindView(R.id.cl_other_view)
    public ConstraintLayout cl_other_view;

    @SuppressLint("HandlerLeak")
    private Handler handler;
    private boolean hasPendingLaunch;

    public Map<Integer, Integer> fishNetSettings;

    /**
     * The photo button replaces the video switch only when the features are known, the camera
     * cannot change modes, and the device is in neither mode 1 nor mode 2. Otherwise both buttons
     * are left as they are.
     */
    private void setupSnapButton() {
        CameraFeature cameraFeature = cameraManager.getFeatures();
        if (cameraFeature == null) {
            return;
        }
        if (cameraFeature.isModesChange() || DeviceModeChecker.isMode1Or2()) {
            return;
        }
        snap_video_switch_btn.setVisibility(View.GONE);
        snapPhotoBtn.setVisibility(View.VISIBLE);
        snapPhotoBtn.setOnClickListener(v -> onSnapClick(v));
        snapPhotoBtn.setOnLongClickListener(v -> onSnapLongClick(v));
    }

    /**
     * These static accessors expose private views to code outside this class. Each returns
     * whatever the field holds, which is null until it is assigned.
     */
    public static ImageView getCalibrationCloseIcon(HomeNewActivity activity) {
        return activity.calibrationCloseIcon;
    }

    public static ConstraintLayout getCalibrationLayout(HomeNewActivity activity) {
        return activity.calibrationLayout;
    }

    private void setupAreaTouchListeners() {
        left_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        left_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // These are raw screen coordinates, not positions inside left_area, so the
                // joystick is centred where the finger lands on screen.
                float offsetX = e.getRawX();
                float offsetY = e.getRawY();
                int action = e.getAction();
                int i = action & MotionEvent.ACTION_MASK;
                // A new press cancels the delayed message 5 left by the previous release, so it
                // cannot fire during this gesture. Each release schedules it again one second
                // later.
                if (i != MotionEvent.ACTION_DOWN) {
                    if (i == MotionEvent.ACTION_UP) {
                        getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(5, 1000L);
                    }
                } else {
                    getUiHandler(HomeNewActivity.this).removeMessages(5);
                    // 将 Joystick 定位到点击的位置
                    JoystickViewLeft.setCenterPosition((int) offsetX, (int) offsetY);
                    JoystickViewLeft.setVisibility(View.VISIBLE);
                }
                // Every event, whether down, move or up, is forwarded to the joystick after it is
                // positioned. Returning false leaves the view's own handling, including the
                // long-press listener, running.
                JoystickViewLeft.handleTouchEvent(e);
                return false;
            }

        });
        right_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        right_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                float offsetX = e.getRawX();
                float offsetY = e.getRawY();
                int action = e.getAction();
                int i = action & MotionEvent.ACTION_MASK;
                // This works the same as the left area, but uses message 6 and the right joystick.
                if (i != MotionEvent.ACTION_DOWN) {
                    if (i == MotionEvent.ACTION_UP) {
                        getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(6, 1000L);
                    }
                } else {
                    getUiHandler(HomeNewActivity.this).removeMessages(6);
// 将 Joystick 定位到点击的位置
                    JoystickViewRight.setCenterPosition((int) offsetX, (int) offsetY);
                    JoystickViewRight.setVisibility(View.VISIBLE);
                }
                JoystickViewRight.handleTouchEvent(e);
                return false;
            }

        });
    }

    /**
     * This assigns the static progressDialog, so the last dialog shown is the one other code
     * reaches through that field. Any earlier dialog is not dismissed here.
     */
    private void showProgressDialog2(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  // 样式：旋转圆形进度条
        progressDialog.setCanceledOnTouchOutside(false);  // 点击对话框外部区域不关闭
        progressDialog.setCancelable(true);  // 可取消
        progressDialog.show();
    }

    /**
     * 0 selects low, 1 selects medium, and any other value selects high. On modes 3 to 9 only the
     * X scale changes. On other modes Y is set to 0.3, 0.6 or 1.0, and Z is set as described
     * below.
     */
    private void updateThrottlePowerButtons(int scaleYPower) {
        switch (scaleYPower) {
            case 0:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.setSensorScaleX(0.3f);
                } else {
                    // Low reuses the stored yaw power as a percentage, so 40 gives a Z scale of
                    // 0.4. Medium and high overwrite Z with the fixed values 0.4 and 0.6.
                    presenter.setSensorScaleZ(yawPower / 100.0F);
                    presenter.setSensorScaleY(0.3f);
                }
                //提示低动力
                throttle_power_low_btn.setBackgroundResource(R.drawable.white_roundrect_btn_bg);  // 选中的背景
                throttle_power_low_btn.setTextColor(getResources().getColor(R.color.grey_1));  // 选中的文字颜色
                throttle_power_medium_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_medium_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                throttle_power_high_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_high_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                break;
            case 1:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.setSensorScaleX(0.6f);
                } else {
                    presenter.setSensorScaleZ(0.4f);
                    presenter.setSensorScaleY(0.6f);
                }
                throttle_power_low_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_low_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                //提示中速
                throttle_power_medium_btn.setBackgroundResource(R.drawable.white_roundrect_btn_bg);  // 选中的背景
                throttle_power_medium_btn.setTextColor(getResources().getColor(R.color.grey_1));  // 选中的文字颜色
                throttle_power_high_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_high_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                break;
            default:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.setSensorScaleX(1.0f);
                } else {
                    presenter.setSensorScaleZ(0.6f);
                    presenter.setSensorScaleY(1.0f);
                }
                //提示高速
                throttle_power_low_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_low_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                throttle_power_medium_btn.setBackgroundResource(R.color.transparent);  // 未选中的背景
                throttle_power_medium_btn.setTextColor(getResources().getColor(R.color.white));  // 未选中的文字颜色
                throttle_power_high_btn.setBackgroundResource(R.drawable.white_roundrect_btn_bg);  // 选中的背景
                throttle_power_high_btn.setTextColor(getResources().getColor(R.color.grey_1));  // 选中的文字颜色
                break;
        }
    }

    public static ImageView getCalibrationSecondStepIcon(HomeNewActivity activity) {
        return activity.calibrationSecondStepIcon;
    }

    public static TextView getSonarTopLabel(HomeNewActivity activity) {
        return activity.sonarTopLabel;
    }

    /**
     * Message 10 is queued one second later only for extended mode or modes 3 to 9. Other modes
     * queue nothing.
     */
    private void scheduleDeviceModeMessage() {
        if (DeviceModeChecker.isExtendedMode() || DeviceModeChecker.isModeFrom3To9()) {
            handler.sendEmptyMessageDelayed(10, 1000L);
        }
    }

    /**
     * The tag and isShow arguments are not used for visibility. This always shows the tip, with
     * the tag as its text.
     */
    private void showWarning(String tag, boolean isShow) {
        showWarningTip(tag);
    }

    /**
     * The yaw power is stored as a whole percentage and applied as a fraction, so 60 becomes a Z
     * scale of 0.6. The value is saved before it is applied.
     */
    private void saveYawPower(int yawPower) {
        KeyValueStore.getInstance().putInt2(getString(R.string.pref_vehicle_yaw_power_key), yawPower);
        presenter.setSensorScaleZ(yawPower / 100.0f);
    }

    public static ImageView getCalibrationThirdStepIcon(HomeNewActivity activity) {
        return activity.calibrationThirdStepIcon;
    }

    public static ImageView getGpsIcon(HomeNewActivity activity) {
        return activity.gpsIcon;
    }

    /**
     * Only the layout is null-checked, so the text view is expected to be bound whenever the
     * layout is.
     */
    private void showWarningTip(String warning_tip) {
        ViewGroup tipLayout = this.warning_constraintLayout_tip;
        if (tipLayout != null) {
            tipLayout.setVisibility(View.VISIBLE);
            warning_tip_tv.setText(warning_tip);
        }
    }

    public static ImageView getCalibrationFirstStepIcon(HomeNewActivity activity) {
        return activity.calibrationFirstStepIcon;
    }

    public static DockerBottomAdapter getDockerBottomAdapter(HomeNewActivity activity) {
        return activity.dockerBottomAdapter;
    }

    /**
     * Joystick moves are dropped while the presenter reports control disabled. Only the normalized
     * X and Y are passed on, and the angle and strength arguments are ignored. The left stick
     * drives onMove and the right one drives onScroll.
     */
    private void setupJoysticks() {
        JoystickViewLeft.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                if (!getPresenter(HomeNewActivity.this).isControlEnabled()) {
                    return;
                }
                HomeNewActivity activity = HomeNewActivity.this;
                activity.onMove(activity.JoystickViewLeft.getNormalizedX(),
                        HomeNewActivity.this.JoystickViewLeft.getNormalizedY());
            }
        });
        JoystickViewRight.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                if (!getPresenter(HomeNewActivity.this).isControlEnabled()) {
                    return;
                }
                HomeNewActivity activity = HomeNewActivity.this;
                activity.onScroll(activity.JoystickViewRight.getNormalizedX(),
                        HomeNewActivity.this.JoystickViewRight.getNormalizedY());
            }
        });
        setupAreaTouchListeners();
        updateJoystickVisibility();
    }

    /**
     * A role of 0 switches to 1, and any other value switches back to 0. The wheel indicator
     * changes only in onResponse, so a failed request leaves it as it was and reports nothing.
     */
    private void toggleRightWheelRole() {
        if (cameraManager.getRightWheelRole() == 0) {
            HandleParamsBean handleParamsBean = new HandleParamsBean();
            handleParamsBean.rightwheelrole = 1;
            cameraManager.getApi().updateHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    peri.setback(true);//切换成水质采样器模式
                    // The notice appears on each switch into this mode until the user confirms
                    // with the box checked. That hides it for later switches.
                    if (!WaterQualityTipStore.INSTANCE.isTipHidden()) {
                        UniversalCheckDialog universalCheckDialog = new UniversalCheckDialog();
                        universalCheckDialog.tip = getString(R.string.water_quality_open);
                        universalCheckDialog.message = getString(R.string.water_quality_ctrol);
                        universalCheckDialog.showCancel = false;
                        universalCheckDialog.okText = getString(R.string.knew);
                        universalCheckDialog.setCallback(new UniversalCheckDialog.Callback() {
                            @Override
                            public void onCancel(UniversalCheckDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(UniversalCheckDialog dialog, boolean isCheck) {
                                dialog.dismiss();
                                if (isCheck) {
                                    WaterQualityTipStore.INSTANCE.hideTip();
                                }
                            }
                        });
                        universalCheckDialog.show(getSupportFragmentManager(), "水质采样器 ");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        } else {
            HandleParamsBean handleParamsBean = new HandleParamsBean();
            handleParamsBean.rightwheelrole = 0;
            cameraManager.getApi().updateHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    peri.setback(false);
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        }
    }

    public static ImageView getCalibrationStateIcon(HomeNewActivity activity) {
        return activity.calibrationStateIcon;
    }

    public static TextView getCalibrationBtnTv(HomeNewActivity activity) {
        return activity.calibrationBtnTv;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPreviewTouch() {
        pre_camera_textureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchX = (int) event.getRawX();
                int touchY = (int) event.getRawY();
                // Only moves are forwarded, with raw screen coordinates, and down and up events
                // are consumed and dropped. Masking with 0xff, the same as ACTION_MASK, strips the
                // pointer index bits before comparing.
                if ((event.getAction() & 0xff) == MotionEvent.ACTION_MOVE) {
                    dispatchKeyRow(HomeNewActivity.this, touchX, touchY);
                }
                return true;
            }
        });
    }

    // layoutMode: 0 主界面, 1 主界面(上菜单), 2 底部坞站, 3 坞站选择, 5 仅水质
    private void switchLayoutMode(int layoutMode) {
        // Mode 4 and unknown values change nothing. Modes 2 and 3 make the runtime and open-time
        // panels INVISIBLE, so they keep their space, while ll_use_time is removed from the layout
        // entirely. Modes 0, 1 and 5 leave those panels to updateMachineLifeLayout.
        switch (layoutMode) {
            case 0:
                mapL.setVisibility(View.VISIBLE);
                refreshMapVisibility();
                cl_glview_and_map.setVisibility(View.VISIBLE);
                lamp_angle_cl.setVisibility(View.VISIBLE);
                depth_temperature_cl.setVisibility(View.VISIBLE);
                updateMachineLifeLayout();
                // The water quality list appears only while AppConfig.isMonitoring is set. Modes 1
                // and 5 repeat the same check.
                if (AppConfig.isMonitoring) {
                    recycleview_water_quality.setVisibility(View.VISIBLE);
                } else {
                    recycleview_water_quality.setVisibility(View.GONE);
                }
                appDockerSelectSwitchIv.setVisibility(View.GONE);
                rlDockerItemSelect.setVisibility(View.GONE);
                ll_docker_root_all.setVisibility(View.GONE);
                updateDockerSwitchVisibility();
                break;
            case 3:
                // 展示 ll_docker_root_all 和 mapL
                mapL.setVisibility(View.GONE);
                hideMapViews();
                cl_glview_and_map.setVisibility(View.GONE);
                lamp_angle_cl.setVisibility(View.GONE);
                depth_temperature_cl.setVisibility(View.GONE);
                cl_total_runtime.setVisibility(View.INVISIBLE);
                cl_open_time.setVisibility(View.INVISIBLE);
                ll_use_time.setVisibility(View.GONE);
                recycleview_water_quality.setVisibility(View.GONE);
                appDockerSelectSwitchIv.setVisibility(View.VISIBLE);
                rlDockerItemSelect.setVisibility(View.VISIBLE);
                ll_docker_root_all.setVisibility(View.GONE);
                updateDockerSwitchVisibility();
                break;
            case 2:
                // 展示 ll_docker_root_all
                mapL.setVisibility(View.GONE);
                hideMapViews();
                cl_glview_and_map.setVisibility(View.GONE);
                lamp_angle_cl.setVisibility(View.GONE);
                depth_temperature_cl.setVisibility(View.GONE);
                cl_total_runtime.setVisibility(View.INVISIBLE);
                cl_open_time.setVisibility(View.INVISIBLE);
                ll_use_time.setVisibility(View.GONE);
                recycleview_water_quality.setVisibility(View.GONE);
                appDockerSwitchIv.setImageResource(R.drawable.xia_caidan);
                appDockerSelectSwitchIv.setVisibility(View.GONE);
                rlDockerItemSelect.setVisibility(View.GONE);
                ll_docker_root_all.setVisibility(View.VISIBLE);
                updateDockerSwitchVisibility();
                break;
            case 1:
                // 展示 mapL FPV glMapView
                mapL.setVisibility(View.VISIBLE);
                cl_glview_and_map.setVisibility(View.VISIBLE);
                lamp_angle_cl.setVisibility(View.VISIBLE);
                depth_temperature_cl.setVisibility(View.VISIBLE);
                updateMachineLifeLayout();
                if (AppConfig.isMonitoring) {
                    recycleview_water_quality.setVisibility(View.VISIBLE);
                } else {
                    recycleview_water_quality.setVisibility(View.GONE);
                }
                // Mode 0 leaves the menu icon as it was, mode 1 sets shang_caidan and mode 2 sets
                // xia_caidan.
                appDockerSwitchIv.setImageResource(R.drawable.shang_caidan);
                appDockerSelectSwitchIv.setVisibility(View.GONE);
                rlDockerItemSelect.setVisibility(View.GONE);
                ll_docker_root_all.setVisibility(View.GONE);
                updateDockerSwitchVisibility();
                refreshMapVisibility();
                break;
            case 5:
                // Mode 5 hides the docker switch icon directly and skips
                // updateDockerSwitchVisibility. Every other handled mode passes the icon's
                // visibility to that method.
                mapL.setVisibility(View.GONE);
                iv_map.setVisibility(View.GONE);
                mapView.setVisibility(View.GONE);
                showGlAttitude();
                cl_glview_and_map.setVisibility(View.VISIBLE);
                lamp_angle_cl.setVisibility(View.VISIBLE);
                depth_temperature_cl.setVisibility(View.VISIBLE);
                updateMachineLifeLayout();
                if (AppConfig.isMonitoring) {
                    recycleview_water_quality.setVisibility(View.VISIBLE);
                } else {
                    recycleview_water_quality.setVisibility(View.GONE);
                }
                appDockerSelectSwitchIv.setVisibility(View.GONE);
                rlDockerItemSelect.setVisibility(View.GONE);
                ll_docker_root_all.setVisibility(View.GONE);
                appDockerSwitchIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 主画面铺满父布局, 小画面放在右下角, 其他控件置于最上层
    private void layoutPreviewViews(View mainView, TextureView mainTextureView, View smallView, TextureView smallTextureView) {
        // The parent is cast to RelativeLayout, so mainView must sit directly in one, and
        // smallView and cl_other_view must share that parent. Removing all three and adding them
        // back in this order sets the drawing order: main at the bottom, small above it, and the
        // other controls on top.
        RelativeLayout parent = (RelativeLayout) mainView.getParent();
        parent.removeView(mainView);
        parent.removeView(smallView);
        parent.removeView(cl_other_view);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainView.setLayoutParams(mainParams);
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallViewWidth, smallViewHeight);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Margins are in pixels. The small view is smallViewWidth by smallViewHeight, flush with
        // the bottom edge and 100 px in from the right edge.
        smallParams.setMargins(0, 0, 100, 0);
        smallView.setLayoutParams(smallParams);
        parent.addView(mainView);
        parent.addView(smallView);
        parent.addView(cl_other_view);
        // On API 21 and above this raises the controls layer again, even though it was already
        // added last.
        if (Build.VERSION.SDK_INT >= 21) {
            cl_other_view.bringToFront();
        }
    }

    public static TextView getStatusText(HomeNewActivity activity) {
        return activity.statusText;
    }

    public static ImageView getCalibrationFailIcon(HomeNewActivity activity) {
        return activity.calibrationFailIcon;
    }

    /**
     * Destination ids must match the ids used when navigating, and the blank fragment is the start
     * destination. Class names come from class literals, so they follow renames.
     */
    private NavGraph createNavGraph(NavigatorProvider navigatorProvider, FixFragmentNavigator fragmentNavigator) {
        NavGraph navGraph = new NavGraph(new NavGraphNavigator(navigatorProvider));
        FragmentNavigator.Destination blankDestination = fragmentNavigator.createDestination();
        blankDestination.setId(R.id.blank);
        // The navigator creates each fragment from this class name, so each one needs a
        // constructor it can call with no arguments.
        blankDestination.setClassName(BlankFragment.class.getCanonicalName());
        navGraph.addDestination(blankDestination);
        FragmentNavigator.Destination shipInspectionDestination = fragmentNavigator.createDestination();
        shipInspectionDestination.setId(R.id.ship_inspection);
        shipInspectionDestination.setClassName(ShipInspectionFragment.class.getCanonicalName());
        navGraph.addDestination(shipInspectionDestination);
        FragmentNavigator.Destination sonarMainDestination = fragmentNavigator.createDestination();
        sonarMainDestination.setId(R.id.bp_sonar_main);
        sonarMainDestination.setClassName(BpSonarMainFragment.class.getCanonicalName());
        navGraph.addDestination(sonarMainDestination);
        FragmentNavigator.Destination sonarMainLogDestination = fragmentNavigator.createDestination();
        sonarMainLogDestination.setId(R.id.bp_sonar_main2);
        sonarMainLogDestination.setClassName(BpSonarMainLogFragment.class.getCanonicalName());
        navGraph.addDestination(sonarMainLogDestination);
        FragmentNavigator.Destination logListDestination = fragmentNavigator.createDestination();
        logListDestination.setId(R.id.bp_log_list);
        logListDestination.setClassName(BpLogListFragment.class.getCanonicalName());
        navGraph.addDestination(logListDestination);
        FragmentNavigator.Destination sonarSettingDestination = fragmentNavigator.createDestination();
        sonarSettingDestination.setId(R.id.bp_sonar_setting);
        sonarSettingDestination.setClassName(BpSonarSettingFragment.class.getCanonicalName());
        navGraph.addDestination(sonarSettingDestination);
        FragmentNavigator.Destination sonarParamDestination = fragmentNavigator.createDestination();
        sonarParamDestination.setId(R.id.bp_sonar_param);
        sonarParamDestination.setClassName(BpSonarParamSettingFragment.class.getCanonicalName());
        navGraph.addDestination(sonarParamDestination);
        navGraph.setStartDestination(R.id.blank);
        return navGraph;
    }
}
