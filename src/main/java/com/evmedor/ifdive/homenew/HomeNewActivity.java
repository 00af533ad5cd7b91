package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.evmedor.network.ApiResponse;
import com.evmedor.ifdive.utils.OrientationSettings;
import app.dock.DockerSelectBean;
import app.dock.InfoItemListener;
import app.feature.FeatureState;
import app.input.ToggleListener;
import input.InputListener;
import app.input.TouchListener;
import app.render.MeshData;
import app.status.StatusManager;
import app.storage.KeyValueStore;
import app.telemetry.UsblApiStatus;
import app.ui.FixFragmentNavigator;
import app.waterquality.NameTokenItem;
import app.waterquality.WaterQualityBean;
import app.waterquality.WaterQualityManager;
import armhint.ArmHintStore;
import app.render.AttitudeParams;
import app.render.AttitudeRenderer;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.baseui.BaseViewBindingFragment;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.PeriphType;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.ac.bean.AcStatus;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.ac.dialog.UniversalSpssDialog;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.bpsonar.ui.BpLogListFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarMainFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarMainLogFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarParamSettingFragment;
import com.evmedor.ifdive.data.bpsonar.ui.BpSonarSettingFragment;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraParamStreamParam;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.camera.bean.HandleModeBean;
import com.evmedor.ifdive.data.camera.bean.HandleParamsBean;
import com.evmedor.ifdive.data.camera.bean.StreamType;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneStatus;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapManager;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.map.UsblMapManager;
import com.evmedor.ifdive.data.map.dialog.ImuselectDialog;
import com.evmedor.ifdive.data.map.ui.MapFragment;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.data.sonar.SonarActivity;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetChooseActivity;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.home.recording.RecordingLayout;
import com.evmedor.ifdive.home.recording.RecordingStatusListener;
import com.evmedor.ifdive.home.sidebarsettingTest.SidebarSettingLayout_2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.homenew.dialog.LightParamDialog;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.living.LivingLayout;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.homenew.message.MsgLayout;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.service.CaptureScreenService;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.vehicle.newSensor.usblimu.UsblImuCalActivity;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionFragment;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.sort.shipinspection.dialog.ShipTipDialog;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.ageing.AgeingActivity;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.liveSet.LiveSetDialog;
import com.evmedor.ifdive.ui.phonecompasscal.PhoneCompassCalActivity;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.ui.view.RovSignalView;
import com.evmedor.ifdive.ui.view.UpdateTipDialog;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.usbl.UsblManager;
import com.evmedor.ifdive.usbl.UsblTutorialActivity;
import com.evmedor.ifdive.usbl.UsblTypeState;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DensityUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import com.evmedor.ifdive.utils.view.ScaleView;
import com.evmedor.ifdive.utils.view.ScreenUtils;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import com.evmedor.network.HandlerManager;
import com.evmedor.network.NetworkMonitor;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import com.evmedor.ifdive.data.camera.DepthLimitController;
import device.DeviceProfile;
import device.DeviceSubtype;
import device.PeriphItemBuilder;
import com.evmedor.ifdive.utils.view.LoadingDialog;
import errors.ErrorCode;
import logging.LogUtils;
import logging.Logger;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import preview.CameraPreviewHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.evmedor.ifdive.utils.CameraSettings;
import settings.WaterQualityTipStore;
import stream.StreamTypeState;
import waterquality.WaterQualitySamplerManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import org.osmdroid.views.overlay.MapEventsOverlay;

