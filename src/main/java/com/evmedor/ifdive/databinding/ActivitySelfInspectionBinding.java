/*
 * Gives typed access to the views of the activity_self_inspection layout, including an included
 * toolbar. inflate builds the tree from that layout and passes its root to bind, which looks up
 * twelve required ids in a fixed order. Eleven are plain views stored as they are. The last is
 * handed to ToolbarBinding.bind and kept as that nested binding. Only bind calls the private
 * constructor, so each field is non-null and the root was cast to LinearLayout. Callers show
 * getRoot() and reach the toolbar through titlelbarDetail.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivitySelfInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewCheckSelf;

  @NonNull
  public final RecyclerView checkQustionResultRv;

  @NonNull
  public final RecyclerView checkRv;

  @NonNull
  public final LinearLayout circleprogressLl;

  @NonNull
  public final Space circleprogressSpace;

  /**
   * Typed as the app's CircleProgressView, so the view under R.id.progress must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView selfInspectionFeedback;

  @NonNull
  public final TextView selfInspectionRefresh;

  @NonNull
  public final LinearLayout selfInspectionRefreshLl;

  @NonNull
  public final TextView selfInspectionStart;

  @NonNull
  public final LinearLayout selfInspectionStartLl;

  /**
   * Holds the nested binding built from the included toolbar view, not the View itself.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivitySelfInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewCheckSelf, @NonNull RecyclerView checkQustionResultRv,
      @NonNull RecyclerView checkRv, @NonNull LinearLayout circleprogressLl,
      @NonNull Space circleprogressSpace, @NonNull CircleProgressView progress,
      @NonNull TextView selfInspectionFeedback, @NonNull TextView selfInspectionRefresh,
      @NonNull LinearLayout selfInspectionRefreshLl, @NonNull TextView selfInspectionStart,
      @NonNull LinearLayout selfInspectionStartLl, @NonNull ToolbarBinding titlelbarDetail) {
    this.rootView = rootView;
    this.cardviewCheckSelf = cardviewCheckSelf;
    this.checkQustionResultRv = checkQustionResultRv;
    this.checkRv = checkRv;
    this.circleprogressLl = circleprogressLl;
    this.circleprogressSpace = circleprogressSpace;
    this.progress = progress;
    this.selfInspectionFeedback = selfInspectionFeedback;
    this.selfInspectionRefresh = selfInspectionRefresh;
    this.selfInspectionRefreshLl = selfInspectionRefreshLl;
    this.selfInspectionStart = selfInspectionStart;
    this.selfInspectionStartLl = selfInspectionStartLl;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is always the layout's top view, which bind expects; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_self_inspection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfInspectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so with several views absent only the first in this
      // order is reported.
      id = R.id.cardview_check_self;
      CardView cardviewCheckSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCheckSelf == null) {
        break missingId;
      }

      id = R.id.check_qustion_result_rv;
      RecyclerView checkQustionResultRv = ViewBindings.findChildViewById(rootView, id);
      if (checkQustionResultRv == null) {
        break missingId;
      }

      id = R.id.check_rv;
      RecyclerView checkRv = ViewBindings.findChildViewById(rootView, id);
      if (checkRv == null) {
        break missingId;
      }

      id = R.id.circleprogress_ll;
      LinearLayout circleprogressLl = ViewBindings.findChildViewById(rootView, id);
      if (circleprogressLl == null) {
        break missingId;
      }

      id = R.id.circleprogress_space;
      Space circleprogressSpace = ViewBindings.findChildViewById(rootView, id);
      if (circleprogressSpace == null) {
        break missingId;
      }

      id = R.id.progress;
      // The type is inferred from the variable, so a view with this id of another class throws
      // ClassCastException here instead of the missing-view error.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.self_inspection_feedback;
      TextView selfInspectionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (selfInspectionFeedback == null) {
        break missingId;
      }

      id = R.id.self_inspection_refresh;
      TextView selfInspectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (selfInspectionRefresh == null) {
        break missingId;
      }

      id = R.id.self_inspection_refresh_ll;
      LinearLayout selfInspectionRefreshLl = ViewBindings.findChildViewById(rootView, id);
      if (selfInspectionRefreshLl == null) {
        break missingId;
      }

      id = R.id.self_inspection_start;
      TextView selfInspectionStart = ViewBindings.findChildViewById(rootView, id);
      if (selfInspectionStart == null) {
        break missingId;
      }

      id = R.id.self_inspection_start_ll;
      LinearLayout selfInspectionStartLl = ViewBindings.findChildViewById(rootView, id);
      if (selfInspectionStartLl == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      // The included layout's root is found as a plain View first, so its absence is reported like
      // any other missing id before it is bound.
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      // The toolbar's own children are bound by ToolbarBinding.bind on the included view, not by
      // lookups here.
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      // Casting rootView requires the bound tree's root to be a LinearLayout, even when every
      // child was found.
      return new ActivitySelfInspectionBinding((LinearLayout) rootView, cardviewCheckSelf,
          checkQustionResultRv, checkRv, circleprogressLl, circleprogressSpace, progress,
          selfInspectionFeedback, selfInspectionRefresh, selfInspectionRefreshLl, selfInspectionStart,
          selfInspectionStartLl, binding_titlelbarDetail);
    }
    // The name has the form package:type/entry, e.g. "com.evmedor.ifdive:id/check_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
