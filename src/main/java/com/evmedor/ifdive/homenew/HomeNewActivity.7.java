package com.evmedor.ifdive.homenew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import armhint.ArmHintStore;
import attitude.AttitudeParams;
import attitude.AttitudeRenderer;
import butterknife.BindView;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.HandleParamsBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.SonarActivity;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetChooseActivity;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.DockerBottomAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import device.DeviceSubtype;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import listener.HomeEventListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import logger.LogUtils;
import app.render.MeshData;
import preview.CameraPreviewHelper;
import retrofit2.Call;
import com.evmedor.ifdive.base.Callback;
import retrofit2.Response;
import app.storage.KeyValueStore;
import waterquality.WaterSamplerManager;

public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeCameraPresenter>
        implements HomeNewView, TouchListener, HomeEventListener, ToggleListener, ScapCallback, LoadingView {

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

    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;// 左侧下拉更多列表
    @BindView(R.id.rl_big)
    public RelativeLayout rl_big;

    @Inject
    public CameraRepository cameraManager;
    @Inject
    public MountController mountManager;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public org.greenrobot.eventbus.c_2 eventBus;

    private MapProxyViewModel mapProxyViewModel;
    @BindView(R.id.home_preview_textureview1)
    public SurfaceView mPreview1; // 预览视图
    @BindView(R.id.gl_attitude)// 飞机姿态（opengl）
    public PlaneGlSurfaceView gl_attitude;

    private HomeLeftAdapter leftAdapter;

    private DockerBottomAdapter dockerBottomAdapter;

    private PreviewTextureView previewTextureView;              // 预览窗口(不使用opengl)

    private CameraPreviewHelper cameraPreviewHelper;

    private AttitudeRenderer attitudeRenderer;

    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    @BindView(R.id.fish)
    public DockerSwitchItemView fish;
    @BindView(R.id.bottomExtendLine)
    public LinearLayout bottomExtendLine;
    public boolean bottomExtendVisible;
    @BindView(R.id.sonar)
    public ViewStub sonar;

    // Sonar fish net
    @BindView(R.id.iv_fish_net_pause)
    public ImageView iv_fish_net_pause;
    @BindView(R.id.tv_fish_net_pause)
    public TextView tv_fish_net_pause;

    @BindView(R.id.snap_photo_btn)
    public PhotoCircleView snapPhotoBtn;

    public boolean armReady;
    public AcHint1Dialog acHint1Dialog;
    private UniversalDialog hintDialog;
    private UniversalDialog warningDialog;
    private UniversalDialog confirmDialog;

    private H264Code h264Code; // H264解码编码器

    private TextView statusTextView;

    private String dialogTag;
    private InfoItemBean infoItem;

    private final int LIVE_STATE_IDLE;

    private Runnable pendingRunnable;
    public DockPeiSelectAdapter dockPeiSelectAdapter;

    /**
     * The value records which select box holds focus after a direction key. Seen here: 1 setting,
     * 4 left "more", 7 left list item 2, 8 photo/video switch, 9 sidebar, 11 lock, 12 stabilize.
     */
    private int directionState = 0; // 用于记录方向状态，默认为0

    private int lastKeyCode;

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
            peri.setback(cameraManager.getStorageState() != 0);
            peri.setImageResoure(R.drawable.tuchuan_icon_jixiebi);
            peri.setText(getString(R.string.robot_arm));
        } else if (subtype == 5) {

            peri.setImageResoure(R.drawable.tuchuan_icon_shengna);
            peri.setText(getString(R.string.sonar));
        } else if (subtype == 6) {
            peri.setImageResoure(R.drawable.tuchuan_icon_shuizhichuanganqi);
            peri.setText(getString(R.string.water_quality_detector));
            // The stored flag defaults to true when absent. It is mirrored into
            // AppConfig.isMonitoring, which the click handler below toggles and writes back.
            boolean isShowWaterQualityView = KeyValueStore.getInstanceLegacy(App.getAppContext()).getBoolean2("is_show_water_quality_view", true);
            AppConfig.isMonitoring = isShowWaterQualityView;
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
                peri.setback((Boolean) instance.getOpenState().getValue());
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
            peri.setback(cameraManager.getStorageState() != 0);
            WaterSamplerManager.INSTANCE.setMotorFlag(true);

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

                    if (SonarDataManager.getInstance().isConnected()) {
                        CommonUtils.clearFileIfMounted("扩展坞优化:   " + "显示view");

                        startActivity(new Intent(HomeNewActivity.this, SonarActivity.class));

                    } else {
                        Toast.makeText(HomeNewActivity.this, getResources().getString(R.string.connect_sonar_first), Toast.LENGTH_SHORT).show();
                    }
                } else if (subtype == 6) {
                    if (AppConfig.isMonitoring) {
                        peri.setback(false);
                        KeyValueStore.getInstanceLegacy(App.getAppContext()).putBoolean2("is_show_water_quality_view", false);
                        AppConfig.isMonitoring = false;
                    } else {
                        peri.setback(true);
                        KeyValueStore.getInstanceLegacy(App.getAppContext()).putBoolean2("is_show_water_quality_view", true);
                        AppConfig.isMonitoring = true;
                    }

                } else if (subtype == 7) {
                    LogUtils.INSTANCE.log("DvlManager", ".." + DvlManager.INSTANCE.getOpenState());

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

                        droneManager.getVehicle().setFlightMode("PSC_HOLD");
                    } else {
                        if (DvlManager.INSTANCE.isUnavailable()) {
                            peri.setback(false);
                            peri.setAlpha(0.5f);
                        } else {
                            peri.setback(false);
                        }

                    }

                } else if (subtype == 8) {

                    onWaterSamplerClick(HomeNewActivity.this);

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
    private void updateLockSelection(int i2) {

        // While the box is hidden, any key only selects it and does not move focus. Key 20 is
        // ignored once it is shown.
        if (home_lock_img_select_box.getVisibility() == View.GONE) {
            home_lock_img_select_box.select();
        } else {
            switch (i2) {
                case 19:
                    home_lock_img_select_box.unselect();
                    home_left_set_more_img_select_box.select();
                    directionState = 4;
                    break;
                case 21:
                    home_lock_img_select_box.unselect();
                    home_left_set_more_img_select_box.select();
                    directionState = 4;
                    break;
                case 22:
                    home_lock_img_select_box.unselect();
                    home_stabilize_img_select_box.select();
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
        LogUtils.INSTANCE.log("DockingManager", "扩展坞展示11" + FishNetManager.getInstance().isWantDetection());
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
                        if (FishNetManager.getInstance().isConnected()) {
                            CommonUtils.clearFileIfMounted("扩展坞优化:   " + "显示view");
                            BlurBehindBuilder.getInstance().execute(HomeNewActivity.this, new BlurBehindCallback() {
                                @Override
                                public void onBlurComplete() {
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

        presenter.snapPhoto(false);
        CommonUtils.clearFileIfMounted(System.currentTimeMillis() + "--点击了拍照的 单拍按钮");
    }

    // 方向键移动增稳按钮上的选中框
    private void updateStabilizeSelection(int i2) {
        // While the box is hidden, any key only selects it. Key 20 is ignored, and keys 19 and 22
        // both move to the sidebar box.
        if (home_stabilize_img_select_box.getVisibility() == View.GONE) {
            home_stabilize_img_select_box.select();
        } else {
            switch (i2) {
                case 21:
                    home_stabilize_img_select_box.unselect();
                    home_lock_img_select_box.select();
                    directionState = 11;
                    break;
                case 19:
                    home_stabilize_img_select_box.unselect();
                    home_sidebar_set_btn_select_box.select();
                    directionState = 9;
                    break;
                case 22:
                    home_stabilize_img_select_box.unselect();
                    home_sidebar_set_btn_select_box.select();
                    directionState = 9;
                    break;
            }
        }

    }

    /**
     * Static entry point that forwards the key or mode value to switchLayoutMode unchanged.
     */
    public static void dispatchSelection(HomeNewActivity activity, int i2) {
        activity.switchLayoutMode(i2);
    }

    private void toggleRobotArm() {
        // A storage state of 0 sends rightwheelrole 1, and any other value sends 0. The switch
        // background changes only in the success callback, so a failed call leaves it as it was.
        if (cameraManager.getStorageState() == 0) {

            HandleParamsBean bean = new HandleParamsBean();
            bean.rightwheelrole = 1;
            cameraManager.getApi().setHandleParams(bean).enqueue(new Callback<Void>() {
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
            cameraManager.getApi().setHandleParams(bean).enqueue(new Callback<Void>() {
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
     * snapPhoto(true) is the long-press variant. Returning true consumes the long press, so the
     * plain click handler does not also fire.
     */
    private boolean onSnapLongClick(View view) {
        snapPhotoBtn.setType(5);

        presenter.snapPhoto(true);

        return true;
    }



    private void updateLeftMoreSelection(int i2) {
        // With the list open, only index 3 reacts to key 21, stepping to index 2. Any other index
        // jumps to 3 whatever the key.
        if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
            if (leftAdapter.getSelectedIndex() == 3) {
                switch (i2) {

                    case 21:
                        leftAdapter.setSelectedIndex(2);
                        directionState = 7;
                        break;
                }
            } else {
                leftAdapter.setSelectedIndex(3);
            }

        } else {
            // With the list closed, focus goes back to the "more" box itself.
            home_left_set_more_img_select_box.select();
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
        if ((newState && cameraManager.isWbLocked())) {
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
        // A priority outside 1–9 keeps this default model, and its offsets stay at whatever
        // AttitudeParams starts with.
        String modelPath = "m2.obj";
        switch (AppConfig.priority) {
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

    }

    private void updateBatterySelection(int i2) {
        // While the box is hidden, any key only selects it. Keys 20 and 22 both move to the
        // photo/video switch, and key 19 is ignored.
        if (battery_cl_select_box.getVisibility() == View.GONE) {
            battery_cl_select_box.select();
        } else {
            switch (i2) {
                case 20:
                    battery_cl_select_box.unselect();
                    snap_video_switch_btn_select_box.select();
                    directionState = 8;
                    break;
                case 21:
                    battery_cl_select_box.unselect();
                    home_setting_img_select_box.select();
                    directionState = 1;
                    break;
                case 22:
                    battery_cl_select_box.unselect();
                    snap_video_switch_btn_select_box.select();
                    directionState = 8;
                    break;
            }
        }

    }


}
