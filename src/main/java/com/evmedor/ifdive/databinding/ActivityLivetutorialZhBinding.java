/*
 * Gives typed access to the views of the activity_livetutorial_zh layout. inflate creates the tree
 * and calls bind on its root, and bind resolves the same five text views and title bar as the
 * other live tutorial layout, in the same order. The first id that finds no view stops the lookups
 * and becomes the subject of a NullPointerException, so a returned binding never has an empty
 * field.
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

public final class ActivityLivetutorialZhBinding implements ViewBinding {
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
   * The included title bar is stored as its own binding, made by ToolbarBinding.bind in bind.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView youtubeTv;

  /**
   * Only bind calls this, and only once all six views are found.
   */
  private ActivityLivetutorialZhBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLivetutorialZhBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivetutorialZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, and attaching is done by hand below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_livetutorial_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivetutorialZhBinding bind(@NonNull View rootView) {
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

      // If this lookup returns null the method breaks out before ToolbarBinding.bind, so that call
      // always gets a real view.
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityLivetutorialZhBinding((LinearLayout) rootView, douyuTv, facebookTv,
          huyaTv, pandaTv, binding_titlelbarDetail, youtubeTv);
    }
    // id holds the last id assigned before the break, e.g. R.id.panda_tv when the first three
    // views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
