/*
 * Gives typed access to the views of the activity_scan_ble_list layout. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up seven required
 * child views by id and stores them, with the root, in final fields. The constructor is private,
 * so every instance comes from bind and holds only non-null views under a ConstraintLayout root.
 * Callers display getRoot() and use the public fields to reach single widgets.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityScanBleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scanBleListCl;

  @NonNull
  public final TextView scanBleListIgnoreBtn;

  @NonNull
  public final RecyclerView scanBleListRecyclerView;

  @NonNull
  public final TextView scanBleListSelectBtn;

  @NonNull
  public final TextView scanBleListTitle;

  @NonNull
  public final ImageView scanBleListTopImg;

  @NonNull
  public final ProgressBar scanBleLoadingProgressBar;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityScanBleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scanBleListCl, @NonNull TextView scanBleListIgnoreBtn,
      @NonNull RecyclerView scanBleListRecyclerView, @NonNull TextView scanBleListSelectBtn,
      @NonNull TextView scanBleListTitle, @NonNull ImageView scanBleListTopImg,
      @NonNull ProgressBar scanBleLoadingProgressBar) {
    this.rootView = rootView;
    this.scanBleListCl = scanBleListCl;
    this.scanBleListIgnoreBtn = scanBleListIgnoreBtn;
    this.scanBleListRecyclerView = scanBleListRecyclerView;
    this.scanBleListSelectBtn = scanBleListSelectBtn;
    this.scanBleListTitle = scanBleListTitle;
    this.scanBleListTopImg = scanBleListTopImg;
    this.scanBleLoadingProgressBar = scanBleLoadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it. It
    // also keeps root as the layout's own top view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_scan_ble_list, parent, false);
    // A true flag needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBleListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when several views are absent only the first in
      // this order is reported.
      id = R.id.scan_ble_list_cl;
      // The view's type is inferred from the variable, so a matching id on a view of another class
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout scanBleListCl = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListCl == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_ignore_btn;
      TextView scanBleListIgnoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListIgnoreBtn == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_recycler_view;
      RecyclerView scanBleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_select_btn;
      TextView scanBleListSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListSelectBtn == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_title;
      TextView scanBleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListTitle == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_top_img;
      ImageView scanBleListTopImg = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListTopImg == null) {
        break missingId;
      }

      id = R.id.scan_ble_loading_progress_bar;
      ProgressBar scanBleLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBleLoadingProgressBar == null) {
        break missingId;
      }

      // The cast means the bound tree's root must itself be a ConstraintLayout, even when every
      // child was found.
      return new ActivityScanBleListBinding((ConstraintLayout) rootView, scanBleListCl,
          scanBleListIgnoreBtn, scanBleListRecyclerView, scanBleListSelectBtn, scanBleListTitle,
          scanBleListTopImg, scanBleLoadingProgressBar);
    }
    // getResourceName returns package:type/entry, so a missing title reads "Missing required view
    // with ID: com.evmedor.ifdive:id/scan_ble_list_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
