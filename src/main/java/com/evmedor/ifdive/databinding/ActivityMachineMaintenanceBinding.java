/*
 * Maps the views of the activity_machine_maintenance layout onto typed fields: two image views,
 * two linear layouts, a progress bar, two radio buttons, five text views and a title bar. inflate
 * creates the tree from that layout and hands its root to bind. bind resolves the thirteen ids one
 * after another in a fixed order, wraps the title bar in ToolbarBinding, and builds the instance
 * only once all of them are found. The first missing id stops the lookups and is named in a
 * NullPointerException, so callers can rely on every field being non-null.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Instances hold references into one inflated tree and do not copy or change any view.
 */
public final class ActivityMachineMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivBatteryMaintenanceBg;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llVehicle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RadioButton rbnBattery;

  @NonNull
  public final RadioButton rbnVehicle;

  /**
   * The only field that is a binding rather than a view; it comes from ToolbarBinding.bind on the
   * included title bar.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView tvCurrentBattery;

  @NonNull
  public final TextView tvCurrentBatteryStatus;

  @NonNull
  public final TextView tvCurrentBatteryValue;

  @NonNull
  public final TextView tvProgressbarTitle;

  @NonNull
  public final TextView tvStartWash;

  /**
   * Reached only from bind, after all thirteen lookups have returned a view.
   */
  private ActivityMachineMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView9, @NonNull ImageView ivBatteryMaintenanceBg,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llVehicle,
      @NonNull ProgressBar progressbar, @NonNull RadioButton rbnBattery,
      @NonNull RadioButton rbnVehicle, @NonNull ToolbarBinding titlelbarDetail,
      @NonNull TextView tvCurrentBattery, @NonNull TextView tvCurrentBatteryStatus,
      @NonNull TextView tvCurrentBatteryValue, @NonNull TextView tvProgressbarTitle,
      @NonNull TextView tvStartWash) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.ivBatteryMaintenanceBg = ivBatteryMaintenanceBg;
    this.llBattery = llBattery;
    this.llVehicle = llVehicle;
    this.progressbar = progressbar;
    this.rbnBattery = rbnBattery;
    this.rbnVehicle = rbnVehicle;
    this.titlelbarDetail = titlelbarDetail;
    this.tvCurrentBattery = tvCurrentBattery;
    this.tvCurrentBatteryStatus = tvCurrentBatteryStatus;
    this.tvCurrentBatteryValue = tvCurrentBatteryValue;
    this.tvProgressbarTitle = tvProgressbarTitle;
    this.tvStartWash = tvStartWash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens by hand below, so a true attachToParent needs
    // a non-null parent, while the parent passed here still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_machine_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in this order; when more than one view is missing, the error names the one
      // whose id comes first here.
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_battery_maintenance_bg;
      ImageView ivBatteryMaintenanceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryMaintenanceBg == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      // Layouts are looked up by id like any other view, so ll_battery must be a LinearLayout in
      // the layout file for the assignment to succeed.
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_vehicle;
      LinearLayout llVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llVehicle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rbn_battery;
      RadioButton rbnBattery = ViewBindings.findChildViewById(rootView, id);
      if (rbnBattery == null) {
        break missingId;
      }

      id = R.id.rbn_vehicle;
      RadioButton rbnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbnVehicle == null) {
        break missingId;
      }

      // Fetched as a plain View first, so a missing title bar breaks out before
      // ToolbarBinding.bind runs and the error names titlelbar_detail.
      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.tv_current_battery;
      TextView tvCurrentBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBattery == null) {
        break missingId;
      }

      id = R.id.tv_current_battery_status;
      TextView tvCurrentBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_battery_value;
      TextView tvCurrentBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_progressbar_title;
      TextView tvProgressbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_wash;
      TextView tvStartWash = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWash == null) {
        break missingId;
      }

      // The cast on rootView requires the layout's top-level view to be a LinearLayout; the other
      // arguments are already type-checked by their lookups.
      return new ActivityMachineMaintenanceBinding((LinearLayout) rootView, imageView9,
          ivBatteryMaintenanceBg, llBattery, llVehicle, progressbar, rbnBattery, rbnVehicle,
          binding_titlelbarDetail, tvCurrentBattery, tvCurrentBatteryStatus, tvCurrentBatteryValue,
          tvProgressbarTitle, tvStartWash);
    }
    // Example: if the first eight views are found but tv_current_battery is not, id still holds
    // R.id.tv_current_battery and the five later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
