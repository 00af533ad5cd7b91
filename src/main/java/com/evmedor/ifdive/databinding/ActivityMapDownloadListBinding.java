/*
 * Binds the activity_map_download_list layout, whose constraint layout root holds a recycler view,
 * a tip text view and a title bar. inflate creates the tree and calls bind, which resolves the
 * three ids in order and returns an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityMapDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDownloadMapList;

  /**
   * Holds the binding made by ToolbarBinding.bind from the included title bar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView tvBoxMapTip;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private ActivityMapDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDownloadMapList, @NonNull ToolbarBinding titlelbarDetail,
      @NonNull TextView tvBoxMapTip) {
    this.rootView = rootView;
    this.recyclerViewDownloadMapList = recyclerViewDownloadMapList;
    this.titlelbarDetail = titlelbarDetail;
    this.tvBoxMapTip = tvBoxMapTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDownloadListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_download_map_list;
      RecyclerView recyclerViewDownloadMapList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownloadMapList == null) {
        break missingId;
      }

      // Checked for null before ToolbarBinding.bind is called on it.
      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.tv_box_map_tip;
      TextView tvBoxMapTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxMapTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout's top level.
      return new ActivityMapDownloadListBinding((ConstraintLayout) rootView,
          recyclerViewDownloadMapList, binding_titlelbarDetail, tvBoxMapTip);
    }
    // Example: with the recycler view present but no title bar, id holds R.id.titlelbar_detail and
    // tv_box_map_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
