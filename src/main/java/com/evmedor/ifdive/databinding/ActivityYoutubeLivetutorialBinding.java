/*
 * Binds the activity_youtube_livetutorial layout: a LinearLayout root with a TextView and an
 * included toolbar, the latter wrapped in a ToolbarBinding. inflate builds the layout and calls
 * bind, which looks the two children up by ID and returns an instance holding both, or throws
 * naming the first ID not found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityYoutubeLivetutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handlekeysTutorialTv2;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivityYoutubeLivetutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handlekeysTutorialTv2, @NonNull ToolbarBinding titlelbarDetail) {
    this.rootView = rootView;
    this.handlekeysTutorialTv2 = handlekeysTutorialTv2;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeLivetutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeLivetutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_livetutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeLivetutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handlekeys_tutorial_tv_2;
      TextView handlekeysTutorialTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (handlekeysTutorialTv2 == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      // This lookup is null-checked before ToolbarBinding.bind is called, so that call only ever
      // receives a non-null view; because the TextView is searched first, a missing
      // handlekeys_tutorial_tv_2 is reported even when the toolbar is missing too.
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      return new ActivityYoutubeLivetutorialBinding((LinearLayout) rootView, handlekeysTutorialTv2,
          binding_titlelbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
