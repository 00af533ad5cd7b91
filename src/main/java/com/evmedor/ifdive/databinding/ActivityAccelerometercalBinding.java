/*
 * Binds the activity_accelerometercal layout to typed, final view fields. inflate always inflates
 * detached, adds the root to the parent only on request, then hands it to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find, so a binding never exists with a
 * missing view.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.model.ModelGLView;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Every field is assigned once in the private constructor and never changes, so the references
 * stay tied to the one inflated root.
 */
public final class ActivityAccelerometercalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View accelerometercalLine;

  /**
   * Same object as the root: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout accelerometercalRl;

  @NonNull
  public final TextView accelerometercalTipTv;

  @NonNull
  public final TextView accelerometercalTv;

  @NonNull
  public final Button buttonStep;

  @NonNull
  public final TextView calDownTv;

  @NonNull
  public final TextView calFlipTv;

  @NonNull
  public final TextView calLeftTv;

  @NonNull
  public final TextView calLevelTv;

  @NonNull
  public final TextView calRightTv;

  @NonNull
  public final TextView calUpTv;

  @NonNull
  public final PlaneGlSurfaceView glAttitudeAcc;

  @NonNull
  public final ModelGLView modelGlview;

  @NonNull
  public final TextView tvCalTest;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every parameter.
   */
  private ActivityAccelerometercalBinding(@NonNull RelativeLayout rootView,
      @NonNull View accelerometercalLine, @NonNull RelativeLayout accelerometercalRl,
      @NonNull TextView accelerometercalTipTv, @NonNull TextView accelerometercalTv,
      @NonNull Button buttonStep, @NonNull TextView calDownTv, @NonNull TextView calFlipTv,
      @NonNull TextView calLeftTv, @NonNull TextView calLevelTv, @NonNull TextView calRightTv,
      @NonNull TextView calUpTv, @NonNull PlaneGlSurfaceView glAttitudeAcc,
      @NonNull ModelGLView modelGlview, @NonNull TextView tvCalTest,
      @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.accelerometercalLine = accelerometercalLine;
    this.accelerometercalRl = accelerometercalRl;
    this.accelerometercalTipTv = accelerometercalTipTv;
    this.accelerometercalTv = accelerometercalTv;
    this.buttonStep = buttonStep;
    this.calDownTv = calDownTv;
    this.calFlipTv = calFlipTv;
    this.calLeftTv = calLeftTv;
    this.calLevelTv = calLevelTv;
    this.calRightTv = calRightTv;
    this.calUpTv = calUpTv;
    this.glAttitudeAcc = glAttitudeAcc;
    this.modelGlview = modelGlview;
    this.tvCalTest = tvCalTest;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAccelerometercalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityAccelerometercalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; passing parent only lets the inflater build layout params
    // for the root, and the returned root, not the parent, is what bind needs.
    View root = inflater.inflate(R.layout.activity_accelerometercal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccelerometercalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label gives all fourteen lookups a single failure exit; the return inside the block is
    // the only way out when every view is found.
    missingId: {
      id = R.id.accelerometercal_line;
      // findChildViewById searches the root's descendants rather than the root itself, which is
      // why the root layout is never looked up by id.
      View accelerometercalLine = ViewBindings.findChildViewById(rootView, id);
      if (accelerometercalLine == null) {
        break missingId;
      }

      // A cast, not a lookup: if the layout's root is not a RelativeLayout, this throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout accelerometercalRl = (RelativeLayout) rootView;

      id = R.id.accelerometercal_tip_tv;
      TextView accelerometercalTipTv = ViewBindings.findChildViewById(rootView, id);
      if (accelerometercalTipTv == null) {
        break missingId;
      }

      id = R.id.accelerometercal_tv;
      TextView accelerometercalTv = ViewBindings.findChildViewById(rootView, id);
      if (accelerometercalTv == null) {
        break missingId;
      }

      id = R.id.buttonStep;
      Button buttonStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonStep == null) {
        break missingId;
      }

      id = R.id.cal_down_tv;
      TextView calDownTv = ViewBindings.findChildViewById(rootView, id);
      if (calDownTv == null) {
        break missingId;
      }

      id = R.id.cal_flip_tv;
      TextView calFlipTv = ViewBindings.findChildViewById(rootView, id);
      if (calFlipTv == null) {
        break missingId;
      }

      id = R.id.cal_left_tv;
      TextView calLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (calLeftTv == null) {
        break missingId;
      }

      id = R.id.cal_level_tv;
      TextView calLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (calLevelTv == null) {
        break missingId;
      }

      id = R.id.cal_right_tv;
      TextView calRightTv = ViewBindings.findChildViewById(rootView, id);
      if (calRightTv == null) {
        break missingId;
      }

      id = R.id.cal_up_tv;
      TextView calUpTv = ViewBindings.findChildViewById(rootView, id);
      if (calUpTv == null) {
        break missingId;
      }

      id = R.id.gl_attitude_acc;
      PlaneGlSurfaceView glAttitudeAcc = ViewBindings.findChildViewById(rootView, id);
      if (glAttitudeAcc == null) {
        break missingId;
      }

      id = R.id.model_glview;
      ModelGLView modelGlview = ViewBindings.findChildViewById(rootView, id);
      if (modelGlview == null) {
        break missingId;
      }

      id = R.id.tv_cal_test;
      TextView tvCalTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCalTest == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast again for the rootView
      // field, so rootView and accelerometercalRl hold the same view.
      return new ActivityAccelerometercalBinding((RelativeLayout) rootView, accelerometercalLine,
          accelerometercalRl, accelerometercalTipTv, accelerometercalTv, buttonStep, calDownTv,
          calFlipTv, calLeftTv, calLevelTv, calRightTv, calUpTv, glAttitudeAcc, modelGlview,
          tvCalTest, tvStatusText);
    }
    // Example: if tv_cal_test is absent, id is R.id.tv_cal_test here, tv_status_text is never
    // searched, and the message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