/**
 * Main screen activity. It is the view of its own presenter, and the listener for the state, data
 * and event callbacks, the snapshot callback and loading display. Those calls all land here, so
 * everything they touch must already exist when they arrive.
 *
 * Home screen activity. It serves as its own view for the presenter and takes touch, state,
 * toggle, ScapCallback and loading callbacks. Asynchronous events reach the views through
 * uiHandler.
 *
 * 首页
 *
 * Home screen activity. The sonar overlay is inflated on demand from a ViewStub. The public static
 * accessors below expose private fields and the presenter to callers that hold an instance.
 *
 * Home screen activity. It implements the touch, axis and toggle input listeners and the loading
 * view used while the BP sonar connects.
 *
 * Home screen activity. Besides touch and toggle input, it drives focus across its controls from
 * key input, and directionState records which control holds the D-pad focus.
 *
 * Home screen activity. It shows the battery and AC status, the left quick-settings list and the
 * D-pad focus movement between the select boxes on screen.
 *
 * Home screen of the app: shows camera preview controls, dock and external-camera state, the mode
 * indicator, mount controls and sensor alerts. It implements the view callbacks driven by the
 * presenter.
 *
 * Main screen activity. It maps stick, tap and toggle input to presenter and camera calls, and
 * shows camera, storage, light, water quality and ship inspection state.
 *
 * Main home screen that builds its toolbars, side panels and peripheral widgets from camera
 * features, connection state and stored preferences, and that handles screen-capture live-stream
 * results.
 *
 * Home screen activity. It hosts the navigation graph and two H264Code decoders, and observes the
 * device managers (USBL, DVL, sonar, fish net, water quality, battery) to keep its views current.
 * It also receives input, toggle, touch and capture callbacks.
 *
 * Home screen that takes touch, gamepad, keyboard and toggle input and turns it into presenter,
 * camera and docking actions. Most input handling is gated on AppConfig.isMaster and on the
 * sidebar's visibility.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeCameraPresenter> implements HomeNewView,
        TouchListener, InputListener, ToggleListener, ScapCallback, LoadingView {
    /**
     * Public and not set here, so it is null until something assigns it. Callers need a null check
     * before use.
     */
    public AcHint1Dialog acHint1Dialog;
    /**
     * Static, so one slot is shared by every instance of this activity and can be reached without
     * one. A dialog kept here still holds the context it was built with after that activity is
     * gone.
     *
     * This is static and public, so it is shared across instances and may be null. The error and
     * status cases of uiHandler check it before use.
     *
     * Being static, one dialog reference is shared across all instances of this activity.
     *
     * The dialog is static, so it is shared by every instance of this activity and outlives any
     * single one.
     *
     * Static, so the dialog is shared by all instances and outlives this one.
     */
    public static ProgressDialog progressDialog;
    /**
     * Must stay distinct from REQUEST_CODE2 so a result can be matched to the request that caused
     * it.
     */
    public static final int REQUEST_CODE = 201;
    public static final int REQUEST_CODE2 = 202;
    private static final int DEFAULT_LEVEL = 1;
    /**
     * Static, so the value carries over between instances of the activity. It starts at 0, not
     * DEFAULT_LEVEL, until something assigns it.
     *
     * Static, so the value is shared by all instances and outlives this activity.
     */
    private static int currentLevel;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetSettingViewModel fishNetSettingViewModel;
    /**
     * usbl 校准布局
     */
    private ConstraintLayout calibrationLayout;
    private ProgressDialog loadingDialog;
    /**
     * Capture size and bitrate are 0 until assigned. Zero is not a usable width, height or
     * bitrate, so anything reading them before setup gets no real value.
     */
    private int captureWidth;
    private ImageView calibrationCloseIcon;
    private int captureHeight;
    private ImageView calibrationFailIcon;
    private Vibrator vibrator;
    private int captureBitrate;
    private TextView calibrationHintText;
    private SensorManager sensorManager;
    /**
     * These flags start false. Setup code can test them so that running a second time does
     * nothing.
     */
    private boolean hasInitialized;
    private TextView statusText;
    /**
     * ButterKnife fills these fields, so they must stay neither private nor static. They are null
     * before binding runs, and null again after an unbinder clears them.
     */
    @BindView(R.id.GpsLevel)
    public ImageView GpsLevel;
    private Sensor accelerometerSensor;
    private boolean hasStarted;
    /**
     * Starts null and is not assigned in this class body.
     */
    private MapEventsOverlay mapOverlay;
    private Sensor gyroscopeSensor;
    private boolean hasShownHint;
    private MapEventsOverlay sonarRightMapOverlay;
    private Sensor gyroSensor;
    private UniversalDialog maintainDialog;
    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;
    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;
    private NavController navController;
    private HomeLeftAdapter leftAdapter;
    private Animation fadeAnimation;
    private DockerBottomAdapter dockerBottomAdapter;
    private boolean isAnimating;
    private int mapHeight;
    private MapFragment mapFragment;
    private int mapWidth;
    private FishNetGuideFragment fishNetGuideFragment;
    private CameraParams cameraParams;
    private FishNetSettingFragment fishNetSettingFragment;
    private H264Code h264Code; // H264解码编码器
    private InfoItemBean infoItem;
    /**
     * Boxed Integers, so null can stand for "no value received yet". Assigning or comparing them
     * to an int unboxes them and throws NullPointerException while they are still null.
     */
    private Integer wbGainG;
    private H264Code secondScreenH264Code;
    private PreviewTextureView previewTextureView;              // 预览窗口(不使用opengl)
    private Integer wbGainB;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    /**
     * Same null rule as the cached modes: unboxing before a value arrives throws.
     */
    private Integer isoValue;
    private DockerSwitchItemView dockerSwitchItem;
    private Integer wbGainR;
    private UniversalDialog confirmDialog;
    /**
     * Screen size is 0 until measured or assigned. Layout sums using it before then come out as
     * zero.
     */
    private int screenWidth;
    private ConstraintLayout accessLayout;//ConstraintLayout
    /**
     * Non-null only while the AC spinner is turning. Each branch checks it before creating a new
     * animator, so only one animator runs at a time.
     */
    private ObjectAnimator rotationAnimator;//动画
    private int screenHeight;
    private ImageView sonarLeftFrame;
    private ImageView sonarDistanceIcon;   //声纳overlay
    private ImageView sonarBottomFrame;
    @BindView(R.id.ac)
    public ConstraintLayout ac;
    @BindView(R.id.angle_tv)
    public TextView angle_tv;
    @BindView(R.id.app_ageing_mode_iv)
    public ImageView appAgeingModeIv;
    @BindView(R.id.app_close_second_screen)
    public ImageView appCloseSecondScreen;
    @BindView(R.id.app_docker_access_ll_text)
    public LinearLayout appDockerAccessLlTest;
    @BindView(R.id.app_docker_access_rl_root)
    public RelativeLayout appDockerAccessRlRoot;
    @BindView(R.id.app_docker_select_switch_iv)
    public ImageView appDockerSelectSwitchIv;
    @BindView(R.id.app_docker_switch_iv)
    public ImageView appDockerSwitchIv;
    @BindView(R.id.app_enter_show_value_iv)
    public ImageView appEnterShowValueIv;
    @BindView(R.id.app_iv_docker_fill_light)
    public ImageView appIvDockerFillLight;
    @BindView(R.id.app_ruler_view)
    public ScaleView appRulerView;
    @BindView(R.id.app_second_screen_root_layout)
    public ConstraintLayout appSecondScreenRootLayout;
    @BindView(R.id.app_docker_access_ll)
    public RecyclerView app_docker_access_ll;
    @BindView(R.id.azimuth_view)
    public AzimuthView azimuth_view;
    private ImageView headingIcon;
    private UniversalDialog waterQualityAlertDialog;
    @BindView(R.id.batter_sleep)
    public Button batter_sleep;
    @BindView(R.id.battery1)
    public ImageView battery1;
    @BindView(R.id.battery2)
    public ImageView battery2;
    @BindView(R.id.battery3)
    public TextView battery3;
    @BindView(R.id.battery4)
    public TextView battery4;
    @BindView(R.id.battery5_tv)
    public TextView battery5_tv;
    @BindView(R.id.battery_cl)
    public ConstraintLayout battery_cl;
    @BindView(R.id.battery_corner_img)
    public ImageView battery_corner_img;
    @BindView(R.id.battery_percent_tv)
    public TextView battery_percent_tv;
    @BindView(R.id.battery_view)
    public VerticalBatteryView battery_view;
    @BindView(R.id.bottomExtendLine)
    public LinearLayout bottomExtendLine;
    /**
     * currentPosition and lastPosition both start at 0, so "no previous selection" looks the same
     * as position 0.
     */
    private int currentPosition;
    private ImageView gpsIcon;
    @BindView(R.id.cl_fish_net_buttons)
    public ConstraintLayout cl_fish_net_buttons;
    @BindView(R.id.cl_fish_net_complete_hint)
    public ConstraintLayout cl_fish_net_complete_hint;
    @BindView(R.id.cl_fish_net_distance)
    public ConstraintLayout cl_fish_net_distance;
    @BindView(R.id.cl_fish_net_hint)
    public ConstraintLayout cl_fish_net_hint;
    @BindView(R.id.cl_fish_net_hint_root)
    public ConstraintLayout cl_fish_net_hint_root;
    @BindView(R.id.cl_fish_net_retrograde_hint)
    public ConstraintLayout cl_fish_net_retrograde_hint;
    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;
    @BindView(R.id.cl_mount_control)
    public ConstraintLayout cl_mount_control;
    @BindView(R.id.cl_mount_layout)
    public ConstraintLayout cl_mount_layout;
    @BindView(R.id.cl_open_time)
    public ConstraintLayout cl_open_time;
    @BindView(R.id.cl_other_view)
    public ConstraintLayout cl_other_view;
    @BindView(R.id.cl_total_runtime)
    public ConstraintLayout cl_total_runtime;
    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;
    @BindView(R.id.current_speed_attenuation_tv)
    public TextView current_speed_attenuation_tv;
    private int lastPosition;
    private TextView sonarTopLabel;
    @BindView(R.id.depth_temperature_cl)
    public ConstraintLayout depth_temperature_cl;
    @BindView(R.id.depth_tv)
    public TextView depth_tv;
    @BindView(R.id.docker_flip)
    public ImageView dockerFlip;
    @BindView(R.id.docker_mirror)
    public ImageView dockerMirror;
    @BindView(R.id.docker_snap_photo_btn)
    public CircleView dockerSnapPhotoBtn;
    @BindView(R.id.docker_snap_video_btn)
    public CircleView dockerSnapVideoBtn;
    @BindView(R.id.dvlL)
    public LinearLayout dvlL;
    @BindView(R.id.dvlText)
    public TextView dvlText;
    @BindView(R.id.dvlimg)
    public ImageView dvlimg;
    /**
     * Field injection through javax.inject needs a non-final field. The value is null until the
     * injector has run for this instance, so it cannot be used before injection.
     */
    @Inject
    public EventBus eventBus2;
    private TextView sonarDistanceLabel;
    @BindView(R.id.et_test_input_peri)
    public EditText etTestInputPeri;
    @Inject
    public CameraRepository cameraManager2;
    private TextView sonarLeftLabel;
    private UniversalDialog warningDialog;
    @BindView(R.id.fish)
    public DockerSwitchItemView fish;
    @BindView(R.id.fl_fish_net_guide)
    public FrameLayout fl_fish_net_guide;
    @BindView(R.id.fl_fish_net_setting)
    public FrameLayout fl_fish_net_setting;
    @Inject
    public DroneConnection droneManager;
    private TextView sonarRightLabel;
    @Inject
    public MountController mountManager2;
    private ImageView sonarRightFrame;
    @BindView(R.id.home_back_img)
    public ImageView home_back_img;
    @BindView(R.id.home_back_img_select_box)
    public BgSelectBoxView home_back_img_select_box;
    @BindView(R.id.home_bottom_set_cl)
    public ConstraintLayout home_bottom_set_cl;
    @BindView(R.id.home_br_tv)
    public TextView home_br_tv;
    @BindView(R.id.home_fps_tv)
    public TextView home_fps_tv;
    @BindView(R.id.home_handle_signal_img)
    public ImageView home_handle_signal_img;
    @BindView(R.id.home_iso_cl)
    public ConstraintLayout home_iso_cl;
    @BindView(R.id.home_iso_tv)
    public TextView home_iso_tv;
    @BindView(R.id.home_left_set_ll)
    public ConstraintLayout home_left_set_ll;
    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;// 左侧下拉更多列表
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_lock_tv)
    public TextView home_lock_tv;
    @BindView(R.id.home_memory_card_cl)
    public ConstraintLayout home_memory_card_cl;
    @BindView(R.id.home_mount_img)
    public ImageView home_mount_img;
    @BindView(R.id.home_res_cl)
    public ConstraintLayout home_res_cl;
    @BindView(R.id.home_res_tv)
    public TextView home_res_tv;
    @BindView(R.id.home_right_set_cl)
    public ConstraintLayout home_right_set_cl;
    @BindView(R.id.home_right_set_cl1)
    public ConstraintLayout home_right_set_cl1;
    @BindView(R.id.home_rov_signal_img)
    public ImageView home_rov_signal_img;
    @BindView(R.id.home_setting_img)
    public ImageView home_setting_img;
    @BindView(R.id.home_sidebar_set_btn)
    public ImageView home_sidebar_set_btn;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_stabilize_tv)
    public TextView home_stabilize_tv;
    @BindView(R.id.home_water_quality_img)
    public ImageView home_water_quality_img;
    @BindView(R.id.home_water_quality_sampling_img)
    public ImageView home_water_quality_sampling_img;
    @BindView(R.id.home_wb_tv)
    public TextView home_wb_tv;
    @BindView(R.id.home_white_balance_lock_cl)
    public ConstraintLayout home_white_balance_lock_cl;
    @Inject
    public App app;
    private ImageView sonarTopIcon;
    private UniversalDialog belowDepthDialog;
    @BindView(R.id.iv_fish_net_hint)
    public ImageView iv_fish_net_hint;
    // Sonar fish net
    @BindView(R.id.iv_fish_net_pause)
    public ImageView iv_fish_net_pause;
    @BindView(R.id.iv_map)
    public ImageView iv_map;
    @BindView(R.id.iv_mount_icon)
    public ImageView iv_mount_icon;
    @BindView(R.id.iv_shrink_video_btn)
    public ImageView iv_shrink_video_btn;
    @BindView(R.id.iv_slow_video_btn)
    public ImageView iv_slow_video_btn;
    @BindView(R.id.iv_white_balance_lock)
    public ImageView iv_white_balance_lock;
    /**
     * Public and assigned elsewhere. It is null until then.
     */
    public DockerRecordingLayout2 dockerRecordingLayout;
    private ImageView sonarBottomIcon;
    //底部容器
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    private ImageView sonarStateIcon;
    private UniversalDialog hintDialog;
    private TextView sonarBottomLabel;
    @BindView(R.id.lamp_angle_cl)
    public ConstraintLayout lamp_angle_cl;
    @BindView(R.id.lamp_tv)
    public TextView lamp_tv;
    @BindView(R.id.layout_handleconnect)
    public HandleConnectLayout layout_handleconnect;
    @BindView(R.id.layout_living)
    public LivingLayout layout_living;
    @BindView(R.id.layout_msg)
    public MsgLayout layout_msg;
    @BindView(R.id.layout_recording)
    public RecordingLayout layout_recording;
    /**
     * A ViewStub can be inflated only once; a second inflate throws because the stub is no longer
     * in the layout. After inflation the stub is detached, so the real views must come from the
     * inflated result or a lookup, not from this field.
     */
    @BindView(R.id.usbl_calibration)
    public ViewStub layout_usbl_calibration;
    @BindView(R.id.left_and_right_area)
    public LinearLayout left_and_right_area;
    @BindView(R.id.left_area)
    public View left_area;
    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.ll_fish_net_exit)
    public LinearLayout ll_fish_net_exit;
    @BindView(R.id.ll_fish_net_pause)
    public LinearLayout ll_fish_net_pause;
    @BindView(R.id.ll_fish_net_setting)
    public LinearLayout ll_fish_net_setting;
    @BindView(R.id.ll_use_time)
    public LinearLayout ll_use_time;
    private UniversalDialog tipDialog;
    @BindView(R.id.home_preview_textureview1)
    public SurfaceView mPreview1; // 预览视图
    @BindView(R.id.constraintLayout_sidebarsetting)
    public SidebarSettingLayout mSidebarSettingLayout;
    @BindView(R.id.constraintLayout_sidebarsetting_2)
    public SidebarSettingLayout_2 mSidebarSettingLayout_2;
    @BindView(R.id.mapL)
    public FrameLayout mapL;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    @BindView(R.id.memory_card_size_tv)
    public TextView memory_card_size_tv;
    @BindView(R.id.middle)
    public RelativeLayout middle;
    @BindView(R.id.mount_connect_set_close_img)
    public ImageView mount_connect_set_close_img;
    @BindView(R.id.mount_set_cl)
    public ConstraintLayout mount_set_cl;
    /**
     * Null until a dialog is shown with a tag.
     */
    private String dialogTag;
    /**
     * Defaults to false, so the light is treated as off until state says otherwise.
     */
    // state of light
    private boolean lightOn;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    //相机预览
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    /**
     * selectedMode and lastLandscapeRotation start at 0, so 0 must mean the initial or unknown
     * state to whoever reads them.
     */
    private int selectedMode;
    /**
     * Holds its pixel memory for as long as this reference stays set.
     */
    private Bitmap snapshotBitmap;
    private int lastLandscapeRotation;
    @BindView(R.id.record_docke)
    public LinearLayout record_docke;
    @BindView(R.id.recycleview_docker_item_root)
    public RecyclerView recycleviewDockerItemRoot;
    @BindView(R.id.recycleview_water_quality)
    public RecyclerView recycleview_water_quality;
    @BindView(R.id.right_area)
    public View right_area;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;
    @BindView(R.id.rl_big)
    public RelativeLayout rl_big;
    @BindView(R.id.rl_little)
    public RelativeLayout rl_little;
    @BindView(R.id.rov_signal_view)
    public RovSignalView rov_signal_view;
    /**
     * Null until a result is prepared, so any reader must handle null.
     */
    private Intent resultIntent;
    private int currentValue;
    @BindView(R.id.second_screen)
    public SurfaceView secondScreen;
    @BindView(R.id.second_screen_snap_video_btn)
    public CircleView secondScreenSnapVideoBtn;
    @BindView(R.id.second_screen_snap_video_switch_btn)
    public ImageView secondScreenSnapVideoSwitchBtn;
    @BindView(R.id.seekbar_speed_attenuation)
    public SeekBar seekbar_speed_attenuation;
    @BindView(R.id.snap_photo_btn)
    public PhotoCircleView snapPhotoBtn;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;
    @BindView(R.id.snap_video_btn_select_box)
    public BgSelectBoxView snap_video_btn_select_box;
    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;
    /**
     * Same one-shot rule as the calibration stub. After inflation this reference no longer points
     * at the shown views.
     */
    //region View 变量
    //声纳
    @BindView(R.id.sonar)
    public ViewStub sonar;
    /**
     * 0.0 is both the unset default and a real coordinate on the equator or prime meridian. A zero
     * here cannot by itself tell "no fix yet" apart from a real position.
     */
    private double cachedLatitude;
    @BindView(R.id.temperature_tv)
    public TextView temperature_tv;
    @BindView(R.id.throttle_power_high_btn)
    public TextView throttle_power_high_btn;
    @BindView(R.id.throttle_power_ll)
    public LinearLayout throttle_power_ll;
    @BindView(R.id.throttle_power_low_btn)
    public TextView throttle_power_low_btn;
    @BindView(R.id.throttle_power_medium_btn)
    public TextView throttle_power_medium_btn;
    @BindView(R.id.throttle_power_tv)
    public TextView throttle_power_tv;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.tv_test_external_light)
    public TextView tvTestExternalLight;
    @BindView(R.id.tv_test_input_sure)
    public TextView tvTestInputSure;
    @BindView(R.id.tv_test_peri)
    public TextView tvTestPeri;
    @BindView(R.id.tv_box_gps)
    public TextView tv_box_gps;
    @BindView(R.id.tv_distance_sensor)
    public TextView tv_distance_sensor;
    @BindView(R.id.tv_fish_net_distance)
    public TextView tv_fish_net_distance;
    @BindView(R.id.tv_fish_net_mark_hint)
    public TextView tv_fish_net_mark_hint;
    @BindView(R.id.tv_fish_net_pause)
    public TextView tv_fish_net_pause;
    @BindView(R.id.tv_item_mount1)
    public TextView tv_item_mount1;
    @BindView(R.id.tv_mount_close)
    public TextView tv_mount_close;
    @BindView(R.id.tv_mount_detail)
    public TextView tv_mount_detail;
    @BindView(R.id.tv_mount_open)
    public TextView tv_mount_open;
    @BindView(R.id.tv_mount_stop)
    public TextView tv_mount_stop;
    @BindView(R.id.tv_mount_title)
    public TextView tv_mount_title;
    @BindView(R.id.tv_open_time)
    public TextView tv_open_time;
    @BindView(R.id.tv_total_runtime)
    public TextView tv_total_runtime;
    @BindView(R.id.tv_usbl)
    public TextView tv_usbl;
    private double cachedLongitude;
    /**
     * durationStart and durationEnd both start at 0. A span computed from them before both are set
     * gives 0 or a negative value.
     */
    private int durationStart;
    @BindView(R.id.video_state_list_sc)
    public ScrollView video_state_list_sc;
    @BindView(R.id.video_state_list_tv)
    public TextView video_state_list_tv;
    @BindView(R.id.video_state_tv)
    public TextView video_state_tv;
    @BindView(R.id.view23)
    public View view23;
    @BindView(R.id.view_gl_bg)
    public View view_gl_bg;
    @BindView(R.id.view_mount_light)
    public View view_mount_light;
    @BindView(R.id.view_usbl_is_ok)
    public LinearLayout view_usbl_is_ok;
    private int durationEnd;
    private int lastRssi;
    private int previewHeight;
    private boolean connectedIconShown;
    private ImageView topIcon;
    private UniversalDialog universalDialog;
    @Inject
    public EventBus eventBus;
    @Inject
    public CameraRepository cameraRepository;
    @Inject
    public DroneConnection droneConnection;
    @Inject
    public MountController mountController;
    private ImageView statusIcon;
    private ImageView sideIcon;
    private ImageView extraIcon;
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
    @BindView(R.id.xinghaoLevel)
    public ImageView xinghaoLevel;
    private ShipViewModel shipViewModel;
    private boolean inputEnabled;
    private MapProxyViewModel mapProxyViewModel;
    private ChooseTipDialog chooseTipDialog;
    /**
     * The value records which select box holds focus after a direction key. Seen here: 1 setting,
     * 4 left "more", 7 left list item 2, 8 photo/video switch, 9 sidebar, 11 lock, 12 stabilize.
     *
     * Tracks which control has D-pad focus. Values set here: 0 back, 2 battery, 4 left "more"
     * button, 5/6/7/15 left list items 0-3, 10 snap/video, 11 lock, 12 stabilize.
     */
    private int directionState = 0;// control that currently holds the D-pad focus // 用于记录方向状态，默认为0
    private boolean firstFocus = true;
    private boolean firstStart = true;
    private boolean canShowTip = true;
    private boolean isPaused = false;
    private final int baseDelay;
    private final String[] permissions;
    private final int permissionRequestCode;
    private int surfaceWidth;
    private int surfaceHeight;
    private final int highBitrate;
    private final int mediumBitrate;
    private final int lowBitrate;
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
    private ScheduledExecutorService r1RepeatExecutor;
    private boolean soundEnabled;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private MediaPlayer alarmPlayer;
    private String isoMode;
    private String whiteBalanceMode;
    private long presetId;
    private int pendingVideoMode;
    private int pendingPhotoMode;
    private int pageIndex;
    /**
     * Error codes whose hint dialog has already been shown. Each code gets one dialog for as long
     * as this map keeps it.
     */
    private LinkedHashMap<String, String> mappings;
    private Runnable spssHintRunnable;
    //声纳
    public boolean armReady;
    public UniversalSpssDialog spssDialog;
    public AcHintDialog acHintDialog;
    private boolean firstHeading;
    // 航向角缓存
    private double lastAltitude;
    private boolean calibrationTipEnabled;
    private ArrayList<View> blinkingViews;
    private long lastVideoTimestamp;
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
    /**
     * This is final without an initializer, so every constructor must assign it exactly once.
     *
     * These final fields have no initializer, so Java requires every constructor to assign them
     * exactly once.
     */
    private int LIVE_STATE_IDLE;
    private int selectedPowerLevel;
    private int yawPower;
    private int smallViewWidth;
    private int smallViewHeight;
    @Inject
    public CameraRepository cameraManager;
    private ImageView calibrationStateIcon;
    @Inject
    public MountController mountManager;
    private ImageView calibrationFirstStepIcon;
    private ImageView calibrationSecondStepIcon;
    private ImageView calibrationThirdStepIcon;
    private TextView calibrationBtnTv;
    /**
     * This suppresses the lint warning for a handler that can hold the activity. The handler posts
     * message 8 from initUi.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private boolean hasPendingLaunch;
    /**
     * These sonar overlay views stay null until inflateSonarViews() has inflated the stub, so
     * anything that reads them earlier must cope with null.
     */
    private ImageView sonarTopFrame;
    private int currentMode;
    private int currentState;
    //endregion
    private boolean calibrationTipShown = false;
    private ImageView sonarLeftIcon;
    private ImageView sonarRightIcon;
    private ConstraintLayout tipLayout;
    private int stateValue;
    private CameraPreviewHelper cameraPreviewHelper;
    private UniversalDialog depthLimitDialog;
    private UniversalDialog dialogK3;
    private UniversalDialog confirmDialog3;
    private int LIVE_STATE_ACTIVE;
    private boolean broadcastFlag;
    private int lastModeCode;
    private Runnable pendingRunnable;
    private boolean flagSet;
    private boolean pendingFlag;
    private ArrayList<View> viewList;
    private long lastTimestamp;
    private LiveStreamManager deviceManager;
    private HomeCameraPresenter presenter;
    private boolean vrVideoOpen;
    private UniversalDialog noticeDialog;
    private UniversalDialog outOfRangeDialog;
    private int selectedIndex;
    private LinkedHashMap<String, String> parameterMap;
    /**
     * Cleared when the out-of-range warning is shown.
     */
    private boolean autoSwitchEnabled;
    @BindView(R.id.home_setting_img_select_box)//设置
    public BgSelectBoxView home_setting_img_select_box;
    @BindView(R.id.battery_cl_select_box)//电池
    public BgSelectBoxView battery_cl_select_box;
    @BindView(R.id.home_stabilize_img_select_box)//增稳
    public BgSelectBoxView home_stabilize_img_select_box;
    @BindView(R.id.home_lock_img_select_box)//定点
    public BgSelectBoxView home_lock_img_select_box;
    @BindView(R.id.home_sidebar_set_btn_select_box)//侧边栏
    public BgSelectBoxView home_sidebar_set_btn_select_box;
    @BindView(R.id.snap_video_switch_btn_select_box)//拍照录制
    public BgSelectBoxView snap_video_switch_btn_select_box;
    @BindView(R.id.home_left_set_more_img_select_box)//更多
    public BgSelectBoxView home_left_set_more_img_select_box;
    @BindView(R.id.gl_attitude)// 飞机姿态（opengl）
    public PlaneGlSurfaceView gl_attitude;
    private AttitudeRenderer attitudeRenderer;
    public boolean bottomExtendVisible;
    private TextView statusTextView;
    private final int initialLevel;
    private int initialModeIndex;
    private int initialState;
    private long lastAvailableSpace;
    private boolean stateFlag;
    private boolean homeVisible;
    private int joystickMode;
    private Sensor orientationSensor;
    private Sensor rotationVectorSensor;
    private Sensor magneticSensor;
    private int densityDpi;
    private LiveStreamManager cameraStreamer;
    private int axisCode;
    private boolean menuExpanded;
    private boolean virtualJoystickEnabled;
    private boolean controlsHidden;
    private boolean hintShown;
    private boolean warningShown;
    private boolean hardDecodeEnabled;
    private int vehiclePowerLevel;
    private LinkedHashMap<String, String> displayParams;
    private SensorEventListener orientationListener, magneticListener;
    private boolean glReady;
    private boolean showJoystick;
    private boolean needVibrate;
    private int retryCount;
    private Intent screenCaptureServiceIntent;
    private int streamState;
    private int currentPage;
    private boolean firstSyncTime = true;
    private int mode;
    private int touchX;
    private int touchY;
    private int touchState;
    private int clickCount;
    public boolean isRecorded;
    /**
     * Both alert flags start true and are cleared once their alert is shown. Each alert therefore
     * fires at most once per activity instance.
     */
    private boolean batteryAlert10Shown = true;
    private boolean batteryAlert5Shown = true;
    private int requestCode;
    private String videoStateText;
    private boolean flagEnabled;
    private int viewState;
    private int throttle_power_low_btn_flag;
    private ChooseTipDialog hintPopup;
    public boolean needRefresh;
    private TextureView.SurfaceTextureListener surfaceTextureListener;
    private ScheduledExecutorService l1RepeatExecutor;
    private boolean statusFlag;
    private boolean firstShow = true;
    private boolean hasShown = false;
    private String lastMessage;
    public Map<Integer, Integer> valueMap;
    private boolean initialized;
    public boolean isCalibrationInflated = false;
    private boolean pendingContinueDialog;
    private Integer pendingIndex;
    private Integer pendingCount;
    private UniversalDialog alertDialog;
    private LoadingDialog calibrationDialog;
    private int configuredValue;
    private int tickCount;
    private int lastProModeCode;
    private MountController.Listener mountItem;
    private int initialPreviewWidth;
    private int initialStatusWidth;
    private int initialStatusHeight;
    private List<NameTokenItem> waterQualityItems;
    private UniversalDialog withinRangeDialog;
    private int highThreshold;
    private Intent captureServiceIntent;
    private int fieldState;
    private boolean autoFocus;
    private int highThreshold2;
    private int modeCode;
    private int levelCode;
    private int stateCode;
    private Bitmap cachedBitmap;
    private Animation animation;
    private TextView textView;
    private int deviceRotation;
    private int headingDegrees;
    private int secondLevel;
    private int thirdLevel;
    private int fourthLevel;
    private int fifthLevel;
    private int statusCode;
    private TextView hintText;
    private UniversalDialog promptDialog;
    private int msgStartMode;
    private int msgStopMode;
    private int msgRefreshLayout;
    private boolean virtualHandleEnabled;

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
        surfaceWidth = -1;
        surfaceHeight = -1;
        // Each bitrate is half the one above: 1638400 = 1600 × 1024, 819200 = 800 × 1024, 409600 =
        // 400 × 1024.
        highBitrate = 1638400;
        mediumBitrate = 819200;
        lowBitrate = 409600;
        initialLevel = 23;
        waterQualityItems = new ArrayList<>();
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
        r1RepeatExecutor = null;
        soundEnabled = true;
        mediaPlayer = null;
        audioManager = null;
        alarmPlayer = null;
        isoMode = "";
        whiteBalanceMode = "";
        presetId = -1L;
        pendingVideoMode = -2;
        pendingPhotoMode = -2;
        pageIndex = 1;
        mappings = new LinkedHashMap<>();
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Nothing is shown when not retrying and the link state is 1. Otherwise the
                // pending flag is cleared and the shown flag set before the dialog is built.
                if (!AppConfig.isMaster && DroneStatus.INSTANCE.getLinkState() == 1) {
                    return;
                }
                DroneStatus status = DroneStatus.INSTANCE;
                status.setSpssPending(false);
                status.getSpssShown().setValue(Boolean.TRUE);
                UniversalSpssDialog dialog = new UniversalSpssDialog();
                dialog.setTitleText(HomeNewActivity.this.getString(R.string.spss_title));
                dialog.setHintText(HomeNewActivity.this.getString(R.string.spss_hint));
                // Cancel is hidden and both buttons only dismiss, so the dialog carries no
                // decision.
                dialog.setCancelVisible(false);
                dialog.setConfirmText(HomeNewActivity.this.getString(R.string.knew));
                dialog.setListener(new UniversalSpssDialog.Listener() {
                    @Override
                    public void onCancel(@NonNull UniversalSpssDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(@NonNull UniversalSpssDialog dialog) {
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
        lastAltitude = 0.0;
        calibrationTipEnabled = true;
        blinkingViews = new ArrayList<>();
        lastVideoTimestamp = -1L;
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
                message.what = msgLiveError;
                message.obj = errorMsg;
                getUiHandler(HomeNewActivity.this).sendMessage(message);
            }

            @Override
            public void onRtmpConnected() {
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(msgLiveConnected);
                // A stream mode is sent only when streamToUav is set: zoom step 2 selects mode 1
                // and any other step mode 0.
                if (AppConfig.streamToUav) {
                    if (AppConfig.liveCameraState == 2) {
                        getUavConnector(HomeNewActivity.this).setStreamMode(1);
                    } else {
                        getUavConnector(HomeNewActivity.this).setStreamMode(0);
                    }
                }
            }

            @Override
            public void onStatusMessage(String msg) {
                Message message = getUiHandler(HomeNewActivity.this).obtainMessage();
                message.what = msgLiveFailed;
                message.obj = msg;
                getUiHandler(HomeNewActivity.this).sendMessage(message);
            }

            @Override
            public void onDisconnected() {
                getUiHandler(HomeNewActivity.this).sendEmptyMessage(msgLiveDisconnected);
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
                        && !isCalibrationTipShown(HomeNewActivity.this)
                        && HomeNewActivity.this.hasWindowFocus()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    onGeofenceWarningTriggered(activity, activity.getString(R.string.phone_compass_need_cal));
                }
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                new StringBuilder().append("onSensorChanged  event.accuracy = ").append(event.accuracy);
                if (isFirstSyncTime(HomeNewActivity.this)) {
                    // The auto-mode flag is cleared before the accuracy check. Only the first
                    // sensor event after the flag is set can show the calibration tip, and later
                    // events do nothing until it is set again. Unlike onAccuracyChanged, this path
                    // does not require window focus.
                    setFirstSyncTime(HomeNewActivity.this, false);
                    int accuracy = event.accuracy;
                    if ((accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE
                            || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW
                            || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM)
                            && !isCalibrationTipShown(HomeNewActivity.this)) {
                        HomeNewActivity activity = HomeNewActivity.this;
                        onGeofenceWarningTriggered(activity, activity.getString(R.string.phone_compass_need_cal));
                    }
                }
            }
        };
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // constructs the activity, and every view change below runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        resetSidebarState(HomeNewActivity.this);
                        break;
                    case 100:
                        getPresenter(HomeNewActivity.this).refreshVideoParams();
                        break;
                    case 2: {
                        // 直播已准备好
                        HomeNewActivity.this.initLivePreview();
                        int liveCameraState = AppConfig.liveCameraState;
                        // The preview texture view is made visible only for zoom steps 1 and 2.
                        // The live layout, isLiving and the LIVE menu item are updated in every
                        // case.
                        if (liveCameraState == 1 || liveCameraState == 2) {
                            HomeNewActivity.this.pre_camera_textureView.setVisibility(View.VISIBLE);
                        }
                        HomeNewActivity.this.layout_living.showConnected();
                        AppConfig.isLiving = true;
                        getLeftAdapter(HomeNewActivity.this).setItemState(HOME_LEFT.LIVE, 1);
                        break;
                    }
                    case 3: {
                        // The camera packets counted in the 5 s window (one a second on a sound
                        // link) are the signal bars; the count is read before it is reset and the
                        // counting stops. -1 is shown while the camera heartbeat is not running.
                        int rssi = AppConfig.heartbeatReplyCount;
                        AppConfig.isCountingHeartbeatReplies = false;
                        AppConfig.heartbeatReplyCount = 0;
                        if (AppConfig.isCameraHeartbeatRunning) {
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
                            if (AppConfig.isMaster && AppConfig.workMode == 1) {
                                HomeNewActivity.this.eventBus.post(new MessageItem(1000, "", -1));
                            }
                        }
                        break;
                    case 8:
                        HomeNewActivity.this.eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.start.update"));
                        break;
                    case 9:
                        HomeNewActivity.this.refreshCaptureButtons(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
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
                        if (HomeNewActivity.this.droneManager.getVehicle() != null
                                && HomeNewActivity.this.droneManager.getVehicle().isImuCalibrating()) {
                            HomeNewActivity.this.ll_fish_net_pause.setVisibility(View.GONE);
                            HomeNewActivity.this.ll_fish_net_setting.setVisibility(View.GONE);
                            break;
                        }
                        HomeNewActivity.this.resetHomeControls();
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
                // applyCameraTransform sees the same values later readers of those fields will.
                setSurfaceWidth(HomeNewActivity.this, width);
                setSurfaceHeight(HomeNewActivity.this, height);
                HomeNewActivity activity = HomeNewActivity.this;
                applyCameraTransform(activity, getSurfaceWidth(activity), getSurfaceHeight(HomeNewActivity.this));
                // This follows the same rule as onRtmpConnected: zoom step 2 selects stream mode 1
                // and every other step selects mode 0. Nothing is sent unless streamToUav is set.
                if (AppConfig.streamToUav) {
                    if (AppConfig.liveCameraState == 2) {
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
    public static ImageView getSonarDistanceIcon(HomeNewActivity activity) {
        return activity.sonarDistanceIcon;
    }

    // The sonar overlay's four direction arrows, in the order of the face data (0 front, 1 back,
    // 2 left, 3 right), the front frame and the right distance label.
    public static ImageView getSonarTopIcon(HomeNewActivity activity) {
        return activity.sonarTopIcon;
    }

    public static ImageView getSonarBottomIcon(HomeNewActivity activity) {
        return activity.gpsIcon;
    }

    public static ImageView getSonarLeftIcon(HomeNewActivity activity) {
        return activity.sonarLeftIcon;
    }

    public static ImageView getSonarRightIcon(HomeNewActivity activity) {
        return activity.sonarRightIcon;
    }

    public static ImageView getSonarTopFrame(HomeNewActivity activity) {
        return activity.sonarTopFrame;
    }

    public static TextView getSonarRightLabel(HomeNewActivity activity) {
        return activity.sonarRightLabel;
    }

    public static int getYawPower(HomeNewActivity activity) {
        return activity.yawPower;
    }

    public static void setYawPower(HomeNewActivity activity, int yawPower) {
        activity.yawPower = yawPower;
    }

    /**
     * This only stops the broadcast. The status case of uiHandler calls it after a failed
     * connection.
     */
    public static void refreshLiveState(HomeNewActivity activity) {
        activity.stopLiveBroadcast();
    }

    private void updateMasterSlaveUi() {
        // When retrying, this shows the master UI and layout; otherwise it shows only the slave
        // UI.
        if (AppConfig.isMaster) {
            CommonUtils.log("地图调试   updateMasterOrSlaveUI");
            showMasterUi();
            showMasterLayout();
        } else {
            showSlaveUi();
        }
    }

    /**
     * Brings back what showSlaveUi hides: the layout the docker views call for, the joysticks,
     * the capture column and the signal and heading views.
     */
    private void showMasterLayout() {
        updateBottomBarVisibility();
        updateJoystickVisibility();
        home_right_set_cl.setVisibility(View.VISIBLE);
        snap_video_btn.setVisibility(View.VISIBLE);
        home_rov_signal_img.setVisibility(View.VISIBLE);
        rov_signal_view.setVisibility(View.VISIBLE);
        azimuth_view.setVisibility(View.VISIBLE);
    }

    public static TextView getSonarDistanceLabel(HomeNewActivity activity) {
        return activity.sonarDistanceLabel;
    }

    public static void clearBlink(HomeNewActivity activity, View view) {
        activity.clearBlinkAnimation(view);
    }

    private void hideHomeViews() {
        // Only accessLayout is null-checked. The other views must be assigned whenever it is, or
        // this throws.
        if (accessLayout != null) {
            accessLayout.setVisibility(View.GONE);
            sonarTopFrame.setVisibility(View.GONE);
            sonarTopLabel.setVisibility(View.GONE);
            sonarBottomFrame.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            headingIcon.setVisibility(View.GONE);
            sonarRightLabel.setVisibility(View.GONE);
            sonarDistanceIcon.setVisibility(View.GONE);
            sonarDistanceLabel.setVisibility(View.GONE);
            gpsIcon.setVisibility(View.GONE);
            sonarTopIcon.setVisibility(View.GONE);
            sonarLeftIcon.setVisibility(View.GONE);
            sonarRightIcon.setVisibility(View.GONE);
            sonarLeftFrame.setVisibility(View.GONE);
            sonarLeftLabel.setVisibility(View.GONE);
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
                int actionMasked = action & MotionEvent.ACTION_MASK;
                // A new press cancels the delayed message 5 left by the previous release, so it
                // cannot fire during this gesture. Each release schedules it again one second
                // later.
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked == MotionEvent.ACTION_UP) {
                        getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(msgHideLeftJoystick, 1000L);
                    }
                } else {
                    getUiHandler(HomeNewActivity.this).removeMessages(msgHideLeftJoystick);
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
                int actionMasked = action & MotionEvent.ACTION_MASK;
                // This works the same as the left area, but uses message 6 and the right joystick.
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked == MotionEvent.ACTION_UP) {
                        getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(msgHideRightJoystick, 1000L);
                    }
                } else {
                    getUiHandler(HomeNewActivity.this).removeMessages(msgHideRightJoystick);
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
    private void showCancelableProgressDialog(String message) {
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
        if (DeviceModeChecker.isSupported() || DeviceModeChecker.isModeFrom3To9()) {
            handler.sendEmptyMessageDelayed(msgWifiBattery, 1000L);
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
        KeyValueStore.getInstance().putInt(getString(R.string.pref_vehicle_yaw_power_key), yawPower);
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
                if (!getPresenter(HomeNewActivity.this).isDroneReady()) {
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
                if (!getPresenter(HomeNewActivity.this).isDroneReady()) {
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

    public static TextView getDepthView(HomeNewActivity activity) {
        return activity.calibrationHintText;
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
                // The water quality list appears only while AppConfig.isWaterQualityViewShown is set. Modes 1
                // and 5 repeat the same check.
                if (AppConfig.isWaterQualityViewShown) {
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
                if (AppConfig.isWaterQualityViewShown) {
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
                if (AppConfig.isWaterQualityViewShown) {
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

    /**
     * Null until inflateSonarViews() has run.
     */
    public static ImageView getSonarLeftFrame(HomeNewActivity activity) {
        return activity.sonarLeftFrame;
    }

    public static HomeCameraPresenter getPresenter(HomeNewActivity activity) {
        return activity.presenter;
    }

    private void setupSnapLongClick() {
        snap_video_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press so no click follows. Returning false lets
                // the normal click run after release.
                return callHandlePhotoPreviewState(HomeNewActivity.this);
            }
        });
    }

    public static void forwardSonarState(HomeNewActivity activity, Boolean show, Boolean enable) {
        activity.updatePreview(show, enable);
    }

    public static int getSurfaceWidth(HomeNewActivity activity) {
        // setSurfaceWidth writes the same field.
        return activity.surfaceWidth;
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
        sonarBottomFrame = (ImageView)findViewById(R.id.sonar_bottom_f);
        sonarLeftFrame = (ImageView)findViewById(R.id.sonar_left_f);
        headingIcon = (ImageView)findViewById(R.id.sonar_right_f);
        sonarDistanceIcon = (ImageView)findViewById(R.id.sonar_d);
        sonarLeftLabel = (TextView)findViewById(R.id.sonar_left_f_t);
        sonarRightLabel = (TextView)findViewById(R.id.sonar_right_f_t);
        sonarTopLabel = (TextView)findViewById(R.id.sonar_top_f_t);
        statusText = (TextView)findViewById(R.id.sonar_bottom_f_t);
        sonarTopIcon = (ImageView)findViewById(R.id.sonar_top_d);
        gpsIcon = (ImageView)findViewById(R.id.sonar_bottom_d);
        sonarLeftIcon = (ImageView)findViewById(R.id.sonar_left_d);
        sonarRightIcon = (ImageView)findViewById(R.id.sonar_right_d);
        sonarDistanceLabel = (TextView)findViewById(R.id.sonar_d_t);
    }

    // 机器使用时长显示
    private void updateMachineLifeLayout() {
        boolean isShowMachineLife = KeyValueStore.getInstanceLegacy(
                App.getAppContext()).getBoolean("is_show_machine_life",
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
     * Returns sonarLeftLabel, the text at sonar_left_f_t, which is null until the stub is inflated.
     */
    public static TextView getSonarLeftLabel(HomeNewActivity activity) {
        return activity.sonarLeftLabel;
    }

    /**
     * Returns the stored value so the call can be used as an expression.
     */
    public static int setSurfaceWidth(HomeNewActivity activity, int value) {
        activity.surfaceWidth = value;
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
            public void onChanged(@Nullable int[] data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data == null || !SonarDataManager.getInstance().isMount()) {
                    getSonarDistanceIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarDistanceLabel(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarBottomIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarLeftIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarRightIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarTopIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    return;
                }
                boolean visible = false;
                // The container and icons are switched on only when the compass icon is not
                // already visible. The play and select icons are not made visible here.
                if (getSonarDistanceIcon(HomeNewActivity.this).getVisibility() != View.VISIBLE) {
                    getAccessLayout(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarDistanceIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarDistanceLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarBottomIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarTopIcon(HomeNewActivity.this).setVisibility(View.VISIBLE);
                }

                // All four arrows are reset to the closed image first, so only the entries equal
                // to 1 in this update show the open image.
                getSonarTopIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getSonarBottomIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getSonarLeftIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                getSonarRightIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_guan);
                // Indexes 0 to 3 map to the switch, snap, play and select icons. Any entry equal
                // to 1 counts as visible, even past index 3, where no icon changes. For example,
                // {0,1,0,0} shows only the snap arrow open.
                for (int i = 0; i < data.length; i++) {
                    if (data[i] == 1) {
                        visible = true;
                        switch (i) {
                            case 0:
                                getSonarTopIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 1:
                                getSonarBottomIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 2:
                                getSonarLeftIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;

                            case 3:
                                getSonarRightIcon(HomeNewActivity.this).setImageResource(R.mipmap.jiantou_qian_kai);
                                break;
                        }
                    }
                }
                // No entry equals 1, so the whole group is hidden, the same as for a null or
                // not-ready update.
                if (!visible) {
                    getSonarDistanceIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarDistanceLabel(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarBottomIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarLeftIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarRightIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarTopIcon(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().frontLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                // 0 is treated as no reading: the frame and label are hidden rather than showing
                // 0.00.
                if (data != 0) {
                    getSonarTopFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarTopLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.unitMode == 0) {
                        // The value is in hundredths of a metre, so 253 becomes "2.53M".
                        // AppConfig.unitMode 0 selects metres; any other value converts through
                        // CommonUtils.metersToFeet.
                        getSonarTopLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarTopLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarTopFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarTopLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().leftLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarLeftFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarLeftLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.unitMode == 0) {
                        getSonarLeftLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarLeftLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarLeftFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarLeftLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().bottomLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarBottomFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarBottomLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.unitMode == 0) {
                        getSonarBottomLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarBottomLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarBottomFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarBottomLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().rightLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer data) {
                refreshDeviceInfo(HomeNewActivity.this);
                if (data != 0) {
                    getSonarRightFrame(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    getSonarRightLabel(HomeNewActivity.this).setVisibility(View.VISIBLE);
                    if (AppConfig.unitMode == 0) {
                        getSonarRightLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fM", (float) data / 100));
                    } else {
                        getSonarRightLabel(HomeNewActivity.this).setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) data / 100)));
                    }
                } else {
                    getSonarRightFrame(HomeNewActivity.this).setVisibility(View.GONE);
                    getSonarRightLabel(HomeNewActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SonarDataManager.getInstance().safeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                // sonarDistanceLabel is null until the sonar stub is inflated, so a value that
                // arrives before then is dropped.
                if (getSonarDistanceLabel(HomeNewActivity.this) == null) {
                    return;
                }
                if (data) {
                    getSonarDistanceLabel(HomeNewActivity.this).setText(R.string.distance);
                } else {
                    getSonarDistanceLabel(HomeNewActivity.this).setText(R.string.distance_failed);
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
     * Returns sonarBottomFrame, the view at sonar_bottom_f, which is null until the stub is
     * inflated.
     */
    public static ImageView getSonarBottomFrame(HomeNewActivity activity) {
        return activity.sonarBottomFrame;
    }

    public static int getSurfaceHeight(HomeNewActivity activity) {
        // setSurfaceHeight writes the same field.
        return activity.surfaceHeight;
    }

    // 初始化SeekBar
    private void initSpeedAttenuation() {
        // Falls back to 20 when no value is stored, and the value passes through
        // AppConfig.clampValue before use.
        yawPower = AppConfig.clampValue(KeyValueStore.getInstance().getInt(getString(R.string.pref_vehicle_yaw_power_key), 20));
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setYawPower(HomeNewActivity.this, CommonUtils.increaseClamped(progress));
                current_speed_attenuation_tv.setText(getResources().getString(R.string.speed_attenuation_span_str) + " " + getYawPower(HomeNewActivity.this) + "%");
                saveYawPower(getYawPower(HomeNewActivity.this));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the final position once more when the drag ends, on top of every change
                // already sent by onProgressChanged.
                setYawPower(HomeNewActivity.this, CommonUtils.increaseClamped(seekBar.getProgress()));
                current_speed_attenuation_tv.setText(getResources().getString(R.string.speed_attenuation_span_str) + " " + getYawPower(HomeNewActivity.this) + "%");
                saveYawPower(getYawPower(HomeNewActivity.this));
            }
        });
    }

    public static TextView getSonarBottomLabel(HomeNewActivity activity) {
        return activity.statusText;
    }

    public static int setSurfaceHeight(HomeNewActivity activity, int value) {
        activity.surfaceHeight = value;
        return value;
    }

    // 手机指南针校准提示
    private void showNeedCalibrationTip(String message) {
        // On first launch or after an upgrade nothing happens, and calibrationTipShown stays
        // false.
        if (isFirstLaunchOrUpgrade()) {
            return;
        }
        // Marked as shown even when the stored preference below suppresses the dialog.
        calibrationTipShown = true;
        // The preference defaults to true, so the tip keeps appearing until one of the buttons
        // stores false.
        if (!KeyValueStore.getInstanceLegacy(this).getBoolean(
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
                    KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putBoolean(
                            "pref_isshow_needcalmobiletip", false);
                }
            }
        });
        tipDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGlReady(HomeNewActivity.this)) {
                    KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putBoolean(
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
                HomeNewActivity.this.glReady = isChecked;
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

    public static void applyCameraTransform(HomeNewActivity activity, int width, int height) {
        activity.updateCameraTransform(width, height);
    }

    /**
     * Sets up the home screen. It records the map size, builds the depth tip dialog, wires the
     * left menu and the dock bottom bar, and starts preview, status and heartbeat updates.
     */
    private void initUi() {

        // These are the layout-param values, not measured pixels, so they can be MATCH_PARENT (-1)
        // or WRAP_CONTENT (-2).
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        mapWidth = layoutParams.width;
        mapHeight = layoutParams.height;


        // This depth tip has no cancel button, so only onConfirm does anything. It dismisses the
        // dialog returned by getHintDialog, not the dialog passed in.
        depthLimitDialog = new UniversalDialog();
        depthLimitDialog.tip = getString(R.string.in_depth_tips);
        depthLimitDialog.showCancel=(false);
        depthLimitDialog.setCallback(new UniversalDialog.Callback() {
            @Override
            public void onConfirm(UniversalDialog dialog) {
                getHintDialog(HomeNewActivity.this).dismiss();
            }

            @Override
            public void onCancel(UniversalDialog dialog) {
            }
        });



        dockerRecordingLayout=findViewById(R.id.drl_docker_recording);

        // Writes back the value just read from isLedOn, so the LED state itself does not change
        // here.
        DockerCameraManager.getInstance().setLedOn(DockerCameraManager.getInstance().isLedOn());

        // The lock and stabilize images are shown or hidden together. Only the lock image is
        // null-checked.
        if (home_lock_img != null) {
            if (com.evmedor.ifdive.utils.AppConfig.isMaster ) {
                home_lock_img.setVisibility(View.VISIBLE);
                home_stabilize_img.setVisibility(View.VISIBLE);
            } else {
                home_lock_img.setVisibility(View.GONE);
                home_stabilize_img.setVisibility(View.GONE);
            }
        }

        updateDockerSwitchVisibility();

        // Left menu taps are dispatched on the item id. Each case changes app or camera state and
        // then redraws the tapped row.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLeftBean item = getLeftAdapter(HomeNewActivity.this).getData().get(position);
                switch (item.getId()) {
                    case LIVE:
                        refreshDockState(HomeNewActivity.this);

                        break;
                    case ROCKER:
                        invokeToggleVirtualJoystick(HomeNewActivity.this, R.string.pref_virtual_joystick_key, false);

                        break;
                    case BPLOG:
                        home_left_set_more_cl.setVisibility(View.GONE);
                       dispatchSelection(HomeNewActivity.this, 0);

                        getNavController(HomeNewActivity.this).navigate(R.id.bp_log_list);

                        break;
                    case LIGHT:
                        showLightParamDialog();
                        break;
                    case SHIP:
                        onShipInspectionClick();
                        break;
                    // videoMultiMode holds the multi mode: 0 none, 1 slow, 2 shrink. SLOW toggles
                    // 1↔0, and from 2 it goes straight to 1. For example, with videoMultiMode 2,
                    // tapping SLOW sends setMultiModeParam(1) and stores 1 under "shrinkOrSlow".
                    case SLOW:
                        // The mode cannot change while video is capturing. This return also skips
                        // the notifyItemChanged at the end of the listener.
                        if (cameraManager.isVideoCapture()) {
                            Toast.makeText(getBaseContext(), R.string.camera_switch_mode_invalid,
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else {

                            if (com.evmedor.ifdive.utils.AppConfig.videoMultiMode == 1) {
                                getPresenter(HomeNewActivity.this).setMultiModeParam(0);
                                com.evmedor.ifdive.utils.AppConfig.videoMultiMode = 0;
                            } else {
                                getPresenter(HomeNewActivity.this).setMultiModeParam(1);
                                com.evmedor.ifdive.utils.AppConfig.videoMultiMode = 1;
                            }
                            KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putInt("shrinkOrSlow", com.evmedor.ifdive.utils.AppConfig.videoMultiMode);
                            showMultiMode( com.evmedor.ifdive.utils.AppConfig.videoMultiMode);

                        }
                        break;
                    // SHRINK mirrors SLOW with value 2: 2 goes to 0, and 0 or 1 goes to 2. It
                    // writes the same "shrinkOrSlow" key, so only the last chosen mode is kept.
                    case SHRINK:

                        if (cameraManager.isVideoCapture()) {
                            Toast.makeText(getBaseContext(), R.string.camera_switch_mode_invalid,
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else {

                            if (com.evmedor.ifdive.utils.AppConfig.videoMultiMode == 2) {
                                getPresenter(HomeNewActivity.this).setMultiModeParam(0);
                                com.evmedor.ifdive.utils.AppConfig.videoMultiMode = 0;
                            } else {
                                getPresenter(HomeNewActivity.this).setMultiModeParam(2);
                                com.evmedor.ifdive.utils.AppConfig.videoMultiMode = 2;
                            }
                            KeyValueStore.getInstance().putInt("shrinkOrSlow", com.evmedor.ifdive.utils.AppConfig.videoMultiMode);
                            showMultiMode( com.evmedor.ifdive.utils.AppConfig.videoMultiMode);
                        }
                        break;
                    // The item type follows the new state: 0 when VR is being closed, 1 when
                    // opened. The visibility flag is flipped only after the presenter call.
                    case VR:
                        if (isHomeVisible(HomeNewActivity.this)) {
                            item.setState(0);
                            ((HomeCameraPresenter) getControlPresenter(HomeNewActivity.this)).closeVrVideo();
                        } else {
                            item.setState(1);
                            ((HomeCameraPresenter) getControlPresenterAlt(HomeNewActivity.this)).openVrVideo();
                        }
                        setHomeVisible(HomeNewActivity.this, !isHomeVisible(HomeNewActivity.this));
                        break;
                }
                // Every branch that does not return early ends here, so the tapped row is redrawn
                // with any type change made above.
                getLeftAdapter(HomeNewActivity.this).notifyItemChanged(position);
            }
        });

        // In this branch the preview helper is built from the RTMP connection of deviceManager,
        // and the texture view is shown only for liveCameraState 1 or 2. Message 8 is posted after one
        // second only when the device is already streaming.
        if (com.evmedor.ifdive.utils.AppConfig.isMuted) {

            layout_living.showDisconnected();

            cameraPreviewHelper = new CameraPreviewHelper(pre_camera_textureView, deviceManager.getRtmpConnection());
          pre_camera_textureView.setSurfaceTextureListener(surfaceListener);
            if (com.evmedor.ifdive.utils.AppConfig.liveCameraState == 1 || com.evmedor.ifdive.utils.AppConfig.liveCameraState == 2) {
                pre_camera_textureView.setVisibility(View.VISIBLE);
            }

            if (deviceManager != null && deviceManager.isStreaming()) {
                handler.sendEmptyMessageDelayed(msgLiveStartUpdate, 1000);
            }
        } else {

            // When the flag is off, a "live stoped" event is posted on the bus instead of setting
            // up the preview.
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.stoped"));
        }

        showRssi(5);
        resetRecordingState();
        CommonUtils.updateBluetoothConnectionState();
        startHeartbeatTimer();

        com.evmedor.ifdive.utils.AppConfig.isSidebarShown = false;
        // Software decode is enabled only while broadcastFlag is false.
        if (!broadcastFlag) {
            presenter.enableSoftwareDecode();
        }
        cameraParams = cameraManager.getParams();
        showIsoAndWhiteBalance();
        CameraStatusBean.MediaBean media = cameraManager.getMediaStatus();
        // The card size is shown only when both the media status and its usage are present.
        if (media != null && media.getUsage() != null) {
            updateMemoryCardSize(media.getUsage().getAvail(), media.getUsage().getAll());
        }
        setupSnapLongClick();

        // The bottom bar starts with an empty list and is filled elsewhere.
        dockerBottomAdapter = new DockerBottomAdapter(new ArrayList<>());
        recycleviewDockerItemRoot.setAdapter(dockerBottomAdapter);
        // Dock bottom bar taps and removals are dispatched on the item's subtype. The select and
        // unselect callbacks do nothing here.
        dockerBottomAdapter.setOnItemActionListener(new DockerBottomAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {

                // Positions at or past the end of the data are ignored, for example a stale
                // position after an item was removed. Negative positions are not checked.
                if (position>= getDockerBottomAdapter(HomeNewActivity.this).getData().size()
                ){
                    return;
                }
                InfoItemBean infoItemBean = getDockerBottomAdapter(HomeNewActivity.this).getData().get(position);

                // The DELETE item toggles select mode for the whole bar. Its own select flag is
                // set to the new mode value, so with the mode off, a tap gives select=true and
                // mode=true.
                if (infoItemBean.getSubtype() == DeviceSubtype.DELETE.getValue()) {
                    infoItemBean.setSelect(!getDockerBottomAdapter(HomeNewActivity.this).isSelectMode());
                    getDockerBottomAdapter(HomeNewActivity.this).setSelectMode(!getDockerBottomAdapter(HomeNewActivity.this).isSelectMode());
                    dockerBottomAdapter.notifyDataSetChanged();

                } else {
                    // Taps are ignored in select mode, when connStatus is 1, and when the item is
                    // disabled. These checks run in that order, before any subtype handling.
                    if( getDockerBottomAdapter(HomeNewActivity.this).isSelectMode()){
                        return;
                    }

                     if( infoItemBean.getConnStatus()==1){
                        return;
                    }
                 if (!infoItemBean.isEnable()) {
                        return;
                    }

                    // Subtype 0 is a generic periph. Both branches rebuild the access list from
                    // PeriphItemBuilder for this periph type and the camera features. They show
                    // the list, hide the camera root, dispatch selection 3 and store the tapped
                    // item. The UART branch also logs the item count.
                    if (infoItemBean.getSubtype() == 0) {
                        if (infoItemBean.getPeriph_type() == PeriphType.PERIPH_TYPE_UART) {
                            app_docker_access_ll.setVisibility(View.VISIBLE);
                            appDockerAccessLlTest.setVisibility(View.VISIBLE);
                            appDockerAccessRlRoot.setVisibility(View.GONE);
                            dockPeiSelectAdapter.getData().clear();
                            ArrayList items = PeriphItemBuilder.INSTANCE.create(infoItemBean.getPeriph_type(), cameraManager.getFeatures());
                            Logger.info("TAG", items.size() + "");

                            dockPeiSelectAdapter.addData(items);

                            dockPeiSelectAdapter.notifyDataSetChanged();

                            dispatchSelection(HomeNewActivity.this, 3);
                            setCurrentInfoItem(HomeNewActivity.this, infoItemBean);
                        } else {
                            app_docker_access_ll.setVisibility(View.VISIBLE);
                            appDockerAccessLlTest.setVisibility(View.VISIBLE);
                            appDockerAccessRlRoot.setVisibility(View.GONE);
                            dockPeiSelectAdapter.getData().clear();
                            dockPeiSelectAdapter.addData(PeriphItemBuilder.INSTANCE.create(infoItemBean.getPeriph_type(), cameraManager.getFeatures()));
                            dockPeiSelectAdapter.notifyDataSetChanged();

                            dispatchSelection(HomeNewActivity.this, 3);
                            setCurrentInfoItem(HomeNewActivity.this, infoItemBean);
                        }
                    } else {
                        // For the arm, storage state 0 asks the camera to set rightwheelrole 1 and
                        // marks the item selected. Any other state sets role 0 and unselects it.
                        // The flag changes only in onResponse, so a failed request leaves it
                        // untouched.
                        if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_ARM.getValue()) {
                            if (cameraManager.getRightWheelRole() == 0) {
                                HandleParamsBean handleParamsBean = new HandleParamsBean();
                                handleParamsBean.rightwheelrole = 1;
                                cameraManager.getApi().updateHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        // 添加点击时提示
                                        infoItemBean.setSelect(true);
                                        // The tip shows only until it has been acknowledged.
                                        // acknowledge() is called only when the dialog reports its
                                        // check box ticked (cancel true), so an unticked confirm
                                        // lets the tip appear on the next tap.
                                        if (!ArmHintStore.INSTANCE.isHintDisabled()) {
                                            UniversalCheckDialog universalCheckDialog = new UniversalCheckDialog();
                                            universalCheckDialog.tip = getString(R.string.arm_open);
                                            universalCheckDialog.message = getString(R.string.arm_open_ctrol);
                                            universalCheckDialog.showCancel = false;
                                            universalCheckDialog.okText = getString(R.string.knew);
                                            universalCheckDialog.setCallback(new UniversalCheckDialog.Callback() {
                                                @Override
                                                public void onCancel(UniversalCheckDialog dialog) {
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onConfirm(UniversalCheckDialog dialog, boolean cancel) {
                                                    dialog.dismiss();
                                                    if (cancel) {
                                                        ArmHintStore.INSTANCE.disableHint();
                                                    }
                                                }
                                            });
                                            universalCheckDialog.show(getSupportFragmentManager(), "机械臂");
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
                                        infoItemBean.setSelect(false);
                                    }

                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {
                                    }
                                });
                            }
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_LIGHT.getValue()) {
                            // Light and laser send the same message code, 17, with no payload.
                            infoItemBean.sendPeiMessage(17, null);
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_LASER.getValue()) {
                            infoItemBean.sendPeiMessage(17, null);

                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_USBL.getValue()) {
                            // The calibration tutorial is shown by default, since the key defaults
                            // to true. It opens over a blurred background with request code 0.
                            // Once the flag is false, calibration is shown directly.
                            boolean isShowUSBL = KeyValueStore.getInstanceLegacy(getApplicationContext())
                                    .getBoolean("is_show_usbl_calibration", true);
                            if (isShowUSBL) {
                        BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                    @Override
                                    public void onFinished() {
                                        Intent intent = new Intent(getApplicationContext(), UsblTutorialActivity.class);
                                        startActivityForResult(intent,0);
                                    }
                                });
                            } else {
                                showUsblCalibration();
                            }
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                            CommonUtils.clearFileIfMounted("扩展坞优化:   点击定距声呐");
                            // The sonar screen opens only while SonarDataManager reports a
                            // connection. Otherwise a toast asks the user to connect the sonar
                            // first.
                            if (SonarDataManager.getInstance().isMount()) {
                                CommonUtils.clearFileIfMounted("扩展坞优化:   显示view");
                                startActivity(new Intent(HomeNewActivity.this, SonarActivity.class));
                            } else {
                                Toast.makeText(HomeNewActivity.this, HomeNewActivity.this.getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                            }
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER_FISH.getValue()) {

                            // The fish-net chooser opens only when FishNetManager is enabled, and
                            // it shows the same sonar toast when not.
                            if( FishNetManager.getInstance().isEnabled()) {
                                CommonUtils.clearFileIfMounted("扩展坞优化:   显示view");
                        BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                    @Override
                                    public void onFinished() {

                                        Intent intent = new Intent(HomeNewActivity.this, FishNetChooseActivity.class);
                                        startActivityForResult(intent, 0);
                                    }

                                });
                            }else {
                                Toast.makeText(HomeNewActivity.this, HomeNewActivity.this.getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                            }


                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue()) {
                            // The external camera swaps the access list for the camera root. The
                            // video button is set to type 1 only when dockerRecordingState differs from
                            // stateThree, while the photo button is always set to type 4.
                            dispatchSelection(HomeNewActivity.this, 3);
                            app_docker_access_ll.setVisibility(View.GONE);
                            appDockerAccessLlTest.setVisibility(View.GONE);
                            if (com.evmedor.ifdive.utils.AppConfig.dockerRecordingState != com.evmedor.ifdive.utils.AppConfig.stateThree) {
                                dockerSnapVideoBtn.setType(1);
                            }
                            dockerSnapPhotoBtn.setType(4);
                            appDockerAccessRlRoot.setVisibility(View.VISIBLE);
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue()) {
                            // A second tap on a selected BP sonar item tears it down. It releases
                            // the manager, pops the back stack up to and including bp_sonar_main,
                            // and unselects the subtype. It then returns before any connect logic.
                            if (infoItemBean.isSelect()) {
                                BpSonarManager.INSTANCE.stopRecentRequests();
                                getNavController(HomeNewActivity.this).popBackStack(R.id.bp_sonar_main, true);
                                getDockerBottomAdapter(HomeNewActivity.this).selectSubtype(false, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                                return;
                            }
                            NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                            String currentIp = networkMonitor.getLocalIpAddress();
                            BpSonarManager bpSonarManager = BpSonarManager.INSTANCE;

                            if (TextUtils.isEmpty(bpSonarManager.getIp())) {
                                Toast.makeText(HomeNewActivity.this,getString(R.string.bp_connect1), Toast.LENGTH_LONG).show();
                            } else if (currentIp.equals(bpSonarManager.getConnectIp()) || "0.0.0.0".equals(bpSonarManager.getConnectIp()) || TextUtils.isEmpty(bpSonarManager.getConnectIp())) { //曾经连过，或者是第一次连
                                if (bpSonarManager.isConnectTcp().getValue()) {//已连接
                                    getNavController(HomeNewActivity.this).navigate(R.id.bp_sonar_main);
                                    getDockerBottomAdapter(HomeNewActivity.this).selectSubtype(true, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                                } else {//没连接
                                    // The loading view stays up until onResult. Both
                                    // outcomes hide it, but only a successful connect navigates
                                    // and marks the subtype selected.
                                    showLoading();
                                    bpSonarManager.startConnect(new BpSonarManager.ConnectCallback() {
                                        @Override
                                        public void onResult(boolean connected) {
                                            hideLoading();
                                            if (connected) {
                                                getNavController(HomeNewActivity.this).navigate(R.id.bp_sonar_main);
                                                getDockerBottomAdapter(HomeNewActivity.this).selectSubtype(true, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                                            } else {
                                                Toast.makeText(HomeNewActivity.this, R.string.connect_handle_retry_tip, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                }
                                // This runs right away in the connect branch, before the
                                // asynchronous startConnect callback has reported a result.
                                dispatchSelection(HomeNewActivity.this, 0);
                            } else {
                                if (networkMonitor.hasIntranetNetwork()) {
                                    Toast.makeText(HomeNewActivity.this, getString(R.string.bp_connect2), Toast.LENGTH_LONG).show();
                                }

                            }

                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue()) {
                            // While the DVL manager reports active, a tap disables and unselects
                            // the item and sends nothing to the DVL. Removing the item re-enables
                            // it.
                            DvlManager dvlManager=DvlManager.INSTANCE;
                            if(dvlManager.isActive() ){
                                infoItemBean.setEnable(false);
                                infoItemBean.setSelect(false);
                            }else if (droneManager.getVehicle() != null) {
                                // A null open state counts as closed, so the tap tries to open.
                                // The select flag changes only on a true result. A false result
                                // shows a toast, and onFailure leaves the flag as it was.
                                if (dvlManager.getOpenState().getValue() != null && dvlManager.getOpenState().getValue()) {
                                    dvlManager.closeDvl(new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResponse(Boolean result) {
                                            if (result) {
                                                infoItemBean.setSelect(false);
                                            } else {
                                                Toast.makeText(HomeNewActivity.this, R.string.dvl_close_fail, Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                        }
                                    });
                                } else {
                                    dvlManager.openDvl(new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResponse(Boolean result) {
                                            if (result) {
                                                infoItemBean.setSelect(true);
                                            } else {
                                                Toast.makeText(HomeNewActivity.this, R.string.dvl_open_fail, Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure() {
                                        }
                                    });
                                }

                                Logger.debug("DvlManager", "isOpen.ccc.1"+dvlManager.getOpenState().getValue());
                                // PSC_HOLD is requested as soon as the open or close request is
                                // sent, not after its result arrives.
                                droneManager.getVehicle().sendParameter(new ParamMessage("PSC_HOLD", 1d));
                            } else {
                                // Without a vehicle connection, the DVL cannot be toggled, and the
                                // item is shown unselected.
                                infoItemBean.setSelect(false);
                            }

                            // This redraws the list with the state as it stands now. Select
                            // changes made later in the open/close callbacks land after this call.
                            dockerBottomAdapter.notifyDataSetChanged();
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {

                            // The water sampler follows the same storage-state split as the arm,
                            // with rightwheelrole 1 or 0.
                            if (cameraManager.getRightWheelRole() == 0) {
                                HandleParamsBean handleParamsBean = new HandleParamsBean();
                                handleParamsBean.rightwheelrole = 1;
                                cameraManager.getApi().updateHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        // 添加点击时提示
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
                                                public void onConfirm(UniversalCheckDialog dialog, boolean cancel) {
                                                    dialog.dismiss();
                                                    // enable() runs only when the check box is ticked.
                                                    // The selection is set on every confirm, as the
                                                    // existing comment states.
                                                    if (cancel) {
                                                        WaterQualityTipStore.INSTANCE.hideTip();
                                                    }
                                                    // 无论 Do not show again 是否勾选 选中按钮需要是亮状态
                                                    infoItemBean.setSelect(true);
                                                    dockerBottomAdapter.notifyDataSetChanged();
                                                }
                                            });
                                            universalCheckDialog.show(getSupportFragmentManager(), "机械臂");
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
                                        infoItemBean.setSelect(false);
                                        dockerBottomAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(Call<Void> call, Throwable t) {

                                    }
                                });
                            }


                        }
                    }


                }

            }


            // A removal cleans up state for the removed subtype before the shared periph reset at
            // the end.
            @Override
            public void onItemRemove(int position) {

                InfoItemBean item = getDockerBottomAdapter(HomeNewActivity.this).getData().get(position);
                if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                    CameraArmsInfo armsInfo = cameraManager.getArmsInfo();

                    InfoItemBean itemRemove = null;
                    List<InfoItemBean> data = getDockerBottomAdapter(HomeNewActivity.this).getData();
                    // The loop keeps the last fish-net item it finds. Only that one item is
                    // removed along with the depthometer, and only from the adapter's data list,
                    // with no notify call here.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER_FISH.getValue()) {
                            itemRemove = data.get(i);
                        }
                    }

                    if (itemRemove != null) {
                        getDockerBottomAdapter(HomeNewActivity.this).getData().remove(itemRemove);
                    }


                    // Sonar state is reset only when there are no arms info or the arm's device
                    // type is not 5. The fish view is hidden only if it was visible, and the
                    // extension line then copies the peri view's visibility.
                    if (armsInfo == null || armsInfo.getDevType() != 5) {
                        SonarDataManager.getInstance().onActiveChanged(false);
                        SonarDataManager.getInstance().setState(-1);
                        if (fish.getVisibility() == View.VISIBLE) {
                            SonarDataManager.getInstance().setState(-1);
                            fish.setVisibility(View.GONE);
                            bottomExtendLine.setVisibility(peri.getVisibility());
                        }
                    }


                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_USBL.getValue()) {
                    getDockerBottomAdapter(HomeNewActivity.this).selectSubtype(false, item.getSubtype());
                    UsblManager.INSTANCE.setState(0);
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_AUTO_USBL.getValue()) {
                    getDockerBottomAdapter(HomeNewActivity.this).selectSubtype(false, item.getSubtype());
                    UsblManager.INSTANCE.setState(0);
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue()) {
                    // Removing the external camera resets dockerCameraState to dockerStateDisconnected, marks the
                    // docker camera disconnected and hides the HUD.
                    com.evmedor.ifdive.utils.AppConfig.dockerCameraState = com.evmedor.ifdive.utils.AppConfig.dockerStateDisconnected;
                    DockerCameraManager.getInstance().setConnected(false);
                    refreshExCameraUi();
                    CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   删除");
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue()) {
                    BpSonarManager bpSonarManager=BpSonarManager.INSTANCE;
                    // The UDP link is disconnected before the manager is released, then the sonar
                    // screen is popped off the back stack.
                    bpSonarManager.disconnectUdp();
                    bpSonarManager.stopRecentRequests();
                    getNavController(HomeNewActivity.this).popBackStack(R.id.bp_sonar_main, true);
                    CommonUtils.clearFileIfMounted("扩展坞优化:   bp   删除");
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue()) {
                    CommonUtils.clearFileIfMounted("扩展坞优化:   dvl   删除");

                    Logger.debug("DvlManager", "删除");
                    // PSC_HOLD is written back to 0 only when a vehicle is connected. The DVL open
                    // state and status are reset either way.
                    if (droneManager.getVehicle()!=null) {
                        droneManager.getVehicle().sendParameter(new ParamMessage("PSC_HOLD", 0d));
                    }

                    DvlManager dvlManager = DvlManager.INSTANCE;

                    // Only status 2 is reset to 0, and other status values are kept.
                    if( dvlManager.getStatus()== 2){
                        dvlManager.setStatus(0);
                    }
                    dvlManager.getOpenState().setValue(false);
                    item.setEnable(true);

                } else if ( item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {
                    Logger.debug("水质采样器 ", "删除");

                }

                // Every removal, whatever its subtype, ends by resetting the periph in
                // DockingManager.
                DockingManager.INSTANCE.resetPeriph(item);
                CommonUtils.clearFileIfMounted("扩展坞优化:     删除   " + item.getPeriph_type() + "===" + item.getPhyno() + "===" + item.getSubtype());

            }

            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemUnselected(int position) {
            }
        });

    }

    /**
     * These static accessors let code outside the class read and change private state and call
     * private methods. Each one is a plain pass-through.
     */
    public static TextView getStatusText(HomeNewActivity homeNewActivity) {
        return homeNewActivity.statusText;
    }

    public static boolean callHandlePhotoPreviewState(HomeNewActivity homeNewActivity) {
        return homeNewActivity.handlePhotoPreviewState();
    }

    /**
     * gl_attitude and view_gl_bg receive the same LayoutParams object, so they stay the same 76dp
     * square. A later change to that object affects both views.
     */
    private void applyCompactLayout() {
        ViewGroup.LayoutParams layoutParams = gl_attitude.getLayoutParams();
        layoutParams.width= (int) DensityUtils.dpToPx(76.0F);
        layoutParams.height= (int) DensityUtils.dpToPx(76.0F);
        gl_attitude.setLayoutParams(layoutParams);
        view_gl_bg.setLayoutParams(layoutParams);
        // mapWidth and mapHeight are applied as they stand. While they are still 0, the map gets
        // zero size.
        ViewGroup.LayoutParams mapLayoutParams = mapView.getLayoutParams();
        mapLayoutParams.width=mapWidth;
        mapLayoutParams.height=mapHeight;
        mapView.setLayoutParams(mapLayoutParams);
        // This cast needs cl_glview_and_map to sit inside a ConstraintLayout. Under any other
        // parent it throws ClassCastException.
        ConstraintLayout.LayoutParams glViewAndMapLayoutParams = (ConstraintLayout.LayoutParams) cl_glview_and_map.getLayoutParams();
        glViewAndMapLayoutParams.width=ConstraintLayout.LayoutParams.WRAP_CONTENT;
        glViewAndMapLayoutParams.height=ConstraintLayout.LayoutParams.WRAP_CONTENT;
        glViewAndMapLayoutParams.bottomToBottom=R.id.cl_other_view;
        glViewAndMapLayoutParams.startToStart=R.id.cl_other_view;
        cl_glview_and_map.setLayoutParams(glViewAndMapLayoutParams);
        iv_map.setVisibility(View.VISIBLE);
    }

    public static LiveStreamManager getUtilsHelper(HomeNewActivity homeNewActivity) {
        return homeNewActivity.deviceManager;
    }

    /**
     * dx and dy are passed unchanged to updatePreviewPosition.
     */
    public static void dispatchKeyRow(HomeNewActivity homeNewActivity, int dx, int dy) {
        homeNewActivity.movePreviewView(dx, dy);
    }

    /**
     * True only when AppConfig.droneModelCode is 8 or 9.
     */
    private boolean isRemoteModel() {
        return (AppConfig.droneModelCode == 8 || AppConfig.droneModelCode == 9);
    }

    /**
     * The layout mode is switched first, then the top and left controls are hidden so that only
     * the fish-net buttons stay on screen.
     */
    private void showFishNetControls() {
        switchLayoutMode(5);
        home_setting_img.setVisibility(View.GONE);
        home_back_img.setVisibility(View.GONE);
        cl_fish_net_buttons.setVisibility(View.VISIBLE);
        home_lock_img.setVisibility(View.GONE);
        home_stabilize_img.setVisibility(View.GONE);
        home_left_set_ll.setVisibility(View.GONE);
    }

    public static void callShowTipMessage(HomeNewActivity homeNewActivity, String message) {
        homeNewActivity.showWarningTip(message);
    }

    public static int getSelectedIndex(HomeNewActivity homeNewActivity) {
        return homeNewActivity.selectedIndex;
    }

    /**
     * Offsets are reset before the sidebar is hidden.
     */
    private void hideSidebarSettings() {
        resetOffsets();
        mSidebarSettingLayout.show();
    }

    public static UniversalDialog getConfirmDialog(HomeNewActivity homeNewActivity) {
        return homeNewActivity.confirmDialog;
    }

    /**
     * It returns the value it stored, so a caller can assign and use the value in one expression.
     */
    public static int setSelectedIndex(HomeNewActivity homeNewActivity, int index) {
        homeNewActivity.selectedIndex = index;
        return index;
    }

    /**
     * The dialog is built once and reused. The isAdded check keeps a second copy from being shown
     * while one is up. autoSwitchEnabled is cleared only when the dialog is actually shown.
     */
    private void showOutOfRangeWarning() {
        if (outOfRangeDialog == null) {
            outOfRangeDialog = new UniversalDialog();
            outOfRangeDialog.showCancel = false;
            outOfRangeDialog.tip = getString(R.string.out_of_range_warning_title);
            outOfRangeDialog.message = getString(R.string.out_of_range_warning_content);
            outOfRangeDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    outOfRangeDialog.dismiss();
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    outOfRangeDialog.dismiss();
                }
            });
        }
        // This dialog shares the "water-quality" tag with the below-depth warning.
        if (!outOfRangeDialog.isAdded()) {
            autoSwitchEnabled = false;
            outOfRangeDialog.show(getSupportFragmentManager(), "water-quality");
        }

    }

    public static void callRefreshViews(HomeNewActivity homeNewActivity) {
        homeNewActivity.updateBottomBarVisibility();
    }

    public static void callHandleKeyCode(HomeNewActivity homeNewActivity, int keyCode) {
        homeNewActivity.handleMappedKey(keyCode);
    }

    // runs the action bound to a controller key, or its default action when none is set
    private void handleMappedKey(int keyCode) {
        String action = KeyValueStore.getInstanceLegacy(this).getString("pref_keyCode_" + String.valueOf(keyCode), "not_set");
        switch (action) {
            case "change_capture":
                presenter.switchCameraMode();
                break;
            case "diver_mode":
                onCancel();
                break;
            case "lock":
                toggleLiveState();
                break;
            case "capture":
                onToggle(false);
                break;
            case "not_set":
                // Other unbound keys are ignored.
                if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
                    presenter.switchCameraMode();
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
                    onToggle(false);
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
                    toggleLiveState();
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
                    onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused, and it shows no cancel button. Both callbacks only
     * dismiss it. Unlike the out-of-range warning, it leaves autoSwitchEnabled unchanged.
     */
    private void showBelowDepthWarning() {
        if (belowDepthDialog == null) {
            belowDepthDialog = new UniversalDialog();
            belowDepthDialog.showCancel = false;
            belowDepthDialog.tip = getString(R.string.below_depth_warning_title);
            belowDepthDialog.message = getString(R.string.below_depth_warning_content);
            belowDepthDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    belowDepthDialog.dismiss();
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    belowDepthDialog.dismiss();
                }
            });
        }
        if (!belowDepthDialog.isAdded()) {
            belowDepthDialog.show(getSupportFragmentManager(), "water-quality");
        }
    }

    public static UniversalDialog getNoticeDialog(HomeNewActivity homeNewActivity) {
        return homeNewActivity.noticeDialog;
    }

    public static ConstraintLayout getAccessLayout(HomeNewActivity homeNewActivity) {
        return homeNewActivity.accessLayout;
    }

    /**
     * The map visibility is refreshed only when loading ends. A null Boolean throws
     * NullPointerException on unboxing here, as it does in the other Boolean state handlers.
     */
    private void onStateChanged(Boolean isLoading) {
        if (!isLoading) {
            refreshMapVisibility();
        }
    }

    private void resetFishNetMode() {
        FishNetManager.getInstance().setStage(3);
    }

    public static NavController getNavController(HomeNewActivity homeNewActivity) {
        return homeNewActivity.navController;
    }

    public static EventBus getEventBus(HomeNewActivity homeNewActivity) {
        return homeNewActivity.eventBus;
    }

    /**
     * The flag is ignored. Any change re-evaluates map visibility.
     */
    private void onWarningStateChanged(Boolean visible) {
        refreshMapVisibility();
    }

    /**
     * Dispatches a D-pad key to the handler of the control that holds focus, keyed by
     * directionState. States 3, 13 and 14 have no handler, so any such value snaps focus back to 0
     * and the key that arrived is dropped.
     */
    private void handleDirectionKey(int keyCode) {
        Log.e("\u6447\u6746\u6309\u952e", "startDirectionKeyOpration: " + keyCode + ".." + directionState);
        switch (directionState) {
            case 0:
                handleBackDirection(keyCode);
                break;
            case 1:
                handleSettingDirection(keyCode);
                break;
            case 2:
                updateBatterySelection(keyCode);
                break;
            case 4:
                handleLeftMenuKey(keyCode);
                break;
            case 5:
                handleLeftSubmenuKey(keyCode);
                break;
            case 6:
                handleLeftSubmenuKeyTwo(keyCode);
                break;
            case 7:
                handleLeftSubmenuKeyThree(keyCode);
                break;
            case 8:
                handleSnapVideoKey(keyCode);
                break;
            case 9:
                handleSidebarKey(keyCode);
                break;
            case 10:
                handleSnapDirection(keyCode);
                break;
            case 11:
                updateLockSelection(keyCode);
                break;
            case 12:
                updateStabilizeSelection(keyCode);
                break;
            case 15:
                updateLeftMoreSelection(keyCode);
                break;
            default:
                directionState = 0;
                break;
        }
    }

    public static UniversalDialog getBelowDepthDialog(HomeNewActivity homeNewActivity) {
        return homeNewActivity.belowDepthDialog;
    }

    public static UniversalDialog getMaintainDialog(HomeNewActivity homeNewActivity) {
        return homeNewActivity.maintainDialog;
    }

    /**
     * Only the disabled state acts. The guide is closed before the stage is reset to 3.
     */
    private void onFishNetStateChanged(Boolean enabled) {
        if (!enabled) {
            hideFishNetGuide();
            resetFishNetMode();
        }
    }

    /**
     * If the select box is hidden, the first key press only shows it and is not used to move. Down
     * and left both go to the left "more" button (state 4), right goes to settings (state 1), and
     * up is ignored.
     */
    private void handleBackDirection(int keyCode) {
        if (home_back_img_select_box.getVisibility() == View.GONE) {
            home_back_img_select_box.show();
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_back_img_select_box.hide();
                home_left_set_more_img_select_box.show();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_back_img_select_box.hide();
                home_left_set_more_img_select_box.show();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                home_back_img_select_box.hide();
                home_setting_img_select_box.show();
                directionState = 1;
                break;
            default:
                break;
        }
    }

    public static UniversalDialog getOutOfRangeDialog(HomeNewActivity homeNewActivity) {
        return homeNewActivity.outOfRangeDialog;
    }

    public static void callShowFishNetControls(HomeNewActivity homeNewActivity) {
        homeNewActivity.showFishNetControls();
    }

    /**
     * When enabling, the stage is set to 1 before the settings panel is shown. When disabling, the
     * panel is hidden first and the stage then goes to 3, the same value resetFishNetMode uses.
     */
    private void onFishNetModeChanged(Boolean enabled) {
        if (!enabled) {
            hideFishNetSetting();
            FishNetManager.getInstance().setStage(3);
        } else {
            FishNetManager.getInstance().setStage(1);
            showFishNetSettingFragment();
        }
    }

    /**
     * The first press only reveals the box when it is hidden. Down goes to the left "more" button
     * (4), left goes back (0), right goes to battery (2), and up is ignored.
     */
    private void handleSettingDirection(int keyCode) {
        if (home_setting_img_select_box.getVisibility() == View.GONE) {
            home_setting_img_select_box.show();
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_setting_img_select_box.hide();
                home_left_set_more_img_select_box.show();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_setting_img_select_box.hide();
                home_back_img_select_box.show();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                home_setting_img_select_box.hide();
                battery_cl_select_box.show();
                directionState = 2;
                break;
            default:
                break;
        }
    }

    public static HomeCameraPresenter getHomePresenter(HomeNewActivity homeNewActivity) {
        return homeNewActivity.presenter;
    }

    /**
     * The index uses the same numbering as directionState, so the focused control decides what the
     * confirm key triggers. Each branch acts only if that control's select box is visible. The
     * focus-moving D-pad handlers are what make a box visible.
     */
    private void handleSelectedTag(int index) {
        new StringBuilder().append("selectedTag:").append(index);
        switch (index) {//点击按钮触发的事件
            case 0:
                if (isBoxVisible(home_back_img_select_box)) {
                    onClickBackHome(null);
                }
                break;
            case 1:
                if (isBoxVisible(home_setting_img_select_box)) {
                    onClickHome_setting_img(null);
                }
                break;
            case 2:
                if (isBoxVisible(battery_cl_select_box)) {
                    battery_cl_select_box.hide();
                    battery_cl_select_box.show();
                    onClickTextView_battery();
                }
                break;
            case 4:
                if (isBoxVisible(home_left_set_more_img_select_box)) {
                    home_left_set_more_img_select_box.hide();
                    home_left_set_more_img_select_box.show();
                    onClickhome_left_set_more_img(null);
                }
                break;
            // Cases 5, 6, 7 and 15 share the left list. Each acts only when the adapter's
            // selection is on its own row: 0 is VR, 1 is live, 2 is the virtual joystick and 3 is
            // the light parameters.
            case 5:
                if (leftAdapter.getSelectedIndex()==0){
                    // The bus call and the adapter row follow the old value of vrVideoOpen, and
                    // the flag is flipped afterwards. The row is set to 1 when opening and 0 when
                    // closing.
                    if (vrVideoOpen) {
                        presenter.closeVrVideo();
                        leftAdapter.setItemState(HOME_LEFT.VR,0);
                    } else {
                        presenter.openVrVideo();
                        leftAdapter.setItemState(HOME_LEFT.VR,1);

                    }
                    vrVideoOpen=!vrVideoOpen;
                }
                break;
            case 6:
                if (leftAdapter.getSelectedIndex()==1) toggleLive();
                break;
            case 7:
                if (leftAdapter.getSelectedIndex()==2){
                    toggleVirtualJoystick(R.string.pref_virtual_joystick_key, false);
                }
                break;
            case 8:
                if (isBoxVisible(snap_video_switch_btn_select_box)) {
                    snap_video_switch_btn_select_box.hide();
                    snap_video_switch_btn_select_box.show();
                    onClicksnap_video_switch_btn(null);
                }
                break;
            case 9:
                if (isBoxVisible(home_sidebar_set_btn_select_box)) {
                    onClickHome_sidebar_set_btn(null);
                }
                break;
            case 10:
                if (isBoxVisible(snap_video_btn_select_box)) {
                    snap_video_btn_select_box.hide();
                    snap_video_btn_select_box.show();
                    onClicksnap_video_btn(null);
                }
                break;
            case 11:
                if (isBoxVisible(home_lock_img_select_box)) {
                    home_lock_img_select_box.hide();
                    home_lock_img_select_box.show();
                    ClickHandle();
                }
                break;
            case 12:
                if (isBoxVisible(home_stabilize_img_select_box)) {
                    home_stabilize_img_select_box.hide();
                    home_stabilize_img_select_box.show();
                    onClickhome_stabilize_img(null);
                }
                break;
            case 15:
                if (leftAdapter.getSelectedIndex()==3){
                    showLightParamDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The root's visibility follows the flag at once. Showing hides the distance view and fades
     * the hint in. Hiding stops the hint animation and also hides the mark hint and view23.
     */
    private void updateFishNetHint(Boolean show) {
        cl_fish_net_hint_root.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            cl_fish_net_distance.setVisibility(View.GONE);
            startFadeInAnimation(cl_fish_net_hint);
        } else {
            clearBlinkAnimation(cl_fish_net_hint);
            tv_fish_net_mark_hint.setVisibility(View.GONE);
            view23.setVisibility(View.GONE);
        }
    }

    /**
     * The first press only reveals the box when it is hidden. Up goes to the snap/video switch
     * (8), down goes to the sidebar button (9), left goes to stabilize (12), and right is ignored.
     */
    private void handleSnapDirection(int keyCode) {
        if (snap_video_btn_select_box.getVisibility() == View.GONE) {
            snap_video_btn_select_box.show();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    snap_video_btn_select_box.hide();
                    snap_video_switch_btn_select_box.show();
                    directionState = 8;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    snap_video_btn_select_box.hide();
                    home_sidebar_set_btn_select_box.show();
                    directionState = 9;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    snap_video_btn_select_box.hide();
                    home_stabilize_img_select_box.show();
                    directionState = 12;
                    break;
                default:
                    break;
            }
        }
    }

    public static InfoItemBean getInfoItem(HomeNewActivity homeNewActivity) {
        return homeNewActivity.infoItem;
    }

    public static void setCurrentInfoItem(HomeNewActivity homeNewActivity, InfoItemBean item) {
        homeNewActivity.infoItem = item;
    }

    private void refreshPeripheral(int subtype) {

        // A subtype of -1 removes the peripheral. The extension line then stays only if the
        // net-cage switch is still shown and the docking station is connected.
        if (subtype == -1) { //移除
            peri.setVisibility(View.GONE);
            if (fish.getVisibility() == View.VISIBLE && DockingManager.INSTANCE.isConnected()) {
                bottomExtendLine.setVisibility(View.VISIBLE);
                bottomExtendVisible = true;
            } else {

                bottomExtendLine.setVisibility(View.GONE);
                bottomExtendVisible = false;
            }
            return;
        }
        // For any other subtype peri becomes visible. Subtypes other than 1, 5, 6, 7 and 8 keep
        // whatever icon and text the view had before.
        peri.setVisibility(View.VISIBLE);

        bottomExtendLine.setVisibility(DockingManager.INSTANCE.isConnected() ? View.VISIBLE : View.GONE);
        // The flag is set true even when the line itself is hidden because docking is
        // disconnected.
        bottomExtendVisible = true;
        updateDockerSwitchVisibility();
        if (subtype == 1) {
            // The switch shows on whenever storage state is non-zero. toggleRobotArm uses the same
            // state to decide which way to switch.
            peri.setback(cameraManager.getRightWheelRole() != 0);
            peri.setImageResoure(R.drawable.tuchuan_icon_jixiebi);
            peri.setText(getString(R.string.robot_arm));
        } else if (subtype == 5) {

            peri.setImageResoure(R.drawable.tuchuan_icon_shengna);
            peri.setText(getString(R.string.sonar));
        } else if (subtype == 6) {
            peri.setImageResoure(R.drawable.tuchuan_icon_shuizhichuanganqi);
            peri.setText(getString(R.string.water_quality_detector));
            // The stored flag defaults to true when absent. It is mirrored into
            // AppConfig.isWaterQualityViewShown, which the click handler below toggles and writes back.
            boolean isShowWaterQualityView = KeyValueStore.getInstanceLegacy(App.getAppContext()).getBoolean("is_show_water_quality_view", true);
            AppConfig.isWaterQualityViewShown = isShowWaterQualityView;
            peri.setback(isShowWaterQualityView);

        } else if (subtype == 7) {
            peri.setImageResoure(R.drawable.tuchuan_icon_dvl);
            peri.setText(getString(R.string.dvl));
            // Alpha is reset because the same peri view may still be dimmed by an unavailable DVL
            // from an earlier refresh.
            peri.setAlpha(1.0f);


            DvlManager instance = DvlManager.INSTANCE;
            // The open state can be null before the first report, and then the switch background
            // keeps its previous value.
            if (instance.getOpenState().getValue() != null) {
                peri.setback(instance.getOpenState().getValue());
            }

            // Unavailable overrides the reported open state: the switch shows off and
            // half-transparent.
            if (instance.isUnavailable()) {
                peri.setback(false);
                peri.setAlpha(0.5f);
            }

        } else if (subtype == 8) {
            peri.setImageResoure(R.drawable.tuchuan_icon_shuizhiquyangqi);
            peri.setText(getString(R.string.water_sampler));
            // Same alpha reset as for DVL, so a previously dimmed switch shows at full strength.
            peri.setAlpha(1.0f);
            peri.setback(cameraManager.getRightWheelRole() != 0);
            WaterQualitySamplerManager.INSTANCE.setMotorFlag(true);

        }


        // The listener is replaced on every refresh and captures this call's subtype, so a click
        // always acts on the peripheral from the latest refresh.
        peri.setOnDockerViewClickListener(new DockerSwitchItemView.OnItemActionListener() {
            @Override
            public void onItemClick(InfoItemBean item, DockerSwitchItemView view) {
                //打开外设
                if (subtype == 1) {
                    runDeferredRefresh(HomeNewActivity.this);
                } else if (subtype == 5) {

                    if (SonarDataManager.getInstance().isMount()) {
                        CommonUtils.clearFileIfMounted("扩展坞优化:   " + "显示view");

                        startActivity(new Intent(HomeNewActivity.this, SonarActivity.class));

                    } else {
                        Toast.makeText(HomeNewActivity.this, getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                    }
                } else if (subtype == 6) {
                    if (AppConfig.isWaterQualityViewShown) {
                        peri.setback(false);
                        KeyValueStore.getInstanceLegacy(App.getAppContext()).putBoolean("is_show_water_quality_view", false);
                        AppConfig.isWaterQualityViewShown = false;
                    } else {
                        peri.setback(true);
                        KeyValueStore.getInstanceLegacy(App.getAppContext()).putBoolean("is_show_water_quality_view", true);
                        AppConfig.isWaterQualityViewShown = true;
                    }

                } else if (subtype == 7) {
                    LogUtils.log("DvlManager", ".." + DvlManager.INSTANCE.getOpenState());

                    // Each click sends the flight-mode change right after issuing the open or
                    // close request. It does not wait for the callback, so the change happens even
                    // if the request fails.
                    if (!DvlManager.INSTANCE.isUnavailable()) {
                        // A null open state counts as closed, so the click sends an open request.
                        if (DvlManager.INSTANCE.getOpenState().getValue() != null && (boolean) DvlManager.INSTANCE.getOpenState().getValue()) {
                            DvlManager.INSTANCE.close(new ResultCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean data) {
                                    if (data) {
                                        peri.setback(false);
                                    } else {
                                        Toast.makeText(HomeNewActivity.this, R.string.dvl_close_fail, Toast.LENGTH_LONG).show();
                                    }

                                }

                                // On failure the switch background is left unchanged and no
                                // message is shown.
                                @Override
                                public void onFailure() {

                                }
                            });
                        } else {
                            DvlManager.INSTANCE.open(new ResultCallback<Boolean>() {
                                @Override
                                public void onResponse(Boolean data) {
                                    if (data) {
                                        peri.setback(true);
                                    } else {
                                        Toast.makeText(HomeNewActivity.this, R.string.dvl_open_fail, Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }

                        //dvl 开启或者关闭时，切换姿态为悬浮

                        droneManager.getVehicle().sendParameter(new ParamMessage("PSC_HOLD", 1d));
                    } else {
                        if (DvlManager.INSTANCE.isUnavailable()) {
                            peri.setback(false);
                            peri.setAlpha(0.5f);
                        } else {
                            peri.setback(false);
                        }

                    }

                } else if (subtype == 8) {

                    callToggleRightWheelRole(HomeNewActivity.this);

                }

            }

            @Override
            public void onItemSelected(InfoItemBean item) {

            }

            @Override
            public void onItemDeselected(InfoItemBean item) {

            }

            @Override
            public void onClear(InfoItemBean item) {

            }
        });
    }

    /**
     * The Integer is unboxed by the switch, so status must not be null. Values other than 1 and 3
     * leave the button unchanged.
     */
    private void updateFishNetPauseButton(Integer status) {
        switch (status) {
            // Status 1 shows "continue" and status 3 shows "pause", so the label always offers the
            // opposite action.
            case 1:
                iv_fish_net_pause.setImageResource(R.drawable.wangxiang_icon_jixu);
                tv_fish_net_pause.setText(R.string.continue_str);
                tv_fish_net_pause.setTextColor(getResources().getColor(R.color.ff71e963));
                break;
            case 3:
                iv_fish_net_pause.setImageResource(R.drawable.wangxiang_icon_zanting);
                tv_fish_net_pause.setText(R.string.pause);
                tv_fish_net_pause.setTextColor(getResources().getColor(R.color.ffff4d4f));
                break;
        }
    }

    // 方向键移动选中框: 19 上, 20 下, 21 左, 22 右
    private void updateLockSelection(int keyCode) {

        // While the box is hidden, any key only selects it and does not move focus. Key 20 is
        // ignored once it is shown.
        if (home_lock_img_select_box.getVisibility() == View.GONE) {
            home_lock_img_select_box.show();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    home_lock_img_select_box.hide();
                    home_left_set_more_img_select_box.show();
                    directionState = 4;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    home_lock_img_select_box.hide();
                    home_left_set_more_img_select_box.show();
                    directionState = 4;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    home_lock_img_select_box.hide();
                    home_stabilize_img_select_box.show();
                    directionState = 12;
                    break;
            }
        }

    }

    /**
     * Returns the bean passed in, so the caller can assign and keep using it in one expression.
     */
    public static InfoItemBean setInfoItem(HomeNewActivity activity, InfoItemBean bean) {
        activity.infoItem = bean;
        return bean;
    }

    private void refreshFishNetView() {
        LogUtils.log("DockingManager", "扩展坞展示11" + FishNetManager.getInstance().isWantDetection());
        if (FishNetManager.getInstance().isWantDetection()) {
            if (SonarDataManager.getInstance().getState() == 2) {
                // 在最后一个测深仪后面插入网箱项, 已有网箱项时不插入
                List<InfoItemBean> data = dockerBottomAdapter.getData();
                int start = 0;
                boolean hasFish = false;
                // The loop stops at the first net-cage item, so any depth-sounder after it is
                // never counted; hasFish already blocks the insert in that case.
                for (int i = 0; i < data.size(); i++) {
                    InfoItemBean infoItemBean = data.get(i);

                    if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                        start = i;
                    } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER_FISH.getValue()) {
                        hasFish = true;
                        break;
                    }
                }

                // start stays 0 both when no depth-sounder item exists and when the only one is at
                // index 0, so neither case inserts. Example: subtypes [X, D, D, Y] give start 2
                // and the net-cage item goes in at index 3.
                if (!hasFish && start != 0) {
                    InfoItemBean infoItemBean = new InfoItemBean();
                    infoItemBean.setSubtype(DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER_FISH.getValue());
                    // This mutates the adapter's own list in place, so getData() must return the
                    // live, mutable backing list for the notify call to show the new item.
                    dockerBottomAdapter.getData().add(start + 1, infoItemBean);
                    dockerBottomAdapter.notifyDataSetChanged();
                }
            } else if (SonarDataManager.getInstance().getState() == 1) {
                updateDockerSwitchVisibility();
                bottomExtendLine.setVisibility(View.VISIBLE);
                fish.setImageResoure(R.drawable.tuchuan_icon_wangxiangjiance);
                fish.setText(getString(R.string.cage_inspection));
                fish.setVisibility(View.VISIBLE);
                // fish was made VISIBLE just above, so the line's visibility here depends only on
                // the docking connection. The earlier VISIBLE call is always overridden.
                if ((fish.getVisibility() == View.VISIBLE || peri.getVisibility() == View.VISIBLE) && DockingManager.INSTANCE.isConnected()) {
                    bottomExtendLine.setVisibility(View.VISIBLE);
                } else {

                    bottomExtendLine.setVisibility(View.GONE);
                }


                fish.setOnDockerViewClickListener(new DockerSwitchItemView.OnItemActionListener() {
                    @Override
                    public void onItemClick(InfoItemBean item, DockerSwitchItemView view) {
                        if (FishNetManager.getInstance().isDroneArmed()) {
                            CommonUtils.clearFileIfMounted("扩展坞优化:   " + "显示view");
                            BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                @Override
                                public void onFinished() {
                                    // Request code 0 identifies this launch in onActivityResult.
                                    // The activity starts only after the blur snapshot completes.
                                    startActivityForResult(new Intent(HomeNewActivity.this, FishNetChooseActivity.class), 0);
                                }
                            });

                        } else {
                            Toast.makeText(HomeNewActivity.this, getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onItemSelected(InfoItemBean item) {

                    }

                    @Override
                    public void onItemDeselected(InfoItemBean item) {

                    }

                    @Override
                    public void onClear(InfoItemBean item) {

                    }
                });
            }

        } else {
            fish.setVisibility(View.GONE);
            // fish was just set to GONE, so this test reduces to whether peri is visible. Unlike
            // the other branches, it does not check the docking connection.
            if (fish.getVisibility() == View.VISIBLE || peri.getVisibility() == View.VISIBLE) {

                bottomExtendLine.setVisibility(View.VISIBLE);
                bottomExtendVisible = true;
            } else {
                bottomExtendLine.setVisibility(View.GONE);
                bottomExtendVisible = false;
            }
        }
    }

    /**
     * The button type is set before the capture request, so the button already shows the new state
     * when the presenter responds.
     */
    private void onSnapClick(View view) {
        snapPhotoBtn.setType(5);

        presenter.startPhotoSnap(false);
        CommonUtils.clearFileIfMounted(System.currentTimeMillis() + "--点击了拍照的 单拍按钮");
    }

    // 方向键移动增稳按钮上的选中框
    private void updateStabilizeSelection(int keyCode) {
        // While the box is hidden, any key only selects it. Key 20 is ignored, and keys 19 and 22
        // both move to the sidebar box.
        if (home_stabilize_img_select_box.getVisibility() == View.GONE) {
            home_stabilize_img_select_box.show();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    home_stabilize_img_select_box.hide();
                    home_lock_img_select_box.show();
                    directionState = 11;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    home_stabilize_img_select_box.hide();
                    home_sidebar_set_btn_select_box.show();
                    directionState = 9;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    home_stabilize_img_select_box.hide();
                    home_sidebar_set_btn_select_box.show();
                    directionState = 9;
                    break;
            }
        }

    }

    /**
     * Static entry point that forwards the key or mode value to switchLayoutMode unchanged.
     */
    public static void dispatchSelection(HomeNewActivity activity, int layoutMode) {
        activity.switchLayoutMode(layoutMode);
    }

    private void toggleRobotArm() {
        // A storage state of 0 sends rightwheelrole 1, and any other value sends 0. The switch
        // background changes only in the success callback, so a failed call leaves it as it was.
        if (cameraManager.getRightWheelRole() == 0) {

            HandleParamsBean bean = new HandleParamsBean();
            bean.rightwheelrole = 1;
            cameraManager.getApi().updateHandleParams(bean).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    peri.setback(true);
                    // The hint appears on every successful switch-on until the user ticks "don't
                    // show again", which is stored through ArmHintStore.
                    if (!ArmHintStore.INSTANCE.isHintDisabled()) {
                        UniversalCheckDialog dialog = new UniversalCheckDialog();
                        dialog.tip = getString(R.string.arm_open);
                        dialog.message = getString(R.string.arm_open_ctrol);
                        dialog.showCancel = false;
                        dialog.okText = getString(R.string.knew);
                        dialog.setCallback(new UniversalCheckDialog.Callback() {

                            @Override
                            public void onCancel(UniversalCheckDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(UniversalCheckDialog dialog, boolean dontShowAgain) {
                                dialog.dismiss();
                                if (dontShowAgain) {
                                    ArmHintStore.INSTANCE.disableHint();
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "机械臂");
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {

                }
            });
        } else {
            HandleParamsBean bean = new HandleParamsBean();
            bean.rightwheelrole = 0;
            cameraManager.getApi().updateHandleParams(bean).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    peri.setback(false);

                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {

                }
            });

        }
    }

    /**
     * startPhotoSnap(true) is the long-press variant. Returning true consumes the long press, so the
     * plain click handler does not also fire.
     */
    private boolean onSnapLongClick(View view) {
        snapPhotoBtn.setType(5);

        presenter.startPhotoSnap(true);

        return true;
    }

    private void updateLeftMoreSelection(int keyCode) {
        // With the list open, only index 3 reacts to key 21, stepping to index 2. Any other index
        // jumps to 3 whatever the key.
        if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
            if (leftAdapter.getSelectedIndex() == 3) {
                switch (keyCode) {

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        leftAdapter.setSelectedIndex(2);
                        directionState = 7;
                        break;
                }
            } else {
                leftAdapter.setSelectedIndex(3);
            }

        } else {
            // With the list closed, focus goes back to the "more" box itself.
            home_left_set_more_img_select_box.show();
            directionState = 4;
        }
    }

    /**
     * Static accessors let code outside the class read these private fields.
     */
    public static UniversalDialog getHintDialog(HomeNewActivity activity) {
        return activity.hintDialog;
    }

    public static CameraPreviewHelper getUavConnector(HomeNewActivity homeNewActivity) {
        return homeNewActivity.cameraPreviewHelper;
    }

    /**
     * The hardware decode path runs only when newState is true and white balance is locked. Either
     * branch leaves exactly one preview surface in rl_big.
     */
    private void updatePreview(Boolean newState, Boolean droneConnected) {
        if ((newState && cameraManager.isH264Stream())) {
            mPreview1.setVisibility(View.VISIBLE);
            // The texture preview is removed before decoding starts, so it cannot sit over the
            // SurfaceView.
            if (previewTextureView != null) {
                rl_big.removeView(previewTextureView);
                previewTextureView = null;
            }

            h264Code.attachSurface(mPreview1, this, droneConnected);
            h264Code.startDecode();
        } else {
            // The decoder is stopped before it is released. The texture view is added only when
            // none exists, so repeated calls never stack views.
            h264Code.stopDecode();
            h264Code.releaseDecoder();
            mPreview1.setVisibility(View.GONE);
            if (previewTextureView == null) {
                previewTextureView = new PreviewTextureView(HomeNewActivity.this);
                RelativeLayout.LayoutParams drawable = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                previewTextureView.setLayoutParams(drawable);
                rl_big.addView(previewTextureView);
            }
        }
    }

    /**
     * The renderer is built once. Later calls return early, so the surface view's renderer is
     * never set twice.
     */
    private void initAttitudeModel(ArrayList<MeshData> meshData) {
        if (attitudeRenderer != null) {
            return;
        }
        AttitudeParams attitudeParams = new AttitudeParams();
        // A droneModelCode outside 1–9 keeps this default model, and its offsets stay at whatever
        // AttitudeParams starts with.
        String modelPath = "m2.obj";
        switch (AppConfig.droneModelCode) {
            case 1:
                modelPath = "mini.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 2:
                modelPath = "mini.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 3:
                modelPath = "mini.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 4:
                modelPath = "m2.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 5:
                modelPath = "m2.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 6:
                modelPath = "m2pro.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 7:
                modelPath = "m2pro.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = 26f;
                break;
            case 8:
                modelPath = "max.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                // Priorities 8 and 9 use a negative Z offset, the opposite sign of all the other
                // models.
                attitudeParams.offsetZ = -26f;
                break;
            case 9:
                modelPath = "max.obj";
                attitudeParams.offsetX = 0.0f;
                attitudeParams.offsetY = 0.0f;
                attitudeParams.offsetZ = -26f;
                break;
        }
        this.attitudeRenderer = new AttitudeRenderer(this.gl_attitude, modelPath, attitudeParams, meshData);
        this.gl_attitude.setRenderer(this.attitudeRenderer);
        // RENDERMODE_WHEN_DIRTY
        this.gl_attitude.setRenderMode(0);
        showGlAttitude();
    }

    private void updateBatterySelection(int keyCode) {
        // While the box is hidden, any key only selects it. Keys 20 and 22 both move to the
        // photo/video switch, and key 19 is ignored.
        if (battery_cl_select_box.getVisibility() == View.GONE) {
            battery_cl_select_box.show();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    battery_cl_select_box.hide();
                    snap_video_switch_btn_select_box.show();
                    directionState = 8;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    battery_cl_select_box.hide();
                    home_setting_img_select_box.show();
                    directionState = 1;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    battery_cl_select_box.hide();
                    snap_video_switch_btn_select_box.show();
                    directionState = 8;
                    break;
            }
        }

    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static boolean setHomeVisible(HomeNewActivity activity, boolean visible) {
        activity.homeVisible = visible;
        return visible;
    }

    public static boolean isHomeVisible(HomeNewActivity activity) {
        return activity.homeVisible;
    }

    /**
     * getControlPresenter and getControlPresenterAlt both return the same presenter.
     */
    public static MvpPresenter getControlPresenter(HomeNewActivity activity) {
        return activity.presenter;
    }

    public static MvpPresenter getControlPresenterAlt(HomeNewActivity activity) {
        return activity.presenter;
    }

    public static MapProxyViewModel getMapViewModel(HomeNewActivity activity) {
        return activity.mapProxyViewModel;
    }

    private void updateBatteryView() {
        // With battery type 1, the view is only refreshed while AppConfig.isMaster is set.
        // Otherwise the method leaves every view as it was.
        if (!AppConfig.isMaster && DroneBatteryManager.INSTANCE.getBatteryType() == 1) {
            return;
        }

        DroneBatteryManager droneBatteryManager = DroneBatteryManager.INSTANCE;
        if (droneBatteryManager.getBatteryType() == 1) {
            battery_cl.setVisibility(View.VISIBLE);
            battery_percent_tv.setVisibility(View.VISIBLE);
            battery2.setVisibility(View.GONE);
            battery1.setVisibility(View.GONE);
            battery3.setVisibility(View.GONE);
            battery4.setVisibility(View.GONE);
            ac.setVisibility(View.GONE);
            double batteryPercent = droneBatteryManager.getBatteryPercent();
            updateBatteryLevel(batteryPercent);
            updateChargeState(droneBatteryManager.isCurrentPositive());

        } else if (droneBatteryManager.getBatteryType() == 2 ) {

            ac.setVisibility(View.VISIBLE);
            battery5_tv.setVisibility(View.GONE);
            battery1.setVisibility(View.VISIBLE);
            battery3.setVisibility(View.VISIBLE);
            battery4.setVisibility(View.VISIBLE);
            battery_cl.setVisibility(View.GONE);
            battery_percent_tv.setVisibility(View.GONE);

            AcStatus acStatus = droneBatteryManager.getAcStatus();
            if (acStatus != null) {
                // Any state other than "closed by 1" arms the one-time close hint. The dialog
                // below then appears once, on the next report that has closedBy == 1.
                if (acStatus.getClosedBy() != 1) {
                    droneBatteryManager.setHint_close_handbuch(true);
                }
                String errorCode = "";

                boolean flagOff = false;
                String acErrorText = "";
                // Only these seven codes count as an AC fault. Any other code, or a null one,
                // falls through to the closed, open or idle branches below.
                if ("B0211".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error);
                    flagOff = true;
                } else if ("B0212".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error1);
                    flagOff = true;
                } else if ("B0213".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error2);
                    flagOff = true;
                } else if ("B0214".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error3);
                    flagOff = true;
                } else if ("B0215".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error4);
                    flagOff = true;
                } else if ("B0216".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error5);
                    flagOff = true;
                }else if ("B0331".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    acErrorText = getString(R.string.ac_error6);
                    flagOff = true;
                }
                if (flagOff) {
                    battery1.setImageResource(R.drawable.ac_icon_bg_hong);
                    battery2.setVisibility(View.GONE);
                    // Cancelling and nulling the animator lets the open branch start a fresh one
                    // the next time the AC turns on.
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                        rotationAnimator = null;
                    }

                    DecimalFormat df = new DecimalFormat("#.##");

                    // Raw readings are scaled: volts are divided by 10 and amps by 100. "#.##"
                    // drops trailing zeros, so volt 254 and current 1200 show "25.4V | 12A".
                    double volts = acStatus.getVolt() / 10.0;
                    String voltText = df.format(volts);
                    double amps = acStatus.getCurrent() / 100.0;
                    String ampText = df.format(amps);
                    battery3.setText(voltText + "V" + " | " + ampText + "A");
                    battery3.setTextColor(getResources().getColor(R.color.FF4D4F));
                    battery4.setTextColor(getResources().getColor(R.color.FF4D4F));

                    // acHint1Dialog == null keeps fault dialogs from stacking. The dismiss
                    // listener clears the field so that a later, different code can show its own
                    // dialog.
                    if (!TextUtils.isEmpty(errorCode) && acHint1Dialog == null) {
                        //查询 出是否有 此errorCode的记录了
                        String errorCodeRec = mappings.get(errorCode);
                        // The code is recorded before the dialog is shown. A repeat of the same
                        // code returns here, and nothing else in this branch is skipped.
                        if (TextUtils.isEmpty(errorCodeRec)) {
                            mappings.put(errorCode, acErrorText);
                        } else {
                            return;
                        }
                        acHint1Dialog = new AcHint1Dialog();
                        acHint1Dialog.setOnDismissListener(new AcHint1Dialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                acHint1Dialog = null;
                            }
                        });
                        acHint1Dialog.setMessage(acErrorText);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        acHint1Dialog.showNow(fragmentManager, "acHintDialog");
                    }
                } else if (acStatus.getClosedBy() == 1) {

                    battery1.setImageResource(R.drawable.ac_icon_bg_hui);
                    battery2.setVisibility(View.GONE);
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                        rotationAnimator = null;
                    }
                    //点击了AC关闭了---是白色的
                    DecimalFormat df = new DecimalFormat("#.##");

                    double volts = acStatus.getVolt() / 10.0;
                    String voltText = df.format(volts);
                    double amps = acStatus.getCurrent() / 100.0;
                    String ampText = df.format(amps);
                    battery3.setText(voltText + "V" + " | " + ampText + "A");
                    battery3.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                    battery4.setTextColor(getResources().getColor(R.color.FFCDCDCD));

                    if (null == spssDialog) {
                        // hintClose is reset at once, so repeated "closed" reports show the close
                        // dialog only once until the flag is armed again.
                        if (droneBatteryManager.getHint_close_handbuch()) {
                            droneBatteryManager.setHint_close_handbuch(false);
                            spssDialog = new UniversalSpssDialog();
                            spssDialog.setContent(getString(R.string.spss_close_hint));
                            spssDialog.setTitle(getString(R.string.spss_close));
                            spssDialog.setCancelVisible(false);
                            spssDialog.setConfirmText(getString(R.string.knew));
                            spssDialog.setCallback(new UniversalSpssDialog.Callback() {
                                @Override
                                public void onCancel(@Nullable UniversalSpssDialog universalSpssDialog) {
                                    universalSpssDialog.dismiss();
                                }

                                @Override
                                public void onConfirm(@Nullable UniversalSpssDialog universalSpssDialog) {
                                    universalSpssDialog.dismiss();
                                    spssDialog = null;
                                }
                            });
                            spssDialog.show(getSupportFragmentManager(), "acHintDialog");
                        }
                    }
                } else if (acStatus.isOutputOpen()) {
                    //表示AC真的打开  1.不用提示	  2.可以弹框   绿色弹框
                    if (!droneBatteryManager.getHint_connect() && acHintDialog == null) {
                        // Both callbacks clear the field, so the open hint can appear again once
                        // isHintConnect() is false.
                        acHintDialog = new AcHintDialog();
                        acHintDialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
                            @Override
                            public void onConfirm(DialogFragment callback) {
                                acHintDialog = null;
                            }

                            @Override
                            public void onCancel(DialogFragment callback) {
                                acHintDialog = null;
                            }
                        });
                        acHintDialog.show(getSupportFragmentManager(), "acspss");
                    }

                    battery1.setImageResource(R.drawable.ac_icon_bg_lv);
                    battery2.setImageResource(R.drawable.ac_icon_360);
                    battery2.setVisibility(View.VISIBLE);
                    // Status refreshes arrive repeatedly. The null check keeps the existing spin
                    // going instead of restarting it from 0°. One full turn takes 2000 ms,
                    // repeated without end.
                    if (rotationAnimator == null) {
                        rotationAnimator = ObjectAnimator.ofFloat(battery2, "rotation", 0f, 360f);
                        rotationAnimator.setDuration(2000); // Duration in milliseconds
                        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // Repeat indefinitely
                        rotationAnimator.start();
                    }


                    DecimalFormat df = new DecimalFormat("#.##");

                    double volts = acStatus.getVolt() / 10.0;
                    String voltText = df.format(volts);
                    double amps = acStatus.getCurrent() / 100.0;
                    String ampText = df.format(amps);
                    battery3.setText(voltText + "V" + " | " + ampText + "A");
                    battery3.setTextColor(getResources().getColor(R.color._71E963));
                    battery4.setTextColor(getResources().getColor(R.color._71E963));


                } else {
                    //否则是关闭了的  白色
                    battery1.setImageResource(R.drawable.ac_icon_bg_hui);
                    // The spinner is hidden here but the animator is not cancelled.
                    battery2.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.##");

                    double volts = acStatus.getVolt() / 10.0;
                    String voltText = df.format(volts);
                    double amps = acStatus.getCurrent() / 100.0;
                    String ampText = df.format(amps);
                    battery3.setText(voltText + "V" + " | " + ampText + "A");
                    battery3.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                    battery4.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                }
            }
        } else {
            // Battery type is neither 1 nor 2. If the drone supports AC, the AC block is shown as
            // connecting (spinner) or as not connected (red "N/A"). Otherwise only the plain
            // battery layout is shown.
            if (droneBatteryManager.getIsSupportAc()) {
                battery3.setVisibility(View.GONE);
                battery4.setVisibility(View.GONE);
                battery_cl.setVisibility(View.GONE);
                ac.setVisibility(View.VISIBLE);
                battery_percent_tv.setVisibility(View.GONE);
                if (droneBatteryManager.getHint_no_connect()) {
                    battery5_tv.setVisibility(View.GONE);
                    battery2.setVisibility(View.VISIBLE);
                    battery1.setVisibility(View.VISIBLE);

                    if (rotationAnimator == null) {
                        rotationAnimator = ObjectAnimator.ofFloat(battery2, "rotation", 0f, 360f);
                        rotationAnimator.setDuration(2000); // Duration in milliseconds
                        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // Repeat indefinitely
                        rotationAnimator.start();
                    }

                } else {
                    battery5_tv.setVisibility(View.VISIBLE);
                    battery2.setVisibility(View.GONE);
                    battery1.setVisibility(View.VISIBLE);
                    battery1.setImageResource(R.drawable.ac_icon_bg);
                    // Red "N/A" together with the plain AC icon marks an AC that is supported but
                    // not connected.
                    battery5_tv.setText(R.string.n_a);
                    battery5_tv.setTextColor(getResources().getColor(R.color.ff4d4f));
                    battery5_tv.setVisibility(View.VISIBLE);
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                        rotationAnimator = null;
                    }
                }
            } else {
                battery_cl.setVisibility(View.VISIBLE);
                ac.setVisibility(View.GONE);
                battery_percent_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void toggleLight() {
        // Brightness is either 0 or 80. The local flag and the list item state flip together
        // before the presenter is told, so the icon matches the command sent.
        if (lightOn) {
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
            String data = CommonUtils.getCurrentDateTime() + "==M2最近测试Log--m2SwitchLight方法 关闭灯光 0";
            CommonUtils.clearFileIfMounted(data);
            presenter.setLightBrightness(0);

        } else {
            lightOn = true;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
            String data = CommonUtils.getCurrentDateTime() + "==M2最近测试Log--m2SwitchLight方法 开启灯光 80";
            CommonUtils.clearFileIfMounted(data);
            presenter.setLightBrightness(80);
        }
    }

    private void requestLivePermissionsOrStart() {

        if (checkPermissions(this, permissions)) {
            toggleLiveBroadcast();
        } else {
            Toast.makeText(this, R.string.live_requires_grant_permissions, Toast.LENGTH_LONG).show();
            // Request code 1 identifies this request in the permission result. Live starts from
            // here only when every permission is already granted.
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    private void toggleLive() {
        // AppConfig.isMuted set means live is running: it is cleared and the broadcast is stopped.
        // Otherwise starting live goes through the permission check.
        if (AppConfig.isMuted) {
            AppConfig.isMuted = false;
            leftAdapter.setItemState(HOME_LEFT.LIVE, 0);
            stopLiveBroadcast();
        } else {
            requestLivePermissionsOrStart();
        }
    }

    private void updateModeFlags() {
        // While light, leak or depth is on, mode 5 and level 1 are shown, and isFirstRun is set.
        // This makes the else branch run its one-time step once after all three turn off.
        if (AppConfig.isLightOn || AppConfig.isBluetoothDeviceConnected || AppConfig.isDepthOn) {
            showMode(5);
            showLevel(1);
            AppConfig.isFirstRun = true;
        } else {
            showMode(-1);
            if (AppConfig.isFirstRun) {
                AppConfig.isFirstRun = false;
                // MessageItem(1000, "", -1) is posted only when retrying with deviceType 1, and
                // only on the first pass after the flags clear.
                if (AppConfig.isMaster && AppConfig.deviceType == 1) {
                    eventBus.post(new MessageItem(1000, "", -1));
                }
            }
        }
    }

    /**
     * Resets the sequence number and marks saving. Message 3 is posted to the handler 5 s later.
     */
    private void resetRecordingState() {
        AppConfig.heartbeatReplyCount = 0;
        AppConfig.isCountingHeartbeatReplies = true;
        handler.sendEmptyMessageDelayed(msgUpdateRssi, 5000L);
    }

    private void applyStickAxesPrimary(float dx, float dy) {
        // leftStickUpTag picks which axis dy drives and its sign. Odd cases send -dy and even cases send
        // +dy. leftStickLeftTag does the same for dx with the signs reversed: odd sends +dx, even sends
        // -dx. Values outside 1-8 send nothing for that stick.
        switch (AppConfig.leftStickUpTag) {
            case 1:
                presenter.applyDialParam(2, -dy);
                break;
            case 2:
                presenter.applyDialParam(2, dy);
                break;
            case 3:
                presenter.applyDialParam(1, -dy);
                break;
            case 4:
                presenter.applyDialParam(1, dy);
                break;
            case 5:
                presenter.applyDialParam(3, -dy);
                break;
            case 6:
                presenter.applyDialParam(3, dy);
                break;
            case 7:
                presenter.applyDialParam(0, -dy);
                break;
            case 8:
                presenter.applyDialParam(0, dy);
                break;
            default:
                break;
        }
        // If leftStickUpTag and leftStickLeftTag select the same axis, both values are sent and the dx value goes
        // last.
        switch (AppConfig.leftStickLeftTag) {
            case 1:
                presenter.applyDialParam(2, dx);
                break;
            case 2:
                presenter.applyDialParam(2, -dx);
                break;
            case 3:
                presenter.applyDialParam(1, dx);
                break;
            case 4:
                presenter.applyDialParam(1, -dx);
                break;
            case 5:
                presenter.applyDialParam(3, dx);
                break;
            case 6:
                presenter.applyDialParam(3, -dx);
                break;
            case 7:
                presenter.applyDialParam(0, dx);
                break;
            case 8:
                presenter.applyDialParam(0, -dx);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as applyStickAxesPrimary, but axes 0 and 1 are swapped for cases 3, 4, 7 and 8.
     * For example, leftStickUpTag 3 sends axis 0 here and axis 1 there.
     */
    private void applyStickAxesSecondary(float dx, float dy) {
        switch (AppConfig.leftStickUpTag) {
            case 1:
                presenter.applyDialParam(2, -dy);
                break;
            case 2:
                presenter.applyDialParam(2, dy);
                break;
            case 3:
                presenter.applyDialParam(0, -dy);
                break;
            case 4:
                presenter.applyDialParam(0, dy);
                break;
            case 5:
                presenter.applyDialParam(3, -dy);
                break;
            case 6:
                presenter.applyDialParam(3, dy);
                break;
            case 7:
                presenter.applyDialParam(1, -dy);
                break;
            case 8:
                presenter.applyDialParam(1, dy);
                break;
            default:
                break;
        }
        switch (AppConfig.leftStickLeftTag) {
            case 1:
                presenter.applyDialParam(2, dx);
                break;
            case 2:
                presenter.applyDialParam(2, -dx);
                break;
            case 3:
                presenter.applyDialParam(0, dx);
                break;
            case 4:
                presenter.applyDialParam(0, -dx);
                break;
            case 5:
                presenter.applyDialParam(3, dx);
                break;
            case 6:
                presenter.applyDialParam(3, -dx);
                break;
            case 7:
                presenter.applyDialParam(1, dx);
                break;
            case 8:
                presenter.applyDialParam(1, -dx);
                break;
            default:
                break;
        }
    }

    private void checkFirstRun() {
        AppConfig.installedAppVersionCode = UpgradeUtils.getVersionCode(this);
        boolean firstIn = KeyValueStore.getInstance().getBoolean("isFirstIn", true);
        int lastAppVerCode = KeyValueStore.getInstance().getInt("lastLocalAppVerCode", -1);
        // True on the first launch, when no version code was stored (default -1), or when the
        // stored code differs from the installed one.
        if (firstIn || lastAppVerCode == -1 || lastAppVerCode != AppConfig.installedAppVersionCode) {
            if (AppConfig.isMaster) {
            }
        }
    }

    private void handleSidebarKey(int keyCode) {
        // If the box is hidden, the first key press only shows it and does not move focus. The
        // same rule applies in the other key handlers.
        if (home_sidebar_set_btn_select_box.getVisibility() == View.GONE) {
            home_sidebar_set_btn_select_box.show();
            return;
        }
        // UP goes to snap/video (10). DOWN and LEFT both go to stabilize (12). RIGHT is ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                home_sidebar_set_btn_select_box.hide();
                snap_video_btn_select_box.show();
                directionState = 10;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_sidebar_set_btn_select_box.hide();
                home_stabilize_img_select_box.show();
                directionState = 12;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_sidebar_set_btn_select_box.hide();
                home_stabilize_img_select_box.show();
                directionState = 12;
                break;
        }
    }

    private void handleSnapVideoKey(int keyCode) {
        if (snap_video_switch_btn_select_box.getVisibility() == View.GONE) {
            snap_video_switch_btn_select_box.show();
            return;
        }
        // UP and LEFT go to the battery (2). DOWN goes to the snap/video button (10).
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                snap_video_switch_btn_select_box.hide();
                battery_cl_select_box.show();
                directionState = 2;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                snap_video_switch_btn_select_box.hide();
                snap_video_btn_select_box.show();
                directionState = 10;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                snap_video_switch_btn_select_box.hide();
                battery_cl_select_box.show();
                directionState = 2;
                break;
        }
    }

    private void handleLeftSubmenuKey(int keyCode) {
        // If the list is hidden, focus falls back to the "more" button (4).
        if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
            // If the adapter's selection has drifted from index 0, one press only re-selects 0.
            // LEFT from index 0 clears the selection (-1) and hands focus back to the "more"
            // button.
            if (leftAdapter.getSelectedIndex() == 0) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        leftAdapter.setSelectedIndex(-1);
                        home_left_set_more_img_select_box.show();
                        directionState = 4;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        leftAdapter.setSelectedIndex(1);
                        directionState = 6;
                        break;
                }
            } else {
                leftAdapter.setSelectedIndex(0);
            }
        } else {
            home_left_set_more_img_select_box.show();
            directionState = 4;
        }
    }

    private void handleLeftSubmenuKeyTwo(int keyCode) {
        if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
            // Same as handleLeftSubmenuKey, for index 1. LEFT goes to 0 (5) and RIGHT goes to 2
            // (7).
            if (leftAdapter.getSelectedIndex() == 1) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        leftAdapter.setSelectedIndex(0);
                        directionState = 5;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        leftAdapter.setSelectedIndex(2);
                        directionState = 7;
                        break;
                }
            } else {
                leftAdapter.setSelectedIndex(1);
            }
        } else {
            home_left_set_more_img_select_box.show();
            directionState = 4;
        }
    }

    private void handleLeftSubmenuKeyThree(int keyCode) {
        if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
            // Same pattern for index 2. LEFT goes to 1 (6) and RIGHT goes to index 3 (15).
            if (leftAdapter.getSelectedIndex() == 2) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        leftAdapter.setSelectedIndex(1);
                        directionState = 6;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        leftAdapter.setSelectedIndex(3);
                        directionState = 15;
                        break;
                }
            } else {
                leftAdapter.setSelectedIndex(2);
            }
        } else {
            home_left_set_more_img_select_box.show();
            directionState = 4;
        }
    }

    private void handleLeftMenuKey(int keyCode) {
        if (home_left_set_more_img_select_box.getVisibility() == View.GONE) {
            home_left_set_more_img_select_box.show();
            return;
        }
        // UP and LEFT go to back (0) and DOWN goes to lock (11). RIGHT enters the list at index 0
        // (5) when it is visible, and otherwise goes to lock.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                home_left_set_more_img_select_box.hide();
                home_back_img_select_box.show();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_left_set_more_img_select_box.hide();
                home_lock_img_select_box.show();
                directionState = 11;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_left_set_more_img_select_box.hide();
                home_back_img_select_box.show();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
                    home_left_set_more_img_select_box.hide();
                    leftAdapter.setSelectedIndex(0);
                    directionState = 5;
                } else {
                    home_left_set_more_img_select_box.hide();
                    home_lock_img_select_box.show();
                    directionState = 11;
                }
                break;
        }
    }

    private void updateBottomBarVisibility() {
        // Goes on only when both docker containers are GONE. The layout mode is then chosen from
        // the docker views before the bottom bar is shown.
        if (ll_docker_root_all.getVisibility() != android.view.View.GONE || appDockerAccessRlRoot.getVisibility() != android.view.View.GONE) {
            return;
        }
        if (ll_docker_root_all.getVisibility() == android.view.View.VISIBLE) {
            switchLayoutMode(2);
        } else if (rlDockerItemSelect.getVisibility() == android.view.View.VISIBLE) {
            switchLayoutMode(3);
        } else {
            switchLayoutMode(0);
        }
        home_bottom_set_cl.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Dismissing does nothing when no dialog was ever created.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static void refreshDockState(HomeNewActivity activity) {
        activity.toggleLive();
    }

    private void updateCameraTransform(int width, int height) {
        // A surfaceHeight of -1 leaves the current transform untouched.
        if (surfaceHeight == -1) {
            return;
        }
        if (pre_camera_textureView == null) {
            return;
        }

        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0.0F, 0.0F, width, height);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            // Surface.ROTATION_90 is 1 and ROTATION_270 is 3, so 90 * (rotation - 2) turns the
            // view by -90 degrees for ROTATION_90 and by +90 degrees for ROTATION_270, in both
            // cases about the view centre.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
            // The shift uses integer division before the float cast, so an odd difference loses
            // half a pixel. For a 1920 x 1080 view it is (1080 - 1920) / 2 = -420.
            matrix.postTranslate(0, (float) ((height - width) / 2));
            float scale = (float) width / height;
            // The scale pivots on the bottom edge (y = height), not the centre. For a 1920 x 1080
            // view the factor is 1920 / 1080, about 1.78.
            matrix.postScale(scale, scale, centerX, height);
        }

        // In ROTATION_0 and ROTATION_180 the matrix stays identity, so this clears any transform
        // left over from a landscape layout.
        pre_camera_textureView.setTransform(matrix);
    }

    private void dispatchJoystickAxes(float horizontal, float vertical) {
        // rightStickUpTag comes from the right-stick up preference and picks both the target axis and the
        // sign of the vertical input. Odd values send -vertical and even values send vertical. Any
        // value outside 1..8, including the stored default 0, sends nothing.
        switch (AppConfig.rightStickUpTag) {
            case 1: presenter.applyDialParam(2, -vertical); break;
            case 2: presenter.applyDialParam(2, vertical); break;
            case 3: presenter.applyDialParam(1, -vertical); break;
            case 4: presenter.applyDialParam(1, vertical); break;
            case 5: presenter.applyDialParam(3, -vertical); break;
            case 6: presenter.applyDialParam(3, vertical); break;
            case 7: presenter.applyDialParam(0, -vertical); break;
            case 8: presenter.applyDialParam(0, vertical); break;
        }
        // rightStickLeftTag comes from the right-stick left preference. Its sign rule is the reverse of the
        // vertical one: odd values send horizontal and even values send -horizontal. A value
        // outside 1..8 again sends nothing.
        switch (AppConfig.rightStickLeftTag) {
            case 1: presenter.applyDialParam(2, horizontal); break;
            case 2: presenter.applyDialParam(2, -horizontal); break;
            case 3: presenter.applyDialParam(1, horizontal); break;
            case 4: presenter.applyDialParam(1, -horizontal); break;
            case 5: presenter.applyDialParam(3, horizontal); break;
            case 6: presenter.applyDialParam(3, -horizontal); break;
            case 7: presenter.applyDialParam(0, horizontal); break;
            case 8: presenter.applyDialParam(0, -horizontal); break;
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
                HomeNewActivity.getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(msgRefreshWaterQuality, 1L);
                // Message 10 is sent in isMode2, or in isModeFrom3To9 only while the device info
                // layout is visible.
                if (DeviceModeChecker.isMode2()
                        || (DeviceModeChecker.isModeFrom3To9()
                        && constraintLayout_device.getVisibility() == View.VISIBLE)) {
                    HomeNewActivity.getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(msgWifiBattery, 1L);
                }
            }
        }, 3000, 3000, TimeUnit.MILLISECONDS);
    }

    private void init() {
        layout_recording.setRecordingStatusListener(new RecordingStatusListener() {
            @Override
            public void setIndicatorVisible(boolean recording) {
                if (HomeNewActivity.getPresenter(HomeNewActivity.this).isDroneReady()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    activity.refreshCaptureButtons(activity.cameraManager.isLive(),
                            HomeNewActivity.this.cameraManager.isVideoCapture());
                }
            }
        });
        AppConfig.unitMode = KeyValueStore.getInstanceLegacy(this).getInt("pref_unit_mode", 0);
        AppConfig.stickMode = KeyValueStore.getInstanceLegacy(this).getInt("pref_stick_mode_flag", 0);
        // The handle settings store the stick mode from handleStickMode, which onMove and onScroll read.
        AppConfig.handleStickMode = AppConfig.stickMode;
        if (AppConfig.controlType == 2 || SwitchboxManager.getInstance().boxType == 1
                || DeviceProfile.INSTANCE.getType() == 1) {
            // This forces the virtual joystick preference off in these modes. It must stay ahead
            // of the read into virtualJoystickEnabled below, which then sees false.
            KeyValueStore.getInstance().putBoolean(getString(R.string.pref_virtual_joystick_key), false);
            // featureEnabled must hold a non-null value here, because booleanValue() is called on
            // it. The stick mode is applied only when the handle is enabled and not already
            // active.
            if (AppConfig.handleEnabled
                    && !HandleKeyManager.getInstance().featureEnabled.getValue().booleanValue()) {
                setHandleMode(AppConfig.stickMode);
            }
        }
        AppConfig.stickPowerCurveMode = KeyValueStore.getInstanceLegacy(this).getInt("pref_stick_power_curve_mode", 0);
        // In boxType 1 the stream flag is always true, and AppConfig.lock3dViewingAngle is
        // written back to the preference. In other modes the stored preference decides, defaulting
        // to false.
        if (SwitchboxManager.getInstance().boxType == 1) {
            setStreamFlag(true);
            KeyValueStore.getInstance().putBoolean(
                    getResources().getString(R.string.pref_lock_3dviewingangle_key), AppConfig.lock3dViewingAngle);
        } else {
            setStreamFlag(KeyValueStore.getInstance().getBoolean(
                    getResources().getString(R.string.pref_lock_3dviewingangle_key), false));
        }
        AppConfig.safeOperation = KeyValueStore.getInstance()
                .getBoolean(getResources().getString(R.string.pref_safe_operation_key), true);
        virtualJoystickEnabled = KeyValueStore.getInstance()
                .getBoolean(getResources().getString(R.string.pref_virtual_joystick_key), false);
        hardDecodeEnabled = KeyValueStore.getInstance()
                .getBoolean(getResources().getString(R.string.pref_hard_solution_key), true);
        AppConfig.liveShowCameraState = KeyValueStore.getInstanceLegacy(this).getInt("pref_live_show_camera_state", 1);
        AppConfig.showLiveCamera = KeyValueStore.getInstanceLegacy(this).getBoolean("pref_is_show_live_camera", true);
        AppConfig.liveMute = KeyValueStore.getInstanceLegacy(this).getBoolean("pref_is_live_mute", false);
        AppConfig.liveNetSpeed = KeyValueStore.getInstanceLegacy(this).getInt("pref_live_netspeed", 0);
        vehiclePowerLevel = KeyValueStore.getInstanceLegacy(this).getInt("pref_vehicle_power_level", 1);
        AppConfig.leftJoystickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_up_tag", 0);
        AppConfig.leftJoystickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_left_tag", 0);
        AppConfig.rightStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_right_joystick_up_tag", 0);
        AppConfig.rightStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_right_joystick_left_tag", 0);
        // The multi mode last chosen (slow or shrink); a missing preference leaves it unchanged.
        AppConfig.videoMultiMode = KeyValueStore.getInstanceLegacy(this).getInt("shrinkOrSlow", AppConfig.videoMultiMode);

        sensorManager = (SensorManager) getSystemService("sensor");
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        DeviceProfile deviceProfile = DeviceProfile.INSTANCE;
        // Profile type 1 always uses the orientation sensor at SENSOR_DELAY_NORMAL, even when a
        // rotation vector sensor exists.
        if (deviceProfile.getType() == 1) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(accelListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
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
                sensorManager.registerListener(accelListener, orientationSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                // When the rotation vector sensor is present it is used at the faster
                // SENSOR_DELAY_UI rate.
                sensorManager.registerListener(accelListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The magnetic listener is registered in every branch, independently of which orientation
        // source was chosen.
        sensorManager.registerListener(gyroListener, magneticSensor, SensorManager.SENSOR_DELAY_UI);

        // homeInitialized is set only after the preferences are loaded and the sensors are
        // registered.
        AppConfig.homeInitialized = true;
        isAnimating = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        CommonUtils.log("init: densityDpi = " + densityDpi);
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
        if (FileUtils.hasSuperManFlag()) {
            appAgeingModeIv.setVisibility(View.VISIBLE);
            appEnterShowValueIv.setVisibility(View.VISIBLE);
            presenter.scheduleAgingRefresh();
        } else {
            appAgeingModeIv.setVisibility(View.GONE);
            appEnterShowValueIv.setVisibility(View.GONE);
        }
        cameraStreamer = deviceManager = LiveStreamManager.getInstance();
        cameraStreamer.attach(this);
        cameraStreamer.setLiveStreamListener(liveStateListener);

        dockPeiSelectAdapter = new DockPeiSelectAdapter(new ArrayList<>());
        dockPeiSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The subtype comes from the tapped row. Periph_type and phyno always come from
                // the current info item, so that item must be set before a row can be tapped.
                DockerSelectBean item = (DockerSelectBean) HomeNewActivity.this.dockPeiSelectAdapter.getData().get(position);
                switch (DeviceSubtype.Companion.fromValue(item.getType())) {
                    case DEV_SUBTYPE_LASER:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u6fc0\u5149\u5361\u5c3a");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_LASER.getValue());
                        break;
                    case DEV_SUBTYPE_LIGHT:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5916\u7f6e\u706f");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_LIGHT.getValue());
                        break;
                    case DEV_SUBTYPE_DEPTHOMETER:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5b9a\u8ddd\u58f0\u7eb3");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue());
                        break;
                    case DEV_SUBTYPE_USBL:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   USBL");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_USBL.getValue());
                        break;
                    case DEV_SUBTYPE_NET_OTHERDEVICE:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5176\u4ed6\u8bbe\u5907");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_NET_OTHERDEVICE.getValue());
                        break;
                    case DEV_SUBTYPE_NET_CAM:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u5916\u7f6e\u76f8\u673a");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue());
                        break;
                    case DEV_SUBTYPE_NET_BPSONAR:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   3D\u58f0\u7eb3");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                        break;
                    case DEV_SUBTYPE_ARM:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u673a\u68b0\u81c2");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_ARM.getValue());
                        break;
                    case DEV_SUBTYPE_DVL:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   DVL");
                        // Only one DVL may be connected at a time
                        for (InfoItemBean bean : HomeNewActivity.getDockerBottomAdapter(HomeNewActivity.this).getData()) {
                            // A connection is refused if any entry in the bottom list is a DVL, or
                            // if DvlManager already reports one or more connected DVLs.
                            if (bean.getSubtype() != DeviceSubtype.DEV_SUBTYPE_DVL.getValue()
                                    && DvlManager.INSTANCE.getConnectedCount() < 1) {
                                continue;
                            }
                            Toast.makeText(HomeNewActivity.this, R.string.dvl_only_one, Toast.LENGTH_LONG).show();
                            // Returning here skips the clearing of the current info item and the
                            // selection dispatch below, so the selection stays open.
                            return;
                        }
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_DVL.getValue());
                        break;
                    case DEV_SUBTYPE_WATER:
                        CommonUtils.log("\u6269\u5c55\u575e\u4f18\u5316:   connectPeri   \u53d6\u6837\u5668");
                        DockingManager.INSTANCE.connectPeriphManually(
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPeriph_type(),
                                HomeNewActivity.getInfoItem(HomeNewActivity.this).getPhyno(),
                                DeviceSubtype.DEV_SUBTYPE_WATER.getValue());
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
        switch (AppConfig.rightStickUpTag) {
            case 1: presenter.applyDialParam(2, -vertical); break;
            case 2: presenter.applyDialParam(2, vertical); break;
            case 3: presenter.applyDialParam(0, -vertical); break;
            case 4: presenter.applyDialParam(0, vertical); break;
            case 5: presenter.applyDialParam(3, -vertical); break;
            case 6: presenter.applyDialParam(3, vertical); break;
            // In isModeFrom3To9 the sign also flips compared with the axis-1 branch. Position 7
            // sends +vertical to axis 4, while outside that mode it sends -vertical to axis 1.
            case 7:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyDialParam(4, vertical);
                    break;
                }
                presenter.applyDialParam(1, -vertical);
                break;
            case 8:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyDialParam(4, -vertical);
                    break;
                }
                presenter.applyDialParam(1, vertical);
                break;
        }
        switch (AppConfig.rightStickLeftTag) {
            case 1: presenter.applyDialParam(2, horizontal); break;
            case 2: presenter.applyDialParam(2, -horizontal); break;
            case 3: presenter.applyDialParam(0, horizontal); break;
            case 4: presenter.applyDialParam(0, -horizontal); break;
            case 5: presenter.applyDialParam(3, horizontal); break;
            case 6: presenter.applyDialParam(3, -horizontal); break;
            // As with the vertical stick, position 7 in isModeFrom3To9 sends -horizontal to axis
            // 4, which is the opposite sign from the axis-1 branch.
            case 7:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyDialParam(4, -horizontal);
                    break;
                }
                presenter.applyDialParam(1, horizontal);
                break;
            case 8:
                if (DeviceModeChecker.isModeFrom3To9()) {
                    presenter.applyDialParam(4, horizontal);
                    break;
                }
                presenter.applyDialParam(1, -horizontal);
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

    public static HomeCameraPresenter getCameraController(HomeNewActivity activity) {
        return activity.presenter;
    }

    private void onDockCameraCodeChanged(Boolean value) {
        Log.e("isinit","dockCaemarCodeChange: ");
        // The surface is attached before decoding starts, and the second screen is made visible
        // only after both calls.
        secondScreenH264Code.attachSurface(secondScreen, this, true);
        secondScreenH264Code.startDecode();
        secondScreen.setVisibility(View.VISIBLE);

        Log.e("isinit","dockCaemarCodeChange: "+secondScreen.getVisibility());
    }

    private void toggleLiveState() {
        // This flips the drone flag. When the drone is ready it hides the waiting view, and
        // otherwise it resets the view.
        if (presenter.isDroneReady()) {
            presenter.setDroneFlag(false);
            showUnlocked();
        } else {
            presenter.setDroneFlag(true);
            showLocked();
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
                presenter.startPhotoSnap(true);
                return true;
            default:
                return false;
        }
    }

    public static HomeCameraPresenter getCameraControllerRef(HomeNewActivity activity) {
        return activity.presenter;
    }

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
                    Float speed = dvlManager.getVelocity().getValue();
                    if (speed != null) {
                        // "0.00" keeps two decimals, so 1.234 shows as 1.23. Unit type 0 uses m/s;
                        // any other value converts to in/s.
                        DecimalFormat format = new DecimalFormat("0.00");
                        if (AppConfig.unitMode == 0) {
                            dvlText.setText(format.format(speed) + "m/s");
                        } else {
                            dvlText.setText(format.format(CommonUtils.meterToInch(speed)) + "in/s");
                        }
                    } else if (AppConfig.unitMode == 0) {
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

    public static void setStreamTypeText(HomeNewActivity a, String type) {
        a.setStreamType(type);
    }

    public static MvpPresenter getBasePresenter(HomeNewActivity a) {
        return a.presenter;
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
                        if (AppConfig.unitMode == 0) {
                            dvlText.setText(format.format(speed) + "m/s");
                        } else {
                            dvlText.setText(format.format(CommonUtils.meterToInch(speed)) + "in/s");
                        }
                    } else if (AppConfig.unitMode == 0) {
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
        return a.presenter;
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
        float hatX = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_X) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, historyPos);
        float hatY = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_Y) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, historyPos);
        int direction;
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
                handleDirectionKey(KeyEvent.KEYCODE_DPAD_UP);
                return;
            case 1:
                handleDirectionKey(KeyEvent.KEYCODE_DPAD_LEFT);
                return;
            case 2:
                handleDirectionKey(KeyEvent.KEYCODE_DPAD_RIGHT);
                return;
            case 3:
                handleDirectionKey(KeyEvent.KEYCODE_DPAD_DOWN);
                return;
            default:
                break;
        }
        // Only stick movement needs a connection; hat presses above still work while disconnected.
        if (!presenter.isDroneReady()) {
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
        onMove(leftX, leftY);
        onScroll(rightX, rightY);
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
        if (repository.getApi() == null) {
            return;
        }
        StreamType streamType = new StreamType();
        streamType.setType(type);
        // Only a failure or a non-success response marks the stream type as not applied; success
        // leaves that state unchanged.
        cameraManager.getApi().setStreamType(streamType).enqueue(new Callback<Void>() {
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
            Intent serviceIntent = this.captureServiceIntent;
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

    public static void applyDvlDisplay(HomeNewActivity a, Boolean valid, Boolean enabled, Float speed) {
        a.updateDvlDisplay(valid, enabled, speed);
    }

    public static boolean setFirstSyncTime(HomeNewActivity a, boolean firstSyncTime) {
        a.firstSyncTime = firstSyncTime;
        return firstSyncTime;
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
        AppConfig.is3dViewingAngleLocked = flag;
        AttitudeRenderer renderer = attitudeRenderer;
        if (renderer != null) {
            renderer.setGridEnabled(flag);
        }
    }

    private void toggleLightByChannel() {
        if (lightOn) {
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
            presenter.setDroneIntParam(5, -100);
        } else {
            lightOn = true;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
            presenter.setDroneIntParam(5, -100);
            // Switching on always sends -100 before 40 on channel 5; switching off sends only
            // -100.
            presenter.setDroneIntParam(5, 40);
        }
    }

    public static void applyDvlVisibility(HomeNewActivity a, Boolean valid, Boolean enabled) {
        a.updateDvlStatus(valid, enabled);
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
        CameraParams params = cameraManager.getParams();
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
        CommonUtils.log("\u5730\u56fe\u8c03\u8bd5   isShowMap:" + String.valueOf(mapProxyViewModel.getShowMap().getValue()) + "===isShowBigMap:"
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
        if (mapProxyViewModel.getShowMap().getValue()) {
            showMapFragment();
            if (mapProxyViewModel.getShowBigMap().getValue() != null && (Boolean) mapProxyViewModel.getShowBigMap().getValue()) {
                iv_map.setVisibility(View.GONE);
                resizeMapAndGlView();
            } else {
                iv_map.setVisibility(View.VISIBLE);
                applyCompactLayout();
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

    private void hideMapViews() {
        iv_map.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);
        hideMapContainer();
    }

    private void hideMapContainer() {
        if (mapFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mapFragment).commit();
        }
    }

    /**
     * The GL/map layer comes back with the map, also after the live dialog has hidden it.
     */
    private void updateMapControls() {
        cl_glview_and_map.setVisibility(View.VISIBLE);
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
        hideMapViews();
        cl_glview_and_map.setVisibility(View.INVISIBLE);
        LiveSetDialog dialog = new LiveSetDialog();
        dialog.show(getSupportFragmentManager(), "");
        // Back and outside touches do not dismiss the dialog, so the user must cancel or confirm.
        dialog.setCancelable(false);
        dialog.setListener(new LiveSetDialog.LiveSetListener() {
            @Override
            public void onDismissed() {
                HomeNewActivity.runMapRefresh(HomeNewActivity.this);
            }

            @Override
            public void onLiveUrlConfirmed(String url) {
                // Confirm does nothing if a stream is already running. Screen capture is requested
                // only when startStream succeeds, and request code 200 marks its result.
                if (HomeNewActivity.getUtilsHelper(HomeNewActivity.this) != null && !HomeNewActivity.getUtilsHelper(HomeNewActivity.this).isStreaming()) {
                    HomeNewActivity activity = HomeNewActivity.this;
                    activity.showCancelableProgressDialog(activity.getString(R.string.connecting_to_live_server));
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

    public static void onGeofenceWarningTriggered(HomeNewActivity a, String message) {
        a.showNeedCalibrationTip(message);
    }

    // Places the camera preview around the given point, keeping it inside the screen.
    private void movePreviewView(int x, int y) {
        int previewWidth = CommonUtils.dipToPx(120.0f, this);
        int previewHeight = CommonUtils.dipToPx(160.0f, this);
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
        // The joystick area is shown only when showJoystick is set and showMode last got -1. There
        // the joysticks stay INVISIBLE, keeping their layout space; otherwise they are GONE.
        if (showJoystick && joystickMode == -1) {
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
        a.updateBatteryView();
    }

    public static boolean isGlReady(HomeNewActivity a) {
        return a.glReady;
    }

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
     * when AppConfig.deviceType is 2, and 8888 otherwise. A new Retrofit client is built on every
     * call.
     */
    private void setHandleMode(int modeType) {
        String apiRoot = AppConfig.deviceType == 2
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
                HandleKeyManager.getInstance().revertMode.setValue(modeType);
                if (response.isSuccessful()) {
                    CommonUtils.clearFileIfMounted("手柄模式设置成功");
                } else {
                    CommonUtils.clearFileIfMounted("手柄模式设置失败:" + response.message());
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
                boolean vibration = KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_vibration_key), true);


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

                boolean vibration = KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_vibration_key), true);

                if (vibration) {
                    vibrator.vibrate(new long[]{100, 400}, -1);
                }


                if (throttle_power_low_btn_flag != 0) {
                    // Called with a null view, so that handler must not use its argument.
                    onClickthrottle_power_low_btn(null);//Turn Off throttle
                }


                // At 5% a running video recording is stopped.
                if (cameraManager.isVideoCapture()) {//video
                    onToggle(false);//stop recording
                }
            }
        }

    }

    public static void refreshHomeLayout(HomeNewActivity activity) {
        activity.hideHomeViews();
    }

    public static void resetSidebarState(HomeNewActivity activity) {
        activity.refreshSidebar();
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
        if (AppConfig.unitMode == 0) {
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
    public void stopL1KeyRepeat() {
        // The executor is shut down but the field is kept. startL1KeyRepeat checks isShutdown
        // before replacing it.
        if (l1RepeatExecutor != null) {
            l1RepeatExecutor.shutdown();
        }
    }

    public void hideFishNetSetting() {
        if (this.fishNetSettingFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(this.fishNetSettingFragment).commit();
            this.fl_fish_net_setting.setVisibility(View.GONE);
        }
        // This runs even when no fragment exists, so fishNetSettingViewModel must already be set.
        fishNetSettingViewModel.isShowSetting().setValue(Boolean.FALSE);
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
        if (instance.getMode() == 1) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                rotation++;
            }
        }

        if (rotation == Surface.ROTATION_90) {
            if (instance.getMode() == 1) {
                // Adding 360 keeps the difference from going negative. For example, azimuth 10 and
                // calibratedAngle 30 give 340°.
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle) % 360));
            } else {
                // For other screen types in this rotation the reading is shifted by another -90.
                // Azimuth 10 and calibratedAngle 30 give 250°.
                angle_tv.setText(String.format(Locale.ENGLISH, "%d°", (azimuth + 360 - calibratedAngle - 90) % 360));
            }
        } else if (rotation == Surface.ROTATION_270) {
            if (instance.getMode() == 1) {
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
        showUnlocked();
    }

    @Override
    public void showNetSpeedState() {
        videoStateText = String.valueOf(AppConfig.startTime) + "kb/s";
        // A change in AppConfig.lastSeenTimestamp since the previous call counts as video arriving
        // and shows green. Red means no change.
        if (lastVideoTimestamp != AppConfig.lastSeenTimestamp) {
            lastVideoTimestamp = AppConfig.lastSeenTimestamp;
            videoStateText += "\n有视频";

            video_state_tv.setTextColor(getResources().getColor(R.color.green));
        } else {

            videoStateText += "\n无视频";

            video_state_tv.setTextColor(getResources().getColor(R.color.red));
            // While the heartbeat runs, at most 101 entries are appended, "item 0" through "item
            // 100". lastKeyCode starts at 0 and is never reset.
            if (cameraManager != null && cameraManager.isConnected() && lastKeyCode <= 100) {
                video_state_list_tv.append("item " + lastKeyCode + ":\n" + videoStateText + "\n\n");
                lastKeyCode++;
            }
        }
        video_state_tv.setText(videoStateText);
    }

    @Override
    public void showSlaveUi() {
        AppConfig.mode = 0;
        // AppConfig.slaveUiShowCount is shared state. The rest of the method runs only while it is 4 or less
        // and raises it each time, so once it reaches 5 only the mode reset happens.
        if (AppConfig.slaveUiShowCount > 4) {
            return;
        }
        AppConfig.slaveUiShowCount += 1;
        // The left menu is emptied before the VR and LIVE items are set again.
        leftAdapter.getData().clear();

        if ((Boolean) CameraSettings.getCode1Selected().getValue()) {//vr
            leftAdapter.selectItem(HOME_LEFT.VR);

        } else {
            leftAdapter.setItemState(HOME_LEFT.VR, 0);
        }
        // The LIVE item reflects the mute flag only for screen types above 1.
        if (OrientationSettings.INSTANCE.getMode() > 1) {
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

    /**
     * The rebuilt left menu starts with no row picked.
     */
    private void resetLeftMenu() {
        leftAdapter.setSelectedIndex(-1);
    }

    @OnClick(R.id.ClickHandle)
    public void ClickHandle() {
        toggleLiveState();
    }

    @Override
    public void showDronePosition(double lat, double lon, float yaw) {
        // Positions are ignored unless AppConfig.isMaster is set. A reading of exactly (0, 0) is
        // treated as having no fix and is dropped.
        if (!AppConfig.isMaster) {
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
    public void setWhiteBalanceLockVisible(boolean visible) {
        home_white_balance_lock_cl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVirtualJoystick() {
        // The flag is set before updateJoystickVisibility so that call sees the request.
        showJoystick = true;
        updateJoystickVisibility();
    }

    public void updateInfoItems(List<InfoItemBean> items) {
        // The list is left untouched unless AppConfig.isMaster is set. Otherwise it is cleared
        // and refreshed in both branches.
        if (!AppConfig.isMaster) {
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
                item.setSubtype(DeviceSubtype.DELETE.getValue());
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
                refreshExCameraUi();
            }

        } else {
            // A null or empty list switches to layout mode 0, but not while sonar is running.
            if (!SonarDataManager.getInstance().isMount()) {
                switchLayoutMode(0);
            }
            dockerBottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The GL view has no renderer until the meshes are loaded (initAttitudeModel), and a visible
     * GLSurfaceView without one fails when its surface is created: it stays hidden until then.
     */
    private void initGlView() {
        gl_attitude.setVisibility(View.INVISIBLE);
        view_gl_bg.setVisibility(View.INVISIBLE);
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

    @Override
    public void startL1KeyRepeat() {
        // Any earlier executor is shut down first, so only one 40 ms task runs at a time.
        if (l1RepeatExecutor != null && !l1RepeatExecutor.isShutdown()) {
            l1RepeatExecutor.shutdown();
        }

        l1RepeatExecutor = Executors.newScheduledThreadPool(1);
        // The task starts after 1000 ms and then runs every 40 ms, about 25 times a second.
        // onRelease runs on the executor thread, not the main thread, and only while the window
        // has focus.
        l1RepeatExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (hasWindowFocus()) {
                    onRelease();
                }

            }
        }, 1000, 40L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void showWaterTemperature(float temperature) {
        // AppConfig.unitMode also selects the temperature unit: 0 gives Celsius ("20.0℃") and
        // any other value gives Fahrenheit.
        if (AppConfig.unitMode == 0) {
            temperature_tv.setText(String.format(Locale.ENGLISH, "%2.1f℃", temperature));
        } else {
            temperature_tv.setText(String.format(Locale.ENGLISH, "%2.1f℉", CommonUtils.celsiusToFahrenheit(temperature)));
        }

    }

    // 继续任务对话框
    public void showContinueFishNetDialog() {
        // The dialog shows only while a continue request is pending. The flag is cleared only when
        // the dialog is actually shown.
        if (!pendingContinueDialog) {
            return;
        }
        // The dialog and its callbacks are built once and reused on later calls.
        if (confirmDialog == null) {
            confirmDialog = new UniversalDialog();
            confirmDialog.showCancel = true;
            confirmDialog.tip = getString(R.string.continue_cage_detection);
            confirmDialog.message = getString(R.string.cage_detection_continue_task);
            confirmDialog.okText = getString(R.string.continue_str);
            confirmDialog.cancelText = getString(R.string.exit_detection);
            confirmDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    HomeNewActivity.getConfirmDialog(HomeNewActivity.this).dismiss();
                    // Exiting resets the fish-net stage to 0 before the panel is reset.
                    FishNetManager.getInstance().setStage(0);
                    HomeNewActivity.this.resetHomeControls();
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    HomeNewActivity.getConfirmDialog(HomeNewActivity.this).dismiss();
                    HomeNewActivity.callShowFishNetControls(HomeNewActivity.this);
                }
            });
        }
        // Skips show when the dialog is already attached, so it is never added twice.
        // pendingContinueDialog then stays set.
        if (!confirmDialog.isAdded()) {
            pendingContinueDialog = false;
            confirmDialog.show(getSupportFragmentManager(), "continue-fishnet-detection");
        }
    }

    @Override
    public void showBatteryLevel(int batteryLevel) {
        // Stops any blink or fade from an earlier level first. Without this, a new level would
        // keep the old animation. Levels outside 0..4 end with no animation and the previous
        // colour and text.
        view_mount_light.clearAnimation();
        switch (batteryLevel) {
            case 4:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_red);
                tv_mount_detail.setText("5cm");
                startBlinkAnimation(view_mount_light, 200);
                playAudioChange(0);
                break;
            case 3:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_red);
                tv_mount_detail.setText("10cm");
                startFadeAnimation(view_mount_light);
                playAudioChange(1);
                break;
            case 2:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_yellow);
                tv_mount_detail.setText("20cm");
                startBlinkAnimation(view_mount_light, 200);
                playAudioChange(2);
                break;
            // Level 1 sets colour, text and sound but starts no animation.
            case 1:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_yellow);
                tv_mount_detail.setText("NIOSE");
                playAudioChange(3);
                break;

            case 0:
                view_mount_light.setBackgroundResource(R.drawable.circle_btn_shape_green);
                tv_mount_detail.setText("MUTE");
                // Resets the player only while it is playing. An idle or absent player is left as
                // is.
                if (mediaPlayer != null)
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.reset();
                break;
        }
    }

    @Override
    public void showLightLevel(int brightness) {
        // A strength of 0 means the light is off. Any other value shows as a percentage, e.g. 75
        // shows "75%".
        if (brightness == 0) {
            lamp_tv.setText("OFF");
            lightOn = false;
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 0);
        } else {
            lightOn = true;
            // Locale.ENGLISH keeps ASCII digits whatever the device locale.
            lamp_tv.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
            leftAdapter.setItemState(HOME_LEFT.LIGHT, 1);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAltitude(double altitude) {
        updateDepthText(altitude);
        mapProxyViewModel.getAltitude().postValue(altitude);
    }

    @Override
    public void showLandingHint() {
        layout_handleconnect.refreshToggleStates();
    }

    @Override
    public void showVideoParams(boolean isDualPalmTrueOrRealTrue, String resolution, int fps, int bitrateKbps) {

        // Returns before any update if a bound view is missing, or if AppConfig.isMaster is
        // false.
        if (home_res_tv == null || home_fps_tv == null || home_br_tv == null) {
            return;
        }

        if (!com.evmedor.ifdive.utils.AppConfig.isMaster) {
            return;
        }

        if (isDualPalmTrueOrRealTrue) {
            home_res_cl.setVisibility(View.VISIBLE);
            home_res_tv.setText(resolution);
            home_fps_tv.setText(fps + "fps");
            // Converts kbps to whole megabits using 1024 and rounding to nearest. For example 8192
            // kbps shows "8Mb", 1500 kbps (1.46) shows "1Mb", and anything under 512 kbps shows
            // "0Mb".
            double megabitsPerSecond = bitrateKbps / 1024.0f;
            int br = (int) Math.round(megabitsPerSecond);
            home_br_tv.setText(String.format(Locale.ENGLISH, "%d", br) + "Mb");
        } else {
            home_res_cl.setVisibility(View.GONE);
        }
    }

    public void showFishNetGuideFragment() {
        if (fishNetGuideFragment == null) {
            fishNetGuideFragment = new FishNetGuideFragment();
            // On the first call the fragment is created and attached under its tag, then shown.
            // Later calls only show the same instance.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fish_net_guide, fishNetGuideFragment, "fishNetGuideFragment").show(fishNetGuideFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fishNetGuideFragment).commit();
        }
        fl_fish_net_guide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLiveVideoStopped() {
        if (com.evmedor.ifdive.utils.AppConfig.isGpsEnabled) {
            // Both branches show the same toast. Only an active stream is stopped. The pause event
            // is posted either way, but only when isGpsEnabled.
            if (!deviceManager.isStreaming()) {
                Toast.makeText(this, R.string.live_stream_paused, Toast.LENGTH_SHORT).show();
            } else {
                stopLiveBroadcast();
                Toast.makeText(this, R.string.live_stream_paused, Toast.LENGTH_SHORT).show();
            }
            eventBus.post(new EventMessage<String>("com.evmedor.ifdive.data.camera.live.pauseed"));
        }
    }

    @Override
    public void showRecordPrompt() {
        layout_handleconnect.refreshToggleStates();
    }

    public void showFishNetSettingFragment() {
        if (fishNetSettingFragment == null) {
            fishNetSettingFragment = new FishNetSettingFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fish_net_setting, fishNetSettingFragment, "fishNetGuideFragment").show(fishNetSettingFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fishNetSettingFragment).commit();
        }
        fl_fish_net_setting.setVisibility(View.VISIBLE);
        fishNetSettingViewModel.isShowSetting().setValue(true);
    }

    @Override
    public void showGpsCount(int count) {
        mapProxyViewModel.getGpsLevel().postValue(count);
        // Only counts 0, 1 and 2 change the level. Any other count keeps the previous level, but
        // the view is still made visible.
        switch (count) {
            case 0:
                azimuth_view.setLevel(0);
                break;
            case 1:
                azimuth_view.setLevel(1);
                break;
            case 2:
                azimuth_view.setLevel(2);
                break;
        }
        azimuth_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVirtualJoystick() {
        showJoystick = false;
        updateJoystickVisibility();
    }

    @Override
    public void stopR1KeyRepeat() {
        // r1RepeatExecutor may never have been created. shutdown stops new tasks, but the
        // executor is not released here.
        if (null != r1RepeatExecutor) {
            r1RepeatExecutor.shutdown();
        }
    }

    @Override
    public void showError(int flag, String errorCode) {
        ErrorCode error = ErrorCode.fromCode(errorCode);
        String errorMessage = "";
        // A null error or NO_ERROR leaves the message empty, so nothing is posted.
        if (error != null && error != ErrorCode.NO_ERROR) {
            errorMessage = (String) error.getMessage(this);
        }

        if (!"".equals(errorMessage)) {
            presenter.postWarningMessage(flag, errorMessage);
        }
    }

    @Override
    public void showRestartAppTip() {
        CommonUtils.showSnackbar(previewTextureView, R.string.handle_failed_and_restart_app_tip, 1);
    }

    public void showMapFragment() {
        if (mapFragment == null) {
            mapFragment = new MapFragment();
            // Same create-once, then show-only pattern as the fish-net fragments, here for the map
            // container.
            getSupportFragmentManager().beginTransaction().add(R.id.mapL, mapFragment, "mapFragment").show(mapFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mapFragment).commit();
        }
    }

    @Override
    public void hideLoading() {
        // Nulling after cancel makes the next calibration build a new dialog instead of reusing a
        // cancelled one.
        if (calibrationDialog != null) {
            calibrationDialog.cancel();
            calibrationDialog = null;
        }
    }

    @Override
    public void showLocked() {
        // Acts only when the label is not already the lock text. This way the icon swap and
        // vibration happen once per change, not on every call.
        if (home_lock_img != null && !home_lock_tv.getText().toString().equals(getString(R.string.lock_id))) {
            home_lock_img.setImageDrawable(getResources().getDrawable(R.drawable.red_balance_lock));
            home_lock_tv.setText(R.string.lock_id);
            vibrateOnce();
        }
    }

    @Override
    public void showCameraConnectFailed() {
        showWarning(getResources().getString(R.string.camera_connect_failed), true);
    }

    public void showUsblCalibration() {
        // The layout mode is switched before the calibration view is inflated or reshown.
        switchLayoutMode(1);
        if (MapManager.instance.isActive()) {
            UsblConnPresenter.getInstance().countSubject.setValue(5);
        }
        // A ViewStub can be inflated only once, so this flag guards it. Later calls just make the
        // stub visible again.
        if (!isCalibrationInflated) {

            // If the video layout update fails, the method returns with the flag still false. The
            // next call then retries inflation.
            if (!resizeUsblCalibrationView()) {
                return;
            }
            layout_usbl_calibration.inflate();
            isCalibrationInflated = true;
            // These views exist only after inflate, so they are looked up here and not at bind
            // time.
            calibrationLayout = (ConstraintLayout) findViewById(R.id.cl_usbl_calibration_bg);
            calibrationCloseIcon = (ImageView) findViewById(R.id.iv_calibration_exit);
            calibrationFailIcon = (ImageView) findViewById(R.id.iv_calibration_failed);
            calibrationBtnTv = (TextView) findViewById(R.id.tv_calibration_btn);
            calibrationHintText = (TextView) findViewById(R.id.tv_calibration_hint);
            // 关闭校准布局
            calibrationCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNewActivity.getCalibrationLayout(HomeNewActivity.this).setBackgroundResource(R.drawable.usbl_calibration_bg);
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setText(R.string.usbl_calibration_hint);
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setTextColor(0xFF71E963);
                    HomeNewActivity.getCalibrationFailIcon(HomeNewActivity.this).setVisibility(View.GONE);
                    HomeNewActivity.getCalibrationBtnTv(HomeNewActivity.this).setBackgroundResource(R.drawable.confirm_btn_bg_not_selected);
                    HomeNewActivity.getCalibrationBtnTv(HomeNewActivity.this).setText(R.string.start_calibrate);
                    HomeNewActivity.getCalibrationCloseIcon(HomeNewActivity.this).setImageResource(R.drawable.usbl_calibraition_guanbi);
                    // Closing hides the calibration view, but the flag stays true. Reopening takes
                    // the setVisibility branch instead of inflating again.
                    layout_usbl_calibration.setVisibility(View.GONE);

                }
            });
            //开始校准

            calibrationBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeNewActivity.getDepthView(HomeNewActivity.this).setText(R.string.calibrateing);
                    HomeNewActivity.getPresenter(HomeNewActivity.this).sendDistanceRequest(); //发送校准请求指令
                    if (MapManager.instance.isActive()) {
                        UsblConnPresenter.getInstance().countSubject.setValue(7);

                    } else
                        UsblConnPresenter.getInstance().countSubject.setValue(1);
                }
            });

        } else {
            layout_usbl_calibration.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void resetStickInput() {
        resetOffsets();
    }

    public void updateMemoryCardSize(long availableSize, long totalSize) {
        // Two integer divisions turn bytes into whole megabytes, dropping any remainder. For
        // example 32,000,000,000 bytes becomes 30517 MB.
        availableSize /= 1024;
        availableSize /= 1024;
        totalSize /= 1024;
        totalSize /= 1024;
        // At 1024 MB or more the size is shown in gigabytes with one decimal (30517 MB shows
        // "29.8G"); below that it stays in megabytes (512 MB shows "512M").
        String totalSizeString = totalSize >= 1024 ? String.format(Locale.getDefault(), "%2.1fG", totalSize / 1024.0f) : String.format(Locale.getDefault(), "%dM", totalSize);
        String availableSizeString = availableSize >= 1024 ? String.format(Locale.getDefault(), "%2.1fG", availableSize / 1024.0f) : String.format(Locale.getDefault(), "%dM", availableSize);
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.available)).append(availableSizeString).append("/").append(getString(R.string.total)).append(totalSizeString);
        memory_card_size_tv.setText(sb.toString());
    }

    @Override
    public void showMountState(int storageStatus) {
        CameraFeature features = cameraManager.getFeatures();
        // devType 1 with handle parameters uses only the mount icon and peri; the water-quality
        // item list is not touched.
        if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 1 && features != null && features.isHandleParam()) {
            home_mount_img.setVisibility(storageStatus == 1 ? View.VISIBLE : View.GONE);
            peri.setback(storageStatus == 1);
        } else {
            if (features != null && features.isHandleParam()) {
                boolean deviceExists = false;
                List<InfoItemBean> infoItemList = dockerBottomAdapter.getData();
                // Only the first item with the water subtype is updated. The loop stops after it.
                for (InfoItemBean itemBean : infoItemList) {
                    if (itemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {
                        itemBean.setSelect(storageStatus == 1);
                        dockerBottomAdapter.notifyItemChanged(infoItemList.indexOf(itemBean));
                        deviceExists = true;
                        break;
                    }
                }
                if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 8) {
                    peri.setback(storageStatus == 1);
                }
                // && binds tighter than ||, so this is (devType 8) or deviceExists.
                if (cameraManager.getArmsInfo() != null && cameraManager.getArmsInfo().getDevType() == 8 || deviceExists) {
                    Integer value = (Integer) WaterQualityManager.INSTANCE.getSampleState().getValue();
                    // The sampling icon appears only when the sample count is above zero and
                    // storageStatus is 1. A null count hides it.
                    if (value != null && value > 0) {
                        home_water_quality_sampling_img.setVisibility(storageStatus == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        home_water_quality_sampling_img.setVisibility(View.GONE);
                    }
                }
            } else {
                home_mount_img.setVisibility(View.GONE);
                home_water_quality_sampling_img.setVisibility(View.GONE);
            }

        }
    }

    public void pauseAttitudeView() {
        // Nothing is paused until an attitude renderer exists.
        if (attitudeRenderer == null)
            return;
        // Both the GL view and its background are hidden before the GL view is paused.
        gl_attitude.setVisibility(View.INVISIBLE);
        view_gl_bg.setVisibility(View.INVISIBLE);
        gl_attitude.onPause();
    }

    @Override
    public void showRecording() {
        hideWarningTip();
        if (home_lock_img != null) {
            // The lock and stabilise icons follow AppConfig.isMaster and are hidden when it is
            // false.
            if (com.evmedor.ifdive.utils.AppConfig.isMaster) {
                home_lock_img.setVisibility(View.VISIBLE);
                home_stabilize_img.setVisibility(View.VISIBLE);
            } else {
                home_lock_img.setVisibility(View.GONE);
                home_stabilize_img.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSdCardFull() {
        // Message slot 5 shows the SD-card-full text. The trailing 3 is passed as in
        // showCameraError.
        eventBus.post(new MessageItem(5, getResources().getString(R.string.error_sd_card_is_full), 3));
    }

    @Override
    public void showRssi(int rssi) {
        // Repeated RSSI values are skipped. lastRssi starts at 0, so a first reading of 0 is
        // ignored too.
        if (lastRssi == rssi)
            return;
        lastRssi = rssi;
        if (rov_signal_view == null) return;
        rov_signal_view.setLevel(rssi);
        // -1 means disconnected. Clearing connectedIconShown here makes the next non-negative
        // reading set the connected icon again, but only once per reconnection.
        if (rssi == -1) {
            connectedIconShown = false;
            home_rov_signal_img.setImageResource(R.mipmap.home_drone_disconnect);
        } else {
            if (!connectedIconShown) {
                connectedIconShown = true;
                home_rov_signal_img.setImageResource(R.mipmap.home_drone_connect);
            }
        }
    }

    @Override
    public void initLivePreview() {
        // A new preview helper is built on every call from the current RTMP connection, and the
        // surface listener is then reattached.
        cameraPreviewHelper = new CameraPreviewHelper(pre_camera_textureView, deviceManager.getRtmpConnection());
        pre_camera_textureView.setSurfaceTextureListener(surfaceListener);
    }

    // 扩展坞图标，不连接不显示
    public void updateDockerSwitchVisibility() {
        LogUtils.e("扩展坞优化", "扩展坞优化:  " + com.evmedor.ifdive.utils.AppConfig.isMaster + "...=>" + DockingManager.INSTANCE.isConnected() + "-====>" + com.evmedor.ifdive.data.sonar.SonarDataManager.getInstance().isMount() + "-====>" + appDockerSelectSwitchIv.getVisibility() + "------>" + bottomExtendVisible);
        // The docker switch shows only when isMaster is set, the selector icon is hidden, and
        // the docking station, sonar or bottom extension is present.
        if (com.evmedor.ifdive.utils.AppConfig.isMaster && appDockerSelectSwitchIv.getVisibility() != View.VISIBLE && (DockingManager.INSTANCE.isConnected() || com.evmedor.ifdive.data.sonar.SonarDataManager.getInstance().isMount() || bottomExtendVisible)) {
            if (FishNetManager.getInstance().isEnabled() && FishNetManager.getInstance().isCageActive()) {
                // Returning here leaves the switch icon's visibility as it was. It is neither
                // shown nor hidden.
                return; // 正在网兜检测，不显示扩展坞
            }
            appDockerSwitchIv.setVisibility(View.VISIBLE);
        } else {
            appDockerSwitchIv.setVisibility(View.GONE);
            // Hiding also resets the icon to the up-menu image and hides the whole docker row, so
            // the next show starts collapsed.
            appDockerSwitchIv.setImageResource(R.drawable.shang_caidan);
            ll_docker_root_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCameraError(String message) {
        eventBus.post(new MessageItem(6, message, 3));
    }

    /**
     * The external camera counts as connected only when AppConfig.dockerCameraState equals
     * AppConfig.dockerStateConnected. Any other value runs the disconnect branch.
     */
    public void updateExCameraUi() {
        Log.e("isinit", "isShowExCamera: ");
        if (AppConfig.dockerCameraState == AppConfig.dockerStateConnected) {
            CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   UI更新   连接");
            rl_little.setVisibility(View.VISIBLE);
            record_docke.setVisibility(View.VISIBLE);
            // The recording row margin is 80 while the dock camera panel is shown and 30 without
            // it.
            updateRecordingMargin(80);
            onDockCameraCodeChanged(CameraSettings.getCode1Selected().getValue());
            if (CameraSettings.getCode1Selected().getValue()) {
                updatePreview(CameraSettings.getCode1Selected().getValue(), true);
            }
        } else {
            CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   UI更新   断开");
            secondScreen.setVisibility(View.GONE);
            rl_little.setVisibility(View.GONE);
            record_docke.setVisibility(View.GONE);
            updateRecordingMargin(30);
            // On disconnect the decoder is stopped, released and replaced with a fresh
            // H264Code(this, 6000). A later reconnect then starts on a decoder that has not been
            // used. secondScreenH264Code must be non-null before the first disconnect call.
            secondScreenH264Code.stopDecode();
            secondScreenH264Code.releaseDecoder();
            secondScreenH264Code = new H264Code(this, 6000);
            if (CameraSettings.getCode1Selected().getValue()) {
                updatePreview(CameraSettings.getCode1Selected().getValue(), false);
            }
        }
    }

    /**
     * The progress dialog is built once and reused on later calls. It cannot be cancelled by touch
     * or back, so it stays up until hideWaitDialog dismisses it.
     */
    @Override
    public void showWaitDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.please_wait));
            loadingDialog.setIndeterminate(false);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    @Override
    public void updateAgeingModeIcon() {
        // Posted to the UI thread so callers on other threads can update the icon. An agingEnableValue of 0
        // shows the closed icon, and any other value shows the open one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.agingEnableValue == 0) {
                    appAgeingModeIv.setImageResource(R.drawable.aging_close);
                } else {
                    appAgeingModeIv.setImageResource(R.drawable.aging_open);
                }
            }
        });
    }

    @Override
    public void showSettings() {
        // Type 5 goes to whichever capture button is active: the video button while the video
        // switch is visible, otherwise the photo button.
        if (snap_video_switch_btn.getVisibility() == View.VISIBLE) {
            snap_video_btn.setType(5);
        } else {
            snapPhotoBtn.setType(5);
        }
    }

    @Override
    public void showUsblGps(String text) {
        tv_usbl.setText(text);
    }

    /**
     * lastProModeCode caches the last mode code drawn on mode1 devices and lastModeCode the last
     * on all others. The branch in use sets the other cache to -2, so after a switch between
     * device families the next code always redraws. A repeated code returns early with no UI work.
     */
    @Override
    public void showDroneMode(long mode) {
        CommonUtils.log("updateMode:" + mode);
        if (DeviceModeChecker.isMode1()) {//pro
            CommonUtils.log("updateMode:    isProSeries");
            if (lastModeCode != -2) {
                lastModeCode = -2;
            }
            if (lastProModeCode == mode) {
                return;
            }
            lastProModeCode = (int) mode;
            // On mode1 only code 19 shows the "n" icon. Codes 0 and every other value show the "y"
            // icon, and the label is always stabilize_id.
            if (mode == 0) {
                home_stabilize_img.setImageResource(R.drawable.dingshen_y);
            } else if (mode == 19) {
                home_stabilize_img.setImageResource(R.drawable.dingshen_n);
            } else {
                home_stabilize_img.setImageResource(R.drawable.dingshen_y);
            }
            home_stabilize_tv.setText(R.string.stabilize_id);
            // AppConfig.lastAnnouncedMode holds the last mode announced, so each change posts at most
            // one message. A code other than 0 or 19 still posts, with only the heading and no
            // mode name after it.
            if (AppConfig.lastAnnouncedMode != mode) {
                AppConfig.lastAnnouncedMode = (int) mode;
                String tip = "";
                switch (lastProModeCode) {
                    case 0://stabilize定深
                        tip = getResources().getString(R.string.stabilize);
                        break;
                    case 19://Manual手动
                        tip = getResources().getString(R.string.manual_ca);
                        break;
                }
                presenter.postHomeMessage(4, getResources().getString(R.string.current_mode) + "\n" + tip, 2);
            }
        } else if (DeviceModeChecker.isMode2()) {//mini
            CommonUtils.log("updateMode:    isMini");
            if (lastProModeCode != -2) {
                lastProModeCode = -2;
            }
            if (lastModeCode == mode) {
                return;
            }
            lastModeCode = (int) mode;
            // With the super-man flag, codes 0 and 2 get their own icon and label, and every other
            // code shows manual. Without it, anything other than 2 shows the stabilize label.
            if (FileUtils.hasSuperManFlag()) {
                if (mode == 0) {//定向
                    home_stabilize_img.setImageResource(R.drawable.dingshen_y);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (mode == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.shoudong_y);
                    home_stabilize_tv.setText(R.string.manual_id);
                }
            } else {
                if (mode == 0) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (mode == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                }
            }
            if (AppConfig.lastAnnouncedMode != mode) {
                AppConfig.lastAnnouncedMode = (int) mode;
                String tip = null;
                switch (lastModeCode) {
                    case 0://定向
                        tip = getResources().getString(R.string.mode_state_hdg_hold);
                        break;
                    case 2://定深
                        tip = getResources().getString(R.string.mode_state_depth_lock);
                        break;
                    // Code 19 is announced only with the super-man flag. Without it tip stays null
                    // and nothing is posted.
                    case 19://手动
                        if (FileUtils.hasSuperManFlag()) {
                            tip = getResources().getString(R.string.manual_ca);
                        }
                        break;
                }
                // other modes post no message
                if (tip != null) {
                    presenter.postHomeMessage(4, getResources().getString(R.string.current_mode) + "\n" + tip, 2);
                }
            }
        } else {
            CommonUtils.log("updateMode:    else");
            if (lastProModeCode != -2) {
                lastProModeCode = -2;
            }
            if (lastModeCode == mode) {
                return;
            }
            lastModeCode = (int) mode;
            if (FileUtils.hasSuperManFlag()) {
                if (mode == 0) {//定向
                    home_stabilize_img.setImageResource(R.drawable.dingshen_y);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (mode == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.shoudong_y);
                    home_stabilize_tv.setText(R.string.manual_id);
                }
            } else {
                // Differs from the mode2 branch only when the flag is absent. The label then shows
                // hdg-hold or depth-lock text instead of the stabilize or depthhold ids.
                if (mode == 0) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.mode_state_hdg_hold);
                } else if (mode == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.mode_state_depth_lock);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.mode_state_hdg_hold);
                }
            }
            if (AppConfig.lastAnnouncedMode != mode) {
                AppConfig.lastAnnouncedMode = (int) mode;
                String tip = null;
                switch (lastModeCode) {
                    case 0://定向
                        tip = getResources().getString(R.string.mode_state_hdg_hold);
                        break;
                    case 2://定深
                        tip = getResources().getString(R.string.mode_state_depth_lock);
                        break;
                    case 19://手动
                        if (FileUtils.hasSuperManFlag()) {
                            tip = getResources().getString(R.string.manual_ca);
                        }
                        break;
                }
                // other modes post no message
                if (tip != null) {
                    presenter.postHomeMessage(4, getResources().getString(R.string.current_mode) + "\n" + tip, 2);
                }
            }
        }
    }

    /**
     * 1 shows only the slow button, 2 shows only the shrink button, and 0 hides both. The left
     * adapter items are set to match. Any other value leaves both unchanged.
     */
    @Override
    public void showMultiMode(int mode) {
        if (mode == 1) {
            iv_slow_video_btn.setVisibility(View.VISIBLE);
            iv_shrink_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 0);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 1);
        } else if (mode == 2) {
            iv_shrink_video_btn.setVisibility(View.VISIBLE);
            iv_slow_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 1);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 0);
        } else if (mode == 0) {
            iv_shrink_video_btn.setVisibility(View.GONE);
            iv_slow_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 0);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 0);
        }
    }

    @Override
    public void playRecordStartSound() {
        // The sound preference defaults to on when unset. Nothing plays if the music stream volume
        // is 0.
        if (KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_sound_key), true)) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                MediaPlayer player = MediaPlayer.create(HomeNewActivity.this, R.raw.record_begin);
                // MediaPlayer.create returns null when the player cannot be prepared. Each player
                // releases itself on completion so repeated shots do not leak players.
                if (player != null) {
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showWaterQualitySensorError(int errcode) {
        // When the low four bits are 0 the disconnect message is shown. When they are nonzero the
        // error message is shown.
        boolean disconnected = (errcode & 0xF) != 0;
        boolean errorA = (errcode & 0xF) != 0;
        boolean errorB = (errcode & 0xF) != 0;
        boolean errorC = (errcode & 0xF) != 0;
        boolean errorD = (errcode & 0xF) != 0;

        // One alert is reused for all calls. The isAdded check keeps repeated reports from
        // stacking dialogs; they only update its text.
        if (waterQualityAlertDialog == null) {
            waterQualityAlertDialog = new UniversalDialog();
            waterQualityAlertDialog.showCancel = false;
            waterQualityAlertDialog.okText = getString(R.string.confirm);
            waterQualityAlertDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onConfirm(UniversalDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(UniversalDialog dialog) {
                    dialog.dismiss();
                };
            });
        }
        if (!disconnected) {
            waterQualityAlertDialog.tip = getString(R.string.no_scanned_device);
            waterQualityAlertDialog.message = getString(R.string.water_quality_alert_disconnect);
        } else if (errorA || errorB || errorC || errorD) {
            waterQualityAlertDialog.tip = getString(R.string.no_scanned_device);
            waterQualityAlertDialog.message = getString(R.string.water_quality_alert_error);
        }
        if (!waterQualityAlertDialog.isAdded()) {
            waterQualityAlertDialog.show(getSupportFragmentManager(), "waterQualitySensorAlert");
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created and shown only while the field is null. Once set, later calls do
        // nothing.
        if (this.calibrationDialog == null) {
            this.calibrationDialog = new LoadingDialog(this);
            this.calibrationDialog.show();
        }
    }

    @Override
    public void showUnlockMessage() {
        presenter.postHomeMessage(4, getResources().getString(R.string.unlock), 2);
    }

    @Override
    public void showDvlStatus(int errcode, int status, boolean istakeEffect) {
        LogUtils.log("DvlManager", "errcode" + errcode + "status" + status + "istakeEffect");
        // Reports are ignored unless a retry is in progress or the DVL is connected.
        if (!AppConfig.isMaster && !DvlManager.INSTANCE.isConnected()) {
            return;
        }
        if (errcode == 1) {
            // The alertShown flag limits errcode 1 to one dialog. It is cleared only when errcode
            // 0 arrives, so the next error can alert again.
            if (!DvlManager.INSTANCE.isAlertShown()) {
                DvlManager.INSTANCE.setAlertShown(true);
                UniversalDialog dialog = new UniversalDialog();
                dialog.tip = getString(R.string.dvl_title1);
                dialog.message = getString(R.string.dvl_msg1);
                dialog.showCancel = false;
                dialog.okText = getString(R.string.i_know_it);
                dialog.setCallback(new UniversalDialog.Callback() {
                    @Override
                    public void onConfirm(UniversalDialog dialog) {
                        dialog.dismiss();
                        // Connect type 2 disables and deselects only the first DVL item in the
                        // bottom list and refreshes that row. Type 1 dims the peri item instead.
                        if (DvlManager.INSTANCE.getConnectType() == 2) {
                            List<InfoItemBean> items = HomeNewActivity.getDockerBottomAdapter(HomeNewActivity.this).getData();
                            for (InfoItemBean item : items) {
                                if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue()) {
                                    item.setEnable(false);
                                    item.setSelect(false);
                                    HomeNewActivity.getDockerBottomAdapter(HomeNewActivity.this).notifyItemChanged(items.indexOf(item));
                                    break;
                                }
                            }
                        } else if (DvlManager.INSTANCE.getConnectType() == 1) {
                            peri.setAlpha(0.5f);
                            peri.setback(false);
                            DvlManager.INSTANCE.getEnabledState().setValue(DvlManager.INSTANCE.getEnabledState().getValue());
                        }
                    }

                    @Override
                    public void onCancel(UniversalDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "DvlManager");
            }
        } else if (errcode == 0) {
            DvlManager.INSTANCE.setAlertShown(false);
        }
    }

    @Override
    public void preCreateSetup() {
        HomeNewComponent homeNewComponent = DaggerHomeNewComponent.builder().appComponent(App.getAppComponent()).build();
        homeNewComponent.inject(this);
        presenter = homeNewComponent.getPresenter();
    }

    /**
     * The camera is gone and is not reconnected on its own (isActive is false): the failure shows.
     */
    @Override
    public void showWaiting() {
        showCameraConnectFailed();
    }

    @Override
    public void showRecord() {
        showRecording();
    }

    @Override
    public void setFlags(boolean photoMode, boolean videoMode) {
        refreshCaptureButtons(photoMode, videoMode);
    }

    /**
     * A capture the camera reports as started: the visible capture button spins until showStatus
     * sets it back.
     */
    @Override
    public void onStreamingStarted() {
        if (snap_video_switch_btn.getVisibility() == View.VISIBLE) {
            snap_video_btn.setType(5);
        } else {
            snapPhotoBtn.setType(5);
        }
    }

    @Override
    public void showUnlocked() {
        // The image view is the only null check. Updates happen only when the label is not already
        // unlock_id, so the vibration fires once per change into the unlocked state while
        // retrying.
        if (home_lock_img != null && !home_lock_tv.getText().toString().equals(getString(R.string.unlock_id))) {
            home_lock_img.setImageDrawable(getResources().getDrawable(R.drawable.jiesuo));
            home_lock_tv.setText(R.string.unlock_id);
            if (AppConfig.isMaster) {
                vibrateOnce();
            }
        }
    }

    @Override
    public void showFishNetDistance(String distanceText) {
        // The distance panel is shown only while cageAlarm.getValue() returns false. Otherwise it is
        // hidden and the text is not updated.
        if (!FishNetManager.getInstance().cageAlarm.getValue()) {
            tv_fish_net_distance.setText(distanceText);
            cl_fish_net_distance.setVisibility(View.VISIBLE);
        } else {
            cl_fish_net_distance.setVisibility(View.GONE);
        }
    }

    @Override
    public void startR1KeyRepeat() {
        // Any earlier r1RepeatExecutor is shut down before a new one is made, so repeated calls
        // keep one ticker running.
        if (r1RepeatExecutor != null && !r1RepeatExecutor.isShutdown()) {
            r1RepeatExecutor.shutdown();
        }
        // 指定线程池运行的线程数量
        r1RepeatExecutor = Executors.newScheduledThreadPool(1);

        // Ticks start after 1000 ms and then fire every 40 ms (25 per second) on the pool thread,
        // not the UI thread. Ticks are skipped while the window lacks focus.
        r1RepeatExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (hasWindowFocus()) {
                    onTap();
                }
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    @OnClick(R.id.home_left_mount_img)
    public void clickHomeMountImg() {
        // The mount settings panel opens only while the mount is not connected.
        if (!mountManager.isConnected()) {
            mount_set_cl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_map)
    public void clickIvMap() {
        // The map fragment takes the tap's event and sets showMap, which the observer set in
        // onCreate shows.
        showMapFragment();
        mapProxyViewModel.getShowMapEvent().postValue(true);
    }

    @OnClick(R.id.mount_set_close)
    public void clickMountClose() {
        mount_set_cl.setVisibility(View.GONE);
    }

    @OnClick(R.id.peri)
    public void clickMountItem() {
        mount_set_cl.setVisibility(View.GONE);
        // The listener is attached only for devices where isModeFrom3To9 is true.
        if (DeviceModeChecker.isModeFrom3To9()) {
            mountManager.setListener(mountListener);
        }
    }

    @OnClick(R.id.tv_mount_close)
    public void clickTvMountClose() {
        // Each mount button sends its command only while connected. Otherwise a not-connected
        // message is posted on the event bus.
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.MOUNT_CLOSE);
        } else {
            eventBus.post(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
        }
    }

    @OnClick(R.id.tv_mount_open)
    public void clickTvMountOpen() {
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.MOUNT_OPEN);
        } else {
            eventBus.post(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
        }
    }

    @OnClick(R.id.tv_mount_stop)
    public void clickTvMountStop() {
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.MOUNT_STOP);
        } else {
            eventBus.post(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
        }
    }

    @Override
    public void showPanel() {
        // The photo button changes to type 4 only on devices that are neither mode1 nor mode2.
        if (!DeviceModeChecker.isMode1Or2()) {
            if (snapPhotoBtn != null) {
                snapPhotoBtn.setType(4);
            }
        }
    }

    @Override
    public void dockerCameraLedFlip(boolean code) {
        if (code) {
            dockerFlip.setBackgroundResource(R.drawable.docker_camera_light_shp_filp);
        } else {
            // A resource id of 0 clears the highlight background.
            dockerFlip.setBackgroundResource(0);
        }
    }

    @Override
    public void dockerCameraLedMirror(boolean code) {
        if (code) {
            dockerMirror.setBackgroundResource(R.drawable.docker_camera_light_shp_mirror);
        } else {
            dockerMirror.setBackgroundResource(0);
        }
    }

    @Override
    public void dockerCameraLedSuccess(boolean code) {
        if (code) {
            appIvDockerFillLight.setBackgroundResource(R.drawable.docker_camera_light_shp);
        } else {
            appIvDockerFillLight.setBackgroundResource(0);
        }
    }

    @Override
    public void showSwitchModeError(String message) {
        presenter.postHomeMessage(6, message, 3);
    }

    @Override
    public void refreshExCameraUi() {
        Log.e("isinit", "updateExCameraConnectedUI: ");
        // Hiding the HUD re-runs the external camera connect/disconnect UI update.
        updateExCameraUi();
    }

    @Override
    public void hideWaitDialog() {
        // Dismisses the progress dialog from showWaitDialog. Does nothing if that dialog was never
        // created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLightParamDialog() {
        CameraFeature cameraFeature = cameraManager.getFeatures();
        // Without camera features nothing happens, not even the light toggles in the fallback
        // branch.
        if (cameraFeature == null) {
            return;
        }

        // Checked after the features test, so deviceType 1 in mode 2 still needs features before
        // the light channel is switched.
        if (AppConfig.deviceType == 1 && DeviceModeChecker.isMode2()) {
            toggleLightByChannel();
            return;
        }
        if (AppConfig.isMaster && cameraFeature.isLampParam()) {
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
            // the plain toggle when isModeFrom3To9 also holds, otherwise the light channel.
            if (!DeviceModeChecker.isMode1Or2()) {
                toggleLight();
            } else {
                if (DeviceModeChecker.isModeFrom3To9()) {
                    toggleLight();
                } else {
                    toggleLightByChannel();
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
            onToggle(false);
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
            presenter.switchCameraMode();
        }

        shipViewModel.getinitDataBase(new ResultCallback() {
            @Override
            public void onResponse(Object data) {
                ShipInspectionReportManager.getInstance().uploadSurvey(true, false, new com.evmedor.ifdive.common.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // isStartShip is set only when both the database init and the survey
                        // upload succeed. Either failure leaves it unchanged with no message.
                        getShipViewModel(HomeNewActivity.this).isStartShip.setValue(true);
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
        // handleStickMode is 2 the per-mode helpers replace this mapping.
        if (DeviceModeChecker.isMode1()) {
            if (AppConfig.handleStickMode == 2) {
                applyStickAxesPrimary(dx, dy);
            } else {
                presenter.applyDialParam(3, dx);
                presenter.applyDialParam(swapIndexOneTwo(2), -dy);
            }
        } else if (DeviceModeChecker.isMode2()) {
            if (AppConfig.handleStickMode == 2) {
                applyStickAxesSecondary(dx, dy);
            } else {
                presenter.applyDialParam(3, dx);
                presenter.applyDialParam(swapIndexZeroTwo(2), -dy);
            }
        }
    }

    @Override
    public boolean isActive() {
        // Defaults to true when the reconnect preference was never stored.
        return KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_camera_reconnect_key), true);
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
                if (AppConfig.isBatteryCritical) {
                    return;
                }

                // Capture in video preview is refused when isBatteryCritical is set, when battery type is
                // 0, or when battery type is 1 at 5.0% or less. 5.1% proceeds.
                DroneBatteryManager instance = DroneBatteryManager.INSTANCE;
                if (instance.getBatteryType() == 0) {
                    return;
                }
                if (instance.getBatteryPercent() <= 5.0 && instance.getBatteryType() == 1) {
                    return;
                }
                disableSwitchButtons();
                AppConfig.isRecordStartPending = true;
                break;
            case VIDEO_CAPTURE:
                disableCaptureButtons();
                snap_video_btn.setType(3);
                break;
        }
        presenter.onShutterPressed(on);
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
        // the handleStickMode 2 helpers, dx has no effect.
        if (DeviceModeChecker.isMode1()) {
            if (AppConfig.handleStickMode == 2) {
                dispatchJoystickAxes(dx, dy);
            } else {
                presenter.applyDialParam(0, 0.0);
                presenter.applyDialParam(swapIndexOneTwo(1), -dy);
            }
        } else if (DeviceModeChecker.isMode2()) {
            if (AppConfig.handleStickMode == 2) {
                dispatchJoystickAxesSwapped(dx, dy);
            } else {
                presenter.applyDialParam(swapIndexZeroTwo(0), -dy);
            }
        }
    }

    @Override
    public void hideTipsPanel() {
        disableCaptureButtons();
        snap_video_btn.setType(5);
    }

    @Override
    public void showFormatDialog() {
        int screenSize = CommonUtils.getScreenWidth(this);
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The format prompt is built once and reused. Screen width and orientation are taken from
        // the first call only.
        if (hintPopup == null) {
            hintPopup = new ChooseTipDialog(this, screenSize, isLandscape);
            // The prompt cannot be dismissed by back or outside touch. Its cancel button sets
            // AppConfig.isFormatHintDismissed.
            hintPopup.setCanceledOnTouchOutside(false);
            hintPopup.setCancelable(false);
            hintPopup.setTitleText(getString(R.string.format));
            hintPopup.setMessage(getString(R.string.tf_card_need_format));
            hintPopup.setOkText(R.string.confirm);
            hintPopup.setCancelText(R.string.no_loger_remind);
            hintPopup.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.isFormatHintDismissed = true;
                }
            });
        }
        // Prevents a second show while the prompt is already visible.
        if (!hintPopup.isShowing()) {
            hintPopup.show();
        }
    }

    @Override
    public HomeCameraPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showCameraDisconnected(Boolean flyMode) {
        showWarning(getResources().getString(R.string.camera_connection_disconnected), true);
    }

    @Override
    public void showLevel(int level) {
        // Level 0 always hides the handle view and posts the connected message. Other levels only
        // hide it, and only after the first run.
        switch (level) {
            case 0:
                //手柄连接成功了
                layout_msg.getPresenter().removeExpiredMessage();
                layout_handleconnect.hideHandleView();
                eventBus.post(new MessageItem(4, getString(R.string.handle_is_connected_tip), 3));
                break;
            default:
                if (!AppConfig.isFirstRun) {
                    layout_msg.getPresenter().removeExpiredMessage();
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
    public void showWaterQuality(WaterQualityBean waterQualityBean) {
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

        // The below-depth warning fires once for each new value of 19 or more. lastAltitude
        // starts at 0.
        double altitude = Math.abs(droneManager.getVehicle().getAltitude());
        if (altitude >= 19 && lastAltitude != altitude) {
            lastAltitude = altitude;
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
        if (!AppConfig.isWaterQualityViewShown) {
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
                presenter.switchCameraMode();
                break;
            case VIDEO_PREVIEW:
                disableCaptureButtons();
                snap_video_btn.setType(6);
                presenter.switchCameraMode();
                break;
        }
    }

    @Override
    public void showWarning(String message) {
        // An empty message keeps the previous text. A disabled sensor clears the text.
        if (FileUtils.hasSuperManFlag()) {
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
        BlurBehindBuilder.getInstance().execute(this, new BlurBehindCallback() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(HomeNewActivity.this, PopSettingsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showParams(List<ParamsAdapterItem> mParams) {
        // An agingEnableValue of 0 shows the ageing-closed icon. Any other value shows it open.
        if (AppConfig.agingEnableValue == 0) {
            appAgeingModeIv.setImageResource(R.drawable.aging_close);
        } else {
            appAgeingModeIv.setImageResource(R.drawable.aging_open);
        }
        hideProgressDialog();
    }

    @Override
    public void showMasterUi() {
        // The pending count is cleared on every call, even when the show cap below ends the call
        // early.
        AppConfig.masterUiPendingCount = 0;
        int showCount = AppConfig.masterUiShowCount;
        // Once the show count exceeds 4, the UI is no longer rebuilt. From a count of 0 the body
        // runs at most five times.
        if (showCount > 4){
            return;
        }
        AppConfig.masterUiShowCount = showCount + 1;
        // A null TCP state is treated the same as disconnected, so the sonar dock item is unselected
        // (its tap opens the link again) and the sonar pages are closed.
        if (BpSonarManager.INSTANCE.isConnectTcp().getValue() == null || !(Boolean) BpSonarManager.INSTANCE.isConnectTcp().getValue()){

            dockerBottomAdapter.selectSubtype(false, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
            navController.popBackStack(R.id.bp_sonar_main, true);
        }

        // The holder value is unboxed without a null check, so it must hold a Boolean before this
        // runs.
        if ((Boolean) CameraSettings.getCode1Selected().getValue()) {
            leftAdapter.remove(HOME_LEFT.VR);
        }else {
            leftAdapter.add(HOME_LEFT.VR,0);
        }

        if (OrientationSettings.INSTANCE.getMode() > 1) {
            // The LIVE entry is placed at position 1 when muted, otherwise at 0.
            leftAdapter.add(HOME_LEFT.LIVE, AppConfig.isMuted ? 1 : 0);
        }

        // The joystick, light, throttle and handle-signal controls are only shown when all three
        // conditions hold. Otherwise the throttle row, bottom bar and handle icon are hidden.
        if (AppConfig.deviceType != 2 &&
                SwitchboxManager.getInstance().boxType != 1 &&
                OrientationSettings.INSTANCE.getMode() != 1) {
            // 摇杆
            boolean virtualJoystick =KeyValueStore.getInstance().getBoolean(getString(R.string.pref_virtual_joystick_key),false);
            if (virtualJoystick) {
                leftAdapter.add(HOME_LEFT.ROCKER, 1);
                // The virtual joystick and a physical handle cannot be used together, so a message
                // is posted whenever the virtual joystick is on.
                eventBus.post(new MessageItem(4, getString(R.string.vj_and_handle_cannot_used), 3));
            } else {
                leftAdapter.add(HOME_LEFT.ROCKER, 0);
            }
            leftAdapter.add(HOME_LEFT.LIGHT, 0);
            home_bottom_set_cl.setVisibility(View.VISIBLE);
            throttle_power_ll.setVisibility(View.VISIBLE);
            throttle_power_tv.setVisibility(View.VISIBLE);
            home_handle_signal_img.setVisibility(View.VISIBLE);

        }else {
            home_handle_signal_img.setVisibility(View.GONE);
            home_bottom_set_cl.setVisibility(View.GONE);
            throttle_power_ll.setVisibility(View.GONE);
            throttle_power_tv.setVisibility(View.GONE);
        }
        CameraFeature cap = cameraManager.getFeatures();
        if (cap != null && cap.isLampParam()) {
            leftAdapter.add(HOME_LEFT.LIGHT, 0);
        }

        if (cap != null) {
            ShipInspectionReportManager.getInstance().setShipSurvey(cap.getShipsurvey());
        }
        if (DeviceModeChecker.isSupported()) {
            if (ShipInspectionReportManager.getInstance().isEnabled()) {
                leftAdapter.add(HOME_LEFT.SHIP, 0);
            }
        }


        // 设置多路模式相关显示和回调
        if (cap != null && cap.getVideo() != null && cap.getVideo().getMulti() != null) {
            // videoMultiMode selects the multi-mode. A value of 1 marks SLOW, 2 marks SHRINK, and
            // any other value leaves both unmarked. The same value is then passed to the
            // presenter.
            leftAdapter.add(HOME_LEFT.SLOW, AppConfig.videoMultiMode == 1 ? 1 : 0);
            leftAdapter.add( HOME_LEFT.SHRINK, AppConfig.videoMultiMode == 2 ? 1 : 0);
            presenter.setMultiModeParam(AppConfig.videoMultiMode);
        }
        updateBottomBarVisibility();
        updateBatteryView();
        home_rov_signal_img.setVisibility(View.VISIBLE);
        rov_signal_view.setVisibility(View.VISIBLE);

        showGpsCount(KeyValueStore.getInstanceLegacy(this).getInt("compass_display_size_flag", 1));

        // Stabilization can only be toggled in modes 1 and 2, or when the super-user flag file
        // exists.
        if (DeviceModeChecker.isMode1Or2() || FileUtils.hasSuperManFlag()) {
            home_stabilize_img.setClickable(true);
            home_stabilize_tv.setClickable(true);
        }else {
            home_stabilize_img.setClickable(false);
            home_stabilize_tv.setClickable(false);
        }

        home_right_set_cl.setVisibility(View.VISIBLE);
        snap_video_btn.setVisibility(View.VISIBLE);

        // The ISO row needs both ISO and white-balance parameters. The white-balance lock is only
        // offered while the white-balance mode is "AUTO".
        if (cameraParams != null
                && cameraParams.getIso() != null
                && cameraParams.getWb() != null) {
            home_iso_cl.setVisibility(View.VISIBLE);
            if ("AUTO".equals(cameraParams.getWb().getMode())) {
                home_white_balance_lock_cl.setVisibility(View.VISIBLE);
            }
        }
        presenter.refreshVideoParams();
        home_memory_card_cl.setVisibility(View.VISIBLE);

        setLight(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
        setMirrorFlip(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
        home_mount_img.setVisibility(View.GONE);
        home_water_quality_img.setVisibility(View.GONE);
        CameraArmsInfo armsInfo = cameraManager.getArmsInfo();

        // The sidebar is reset with -1 first. When armsInfo is null or devType matches no case, -1
        // is the last value passed.
        refreshPeripheral(-1);
        if (armsInfo != null){
            int devType = armsInfo.getDevType();
            Logger.e("devType", "showMasterUI: "+ devType);
            switch (devType){
                case 1:
                    refreshPeripheral(1);
                    break;
                case 2://挂载
                    cl_mount_layout.setVisibility(View.VISIBLE);
                    tv_mount_title.setText(R.string.metal_detector);
                    tv_mount_detail.setVisibility(View.VISIBLE);
                    iv_mount_icon.setVisibility(View.VISIBLE);
                    view_mount_light.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    SonarDataManager.getInstance().setState(1);
                    refreshPeripheral(5);
                    if (FishNetManager.getInstance().isEnabled()) {
                        refreshFishNetView();
                    }
                    break;
                // If the droneModelCode is not 6 to 9, this return leaves the whole method. The
                // autofocus map refresh, the fish-net resume dialog and the docking check below
                // are skipped as well.
                case 6://水质传感器
                    if (AppConfig.droneModelCode != 8 &&
                            AppConfig.droneModelCode != 9 &&
                            AppConfig.droneModelCode != 7 &&
                            AppConfig.droneModelCode != 6) {
                        return;
                    }
                    WaterQualityManager manager = WaterQualityManager.INSTANCE;
                    manager.setEnabled(true);
                    // The water-quality list is built only once. Later calls reuse the adapter and
                    // skip re-seeding the five "n/a" rows.
                    if (parameterDisplayAdapter == null) {
                        recycleview_water_quality.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        });
                        waterQualityItems.clear();
                        waterQualityItems.add(new NameTokenItem(getString(R.string.ph_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.dissolvedoxyg_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.turbidity), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.waterconductivity_name), getString(R.string.n_a)));
                        waterQualityItems.add(new NameTokenItem(getString(R.string.salinity_name), getString(R.string.n_a)));
                        parameterDisplayAdapter = new ParameterDisplayAdapter(this, waterQualityItems);
                        recycleview_water_quality.setAdapter(parameterDisplayAdapter);
                        recycleview_water_quality.setVisibility(View.VISIBLE);
                    }
                    home_water_quality_img.setVisibility(View.VISIBLE);
                    refreshPeripheral(6);
                    break;
                case 7:
                    CameraFeature feature = cameraManager.getFeatures();
                    if (feature != null && feature.isSupportDVL()) {
                        DvlManager dvlManager = DvlManager.INSTANCE;
                        if (dvlManager.isEnabled()) {
                            refreshPeripheral(7);
                            // Setting the LiveData to its current value re-notifies observers so
                            // the DVL views refresh.
                            dvlManager.getEnabledData().setValue(dvlManager.getEnabledData().getValue());
                        }
                    }
                    break;
                case 8:
                    if (cameraManager.getFeatures().isHandleParam()){
                        refreshPeripheral(8);
                    }
                    break;
            }
        }

        // autoFocus is a one-shot flag. It is cleared before the map refresh so the refresh runs
        // only once per set.
        if (autoFocus) {
            autoFocus = false;
            refreshMapVisibility();
        }
        if (FishNetManager.getInstance().isCageActive()) {
            showContinueFishNetDialog();
        }
        StringBuilder builder = new StringBuilder().append("showMasterUIOnlyOnce:");
        DockingManager dockingManager = DockingManager.INSTANCE;
        builder.append(dockingManager.isConnected());
        dockingManager.checkUnsupportedSubtypes();
    }

    /**
     * 显示Home位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Override
    public void showHomePoint(double latitude, double longitude, boolean location) {

        // Home points are ignored unless a retry is in progress.
        if (!AppConfig.isMaster) {
            return;
        }


        // The coordinate (0, 0) is treated as "no fix" and is never forwarded to the map.
        if (latitude == 0 && longitude == 0) {
            return;
        }
        mapProxyViewModel.setHomePoint(latitude, longitude, location);
    }

    @OnClick({R.id.iv_fish_net_break, R.id.iv_fish_net_break_left, R.id.tv_fish_net_break_right})
    public void onClickExitFishNet() {
        if (FishNetManager.getInstance().isCageActive()) {
            // The exit dialog is created once and then reused. The isAdded check stops a second
            // show of the same fragment on repeated taps.
            if (warningDialog == null) {
                warningDialog = new UniversalDialog();
                warningDialog.showCancel = true;
                warningDialog.tip = getString(R.string.exit_cage_detection);
                warningDialog.message = getString(R.string.cage_detection_not_complete_hint);
                warningDialog.setCallback(new UniversalDialog.Callback() {
                    @Override
                    public void onConfirm(UniversalDialog dialog) {
                        HomeNewActivity.this.warningDialog.dismiss();
                        // Confirming drops the stage to 0 before the panel is reset.
                        FishNetManager.getInstance().setStage(0);
                        HomeNewActivity.this.resetHomeControls();
                    }

                    @Override
                    public void onCancel(UniversalDialog dialog) {
                        HomeNewActivity.this.warningDialog.dismiss();
                    }
                });
            }
            if (!warningDialog.isAdded()) {
                warningDialog.show(getSupportFragmentManager(), "exit-fishnet");
            }
        } else {
            // With no active cage, the flow exits directly, clears the ended flag, and restores
            // the home controls without asking.
            FishNetManager.getInstance().cageEnded.setValue(false);
            resetHomeControls();
        }
    }

    @OnClick({R.id.iv_fish_net_pause, R.id.tv_fish_net_pause_left, R.id.tv_fish_net_pause_right})
    public void onClickFishNetPause() {
        // Stage 1 toggles to 3. Any other stage, 3 included, goes to 1.
        if (FishNetManager.getInstance().getStage() == 1) {
            FishNetManager.getInstance().setStage(3);
        } else {
            FishNetManager.getInstance().setStage(1);
        }
    }

    @OnClick({R.id.iv_fish_net_operation, R.id.iv_fish_net_operation_left, R.id.tv_fish_net_operation_right})
    public void onClickFishNetSetting() {
        fishNetSettingViewModel.isShowSetting().setValue(true);
    }

    @OnClick({R.id.snap_video_btn})
    public void onClicksnap_video_btn(View view) {
        onToggle(false);
    }

    @OnClick(R.id.snap_video_switch_btn)
    public void onClicksnap_video_switch_btn(View view) {
        presenter.switchCameraMode();
    }

    @OnClick({R.id.throttle_power_low_btn})
    public void onClickthrottle_power_low_btn(View view) {
        // The power level is stored as 0 (low), 1 (medium) or 2 (high) under the same key the
        // buttons read back.
        selectedPowerLevel = 0;
        KeyValueStore.getInstanceLegacy(this).putInt("pref_vehicle_power_level", selectedPowerLevel);
        updateThrottlePowerButtons(selectedPowerLevel);
    }

    @OnClick({R.id.throttle_power_medium_btn})
    public void onClicktthrottle_power_medium_btn(View view) {
        // Medium and high are ignored while synced. Low stays selectable in every state.
        if (AppConfig.isBatteryCritical){
            return;
        }
        selectedPowerLevel = 1;
        KeyValueStore.getInstanceLegacy(this).putInt("pref_vehicle_power_level", selectedPowerLevel);
        updateThrottlePowerButtons(selectedPowerLevel);
    }

    @OnClick(R.id.throttle_power_high_btn)
    public void onClickthrottle_power_high_btn(View view) {
        if (AppConfig.isBatteryCritical){
            return;
        }
        selectedPowerLevel = 2;
        KeyValueStore.getInstanceLegacy(this).putInt("pref_vehicle_power_level", selectedPowerLevel);
        updateThrottlePowerButtons(selectedPowerLevel);
    }

    @OnClick(R.id.iv_fish_net_hint)
    public void onClickIvFishNetHint(View view) {
        tv_fish_net_mark_hint.setVisibility(tv_fish_net_mark_hint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // view23 always follows the hint's new visibility.
        view23.setVisibility(tv_fish_net_mark_hint.getVisibility());
    }

    @OnClick({R.id.textView_battery, R.id.iv_battery})
    public void onClickTextView_battery() {
        // The device panel only polls data while open. Polling stops at the start of the hide
        // animation, but the view is only set to GONE when the animation ends.
        if (constraintLayout_device.getVisibility() == View.GONE) {
            constraintLayout_device.setVisibility(View.VISIBLE);
            constraintLayout_device.setUpdateDataAbleState(true);
            fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
            constraintLayout_device.startAnimation(fadeAnimation);
        }else {
            constraintLayout_device.setUpdateDataAbleState(false);
            fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            constraintLayout_device.startAnimation(fadeAnimation);
            fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 在动画结束后隐藏界面
                    constraintLayout_device.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @OnClick(R.id.home_white_balance_lock_cl)
    public void onClickWhiteBalanceLock() {
        presenter.toggleWhiteBalanceLock();
    }

    @OnClick(R.id.handle_disconnect_tip_tv)
    public void onClickhandle_disconnect_tip_tv2(View view) {
        if (AppConfig.deviceType == 1) {
            this.layout_handleconnect.showHandleView();
        }
    }

    @OnClick(R.id.iv_shrink_video_btn)
    public void onClickiv_shrink_video_btn(View view) {
        onToggle(false);
    }

    @OnClick(R.id.iv_slow_video_btn)
    public void onClickiv_slow_video_btn(View view) {
        onToggle(false);
    }

    @OnClick(R.id.home_setting_img)
    public void onClickHome_setting_img(View view) {
        // Settings cannot be opened while video is recording.
        if (cameraManager.isVideoCapture()) {
            Toast.makeText(this, R.string.recording_please_stop, Toast.LENGTH_SHORT).show();
            return;
        }
        openSettings();
    }

    @OnClick(R.id.home_sidebar_set_btn)
    public void onClickHome_sidebar_set_btn(View view) {
        hideSidebarSettings();
    }

    @OnClick(R.id.home_left_set_more_img)
    public void onClickhome_left_set_more_img(View view) {
        if (home_left_set_more_cl.getVisibility() == View.GONE){
            home_left_set_more_cl.setVisibility(View.VISIBLE);
            File bpDirectory = BpSonarManager.INSTANCE.getBpDirectory();
            // listFiles returns null when the path is not a readable directory. Null is handled
            // like an empty folder, so the BPLOG entry is removed.
            File[] files = bpDirectory.listFiles();
            if (files != null && files.length > 0){
                leftAdapter.add(HOME_LEFT.BPLOG, 0);
            }else {
                leftAdapter.remove(HOME_LEFT.BPLOG);
            }
        }else {
            home_left_set_more_cl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.home_stabilize_img)
    public void onClickhome_stabilize_img(View view) {
        onCancel();
    }

    @OnClick(R.id.video_state_tv)
    public void onClickvideo_state_tv() {
        mSidebarSettingLayout_2.setVisibility(View.VISIBLE);
        mSidebarSettingLayout_2.showSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is the screen-capture permission result used to start the live stream.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // 高度限制在720以内，宽度按720等比例换算，最大1280
                int height = screenHeight;
                // Height is capped at 720. Width is always scaled as if the height were 720 and
                // then capped at 1280. For example, a 2400x1080 screen gives height 720 and width
                // 2400/1080*720 = 1600, capped to 1280. A 1280x600 screen keeps height 600 but
                // gets width 1536, capped to 1280.
                if (height > 720) {
                    captureHeight = 720;
                } else {
                    captureHeight = height;
                }
                // Float division: a height of 0 gives Infinity, which casts to Integer.MAX_VALUE
                // and is then capped to 1280.
                captureWidth = (int) ((float) screenWidth / height * 720.0F);
                if (captureWidth >= 1280) {
                    captureWidth = 1280;
                }

                // 设置码率
                int qualityLevel = AppConfig.liveQualityLevel;
                if (qualityLevel == 0) {
                    captureBitrate = 1638400;
                } else if (qualityLevel == 1) {
                    captureBitrate = 819200;
                } else {
                    captureBitrate = 409600;
                }

                final DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                // All stream parameters must be set on deviceManager before capture starts,
                // because both branches below start from it.
                deviceManager.setVideoHeight(captureHeight);
                deviceManager.setVideoWidth(captureWidth);
                deviceManager.setBitrate(captureBitrate);
                deviceManager.setFps(fieldState);
                deviceManager.setAudioGain(dm.density);
                // From Android 10, screen capture must run inside a foreground service.
                // deviceManager is handed over through App first, and the permission result and
                // Intent travel as extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    captureServiceIntent = new Intent(HomeNewActivity.this, CaptureScreenService.class);
                    App.setLiveStreamManager(deviceManager);
                    captureServiceIntent.putExtra("resultCode", resultCode);
                    captureServiceIntent.putExtra("data", data);
                    startForegroundService(captureServiceIntent);
                } else {
                    deviceManager.startLive(resultCode, data);
                }
            } else {
                // On denial, the shared progress dialog is cancelled if it is showing, so no
                // spinner is left running.
                Toast.makeText(this, R.string.no_permissions_available, Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        }
        // These branches test resultCode, not requestCode, so they run for any request that
        // returns 201 or 202.
        if (resultCode == 201) {
            showUsblCalibration();
        } else if (resultCode == 202) {
            // For result 202, data must be non-null, or this call throws.
            data.getIntExtra("cage_type", 0);
            showFishNetControls();
            // The guide defaults to shown until the stored flag is set to false. After that,
            // fish-net mode is reset directly.
            boolean firstShow = KeyValueStore.getInstance().getBoolean("is_show_fish_net_detection_guide", true);
            if (firstShow) {
                showFishNetGuideFragment();
            } else {
                resetFishNetMode();
            }
        }
        // Every result is forwarded to the handle-connect layout, whatever branch ran above.
        layout_handleconnect.onActivityResultHandled(requestCode, resultCode, data);
    }

    @OnClick(2131297029)
    public void onClickBackHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        App.addActivity(this);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_new_home);
        // Activity-scoped view models survive configuration changes. Fragments that request them
        // with this activity share the same instances.
        shipViewModel = ViewModelProviders.of(this).get(ShipViewModel.class);
        mapProxyViewModel = ViewModelProviders.of(this).get(MapProxyViewModel.class);
        fishNetGuideViewModel = ViewModelProviders.of(this).get(FishNetGuideViewModel.class);
        fishNetSettingViewModel = ViewModelProviders.of(this).get(FishNetSettingViewModel.class);
        // init runs before the presenter is given the view model, so the presenter receives it
        // already initialised.
        shipViewModel.init(this);
        presenter.setShipViewModel(shipViewModel);
        // Must follow setContentView, since it looks up the @BindView ids in the inflated layout.
        // Bound fields used further down, such as batter_sleep and cl_other_view, are null before
        // this call.
        ButterKnife.bind(this);
        // The DockerCameraManager singleton keeps this activity as its listener.
        DockerCameraManager.getInstance().setListener(this);

        // LiveData observers added during onCreate are not called until the activity reaches
        // STARTED. These callbacks therefore run after the rest of onCreate, including the view
        // setup below.
        mapProxyViewModel.getMapState().observe(this, mapState -> onStateChanged(mapState));
        mapProxyViewModel.getShowMap().observe(this, show -> refreshMapVisibility());
        mapProxyViewModel.getUsblConnected().observe(this, usblConnected -> {
            onWarningStateChanged(usblConnected);
        });
        fishNetGuideViewModel.getIsShowGuide().observe(this, enabled -> onFishNetStateChanged(enabled));
        fishNetSettingViewModel.isShowSetting().observe(this, settingState -> onFishNetModeChanged(settingState));
        init();
        initUi();
        setupJoysticks();
        setupPreviewTouch();
        h264Code = new H264Code(this, 5600);
        secondScreenH264Code = new H264Code(this, 6000);
        // Runs only when isWbLocked() is false and VR mode is on. With display type 1 the reboot
        // dialog is offered only while the heartbeat is running, and VR mode is left on otherwise.
        // Any other display type switches VR mode off.
        if (!cameraManager.isH264Stream()) {
            boolean systemSwitch = CameraSettings.getCode1Selected().getValue();
            if (systemSwitch) {
                if (OrientationSettings.INSTANCE.getMode() == 1) {

                    if (cameraManager.isConnected()) {
                        UniversalDialog dialog = new UniversalDialog();
                        dialog.tip = HomeNewActivity.this.getString(R.string.no_scanned_device);
                        dialog.message = HomeNewActivity.this.getString(R.string.no_mjepg);
                        dialog.showCancel = false;
                        dialog.okText = HomeNewActivity.this.getString(R.string.reboot);
                        dialog.setCallback(new UniversalDialog.Callback() {
                            @Override
                            public void onConfirm(UniversalDialog dialog) {
                                // The stream type is applied and the alarm set before killProcess,
                                // because nothing after that call can be relied on to run.
                                setStreamTypeText(HomeNewActivity.this, "h264");
                                // 一秒后重新启动应用
                                Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                mStartActivity.putExtra("REBOOT", "reboot");
                                int mPendingIntentId = 0;
                                PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
                                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                // RTC fires 1000 ms from now on the wall clock without waking the
                                // device. FLAG_ONE_SHOT lets the pending intent be used only once.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(UniversalDialog dialog) {
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "UniversalDialog");
                    }
                } else {
                    CameraSettings.Companion.setCode1Selected(false);
                }
            }
        }
        // Reads VR mode after the check above, so the preview starts from the value that may have
        // just been switched off.
        updatePreview(CameraSettings.getCode1Selected().getValue(), false);

        // VR on removes the VR item from the left list, and VR off re-adds it at index 0. The
        // fish-net flag is updated, and true is passed to forwardSonarState, only when
        // dockerCameraState equals dockerStateConnected.
        CameraSettings.getCode1Selected().observe(this, on -> {
            if (on) {
                getLeftAdapter(HomeNewActivity.this).remove(HOME_LEFT.VR);
            } else {
                getLeftAdapter(HomeNewActivity.this).add(HOME_LEFT.VR, 0);
            }

            if (AppConfig.dockerCameraState == AppConfig.dockerStateConnected) {
                updateFishNetFlag(HomeNewActivity.this, on);
                forwardSonarState(HomeNewActivity.this, on, true);
            } else {
                forwardSonarState(HomeNewActivity.this, on, false);
            }
        });
        // The sleep button is shown only when hasSuperManFlag() is true.
        if (FileUtils.hasSuperManFlag()) {
            batter_sleep.setVisibility(View.VISIBLE);
        } else {
            batter_sleep.setVisibility(View.GONE);
        }
        batter_sleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both an unsuccessful response and a call failure show format_failed.
                cameraManager.getApi().sleep().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(HomeNewActivity.this, R.string.open_5g_success, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(HomeNewActivity.this, R.string.format_failed, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(HomeNewActivity.this, R.string.format_failed, Toast.LENGTH_LONG).show();

                    }
                });

            }
        });
        scheduleDeviceModeMessage();
        // For boxType 1, cl_other_view matches its parent in both directions (-1 is MATCH_PARENT)
        // with a 10 px top margin.
        if (SwitchboxManager.getInstance().boxType == 1) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(0, 10, 0, 0);
            cl_other_view.setLayoutParams(layoutParams);//布局在全屏
        }
        // findFragmentById needs the layout set above, where the nav host is declared as
        // nav_host_fragmen.
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragmen);
        navController = NavHostFragment.findNavController(navHost);
        FixFragmentNavigator fixFragmentNavigator = new FixFragmentNavigator(this,
                navHost.getChildFragmentManager(), navHost.getId());
        // FixFragmentNavigator is added to the navigator provider before the graph is built and
        // set with E, so the graph's destinations can use it.
        NavigatorProvider navProvider = navController.getNavigatorProvider();
        navProvider.addNavigator(fixFragmentNavigator);
        NavGraph navGraph = createNavGraph(navProvider, fixFragmentNavigator);
        navController.setGraph(navGraph);

        // Entering ship inspection hides the middle panel, navigates to ship_inspection and writes
        // false to the USBL-connected value. Leaving reverses the view changes, calls w on the nav
        // controller, removes the local database and starts the report upload. Neither upload
        // outcome is acted on.
        shipViewModel.isStartShip.observe(this, (@Nullable Boolean isStartShip) -> {
            if (isStartShip) {
                middle.setVisibility(View.GONE);
                getNavController(HomeNewActivity.this).navigate(R.id.ship_inspection);
                getMapViewModel(HomeNewActivity.this).getUsblConnected().postValue(false);
                showGlAttitude();
            } else {
                hideAttitudeView();
                middle.setVisibility(View.VISIBLE);
                getNavController(HomeNewActivity.this).popBackStack();
                getShipViewModel(HomeNewActivity.this).removelocalDatabase();

                ShipInspectionReportManager.getInstance().uploadDatabase(new com.evmedor.ifdive.common.ResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        });
        initGlView();
        observeSonarData();

        // Only a disconnect acts here. The BP sonar bottom item is hidden by its subtype code, and
        // x is called for bp_sonar_main. A reconnect does not re-show the item here.
        BpSonarManager.INSTANCE.isConnectTcp().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                Log.e("TAG", "onChanged: BpSonarManager " + connected);
                if (!connected) {
                    getDockerBottomAdapter(HomeNewActivity.this).setItemVisible(false, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                    getNavController(HomeNewActivity.this).popBackStack(R.id.bp_sonar_main, true);

                }
            }
        });
        switchLayoutMode(0);

        FishNetManager.getInstance().cageAlarm.observe(this, isAlarm -> updateFishNetHint(isAlarm));

        FishNetManager.getInstance().stage.observe(this, stage -> updateFishNetPauseButton(stage));

        // When active, the content layout is hidden if present, and the fish-net panel is shown
        // with the exit, pause and setting controls. When inactive, the content layout is restored
        // and sonar data is reactivated only while fish net is enabled. Message 16 is then posted
        // to the UI handler after 500 ms, and the distance view is hidden.
        FishNetManager.getInstance().cageActive.observe(this, (@Nullable Boolean active) -> {
            if (active) {
                if (getAccessLayout(HomeNewActivity.this) != null){
                    getAccessLayout(HomeNewActivity.this).setVisibility(View.GONE);
                }
                HomeNewActivity.callShowFishNetControls(HomeNewActivity.this);
                ll_fish_net_exit.setVisibility(View.VISIBLE);
                ll_fish_net_pause.setVisibility(View.VISIBLE);
                ll_fish_net_setting.setVisibility(View.VISIBLE);
            } else {
                if (getAccessLayout(HomeNewActivity.this) != null){
                    getAccessLayout(HomeNewActivity.this).setVisibility(View.VISIBLE);
                }
                if (FishNetManager.getInstance().isEnabled()) {
                    SonarDataManager.getInstance().onActiveChanged(true);
                }
                getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(msgFishNetStatus,500);
                cl_fish_net_distance.setVisibility(View.GONE);
            }
        });

        // Only true shows the hint and forwards a click on it. False leaves the hint as it is.
        FishNetManager.getInstance().cageEnded.observe(this, (@Nullable Boolean ended) -> {
            if (ended) {
                cl_fish_net_complete_hint.setVisibility(View.VISIBLE);
                forwardViewClick(HomeNewActivity.this, cl_fish_net_complete_hint);
            }
        });


        // Events are ignored unless AppConfig.isMaster is set. Code 0 means disconnected and any
        // other value means connected. The map is refreshed after each handled event.
        UsblManager.INSTANCE.setListener(onToConnectListener -> {
            if (AppConfig.isMaster) {
                if (onToConnectListener == 0) {//获取当前期useb连接的状态
                    getMapViewModel(HomeNewActivity.this).getUsblConnected().postValue(false);
                } else {
                    getMapViewModel(HomeNewActivity.this).getUsblConnected().postValue(true);
                }
                runMapRefresh(HomeNewActivity.this);
            }
        });

        // The USBL success flag is latched in MapManager. Once isSuccessFul() is true, the sync
        // checks below are skipped and only the raw status is forwarded. A null status reports 4
        // and returns before any of that.
        UsblConnPresenter.getInstance().statusSubject.observe(this, new Observer<UsblApiStatus>() {
            @Override
            public void onChanged(@Nullable UsblApiStatus usblApiStatus) {

                if (usblApiStatus==null){
                    getMapViewModel(HomeNewActivity.this).getUsblStatus().setValue(4);
                    return;
                }

                LogUtils.e("UsblConnPresenterSelf", "自动版usbl数据展示 MapManager.INSTANCE.isSuccessFul()  " + MapManager.INSTANCE.isSuccessFul());

                if (!MapManager.INSTANCE.isSuccessFul()) {
                    LogUtils.e("UsblConnPresenterSelf", "自动版usbl数据展示 UsblConnPresenterSelf  " + usblApiStatus.getUsblType());

                    // Work mode 2 needs both transmitter sync and the presenter's delayedCheckDone
                    // before it counts 2 and latches success. Until then every update writes 1.
                    // Other modes succeed only on link type 1 with isLinked(), and otherwise leave
                    // the count untouched.
                    if (usblApiStatus.getUsblType() == 2){
                        if (usblApiStatus.isUsblSync() && UsblConnPresenter.getInstance().delayedCheckDone) {
                            LogUtils.e("UsblConnPresenterSelf", "自动版usbl数据展示 UsblConnPresenterSelf   自动版usbl发射端同步成功" );

                            UsblConnPresenter.getInstance().countSubject.setValue(2);
                            MapManager.INSTANCE.setSuccessFul(true);
                        } else {
                            UsblConnPresenter.getInstance().countSubject.setValue(1);
                        }
                    }else{
                        if (usblApiStatus.getUsblTypeValue() == 1){
                            if ( usblApiStatus.getUsblSync()){
                                UsblConnPresenter.getInstance().countSubject.setValue(2);
                                MapManager.INSTANCE.setSuccessFul(true);
                            }
                        }
                    }

                }

                // Forwarded on every non-null update, whether or not the success latch changed.
                getMapViewModel(HomeNewActivity.this).getUsblStatus().setValue(usblApiStatus.getErrorCode());
            }
        });

        // Levels 1 to 5 select the matching icon, and null shows icon 0. Any other value keeps the
        // previous icon.
        SwitchboxManager.getInstance().signalLevel.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer level) {

                if (level == null) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_0);
                    return;
                }
                if (level == 1) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_1);
                } else if (level == 2) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_2);
                } else if (level == 3) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_3);
                } else if (level == 4) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_4);
                } else if (level == 5) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_5);
                }
            }
        });

        // Null and 1 share the same icon. Values outside 1 to 3 keep the previous one.
        SwitchboxManager.getInstance().powerLevel.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer level) {
                if (level == null) {
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_3);
                    return;
                }
                if (level == 1)
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_3);
                else if (level == 2)
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_2);
                else if (level == 3)
                    GpsLevel.setImageResource(R.drawable.tuchuan_icon_gps);
            }
        });


        // isMaster is read only when usblReady changes, so toggling it alone does not update the
        // view.
        SwitchboxManager.getInstance().usblReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean ready) {
                if (ready != null && ready == true && AppConfig.isMaster){
                    view_usbl_is_ok.setVisibility(View.VISIBLE);
                }else{
                    view_usbl_is_ok.setVisibility(View.GONE);
                }
            }
        });


        // A null isOpen or takeEffect is passed as false. The side speed is passed as received.
        DvlManager.INSTANCE.getSideSpeed().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float sideSpeed) {
                LogUtils.e("DvlManager","..vlManager.INSTANCE.getIstakeEffect().getValue()"+ String.valueOf(DvlManager.INSTANCE.getIstakeEffect().getValue())+"DvlManager.INSTANCE.isOpen()"+ String.valueOf(DvlManager.INSTANCE.isOpen().getValue()));

                Boolean isOpen = DvlManager.INSTANCE.isOpen().getValue();

                if (isOpen == null) {
                    Boolean takeEffect = DvlManager.INSTANCE.getIstakeEffect().getValue();
                    if (takeEffect != null  ) {
                        applyDvlDisplay(HomeNewActivity.this, takeEffect, false, sideSpeed);
                    } else {
                        applyDvlDisplay(HomeNewActivity.this, false, false, sideSpeed);
                    }
                } else {
                    Boolean takeEffect = DvlManager.INSTANCE.getIstakeEffect().getValue();
                    if (takeEffect != null  ) {
                        applyDvlDisplay(HomeNewActivity.this, takeEffect, isOpen, sideSpeed);
                    } else {
                        applyDvlDisplay(HomeNewActivity.this, false, isOpen, sideSpeed);
                    }
                }

            }
        });

        // This observer and the isOpen one each read the other's current value. A change in either
        // one recomputes visibility, with null treated as false.
        DvlManager.INSTANCE.getIstakeEffect().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtils.e("dvlCheck  111", "aBoolean" + String.valueOf(aBoolean) + "DvlManager.INSTANCE.isOpen().getValue()" + String.valueOf(DvlManager.INSTANCE.isOpen().getValue()));
                if (aBoolean == null) {
                    Boolean isOpen = DvlManager.INSTANCE.isOpen().getValue();
                    if (isOpen != null) {
                        applyDvlVisibility(HomeNewActivity.this, false, isOpen);
                    } else {
                        applyDvlVisibility(HomeNewActivity.this, false, false);
                    }

                } else {
                    Boolean isOpen = DvlManager.INSTANCE.isOpen().getValue();
                    if (isOpen != null) {
                        applyDvlVisibility(HomeNewActivity.this, aBoolean, isOpen);
                    } else {
                        applyDvlVisibility(HomeNewActivity.this, aBoolean, false);
                    }
                }
            }
        });

        DvlManager.INSTANCE.isOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtils.e("dvlCheck  111", "aBoolean" + String.valueOf(aBoolean) + "DvlManager.INSTANCE.getIstakeEffect().getValue()" + String.valueOf(DvlManager.INSTANCE.getIstakeEffect().getValue()));
                if (aBoolean == null) {
                    Boolean takeEffect = DvlManager.INSTANCE.getIstakeEffect().getValue();
                    if (takeEffect != null  ) {
                        applyDvlVisibility(HomeNewActivity.this,takeEffect,false);
                    } else {
                        applyDvlVisibility(HomeNewActivity.this, false, false);
                    }
                } else {
                    Boolean takeEffect = DvlManager.INSTANCE.getIstakeEffect().getValue();
                    if (takeEffect != null  ) {
                        applyDvlVisibility(HomeNewActivity.this, takeEffect, aBoolean);

                    } else {
                        applyDvlVisibility(HomeNewActivity.this, false, aBoolean);

                    }

                }
            }
        });
        // The dialog appears only when takeEffect is null or false. When it is true, the click
        // does nothing.
        dvlL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean takeEffect = DvlManager.INSTANCE.getIstakeEffect().getValue();

                if (takeEffect == null || !takeEffect) {
                    UniversalDialog dialog = new UniversalDialog();
                    dialog.tip = HomeNewActivity.this.getString(R.string.dvl_title2);
                    dialog.message = HomeNewActivity.this.getString(R.string.dvl_msg2);
                    dialog.okText = HomeNewActivity.this.getString(R.string.knew);
                    dialog.showCancel = false;
                    dialog.show(getSupportFragmentManager(), "dvl");
                    dialog.setCallback(new UniversalDialog.Callback() {
                        @Override
                        public void onConfirm(UniversalDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(UniversalDialog dialog) {

                        }
                    });
                }
            }
        });

        // Null and 0 are ignored. Every delivery of 4 shows a new dialog, including redelivery of
        // a stored 4 to a newly created activity.
        WaterQualityManager.INSTANCE.getSampleState().observe(this, (@Nullable Integer sampleState) -> {
            if (sampleState == null || sampleState == 0) return;
            if (sampleState == 1) {
                home_water_quality_sampling_img.setImageResource(R.drawable.tuchuan_icon_quyang_1);
            } else if (sampleState == 2 || sampleState == 3) {
                home_water_quality_sampling_img.setImageResource(R.drawable.tuchuan_icon_quyang_2);
            } else if (sampleState == 4) {//满了
                home_water_quality_sampling_img.setImageResource(R.drawable.tuchuan_icon_quyang_3);
                UniversalDialog dialog = new UniversalDialog();
                dialog.tip = HomeNewActivity.this.getString(R.string.water_quality);
                dialog.okText = HomeNewActivity.this.getString(R.string.enter);
                dialog.message = HomeNewActivity.this.getString(R.string.water_quality_already_full);
                dialog.showCancel = false;
                dialog.show(getSupportFragmentManager(), "water");
                dialog.setCallback(new UniversalDialog.Callback() {
                    @Override
                    public void onConfirm(UniversalDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(UniversalDialog dialog) {

                    }
                });
            }
        });

        // States 1 to 3 each post a MessageItem through the default EventBus. Other values post
        // nothing.
        WaterQualityManager.INSTANCE.getWaterState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                if (state == 1) {//入水
                    EventBus.getDefault().post(new MessageItem(4, HomeNewActivity.this.getString(R.string.inwater), 3));
                } else if (state == 2) {
                    EventBus.getDefault().post(new MessageItem(4, HomeNewActivity.this.getString(R.string.water_quality_hint), 3));
                } else if (state == 3) {
                    EventBus.getDefault().post(new MessageItem(4, HomeNewActivity.this.getString(R.string.outwater), 3));
                }
            }
        });


        ModelFileHelper.INSTANCE.getMeshList().observe(this, (Observer<ArrayList<MeshData>>) (@Nullable ArrayList<MeshData> meshDataArrayList) -> {
            updateDeviceList(HomeNewActivity.this, meshDataArrayList);
        });

        // Any change of the connection value first removes the pending runnable from the shared
        // handler, so the delayed refresh posted below cannot run after it. It then reloads the
        // device info and state.
        DroneBatteryManager droneBattery = DroneBatteryManager.INSTANCE;
        droneBattery.getBatteryUpdata().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                HandlerManager.INSTANCE.getMainHandler().removeCallbacks(getPendingRunnable(HomeNewActivity.this));
                constraintLayout_device.getDeviceinfoList();
                callUpdateBatteryViews(HomeNewActivity.this);
            }
        });
        updateBatteryView();

        // A null AC status is dropped rather than forwarded.
        StatusManager.INSTANCE.getAcStatus().observe(this, new Observer<AcStatus>() {
            @Override
            public void onChanged(@Nullable AcStatus acStatus) {
                if (acStatus != null)
                    DroneBatteryManager.INSTANCE.setAcStatus(acStatus);
            }
        });

        // The delayed refresh is posted only when refreshing is enabled. The connection observer
        // above cancels it.
        if (droneBattery.getHint_no_connect()) {
            HandlerManager.INSTANCE.getMainHandler().postDelayed(pendingRunnable , droneBattery.getISHintTime());
        }

        // The ready value itself is not read. The fish-net state refreshes only when the sonar
        // state is not -1 and fish net is enabled.
        FishNetManager.getInstance().ready.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean ready) {
                if (SonarDataManager.getInstance().getState() != -1 && FishNetManager.getInstance().isEnabled()) {
                    refreshFishNetState(HomeNewActivity.this);
                }
            }
        });
    }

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
                playShutterSound();
                break;
            case R.id.docker_snap_video_btn:
                // The button is dimmed and disabled before the type is checked. Type 1 starts
                // recording and type 2 stops it. Any other type only leaves the button disabled.
                dockerSnapVideoBtn.setAlpha(0.5f);
                dockerSnapVideoBtn.setEnabled(false);
                if (dockerSnapVideoBtn.getmType() == 1) {//开始录像
                    DockerCameraManager.getInstance().startVideoRecording();
                } else if (dockerSnapVideoBtn.getmType() == 2) {//停止录像
                    DockerCameraManager.getInstance().stopVideoRecording();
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
        SonarDataManager.getInstance().setCallback(null);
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
        // accelListener is unregistered when either the orientation or rotation vector sensor exists.
        // gyroListener is tied to magneticSensor alone.
        if (orientationSensor != null || rotationVectorSensor != null) {
            sensorManager.unregisterListener(accelListener);
        }
        if (magneticSensor != null) {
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
        // While isMaster is false, every generic motion event is consumed and ignored.
        if (!AppConfig.isMaster) {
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
                processJoystickInput(event, i);
            }

            // 处理当前的最新事件
            processJoystickInput(event, -1);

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
                fishNetSettingViewModel.isShowSetting().setValue(Boolean.FALSE);
                return true;
            }
            if (fl_fish_net_guide.getVisibility() == View.VISIBLE) {
                fishNetGuideViewModel.getIsShowGuide().setValue(Boolean.FALSE);
                return true;
            }
            if (FishNetManager.getInstance().isEnabled()) {//退出鱼网模式
                onClickExitFishNet();
                return true;
            }
        }


        // Outside the blank destination, a back-stacked fragment decides first. The controller
        // only navigates up when that fragment reports true. Either way the key is consumed.
        if (navController.getCurrentDestination().getId() != R.id.blank && keyCode == KeyEvent.KEYCODE_BACK) {
            BaseViewBindingFragment fragment = getCurrentFragment();
            if (fragment != null && fragment.isAddStack()) {
                if (fragment.onSupportBackPressed()) {
                    navController.navigateUp();
                }
                return true;
            }
        }


        // While isMaster is false, the default handler still sees the key, but the event is
        // reported as handled.
        if (!AppConfig.isMaster) {
            super.onKeyDown(keyCode, event);
            return true;
        }
        // The sidebar takes keys only while it is visible and isSafeOperationOn is set. Otherwise the keys
        // fall through to the bindings below.
        if ((mSidebarSettingLayout.getVisibility() == View.VISIBLE)) {
            if (AppConfig.isSafeOperationOn) {
                mSidebarSettingLayout.handleKeyEvent(keyCode, event);
                return true;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            // In modes 3 to 9 this key toggles the light strip. Otherwise it acts on the current
            // directionState. The method does not return here, so the source switch below still
            // runs.
            if (DeviceModeChecker.isModeFrom3To9()) {
                toggleLight();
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
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_X);
                    break;
                case KeyEvent.KEYCODE_BUTTON_Y:
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_Y);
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
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_L2);
                    break;
                case KeyEvent.KEYCODE_BUTTON_R2:
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_R2);
                    break;
                case KeyEvent.KEYCODE_BUTTON_START:
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_START);
                    break;
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    handleMappedKey(KeyEvent.KEYCODE_BUTTON_SELECT);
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
                        presenter.switchCameraMode();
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
                    presenter.switchCameraMode();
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
        stopL1KeyRepeat();
        stopR1KeyRepeat();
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

            toggleLiveBroadcast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sound-effect preference is set back to on at every resume.
        KeyValueStore.getInstance().putBoolean(App.getAppContext().getResources().getString(R.string.pref_sound_key), true);//默认开启音效
        // If the drone is not ready, the waiting view is hidden. Otherwise the view is reset.
        if (!presenter.isDroneReady()) {
            showUnlocked();
        } else {
            showLocked();
        }

        updateMasterSlaveUi();
        setStreamFlag(AppConfig.is3dViewingAngleLocked);
    }

    @OnClick(R.id.iv_blackwhite)
    public void onShowValueClicked() {
        new StringBuilder().append("enableCode  ").append(AppConfig.agingEnableValue);
        // java.util.Timer runs this task on its own background thread after 2 × 1000 = 2000 ms.
        // The ageing screen then opens with items built by the presenter obtained through
        // getPresenter.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(HomeNewActivity.this, AgeingActivity.class);
                intent.putParcelableArrayListExtra("ageing", (ArrayList<? extends Parcelable>)
                        HomeNewActivity.getPresenter(HomeNewActivity.this).buildAgingItems());
                HomeNewActivity.this.startActivity(intent);
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 2 * 1000);
    }

    @OnClick({R.id.usbl_kang})
    public void onViewClicked() {
        showProgressDialog(getString(R.string.please_wait));
        // Sends the opposite of the current agingEnableValue state: 0 requests mode 1, and anything else
        // requests mode 0.
        if (AppConfig.agingEnableValue == 0) {
            presenter.setAgingEnabled(1);
        } else{
            presenter.setAgingEnabled(0);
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
                LogUtils.info("DockingManager", "扩展坞展示 configAndUpdateUIAll" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    LogUtils.info("DockingManager", "扩展坞展示 configAndUpdateUIAll  getSubtype" + list.get(i).getSubtype());
                    if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                        LogUtils.info("DockingManager", "扩展坞展示11DEV_SUBTYPE_DEPTHOMETER" + FishNetManager.getInstance().isEnabled());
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
                                    droneManager.getVehicle().sendParameter(new ParamMessage("PSC_HOLD", 1d));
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
                            if (cameraManager.getRightWheelRole() == 0) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                            // Water quality is enabled whenever a water item is listed, regardless
                            // of its selection.
                            WaterQualityManager.INSTANCE.setEnabled(true);
                        } else if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_ARM.getValue()) {
                            InfoItemBean bean = list.get(i);
                            if (cameraManager.getRightWheelRole() == 0) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                        } else if (list.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue()) {
                            // The 3D sonar's UDP status gives the address its tile's tap connects to.
                            BpSonarManager.INSTANCE.startUdp();
                        }
                    } else {
                        InfoItemBean bean = list.get(i);
                        int connStatus = bean.getConnStatus();
                        UsblTypeState usblState = UsblTypeState.INSTANCE;
                        LogUtils.d("DockingManager", connStatus + "vvvvp" + usblState.getType());
                        // A USBL item is claimed only when it reports connected (2) and no USBL
                        // type has been chosen yet (0). Later loads with a type already set skip
                        // the whole branch.
                        if (bean.getConnStatus() == 2 && usblState.getType() == 0) {
                            bean.setSelect(true);
                            LogUtils.d("DockingManager", bean.getConnStatus() + "vvvv" + usblState.getType());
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
                            LogUtils.d("DockingManager", bean.getConnStatus() + "vvvv" + usblState.getType());
                            UsblApiStatus status = UsblConnPresenter.getInstance().statusSubject.getValue();


                            // The auto type is refused when the connected USBL lacks support. The
                            // peripheral is reset and the type returned to 0, so a later load can
                            // claim it again.
                            if (usblState.getType() == 2 && !UsblConnPresenter.getInstance().supportsUsbl && UsblConnPresenter.getInstance().isConnected()) {
                                Toast.makeText(HomeNewActivity.this, R.string.updata_usbl, Toast.LENGTH_LONG).show();
                                DockingManager.INSTANCE.resetPeriph(bean);
                                usblState.setType(0);
                            } else if (status != null && status.getUsblType() != 0 && status.getUsblType() != usblState.getType()) {
                                UniversalDialog usblError = new UniversalDialog();
                                usblError.tip = getString(R.string.usbl_error);
                                usblError.message = getString(R.string.error_no);
                                usblError.showCancel = false;
                                usblError.okText = getString(R.string.enter);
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
                            } else if (!KeyValueStore.getInstance().getBoolean("usbl_IMU_HINT", false)) {
                                ImuselectDialog imuselectDialog = new ImuselectDialog();
                                imuselectDialog.title = getString(R.string.usbl_imu_cal);
                                imuselectDialog.message = getString(R.string.usbl_imu_hint);
                                imuselectDialog.confirmText = getString(R.string.usbl_go_imu);
                                imuselectDialog.cancelText = getString(R.string.cancel);
                                imuselectDialog.setCallback(new ImuselectDialog.Callback() {
                                    @Override
                                    public void onConfirm(ImuselectDialog dialog, Boolean selected) {
                                        KeyValueStore.getInstance().putBoolean("usbl_IMU_HINT", selected);
                                        dialog.dismiss();
                                        BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                            @Override
                                            public void onFinished() {
                                                HomeNewActivity.this.startActivity(new Intent(HomeNewActivity.this, UsblImuCalActivity.class));
                                            }
                                        });
                                        UsblMapManager.INSTANCE.showCalibration(HomeNewActivity.this, getSupportFragmentManager());
                                    }

                                    @Override
                                    public void onCancel(ImuselectDialog dialog, Boolean selected) {
                                        KeyValueStore.getInstance().putBoolean("usbl_IMU_HINT", selected);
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
                LogUtils.info("DockingManager", "configFailed" + bean.toString());
                // The changed item's value is reset to 0 before its alarm is refreshed.
                DockingManager.INSTANCE.onValueChanged(bean.getPeriph_type(), bean.getPhyno(), 0);
                DockingManager.INSTANCE.onAlarmChanged(bean.getPeriph_type(), bean.getPhyno());
            }
        });
        // The HUD is hidden while the docker camera is connected.
        if (DockerCameraManager.getInstance().isConnected()) {
            refreshExCameraUi();
        }
        // First handler message, delayed by 500 ms.
        handler.sendEmptyMessageDelayed(0, 500);
        // The water quality view defaults to shown when the key has never been stored.
        AppConfig.isWaterQualityViewShown = KeyValueStore.getInstanceLegacy(App.getAppContext()).getBoolean("is_show_water_quality_view", true);


    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter and any running vibration are stopped whenever the activity leaves the
        // screen.
        presenter.cancelRequests();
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
    public void refreshCaptureButtons(boolean flipHorizontal, boolean flipVertical) {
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
                DroneBatteryManager batteryManager = DroneBatteryManager.INSTANCE;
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
    public void showRetrogradeHint() {
        // The retrograde hint blinks until hideRetrogradeHint hides it and clears the animation.
        cl_fish_net_retrograde_hint.setVisibility(View.VISIBLE);
        startBlinkAnimation(cl_fish_net_retrograde_hint);
    }

    public void updateRotation(int rotationDegrees) {
        deviceRotation = rotationDegrees;
        updateAngleText(headingDegrees, rotationDegrees);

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
        // the renderer nor lastLandscapeRotation.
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

                // lastLandscapeRotation remembers the last landscape side (90 or 270). The camera
                // transform is re-applied only when the side flips. The first landscape reading
                // after start does not trigger it, because the field starts at 0.
                if (lastLandscapeRotation == 90) {
                    updateCameraTransform(surfaceWidth, surfaceHeight);
                }
                lastLandscapeRotation = 270;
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
                if (lastLandscapeRotation == 270) {
                    updateCameraTransform(surfaceWidth, surfaceHeight);
                }
                lastLandscapeRotation = 90;
                break;
        }
    }

    @Override
    public void playShutterSound() {
        if (KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_sound_key), true)) {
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
    public void hideRetrogradeHint() {
        cl_fish_net_retrograde_hint.setVisibility(View.GONE);
        clearBlinkAnimation(cl_fish_net_retrograde_hint);
    }

    @Override
    public void showCameraConnecting(Boolean gimbalLock) {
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
    public void showIsoAndWhiteBalance() {
        if (cameraParams != null) {
            // ISO and white balance are shown only when the ISO, white balance and gain objects
            // are all present. A null cameraParams leaves both panels untouched.
            if (cameraParams.getIso() != null && cameraParams.getWb() != null && cameraParams.getWb().getGain() != null) {
                home_iso_cl.setVisibility(View.VISIBLE);
                isoMode = cameraParams.getIso().getMode();
                isoValue = cameraParams.getIso().getIso();
                if ("AUTO".equals(isoMode)) {
                    home_iso_tv.setText("AUTO");
                } else if ("MANUAL".equals(isoMode)) {
                    home_iso_tv.setText(String.valueOf(isoValue.intValue()));
                }

                whiteBalanceMode = cameraParams.getWb().getMode();
                wbGainR = cameraParams.getWb().getGain().getR();
                wbGainG = cameraParams.getWb().getGain().getG();
                wbGainB = cameraParams.getWb().getGain().getB();
                if ("AUTO".equals(whiteBalanceMode)) {
                    home_wb_tv.setText("AUTO");
                    // The lock panel is made visible only in AUTO mode. Other modes leave it as it
                    // was.
                    home_white_balance_lock_cl.setVisibility(View.VISIBLE);
                    setWhiteBalanceLocked(cameraParams.getWb().isLocked());
                } else if ("GAIN".equals(whiteBalanceMode)) {
                    // For example, gains 128, 100 and 90 display as "R:128 G:100 B:90".
                    home_wb_tv.setText("R:" + wbGainR.intValue() + " G:" + wbGainG.intValue() + " B:" + wbGainB.intValue());
                }
            } else {
                home_iso_cl.setVisibility(View.GONE);
                home_white_balance_lock_cl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLockMessage() {
        presenter.postHomeMessage(4, getResources().getString(R.string.lock_ca), 2);
    }

    @Override
    public void setMirrorFlip(boolean flipHorizontal, boolean flipVertical) {
        refreshCaptureButtons(flipHorizontal, flipVertical);
        boolean retrying = AppConfig.isMaster;
    }

    @Override
    public void showMaintenanceReminder(long time) {
        // Nothing is shown unless the machine life refresh returns true.
        if (!FeatureState.getInstance().refreshMachineLife()) return;
        // The dialog is built once, so its message keeps the time from the first call. The isAdded
        // check keeps a second call from showing it twice.
        if (null == maintainDialog) {
            maintainDialog = new UniversalDialog();
            maintainDialog.message = String.format(getString(R.string.need_maintain_tip), time);
            maintainDialog.tip = getString(R.string.no_scanned_device);
            maintainDialog.setCallback(new UniversalDialog.Callback() {
                @Override
                public void onCancel(UniversalDialog dialog) {
                    getMaintainDialog(HomeNewActivity.this).dismiss();
                }

                @Override
                public void onConfirm(UniversalDialog dialog) {
                    getMaintainDialog(HomeNewActivity.this).dismiss();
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
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.start.sec.record.timer"));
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
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.stop.sec.record.timer"));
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
    public void showUsblCalibrationResult(String tip) {
        // An empty or null tip means calibration succeeded, and the counter receives 2. On failure
        // it receives 6 while calibrating, otherwise 3.
        if (TextUtils.isEmpty(tip)) {
            statusText.setText(R.string.usbl_calibration_hint);
            layout_usbl_calibration.setVisibility(View.GONE);
            UsblConnPresenter.getInstance().countSubject.setValue(2);
            UsblMapManager.INSTANCE.setCalibrated(true);
        } else {
            calibrationLayout.setBackgroundResource(R.drawable.usbl_img_saomiao_no);
            statusText.setText(R.string.calibration_failed);
            // Opaque ARGB color for the failure text.
            statusText.setTextColor(0xFFFF4D4F);
            calibrationFailIcon.setVisibility(View.VISIBLE);
            calibrationCloseIcon.setImageResource(R.drawable.guanbi_hong);
            if (UsblMapManager.INSTANCE.isCalibrating()) {
                UsblConnPresenter.getInstance().countSubject.setValue(6);
            } else {
                UsblConnPresenter.getInstance().countSubject.setValue(3);
            }
        }
    }

    @Override
    public void takePhotoSuccess() {
        dockerSnapPhotoBtn.setType(4);
        dockerSnapPhotoBtn.setEnabled(true);
        dockerSnapPhotoBtn.setAlpha(1.0f);
    }

    @Override
    public void showBoxGps(String url) {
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
    public void showAttitude(float pitch, float roll, float yaw) {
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
        depthLimitDialog.message = DepthLimitController.INSTANCE.buildMessage(HomeNewActivity.this);
        if (depthLimitDialog == null || depthLimitDialog.getDialog() == null || !depthLimitDialog.getDialog().isShowing()) {
            depthLimitDialog.show(getSupportFragmentManager(), "depthlimit");
        }
    }

    @Override
    public void showHeading(float heading) {
        // Normalizes the heading into 0..359 for any input from -360 up; for example -10.4 rounds
        // to -10 and becomes 350, and 370 becomes 10.
        headingDegrees = (Math.round(heading) + 360) % 360;
        mapProxyViewModel.getHeadingData().setValue(headingDegrees);
        azimuth_view.setDegree(headingDegrees);
        updateAngleText(headingDegrees, deviceRotation);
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
            // hidden when AppConfig.deviceType is 1, or shows the disconnect image.
            if (mode == -1) {
                if (inputEnabled) {
                    home_handle_signal_img.setVisibility(View.VISIBLE);
                    home_handle_signal_img.setImageResource(R.mipmap.home_handle_virtual);
                    updateJoystickVisibility();
                } else {
                    if (AppConfig.deviceType == 1) {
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
    public void onLiveVideoResumed() {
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
    public void showChannels(int[] colors) {
        // Same rule as showBoxGps: colors are printed only with the super-man flag, and a null array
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
            getSupportFragmentManager().beginTransaction().hide(fishNetGuideFragment).commit();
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
        hideZoom();
    }

    @Override
    public void hideZoom() {
        // The sound is started before the two delayed messages are queued, at 200 ms and 400 ms.
        playCameraSound();
        handler.sendEmptyMessageDelayed(msgRefreshRecording, 200L);
        handler.sendEmptyMessageDelayed(msgRefreshRecording, 400L);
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

        // A level of exactly 5 counts as low. isBatteryCritical is raised only while AppConfig.isVisible is
        // set, and it is cleared on any level above 5.
        if (batteryLevel <= 5) {
            if (AppConfig.isVisible) AppConfig.isBatteryCritical = true;
        } else {
            if (AppConfig.isBatteryCritical) AppConfig.isBatteryCritical = false;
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
    public void setWhiteBalanceLocked(boolean locked) {
        iv_white_balance_lock.setImageResource(locked ? R.drawable.white_balance_lock : R.drawable.white_balance_unlock);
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
    public void showMachineLife(boolean hasPendingLaunch, String totalRuntime, String openTime) {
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
        boolean enable = KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_sound_key), true);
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
