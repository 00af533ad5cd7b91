package com.evmedor.ifdive.homenew;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import device.DeviceSubtype;
import dialogs.LoadingDialog;
import input.KeyListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import logging.LogUtils;
import org.greenrobot.eventbus.EventBus;
import preview.CameraPreviewHelper;
import settings.CameraSettings;
import app.storage.KeyValueStore;

/**
 * Home screen of the app: shows camera preview controls, dock and external-camera state, the mode
 * indicator, mount controls and sensor alerts. It implements the view callbacks driven by the
 * presenter.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter>
        implements HomeNewView, TouchListener, KeyListener, ToggleListener, ScapCallback, LoadingView {
    @BindView(R.id.record_docke)
    public LinearLayout record_docke;
    @BindView(R.id.rl_little)
    public RelativeLayout rl_little;
    @BindView(R.id.second_screen)
    public SurfaceView secondScreen;
    @BindView(R.id.docker_mirror)
    public ImageView dockerMirror;
    @BindView(R.id.docker_flip)
    public ImageView dockerFlip;
    @BindView(R.id.app_iv_docker_fill_light)
    public ImageView appIvDockerFillLight;
    @BindView(R.id.iv_slow_video_btn)
    public ImageView iv_slow_video_btn;
    @BindView(R.id.iv_shrink_video_btn)
    public ImageView iv_shrink_video_btn;
    @BindView(R.id.cl_fish_net_distance)
    public ConstraintLayout cl_fish_net_distance;
    @BindView(R.id.tv_fish_net_distance)
    public TextView tv_fish_net_distance;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_lock_tv)
    public TextView home_lock_tv;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_stabilize_tv)
    public TextView home_stabilize_tv;
    @BindView(R.id.mount_set_cl)
    public ConstraintLayout mount_set_cl;
    @BindView(R.id.peri)
    public DockerSwitchItemView peri;
    @BindView(R.id.snap_photo_btn)
    public PhotoCircleView snapPhotoBtn;
    @BindView(R.id.snap_video_btn)
    public CircleView snap_video_btn;
    @BindView(R.id.snap_video_switch_btn)
    public ImageView snap_video_switch_btn;
    @BindView(R.id.tv_usbl)
    public TextView tv_usbl;

    private CameraPreviewHelper cameraPreviewHelper;
    private H264Code h264Code2;
    @BindView(R.id.app_ageing_mode_iv)
    public ImageView appAgeingModeIv;
    public static final int REQUEST_CODE = 201;

    private ProgressDialog loadingDialog;
    private HomeLeftAdapter leftAdapter;
    private Integer pendingIndex;
    private Integer pendingCount;
    private ImageView statusIcon;
    private TextView statusText;
    private UniversalDialog alertDialog;
    public DockPeiSelectAdapter dockPeiSelectAdapter;
    private int currentState;
    private LoadingDialog calibrationDialog;
    private MapProxyViewModel mapProxyViewModel;
    private final int configuredValue;
    private int tickCount;
    private int axisCodeA;
    private int axisCodeB;
    private MountController.Listener mountItem;

    /**
     * The external camera counts as connected only when AppConfig.defaultIndex equals
     * AppConfig.gridSize. Any other value runs the disconnect branch.
     */
    public void updateExCameraUi() {
        Log.e("isinit", "isShowExCamera: ");
        if (AppConfig.defaultIndex == AppConfig.gridSize) {
            CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   UI更新   连接");
            rl_little.setVisibility(View.VISIBLE);
            record_docke.setVisibility(View.VISIBLE);
            // The recording row margin is 80 while the dock camera panel is shown and 30 without
            // it.
            updateRecordingMargin(80);
            onDockCameraCodeChanged(CameraSettings.getInstance().l());
            if (CameraSettings.getInstance().l()) {
                updatePreview(CameraSettings.getInstance().l(), true);
            }
        } else {
            CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   UI更新   断开");
            secondScreen.setVisibility(View.GONE);
            rl_little.setVisibility(View.GONE);
            record_docke.setVisibility(View.GONE);
            updateRecordingMargin(30);
            // On disconnect the decoder is stopped, released and replaced with a fresh
            // H264Code(this, 6000). A later reconnect then starts on a decoder that has not been
            // used. h264Code2 must be non-null before the first disconnect call.
            h264Code2.stop();
            h264Code2.release();
            h264Code2 = new H264Code(this, 6000);
            if (CameraSettings.getInstance().l()) {
                updatePreview(CameraSettings.getInstance().l(), false);
            }
        }
    }


    /**
     * The progress dialog is built once and reused on later calls. It cannot be cancelled by touch
     * or back, so it stays up until showHud dismisses it.
     */
    @Override
    public void showMenu() {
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

    private ImageView compassIcon;

    @Override
    public void hideMenu() {
        // Posted to the UI thread so callers on other threads can update the icon. An axisX of 0
        // shows the closed icon, and any other value shows the open one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.axisX == 0) {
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
    public void showMessage(String text) {
        tv_usbl.setText(text);
    }

    private int lastVideoIndex;

    /**
     * The parameter is a mode code, not a duration. axisCodeA caches the last code drawn on mode1
     * devices and axisCodeB the last on all others. The branch in use sets the other cache to -2,
     * so after a switch between device families the next code always redraws. A repeated code
     * returns early with no UI work.
     */
    @Override
    public void showDuration(long second) {
        CommonUtils.log("updateMode:" + second);
        if (DeviceModeChecker.isMode1()) {//pro
            CommonUtils.log("updateMode:    isProSeries");
            if (axisCodeB != -2) {
                axisCodeB = -2;
            }
            if (axisCodeA == second) {
                return;
            }
            axisCodeA = (int) second;
            // On mode1 only code 19 shows the "n" icon. Codes 0 and every other value show the "y"
            // icon, and the label is always stabilize_id.
            if (second == 0) {
                home_stabilize_img.setImageResource(R.drawable.dingshen_y);
            } else if (second == 19) {
                home_stabilize_img.setImageResource(R.drawable.dingshen_n);
            } else {
                home_stabilize_img.setImageResource(R.drawable.dingshen_y);
            }
            home_stabilize_tv.setText(R.string.stabilize_id);
            // AppConfig.endTimeUnset holds the last mode announced, so each change posts at most
            // one message. A code other than 0 or 19 still posts, with only the heading and no
            // mode name after it.
            if (AppConfig.endTimeUnset != second) {
                AppConfig.endTimeUnset = second;
                String tip = "";
                switch (axisCodeA) {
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
            if (axisCodeA != -2) {
                axisCodeA = -2;
            }
            if (axisCodeB == second) {
                return;
            }
            axisCodeB = (int) second;
            // With the super-man flag, codes 0 and 2 get their own icon and label, and every other
            // code shows manual. Without it, anything other than 2 shows the stabilize label.
            if (FileUtils.hasSuperManFlag()) {
                if (second == 0) {//定向
                    home_stabilize_img.setImageResource(R.drawable.dingshen_y);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (second == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.shoudong_y);
                    home_stabilize_tv.setText(R.string.manual_id);
                }
            } else {
                if (second == 0) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (second == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                }
            }
            if (AppConfig.endTimeUnset != second) {
                AppConfig.endTimeUnset = second;
                String tip = null;
                switch (axisCodeB) {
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
            if (axisCodeA != -2) {
                axisCodeA = -2;
            }
            if (axisCodeB == second) {
                return;
            }
            axisCodeB = (int) second;
            if (FileUtils.hasSuperManFlag()) {
                if (second == 0) {//定向
                    home_stabilize_img.setImageResource(R.drawable.dingshen_y);
                    home_stabilize_tv.setText(R.string.stabilize_id);
                } else if (second == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.depthhold_id);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.shoudong_y);
                    home_stabilize_tv.setText(R.string.manual_id);
                }
            } else {
                // Differs from the mode2 branch only when the flag is absent. The label then shows
                // hdg-hold or depth-lock text instead of the stabilize or depthhold ids.
                if (second == 0) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.mode_state_hdg_hold);
                } else if (second == 2) {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_y);//定深
                    home_stabilize_tv.setText(R.string.mode_state_depth_lock);
                } else {
                    home_stabilize_img.setImageResource(R.drawable.ziwen_n);
                    home_stabilize_tv.setText(R.string.mode_state_hdg_hold);
                }
            }
            if (AppConfig.endTimeUnset != second) {
                AppConfig.endTimeUnset = second;
                String tip = null;
                switch (axisCodeB) {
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

    private AudioManager audioManager;

    /**
     * 1 shows only the slow button, 2 shows only the shrink button, and 0 hides both. The left
     * adapter items are set to match. Any other value leaves both unchanged.
     */
    @Override
    public void showTemperature(int temperature) {
        if (temperature == 1) {
            iv_slow_video_btn.setVisibility(View.VISIBLE);
            iv_shrink_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 0);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 1);
        } else if (temperature == 2) {
            iv_shrink_video_btn.setVisibility(View.VISIBLE);
            iv_slow_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 1);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 0);
        } else if (temperature == 0) {
            iv_shrink_video_btn.setVisibility(View.GONE);
            iv_slow_video_btn.setVisibility(View.GONE);
            leftAdapter.setItemState(HOME_LEFT.SHRINK, 0);
            leftAdapter.setItemState(HOME_LEFT.SLOW, 0);
        }
    }

    @Override
    public void showPhotoDone() {
        // The sound preference defaults to on when unset. Nothing plays if the music stream volume
        // is 0.
        if (KeyValueStore.getInstance().getBoolean2(getResources().getString(R.string.pref_sound_key), true)) {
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

    private UniversalDialog confirmDialog2;

    @Override
    public void showVoltage(int voltage) {
        // When the low four bits are 0 the disconnect message is shown. When they are nonzero the
        // error message is shown.
        boolean disconnected = (voltage & 0xF) != 0;
        boolean errorA = (voltage & 0xF) != 0;
        boolean errorB = (voltage & 0xF) != 0;
        boolean errorC = (voltage & 0xF) != 0;
        boolean errorD = (voltage & 0xF) != 0;

        // One alert is reused for all calls. The isAdded check keeps repeated reports from
        // stacking dialogs; they only update its text.
        if (confirmDialog2 == null) {
            confirmDialog2 = new UniversalDialog();
            confirmDialog2.showCancel = false;
            confirmDialog2.okText = getString(R.string.confirm);
            confirmDialog2.setCallback(new UniversalDialog.Callback() {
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
            confirmDialog2.tip = getString(R.string.no_scanned_device);
            confirmDialog2.message = getString(R.string.water_quality_alert_disconnect);
        } else if (errorA || errorB || errorC || errorD) {
            confirmDialog2.tip = getString(R.string.no_scanned_device);
            confirmDialog2.message = getString(R.string.water_quality_alert_error);
        }
        if (!confirmDialog2.isAdded()) {
            confirmDialog2.show(getSupportFragmentManager(), "waterQualitySensorAlert");
        }
    }

    private int connectionState;
    private String lastLiveUrl;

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
    public void showRetry() {
        presenter.postHomeMessage(4, getResources().getString(R.string.unlock), 2);
    }

    @Override
    public void showCountdown(int errcode, int status, boolean istakeEffect) {
        LogUtils.Companion.log("DvlManager", "errcode" + errcode + "status" + status + "istakeEffect");
        // Reports are ignored unless a retry is in progress or the DVL is connected.
        if (!AppConfig.isRetrying && !DvlManager.INSTANCE.isConnected()) {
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
                            List<InfoItemBean> items = HomeNewActivity.getBottomAdapter(HomeNewActivity.this).getData();
                            for (InfoItemBean item : items) {
                                if (item.getSubtype() == DeviceSubtype.DEV_SUBTYPE_DVL.getCode()) {
                                    item.setEnable(false);
                                    item.setSelect(false);
                                    HomeNewActivity.getBottomAdapter(HomeNewActivity.this).notifyItemChanged(items.indexOf(item));
                                    break;
                                }
                            }
                        } else if (DvlManager.INSTANCE.getConnectType() == 1) {
                            peri.setAlpha(0.5f);
                            peri.setback(false);
                            DvlManager.INSTANCE.getEnabledState().t(DvlManager.INSTANCE.getEnabledState().l());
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

    private ScheduledExecutorService scheduler;

    @Override
    public void preCreateSetup() {
        HomeNewComponent homeNewComponent = DaggerHomeNewComponent.builder().appComponent(App.getAppComponent()).build();
        homeNewComponent.inject(this);
        presenter = homeNewComponent.getPresenter();
    }

    private HomeNewPresenter presenter;


    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    @Inject
    public MountController mountManager;

    @Override
    public void hideWaiting() {
        // The image view is the only null check. Updates happen only when the label is not already
        // unlock_id, so the vibration fires once per change into the unlocked state while
        // retrying.
        if (home_lock_img != null && !home_lock_tv.getText().toString().equals(getString(R.string.unlock_id))) {
            home_lock_img.setImageDrawable(getResources().getDrawable(R.drawable.jiesuo));
            home_lock_tv.setText(R.string.unlock_id);
            if (AppConfig.isRetrying) {
                vibrateOnce();
            }
        }
    }

    @Override
    public void showBand(String s) {
        // The distance panel is shown only while cageAlarm.l() returns false. Otherwise it is
        // hidden and the text is not updated.
        if (!FishNetManager.getInstance().cageAlarm.l()) {
            tv_fish_net_distance.setText(s);
            cl_fish_net_distance.setVisibility(View.VISIBLE);
        } else {
            cl_fish_net_distance.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDialog() {
        // Any earlier scheduler is shut down before a new one is made, so repeated calls keep one
        // ticker running.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        // 指定线程池运行的线程数量
        scheduler = Executors.newScheduledThreadPool(1);

        // Ticks start after 1000 ms and then fire every 40 ms (25 per second) on the pool thread,
        // not the UI thread. Ticks are skipped while the window lacks focus.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (hasWindowFocus()) {
                    onTimerTick();
                }
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    @Inject
    public EventBus eventBus;

    @OnClick(R.id.home_left_mount_img)
    public void clickHomeMountImg() {
        // The mount settings panel opens only while the mount is not connected.
        if (!mountManager.isConnected()) {
            mount_set_cl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_map)
    public void clickIvMap() {
        mapProxyViewModel.getShowMapEvent().w(true);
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
            mountManager.setListener(mountItem);
        }
    }

    @OnClick(R.id.tv_mount_close)
    public void clickTvMountClose() {
        // Each mount button sends its command only while connected. Otherwise a not-connected
        // message is posted on the event bus.
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.PARAM_BYTE_C);
        } else {
            eventBus.o(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
        }
    }

    @OnClick(R.id.tv_mount_open)
    public void clickTvMountOpen() {
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.PARAM_BYTE_B);
        } else {
            eventBus.o(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
        }
    }

    @OnClick(R.id.tv_mount_stop)
    public void clickTvMountStop() {
        if (mountManager.isConnected()) {
            mountManager.send(AppConfig.PARAM_BYTE_D);
        } else {
            eventBus.o(new MessageItem(5, getString(R.string.manipulator_not_conn), 3));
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
    public void showCameraName(String name) {
        basePresenter.postHomeMessage(6, name, 3);
    }

    @Override
    public void hideHud() {
        Log.e("isinit", "updateExCameraConnectedUI: ");
        // Hiding the HUD re-runs the external camera connect/disconnect UI update.
        updateExCameraUi();
    }

    @Override
    public void showHud() {
        // Dismisses the progress dialog from showMenu. Does nothing if that dialog was never
        // created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
