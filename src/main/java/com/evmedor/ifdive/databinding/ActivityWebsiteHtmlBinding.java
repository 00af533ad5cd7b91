/*
 * Binds the activity_website_html layout: a RelativeLayout root holding a ProgressBar, a
 * CustomWebView and an included toolbar that is wrapped in its own ToolbarBinding rather than kept
 * as a plain view. inflate builds the layout and passes it to bind, which finds the three children
 * by ID in order and returns a complete instance or throws on the first one missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.CustomWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityWebsiteHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view found under titlelbar_detail; its inner views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final ProgressBar wbProgress;

  @NonNull
  public final CustomWebView wbWiew;

  private ActivityWebsiteHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding titlelbarDetail, @NonNull ProgressBar wbProgress,
      @NonNull CustomWebView wbWiew) {
    this.rootView = rootView;
    this.titlelbarDetail = titlelbarDetail;
    this.wbProgress = wbProgress;
    this.wbWiew = wbWiew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsiteHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_website_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsiteHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titlelbar_detail;
      // Taken as a plain View with no cast, since only ToolbarBinding.bind uses it; that call runs
      // before wb_progress and wb_wiew are searched, so it happens even if a later lookup fails.
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.wb_progress;
      ProgressBar wbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (wbProgress == null) {
        break missingId;
      }

      id = R.id.wb_wiew;
      // The view with ID wb_wiew must be a CustomWebView; any other class makes the cast throw
      // ClassCastException instead of the missing-ID error.
      CustomWebView wbWiew = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
      if (wbWiew == null) {
        break missingId;
      }

      return new ActivityWebsiteHtmlBinding((RelativeLayout) rootView, binding_titlelbarDetail,
          wbProgress, wbWiew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
