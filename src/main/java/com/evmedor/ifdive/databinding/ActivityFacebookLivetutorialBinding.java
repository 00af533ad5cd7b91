/*
 * Gives typed access to the two views of the activity_facebook_livetutorial layout: a TextView,
 * and an included toolbar held as a ToolbarBinding. inflate builds the layout and hands its root
 * to bind. bind must find both views and wrap the toolbar before it creates the instance;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class ActivityFacebookLivetutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handlekeysTutorialTv2;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivityFacebookLivetutorialBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFacebookLivetutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebookLivetutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facebook_livetutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebookLivetutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The text view is checked before the toolbar. When both are missing, id holds
    // R.id.handlekeys_tutorial_tv_2 at the break, and the message names that one.
    missingId: {
      id = R.id.handlekeys_tutorial_tv_2;
      TextView handlekeysTutorialTv2 = ViewBindings.findChildViewById(rootView, id);
      if (handlekeysTutorialTv2 == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found, so ToolbarBinding.bind is never given null
      // here.
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      return new ActivityFacebookLivetutorialBinding((LinearLayout) rootView, handlekeysTutorialTv2,
          binding_titlelbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
