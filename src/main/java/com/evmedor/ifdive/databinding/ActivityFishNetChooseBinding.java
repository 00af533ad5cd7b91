/*
 * Binds the activity_fish_net_choose layout, whose root is a ConstraintLayout, to seven typed
 * fields: five ImageViews, a TextView and a plain View. Callers get an instance from inflate,
 * which inflates and then calls bind, or from bind on a root they already have. bind finds every
 * view in alphabetical order of id name and builds the binding only after the last one is found,
 * so no field is ever null. The first missing view ends in a NullPointerException carrying its
 * resource name. No nested binding is involved; every field is a direct lookup.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityFishNetChooseBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout. The cast in bind requires the layout's root to
   * be one, or it throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRbntWangxingYuan;

  @NonNull
  public final ImageView ivRbtnWangxingFang;

  @NonNull
  public final ImageView ivWangxiangFang;

  @NonNull
  public final ImageView ivWangxiangYuan;

  @NonNull
  public final TextView tvStartDetection;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view20;

  private ActivityFishNetChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRbntWangxingYuan,
      @NonNull ImageView ivRbtnWangxingFang, @NonNull ImageView ivWangxiangFang,
      @NonNull ImageView ivWangxiangYuan, @NonNull TextView tvStartDetection,
      @NonNull View view20) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRbntWangxingYuan = ivRbntWangxingYuan;
    this.ivRbtnWangxingFang = ivRbtnWangxingFang;
    this.ivWangxiangFang = ivWangxiangFang;
    this.ivWangxiangYuan = ivWangxiangYuan;
    this.tvStartDetection = tvStartDetection;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishNetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishNetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fish_net_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishNetChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order below, and the break leaves at the first failure. For example, if
    // iv_rbnt_wangxing_yuan (second) and tv_start_detection (sixth) are both missing, only
    // iv_rbnt_wangxing_yuan is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rbnt_wangxing_yuan;
      ImageView ivRbntWangxingYuan = ViewBindings.findChildViewById(rootView, id);
      if (ivRbntWangxingYuan == null) {
        break missingId;
      }

      id = R.id.iv_rbtn_wangxing_fang;
      ImageView ivRbtnWangxingFang = ViewBindings.findChildViewById(rootView, id);
      if (ivRbtnWangxingFang == null) {
        break missingId;
      }

      id = R.id.iv_wangxiang_fang;
      ImageView ivWangxiangFang = ViewBindings.findChildViewById(rootView, id);
      if (ivWangxiangFang == null) {
        break missingId;
      }

      id = R.id.iv_wangxiang_yuan;
      ImageView ivWangxiangYuan = ViewBindings.findChildViewById(rootView, id);
      if (ivWangxiangYuan == null) {
        break missingId;
      }

      id = R.id.tv_start_detection;
      TextView tvStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDetection == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which matches the
      // constructor's @NonNull parameters.
      return new ActivityFishNetChooseBinding((ConstraintLayout) rootView, ivBack,
          ivRbntWangxingYuan, ivRbtnWangxingFang, ivWangxiangFang, ivWangxiangYuan,
          tvStartDetection, view20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
