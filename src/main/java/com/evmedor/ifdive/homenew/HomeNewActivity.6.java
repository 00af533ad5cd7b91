package com.evmedor.ifdive.homenew;

import android.animation.ObjectAnimator;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.BaseMvpActivity;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.code.H264Code;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetGuideFragment;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetSettingFragment;
import com.evmedor.ifdive.data.waterquality.ParameterDisplayAdapter;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.homenew.adapter.HomeLeftAdapter;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DensityUtils;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import event.EventHub;
import input.InputListener;
import app.input.ToggleListener;
import app.input.TouchListener;
import listener.StateListener;
import app.storage.KeyValueStore;
import java.util.LinkedHashMap;

import javax.inject.Inject;

/**
 * Home screen activity. Besides touch and toggle input, it drives focus across its controls from
 * key input, and directionState records which control holds the D-pad focus.
 */
public class HomeNewActivity extends BaseMvpActivity<HomeNewView, HomeCameraPresenter> implements HomeNewView, InputListener, TouchListener, ToggleListener, ScapCallback, LoadingView {
    private LiveStreamManager deviceManager;
    private HomeCameraPresenter presenter;
    private boolean vrVideoOpen;
    private UniversalDialog maintainDialog;
    private androidx.navigation.q_2 navController;
    private HomeLeftAdapter leftAdapter;
    private FishNetGuideFragment fishNetGuideFragment;
    private FishNetSettingFragment fishNetSettingFragment;
    private H264Code h264Code;
    private InfoItemBean infoItem;
    private H264Code h264Code2;
    private PreviewTextureView previewTextureView;
    private ParameterDisplayAdapter parameterDisplayAdapter;
    private DockerSwitchItemView dockerSwitchItem;
    private StateListener stateListener;
    private UniversalDialog warningDialog;
    private ConstraintLayout accessLayout;//ConstraintLayout
    private ObjectAnimator rotationAnimator;//动画
    private UniversalDialog confirmDialog;
    @BindView(R.id.battery_cl_select_box)
    public BgSelectBoxView battery_cl_select_box;
    @BindView(R.id.cl_fish_net_buttons)
    public ConstraintLayout cl_fish_net_buttons;
    @BindView(R.id.cl_fish_net_distance)
    public ConstraintLayout cl_fish_net_distance;
    @BindView(R.id.cl_fish_net_hint)
    public ConstraintLayout cl_fish_net_hint;
    @BindView(R.id.cl_fish_net_hint_root)
    public ConstraintLayout cl_fish_net_hint_root;
    @BindView(R.id.cl_glview_and_map)
    public ConstraintLayout cl_glview_and_map;
    private TextView statusText;
    private UniversalDialog noticeDialog;
    @Inject
    public DroneConnection droneManager;
    private TextView altitudeLabel;
    @BindView(R.id.gl_attitude)
    public PlaneGlSurfaceView gl_attitude;
    @BindView(R.id.home_back_img)
    public ImageView home_back_img;
    @BindView(R.id.home_back_img_select_box)
    public BgSelectBoxView home_back_img_select_box;
    @BindView(R.id.home_left_set_ll)
    public ConstraintLayout home_left_set_ll;
    @BindView(R.id.home_left_set_more_img_select_box)
    public BgSelectBoxView home_left_set_more_img_select_box;
    @BindView(R.id.home_lock_img)
    public ImageView home_lock_img;
    @BindView(R.id.home_lock_img_select_box)
    public BgSelectBoxView home_lock_img_select_box;
    @BindView(R.id.home_setting_img)
    public ImageView home_setting_img;
    @BindView(R.id.home_setting_img_select_box)
    public BgSelectBoxView home_setting_img_select_box;
    @BindView(R.id.home_sidebar_set_btn_select_box)
    public BgSelectBoxView home_sidebar_set_btn_select_box;
    @BindView(R.id.home_stabilize_img)
    public ImageView home_stabilize_img;
    @BindView(R.id.home_stabilize_img_select_box)
    public BgSelectBoxView home_stabilize_img_select_box;
    private UniversalDialog belowDepthDialog;
    @BindView(R.id.iv_map)
    public ImageView iv_map;
    private UniversalDialog outOfRangeDialog;
    private TextView headingLabel;
    @BindView(R.id.constraintLayout_sidebarsetting)
    public SidebarSettingLayout mSidebarSettingLayout;
    @BindView(R.id.mapView)
    public LinearLayout mapView;
    private int selectedIndex;
    private int mapWidth;
    private int mapHeight;
    @BindView(R.id.snap_video_btn_select_box)
    public BgSelectBoxView snap_video_btn_select_box;
    @BindView(R.id.snap_video_switch_btn_select_box)
    public BgSelectBoxView snap_video_switch_btn_select_box;
    @BindView(R.id.tv_fish_net_mark_hint)
    public TextView tv_fish_net_mark_hint;
    @BindView(R.id.view23)
    public View view23;
    @BindView(R.id.view_gl_bg)
    public View view_gl_bg;
    private int directionState = 0;// control that currently holds the D-pad focus
    private final int LIVE_STATE_IDLE;
    private LinkedHashMap<String, String> parameterMap;
    /**
     * Cleared when the out-of-range warning is shown.
     */
    private boolean autoSwitchEnabled;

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
        ViewGroup.LayoutParams layoutParams2 = mapView.getLayoutParams();
        layoutParams2.width=mapWidth;
        layoutParams2.height=mapHeight;
        mapView.setLayoutParams(layoutParams2);
        // This cast needs cl_glview_and_map to sit inside a ConstraintLayout. Under any other
        // parent it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) cl_glview_and_map.getLayoutParams();
        layoutParams3.width=ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams3.height=ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams3.k=R.id.cl_other_view;
        layoutParams3.q=R.id.cl_other_view;
        cl_glview_and_map.setLayoutParams(layoutParams3);
        iv_map.setVisibility(View.VISIBLE);
    }

    public static LiveStreamManager getUtilsHelper(HomeNewActivity homeNewActivity) {
        return homeNewActivity.deviceManager;
    }

    /**
     * dx and dy are passed unchanged to updatePreviewPosition.
     */
    public static void dispatchKeyRow(HomeNewActivity homeNewActivity, int dx, int dy) {
        homeNewActivity.updatePreviewPosition(dx, dy);
    }

    /**
     * True only when AppConfig.priority is 8 or 9.
     */
    private boolean isRemoteModel() {
        return (AppConfig.priority == 8 || AppConfig.priority == 9);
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
        homeNewActivity.showTipMessage(message);
    }

    public static int getSelectedIndex(HomeNewActivity homeNewActivity) {
        return homeNewActivity.selectedIndex;
    }

    /**
     * Offsets are reset before the sidebar is hidden.
     */
    private void hideSidebarSettings() {
        resetOffsets();
        mSidebarSettingLayout.hide();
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
        homeNewActivity.refreshViews();
    }

    public static void callHandleKeyCode(HomeNewActivity homeNewActivity, int keyCode) {
        homeNewActivity.handleKeyCode(keyCode);
    }

    // runs the action bound to a controller key, or its default action when none is set
    private void handleMappedKey(int keyCode) {
        String action = KeyValueStore.getInstance(this).getString("pref_keyCode_" + String.valueOf(keyCode), "not_set");
        switch (action) {
            case "change_capture":
                switchCaptureMode();
                break;
            case "diver_mode":
                toggleDiverMode();
                break;
            case "lock":
                toggleLock();
                break;
            case "capture":
                capture(false);
                break;
            case "not_set":
                // 104 and 105 are KeyEvent.KEYCODE_BUTTON_L2 and KEYCODE_BUTTON_R2, and 108 and
                // 109 are KEYCODE_BUTTON_START and KEYCODE_BUTTON_SELECT. Other unbound keys are
                // ignored.
                if (keyCode == 104) {
                    switchCaptureMode();
                } else if (keyCode == 105) {
                    capture(false);
                } else if (keyCode == 108) {
                    toggleLock();
                } else if (keyCode == 109) {
                    toggleDiverMode();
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

    public static androidx.navigation.q_2 getNavController(HomeNewActivity homeNewActivity) {
        return homeNewActivity.navController;
    }

    public static EventHub getEventBus(HomeNewActivity homeNewActivity) {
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
    private void handleDirectionKey(int index1) {
        Log.e("\u6447\u6746\u6309\u952e", "startDirectionKeyOpration: " + index1 + ".." + directionState);
        switch (directionState) {
            case 0:
                handleBackDirection(index1);
                break;
            case 1:
                handleSettingDirection(index1);
                break;
            case 2:
                updateBatterySelection(index1);
                break;
            case 4:
                handleLeftMenuKey(index1);
                break;
            case 5:
                handleLeftSubmenuKey(index1);
                break;
            case 6:
                handleLeftSubmenuKeyTwo(index1);
                break;
            case 7:
                handleLeftSubmenuKeyThree(index1);
                break;
            case 8:
                handleSnapVideoKey(index1);
                break;
            case 9:
                handleSidebarKey(index1);
                break;
            case 10:
                handleSnapDirection(index1);
                break;
            case 11:
                updateLockSelection(index1);
                break;
            case 12:
                updateStabilizeSelection(index1);
                break;
            case 15:
                updateLeftMoreSelection(index1);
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
            exitFishNetGuide();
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
            home_back_img_select_box.select();
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_back_img_select_box.unselect();
                home_left_set_more_img_select_box.select();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_back_img_select_box.unselect();
                home_left_set_more_img_select_box.select();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                home_back_img_select_box.unselect();
                home_setting_img_select_box.select();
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
            showFishNetSetting();
        }
    }

    /**
     * The first press only reveals the box when it is hidden. Down goes to the left "more" button
     * (4), left goes back (0), right goes to battery (2), and up is ignored.
     */
    private void handleSettingDirection(int keyCode) {
        if (home_setting_img_select_box.getVisibility() == View.GONE) {
            home_setting_img_select_box.select();
            return;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                home_setting_img_select_box.unselect();
                home_left_set_more_img_select_box.select();
                directionState = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                home_setting_img_select_box.unselect();
                home_back_img_select_box.select();
                directionState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                home_setting_img_select_box.unselect();
                battery_cl_select_box.select();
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
                    battery_cl_select_box.unselect();
                    battery_cl_select_box.select();
                    onClickTextView_battery();
                }
                break;
            case 4:
                if (isBoxVisible(home_left_set_more_img_select_box)) {
                    home_left_set_more_img_select_box.unselect();
                    home_left_set_more_img_select_box.select();
                    onClickhome_left_set_more_img(null);
                }
                break;
            // Cases 5, 6, 7 and 15 share the left list. Each acts only when the adapter's
            // selection is on its own row: 0 is VR, 1 is live, 2 is the virtual joystick and 3 is
            // the light parameters.
            case 5:
                if (leftAdapter.getSelection()==0){
                    // The bus call and the adapter row follow the old value of vrVideoOpen, and
                    // the flag is flipped afterwards. The row is set to 1 when opening and 0 when
                    // closing.
                    if (vrVideoOpen) {
                        eventBus.closeVrVideo();
                        leftAdapter.setSelection(HOME_LEFT.VR,0);
                    } else {
                        eventBus.openVrVideo();
                        leftAdapter.setSelection(HOME_LEFT.VR,1);

                    }
                    vrVideoOpen=!vrVideoOpen;
                }
                break;
            case 6:
                if (leftAdapter.getSelection()==1) toggleLive();
                break;
            case 7:
                if (leftAdapter.getSelection()==2){
                    toggleVirtualJoystick(R.string.pref_virtual_joystick_key, true);
                }
                break;
            case 8:
                if (isBoxVisible(snap_video_switch_btn_select_box)) {
                    snap_video_switch_btn_select_box.unselect();
                    snap_video_switch_btn_select_box.select();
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
                    snap_video_btn_select_box.unselect();
                    snap_video_btn_select_box.select();
                    onClicksnap_video_btn(null);
                }
                break;
            case 11:
                if (isBoxVisible(home_lock_img_select_box)) {
                    home_lock_img_select_box.unselect();
                    home_lock_img_select_box.select();
                    ClickHandle();
                }
                break;
            case 12:
                if (isBoxVisible(home_stabilize_img_select_box)) {
                    home_stabilize_img_select_box.unselect();
                    home_stabilize_img_select_box.select();
                    onClickhome_stabilize_img(null);
                }
                break;
            case 15:
                if (leftAdapter.getSelection()==3){
                    showLightParamDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The root's visibility follows the flag at once. Showing hides the distance view and fades
     * the hint in. Hiding fades the hint out and also hides the mark hint and view23.
     */
    private void updateFishNetHint(Boolean show) {
        cl_fish_net_hint_root.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            cl_fish_net_distance.setVisibility(View.GONE);
            startFadeInAnimation(cl_fish_net_hint);
        } else {
            startFadeOutAnimation(cl_fish_net_hint);
            tv_fish_net_mark_hint.setVisibility(View.GONE);
            view23.setVisibility(View.GONE);
        }
    }

    /**
     * The first press only reveals the box when it is hidden. Up goes to the snap/video switch
     * (8), down goes to the sidebar button (9), left goes to stabilize (12), and right is ignored.
     */
    private void handleSnapDirection(int index2) {
        if (snap_video_btn_select_box.getVisibility() == View.GONE) {
            snap_video_btn_select_box.select();
        } else {
            switch (index2) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    snap_video_btn_select_box.unselect();
                    snap_video_switch_btn_select_box.select();
                    directionState = 8;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    snap_video_btn_select_box.unselect();
                    home_sidebar_set_btn_select_box.select();
                    directionState = 9;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    snap_video_btn_select_box.unselect();
                    home_stabilize_img_select_box.select();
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
}
