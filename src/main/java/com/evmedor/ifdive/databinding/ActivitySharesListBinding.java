/*
 * Gives typed access to the views of the activity_shares_list layout. bind looks up five required
 * ids under the root in a fixed order and wraps the included toolbar in a ToolbarBinding. It then
 * passes everything to the private constructor, so each field of a returned instance is non-null.
 * inflate builds the tree from the layout and delegates to bind; the root must be a LinearLayout.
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

public final class ActivitySharesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colseTipBtn;

  @NonNull
  public final TextView noDataTv;

  /**
   * Typed as SwipeMenuRecyclerView from the yanzhenjie library, so the view under
   * R.id.recycler_view must be that class or a subclass.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareTipLl;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivitySharesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colseTipBtn, @NonNull TextView noDataTv,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull LinearLayout shareTipLl,
      @NonNull ToolbarBinding titlelbarDetail) {
    this.rootView = rootView;
    this.colseTipBtn = colseTipBtn;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.shareTipLl = shareTipLl;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own top view. The next step attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shares_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharesListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Only the first absent id in this order is reported, as id is overwritten before each
      // lookup.
      id = R.id.colse_tip_btn;
      ImageView colseTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (colseTipBtn == null) {
        break missingId;
      }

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

      id = R.id.share_tip_ll;
      LinearLayout shareTipLl = ViewBindings.findChildViewById(rootView, id);
      if (shareTipLl == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      // The included toolbar is found as a plain View, so a missing include fails the same way as
      // any other view before it is bound.
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      return new ActivitySharesListBinding((LinearLayout) rootView, colseTipBtn, noDataTv,
          recyclerView, shareTipLl, binding_titlelbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
