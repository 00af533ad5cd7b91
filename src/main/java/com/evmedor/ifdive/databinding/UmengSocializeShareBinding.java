package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import e0.c_2;
import e0.d_2;

import annotations.a0_2;
import annotations.z_2;

/**
 * Binds umeng_socialize_share. The fields root and rootView refer to the same RelativeLayout
 * object.
 */
public final class UmengSocializeShareBinding implements c_2 {
  @z_2
  private final RelativeLayout rootView;

  @z_2
  public final RelativeLayout root;

  @z_2
  public final RelativeLayout umengBack;

  @z_2
  public final ImageView umengDel;

  @z_2
  public final RelativeLayout umengImageEdge;

  @z_2
  public final TextView umengShareBtn;

  @z_2
  public final ImageView umengShareIcon;

  @z_2
  public final RelativeLayout umengSocializeShareBottomArea;

  @z_2
  public final EditText umengSocializeShareEdittext;

  @z_2
  public final RelativeLayout umengSocializeShareTitlebar;

  @z_2
  public final TextView umengSocializeShareWordNum;

  @z_2
  public final TextView umengTitle;

  @z_2
  public final TextView umengWebTitle;

  private UmengSocializeShareBinding(@z_2 RelativeLayout rootView,
      @z_2 RelativeLayout root, @z_2 RelativeLayout umengBack,
      @z_2 ImageView umengDel, @z_2 RelativeLayout umengImageEdge,
      @z_2 TextView umengShareBtn, @z_2 ImageView umengShareIcon,
      @z_2 RelativeLayout umengSocializeShareBottomArea,
      @z_2 EditText umengSocializeShareEdittext,
      @z_2 RelativeLayout umengSocializeShareTitlebar,
      @z_2 TextView umengSocializeShareWordNum, @z_2 TextView umengTitle,
      @z_2 TextView umengWebTitle) {
    this.rootView = rootView;
    this.root = root;
    this.umengBack = umengBack;
    this.umengDel = umengDel;
    this.umengImageEdge = umengImageEdge;
    this.umengShareBtn = umengShareBtn;
    this.umengShareIcon = umengShareIcon;
    this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
    this.umengSocializeShareEdittext = umengSocializeShareEdittext;
    this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
    this.umengSocializeShareWordNum = umengSocializeShareWordNum;
    this.umengTitle = umengTitle;
    this.umengWebTitle = umengWebTitle;
  }

  @Override
  @z_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @z_2
  public static UmengSocializeShareBinding inflate(@z_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @z_2
  public static UmengSocializeShareBinding inflate(@z_2 LayoutInflater inflater,
      @a0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @z_2
  public static UmengSocializeShareBinding bind(@z_2 View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // The root comes from rootView itself rather than from an ID lookup, so it can never be
      // reported missing. A root that is not a RelativeLayout throws ClassCastException here,
      // before any lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;

      // The ten lookups run in this fixed order and stop at the first null. Reordering them
      // changes which ID is reported when several views are missing.
      id = R.id.umeng_back;
      RelativeLayout umengBack = d_2.a(rootView, id);
      if (umengBack == null) {
        break missingId;
      }

      id = R.id.umeng_del;
      ImageView umengDel = d_2.a(rootView, id);
      if (umengDel == null) {
        break missingId;
      }

      id = R.id.umeng_image_edge;
      RelativeLayout umengImageEdge = d_2.a(rootView, id);
      if (umengImageEdge == null) {
        break missingId;
      }

      id = R.id.umeng_share_btn;
      TextView umengShareBtn = d_2.a(rootView, id);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.id.umeng_share_icon;
      ImageView umengShareIcon = d_2.a(rootView, id);
      if (umengShareIcon == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_bottom_area;
      RelativeLayout umengSocializeShareBottomArea = d_2.a(rootView, id);
      if (umengSocializeShareBottomArea == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_edittext;
      EditText umengSocializeShareEdittext = d_2.a(rootView, id);
      if (umengSocializeShareEdittext == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_titlebar;
      RelativeLayout umengSocializeShareTitlebar = d_2.a(rootView, id);
      if (umengSocializeShareTitlebar == null) {
        break missingId;
      }

      id = R.id.umeng_socialize_share_word_num;
      TextView umengSocializeShareWordNum = d_2.a(rootView, id);
      if (umengSocializeShareWordNum == null) {
        break missingId;
      }

      id = R.id.umeng_title;
      TextView umengTitle = d_2.a(rootView, id);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.id.umeng_web_title;
      TextView umengWebTitle = d_2.a(rootView, id);
      if (umengWebTitle == null) {
        break missingId;
      }

      return new UmengSocializeShareBinding((RelativeLayout) rootView, root, umengBack, umengDel,
          umengImageEdge, umengShareBtn, umengShareIcon, umengSocializeShareBottomArea,
          umengSocializeShareEdittext, umengSocializeShareTitlebar, umengSocializeShareWordNum,
          umengTitle, umengWebTitle);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
