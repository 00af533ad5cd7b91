package com.evmedor.ifdive.homenew;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.PeriphType;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.ac.dialog.UniversalSpssDialog;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.HandleParamsBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.SonarActivity;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetChooseActivity;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.docking.recording.DockerRecordingLayout2;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.homenew.living.LivingLayout;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.usbl.UsblManager;
import com.evmedor.ifdive.usbl.UsblTutorialActivity;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.network.NetworkMonitor;
import com.pedro.rtplibrary.view.AutoFitTextureView;
import input.AxisListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import app.storage.KeyValueStore;
import waterquality.WaterQualityManager;
import device.DeviceSubtype;
import device.PeriphItemBuilder;
import arms.ArmsManager;
import logging.Logger;
import preview.CameraPreviewHelper;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import com.evmedor.ifdive.base.Callback;
import retrofit2.Response;

/**
 * Home screen activity. It implements the touch, axis and toggle input listeners and the loading
 * view used while the BP sonar connects.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView,
        TouchListener, AxisListener, ToggleListener, ScapCallback, LoadingView {

    public static final int REQUEST_CODE = 201;

    private static final int DEFAULT_LEVEL = 1;
    private com.evmedor.ifdive.utils.LiveStreamManager deviceManager;
    private  int screenWidth;
    private HomeNewPresenter presenter;
    private int stateValue;
    private HomeLeftAdapter leftAdapter;
    private DockerBottomAdapter dockerBottomAdapter;
    private CameraParams cameraParams;
    private CameraPreviewHelper cameraPreviewHelper;
    private DockerSwitchItemView dockerSwitchItem;
    private UniversalDialog dialogW;
    private ImageView compassIcon;
    @BindView(R.id.app_docker_access_ll_text)
    public LinearLayout appDockerAccessLlTest;
    @BindView(R.id.app_docker_access_rl_root)
    public RelativeLayout appDockerAccessRlRoot;
    @BindView(R.id.app_docker_access_ll)
    public RecyclerView app_docker_access_ll;
    private UniversalDialog belowDepthDialog;
    @BindView(R.id.bottomExtendLine)
    public LinearLayout bottomExtendLine;
    private  ImageView cornerImage;
    @BindView(R.id.docker_snap_photo_btn)
    public CircleView dockerSnapPhotoBtn;
    @BindView(R.id.docker_snap_video_btn)
    public CircleView dockerSnapVideoBtn;
    @Inject
    public EventBus eventBus;
    @Inject
    public CameraRepository cameraManager;
    private UniversalDialog confirmDialog;
    @BindView(R.id.fish)
    public DockerSwitchItemView fish;
    @Inject
    public DroneConnection droneManager;
    private TextView statusText;
    @Inject
    public MountController mountController;
    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @Inject
    public App app;
    private UniversalDialog confirmDialog2;
    public DockerRecordingLayout2 dockerRecordingLayout;
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    private UniversalDialog dialogK3;
    @BindView(R.id.layout_living)
    public LivingLayout layout_living;
    private UniversalDialog confirmDialog3;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    @BindView(R.id.pre_camera_textureView)
    public AutoFitTextureView pre_camera_textureView;
    private int mapWidth;
    @BindView(R.id.recycleview_docker_item_root)
    public RecyclerView recycleviewDockerItemRoot;
    private int mapHeight;
    @BindView(R.id.sonar)
    public ViewStub sonar;
    private MapProxyViewModel mapProxyViewModel;
    private int lastVideoIndex;
    /**
     * These final fields have no initializer, so Java requires every constructor to assign them
     * exactly once.
     */
    private final int LIVE_STATE_IDLE;
    private final int LIVE_STATE_ACTIVE;
    private boolean broadcastFlag;
    private int axisCodeB;
    private Runnable pendingRunnable;
    public boolean armReady;
    public AcHint1Dialog acHint1Dialog;
    public UniversalSpssDialog spssDialog;
    public AcHintDialog acHintDialog;
    private boolean flagSet;
    private boolean pendingFlag;
    private ArrayList<View> viewList;
    private long lastTimestamp;
    /**
     * This suppresses the lint warning for a handler that can hold the activity. The handler posts
     * message 8 from initUi.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private TextureView.SurfaceTextureListener surfaceListener;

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
        dialogW = new UniversalDialog();
        dialogW.tip = getString(R.string.in_depth_tips);
        dialogW.showCancel=(false);
        dialogW.setCallback(new UniversalDialog.Callback() {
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
            if (com.evmedor.ifdive.utils.AppConfig.isRetrying ) {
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
                        setPreviewState(HomeNewActivity.this, R.string.pref_virtual_joystick_key, true);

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
                    // flashProgress holds the multi mode: 0 none, 1 slow, 2 shrink. SLOW toggles
                    // 1↔0, and from 2 it goes straight to 1. For example, with flashProgress 2,
                    // tapping SLOW sends setMultiModeParam(1) and stores 1 under "shrinkOrSlow".
                    case SLOW:
                        // The mode cannot change while video is capturing. This return also skips
                        // the notifyItemChanged at the end of the listener.
                        if (cameraManager.isVideoCapture()) {
                            Toast.makeText(getBaseContext(), R.string.camera_switch_mode_invalid,
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else {

                            if (com.evmedor.ifdive.utils.AppConfig.flashProgress == 1) {
                                ((HomeNewPresenter) getCameraController(HomeNewActivity.this)).setMultiModeParam(0);
                                com.evmedor.ifdive.utils.AppConfig.flashProgress = 0;
                            } else {
                                ((HomeNewPresenter) getSlowModePresenter(HomeNewActivity.this)).setMultiModeParam(1);
                                com.evmedor.ifdive.utils.AppConfig.flashProgress = 1;
                            }
                            KeyValueStore.getInstanceLegacy(HomeNewActivity.this).putInt2("shrinkOrSlow", com.evmedor.ifdive.utils.AppConfig.flashProgress);
                            showTemperature( com.evmedor.ifdive.utils.AppConfig.flashProgress);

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

                            if (com.evmedor.ifdive.utils.AppConfig.flashProgress == 2) {
                                ((HomeNewPresenter) getShrinkModePresenter(HomeNewActivity.this)).setMultiModeParam(0);
                                com.evmedor.ifdive.utils.AppConfig.flashProgress = 0;
                            } else {
                                ((HomeNewPresenter) getShrinkModePresenterAlt(HomeNewActivity.this)).setMultiModeParam(2);
                                com.evmedor.ifdive.utils.AppConfig.flashProgress = 2;
                            }
                            KeyValueStore.getInstance().putInt2("shrinkOrSlow", com.evmedor.ifdive.utils.AppConfig.flashProgress);
                            showTemperature( com.evmedor.ifdive.utils.AppConfig.flashProgress);
                        }
                        break;
                    // The item type follows the new state: 0 when VR is being closed, 1 when
                    // opened. The visibility flag is flipped only after the presenter call.
                    case VR:
                        if (isHomeVisible(HomeNewActivity.this)) {
                            item.setType(0);
                            ((HomeNewPresenter) getControlPresenter(HomeNewActivity.this)).closeVrVideo();
                        } else {
                            item.setType(1);
                            ((HomeNewPresenter) getControlPresenterAlt(HomeNewActivity.this)).openVrVideo();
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
        // and the texture view is shown only for zoomStep 1 or 2. Message 8 is posted after one
        // second only when the device is already streaming.
        if (com.evmedor.ifdive.utils.AppConfig.isMuted) {

            layout_living.showDisconnected();

            cameraPreviewHelper = new CameraPreviewHelper(pre_camera_textureView, deviceManager.getRtmpConnection());
          pre_camera_textureView.setSurfaceTextureListener(surfaceListener);
            if (com.evmedor.ifdive.utils.AppConfig.zoomStep == 1 || com.evmedor.ifdive.utils.AppConfig.zoomStep == 2) {
                pre_camera_textureView.setVisibility(View.VISIBLE);
            }

            if (deviceManager != null && deviceManager.isStreaming()) {
                handler.sendEmptyMessageDelayed(8, 1000);
            }
        } else {

            // When the flag is off, a "live stoped" event is posted on the bus instead of setting
            // up the preview.
            eventBus.o(new EventMessage<>("com.evmedor.ifdive.data.camera.live.stoped"));
        }

        showRssi(5);
        resetRecordingState();
        CommonUtils.updateBluetoothConnectionState();
        startHeartbeatTimer();

        com.evmedor.ifdive.utils.AppConfig.isDebug = false;
        // Software decode is enabled only while broadcastFlag is false.
        if (!broadcastFlag) {
            presenter.enableSoftwareDecode();
        }
        cameraParams = cameraManager.getParams();
        showStartButton();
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
                if (position>= getBottomAdapter(HomeNewActivity.this).getData().size()
                ){
                    return;
                }
                InfoItemBean infoItemBean = getBottomAdapter(HomeNewActivity.this).getData().get(position);

                // The DELETE item toggles select mode for the whole bar. Its own select flag is
                // set to the new mode value, so with the mode off, a tap gives select=true and
                // mode=true.
                if (infoItemBean.getSubtype() == DeviceSubtype.DELETE.getValue()) {
                    infoItemBean.setSelect(!getBottomAdapter(HomeNewActivity.this).isSelectMode());
                    getBottomAdapter(HomeNewActivity.this).setSelectMode(!getBottomAdapter(HomeNewActivity.this).isSelectMode());
                    dockerBottomAdapter.notifyDataSetChanged();

                } else {
                    // Taps are ignored in select mode, when connStatus is 1, and when the item is
                    // disabled. These checks run in that order, before any subtype handling.
                    if( getBottomAdapter(HomeNewActivity.this).isSelectMode()){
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
                            Logger.INSTANCE.info("TAG", items.size() + "");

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
                            if (cameraManager.getStorageState() == 0) {
                                HandleParamsBean handleParamsBean = new HandleParamsBean();
                                handleParamsBean.rightwheelrole = 1;
                                cameraManager.getApi().setHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        // 添加点击时提示
                                        infoItemBean.setSelect(true);
                                        // The tip shows only until it has been acknowledged.
                                        // acknowledge() is called only when the dialog reports its
                                        // check box ticked (cancel true), so an unticked confirm
                                        // lets the tip appear on the next tap.
                                        if (!ArmsManager.INSTANCE.isTipShown()) {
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
                                                        ArmsManager.INSTANCE.acknowledge();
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
                                cameraManager.getApi().setHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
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
                                    .getBoolean2("is_show_usbl_calibration", true);
                            if (isShowUSBL) {
                        BlurBehindBuilder.create().show(HomeNewActivity.this, new BlurBehindCallback() {
                                    @Override
                                    public void onReady() {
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
                            if (SonarDataManager.getInstance().isConnected()) {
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
                        BlurBehindBuilder.create().show(HomeNewActivity.this, new BlurBehindCallback() {
                                    @Override
                                    public void onReady() {

                                        Intent intent = new Intent(HomeNewActivity.this, FishNetChooseActivity.class);
                                        startActivityForResult(intent, 0);
                                    }

                                });
                            }else {
                                Toast.makeText(HomeNewActivity.this, HomeNewActivity.this.getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                            }


                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue()) {
                            // The external camera swaps the access list for the camera root. The
                            // video button is set to type 1 only when stateZero differs from
                            // stateThree, while the photo button is always set to type 4.
                            dispatchSelection(HomeNewActivity.this, 3);
                            app_docker_access_ll.setVisibility(View.GONE);
                            appDockerAccessLlTest.setVisibility(View.GONE);
                            if (com.evmedor.ifdive.utils.AppConfig.stateZero != com.evmedor.ifdive.utils.AppConfig.stateThree) {
                                dockerSnapVideoBtn.setType(1);
                            }
                            dockerSnapPhotoBtn.setType(4);
                            appDockerAccessRlRoot.setVisibility(View.VISIBLE);
                        } else if (infoItemBean.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue()) {
                            // A second tap on a selected BP sonar item tears it down. It releases
                            // the manager, pops the back stack up to and including bp_sonar_main,
                            // and unselects the subtype. It then returns before any connect logic.
                            if (infoItemBean.isSelect()) {
                                BpSonarManager.INSTANCE.release();
                                getNavController(HomeNewActivity.this).popBackStack(R.id.bp_sonar_main, true);
                                getBottomAdapter(HomeNewActivity.this).selectSubtype(false, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                                return;
                            }
                            NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                            String currentIp = networkMonitor.getLocalIpAddress();
                            BpSonarManager bpSonarManager = BpSonarManager.INSTANCE;

                            if (TextUtils.isEmpty(bpSonarManager.getIp())) {
                                Toast.makeText(HomeNewActivity.this,getString(R.string.bp_connect1), Toast.LENGTH_LONG).show();
                            } else if (currentIp.equals(bpSonarManager.getConnectIp()) || "0.0.0.0".equals(bpSonarManager.getConnectIp()) || TextUtils.isEmpty(bpSonarManager.getConnectIp())) { //曾经连过，或者是第一次连
                                if (bpSonarManager.getIsConnectTcp().l()) {//已连接
                                    getNavController(HomeNewActivity.this).navigate(R.id.bp_sonar_main);
                                    getBottomAdapter(HomeNewActivity.this).selectSubtype(true, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
                                } else {//没连接
                                    // The loading view stays up until onConnectResult. Both
                                    // outcomes hide it, but only a successful connect navigates
                                    // and marks the subtype selected.
                                    showLoading();
                                    bpSonarManager.startConnect(new BpSonarManager.ConnectCallback() {
                                        @Override
                                        public void onConnectResult(boolean connected) {
                                            hideLoading();
                                            if (connected) {
                                                getNavController(HomeNewActivity.this).navigate(R.id.bp_sonar_main);
                                                getBottomAdapter(HomeNewActivity.this).selectSubtype(true, DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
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
                                if (dvlManager.getOpenState().l() != null && dvlManager.getOpenState().l()) {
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

                                Logger.INSTANCE.debug("DvlManager", "isOpen.ccc.1"+dvlManager.getOpenState().l());
                                // PSC_HOLD is requested as soon as the open or close request is
                                // sent, not after its result arrives.
                                droneManager.getVehicle().requestParam("PSC_HOLD");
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
                            if (cameraManager.getStorageState() == 0) {
                                HandleParamsBean handleParamsBean = new HandleParamsBean();
                                handleParamsBean.rightwheelrole = 1;
                                cameraManager.getApi().setHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
                                    @Override
                                    public void onResponse(Call<Void> call, Response<Void> response) {
                                        // 添加点击时提示
                                        if (!WaterQualityManager.INSTANCE.isEnabled()) {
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
                                                        WaterQualityManager.INSTANCE.enable();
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
                                cameraManager.getApi().setHandleParams(handleParamsBean).enqueue(new Callback<Void>() {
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

                InfoItemBean item = getBottomAdapter(HomeNewActivity.this).getData().get(position);
                if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue()) {
                    CameraArmsInfo armsInfo = cameraManager.getArmsInfo();

                    InfoItemBean itemRemove = null;
                    List<InfoItemBean> data = getBottomAdapter(HomeNewActivity.this).getData();
                    // The loop keeps the last fish-net item it finds. Only that one item is
                    // removed along with the depthometer, and only from the adapter's data list,
                    // with no notify call here.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSubtype() == DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER_FISH.getValue()) {
                            itemRemove = data.get(i);
                        }
                    }

                    if (itemRemove != null) {
                        getBottomAdapter(HomeNewActivity.this).getData().remove(itemRemove);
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
                    getBottomAdapter(HomeNewActivity.this).selectSubtype(false, item.getSubtype());
                    UsblManager.INSTANCE.setState(0);
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_AUTO_USBL.getValue()) {
                    getBottomAdapter(HomeNewActivity.this).selectSubtype(false, item.getSubtype());
                    UsblManager.INSTANCE.setState(0);
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue()) {
                    // Removing the external camera resets defaultIndex to maxItems, marks the
                    // docker camera disconnected and hides the HUD.
                    com.evmedor.ifdive.utils.AppConfig.defaultIndex = com.evmedor.ifdive.utils.AppConfig.maxItems;
                    DockerCameraManager.getInstance().setConnected(false);
                    hideHud();
                    CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   删除");
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue()) {
                    BpSonarManager bpSonarManager=BpSonarManager.INSTANCE;
                    // The UDP link is disconnected before the manager is released, then the sonar
                    // screen is popped off the back stack.
                    bpSonarManager.disconnectUdp();
                    bpSonarManager.release();
                    getNavController(HomeNewActivity.this).popBackStack(R.id.bp_sonar_main, true);
                    CommonUtils.clearFileIfMounted("扩展坞优化:   bp   删除");
                } else if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue()) {
                    CommonUtils.clearFileIfMounted("扩展坞优化:   dvl   删除");

                    Logger.INSTANCE.debug("DvlManager", "删除");
                    // PSC_HOLD is written back to 0 only when a vehicle is connected. The DVL open
                    // state and status are reset either way.
                    if (droneManager.getVehicle()!=null) {
                        droneManager.getVehicle().sendParam(new ParamMessage("PSC_HOLD", 0d));
                    }

                    DvlManager dvlManager = DvlManager.INSTANCE;

                    // Only status 2 is reset to 0, and other status values are kept.
                    if( dvlManager.getStatus()== 2){
                        dvlManager.setStatus(0);
                    }
                    dvlManager.getOpenState().t(false);
                    item.setEnable(true);

                } else if ( item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_WATER.getValue()) {
                    Logger.INSTANCE.debug("水质采样器 ", "删除");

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
}
