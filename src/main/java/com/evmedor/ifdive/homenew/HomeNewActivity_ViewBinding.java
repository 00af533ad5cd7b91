/*
 * Binds the views of HomeNewActivity's layout to the activity's fields and connects click
 * handlers, following the ButterKnife Unbinder contract. The two-argument constructor looks up
 * each view by resource id under a root view and casts it to the field's type. For clickable views
 * it also keeps the view in a private field of this object and attaches a
 * DebouncingOnClickListener that calls a method on the activity. unbind() undoes this: it nulls
 * the activity's bound fields, detaches every listener this object attached, drops the kept views,
 * and may run only once. Until then, this object and its listeners hold the activity and its
 * views.
 */
package com.evmedor.ifdive.homenew;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.home.deviceInfo.DeviceInfoLayout;
import com.evmedor.ifdive.home.recording.RecordingLayout;
import com.evmedor.ifdive.home.sidebarsettingTest.SidebarSettingLayout_2;
import com.evmedor.ifdive.homenew.handleconnect.HandleConnectLayout;
import com.evmedor.ifdive.homenew.living.LivingLayout;
import com.evmedor.ifdive.homenew.message.MsgLayout;
import com.evmedor.ifdive.homenew.sidebarsetting.SidebarSettingLayout;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.JoystickView;
import com.evmedor.ifdive.ui.view.RovSignalView;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.CircleView;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;
import com.evmedor.ifdive.utils.view.PhotoCircleView;
import com.evmedor.ifdive.utils.view.ScaleView;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import com.pedro.rtplibrary.view.AutoFitTextureView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the target activity plus one reference per view that received a click listener. The
 * activity reference also serves as the bound/unbound flag that unbind() checks.
 */
