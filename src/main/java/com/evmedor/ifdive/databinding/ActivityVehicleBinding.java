/*
 * Binds the single required view of the activity_vehicle layout, a FrameLayout inside a
 * LinearLayout root. inflate hands the inflated root to bind, which either returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Holds only the root and one child, both fixed at construction.
 */
public final class ActivityVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutVehicleSetting;

  private ActivityVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutVehicleSetting) {
    this.rootView = rootView;
    this.frameLayoutVehicleSetting = frameLayoutVehicleSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches beneath rootView. A view with this id that is not a FrameLayout throws
   * ClassCastException, and a root that is not a LinearLayout fails at the cast on return.
   */
  @NonNull
  public static ActivityVehicleBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameLayout_vehicle_setting;
      FrameLayout frameLayoutVehicleSetting = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVehicleSetting == null) {
        break missingId;
      }

      return new ActivityVehicleBinding((LinearLayout) rootView, frameLayoutVehicleSetting);
    }
    // id can only be R.id.frameLayout_vehicle_setting here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
