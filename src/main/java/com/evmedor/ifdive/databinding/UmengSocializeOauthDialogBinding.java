package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import e0.c_2;
import e0.d_2;

import annotations.a0_2;
import annotations.z_2;

/**
 * Binds the views of the umeng_socialize_oauth_dialog layout. The layout's root must be a
 * RelativeLayout, because bind casts it to one.
 */
public final class UmengSocializeOauthDialogBinding implements c_2 {
  @z_2
  private final RelativeLayout rootView;

  @z_2
  public final RelativeLayout progressBarParent;

  @z_2
  public final RelativeLayout umengBack;

  @z_2
  public final TextView umengShareBtn;

  @z_2
  public final RelativeLayout umengSocializeFollow;

  @z_2
  public final CheckBox umengSocializeFollowCheck;

  @z_2
  public final RelativeLayout umengSocializeTitlebar;

  @z_2
  public final TextView umengTitle;

  @z_2
  public final WebView webView;

  private UmengSocializeOauthDialogBinding(@z_2 RelativeLayout rootView,
      @z_2 RelativeLayout progressBarParent, @z_2 RelativeLayout umengBack,
      @z_2 TextView umengShareBtn, @z_2 RelativeLayout umengSocializeFollow,
      @z_2 CheckBox umengSocializeFollowCheck, @z_2 RelativeLayout umengSocializeTitlebar,
      @z_2 TextView umengTitle, @z_2 WebView webView) {
    this.rootView = rootView;
    this.progressBarParent = progressBarParent;
    this.umengBack = umengBack;
    this.umengShareBtn = umengShareBtn;
    this.umengSocializeFollow = umengSocializeFollow;
    this.umengSocializeFollowCheck = umengSocializeFollowCheck;
    this.umengSocializeTitlebar = umengSocializeTitlebar;
    this.umengTitle = umengTitle;
    this.webView = webView;
  }

  @Override
  @z_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @z_2
  public static UmengSocializeOauthDialogBinding inflate(@z_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @z_2
  public static UmengSocializeOauthDialogBinding inflate(@z_2 LayoutInflater inflater,
      @a0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout parameters, and addView
    // attaches the view afterwards. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @z_2
  public static UmengSocializeOauthDialogBinding bind(@z_2 View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Lookups run in this order and stop at the first null. When several views are absent, only
    // the first one's ID appears in the exception.
    missingId: {
      id = R.id.progress_bar_parent;
      RelativeLayout progressBarParent = d_2.a(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.umeng_back;
      RelativeLayout umengBack = d_2.a(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = d_2.a(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow;
      RelativeLayout umengSocializeFollow = d_2.a(rootView, id);
      if (umengSocializeFollow == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_follow_check;
      CheckBox umengSocializeFollowCheck = d_2.a(rootView, id);
      if (umengSocializeFollowCheck == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_titlebar;
      RelativeLayout umengSocializeTitlebar = d_2.a(rootView, id);
      if (umengSocializeTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = d_2.a(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = d_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has succeeded. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
          umengBack, umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck,
          umengSocializeTitlebar, umengTitle, webView);
    }
    // id still holds the ID of the failed lookup, because each break leaves it set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
