/*
 * Turns the inflated activity_download_list_all layout into one object whose final fields point at
 * its named views, so callers need neither findViewById nor casts. Callers either use inflate,
 * which inflates the layout and passes the root to bind, or call bind on a root they already hold.
 * bind finds six views under the root and wraps the included toolbar view in a ToolbarBinding. It
 * calls the private constructor only after every lookup succeeds, so a returned instance never
 * holds null. A missing view ends in a NullPointerException that names it.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityDownloadListAllBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers need no cast. bind casts whatever root it
   * is given, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView galleryMenuDelete;

  @NonNull
  public final LinearLayout galleryMenuLl;

  @NonNull
  public final TextView galleryMenuSelectNum;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  /**
   * Held as a nested binding rather than a View, so the toolbar's own children are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivityDownloadListAllBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView galleryMenuDelete, @NonNull LinearLayout galleryMenuLl,
      @NonNull TextView galleryMenuSelectNum, @NonNull TextView noDataTv,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull ToolbarBinding titlelbarDetail) {
    this.rootView = rootView;
    this.galleryMenuDelete = galleryMenuDelete;
    this.galleryMenuLl = galleryMenuLl;
    this.galleryMenuSelectNum = galleryMenuSelectNum;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching happens
    // in addView below, which means attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_download_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gallery_menu_delete;
      ImageView galleryMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuDelete == null) {
        break missingId;
      }

      id = R.id.gallery_menu_ll;
      LinearLayout galleryMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuLl == null) {
        break missingId;
      }

      id = R.id.gallery_menu_select_num;
      TextView galleryMenuSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuSelectNum == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and that order decides what is reported. If
      // no_data_tv and recycler_view are both absent, this check fails first and the message names
      // no_data_tv.
      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      return new ActivityDownloadListAllBinding((LinearLayout) rootView, galleryMenuDelete,
          galleryMenuLl, galleryMenuSelectNum, noDataTv, recyclerView, binding_titlelbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
