/*
 * Binds the activity_wifi_battery_item layout, whose ConstraintLayout root holds a TextView, an
 * ImageView and a VerticalBatteryView. inflate builds the layout and hands it to bind; bind finds
 * the three children by ID and fails with a NullPointerException naming the first one absent. The
 * root is exposed twice, through getRoot() and through the linearLayout2 field.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityWifiBatteryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView BatteryRemainingTv;

  @NonNull
  public final ImageView batteryCornerImg;

  @NonNull
  public final VerticalBatteryView batteryView;

  /**
   * Same object as rootView: bind assigns both from the one root view, so changes made through
   * either field affect the same layout.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  private ActivityWifiBatteryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BatteryRemainingTv, @NonNull ImageView batteryCornerImg,
      @NonNull VerticalBatteryView batteryView, @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.BatteryRemainingTv = BatteryRemainingTv;
    this.batteryCornerImg = batteryCornerImg;
    this.batteryView = batteryView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_battery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBatteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if it and battery_view are both missing the message names
      // BatteryRemaining_tv.
      id = R.id.BatteryRemaining_tv;
      TextView BatteryRemainingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (BatteryRemainingTv == null) {
        break missingId;
      }

      id = R.id.battery_corner_img;
      ImageView batteryCornerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (batteryCornerImg == null) {
        break missingId;
      }

      id = R.id.battery_view;
      VerticalBatteryView batteryView = (VerticalBatteryView) ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      // No lookup and no null check here; the root passed in is reused, so this step can never
      // break out of the block and only fails, with ClassCastException, if the root is not a
      // ConstraintLayout.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      return new ActivityWifiBatteryItemBinding((ConstraintLayout) rootView, BatteryRemainingTv,
          batteryCornerImg, batteryView, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
