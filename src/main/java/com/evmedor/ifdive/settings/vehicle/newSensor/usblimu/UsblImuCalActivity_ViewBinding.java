/*
 * Connects UsblImuCalActivity to its layout. The constructor looks up each view by id, assigns it
 * to the activity's public field and attaches click listeners that forward to the activity's
 * handler methods. Five clickable views are also kept in fields here so unbind can detach their
 * listeners. unbind reverses this work by nulling the activity's view fields and listeners; it may
 * run only once per binding, and the activity must not touch its views afterwards.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.usblimu;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * ViewBinding for UsblImuCalActivity (New Sensor module).
 */
public class UsblImuCalActivity_ViewBinding implements Unbinder {
  private UsblImuCalActivity target;

  /**
   * Kept only so unbind can clear the listener; the start button is also stored on the activity,
   * but the other four are not.
   */
  private View startButtonView;

  private View exitView;

  private View iv4View;

  private View returnHomeView;

  private View recalibrateView;

  @UiThread
  public UsblImuCalActivity_ViewBinding(UsblImuCalActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsblImuCalActivity_ViewBinding(final UsblImuCalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing, so the layout must define every one of these ids.
    target.tvUsblImuHint = Utils.findRequiredViewAsType(source, R.id.tv_usbl_imu_hint, "field 'tvUsblImuHint'", TextView.class);
    target.viewSys = Utils.findRequiredView(source, R.id.view_sys, "field 'viewSys'");
    target.tvSysTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_title, "field 'tvSysTitle'", TextView.class);
    target.tvSysCalComplete = Utils.findRequiredViewAsType(source, R.id.tv_sys_cal_complete, "field 'tvSysCalComplete'", TextView.class);
    target.viewGyro = Utils.findRequiredView(source, R.id.view_gyro, "field 'viewGyro'");
    target.tvGyroTitle = Utils.findRequiredViewAsType(source, R.id.tv_gyro_title, "field 'tvGyroTitle'", TextView.class);
    target.tvGyroCalComplete = Utils.findRequiredViewAsType(source, R.id.tv_gyro_cal_complete, "field 'tvGyroCalComplete'", TextView.class);
    target.viewAccel = Utils.findRequiredView(source, R.id.view_accel, "field 'viewAccel'");
    target.tvAccelTitle = Utils.findRequiredViewAsType(source, R.id.tv_accel_title, "field 'tvAccelTitle'", TextView.class);
    target.tvAccelCalComplete = Utils.findRequiredViewAsType(source, R.id.tv_accel_cal_complete, "field 'tvAccelCalComplete'", TextView.class);
    target.viewMag = Utils.findRequiredView(source, R.id.view_mag, "field 'viewMag'");
    target.tvMagTitle = Utils.findRequiredViewAsType(source, R.id.tv_mag_title, "field 'tvMagTitle'", TextView.class);
    target.tvMagCalComplete = Utils.findRequiredViewAsType(source, R.id.tv_mag_cal_complete, "field 'tvMagCalComplete'", TextView.class);
    // The start button is looked up once and serves as both field and click target; castView
    // checks that it is a TextView, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_usbl_imu_btn, "field 'tvStartUsblImuBtn' and method 'onViewClicked'");
    target.tvStartUsblImuBtn = Utils.castView(view, R.id.tv_start_usbl_imu_btn, "field 'tvStartUsblImuBtn'", TextView.class);
    startButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous handled click has
    // reset it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pbImuCal = Utils.findRequiredViewAsType(source, R.id.pb_imu_cal, "field 'pbImuCal'", ProgressBar.class);
    target.tvCalLoad = Utils.findRequiredViewAsType(source, R.id.tv_cal_load, "field 'tvCalLoad'", TextView.class);
    target.rlUsblImuCal = Utils.findRequiredViewAsType(source, R.id.rl_usbl_imu_cal, "field 'rlUsblImuCal'", RelativeLayout.class);
    target.rlUsblImuCalSuccess = Utils.findRequiredViewAsType(source, R.id.rl_usbl_imu_cal_success, "field 'rlUsblImuCalSuccess'", RelativeLayout.class);
    target.rlUsblImuCalFailed = Utils.findRequiredViewAsType(source, R.id.rl_usbl_imu_cal_failed, "field 'rlUsblImuCalFailed'", RelativeLayout.class);
    // Views bound only for clicks have no activity field, so their descriptions name the handler
    // method instead.
    view = Utils.findRequiredView(source, R.id.iv_imu_exit, "method 'oniv_imu_exitClicked'");
    exitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_imu_exitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "method 'onIv4Clicked'");
    iv4View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIv4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_to_homenew, "method 'onTvReturnToHomenewClicked'");
    returnHomeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReturnToHomenewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recalibrate, "method 'onTvRecalibrateClicked'");
    recalibrateView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRecalibrateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsblImuCalActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    target.tvUsblImuHint = null;
    target.viewSys = null;
    target.tvSysTitle = null;
    target.tvSysCalComplete = null;
    target.viewGyro = null;
    target.tvGyroTitle = null;
    target.tvGyroCalComplete = null;
    target.viewAccel = null;
    target.tvAccelTitle = null;
    target.tvAccelCalComplete = null;
    target.viewMag = null;
    target.tvMagTitle = null;
    target.tvMagCalComplete = null;
    target.tvStartUsblImuBtn = null;
    target.pbImuCal = null;
    target.tvCalLoad = null;
    target.rlUsblImuCal = null;
    target.rlUsblImuCalSuccess = null;
    target.rlUsblImuCalFailed = null;

    // Removing the listeners drops the references that the views held back to the target through
    // the anonymous listeners.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
    recalibrateView.setOnClickListener(null);
    recalibrateView = null;
  }
}
