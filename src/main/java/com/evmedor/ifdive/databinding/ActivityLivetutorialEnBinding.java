/*
 * Binds the activity_livetutorial_en layout, a LinearLayout root with five text views and an
 * included toolbar, to typed fields. inflate builds the tree and calls bind, which finds each
 * child by id in order and wraps the toolbar root in its own ToolbarBinding. It throws with the
 * name of the first missing id.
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

public final class ActivityLivetutorialEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView douyuTv;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final TextView huyaTv;

  @NonNull
  public final TextView pandaTv;

  /**
   * This is a nested binding rather than a view: bind finds the included layout's root by
   * titlelbar_detail and builds a ToolbarBinding from it.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView youtubeTv;

  private ActivityLivetutorialEnBinding(@NonNull LinearLayout rootView, @NonNull TextView douyuTv,
      @NonNull TextView facebookTv, @NonNull TextView huyaTv, @NonNull TextView pandaTv,
      @NonNull ToolbarBinding titlelbarDetail, @NonNull TextView youtubeTv) {
    this.rootView = rootView;
    this.douyuTv = douyuTv;
    this.facebookTv = facebookTv;
    this.huyaTv = huyaTv;
    this.pandaTv = pandaTv;
    this.titlelbarDetail = titlelbarDetail;
    this.youtubeTv = youtubeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivetutorialEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivetutorialEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the LinearLayout, while a non-null parent still supplies its
    // layout params. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_livetutorial_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivetutorialEnBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.douyu_tv;
      TextView douyuTv = ViewBindings.findChildViewById(rootView, id);
      if (douyuTv == null) {
        break missingId;
      }

      id = R.id.facebook_tv;
      TextView facebookTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookTv == null) {
        break missingId;
      }

      id = R.id.huya_tv;
      TextView huyaTv = ViewBindings.findChildViewById(rootView, id);
      if (huyaTv == null) {
        break missingId;
      }

      id = R.id.panda_tv;
      TextView pandaTv = ViewBindings.findChildViewById(rootView, id);
      if (pandaTv == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the ToolbarBinding.
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always receives a found view.
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.youtube_tv;
      TextView youtubeTv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every lookup
      // has succeeded.
      return new ActivityLivetutorialEnBinding((LinearLayout) rootView, douyuTv, facebookTv,
          huyaTv, pandaTv, binding_titlelbarDetail, youtubeTv);
    }
    // id still holds the first id that was not found, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
