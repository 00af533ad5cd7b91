package com.evmedor.ifdive.homenew;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.o0_2;
import androidx.navigation.z_2;

import app.annotation.Nullable;
import app.annotations.Nullable2;
import app.control.InputListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import app.device.DeviceSubType;
import app.display.OrientationSettings;
import app.log.LogUtils;
import app.render.MeshData;
import app.settings.CameraSettings;
import app.status.StatusManager;
import app.telemetry.UsblApiStatus;
import app.ui.FixFragmentNavigator;
import app.waterquality.WaterQualityManager;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.common.ResultCallback;
import com.evmedor.ifdive.data.ac.bean.AcStatus;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapManager;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideViewModel;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingViewModel;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.usbl.UsblStateNotifier;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.network.HandlerManager;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import com.evmedor.ifdive.base.Callback;
import retrofit2.Response;

/**
 * Home screen activity. It hosts the navigation graph and two H264Code decoders, and observes the
 * device managers (USBL, DVL, sonar, fish net, water quality, battery) to keep its views current.
 * It also receives input, toggle, touch and capture callbacks.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, InputListener, ToggleListener, TouchListener, ScapCallback, LoadingView {
    public static final int REQUEST_CODE = 201;
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public MountController mountManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public App app;
    public boolean bottomExtendVisible;
    public boolean armReady;
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    public DockerRecordingLayout2 dockerRecordingLayout;
    private HomeNewPresenter presenter;
    private UniversalDialog confirmDialog;
    private UniversalDialog warningDialog;
    private UniversalDialog maintainDialog;
    private boolean lightOn;
    private int axisCodeA;
    private int axisCodeB;
    private int axisCodeC;
    private int mapHeight;
    private int modeCode;
    private int levelCode;
    private int stateCode;
    private Bitmap cachedBitmap;
    private H264Code h264Code;
    private H264Code h264Code2;
    private Runnable pendingRunnable;
    private double currentHeading;
    private TextView statusText;
    private ImageView compassIcon;
    private DockerSwitchItemView dockerSwitchItem;
    private final int initialLevel;
    private double cachedLongitude;
    private double cachedLatitude;
    private ShipViewModel shipViewModel;
    private NavController navController;
    @BindView(R.id.GpsLevel)
    public ImageView GpsLevel;
    @BindView(R.id.batter_sleep)
    public Button batter_sleep;
    @BindView(R.id.cl_fish_net_complete_hint)
    public ConstraintLayout cl_fish_net_complete_hint;
    @BindView(R.id.cl_fish_net_distance)
    public ConstraintLayout cl_fish_net_distance;
    @BindView(R.id.cl_other_view)
    public ConstraintLayout cl_other_view;
    @BindView(R.id.constraintLayout_device)
    public DeviceInfoLayout constraintLayout_device;
    @BindView(R.id.dvlL)
    public LinearLayout dvlL;
    @BindView(R.id.ll_fish_net_exit)
    public LinearLayout ll_fish_net_exit;
    @BindView(R.id.ll_fish_net_pause)
    public LinearLayout ll_fish_net_pause;
    @BindView(R.id.ll_fish_net_setting)
    public LinearLayout ll_fish_net_setting;
    @BindView(R.id.middle)
    public RelativeLayout middle;
    @BindView(R.id.sonar)
    public ViewStub sonar;
    @BindView(R.id.xinghaoLevel)
    public ImageView xinghaoLevel;
    @BindView(R.id.view_usbl_is_ok)
    public LinearLayout view_usbl_is_ok;
    private MapProxyViewModel mapProxyViewModel;
    @BindView(R.id.home_water_quality_sampling_img)
    public ImageView home_water_quality_sampling_img;
    private FishNetGuideViewModel fishNetGuideViewModel;
    private FishNetSettingViewModel fishNetSettingViewModel;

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
        mapProxyViewModel.getUsblConnected().observe(this, usblConnected -> {
            onStateChangedAlways(usblConnected);
        });
        fishNetGuideViewModel.getEnabled().observe(this, enabled -> onFishNetEnabled(enabled));
        fishNetSettingViewModel.getSettingState().observe(this, settingState -> onFishNetToggled(settingState));
        init();
        initUi();
        setupJoysticks();
        setupPreviewTouch();
        h264Code = new H264Code(this, 5600);
        h264Code2 = new H264Code(this, 6000);
        // Runs only when isWbLocked() is false and VR mode is on. With display type 1 the reboot
        // dialog is offered only while the heartbeat is running, and VR mode is left on otherwise.
        // Any other display type switches VR mode off.
        if (!cameraManager.isWbLocked()) {
            boolean systemSwitch = CameraSettings.getVrMode().getValue();
            if (systemSwitch) {
                if (OrientationSettings.INSTANCE.getDisplayType() == 1) {

                    if (cameraManager.isHeartbeatRunning()) {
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
                                applyStreamType(HomeNewActivity.this, "h264");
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
                    CameraSettings.INSTANCE.setVrMode(false);
                }
            }
        }
        // Reads VR mode after the check above, so the preview starts from the value that may have
        // just been switched off.
        updatePreview(CameraSettings.getVrMode().getValue(), false);

        // VR on removes the VR item from the left list, and VR off re-adds it at index 0. The
        // fish-net flag is updated, and true is passed to forwardSonarState, only when
        // defaultIndex equals gridSize.
        CameraSettings.getVrMode().observe(this, on -> {
            if (on) {
                getLeftAdapter(HomeNewActivity.this).removeItem(HOME_LEFT.VR);
            } else {
                getLeftAdapter(HomeNewActivity.this).addItem(HOME_LEFT.VR, 0);
            }

            if (AppConfig.defaultIndex == AppConfig.gridSize) {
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
                cameraManager.getApi().getArmsInfo().enqueue(new Callback<ResponseBody>() {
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
        scheduleHandlerCheck();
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
        o0_2 navProvider = navController.k();
        navProvider.a(fixFragmentNavigator);
        z_2 navGraph = createNavGraph(navProvider, fixFragmentNavigator);
        navController.E(navGraph);

        // Entering ship inspection hides the middle panel, navigates to ship_inspection and writes
        // false to the USBL-connected value. Leaving reverses the view changes, calls w on the nav
        // controller, removes the local database and starts the report upload. Neither upload
        // outcome is acted on.
        shipViewModel.isStartShip.observe(this, (@Nullable @Nullable2 Boolean isStartShip) -> {
            if (isStartShip) {
                middle.setVisibility(View.GONE);
                getNavController(HomeNewActivity.this).m(R.id.ship_inspection);
                getMapViewModel(HomeNewActivity.this).getUsblConnected().w(false);
                showGlAttitude();
            } else {
                hideGlAttitude();
                middle.setVisibility(View.VISIBLE);
                getNavController(HomeNewActivity.this).w();
                getShipViewModel(HomeNewActivity.this).removelocalDatabase();

                ShipInspectionReportManager.getInstance().uploadDatabase(new ResultCallback() {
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

        // Only a disconnect acts here. The BP sonar bottom item is hidden by its subtype code, and
        // x is called for bp_sonar_main. A reconnect does not re-show the item here.
        BpSonarManager.INSTANCE.getConnected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e("TAG", "onChanged: BpSonarManager " + aBoolean);
                if (!aBoolean) {
                    getBottomAdapter(HomeNewActivity.this).setItemVisible(false, DeviceSubType.DEV_SUBTYPE_NET_BPSONAR.getCode());
                    getNavController(HomeNewActivity.this).x(R.id.bp_sonar_main, true);

                }
            }
        });
        switchLayoutMode(0);

        FishNetManager.getInstance().cageAlarm.observe(this, isAlarm -> onCageAlarmChanged(isAlarm));

        FishNetManager.getInstance().stage.observe(this, stage -> updateFishNetPauseButton(stage));

        // When active, the content layout is hidden if present, and the fish-net panel is shown
        // with the exit, pause and setting controls. When inactive, the content layout is restored
        // and sonar data is reactivated only while fish net is enabled. Message 16 is then posted
        // to the UI handler after 500 ms, and the distance view is hidden.
        FishNetManager.getInstance().cageActive.observe(this, (@Nullable Boolean active) -> {
            if (active) {
                if (getContentLayout(HomeNewActivity.this) != null){
                    getContentLayout(HomeNewActivity.this).setVisibility(View.GONE);
                }
                showFishNetPanel(HomeNewActivity.this);
                ll_fish_net_exit.setVisibility(View.VISIBLE);
                ll_fish_net_pause.setVisibility(View.VISIBLE);
                ll_fish_net_setting.setVisibility(View.VISIBLE);
            } else {
                if (getContentLayout(HomeNewActivity.this) != null){
                    getContentLayout(HomeNewActivity.this).setVisibility(View.VISIBLE);
                }
                if (FishNetManager.getInstance().isEnabled()) {
                    SonarDataManager.getInstance().onActiveChanged(true);
                }
                getUiHandler(HomeNewActivity.this).sendEmptyMessageDelayed(16,500);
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


        // Events are ignored unless AppConfig.isRetrying is set. Code 0 means disconnected and any
        // other value means connected. The map is refreshed after each handled event.
        UsblStateNotifier.INSTANCE.setListener(onToConnectListener -> {
            if (AppConfig.isRetrying) {
                if (onToConnectListener == 0) {//获取当前期useb连接的状态
                    getMapViewModel(HomeNewActivity.this).getUsblConnected().w(false);
                } else {
                    getMapViewModel(HomeNewActivity.this).getUsblConnected().w(true);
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
                    getMapViewModel(HomeNewActivity.this).getUsblStatus().t(4);
                    return;
                }

                LogUtils.INSTANCE.e("UsblConnPresenterSelf", "自动版usbl数据展示 MapManager.INSTANCE.isSuccessFul()  " + MapManager.INSTANCE.isSuccessFul());

                if (!MapManager.INSTANCE.isSuccessFul()) {
                    LogUtils.INSTANCE.e("UsblConnPresenterSelf", "自动版usbl数据展示 UsblConnPresenterSelf  " + usblApiStatus.getWorkMode());

                    // Work mode 2 needs both transmitter sync and the presenter's delayedCheckDone
                    // before it counts 2 and latches success. Until then every update writes 1.
                    // Other modes succeed only on link type 1 with isLinked(), and otherwise leave
                    // the count untouched.
                    if (usblApiStatus.getWorkMode() == 2){
                        if (usblApiStatus.isTransmitterSynced() && UsblConnPresenter.getInstance().delayedCheckDone) {
                            LogUtils.INSTANCE.e("UsblConnPresenterSelf", "自动版usbl数据展示 UsblConnPresenterSelf   自动版usbl发射端同步成功" );

                            UsblConnPresenter.getInstance().countSubject.t(2);
                            MapManager.INSTANCE.setSuccessFul(true);
                        } else {
                            UsblConnPresenter.getInstance().countSubject.t(1);
                        }
                    }else{
                        if (usblApiStatus.getLinkType() == 1){
                            if ( usblApiStatus.isLinked()){
                                UsblConnPresenter.getInstance().countSubject.t(2);
                                MapManager.INSTANCE.setSuccessFul(true);
                            }
                        }
                    }

                }

                // Forwarded on every non-null update, whether or not the success latch changed.
                getMapViewModel(HomeNewActivity.this).getUsblStatus().t(usblApiStatus.getStatus());
            }
        });

        // Levels 1 to 5 select the matching icon, and null shows icon 0. Any other value keeps the
        // previous icon.
        SwitchboxManager.getInstance().signalLevel.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {

                if (integer == null) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_0);
                    return;
                }
                if (integer == 1) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_1);
                } else if (integer == 2) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_2);
                } else if (integer == 3) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_3);
                } else if (integer == 4) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_4);
                } else if (integer == 5) {
                    xinghaoLevel.setImageResource(R.drawable.xinhao_icon_5);
                }
            }
        });

        // Null and 1 share the same icon. Values outside 1 to 3 keep the previous one.
        SwitchboxManager.getInstance().gpsLevel.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == null) {
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_3);
                    return;
                }
                if (integer == 1)
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_3);
                else if (integer == 2)
                    GpsLevel.setImageResource(R.drawable.usbl_icon_zhuanjiehe_2);
                else if (integer == 3)
                    GpsLevel.setImageResource(R.drawable.tuchuan_icon_gps);
            }
        });


        // isRetrying is read only when usblReady changes, so toggling it alone does not update the
        // view.
        SwitchboxManager.getInstance().usblReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean integer) {
                if (integer != null && integer == true && AppConfig.isRetrying){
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
                LogUtils.INSTANCE.e("DvlManager","..vlManager.INSTANCE.getIstakeEffect().getValue()"+ String.valueOf(DvlManager.INSTANCE.getIstakeEffect().getValue())+"DvlManager.INSTANCE.isOpen()"+ String.valueOf(DvlManager.INSTANCE.isOpen().getValue()));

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
                LogUtils.INSTANCE.e("dvlCheck  111", "aBoolean" + String.valueOf(aBoolean) + "DvlManager.INSTANCE.isOpen().getValue()" + String.valueOf(DvlManager.INSTANCE.isOpen().getValue()));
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
                LogUtils.INSTANCE.e("dvlCheck  111", "aBoolean" + String.valueOf(aBoolean) + "DvlManager.INSTANCE.getIstakeEffect().getValue()" + String.valueOf(DvlManager.INSTANCE.getIstakeEffect().getValue()));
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
        WaterQualityManager.INSTANCE.getSampleState().observe(this, (@Nullable Integer integer) -> {
            if (integer == null || integer == 0) return;
            if (integer == 1) {
                home_water_quality_sampling_img.setImageResource(R.drawable.tuchuan_icon_quyang_1);
            } else if (integer == 2 || integer == 3) {
                home_water_quality_sampling_img.setImageResource(R.drawable.tuchuan_icon_quyang_2);
            } else if (integer == 4) {//满了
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
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1) {//入水
                    EventBus.getDefault().o(new MessageItem(4, HomeNewActivity.this.getString(R.string.inwater), 3));
                } else if (integer == 2) {
                    EventBus.getDefault().o(new MessageItem(4, HomeNewActivity.this.getString(R.string.water_quality_hint), 3));
                } else if (integer == 3) {
                    EventBus.getDefault().o(new MessageItem(4, HomeNewActivity.this.getString(R.string.outwater), 3));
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
        droneBattery.getConnected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                HandlerManager.INSTANCE.getHandler().removeCallbacks(getPendingRunnable(HomeNewActivity.this));
                constraintLayout_device.getDeviceinfoList();
                refreshDeviceState(HomeNewActivity.this);
            }
        });
        updateBatteryViews();

        // A null AC status is dropped rather than forwarded.
        StatusManager.INSTANCE.getAcStatus().observe(this, new Observer<AcStatus>() {
            @Override
            public void onChanged(@Nullable AcStatus acStatus) {
                if (acStatus != null)
                    DroneBatteryManager.INSTANCE.updateAcStatus(acStatus);
            }
        });

        // The delayed refresh is posted only when refreshing is enabled. The connection observer
        // above cancels it.
        if (droneBattery.isRefreshEnabled()) {
            HandlerManager.INSTANCE.getHandler().postDelayed(pendingRunnable , droneBattery.getRefreshDelay());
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

}
