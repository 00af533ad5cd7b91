/*
 * Binds the views of the activity_livetutorial_ru layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up five text views and one title bar by id and
 * passes them to the private constructor. Lookups run in a fixed order and stop at the first
 * absent view, which ends in a NullPointerException naming that id, so any instance that exists
 * has every field set.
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

public final class ActivityLivetutorialRuBinding implements ViewBinding {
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
   * Holds the binding built from the included title bar by ToolbarBinding.bind, not the raw
   * included view.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView youtubeTv;

  /**
   * Private, so instances come only from bind, after every lookup there has succeeded.
   */
  private ActivityLivetutorialRuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView douyuTv, @NonNull TextView facebookTv, @NonNull TextView huyaTv,
      @NonNull TextView pandaTv, @NonNull ToolbarBinding titlelbarDetail,
      @NonNull TextView youtubeTv) {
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
  public static ActivityLivetutorialRuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivetutorialRuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view on the next line, so when
    // attachToParent is true the parent must be non-null; the parent is still passed here so the
    // root gets layout parameters for it.
    View root = inflater.inflate(R.layout.activity_livetutorial_ru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivetutorialRuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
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

      // The title bar is fetched as a plain View and only then wrapped, so a missing title bar
      // breaks out before ToolbarBinding.bind is reached.
      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.youtube_tv;
      TextView youtubeTv = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTv == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new ActivityLivetutorialRuBinding((LinearLayout) rootView, douyuTv, facebookTv,
          huyaTv, pandaTv, binding_titlelbarDetail, youtubeTv);
    }
    // Example: if douyu_tv and facebook_tv are found but huya_tv is not, id still holds
    // R.id.huya_tv here, the later lookups never run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
