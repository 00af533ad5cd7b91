/*
 * Binds the calibration fragment's layout views into its fields and routes clicks on six buttons
 * to the fragment's handler methods. The constructor does every lookup against the given source
 * view, each one required and cast to the field's declared type. unbind reverses this: it drops
 * the target reference, nulls each fragment field it set and detaches the six listeners. The
 * constructor and unbind are meant to be paired once per view, since the target is cleared on
 * unbind.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class CalibrationSettingFragment_ViewBinding implements Unbinder {
  private CalibrationSettingFragment target;

  /**
   * Button views are kept here apart from the fragment's fields so unbind can still reach them to
   * detach listeners after the fragment's fields are nulled.
   */
  private View usblImuButton;

  private View sensorStateButton;

  private View accelerometerButton;

  private View compassButton;

  private View depthButton;

  private View levelButton;

  /**
   * Must run on the main thread; every lookup is required, so a missing id or a view of the wrong
   * type throws at once with the field named in the message.
   */
  @UiThread
  public CalibrationSettingFragment_ViewBinding(final CalibrationSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.fl_usbl_imu_cal = Utils.findRequiredViewAsType(source, R.id.fl_usbl_imu_cal, "field 'fl_usbl_imu_cal'", FrameLayout.class);
    // For each button the view is found once, cast into the fragment's ImageButton field, saved
    // here for unbind, and given a listener that forwards the click to the matching fragment
    // method.
    view = Utils.findRequiredView(source, R.id.cal_usbl_imu_btn_bg, "field 'cal_usbl_imu_btn_bg' and method 'onClickCal_usbl_imu_btn_bg'");
    target.cal_usbl_imu_btn_bg = Utils.castView(view, R.id.cal_usbl_imu_btn_bg, "field 'cal_usbl_imu_btn_bg'", ImageButton.class);
    usblImuButton = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come right after an accepted one,
    // so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCal_usbl_imu_btn_bg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cal_accelerometer_btn_bg, "field 'cal_accelerometer_btn_bg' and method 'onClickCal_accelerometer'");
    target.cal_accelerometer_btn_bg = Utils.castView(view, R.id.cal_accelerometer_btn_bg, "field 'cal_accelerometer_btn_bg'", ImageButton.class);
    accelerometerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCal_accelerometer(v);
      }
    });
    // Titles and summaries are bound as plain TextViews with no listener.
    target.cal_accelerometer_title = Utils.findRequiredViewAsType(source, R.id.cal_accelerometer_title, "field 'cal_accelerometer_title'", TextView.class);
    target.cal_accelerometer_summary = Utils.findRequiredViewAsType(source, R.id.cal_accelerometer_summary, "field 'cal_accelerometer_summary'", TextView.class);
    // The compass container is bound next to its button but, like the other FrameLayouts, gets no
    // click handler.
    target.cal_compass_fl = Utils.findRequiredViewAsType(source, R.id.cal_compass_fl, "field 'cal_compass_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cal_compass_btn_bg, "field 'cal_compass_btn_bg' and method 'onClickCal_compass'");
    target.cal_compass_btn_bg = Utils.castView(view, R.id.cal_compass_btn_bg, "field 'cal_compass_btn_bg'", ImageButton.class);
    compassButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCal_compass(v);
      }
    });
    target.cal_compass_title = Utils.findRequiredViewAsType(source, R.id.cal_compass_title, "field 'cal_compass_title'", TextView.class);
    target.cal_compass_summary = Utils.findRequiredViewAsType(source, R.id.cal_compass_summary, "field 'cal_compass_summary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_cal_depth_btn_bg, "field 'vehicle_cal_depth_btn_bg' and method 'onClickVehicle_cal_depth'");
    target.vehicle_cal_depth_btn_bg = Utils.castView(view, R.id.vehicle_cal_depth_btn_bg, "field 'vehicle_cal_depth_btn_bg'", ImageButton.class);
    depthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicle_cal_depth(v);
      }
    });
    target.vehicle_cal_depth_title = Utils.findRequiredViewAsType(source, R.id.vehicle_cal_depth_title, "field 'vehicle_cal_depth_title'", TextView.class);
    target.vehicle_cal_depth_summary = Utils.findRequiredViewAsType(source, R.id.vehicle_cal_depth_summary, "field 'vehicle_cal_depth_summary'", TextView.class);
    target.vehicle_cal_level_fl = Utils.findRequiredViewAsType(source, R.id.vehicle_cal_level_fl, "field 'vehicle_cal_level_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.vehicle_cal_level_btn_bg, "field 'vehicle_cal_level_btn_bg' and method 'onClickVehicle_cal_level'");
    target.vehicle_cal_level_btn_bg = Utils.castView(view, R.id.vehicle_cal_level_btn_bg, "field 'vehicle_cal_level_btn_bg'", ImageButton.class);
    levelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicle_cal_level(v);
      }
    });
    target.vehicle_cal_level_title = Utils.findRequiredViewAsType(source, R.id.vehicle_cal_level_title, "field 'vehicle_cal_level_title'", TextView.class);
    target.vehicle_cal_level_summary = Utils.findRequiredViewAsType(source, R.id.vehicle_cal_level_summary, "field 'vehicle_cal_level_summary'", TextView.class);
    target.tv_cal_test = Utils.findRequiredViewAsType(source, R.id.tv_cal_test, "field 'tv_cal_test'", TextView.class);
    // The sensor state button is bound last but wired the same way as the other buttons.
    view = Utils.findRequiredView(source, R.id.sensor_state_btn_bg, "field 'sensor_state_btn_bg' and method 'onClickSensor_state'");
    target.sensor_state_btn_bg = Utils.castView(view, R.id.sensor_state_btn_bg, "field 'sensor_state_btn_bg'", ImageButton.class);
    sensorStateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSensor_state(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalibrationSettingFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail with IllegalStateException
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it holding the old view tree after unbind.
    target.fl_usbl_imu_cal = null;
    target.cal_usbl_imu_btn_bg = null;
    target.cal_accelerometer_btn_bg = null;
    target.cal_accelerometer_title = null;
    target.cal_accelerometer_summary = null;
    target.cal_compass_fl = null;
    target.cal_compass_btn_bg = null;
    target.cal_compass_title = null;
    target.cal_compass_summary = null;
    target.vehicle_cal_depth_btn_bg = null;
    target.vehicle_cal_depth_title = null;
    target.vehicle_cal_depth_summary = null;
    target.vehicle_cal_level_fl = null;
    target.vehicle_cal_level_btn_bg = null;
    target.vehicle_cal_level_title = null;
    target.vehicle_cal_level_summary = null;
    target.tv_cal_test = null;
    target.sensor_state_btn_bg = null;

    // Each listener is removed because the anonymous listeners capture target, so the views would
    // otherwise keep referencing the fragment.
    usblImuButton.setOnClickListener(null);
    usblImuButton = null;
    accelerometerButton.setOnClickListener(null);
    accelerometerButton = null;
    compassButton.setOnClickListener(null);
    compassButton = null;
    depthButton.setOnClickListener(null);
    depthButton = null;
    levelButton.setOnClickListener(null);
    levelButton = null;
    sensorStateButton.setOnClickListener(null);
    sensorStateButton = null;
  }
}
