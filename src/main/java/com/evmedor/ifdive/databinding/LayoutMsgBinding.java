/*
 * Wraps the view tree of R.layout.layout_msg in one object holding 25 typed child views plus the
 * LinearLayout root. inflate builds the tree, adds it to a parent only when asked, and then passes
 * it to bind. bind looks up every child by id and either returns a binding with all fields set or
 * throws NullPointerException naming the first id it could not find, so no partly filled binding
 * is ever returned. The fields are final and set once in the private constructor, and callers
 * reach the root through getRoot.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Instances come only from bind, directly or through either inflate overload, because the
 * constructor is private.
 */
public final class LayoutMsgBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout there and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.linearLayout; it is held apart from rootView, which has its own private field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The tip fields come in three parallel sets: names without a suffix match ids without one, and
   * names ending in 2 or 3 match ids ending in _2 or _3, e.g. msgTipTitle2 holds the view found
   * under R.id.msg_tip_title_2.
   */
  @NonNull
  public final ConstraintLayout msgTipCl;

  @NonNull
  public final ConstraintLayout msgTipCl2;

  @NonNull
  public final ConstraintLayout msgTipCl3;

  @NonNull
  public final ImageView msgTipCloseImg;

  @NonNull
  public final ImageView msgTipCloseImg2;

  @NonNull
  public final ImageView msgTipCloseImg3;

  @NonNull
  public final TextView msgTipContent;

  @NonNull
  public final TextView msgTipContent2;

  @NonNull
  public final TextView msgTipContent3;

  @NonNull
  public final ImageView msgTipImg;

  @NonNull
  public final ImageView msgTipImg2;

  @NonNull
  public final ImageView msgTipImg3;

  @NonNull
  public final TextView msgTipSubtitleLeft;

  @NonNull
  public final TextView msgTipSubtitleLeft2;

  @NonNull
  public final TextView msgTipSubtitleLeft3;

  @NonNull
  public final LinearLayout msgTipSubtitleLl;

  @NonNull
  public final LinearLayout msgTipSubtitleLl2;

  @NonNull
  public final LinearLayout msgTipSubtitleLl3;

  @NonNull
  public final TextView msgTipSubtitleRight;

  @NonNull
  public final TextView msgTipSubtitleRight2;

  @NonNull
  public final TextView msgTipSubtitleRight3;

  @NonNull
  public final TextView msgTipTitle;

  @NonNull
  public final TextView msgTipTitle2;

  @NonNull
  public final TextView msgTipTitle3;

  private LayoutMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout msgTipCl, @NonNull ConstraintLayout msgTipCl2,
      @NonNull ConstraintLayout msgTipCl3, @NonNull ImageView msgTipCloseImg,
      @NonNull ImageView msgTipCloseImg2, @NonNull ImageView msgTipCloseImg3,
      @NonNull TextView msgTipContent, @NonNull TextView msgTipContent2,
      @NonNull TextView msgTipContent3, @NonNull ImageView msgTipImg, @NonNull ImageView msgTipImg2,
      @NonNull ImageView msgTipImg3, @NonNull TextView msgTipSubtitleLeft,
      @NonNull TextView msgTipSubtitleLeft2, @NonNull TextView msgTipSubtitleLeft3,
      @NonNull LinearLayout msgTipSubtitleLl, @NonNull LinearLayout msgTipSubtitleLl2,
      @NonNull LinearLayout msgTipSubtitleLl3, @NonNull TextView msgTipSubtitleRight,
      @NonNull TextView msgTipSubtitleRight2, @NonNull TextView msgTipSubtitleRight3,
      @NonNull TextView msgTipTitle, @NonNull TextView msgTipTitle2,
      @NonNull TextView msgTipTitle3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.msgTipCl = msgTipCl;
    this.msgTipCl2 = msgTipCl2;
    this.msgTipCl3 = msgTipCl3;
    this.msgTipCloseImg = msgTipCloseImg;
    this.msgTipCloseImg2 = msgTipCloseImg2;
    this.msgTipCloseImg3 = msgTipCloseImg3;
    this.msgTipContent = msgTipContent;
    this.msgTipContent2 = msgTipContent2;
    this.msgTipContent3 = msgTipContent3;
    this.msgTipImg = msgTipImg;
    this.msgTipImg2 = msgTipImg2;
    this.msgTipImg3 = msgTipImg3;
    this.msgTipSubtitleLeft = msgTipSubtitleLeft;
    this.msgTipSubtitleLeft2 = msgTipSubtitleLeft2;
    this.msgTipSubtitleLeft3 = msgTipSubtitleLeft3;
    this.msgTipSubtitleLl = msgTipSubtitleLl;
    this.msgTipSubtitleLl2 = msgTipSubtitleLl2;
    this.msgTipSubtitleLl3 = msgTipSubtitleLl3;
    this.msgTipSubtitleRight = msgTipSubtitleRight;
    this.msgTipSubtitleRight2 = msgTipSubtitleRight2;
    this.msgTipSubtitleRight3 = msgTipSubtitleRight3;
    this.msgTipTitle = msgTipTitle;
    this.msgTipTitle2 = msgTipTitle2;
    this.msgTipTitle3 = msgTipTitle3;
  }

  /**
   * Returns the same LinearLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view, so the addView below is the only attach and happens only on request.
    View root = inflater.inflate(R.layout.layout_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Looks each required id up under rootView in the fixed order below and constructs the binding
   * only if all 25 are found. A view that has the right id but a different class fails with
   * ClassCastException at its assignment instead of NullPointerException.
   */
  @NonNull
  public static LayoutMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order decides what is reported: if msg_tip_cl_2 and msg_tip_title are both absent, the
    // msg_tip_cl_2 check breaks first and only that name reaches the message.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.msg_tip_cl;
      ConstraintLayout msgTipCl = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCl == null) {
        break missingId;
      }

      id = R.id.msg_tip_cl_2;
      ConstraintLayout msgTipCl2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCl2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_cl_3;
      ConstraintLayout msgTipCl3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCl3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_close_img;
      ImageView msgTipCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCloseImg == null) {
        break missingId;
      }

      id = R.id.msg_tip_close_img_2;
      ImageView msgTipCloseImg2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCloseImg2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_close_img_3;
      ImageView msgTipCloseImg3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCloseImg3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_content;
      TextView msgTipContent = ViewBindings.findChildViewById(rootView, id);
      if (msgTipContent == null) {
        break missingId;
      }

      id = R.id.msg_tip_content_2;
      TextView msgTipContent2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipContent2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_content_3;
      TextView msgTipContent3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipContent3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_img;
      ImageView msgTipImg = ViewBindings.findChildViewById(rootView, id);
      if (msgTipImg == null) {
        break missingId;
      }

      id = R.id.msg_tip_img_2;
      ImageView msgTipImg2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipImg2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_img_3;
      ImageView msgTipImg3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipImg3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_left;
      TextView msgTipSubtitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLeft == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_left_2;
      TextView msgTipSubtitleLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLeft2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_left_3;
      TextView msgTipSubtitleLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLeft3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_ll;
      LinearLayout msgTipSubtitleLl = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLl == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_ll_2;
      LinearLayout msgTipSubtitleLl2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLl2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_ll_3;
      LinearLayout msgTipSubtitleLl3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleLl3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_right;
      TextView msgTipSubtitleRight = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleRight == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_right_2;
      TextView msgTipSubtitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleRight2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_subtitle_right_3;
      TextView msgTipSubtitleRight3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipSubtitleRight3 == null) {
        break missingId;
      }

      id = R.id.msg_tip_title;
      TextView msgTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTipTitle == null) {
        break missingId;
      }

      id = R.id.msg_tip_title_2;
      TextView msgTipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipTitle2 == null) {
        break missingId;
      }

      id = R.id.msg_tip_title_3;
      TextView msgTipTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (msgTipTitle3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutMsgBinding((LinearLayout) rootView, linearLayout, msgTipCl, msgTipCl2,
          msgTipCl3, msgTipCloseImg, msgTipCloseImg2, msgTipCloseImg3, msgTipContent, msgTipContent2,
          msgTipContent3, msgTipImg, msgTipImg2, msgTipImg3, msgTipSubtitleLeft, msgTipSubtitleLeft2,
          msgTipSubtitleLeft3, msgTipSubtitleLl, msgTipSubtitleLl2, msgTipSubtitleLl3,
          msgTipSubtitleRight, msgTipSubtitleRight2, msgTipSubtitleRight3, msgTipTitle, msgTipTitle2,
          msgTipTitle3);
    }
    // getResourceName returns the full name, e.g. "com.evmedor.ifdive:id/msg_tip_title_3", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
