/*
 * Binds the views of the activity_map_download layout: a search field, a search row, a recycler
 * view, two text views and a title bar, all under a constraint layout root. inflate creates the
 * tree and passes the root to bind, which resolves each id in turn and stops at the first one with
 * no view, throwing a NullPointerException that names it. The root itself fills two fields, so no
 * lookup is needed for it and it cannot be the reported missing view.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityMapDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clRootview;

  @NonNull
  public final EditText etMapSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerViewMap;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvNoAreaHint;

  /**
   * The first two arguments are the same view when called from bind.
   */
  private ActivityMapDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootview, @NonNull EditText etMapSearch,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerViewMap,
      @NonNull ToolbarBinding titlelbarDetail, @NonNull TextView tvCancle,
      @NonNull TextView tvNoAreaHint) {
    this.rootView = rootView;
    this.clRootview = clRootview;
    this.etMapSearch = etMapSearch;
    this.llSearch = llSearch;
    this.recyclerViewMap = recyclerViewMap;
    this.titlelbarDetail = titlelbarDetail;
    this.tvCancle = tvCancle;
    this.tvNoAreaHint = tvNoAreaHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag and attaches by hand on the next line, so attachToParent
    // true with a null parent fails at addView; the parent still gives the root its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_map_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDownloadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, so it needs no null check but requires
      // the root to be a ConstraintLayout; otherwise this line throws ClassCastException before
      // any lookup.
      ConstraintLayout clRootview = (ConstraintLayout) rootView;

      id = R.id.et_map_search;
      EditText etMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMapSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_map;
      RecyclerView recyclerViewMap = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMap == null) {
        break missingId;
      }

      // A missing title bar breaks out here, before ToolbarBinding.bind would receive a null view.
      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_no_area_hint;
      TextView tvNoAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAreaHint == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and clRootview.
      return new ActivityMapDownloadBinding((ConstraintLayout) rootView, clRootview, etMapSearch,
          llSearch, recyclerViewMap, binding_titlelbarDetail, tvCancle, tvNoAreaHint);
    }
    // Example: if et_map_search and ll_search exist but recycler_view_map does not, id holds
    // R.id.recycler_view_map and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
