/*
 * Connects the views of the drone-settings layout to fields of a DroneSettingFragment and routes
 * taps on some of them to the fragment's handler methods. The constructor looks up each id in
 * source and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener and keeps the View in a private field here. unbind() reverses this once: it clears the
 * target reference, nulls the fragment's view fields, then removes each stored listener. The kept
 * Views are what make that last step possible after the fragment's own fields are gone.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

public class DroneSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its marker that bindings
   * were already cleared.
   */
  private DroneSettingFragment target;

  /**
   * This and the View fields after it hold only views that got a click listener, one per listener.
   * They let unbind() detach those listeners after the fragment's matching fields have been set to
   * null.
   */
  private View powerItemLlView;

  private View vehicleParametersBtnView;

  private View vehicleCalBtnView;

  private View rovControlBtnView;

  private View switch5gBtnView;

  private View agingEnableBtnView;

  private View clearRuntimeBtnView;

  private View unitBtnView;

  private View metricUnitView;

  private View inchUnitView;

  private View switchBoxBtnView;

  private View switchBoxOpenView;

  private View switchBoxCloseView;

  private View speedAdjustView;

  private View speedAdjust25View;

  private View speedAdjust50View;

  private View speedAdjust75View;

  private View speedAdjust100View;

  /**
   * Must run on the UI thread with a source that contains every id below. Each lookup is required,
   * so a missing id or a view of the wrong class throws during construction. The description
   * string in the error names the field and, for clickable views, its handler method.
   */
  @UiThread
  public DroneSettingFragment_ViewBinding(DroneSettingFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view through lookup, cast and listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.power_item_ll, "field 'power_item_ll' and method 'onClickPower_item_ll'");
    // castView checks that the found view is a LinearLayout. Lookup and cast are split so the
    // uncast View can be stored and given a listener.
    target.power_item_ll = Utils.castView(view, R.id.power_item_ll, "field 'power_item_ll'", LinearLayout.class);
    powerItemLlView = view;
    // The debouncing listener drops a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onClickPower_item_ll once. The
    // anonymous class captures target, so the fragment stays reachable through the listener until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPower_item_ll(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step and
    // keeps no View here. This binding attaches no listener to seekBar1.
    target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
    target.showPowerTitle = Utils.findRequiredViewAsType(source, R.id.showPowerTitle, "field 'showPowerTitle'", TextView.class);
    target.showPowerTv = Utils.findRequiredViewAsType(source, R.id.showPowerTv, "field 'showPowerTv'", TextView.class);
    target.showPowerLL = Utils.findRequiredViewAsType(source, R.id.showPowerLL, "field 'showPowerLL'", LinearLayout.class);
    // Unlike power_item_ll above, the FrameLayouts power_item_fl and vehicle_parameters_fl get no
    // click listener.
    target.power_item_fl = Utils.findRequiredViewAsType(source, R.id.power_item_fl, "field 'power_item_fl'", FrameLayout.class);
    target.vehicle_parameters_fl = Utils.findRequiredViewAsType(source, R.id.vehicle_parameters_fl, "field 'vehicle_parameters_fl'", FrameLayout.class);
    // In the vehicle-parameters group only the ImageButton vehicle_parameters_btn_bg takes taps,
    // calling onClickVehicle_parameters. Its title and summary TextViews are display only.
    view = Utils.findRequiredView(source, R.id.vehicle_parameters_btn_bg, "field 'vehicle_parameters_btn_bg' and method 'onClickVehicle_parameters'");
    target.vehicle_parameters_btn_bg = Utils.castView(view, R.id.vehicle_parameters_btn_bg, "field 'vehicle_parameters_btn_bg'", ImageButton.class);
    vehicleParametersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicle_parameters(p0);
      }
    });
    target.vehicle_parameters_title = Utils.findRequiredViewAsType(source, R.id.vehicle_parameters_title, "field 'vehicle_parameters_title'", TextView.class);
    target.vehicle_parameters_summary = Utils.findRequiredViewAsType(source, R.id.vehicle_parameters_summary, "field 'vehicle_parameters_summary'", TextView.class);
    // This button dispatches to onClickVehicle_cal; no container or label for it is bound.
    view = Utils.findRequiredView(source, R.id.vehicle_cal_btn_bg, "field 'vehicle_cal_btn_bg' and method 'onClickVehicle_cal'");
    target.vehicle_cal_btn_bg = Utils.castView(view, R.id.vehicle_cal_btn_bg, "field 'vehicle_cal_btn_bg'", ImageButton.class);
    vehicleCalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicle_cal(p0);
      }
    });
    // In the rov control group, ibtn_rov_control takes taps and calls onClickibtn_rov_control. The
    // container and the iv_rov_control ImageView get no listener.
    target.fl_set_rov_control = Utils.findRequiredViewAsType(source, R.id.fl_set_rov_control, "field 'fl_set_rov_control'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_rov_control, "field 'ibtn_rov_control' and method 'onClickibtn_rov_control'");
    target.ibtn_rov_control = Utils.castView(view, R.id.ibtn_rov_control, "field 'ibtn_rov_control'", ImageButton.class);
    rovControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickibtn_rov_control(p0);
      }
    });
    target.iv_rov_control = Utils.findRequiredViewAsType(source, R.id.iv_rov_control, "field 'iv_rov_control'", ImageView.class);
    // The 5G group binds its container and label first, then the button whose handler is
    // onClickSwitch_5G_btn_bg.
    target.switch_5g_fl = Utils.findRequiredViewAsType(source, R.id.switch_5g_fl, "field 'switch_5g_fl'", FrameLayout.class);
    target.tv_switch_5g = Utils.findRequiredViewAsType(source, R.id.tv_switch_5g, "field 'tv_switch_5g'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_5g_btn_bg, "field 'switch_5g_btn_bg' and method 'onClickSwitch_5G_btn_bg'");
    target.switch_5g_btn_bg = Utils.castView(view, R.id.switch_5g_btn_bg, "field 'switch_5g_btn_bg'", ImageButton.class);
    switch5gBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch_5G_btn_bg(p0);
      }
    });
    // Aging-enable group: only switch_aging_enable_btn_bg is clickable, and the title and summary
    // are bound after it.
    target.switch_aging_enable_fl = Utils.findRequiredViewAsType(source, R.id.switch_aging_enable_fl, "field 'switch_aging_enable_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_aging_enable_btn_bg, "field 'switch_aging_enable_btn_bg' and method 'onClickSwitch_aging_enable'");
    target.switch_aging_enable_btn_bg = Utils.castView(view, R.id.switch_aging_enable_btn_bg, "field 'switch_aging_enable_btn_bg'", ImageButton.class);
    agingEnableBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch_aging_enable(p0);
      }
    });
    target.switch_aging_enable_title = Utils.findRequiredViewAsType(source, R.id.switch_aging_enable_title, "field 'switch_aging_enable_title'", TextView.class);
    target.switch_aging_enable_sum_tv = Utils.findRequiredViewAsType(source, R.id.switch_aging_enable_sum_tv, "field 'switch_aging_enable_sum_tv'", TextView.class);
    // Clear-runtime group: a container and a clickable button, with no label bound.
    target.switch_clear_runtime_fl = Utils.findRequiredViewAsType(source, R.id.switch_clear_runtime_fl, "field 'switch_clear_runtime_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_clear_runtime_btn_bg, "field 'switch_clear_runtime_btn_bg' and method 'onClickSwitch_clear_runtime_btn_bg'");
    target.switch_clear_runtime_btn_bg = Utils.castView(view, R.id.switch_clear_runtime_btn_bg, "field 'switch_clear_runtime_btn_bg'", ImageButton.class);
    clearRuntimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch_clear_runtime_btn_bg(p0);
      }
    });
    // unit_btn_bg is cast to SelfLinearLayout, so the layout must declare that class or a subclass
    // of it for this id. The row and each unit label, metric_unit and inch_unit, get separate
    // handlers.
    view = Utils.findRequiredView(source, R.id.unit_btn_bg, "field 'unit_btn_bg' and method 'onClickUnit_btn_bg'");
    target.unit_btn_bg = Utils.castView(view, R.id.unit_btn_bg, "field 'unit_btn_bg'", SelfLinearLayout.class);
    unitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnit_btn_bg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metric_unit, "field 'metric_unit' and method 'onClickMetric_unit'");
    target.metric_unit = Utils.castView(view, R.id.metric_unit, "field 'metric_unit'", TextView.class);
    metricUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMetric_unit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inch_unit, "field 'inch_unit' and method 'onClickInch_unit'");
    target.inch_unit = Utils.castView(view, R.id.inch_unit, "field 'inch_unit'", TextView.class);
    inchUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInch_unit(p0);
      }
    });
    // The box switch repeats the unit pattern: an outer SelfLinearLayout plus open and close
    // TextViews, each with its own handler.
    view = Utils.findRequiredView(source, R.id.switch_box_btn_bg, "field 'switch_box_btn_bg' and method 'onClickSwitch_box_btn_bg'");
    target.switch_box_btn_bg = Utils.castView(view, R.id.switch_box_btn_bg, "field 'switch_box_btn_bg'", SelfLinearLayout.class);
    switchBoxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitch_box_btn_bg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_box_open, "field 'tv_switch_box_open' and method 'onClickTv_switch_box_open'");
    target.tv_switch_box_open = Utils.castView(view, R.id.tv_switch_box_open, "field 'tv_switch_box_open'", TextView.class);
    switchBoxOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTv_switch_box_open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_box_close, "field 'tv_switch_box_close' and method 'onClickTv_switch_box_close'");
    target.tv_switch_box_close = Utils.castView(view, R.id.tv_switch_box_close, "field 'tv_switch_box_close'", TextView.class);
    switchBoxCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTv_switch_box_close(p0);
      }
    });
    // speed_adjust is the outer speed row, with a handler of its own separate from the four
    // labels.
    view = Utils.findRequiredView(source, R.id.speed_adjust, "field 'speed_adjust' and method 'onClickSpeed_adjust'");
    target.speed_adjust = Utils.castView(view, R.id.speed_adjust, "field 'speed_adjust'", SelfLinearLayout.class);
    speedAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeed_adjust(p0);
      }
    });
    // The four speed labels, for 25, 50, 75 and 100, all call onClickSpeedAdjust. The View passed
    // as p0 is therefore what tells that handler which label was tapped. Each label still gets its
    // own listener object and stored View.
    view = Utils.findRequiredView(source, R.id.tv_speed_adjust_25, "field 'tv_speed_adjust_25' and method 'onClickSpeedAdjust'");
    target.tv_speed_adjust_25 = Utils.castView(view, R.id.tv_speed_adjust_25, "field 'tv_speed_adjust_25'", TextView.class);
    speedAdjust25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedAdjust(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_adjust_50, "field 'tv_speed_adjust_50' and method 'onClickSpeedAdjust'");
    target.tv_speed_adjust_50 = Utils.castView(view, R.id.tv_speed_adjust_50, "field 'tv_speed_adjust_50'", TextView.class);
    speedAdjust50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedAdjust(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_adjust_75, "field 'tv_speed_adjust_75' and method 'onClickSpeedAdjust'");
    target.tv_speed_adjust_75 = Utils.castView(view, R.id.tv_speed_adjust_75, "field 'tv_speed_adjust_75'", TextView.class);
    speedAdjust75View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedAdjust(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_adjust_100, "field 'tv_speed_adjust_100' and method 'onClickSpeedAdjust'");
    target.tv_speed_adjust_100 = Utils.castView(view, R.id.tv_speed_adjust_100, "field 'tv_speed_adjust_100'", TextView.class);
    speedAdjust100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeedAdjust(p0);
      }
    });
    // The machine-life container, ImageButton and Switch are bound without listeners, so unbind()
    // only nulls their fields and has nothing to detach for them.
    target.fl_machine_life_switch = Utils.findRequiredViewAsType(source, R.id.fl_machine_life_switch, "field 'fl_machine_life_switch'", FrameLayout.class);
    target.ibtn_machine_life_switch = Utils.findRequiredViewAsType(source, R.id.ibtn_machine_life_switch, "field 'ibtn_machine_life_switch'", ImageButton.class);
    target.switch_machine_life_switch = Utils.findRequiredViewAsType(source, R.id.switch_machine_life_switch, "field 'switch_machine_life_switch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before this.target is cleared, so the fields below can
    // still be reached.
    DroneSettingFragment target = this.target;
    // A second unbind() throws here, so the listener fields below, already null by then, are never
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of the bound views, and calling a method through any of
    // these fields gives NullPointerException.
    target.power_item_ll = null;
    target.seekBar1 = null;
    target.showPowerTitle = null;
    target.showPowerTv = null;
    target.showPowerLL = null;
    target.power_item_fl = null;
    target.vehicle_parameters_fl = null;
    target.vehicle_parameters_btn_bg = null;
    target.vehicle_parameters_title = null;
    target.vehicle_parameters_summary = null;
    target.vehicle_cal_btn_bg = null;
    target.fl_set_rov_control = null;
    target.ibtn_rov_control = null;
    target.iv_rov_control = null;
    target.switch_5g_fl = null;
    target.tv_switch_5g = null;
    target.switch_5g_btn_bg = null;
    target.switch_aging_enable_fl = null;
    target.switch_aging_enable_btn_bg = null;
    target.switch_aging_enable_title = null;
    target.switch_aging_enable_sum_tv = null;
    target.switch_clear_runtime_fl = null;
    target.switch_clear_runtime_btn_bg = null;
    target.unit_btn_bg = null;
    target.metric_unit = null;
    target.inch_unit = null;
    target.switch_box_btn_bg = null;
    target.tv_switch_box_open = null;
    target.tv_switch_box_close = null;
    target.speed_adjust = null;
    target.tv_speed_adjust_25 = null;
    target.tv_speed_adjust_50 = null;
    target.tv_speed_adjust_75 = null;
    target.tv_speed_adjust_100 = null;
    target.fl_machine_life_switch = null;
    target.ibtn_machine_life_switch = null;
    target.switch_machine_life_switch = null;

    // Listeners are removed through the Views kept here, because the fragment's fields were nulled
    // above. This also drops each anonymous listener and, with it, that listener's reference to
    // the fragment.
    powerItemLlView.setOnClickListener(null);
    powerItemLlView = null;
    vehicleParametersBtnView.setOnClickListener(null);
    vehicleParametersBtnView = null;
    vehicleCalBtnView.setOnClickListener(null);
    vehicleCalBtnView = null;
    rovControlBtnView.setOnClickListener(null);
    rovControlBtnView = null;
    switch5gBtnView.setOnClickListener(null);
    switch5gBtnView = null;
    agingEnableBtnView.setOnClickListener(null);
    agingEnableBtnView = null;
    clearRuntimeBtnView.setOnClickListener(null);
    clearRuntimeBtnView = null;
    unitBtnView.setOnClickListener(null);
    unitBtnView = null;
    metricUnitView.setOnClickListener(null);
    metricUnitView = null;
    inchUnitView.setOnClickListener(null);
    inchUnitView = null;
    switchBoxBtnView.setOnClickListener(null);
    switchBoxBtnView = null;
    switchBoxOpenView.setOnClickListener(null);
    switchBoxOpenView = null;
    switchBoxCloseView.setOnClickListener(null);
    switchBoxCloseView = null;
    speedAdjustView.setOnClickListener(null);
    speedAdjustView = null;
    speedAdjust25View.setOnClickListener(null);
    speedAdjust25View = null;
    speedAdjust50View.setOnClickListener(null);
    speedAdjust50View = null;
    speedAdjust75View.setOnClickListener(null);
    speedAdjust75View = null;
    speedAdjust100View.setOnClickListener(null);
    speedAdjust100View = null;
  }
}