public class HomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(). A null value means the bindings are
   * already cleared, so a second unbind() throws instead of running the detach steps again.
   */
  private HomeNewActivity activity;

  /**
   * The battery percentage text, kept only so unbind() can remove its listener. That listener
   * calls onClickTextView_battery() with no argument.
   */
  private View batteryPercentClickView;

  /**
   * The battery container. It shares onClickTextView_battery() with the percentage text, so a tap
   * on either view runs the same activity code.
   */
  private View batteryClickView;

  /**
   * The handle signal icon. Its listener passes the tapped view to
   * onClickhandle_disconnect_tip_tv2(View), so the handler receives the icon itself.
   */
  private View homeHandleSignalClickView;

  /**
   * The left "more" container, whose listener passes the view to
   * onClickhome_left_set_more_cl(View). This is a different handler from the one wired to the
   * "more" image bound last in the constructor.
   */
  private View homeLeftSetMoreClickView;

  /**
   * The snap/video switch image. Its listener passes the view to
   * onClicksnap_video_switch_btn(View).
   */
  private View snapVideoSwitchClickView;

  /**
   * The capture button, bound as a CircleView. Its listener passes the view to
   * onClicksnap_video_btn(View).
   */
  private View snapVideoClickView;

  /**
   * The sidebar settings image. Its listener passes the view to onClickHome_sidebar_set_btn(View).
   */
  private View homeSidebarSetClickView;

  /**
   * The white-balance lock container. Its listener calls onClickWhiteBalanceLock() with no
   * argument, and the lock icon itself gets no listener from this class.
   */
  private View homeWhiteBalanceLockClickView;

  /**
   * The lock image. Its listener calls ClickHandle() with no argument.
   */
  private View homeLockClickView;

  /**
   * The stabilize image. Its listener passes the view to onClickhome_stabilize_img(View).
   */
  private View homeStabilizeClickView;

  /**
   * The video state text. Its listener calls onClickvideo_state_tv() with no argument.
   */
  private View videoStateClickView;

  /**
   * The low throttle button. Each of the three throttle buttons has its own handler rather than
   * one shared handler that inspects the view.
   */
  private View throttlePowerLowClickView;

  /**
   * The medium throttle button. Its listener calls onClicktthrottle_power_medium_btn(View),
   * spelled as the activity declares it; renaming either side breaks compilation.
   */
  private View throttlePowerMediumClickView;

  /**
   * The high throttle button, wired to onClickthrottle_power_high_btn(View).
   */
  private View throttlePowerHighClickView;

  /**
   * The mount "open" text. Open, close and stop each map to a separate no-argument method on the
   * activity: clickTvMountOpen, clickTvMountClose and clickTvMountStop.
   */
  private View tvMountOpenClickView;

  /**
   * The mount "close" text, wired to clickTvMountClose().
   */
  private View tvMountCloseClickView;

  /**
   * The mount "stop" text, wired to clickTvMountStop().
   */
  private View tvMountStopClickView;

  /**
   * The first mount item text, wired to clickMountItem() with no argument.
   */
  private View tvItemMount1ClickView;

  /**
   * The close image of the mount settings panel, wired to clickMountClose().
   */
  private View mountConnectSetCloseClickView;

  /**
   * The mount image on the home screen, wired to clickHomeMountImg().
   */
  private View homeMountClickView;

  /**
   * The shrink-video image. Its listener passes the view to onClickiv_shrink_video_btn(View).
   */
  private View ivShrinkVideoClickView;

  /**
   * The slow-video image. Its listener passes the view to onClickiv_slow_video_btn(View).
   */
  private View ivSlowVideoClickView;

  /**
   * The ageing-mode image. Its listener calls the generic-named onViewClicked() with no argument.
   */
  private View appAgeingModeClickView;

  /**
   * The show-value image, wired to onShowValueClicked().
   */
  private View appEnterShowValueClickView;

  /**
   * The first of seven docker controls whose listeners all call onDockerItemViewClicked(View).
   * Passing the tapped view is what lets that single handler tell them apart.
   */
  private View appDockerSwitchClickView;

  /**
   * The docker select-switch image, which feeds the shared docker handler.
   */
  private View appDockerSelectSwitchClickView;

  /**
   * The docker capture button, bound as a CircleView. It feeds the shared docker handler.
   */
  private View dockerSnapVideoClickView;

  /**
   * The docker photo button, also bound as a CircleView. It feeds the shared docker handler.
   */
  private View dockerSnapPhotoClickView;

  /**
   * The docker fill-light image, which feeds the shared docker handler.
   */
  private View appDockerFillLightClickView;

  /**
   * The docker mirror image, which feeds the shared docker handler.
   */
  private View dockerMirrorClickView;

  /**
   * The docker flip image, the last of the seven views that feed the shared docker handler.
   */
  private View dockerFlipClickView;

  /**
   * The map image, wired to clickIvMap() with no argument.
   */
  private View ivMapClickView;

  /**
   * The settings image. Its listener passes the view to onClickHome_setting_img(View).
   */
  private View homeSettingClickView;

  /**
   * The back image. Its listener passes the view to onClickBackHome(View).
   */
  private View homeBackClickView;

  /**
   * The fish-net exit container. onClickExitFishNet() is reachable from three views: this one, and
   * the exit icon and exit text kept in the fields below.
   */
  private View llFishNetExitClickView;

  /**
   * The fish-net settings container. onClickFishNetSetting() is likewise reachable from this view
   * and from the settings icon and text below.
   */
  private View llFishNetSettingClickView;

  /**
   * The fish-net pause container. Together with the pause icon and pause text, this gives three
   * views that call onClickFishNetPause().
   */
  private View llFishNetPauseClickView;

  /**
   * The pause icon, which is both an activity field and a click target for onClickFishNetPause().
   */
  private View ivFishNetPauseClickView;

  /**
   * The pause text, which is both an activity field and a click target for onClickFishNetPause().
   */
  private View tvFishNetPauseClickView;

  /**
   * The fish-net hint icon. Its listener passes the view to onClickIvFishNetHint(View).
   */
  private View ivFishNetHintClickView;

  /**
   * The exit icon. It is bound only for its click and has no matching activity field, so this
   * reference is the only handle unbind() has on it.
   */
  private View ivFishNetExitClickView;

  /**
   * The exit text. It is bound only for its click, and this field exists purely so unbind() can
   * detach it.
   */
  private View tvFishNetExitClickView;

  /**
   * The settings icon. It is bound only for its click and calls onClickFishNetSetting().
   */
  private View ivFishNetSettingClickView;

  /**
   * The settings text. It is bound only for its click and calls onClickFishNetSetting().
   */
  private View tvFishNetSettingClickView;

  /**
   * The left "more" image. It is bound only for its click and calls
   * onClickhome_left_set_more_img(View), which is separate from the container's handler.
   */
  private View homeLeftSetMoreImgClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the first required id is not found and binding throws.
   */
  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, because the nulling below
    // still needs the target after the flag is reset.
    HomeNewActivity target = activity;
    // A null field means a previous unbind() already cleared the bindings. Repeating the detach
    // steps would dereference the already-nulled click-view fields, so the method throws with a
    // clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before any field work, so even if a later step throws, a retry fails at
    // the null check rather than running twice.
    activity = null;

    // Drops every view reference the constructor stored on the activity. From here on, any
    // activity code reading these fields gets null rather than a view of the old hierarchy.
    target.tvChannel = null;
    target.tv_distance_sensor = null;
    target.tv_box_gps = null;
    target.tv_usbl = null;
    target.mPreview1 = null;
    target.JoystickViewLeft = null;
    target.JoystickViewRight = null;
    target.left_and_right_area = null;
    target.left_area = null;
    target.right_area = null;
    target.azimuth_view = null;
    target.battery_percent_tv = null;
    target.battery_view = null;
    target.battery2 = null;
    target.ac = null;
    target.battery1 = null;
    target.battery3 = null;
    target.battery5_tv = null;
    target.battery4 = null;
    target.battery_corner_img = null;
    target.battery_cl = null;
    target.home_rov_signal_img = null;
    target.rov_signal_view = null;
    target.home_handle_signal_img = null;
    target.warning_constraintLayout_tip = null;
    target.warning_tip_tv = null;
    target.constraintLayout_device = null;
    target.pre_camera_textureView = null;
    target.lamp_angle_cl = null;
    target.lamp_tv = null;
    target.angle_tv = null;
    target.depth_temperature_cl = null;
    target.depth_tv = null;
    target.temperature_tv = null;
    target.home_left_set_ll = null;
    target.ll_use_time = null;
    target.cl_total_runtime = null;
    target.tv_total_runtime = null;
    target.cl_open_time = null;
    target.tv_open_time = null;
    target.recycleview_water_quality = null;
    target.home_left_set_more_cl = null;
    target.home_right_set_cl = null;
    target.home_right_set_cl1 = null;
    target.appDockerAccessLlTest = null;
    target.snap_video_switch_btn = null;
    target.snap_video_btn = null;
    target.home_sidebar_set_btn = null;
    target.iv_white_balance_lock = null;
    target.home_white_balance_lock_cl = null;
    target.home_bottom_set_cl = null;
    target.home_lock_img = null;
    target.home_lock_tv = null;
    target.home_stabilize_img = null;
    target.home_stabilize_tv = null;
    target.home_iso_cl = null;
    target.home_iso_tv = null;
    target.home_wb_tv = null;
    target.home_res_cl = null;
    target.home_res_tv = null;
    target.home_fps_tv = null;
    target.home_br_tv = null;
    target.home_memory_card_cl = null;
    target.memory_card_size_tv = null;
    // The custom layout fields are cleared the same way as the plain widgets. The layout objects
    // themselves are not told anything here.
    target.layout_living = null;
    target.mSidebarSettingLayout = null;
    target.mSidebarSettingLayout_2 = null;
    target.video_state_tv = null;
    target.video_state_list_tv = null;
    target.video_state_list_sc = null;
    target.throttle_power_ll = null;
    target.throttle_power_tv = null;
    target.throttle_power_low_btn = null;
    target.throttle_power_medium_btn = null;
    target.throttle_power_high_btn = null;
    target.seekbar_speed_attenuation = null;
    target.current_speed_attenuation_tv = null;
    target.home_back_img_select_box = null;
    target.home_setting_img_select_box = null;
    target.battery_cl_select_box = null;
    target.home_left_set_more_img_select_box = null;
    target.snap_video_switch_btn_select_box = null;
    target.home_sidebar_set_btn_select_box = null;
    target.snap_video_btn_select_box = null;
    target.home_lock_img_select_box = null;
    target.home_stabilize_img_select_box = null;
    target.snapPhotoBtn = null;
    target.tv_mount_open = null;
    target.tv_mount_close = null;
    target.tv_mount_stop = null;
    target.mount_set_cl = null;
    target.tv_item_mount1 = null;
    target.mount_connect_set_close_img = null;
    target.home_mount_img = null;
    target.home_water_quality_sampling_img = null;
    target.home_water_quality_img = null;
    target.cl_mount_control = null;
    target.iv_shrink_video_btn = null;
    target.iv_slow_video_btn = null;
    target.cl_mount_layout = null;
    target.iv_mount_icon = null;
    target.view_mount_light = null;
    target.tv_mount_title = null;
    target.tv_mount_detail = null;
    target.appRulerView = null;
    target.appAgeingModeIv = null;
    target.appEnterShowValueIv = null;
    target.appCloseSecondScreen = null;
    target.secondScreen = null;
    target.secondScreenSnapVideoBtn = null;
    target.secondScreenSnapVideoSwitchBtn = null;
    target.appSecondScreenRootLayout = null;
    target.rl_big = null;
    target.rl_little = null;
    target.cl_other_view = null;
    target.tvTestPeri = null;
    target.tvTestExternalLight = null;
    target.etTestInputPeri = null;
    target.tvTestInputSure = null;
    target.rlDockerItemSelect = null;
    target.recycleviewDockerItemRoot = null;
    target.peri = null;
    target.fish = null;
    target.bottomExtendLine = null;
    target.ll_docker_root_all = null;
    target.appDockerSwitchIv = null;
    target.appDockerSelectSwitchIv = null;
    target.dockerSnapVideoBtn = null;
    target.dockerSnapPhotoBtn = null;
    target.appDockerAccessRlRoot = null;
    target.record_docke = null;
    target.layout_recording = null;
    target.appIvDockerFillLight = null;
    target.dockerMirror = null;
    target.dockerFlip = null;
    // The two ViewStub fields are cleared as well. If a stub was inflated earlier, the field still
    // pointed at the stub object, not the inflated content.
    target.sonar = null;
    target.layout_usbl_calibration = null;
    target.middle = null;
    target.iv_map = null;
    target.mapView = null;
    target.cl_glview_and_map = null;
    target.gl_attitude = null;
    target.view_gl_bg = null;
    target.wagnxiang_text = null;
    target.wagnxiang_flicker = null;
    target.mapL = null;
    target.batter_sleep = null;
    target.cl_fish_net_distance = null;
    target.tv_fish_net_distance = null;
    target.cl_fish_net_hint_root = null;
    target.cl_fish_net_retrograde_hint = null;
    target.cl_fish_net_complete_hint = null;
    target.cl_fish_net_hint = null;
    target.tv_fish_net_mark_hint = null;
    target.view23 = null;
    target.home_setting_img = null;
    target.home_back_img = null;
    target.cl_fish_net_buttons = null;
    target.ll_fish_net_exit = null;
    target.ll_fish_net_setting = null;
    target.ll_fish_net_pause = null;
    target.iv_fish_net_pause = null;
    target.tv_fish_net_pause = null;
    target.fl_fish_net_guide = null;
    target.fl_fish_net_setting = null;
    target.iv_fish_net_hint = null;
    target.app_docker_access_ll = null;
    target.view_usbl_is_ok = null;
    target.xinghaoLevel = null;
    target.GpsLevel = null;
    target.dvlL = null;
    target.dvlimg = null;
    target.dvlText = null;
    target.layout_handleconnect = null;
    target.layout_msg = null;

    // Listeners are removed explicitly because each anonymous listener captured the constructor's
    // activity parameter, not the field. Clearing the field above does not stop a later tap from
    // reaching the activity.
    batteryPercentClickView.setOnClickListener(null);
    // Each kept view is nulled only after its listener is cleared; reversing the two steps would
    // throw NullPointerException on the detach call.
    batteryPercentClickView = null;
    batteryClickView.setOnClickListener(null);
    batteryClickView = null;
    homeHandleSignalClickView.setOnClickListener(null);
    homeHandleSignalClickView = null;
    homeLeftSetMoreClickView.setOnClickListener(null);
    homeLeftSetMoreClickView = null;
    snapVideoSwitchClickView.setOnClickListener(null);
    snapVideoSwitchClickView = null;
    snapVideoClickView.setOnClickListener(null);
    snapVideoClickView = null;
    homeSidebarSetClickView.setOnClickListener(null);
    homeSidebarSetClickView = null;
    homeWhiteBalanceLockClickView.setOnClickListener(null);
    homeWhiteBalanceLockClickView = null;
    homeLockClickView.setOnClickListener(null);
    homeLockClickView = null;
    homeStabilizeClickView.setOnClickListener(null);
    homeStabilizeClickView = null;
    videoStateClickView.setOnClickListener(null);
    videoStateClickView = null;
    throttlePowerLowClickView.setOnClickListener(null);
    throttlePowerLowClickView = null;
    throttlePowerMediumClickView.setOnClickListener(null);
    throttlePowerMediumClickView = null;
    throttlePowerHighClickView.setOnClickListener(null);
    throttlePowerHighClickView = null;
    tvMountOpenClickView.setOnClickListener(null);
    tvMountOpenClickView = null;
    tvMountCloseClickView.setOnClickListener(null);
    tvMountCloseClickView = null;
    tvMountStopClickView.setOnClickListener(null);
    tvMountStopClickView = null;
    tvItemMount1ClickView.setOnClickListener(null);
    tvItemMount1ClickView = null;
    mountConnectSetCloseClickView.setOnClickListener(null);
    mountConnectSetCloseClickView = null;
    homeMountClickView.setOnClickListener(null);
    homeMountClickView = null;
    ivShrinkVideoClickView.setOnClickListener(null);
    ivShrinkVideoClickView = null;
    ivSlowVideoClickView.setOnClickListener(null);
    ivSlowVideoClickView = null;
    appAgeingModeClickView.setOnClickListener(null);
    appAgeingModeClickView = null;
    appEnterShowValueClickView.setOnClickListener(null);
    appEnterShowValueClickView = null;
    appDockerSwitchClickView.setOnClickListener(null);
    appDockerSwitchClickView = null;
    appDockerSelectSwitchClickView.setOnClickListener(null);
    appDockerSelectSwitchClickView = null;
    dockerSnapVideoClickView.setOnClickListener(null);
    dockerSnapVideoClickView = null;
    dockerSnapPhotoClickView.setOnClickListener(null);
    dockerSnapPhotoClickView = null;
    appDockerFillLightClickView.setOnClickListener(null);
    appDockerFillLightClickView = null;
    dockerMirrorClickView.setOnClickListener(null);
    dockerMirrorClickView = null;
    dockerFlipClickView.setOnClickListener(null);
    dockerFlipClickView = null;
    ivMapClickView.setOnClickListener(null);
    ivMapClickView = null;
    homeSettingClickView.setOnClickListener(null);
    homeSettingClickView = null;
    homeBackClickView.setOnClickListener(null);
    homeBackClickView = null;
    // The fish-net group is detached view by view. Each of the containers, icons and texts that
    // share a handler had its own listener instance, so each must be cleared separately.
    llFishNetExitClickView.setOnClickListener(null);
    llFishNetExitClickView = null;
    llFishNetSettingClickView.setOnClickListener(null);
    llFishNetSettingClickView = null;
    llFishNetPauseClickView.setOnClickListener(null);
    llFishNetPauseClickView = null;
    ivFishNetPauseClickView.setOnClickListener(null);
    ivFishNetPauseClickView = null;
    tvFishNetPauseClickView.setOnClickListener(null);
    tvFishNetPauseClickView = null;
    ivFishNetHintClickView.setOnClickListener(null);
    ivFishNetHintClickView = null;
    ivFishNetExitClickView.setOnClickListener(null);
    ivFishNetExitClickView = null;
    tvFishNetExitClickView.setOnClickListener(null);
    tvFishNetExitClickView = null;
    ivFishNetSettingClickView.setOnClickListener(null);
    ivFishNetSettingClickView = null;
    tvFishNetSettingClickView.setOnClickListener(null);
    tvFishNetSettingClickView = null;
    // This image has no activity field, so this is the only place its listener is removed.
    homeLeftSetMoreImgClickView.setOnClickListener(null);
    homeLeftSetMoreImgClickView = null;
  }

  /**
   * Binds views in a fixed order under the given root. A missing id or wrong type throws
   * IllegalStateException partway through; the fields assigned before that point remain set, the
   * later ones stay untouched, and the caller never receives this binding.
   */
  @UiThread
  public HomeNewActivity_ViewBinding(HomeNewActivity activity, View view) {
    // Stored for unbind(). The listeners below read the constructor parameter directly, so later
    // changes to this field do not affect them.
    this.activity = activity;

    // findRequiredViewAsType combines lookup with a checked cast to the given class. The quoted
    // text names the field in the exception message, for example "field 'tvChannel'".
    activity.tvChannel = Utils.findRequiredViewAsType(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    activity.tv_distance_sensor = Utils.findRequiredViewAsType(view, R.id.tv_distance_sensor, "field 'tv_distance_sensor'", TextView.class);
    activity.tv_box_gps = Utils.findRequiredViewAsType(view, R.id.tv_box_gps, "field 'tv_box_gps'", TextView.class);
    activity.tv_usbl = Utils.findRequiredViewAsType(view, R.id.tv_usbl, "field 'tv_usbl'", TextView.class);
    // The preview is bound as a SurfaceView. The cast fails at bind time if the layout declares
    // another class for this id.
    activity.mPreview1 = Utils.findRequiredViewAsType(view, R.id.home_preview_textureview1, "field 'mPreview1'", SurfaceView.class);
    activity.JoystickViewLeft = Utils.findRequiredViewAsType(view, R.id.jsvLeft, "field 'JoystickViewLeft'", JoystickView.class);
    activity.JoystickViewRight = Utils.findRequiredViewAsType(view, R.id.jsvRight, "field 'JoystickViewRight'", JoystickView.class);
    activity.left_and_right_area = Utils.findRequiredViewAsType(view, R.id.left_and_right_area, "field 'left_and_right_area'", LinearLayout.class);
    // No class argument is given, so left_area and right_area are typed as plain View and skip the
    // cast check.
    activity.left_area = Utils.findRequiredView(view, R.id.left_area, "field 'left_area'");
    activity.right_area = Utils.findRequiredView(view, R.id.right_area, "field 'right_area'");
    activity.azimuth_view = Utils.findRequiredViewAsType(view, R.id.azimuth_view, "field 'azimuth_view'", AzimuthView.class);
    // A single local clickView is reused for every clickable view, in four steps: look it up, cast
    // it into the activity field, keep it in this object for unbind(), then attach the listener.
    // The description names both the field and the method so a failure points at whichever binding
    // required it.
    View clickView = Utils.findRequiredView(view, R.id.battery_percent_tv, "field 'battery_percent_tv' and method 'onClickTextView_battery'");
    activity.battery_percent_tv = Utils.castView(clickView, R.id.battery_percent_tv, "field 'battery_percent_tv'", TextView.class);
    batteryPercentClickView = clickView;
    // DebouncingOnClickListener gates all instances on one static enabled flag. A click clears the
    // flag and posts its reset to the view's queue, so a second tap on any bound view before that
    // reset runs is ignored, even on a different button.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity through the captured constructor parameter, so this keeps working
        // after unbind() unless the listener is removed as unbind() does.
        activity.onClickTextView_battery();
      }
    });
    activity.battery_view = Utils.findRequiredViewAsType(view, R.id.battery_view, "field 'battery_view'", VerticalBatteryView.class);
    activity.battery2 = Utils.findRequiredViewAsType(view, R.id.battery2, "field 'battery2'", ImageView.class);
    activity.ac = Utils.findRequiredViewAsType(view, R.id.ac, "field 'ac'", ConstraintLayout.class);
    activity.battery1 = Utils.findRequiredViewAsType(view, R.id.battery1, "field 'battery1'", ImageView.class);
    activity.battery3 = Utils.findRequiredViewAsType(view, R.id.battery3, "field 'battery3'", TextView.class);
    activity.battery5_tv = Utils.findRequiredViewAsType(view, R.id.battery5_tv, "field 'battery5_tv'", TextView.class);
    activity.battery4 = Utils.findRequiredViewAsType(view, R.id.battery4, "field 'battery4'", TextView.class);
    activity.battery_corner_img = Utils.findRequiredViewAsType(view, R.id.battery_corner_img, "field 'battery_corner_img'", ImageView.class);
    // The second view wired to onClickTextView_battery(). A tap on the battery container and a tap
    // on the percentage text reach the same method.
    clickView = Utils.findRequiredView(view, R.id.battery_cl, "field 'battery_cl' and method 'onClickTextView_battery'");
    activity.battery_cl = Utils.castView(clickView, R.id.battery_cl, "field 'battery_cl'", ConstraintLayout.class);
    batteryClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickTextView_battery();
      }
    });
    activity.home_rov_signal_img = Utils.findRequiredViewAsType(view, R.id.home_rov_signal_img, "field 'home_rov_signal_img'", ImageView.class);
    activity.rov_signal_view = Utils.findRequiredViewAsType(view, R.id.rov_signal_view, "field 'rov_signal_view'", RovSignalView.class);
    // This handler takes the tapped view as an argument, unlike the battery handler, which takes
    // none.
    clickView = Utils.findRequiredView(view, R.id.home_handle_signal_img, "field 'home_handle_signal_img' and method 'onClickhandle_disconnect_tip_tv2'");
    activity.home_handle_signal_img = Utils.castView(clickView, R.id.home_handle_signal_img, "field 'home_handle_signal_img'", ImageView.class);
    homeHandleSignalClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickhandle_disconnect_tip_tv2(v);
      }
    });
    activity.warning_constraintLayout_tip = Utils.findRequiredViewAsType(view, R.id.warning_constraintLayout_tip, "field 'warning_constraintLayout_tip'", ConstraintLayout.class);
    activity.warning_tip_tv = Utils.findRequiredViewAsType(view, R.id.warning_tip_tv, "field 'warning_tip_tv'", TextView.class);
    activity.constraintLayout_device = Utils.findRequiredViewAsType(view, R.id.constraintLayout_device, "field 'constraintLayout_device'", DeviceInfoLayout.class);
    activity.pre_camera_textureView = Utils.findRequiredViewAsType(view, R.id.pre_camera_textureView, "field 'pre_camera_textureView'", AutoFitTextureView.class);
    activity.lamp_angle_cl = Utils.findRequiredViewAsType(view, R.id.lamp_angle_cl, "field 'lamp_angle_cl'", ConstraintLayout.class);
    activity.lamp_tv = Utils.findRequiredViewAsType(view, R.id.lamp_tv, "field 'lamp_tv'", TextView.class);
    activity.angle_tv = Utils.findRequiredViewAsType(view, R.id.angle_tv, "field 'angle_tv'", TextView.class);
    activity.depth_temperature_cl = Utils.findRequiredViewAsType(view, R.id.depth_temperature_cl, "field 'depth_temperature_cl'", ConstraintLayout.class);
    activity.depth_tv = Utils.findRequiredViewAsType(view, R.id.depth_tv, "field 'depth_tv'", TextView.class);
    activity.temperature_tv = Utils.findRequiredViewAsType(view, R.id.temperature_tv, "field 'temperature_tv'", TextView.class);
    activity.home_left_set_ll = Utils.findRequiredViewAsType(view, R.id.home_left_set_ll, "field 'home_left_set_ll'", ConstraintLayout.class);
    activity.ll_use_time = Utils.findRequiredViewAsType(view, R.id.ll_use_time, "field 'll_use_time'", LinearLayout.class);
    activity.cl_total_runtime = Utils.findRequiredViewAsType(view, R.id.cl_total_runtime, "field 'cl_total_runtime'", ConstraintLayout.class);
    activity.tv_total_runtime = Utils.findRequiredViewAsType(view, R.id.tv_total_runtime, "field 'tv_total_runtime'", TextView.class);
    activity.cl_open_time = Utils.findRequiredViewAsType(view, R.id.cl_open_time, "field 'cl_open_time'", ConstraintLayout.class);
    activity.tv_open_time = Utils.findRequiredViewAsType(view, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    activity.recycleview_water_quality = Utils.findRequiredViewAsType(view, R.id.recycleview_water_quality, "field 'recycleview_water_quality'", RecyclerView.class);
    // The "more" container is cast to RecyclerView. castView throws at bind time if the layout
    // defines a different class for this id.
    clickView = Utils.findRequiredView(view, R.id.home_left_set_more_cl, "field 'home_left_set_more_cl' and method 'onClickhome_left_set_more_cl'");
    activity.home_left_set_more_cl = Utils.castView(clickView, R.id.home_left_set_more_cl, "field 'home_left_set_more_cl'", RecyclerView.class);
    homeLeftSetMoreClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickhome_left_set_more_cl(v);
      }
    });
    activity.home_right_set_cl = Utils.findRequiredViewAsType(view, R.id.home_right_set_cl, "field 'home_right_set_cl'", ConstraintLayout.class);
    activity.home_right_set_cl1 = Utils.findRequiredViewAsType(view, R.id.home_right_set_cl1, "field 'home_right_set_cl1'", ConstraintLayout.class);
    activity.appDockerAccessLlTest = Utils.findRequiredViewAsType(view, R.id.app_docker_access_ll_text, "field 'appDockerAccessLlTest'", LinearLayout.class);
    // The switch image and the capture button below each get their own listener and handler; they
    // do not share one.
    clickView = Utils.findRequiredView(view, R.id.snap_video_switch_btn, "field 'snap_video_switch_btn' and method 'onClicksnap_video_switch_btn'");
    activity.snap_video_switch_btn = Utils.castView(clickView, R.id.snap_video_switch_btn, "field 'snap_video_switch_btn'", ImageView.class);
    snapVideoSwitchClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClicksnap_video_switch_btn(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.snap_video_btn, "field 'snap_video_btn' and method 'onClicksnap_video_btn'");
    activity.snap_video_btn = Utils.castView(clickView, R.id.snap_video_btn, "field 'snap_video_btn'", CircleView.class);
    snapVideoClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClicksnap_video_btn(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.home_sidebar_set_btn, "field 'home_sidebar_set_btn' and method 'onClickHome_sidebar_set_btn'");
    activity.home_sidebar_set_btn = Utils.castView(clickView, R.id.home_sidebar_set_btn, "field 'home_sidebar_set_btn'", ImageView.class);
    homeSidebarSetClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickHome_sidebar_set_btn(v);
      }
    });
    // The white-balance icon is bound as a field only. Taps are handled by the container listener
    // that follows.
    activity.iv_white_balance_lock = Utils.findRequiredViewAsType(view, R.id.iv_white_balance_lock, "field 'iv_white_balance_lock'", ImageView.class);
    clickView = Utils.findRequiredView(view, R.id.home_white_balance_lock_cl, "field 'home_white_balance_lock_cl' and method 'onClickWhiteBalanceLock'");
    activity.home_white_balance_lock_cl = Utils.castView(clickView, R.id.home_white_balance_lock_cl, "field 'home_white_balance_lock_cl'", ConstraintLayout.class);
    homeWhiteBalanceLockClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickWhiteBalanceLock();
      }
    });
    activity.home_bottom_set_cl = Utils.findRequiredViewAsType(view, R.id.home_bottom_set_cl, "field 'home_bottom_set_cl'", ConstraintLayout.class);
    // The lock image calls ClickHandle() without the view, so the handler cannot tell which view
    // was tapped.
    clickView = Utils.findRequiredView(view, R.id.home_lock_img, "field 'home_lock_img' and method 'ClickHandle'");
    activity.home_lock_img = Utils.castView(clickView, R.id.home_lock_img, "field 'home_lock_img'", ImageView.class);
    homeLockClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.ClickHandle();
      }
    });
    // The lock label is a field only. Tapping it does not reach ClickHandle() unless the layout
    // passes the tap to the image.
    activity.home_lock_tv = Utils.findRequiredViewAsType(view, R.id.home_lock_tv, "field 'home_lock_tv'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.home_stabilize_img, "field 'home_stabilize_img' and method 'onClickhome_stabilize_img'");
    activity.home_stabilize_img = Utils.castView(clickView, R.id.home_stabilize_img, "field 'home_stabilize_img'", ImageView.class);
    homeStabilizeClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickhome_stabilize_img(v);
      }
    });
    activity.home_stabilize_tv = Utils.findRequiredViewAsType(view, R.id.home_stabilize_tv, "field 'home_stabilize_tv'", TextView.class);
    activity.home_iso_cl = Utils.findRequiredViewAsType(view, R.id.home_iso_cl, "field 'home_iso_cl'", ConstraintLayout.class);
    activity.home_iso_tv = Utils.findRequiredViewAsType(view, R.id.home_iso_tv, "field 'home_iso_tv'", TextView.class);
    activity.home_wb_tv = Utils.findRequiredViewAsType(view, R.id.home_wb_tv, "field 'home_wb_tv'", TextView.class);
    activity.home_res_cl = Utils.findRequiredViewAsType(view, R.id.home_res_cl, "field 'home_res_cl'", ConstraintLayout.class);
    activity.home_res_tv = Utils.findRequiredViewAsType(view, R.id.home_res_tv, "field 'home_res_tv'", TextView.class);
    activity.home_fps_tv = Utils.findRequiredViewAsType(view, R.id.home_fps_tv, "field 'home_fps_tv'", TextView.class);
    activity.home_br_tv = Utils.findRequiredViewAsType(view, R.id.home_br_tv, "field 'home_br_tv'", TextView.class);
    activity.home_memory_card_cl = Utils.findRequiredViewAsType(view, R.id.home_memory_card_cl, "field 'home_memory_card_cl'", ConstraintLayout.class);
    activity.memory_card_size_tv = Utils.findRequiredViewAsType(view, R.id.memory_card_size_tv, "field 'memory_card_size_tv'", TextView.class);
    // The living, sidebar and sidebar-2 layouts are custom view classes bound by type. The layout
    // ids must resolve to exactly these classes or the cast throws.
    activity.layout_living = Utils.findRequiredViewAsType(view, R.id.layout_living, "field 'layout_living'", LivingLayout.class);
    activity.mSidebarSettingLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout_sidebarsetting, "field 'mSidebarSettingLayout'", SidebarSettingLayout.class);
    activity.mSidebarSettingLayout_2 = Utils.findRequiredViewAsType(view, R.id.constraintLayout_sidebarsetting_2, "field 'mSidebarSettingLayout_2'", SidebarSettingLayout_2.class);
    clickView = Utils.findRequiredView(view, R.id.video_state_tv, "field 'video_state_tv' and method 'onClickvideo_state_tv'");
    activity.video_state_tv = Utils.castView(clickView, R.id.video_state_tv, "field 'video_state_tv'", TextView.class);
    videoStateClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickvideo_state_tv();
      }
    });
    activity.video_state_list_tv = Utils.findRequiredViewAsType(view, R.id.video_state_list_tv, "field 'video_state_list_tv'", TextView.class);
    activity.video_state_list_sc = Utils.findRequiredViewAsType(view, R.id.video_state_list_sc, "field 'video_state_list_sc'", ScrollView.class);
    activity.throttle_power_ll = Utils.findRequiredViewAsType(view, R.id.throttle_power_ll, "field 'throttle_power_ll'", LinearLayout.class);
    activity.throttle_power_tv = Utils.findRequiredViewAsType(view, R.id.throttle_power_tv, "field 'throttle_power_tv'", TextView.class);
    // The three throttle buttons are bound in low, medium, high order. Each passes the tapped view
    // to its own handler.
    clickView = Utils.findRequiredView(view, R.id.throttle_power_low_btn, "field 'throttle_power_low_btn' and method 'onClickthrottle_power_low_btn'");
    activity.throttle_power_low_btn = Utils.castView(clickView, R.id.throttle_power_low_btn, "field 'throttle_power_low_btn'", TextView.class);
    throttlePowerLowClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickthrottle_power_low_btn(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.throttle_power_medium_btn, "field 'throttle_power_medium_btn' and method 'onClicktthrottle_power_medium_btn'");
    activity.throttle_power_medium_btn = Utils.castView(clickView, R.id.throttle_power_medium_btn, "field 'throttle_power_medium_btn'", TextView.class);
    throttlePowerMediumClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClicktthrottle_power_medium_btn(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.throttle_power_high_btn, "field 'throttle_power_high_btn' and method 'onClickthrottle_power_high_btn'");
    activity.throttle_power_high_btn = Utils.castView(clickView, R.id.throttle_power_high_btn, "field 'throttle_power_high_btn'", TextView.class);
    throttlePowerHighClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickthrottle_power_high_btn(v);
      }
    });
    // The speed attenuation seek bar and its label are fields only. No change listener is attached
    // here.
    activity.seekbar_speed_attenuation = Utils.findRequiredViewAsType(view, R.id.seekbar_speed_attenuation, "field 'seekbar_speed_attenuation'", SeekBar.class);
    activity.current_speed_attenuation_tv = Utils.findRequiredViewAsType(view, R.id.current_speed_attenuation_tv, "field 'current_speed_attenuation_tv'", TextView.class);
    // The selection-box overlays are bound as BgSelectBoxView fields with no listeners. Only their
    // matching buttons receive clicks here.
    activity.home_back_img_select_box = Utils.findRequiredViewAsType(view, R.id.home_back_img_select_box, "field 'home_back_img_select_box'", BgSelectBoxView.class);
    activity.home_setting_img_select_box = Utils.findRequiredViewAsType(view, R.id.home_setting_img_select_box, "field 'home_setting_img_select_box'", BgSelectBoxView.class);
    activity.battery_cl_select_box = Utils.findRequiredViewAsType(view, R.id.battery_cl_select_box, "field 'battery_cl_select_box'", BgSelectBoxView.class);
    activity.home_left_set_more_img_select_box = Utils.findRequiredViewAsType(view, R.id.home_left_set_more_img_select_box, "field 'home_left_set_more_img_select_box'", BgSelectBoxView.class);
    activity.snap_video_switch_btn_select_box = Utils.findRequiredViewAsType(view, R.id.snap_video_switch_btn_select_box, "field 'snap_video_switch_btn_select_box'", BgSelectBoxView.class);
    activity.home_sidebar_set_btn_select_box = Utils.findRequiredViewAsType(view, R.id.home_sidebar_set_btn_select_box, "field 'home_sidebar_set_btn_select_box'", BgSelectBoxView.class);
    activity.snap_video_btn_select_box = Utils.findRequiredViewAsType(view, R.id.snap_video_btn_select_box, "field 'snap_video_btn_select_box'", BgSelectBoxView.class);
    activity.home_lock_img_select_box = Utils.findRequiredViewAsType(view, R.id.home_lock_img_select_box, "field 'home_lock_img_select_box'", BgSelectBoxView.class);
    activity.home_stabilize_img_select_box = Utils.findRequiredViewAsType(view, R.id.home_stabilize_img_select_box, "field 'home_stabilize_img_select_box'", BgSelectBoxView.class);
    // The photo button is a PhotoCircleView field with no listener from this class. Taps on it are
    // not routed through this binding.
    activity.snapPhotoBtn = Utils.findRequiredViewAsType(view, R.id.snap_photo_btn, "field 'snapPhotoBtn'", PhotoCircleView.class);
    // The mount open, close and stop texts each forward to a no-argument handler, so the handlers
    // cannot see which view fired.
    clickView = Utils.findRequiredView(view, R.id.tv_mount_open, "field 'tv_mount_open' and method 'clickTvMountOpen'");
    activity.tv_mount_open = Utils.castView(clickView, R.id.tv_mount_open, "field 'tv_mount_open'", TextView.class);
    tvMountOpenClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickTvMountOpen();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_mount_close, "field 'tv_mount_close' and method 'clickTvMountClose'");
    activity.tv_mount_close = Utils.castView(clickView, R.id.tv_mount_close, "field 'tv_mount_close'", TextView.class);
    tvMountCloseClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickTvMountClose();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_mount_stop, "field 'tv_mount_stop' and method 'clickTvMountStop'");
    activity.tv_mount_stop = Utils.castView(clickView, R.id.tv_mount_stop, "field 'tv_mount_stop'", TextView.class);
    tvMountStopClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickTvMountStop();
      }
    });
    activity.mount_set_cl = Utils.findRequiredViewAsType(view, R.id.mount_set_cl, "field 'mount_set_cl'", ConstraintLayout.class);
    // The mount item listener calls clickMountItem() without the view, so it is independent of
    // which item view triggered it.
    clickView = Utils.findRequiredView(view, R.id.tv_item_mount1, "field 'tv_item_mount1' and method 'clickMountItem'");
    activity.tv_item_mount1 = Utils.castView(clickView, R.id.tv_item_mount1, "field 'tv_item_mount1'", TextView.class);
    tvItemMount1ClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMountItem();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.mount_connect_set_close_img, "field 'mount_connect_set_close_img' and method 'clickMountClose'");
    activity.mount_connect_set_close_img = Utils.castView(clickView, R.id.mount_connect_set_close_img, "field 'mount_connect_set_close_img'", ImageView.class);
    mountConnectSetCloseClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMountClose();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.home_mount_img, "field 'home_mount_img' and method 'clickHomeMountImg'");
    activity.home_mount_img = Utils.castView(clickView, R.id.home_mount_img, "field 'home_mount_img'", ImageView.class);
    homeMountClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickHomeMountImg();
      }
    });
    activity.home_water_quality_sampling_img = Utils.findRequiredViewAsType(view, R.id.home_water_quality_sampling_img, "field 'home_water_quality_sampling_img'", ImageView.class);
    activity.home_water_quality_img = Utils.findRequiredViewAsType(view, R.id.home_water_quality_img, "field 'home_water_quality_img'", ImageView.class);
    activity.cl_mount_control = Utils.findRequiredViewAsType(view, R.id.cl_mount_control, "field 'cl_mount_control'", ConstraintLayout.class);
    clickView = Utils.findRequiredView(view, R.id.iv_shrink_video_btn, "field 'iv_shrink_video_btn' and method 'onClickiv_shrink_video_btn'");
    activity.iv_shrink_video_btn = Utils.castView(clickView, R.id.iv_shrink_video_btn, "field 'iv_shrink_video_btn'", ImageView.class);
    ivShrinkVideoClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickiv_shrink_video_btn(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_slow_video_btn, "field 'iv_slow_video_btn' and method 'onClickiv_slow_video_btn'");
    activity.iv_slow_video_btn = Utils.castView(clickView, R.id.iv_slow_video_btn, "field 'iv_slow_video_btn'", ImageView.class);
    ivSlowVideoClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickiv_slow_video_btn(v);
      }
    });
    activity.cl_mount_layout = Utils.findRequiredViewAsType(view, R.id.cl_mount_layout, "field 'cl_mount_layout'", ConstraintLayout.class);
    activity.iv_mount_icon = Utils.findRequiredViewAsType(view, R.id.iv_mount_icon, "field 'iv_mount_icon'", ImageView.class);
    // view_mount_light is bound untyped as a plain View, with no cast check.
    activity.view_mount_light = Utils.findRequiredView(view, R.id.view_mount_light, "field 'view_mount_light'");
    activity.tv_mount_title = Utils.findRequiredViewAsType(view, R.id.tv_mount_title, "field 'tv_mount_title'", TextView.class);
    activity.tv_mount_detail = Utils.findRequiredViewAsType(view, R.id.tv_mount_detail, "field 'tv_mount_detail'", TextView.class);
    activity.appRulerView = Utils.findRequiredViewAsType(view, R.id.app_ruler_view, "field 'appRulerView'", ScaleView.class);
    // The ageing-mode image forwards to onViewClicked(), and the show-value image below forwards
    // to onShowValueClicked().
    clickView = Utils.findRequiredView(view, R.id.app_ageing_mode_iv, "field 'appAgeingModeIv' and method 'onViewClicked'");
    activity.appAgeingModeIv = Utils.castView(clickView, R.id.app_ageing_mode_iv, "field 'appAgeingModeIv'", ImageView.class);
    appAgeingModeClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.app_enter_show_value_iv, "field 'appEnterShowValueIv' and method 'onShowValueClicked'");
    activity.appEnterShowValueIv = Utils.castView(clickView, R.id.app_enter_show_value_iv, "field 'appEnterShowValueIv'", ImageView.class);
    appEnterShowValueClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onShowValueClicked();
      }
    });
    // The second-screen controls are bound as fields only, including its own capture and switch
    // buttons. None of them gets a listener here.
    activity.appCloseSecondScreen = Utils.findRequiredViewAsType(view, R.id.app_close_second_screen, "field 'appCloseSecondScreen'", ImageView.class);
    activity.secondScreen = Utils.findRequiredViewAsType(view, R.id.second_screen, "field 'secondScreen'", SurfaceView.class);
    activity.secondScreenSnapVideoBtn = Utils.findRequiredViewAsType(view, R.id.second_screen_snap_video_btn, "field 'secondScreenSnapVideoBtn'", CircleView.class);
    activity.secondScreenSnapVideoSwitchBtn = Utils.findRequiredViewAsType(view, R.id.second_screen_snap_video_switch_btn, "field 'secondScreenSnapVideoSwitchBtn'", ImageView.class);
    activity.appSecondScreenRootLayout = Utils.findRequiredViewAsType(view, R.id.app_second_screen_root_layout, "field 'appSecondScreenRootLayout'", ConstraintLayout.class);
    activity.rl_big = Utils.findRequiredViewAsType(view, R.id.rl_big, "field 'rl_big'", RelativeLayout.class);
    activity.rl_little = Utils.findRequiredViewAsType(view, R.id.rl_little, "field 'rl_little'", RelativeLayout.class);
    activity.cl_other_view = Utils.findRequiredViewAsType(view, R.id.cl_other_view, "field 'cl_other_view'", ConstraintLayout.class);
    // The test text and input fields are bound for the activity to read or update. None of them is
    // clickable through this class.
    activity.tvTestPeri = Utils.findRequiredViewAsType(view, R.id.tv_test_peri, "field 'tvTestPeri'", TextView.class);
    activity.tvTestExternalLight = Utils.findRequiredViewAsType(view, R.id.tv_test_external_light, "field 'tvTestExternalLight'", TextView.class);
    activity.etTestInputPeri = Utils.findRequiredViewAsType(view, R.id.et_test_input_peri, "field 'etTestInputPeri'", EditText.class);
    activity.tvTestInputSure = Utils.findRequiredViewAsType(view, R.id.tv_test_input_sure, "field 'tvTestInputSure'", TextView.class);
    activity.rlDockerItemSelect = Utils.findRequiredViewAsType(view, R.id.rl_docker_item_select, "field 'rlDockerItemSelect'", RelativeLayout.class);
    activity.recycleviewDockerItemRoot = Utils.findRequiredViewAsType(view, R.id.recycleview_docker_item_root, "field 'recycleviewDockerItemRoot'", RecyclerView.class);
    activity.peri = Utils.findRequiredViewAsType(view, R.id.peri, "field 'peri'", DockerSwitchItemView.class);
    activity.fish = Utils.findRequiredViewAsType(view, R.id.fish, "field 'fish'", DockerSwitchItemView.class);
    activity.bottomExtendLine = Utils.findRequiredViewAsType(view, R.id.bottomExtendLine, "field 'bottomExtendLine'", LinearLayout.class);
    activity.ll_docker_root_all = Utils.findRequiredViewAsType(view, R.id.ll_docker_root_all, "field 'll_docker_root_all'", LinearLayout.class);
    // The first of seven docker controls that forward to onDockerItemViewClicked(View). Each
    // passes the tapped view so the one handler can branch on it, for example on its id.
    clickView = Utils.findRequiredView(view, R.id.app_docker_switch_iv, "field 'appDockerSwitchIv' and method 'onDockerItemViewClicked'");
    activity.appDockerSwitchIv = Utils.castView(clickView, R.id.app_docker_switch_iv, "field 'appDockerSwitchIv'", ImageView.class);
    appDockerSwitchClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.app_docker_select_switch_iv, "field 'appDockerSelectSwitchIv' and method 'onDockerItemViewClicked'");
    activity.appDockerSelectSwitchIv = Utils.castView(clickView, R.id.app_docker_select_switch_iv, "field 'appDockerSelectSwitchIv'", ImageView.class);
    appDockerSelectSwitchClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    // The docker capture button is cast to CircleView, like the one on the main screen.
    clickView = Utils.findRequiredView(view, R.id.docker_snap_video_btn, "field 'dockerSnapVideoBtn' and method 'onDockerItemViewClicked'");
    activity.dockerSnapVideoBtn = Utils.castView(clickView, R.id.docker_snap_video_btn, "field 'dockerSnapVideoBtn'", CircleView.class);
    dockerSnapVideoClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    // The docker photo button is also cast to CircleView. castView enforces that class at bind
    // time.
    clickView = Utils.findRequiredView(view, R.id.docker_snap_photo_btn, "field 'dockerSnapPhotoBtn' and method 'onDockerItemViewClicked'");
    activity.dockerSnapPhotoBtn = Utils.castView(clickView, R.id.docker_snap_photo_btn, "field 'dockerSnapPhotoBtn'", CircleView.class);
    dockerSnapPhotoClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    activity.appDockerAccessRlRoot = Utils.findRequiredViewAsType(view, R.id.app_docker_access_rl_root, "field 'appDockerAccessRlRoot'", RelativeLayout.class);
    activity.record_docke = Utils.findRequiredViewAsType(view, R.id.record_docke, "field 'record_docke'", LinearLayout.class);
    activity.layout_recording = Utils.findRequiredViewAsType(view, R.id.layout_recording, "field 'layout_recording'", RecordingLayout.class);
    // The fill-light image is the fifth docker control, and it also forwards the tapped view to
    // the shared handler.
    clickView = Utils.findRequiredView(view, R.id.app_iv_docker_fill_light, "field 'appIvDockerFillLight' and method 'onDockerItemViewClicked'");
    activity.appIvDockerFillLight = Utils.castView(clickView, R.id.app_iv_docker_fill_light, "field 'appIvDockerFillLight'", ImageView.class);
    appDockerFillLightClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.docker_mirror, "field 'dockerMirror' and method 'onDockerItemViewClicked'");
    activity.dockerMirror = Utils.castView(clickView, R.id.docker_mirror, "field 'dockerMirror'", ImageView.class);
    dockerMirrorClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    // The flip image is the last docker control routed to onDockerItemViewClicked(View).
    clickView = Utils.findRequiredView(view, R.id.docker_flip, "field 'dockerFlip' and method 'onDockerItemViewClicked'");
    activity.dockerFlip = Utils.castView(clickView, R.id.docker_flip, "field 'dockerFlip'", ImageView.class);
    dockerFlipClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDockerItemViewClicked(v);
      }
    });
    // Bound as ViewStub. After the stub is inflated, Android replaces it in the hierarchy, and
    // this field still refers to the stub object, not the inflated content.
    activity.sonar = Utils.findRequiredViewAsType(view, R.id.sonar, "field 'sonar'", ViewStub.class);
    activity.layout_usbl_calibration = Utils.findRequiredViewAsType(view, R.id.usbl_calibration, "field 'layout_usbl_calibration'", ViewStub.class);
    activity.middle = Utils.findRequiredViewAsType(view, R.id.middle, "field 'middle'", RelativeLayout.class);
    // The map image calls clickIvMap() without the view.
    clickView = Utils.findRequiredView(view, R.id.iv_map, "field 'iv_map' and method 'clickIvMap'");
    activity.iv_map = Utils.castView(clickView, R.id.iv_map, "field 'iv_map'", ImageView.class);
    ivMapClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickIvMap();
      }
    });
    activity.mapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mapView'", LinearLayout.class);
    activity.cl_glview_and_map = Utils.findRequiredViewAsType(view, R.id.cl_glview_and_map, "field 'cl_glview_and_map'", ConstraintLayout.class);
    // The attitude view is bound as PlaneGlSurfaceView. Its cast is checked like the other typed
    // bindings.
    activity.gl_attitude = Utils.findRequiredViewAsType(view, R.id.gl_attitude, "field 'gl_attitude'", PlaneGlSurfaceView.class);
    // view_gl_bg, wagnxiang_flicker and view23 are bound untyped as plain View, with no cast
    // check.
    activity.view_gl_bg = Utils.findRequiredView(view, R.id.view_gl_bg, "field 'view_gl_bg'");
    activity.wagnxiang_text = Utils.findRequiredViewAsType(view, R.id.wagnxiang_text, "field 'wagnxiang_text'", TextView.class);
    activity.wagnxiang_flicker = Utils.findRequiredView(view, R.id.wagnxiang_flicker, "field 'wagnxiang_flicker'");
    activity.mapL = Utils.findRequiredViewAsType(view, R.id.mapL, "field 'mapL'", FrameLayout.class);
    // batter_sleep is a Button field with no listener attached by this class.
    activity.batter_sleep = Utils.findRequiredViewAsType(view, R.id.batter_sleep, "field 'batter_sleep'", Button.class);
    activity.cl_fish_net_distance = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_distance, "field 'cl_fish_net_distance'", ConstraintLayout.class);
    activity.tv_fish_net_distance = Utils.findRequiredViewAsType(view, R.id.tv_fish_net_distance, "field 'tv_fish_net_distance'", TextView.class);
    activity.cl_fish_net_hint_root = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_hint_root, "field 'cl_fish_net_hint_root'", ConstraintLayout.class);
    activity.cl_fish_net_retrograde_hint = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_retrograde_hint, "field 'cl_fish_net_retrograde_hint'", ConstraintLayout.class);
    activity.cl_fish_net_complete_hint = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_complete_hint, "field 'cl_fish_net_complete_hint'", ConstraintLayout.class);
    activity.cl_fish_net_hint = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_hint, "field 'cl_fish_net_hint'", ConstraintLayout.class);
    activity.tv_fish_net_mark_hint = Utils.findRequiredViewAsType(view, R.id.tv_fish_net_mark_hint, "field 'tv_fish_net_mark_hint'", TextView.class);
    activity.view23 = Utils.findRequiredView(view, R.id.view23, "field 'view23'");
    // The settings and back images each pass the tapped view to their handler.
    clickView = Utils.findRequiredView(view, R.id.home_setting_img, "field 'home_setting_img' and method 'onClickHome_setting_img'");
    activity.home_setting_img = Utils.castView(clickView, R.id.home_setting_img, "field 'home_setting_img'", ImageView.class);
    homeSettingClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickHome_setting_img(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.home_back_img, "field 'home_back_img' and method 'onClickBackHome'");
    activity.home_back_img = Utils.castView(clickView, R.id.home_back_img, "field 'home_back_img'", ImageView.class);
    homeBackClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickBackHome(v);
      }
    });
    activity.cl_fish_net_buttons = Utils.findRequiredViewAsType(view, R.id.cl_fish_net_buttons, "field 'cl_fish_net_buttons'", ConstraintLayout.class);
    // The fish-net exit container. It is one of three views calling onClickExitFishNet(); the icon
    // and text are bound near the end of the constructor.
    clickView = Utils.findRequiredView(view, R.id.ll_fish_net_exit, "field 'll_fish_net_exit' and method 'onClickExitFishNet'");
    activity.ll_fish_net_exit = Utils.castView(clickView, R.id.ll_fish_net_exit, "field 'll_fish_net_exit'", LinearLayout.class);
    llFishNetExitClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickExitFishNet();
      }
    });
    // The fish-net settings container. It is one of three views calling onClickFishNetSetting().
    clickView = Utils.findRequiredView(view, R.id.ll_fish_net_setting, "field 'll_fish_net_setting' and method 'onClickFishNetSetting'");
    activity.ll_fish_net_setting = Utils.castView(clickView, R.id.ll_fish_net_setting, "field 'll_fish_net_setting'", LinearLayout.class);
    llFishNetSettingClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetSetting();
      }
    });
    // The fish-net pause container, followed by the pause icon and text. All three call
    // onClickFishNetPause(), so a tap on any part of the control pauses.
    clickView = Utils.findRequiredView(view, R.id.ll_fish_net_pause, "field 'll_fish_net_pause' and method 'onClickFishNetPause'");
    activity.ll_fish_net_pause = Utils.castView(clickView, R.id.ll_fish_net_pause, "field 'll_fish_net_pause'", LinearLayout.class);
    llFishNetPauseClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetPause();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_fish_net_pause, "field 'iv_fish_net_pause' and method 'onClickFishNetPause'");
    activity.iv_fish_net_pause = Utils.castView(clickView, R.id.iv_fish_net_pause, "field 'iv_fish_net_pause'", ImageView.class);
    ivFishNetPauseClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetPause();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_fish_net_pause, "field 'tv_fish_net_pause' and method 'onClickFishNetPause'");
    activity.tv_fish_net_pause = Utils.castView(clickView, R.id.tv_fish_net_pause, "field 'tv_fish_net_pause'", TextView.class);
    tvFishNetPauseClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetPause();
      }
    });
    // The guide and settings frames are fields only. Clicks in them are not wired here.
    activity.fl_fish_net_guide = Utils.findRequiredViewAsType(view, R.id.fl_fish_net_guide, "field 'fl_fish_net_guide'", FrameLayout.class);
    activity.fl_fish_net_setting = Utils.findRequiredViewAsType(view, R.id.fl_fish_net_setting, "field 'fl_fish_net_setting'", FrameLayout.class);
    // The hint icon passes the tapped view to onClickIvFishNetHint(View).
    clickView = Utils.findRequiredView(view, R.id.iv_fish_net_hint, "field 'iv_fish_net_hint' and method 'onClickIvFishNetHint'");
    activity.iv_fish_net_hint = Utils.castView(clickView, R.id.iv_fish_net_hint, "field 'iv_fish_net_hint'", ImageView.class);
    ivFishNetHintClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickIvFishNetHint(v);
      }
    });
    // The docker access list is bound as a RecyclerView field with no click listener from this
    // class.
    activity.app_docker_access_ll = Utils.findRequiredViewAsType(view, R.id.app_docker_access_ll, "field 'app_docker_access_ll'", RecyclerView.class);
    activity.view_usbl_is_ok = Utils.findRequiredViewAsType(view, R.id.view_usbl_is_ok, "field 'view_usbl_is_ok'", LinearLayout.class);
    activity.xinghaoLevel = Utils.findRequiredViewAsType(view, R.id.xinghaoLevel, "field 'xinghaoLevel'", ImageView.class);
    activity.GpsLevel = Utils.findRequiredViewAsType(view, R.id.GpsLevel, "field 'GpsLevel'", ImageView.class);
    activity.dvlL = Utils.findRequiredViewAsType(view, R.id.dvlL, "field 'dvlL'", LinearLayout.class);
    activity.dvlimg = Utils.findRequiredViewAsType(view, R.id.dvlimg, "field 'dvlimg'", ImageView.class);
    activity.dvlText = Utils.findRequiredViewAsType(view, R.id.dvlText, "field 'dvlText'", TextView.class);
    // The handle-connect and message layouts are the last typed field bindings. After them, only
    // click-only views remain.
    activity.layout_handleconnect = Utils.findRequiredViewAsType(view, R.id.layout_handleconnect, "field 'layout_handleconnect'", HandleConnectLayout.class);
    activity.layout_msg = Utils.findRequiredViewAsType(view, R.id.layout_msg, "field 'layout_msg'", MsgLayout.class);
    // From here on, views have no activity field. Each description names only the method, the
    // lookup skips the cast, and the view is kept in this object solely so unbind() can detach it.
    clickView = Utils.findRequiredView(view, R.id.iv_fish_net_exit, "method 'onClickExitFishNet'");
    ivFishNetExitClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickExitFishNet();
      }
    });
    // The exit text, the third route to onClickExitFishNet() alongside the container and icon.
    clickView = Utils.findRequiredView(view, R.id.tv_fish_net_exit, "method 'onClickExitFishNet'");
    tvFishNetExitClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickExitFishNet();
      }
    });
    // The settings icon is bound only to call onClickFishNetSetting().
    clickView = Utils.findRequiredView(view, R.id.iv_fish_net_setting, "method 'onClickFishNetSetting'");
    ivFishNetSettingClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetSetting();
      }
    });
    // The settings text, the third route to onClickFishNetSetting() alongside the container and
    // icon.
    clickView = Utils.findRequiredView(view, R.id.tv_fish_net_setting, "method 'onClickFishNetSetting'");
    tvFishNetSettingClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickFishNetSetting();
      }
    });
    // The "more" image calls onClickhome_left_set_more_img(View), which is distinct from the
    // handler bound to the "more" container.
    clickView = Utils.findRequiredView(view, R.id.home_left_set_more_img, "method 'onClickhome_left_set_more_img'");
    homeLeftSetMoreImgClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickhome_left_set_more_img(v);
      }
    });
  }
}
