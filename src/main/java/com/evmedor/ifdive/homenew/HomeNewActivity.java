package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.ui.MapFragment;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.home.recording.RecordingLayout;
import com.evmedor.ifdive.home.sidebarsettingTest.SidebarSettingLayout_2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.living.LivingLayout;
import com.evmedor.ifdive.homenew.message.MsgLayout;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.ui.view.RovSignalView;
import com.evmedor.ifdive.utils.ViewHelper;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import com.evmedor.ifdive.utils.view.ScaleView;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import com.pedro.rtplibrary.view.AutoFitTextureView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Main screen activity. It is the view of its own presenter, and the listener for the state, data
 * and event callbacks, the snapshot callback and loading display. Those calls all land here, so
 * everything they touch must already exist when they arrive.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView,
        callbacks.StateCallback, callbacks.DataCallback, callbacks.EventCallback, ScapCallback, LoadingView {
    /**
     * Public and not set here, so it is null until something assigns it. Callers need a null check
     * before use.
     */
    public AcHint1Dialog acHint1Dialog;
    /**
     * Static, so one slot is shared by every instance of this activity and can be reached without
     * one. A dialog kept here still holds the context it was built with after that activity is
     * gone.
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
     */
    private static int currentLevel;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private ViewHelper viewHelper;
    private FishNetSettingViewModel fishNetSettingViewModel;
    private ConstraintLayout calibrationLayout;
    private ProgressDialog loadingDialog;
    /**
     * Capture size and bitrate are 0 until assigned. Zero is not a usable width, height or
     * bitrate, so anything reading them before setup gets no real value.
     */
    private int captureWidth;
    private ImageView calibrationCloseIcon;
    private HomeNewPresenter presenter;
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
    private org.osmdroid.views.overlay.p_2 mapOverlay;
    private Sensor gyroscopeSensor;
    private boolean hasShownHint;
    private org.osmdroid.views.overlay.p_2 sonarRightMapOverlay;
    private Sensor gyroSensor;
    private UniversalDialog maintainDialog;
    @BindView(R.id.jsvLeft)
    public JoystickView JoystickViewLeft;
    @BindView(R.id.jsvRight)
    public JoystickView JoystickViewRight;
    private androidx.navigation.q_2 navController;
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
    private H264Code h264Code;
    private InfoItemBean infoItem;
    /**
     * Boxed Integers, so null can stand for "no value received yet". Assigning or comparing them
     * to an int unboxes them and throws NullPointerException while they are still null.
     */
    private Integer cachedVideoMode;
    private H264Code h264Code2;
    private PreviewTextureView previewTextureView;
    private Integer cachedPhotoMode;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    private tasks.TaskHandle taskHandle;
    /**
     * Same null rule as the cached modes: unboxing before a value arrives throws.
     */
    private Integer isoValue;
    private DockerSwitchItemView dockerSwitchItem;
    private Integer cachedInteger;
    private attitude.AttitudeRenderer attitudeRenderer;
    private UniversalDialog confirmDialog;
    /**
     * Screen size is 0 until measured or assigned. Layout sums using it before then come out as
     * zero.
     */
    private int screenWidth;
    private ConstraintLayout accessLayout;
    private ObjectAnimator rotationAnimator;
    private int screenHeight;
    private ImageView sonarLeftFrame;
    private ImageView compassIcon;
    private ImageView cornerImage;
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
    private UniversalDialog confirmDialog2;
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
    @BindView(R.id.battery_cl_select_box)
    public BgSelectBoxView battery_cl_select_box;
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
    private TextView headingLabel;
    @BindView(R.id.et_test_input_peri)
    public EditText etTestInputPeri;
    @Inject
    public CameraRepository cameraManager2;
    private TextView batteryLabel;
    private UniversalDialog warningDialog;
    @BindView(R.id.fish)
    public DockerSwitchItemView fish;
    @BindView(R.id.fl_fish_net_guide)
    public FrameLayout fl_fish_net_guide;
    @BindView(R.id.fl_fish_net_setting)
    public FrameLayout fl_fish_net_setting;
    @Inject
    public DroneConnection droneManager;
    private TextView altitudeLabel;
    @BindView(R.id.gl_attitude)
    public PlaneGlSurfaceView gl_attitude;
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
    public RecyclerView home_left_set_more_cl;
    @BindView(R.id.home_left_set_more_img_select_box)
    public BgSelectBoxView home_left_set_more_img_select_box;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_lock_img_select_box)
    public BgSelectBoxView home_lock_img_select_box;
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
    @BindView(R.id.home_setting_img_select_box)
    public BgSelectBoxView home_setting_img_select_box;
    @BindView(R.id.home_sidebar_set_btn)
    public ImageView home_sidebar_set_btn;
    @BindView(R.id.home_sidebar_set_btn_select_box)
    public BgSelectBoxView home_sidebar_set_btn_select_box;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_stabilize_img_select_box)
    public BgSelectBoxView home_stabilize_img_select_box;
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
    public SurfaceView mPreview1;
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
    private boolean lightOn;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    /**
     * selectedMode and connectionState start at 0, so 0 must mean the initial or unknown state to
     * whoever reads them.
     */
    private int selectedMode;
    /**
     * Holds its pixel memory for as long as this reference stays set.
     */
    private Bitmap snapshotBitmap;
    private int connectionState;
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
    @BindView(R.id.snap_video_switch_btn_select_box)
    public BgSelectBoxView snap_video_switch_btn_select_box;
    /**
     * Same one-shot rule as the calibration stub. After inflation this reference no longer points
     * at the shown views.
     */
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
}
