/*
 * Connects the machine maintenance activity to its layout. The constructor looks up each view by
 * id and stores it in a package-visible field of the activity. It also attaches debounced click
 * listeners that forward to the activity's handlers for the back button, the vehicle and battery
 * radio buttons and the start-wash text. unbind reverses this by nulling the activity's view
 * fields and detaching the four listeners, and it may run only once per binding.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class MachineMaintenanceActivity_ViewBinding implements Unbinder {
  private MachineMaintenanceActivity target;

  /**
   * The four clickable views are kept here as well as in the activity, so unbind can still remove
   * their listeners after it has nulled the activity's fields.
   */
  private View btnOperationBackView;

  private View rbnVehicleView;

  private View rbnBatteryView;

  private View tvStartWashView;

  @UiThread
  public MachineMaintenanceActivity_ViewBinding(MachineMaintenanceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineMaintenanceActivity_ViewBinding(final MachineMaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent
    // under source. castView throws when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view; the radio button and start-wash handlers
        // take no arguments.
        target.onClickBtn_operation_back(v);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.ll_vehicle = Utils.findRequiredViewAsType(source, R.id.ll_vehicle, "field 'll_vehicle'", LinearLayout.class);
    target.iv_battery_maintenance_bg = Utils.findRequiredViewAsType(source, R.id.iv_battery_maintenance_bg, "field 'iv_battery_maintenance_bg'", ImageView.class);
    target.tv_current_battery = Utils.findRequiredViewAsType(source, R.id.tv_current_battery, "field 'tv_current_battery'", TextView.class);
    target.tv_current_battery_value = Utils.findRequiredViewAsType(source, R.id.tv_current_battery_value, "field 'tv_current_battery_value'", TextView.class);
    target.tv_current_battery_status = Utils.findRequiredViewAsType(source, R.id.tv_current_battery_status, "field 'tv_current_battery_status'", TextView.class);
    target.ll_battery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
    // Clicks, not checked-state changes, drive these handlers, so tapping an already selected
    // radio button still calls onRbnVehicleClicked.
    view = Utils.findRequiredView(source, R.id.rbn_vehicle, "field 'rbn_vehicle' and method 'onRbnVehicleClicked'");
    target.rbn_vehicle = Utils.castView(view, R.id.rbn_vehicle, "field 'rbn_vehicle'", RadioButton.class);
    rbnVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRbnVehicleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbn_battery, "field 'rbn_battery' and method 'onRbnBatteryClicked'");
    target.rbn_battery = Utils.castView(view, R.id.rbn_battery, "field 'rbn_battery'", RadioButton.class);
    rbnBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRbnBatteryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_wash, "field 'tv_start_wash' and method 'onTvStartWashClicked'");
    target.tv_start_wash = Utils.castView(view, R.id.tv_start_wash, "field 'tv_start_wash'", TextView.class);
    tvStartWashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvStartWashClicked();
      }
    });
    // The progress bar and its title are bound without listeners, so unbind only nulls them.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_progressbar_title = Utils.findRequiredViewAsType(source, R.id.tv_progressbar_title, "field 'tv_progressbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineMaintenanceActivity target = this.target;
    // A second unbind call finds target already null and throws, which makes double unbinding fail
    // loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.ll_vehicle = null;
    target.iv_battery_maintenance_bg = null;
    target.tv_current_battery = null;
    target.tv_current_battery_value = null;
    target.tv_current_battery_status = null;
    target.ll_battery = null;
    target.rbn_vehicle = null;
    target.rbn_battery = null;
    target.tv_start_wash = null;
    target.progressbar = null;
    target.tv_progressbar_title = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, since
    // those listeners hold the activity through the captured target.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
    rbnVehicleView.setOnClickListener(null);
    rbnVehicleView = null;
    rbnBatteryView.setOnClickListener(null);
    rbnBatteryView = null;
    tvStartWashView.setOnClickListener(null);
    tvStartWashView = null;
  }
}
