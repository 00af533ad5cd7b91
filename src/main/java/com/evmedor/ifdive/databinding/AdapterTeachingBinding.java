/*
 * Binds the adapter_teaching layout: a LinearLayout root with an ImageView, a TextView and a
 * WarpLinearLayout, all found by ID. inflate builds the layout and passes it to bind; bind returns
 * an instance only after all three children are found, otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.WarpLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class AdapterTeachingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTeachingImg;

  @NonNull
  public final TextView itemTeachingName;

  @NonNull
  public final WarpLinearLayout warpLinearTagName;

  private AdapterTeachingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTeachingImg, @NonNull TextView itemTeachingName,
      @NonNull WarpLinearLayout warpLinearTagName) {
    this.rootView = rootView;
    this.itemTeachingImg = itemTeachingImg;
    this.itemTeachingName = itemTeachingName;
    this.warpLinearTagName = warpLinearTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout parameters matching
    // parent but is not added to it, leaving the attach to the caller.
    View root = inflater.inflate(R.layout.adapter_teaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeachingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_teaching_img;
      ImageView itemTeachingImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTeachingImg == null) {
        break missingId;
      }

      id = R.id.item_teaching_name;
      TextView itemTeachingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTeachingName == null) {
        break missingId;
      }

      id = R.id.warp_linear_tag_name;
      // The view at warp_linear_tag_name must be a WarpLinearLayout; a different class throws
      // ClassCastException, a different failure from the missing-ID NullPointerException below.
      WarpLinearLayout warpLinearTagName = (WarpLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (warpLinearTagName == null) {
        break missingId;
      }

      return new AdapterTeachingBinding((LinearLayout) rootView, itemTeachingImg, itemTeachingName,
          warpLinearTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
