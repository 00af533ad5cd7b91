package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.ac.bean.AcStatus;
import com.evmedor.ifdive.data.ac.dialog.AcHint1Dialog;
import com.evmedor.ifdive.data.ac.dialog.AcHintDialog;
import com.evmedor.ifdive.data.ac.dialog.UniversalSpssDialog;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.homenew.adapter.DockPeiSelectAdapter;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import input.ControlListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import mvp.MvpPresenter;
import app.storage.KeyValueStore;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import annotations.Nullable2;

/**
 * Home screen activity. It shows the battery and AC status, the left quick-settings list and the
 * D-pad focus movement between the select boxes on screen.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeNewPresenter> implements HomeNewView, TouchListener, ControlListener, ToggleListener, ScapCallback, LoadingView {


    /**
     * Non-null only while the AC spinner is turning. Each branch checks it before creating a new
     * animator, so only one animator runs at a time.
     */
    private ObjectAnimator rotationAnimator;

    private final String[] permissions;


    private int mapHeight;

    private MapProxyViewModel mapProxyViewModel;

    /**
     * Tracks which control has D-pad focus. Values set here: 0 back, 2 battery, 4 left "more"
     * button, 5/6/7/15 left list items 0-3, 10 snap/video, 11 lock, 12 stabilize.
     */
    private int directionState = 0;

    private UniversalDialog confirmDialog;

    private final int initialLevel;

    private final int initialModeIndex;

    private final int initialState;


    private long lastAvailableSpace;
    private TextView statusText;
    private ImageView cornerImage;
    /**
     * Error codes whose hint dialog has already been shown. Each code gets one dialog for as long
     * as this map keeps it.
     */
    private LinkedHashMap<String, String> mappings;
    public AcHint1Dialog acHint1Dialog;
    public UniversalSpssDialog spssDialog;
    public AcHintDialog acHintDialog;
    private boolean stateFlag;
    private boolean homeVisible;

    @Inject
    public org.greenrobot.eventbus.c_2 eventBus;
    @Inject
    public CameraRepository cameraManager;


    private double currentHeading;

    private Integer cachedInteger;
    private HomeNewPresenter presenter;

    @SuppressLint("HandlerLeak")
    private Handler handler;



    @BindView(R.id.ac)
    public ConstraintLayout ac;

    @BindView(R.id.battery1)
    public ImageView battery1;

    @BindView(R.id.battery2)
    public ImageView battery2;

    @BindView(R.id.battery3)
    public TextView battery3;

    @BindView(R.id.battery4)
    public TextView battery4;

    @BindView(R.id.battery_percent_tv)
    public TextView battery_percent_tv;
    @BindView(R.id.battery5_tv)
    public TextView battery5_tv;

    @BindView(R.id.battery_cl)
    public ConstraintLayout battery_cl;

    @BindView(R.id.battery_cl_select_box)
    public BgSelectBoxView battery_cl_select_box;


    @BindView(R.id.snap_video_btn_select_box)
    public BgSelectBoxView snap_video_btn_select_box;

    @BindView(R.id.snap_video_switch_btn_select_box)
    public BgSelectBoxView snap_video_switch_btn_select_box;


    @BindView(R.id.home_sidebar_set_btn_select_box)
    public BgSelectBoxView home_sidebar_set_btn_select_box;


    @BindView(R.id.home_bottom_set_cl)
    public ConstraintLayout home_bottom_set_cl;

    @BindView(R.id.home_stabilize_img_select_box)
    public BgSelectBoxView home_stabilize_img_select_box;

    @BindView(R.id.home_lock_img_select_box)
    public BgSelectBoxView home_lock_img_select_box;
    @BindView(R.id.home_left_set_more_cl)
    public RecyclerView home_left_set_more_cl;

    private HomeLeftAdapter leftAdapter;

    @BindView(R.id.home_back_img_select_box)
    public BgSelectBoxView home_back_img_select_box;

    @BindView(R.id.home_left_set_more_img_select_box)
    public BgSelectBoxView home_left_set_more_img_select_box;

    @BindView(R.id.ll_docker_root_all)
    public LinearLayout ll_docker_root_all;
    @BindView(R.id.app_docker_access_rl_root)
    public RelativeLayout appDockerAccessRlRoot;
    @BindView(R.id.rl_docker_item_select)
    public RelativeLayout rlDockerItemSelect;

    private ImageView compassIcon;

    public DockPeiSelectAdapter dockPeiSelectAdapter;

    private ConstraintLayout accessLayout;


    private int joystickMode;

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
     * getControlPresenter and getControlPresenterAlt both return the same mvpPresenter.
     */
    public static MvpPresenter getControlPresenter(HomeNewActivity activity) {
        return activity.mvpPresenter;
    }

    public static MvpPresenter getControlPresenterAlt(HomeNewActivity activity) {
        return activity.mvpPresenter;
    }

    public static MapProxyViewModel getMapViewModel(HomeNewActivity activity) {
        return activity.mapProxyViewModel;
    }


    private void updateBatteryView() {
        // With battery type 1, the view is only refreshed while AppConfig.isRetrying is set.
        // Otherwise the method leaves every view as it was.
        if (!AppConfig.isRetrying && DroneBatteryManager.instance.getBatteryType() == 1) {
            return;
        }

        DroneBatteryManager droneBatteryManager = DroneBatteryManager.instance;
        if (droneBatteryManager.getBatteryType() == 1) {
            battery_cl.setVisibility(View.VISIBLE);
            battery_percent_tv.setVisibility(View.VISIBLE);
            battery2.setVisibility(View.GONE);
            battery1.setVisibility(View.GONE);
            battery3.setVisibility(View.GONE);
            battery4.setVisibility(View.GONE);
            ac.setVisibility(View.GONE);
            double batteryPercent = droneBatteryManager.getBatteryPercent();
            updateBatteryPercent(batteryPercent);
            updateBatteryPercentColor(droneBatteryManager.isCurrentPositive());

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
                    droneBatteryManager.setHintClose(true);
                }
                String errorCode = "";

                boolean flagOff = false;
                String string1 = "";
                // Only these seven codes count as an AC fault. Any other code, or a null one,
                // falls through to the closed, open or idle branches below.
                if ("B0211".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error);
                    flagOff = true;
                } else if ("B0212".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error1);
                    flagOff = true;
                } else if ("B0213".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error2);
                    flagOff = true;
                } else if ("B0214".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error3);
                    flagOff = true;
                } else if ("B0215".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error4);
                    flagOff = true;
                } else if ("B0216".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error5);
                    flagOff = true;
                }else if ("B0331".equals(acStatus.getErrCode())) {
                    errorCode = acStatus.getErrCode();
                    string1 = getString(R.string.ac_error6);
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
                    double i = acStatus.getVolt() / 10.0;
                    String string = df.format(i);
                    double v = acStatus.getCurrent() / 100.0;
                    String string3 = df.format(v);
                    battery3.setText(string + "V" + " | " + string3 + "A");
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
                            mappings.put(errorCode, string1);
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
                        acHint1Dialog.setMessage(string1);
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

                    double i = acStatus.getVolt() / 10.0;
                    String string = df.format(i);
                    double v = acStatus.getCurrent() / 100.0;
                    String string3 = df.format(v);
                    battery3.setText(string + "V" + " | " + string3 + "A");
                    battery3.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                    battery4.setTextColor(getResources().getColor(R.color.FFCDCDCD));

                    if (null == spssDialog) {
                        // hintClose is reset at once, so repeated "closed" reports show the close
                        // dialog only once until the flag is armed again.
                        if (droneBatteryManager.isHintClose()) {
                            droneBatteryManager.setHintClose(false);
                            spssDialog = new UniversalSpssDialog();
                            spssDialog.setContent(getString(R.string.spss_close_hint));
                            spssDialog.setTitle(getString(R.string.spss_close));
                            spssDialog.setCancelVisible(false);
                            spssDialog.setConfirmText(getString(R.string.knew));
                            spssDialog.setCallback(new UniversalSpssDialog.Callback() {
                                @Override
                                public void onCancel(@Nullable2 UniversalSpssDialog universalSpssDialog) {
                                    universalSpssDialog.dismiss();
                                }

                                @Override
                                public void onConfirm(@Nullable2 UniversalSpssDialog universalSpssDialog) {
                                    universalSpssDialog.dismiss();
                                    spssDialog = null;
                                }
                            });
                            spssDialog.show(getSupportFragmentManager(), "acHintDialog");
                        }
                    }
                } else if (acStatus.isOutputOpen()) {
                    //表示AC真的打开  1.不用提示	  2.可以弹框   绿色弹框
                    if (!droneBatteryManager.isHintConnect() && acHintDialog == null) {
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

                    double i = acStatus.getVolt() / 10.0;
                    String string = df.format(i);
                    double v = acStatus.getCurrent() / 100.0;
                    String string3 = df.format(v);
                    battery3.setText(string + "V" + " | " + string3 + "A");
                    battery3.setTextColor(getResources().getColor(R.color._71E963));
                    battery4.setTextColor(getResources().getColor(R.color._71E963));


                } else {
                    //否则是关闭了的  白色
                    battery1.setImageResource(R.drawable.ac_icon_bg_hui);
                    // The spinner is hidden here but the animator is not cancelled.
                    battery2.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.##");

                    double i = acStatus.getVolt() / 10.0;
                    String string = df.format(i);
                    double v = acStatus.getCurrent() / 100.0;
                    String string3 = df.format(v);
                    battery3.setText(string + "V" + " | " + string3 + "A");
                    battery3.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                    battery4.setTextColor(getResources().getColor(R.color.FFCDCDCD));
                }
            }
        } else {
            // Battery type is neither 1 nor 2. If the drone supports AC, the AC block is shown as
            // connecting (spinner) or as not connected (red "N/A"). Otherwise only the plain
            // battery layout is shown.
            if (droneBatteryManager.isSupportAc()) {
                battery3.setVisibility(View.GONE);
                battery4.setVisibility(View.GONE);
                battery_cl.setVisibility(View.GONE);
                ac.setVisibility(View.VISIBLE);
                battery_percent_tv.setVisibility(View.GONE);
                if (droneBatteryManager.isHintNoConnect()) {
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


    private boolean lightOn;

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
            toggleLive2();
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
            stopBroadcast();
        } else {
            requestLivePermissionsOrStart();
        }
    }


    private void updateModeFlags() {
        // While light, leak or depth is on, mode 5 and level 1 are shown, and isFirstRun is set.
        // This makes the else branch run its one-time step once after all three turn off.
        if (AppConfig.isLightOn || AppConfig.isLeakOn || AppConfig.isDepthOn) {
            showMode(5);
            showLevel(1);
            AppConfig.isFirstRun = true;
        } else {
            showMode(-1);
            if (AppConfig.isFirstRun) {
                AppConfig.isFirstRun = false;
                // MessageItem(1000, "", -1) is posted only when retrying with errorCode 1, and
                // only on the first pass after the flags clear.
                if (AppConfig.isRetrying && AppConfig.errorCode == 1) {
                    eventBus.o(new MessageItem(1000, "", -1));
                }
            }
        }
    }


    /**
     * Resets the sequence number and marks saving. Message 3 is posted to the handler 5 s later.
     */
    private void resetRecordingState() {
        AppConfig.sequenceNumber = 0;
        AppConfig.isSaving = true;
        handler.sendEmptyMessageDelayed(3, 5000L);
    }

    private void applyStickAxesPrimary(float y1, float y2) {
        // offsetX picks which axis y2 drives and its sign. Odd cases send -y2 and even cases send
        // +y2. offsetY does the same for y1 with the signs reversed: odd sends +y1, even sends
        // -y1. Values outside 1-8 send nothing for that stick.
        switch (AppConfig.offsetX) {
            case 1:
                presenter.sendAxis(2, -y2);
                break;
            case 2:
                presenter.sendAxis(2, y2);
                break;
            case 3:
                presenter.sendAxis(1, -y2);
                break;
            case 4:
                presenter.sendAxis(1, y2);
                break;
            case 5:
                presenter.sendAxis(3, -y2);
                break;
            case 6:
                presenter.sendAxis(3, y2);
                break;
            case 7:
                presenter.sendAxis(0, -y2);
                break;
            case 8:
                presenter.sendAxis(0, y2);
                break;
            default:
                break;
        }
        // If offsetX and offsetY select the same axis, both values are sent and the y1 value goes
        // last.
        switch (AppConfig.offsetY) {
            case 1:
                presenter.sendAxis(2, y1);
                break;
            case 2:
                presenter.sendAxis(2, -y1);
                break;
            case 3:
                presenter.sendAxis(1, y1);
                break;
            case 4:
                presenter.sendAxis(1, -y1);
                break;
            case 5:
                presenter.sendAxis(3, y1);
                break;
            case 6:
                presenter.sendAxis(3, -y1);
                break;
            case 7:
                presenter.sendAxis(0, y1);
                break;
            case 8:
                presenter.sendAxis(0, -y1);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as applyStickAxesPrimary, but axes 0 and 1 are swapped for cases 3, 4, 7 and 8.
     * For example, offsetX 3 sends axis 0 here and axis 1 there.
     */
    private void applyStickAxesSecondary(float y1, float y2) {
        switch (AppConfig.offsetX) {
            case 1:
                presenter.sendAxis(2, -y2);
                break;
            case 2:
                presenter.sendAxis(2, y2);
                break;
            case 3:
                presenter.sendAxis(0, -y2);
                break;
            case 4:
                presenter.sendAxis(0, y2);
                break;
            case 5:
                presenter.sendAxis(3, -y2);
                break;
            case 6:
                presenter.sendAxis(3, y2);
                break;
            case 7:
                presenter.sendAxis(1, -y2);
                break;
            case 8:
                presenter.sendAxis(1, y2);
                break;
            default:
                break;
        }
        switch (AppConfig.offsetY) {
            case 1:
                presenter.sendAxis(2, y1);
                break;
            case 2:
                presenter.sendAxis(2, -y1);
                break;
            case 3:
                presenter.sendAxis(0, y1);
                break;
            case 4:
                presenter.sendAxis(0, -y1);
                break;
            case 5:
                presenter.sendAxis(3, y1);
                break;
            case 6:
                presenter.sendAxis(3, -y1);
                break;
            case 7:
                presenter.sendAxis(1, y1);
                break;
            case 8:
                presenter.sendAxis(1, -y1);
                break;
            default:
                break;
        }
    }

    private void checkFirstRun() {
        AppConfig.BUFFER_SIZE_200000 = UpgradeUtils.getVersionCode(this);
        boolean firstIn = KeyValueStore.getInstance().getBoolean2("isFirstIn", true);
        int lastAppVerCode = KeyValueStore.getInstance().getInt2("lastLocalAppVerCode", -1);
        // True on the first launch, when no version code was stored (default -1), or when the
        // stored code differs from the installed one.
        if (firstIn || lastAppVerCode == -1 || lastAppVerCode != AppConfig.BUFFER_SIZE_200000) {
            if (AppConfig.isRetrying) {
            }
        }
    }

    private void handleSidebarKey(int keyCode) {
        // If the box is hidden, the first key press only shows it and does not move focus. The
        // same rule applies in the other key handlers.
        if (home_sidebar_set_btn_select_box.getVisibility() == View.GONE) {
            home_sidebar_set_btn_select_box.showSelect();
            return;
        }
        // UP goes to snap/video (10). DOWN and LEFT both go to stabilize (12). RIGHT is ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                home_sidebar_set_btn_select_box.hideSelect();
                snap_video_btn_select_box.showSelect();
                directionState = 10;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_sidebar_set_btn_select_box.hideSelect();
                home_stabilize_img_select_box.showSelect();
                directionState = 12;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_sidebar_set_btn_select_box.hideSelect();
                home_stabilize_img_select_box.showSelect();
                directionState = 12;
                break;
        }
    }

    private void handleSnapVideoKey(int keyCode) {
        if (snap_video_switch_btn_select_box.getVisibility() == View.GONE) {
            snap_video_switch_btn_select_box.showSelect();
            return;
        }
        // UP and LEFT go to the battery (2). DOWN goes to the snap/video button (10).
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                snap_video_switch_btn_select_box.hideSelect();
                battery_cl_select_box.showSelect();
                directionState = 2;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                snap_video_switch_btn_select_box.hideSelect();
                snap_video_btn_select_box.showSelect();
                directionState = 10;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                snap_video_switch_btn_select_box.hideSelect();
                battery_cl_select_box.showSelect();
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
                        home_left_set_more_img_select_box.showSelect();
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
            home_left_set_more_img_select_box.showSelect();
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
            home_left_set_more_img_select_box.showSelect();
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
            home_left_set_more_img_select_box.showSelect();
            directionState = 4;
        }
    }

    private void handleLeftMenuKey(int keyCode) {
        if (home_left_set_more_img_select_box.getVisibility() == View.GONE) {
            home_left_set_more_img_select_box.showSelect();
            return;
        }
        // UP and LEFT go to back (0) and DOWN goes to lock (11). RIGHT enters the list at index 0
        // (5) when it is visible, and otherwise goes to lock.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                home_left_set_more_img_select_box.hideSelect();
                home_back_img_select_box.showSelect();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_left_set_more_img_select_box.hideSelect();
                home_lock_img_select_box.showSelect();
                directionState = 11;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_left_set_more_img_select_box.hideSelect();
                home_back_img_select_box.showSelect();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (home_left_set_more_cl.getVisibility() == View.VISIBLE) {
                    home_left_set_more_img_select_box.hideSelect();
                    leftAdapter.setSelectedIndex(0);
                    directionState = 5;
                } else {
                    home_left_set_more_img_select_box.hideSelect();
                    home_lock_img_select_box.showSelect();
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
}
