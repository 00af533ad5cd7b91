/*
 * Binds the activity_ageing layout to its back ImageView and RecyclerView; inflate creates the
 * root detached, optionally attaches it, then calls bind, which throws NullPointerException naming
 * whichever of the two ids is missing first.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ActivityAgeingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appAgeingBackIv;

  /**
   * Typed with the support-library RecyclerView; a view of another RecyclerView class under this
   * id fails the cast at the lookup.
   */
  @NonNull
  public final RecyclerView appAgeingListRv;

  /**
   * Private; bind is the only caller.
   */
  private ActivityAgeingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appAgeingBackIv, @NonNull RecyclerView appAgeingListRv) {
    this.rootView = rootView;
    this.appAgeingBackIv = appAgeingBackIv;
    this.appAgeingListRv = appAgeingListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; inflation itself never attaches, addView
   * does.
   */
  @NonNull
  public static ActivityAgeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ageing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two lookups in order, back button first and then the list, so if both are missing only
    // app_ageing_back_iv is reported.
    missingId: {
      id = R.id.app_ageing_back_iv;
      ImageView appAgeingBackIv = ViewBindings.findChildViewById(rootView, id);
      if (appAgeingBackIv == null) {
        break missingId;
      }

      id = R.id.app_ageing_list_rv;
      RecyclerView appAgeingListRv = ViewBindings.findChildViewById(rootView, id);
      if (appAgeingListRv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, the only place its type is checked.
      return new ActivityAgeingBinding((RelativeLayout) rootView, appAgeingBackIv, appAgeingListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
