/*
 * Binds the views of the activity_custom_rocker layout to typed final fields, so callers reach
 * each view without their own findViewById calls. A caller gets an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or calls bind directly on a root
 * it already holds. bind looks up each required child by resource id in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it. Only when every lookup
 * succeeds does it call the private constructor, which stores the views. The fields never change
 * afterwards, so one instance stays tied to the single view tree it was bound to.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding
 * exposes the root through getRoot, narrowed here to ConstraintLayout.
 */
public final class ActivityCustomRockerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object for this and for
   * clRootview, so the two references are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cl_rocker_custom; it is the first view bind looks up, so a layout without it
   * fails before anything else is checked, including the type of the root.
   */
  @NonNull
  public final ConstraintLayout clRockerCustom;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and stores it here, so it
   * is identical to rootView and to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootview;

  /**
   * Found by cl_wheel_custom; like every public field it is final and non-null once the
   * constructor has run, because bind never constructs with a lookup missing.
   */
  @NonNull
  public final ConstraintLayout clWheelCustom;

  /**
   * Guideline fields are bound and null-checked like visible views, so removing a guideline from
   * the layout makes bind throw even if no caller ever reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHCenter;

  @NonNull
  public final Guideline guidelineWheelH1;

  @NonNull
  public final Guideline guidelineWheelH2;

  @NonNull
  public final Guideline guidelineWheelV2;

  @NonNull
  public final Guideline guidelineWheelV3;

  @NonNull
  public final Guideline guidelineWheelV4;

  /**
   * ImageView fields take the generic lookup result cast to the declared type at the assignment in
   * bind; a view with the matching id but an unrelated class makes bind throw ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivBow;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLeftMove;

  @NonNull
  public final ImageView ivLeftRockerDown;

  @NonNull
  public final ImageView ivLeftRockerLeft;

  @NonNull
  public final ImageView ivLeftRockerRight;

  @NonNull
  public final ImageView ivLeftRockerUp;

  @NonNull
  public final ImageView ivLeftRoll;

  @NonNull
  public final ImageView ivLeftWheelLeft;

  @NonNull
  public final ImageView ivLeftWheelRight;

  @NonNull
  public final ImageView ivRightMove;

  @NonNull
  public final ImageView ivRightRockerDown;

  @NonNull
  public final ImageView ivRightRockerLeft;

  @NonNull
  public final ImageView ivRightRockerRight;

  @NonNull
  public final ImageView ivRightRockerUp;

  @NonNull
  public final ImageView ivRightRoll;

  @NonNull
  public final ImageView ivRightWheelLeft;

  @NonNull
  public final ImageView ivRightWheelRight;

  @NonNull
  public final ImageView ivRise;

  @NonNull
  public final ImageView ivRockerCustomBack;

  @NonNull
  public final ImageView ivTurnLeft;

  @NonNull
  public final ImageView ivTurnRight;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivWheelLeftCenter;

  @NonNull
  public final ImageView ivWheelRightCenter;

  /**
   * Fields typed as plain View accept any view class under their id, so changing that element's
   * widget type in the layout does not break bind, while it would for the ImageView and TextView
   * fields.
   */
  @NonNull
  public final View joystickSelfsetTitleLine;

  @NonNull
  public final View leftJoystickBgDown;

  @NonNull
  public final View leftJoystickBgLeft;

  @NonNull
  public final View leftJoystickBgRight;

  @NonNull
  public final View leftJoystickBgUp;

  @NonNull
  public final View rightJoystickBgDown;

  @NonNull
  public final View rightJoystickBgLeft;

  @NonNull
  public final View rightJoystickBgRight;

  @NonNull
  public final View rightJoystickBgUp;

  /**
   * Any TextView subclass under these ids also satisfies the cast in bind.
   */
  @NonNull
  public final TextView settingTvDown;

  @NonNull
  public final TextView settingTvLeftMove;

  @NonNull
  public final TextView settingTvRightMove;

  @NonNull
  public final TextView settingTvUp;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvBow;

  @NonNull
  public final TextView tvLeftRoll;

  @NonNull
  public final TextView tvRightRoll;

  @NonNull
  public final TextView tvRise;

  @NonNull
  public final TextView tvRockerTitle;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final View view15;

  @NonNull
  public final View view22;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewBorderBow;

  @NonNull
  public final View viewBorderLeftRoll;

  @NonNull
  public final View viewBorderRightRoll;

  @NonNull
  public final View viewBorderRise;

  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewForward;

  @NonNull
  public final View viewLeftMove;

  @NonNull
  public final View viewRightMove;

  @NonNull
  public final View viewRockerCustomUnderline;

  @NonNull
  public final View viewTitleDivider;

  @NonNull
  public final View viewTurnLeft;

  @NonNull
  public final View viewTurnRight;

  @NonNull
  public final View viewUp;

  @NonNull
  public final View viewWheelCustomUnderline;

  @NonNull
  public final View viewWheelLeftBgLeft;

  @NonNull
  public final View viewWheelLeftBgRight;

  @NonNull
  public final View viewWheelRightBgLeft;

  /**
   * Its lookup is the last one in bind, so a layout lacking only this view still fails the whole
   * bind after every other lookup has succeeded.
   */
  @NonNull
  public final View viewWheelRightBgRight;

  /**
   * Receives every view already resolved and non-null and does no lookups or checks of its own;
   * being private, bind is its only caller, which is what guarantees the non-null promise of the
   * annotations.
   */
  private ActivityCustomRockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRockerCustom, @NonNull ConstraintLayout clRootview,
      @NonNull ConstraintLayout clWheelCustom, @NonNull Guideline guideline,
      @NonNull Guideline guideline10, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineHCenter, @NonNull Guideline guidelineWheelH1,
      @NonNull Guideline guidelineWheelH2, @NonNull Guideline guidelineWheelV2,
      @NonNull Guideline guidelineWheelV3, @NonNull Guideline guidelineWheelV4,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView ivBack,
      @NonNull ImageView ivBlurBg, @NonNull ImageView ivBow, @NonNull ImageView ivDown,
      @NonNull ImageView ivForward, @NonNull ImageView ivLeftMove,
      @NonNull ImageView ivLeftRockerDown, @NonNull ImageView ivLeftRockerLeft,
      @NonNull ImageView ivLeftRockerRight, @NonNull ImageView ivLeftRockerUp,
      @NonNull ImageView ivLeftRoll, @NonNull ImageView ivLeftWheelLeft,
      @NonNull ImageView ivLeftWheelRight, @NonNull ImageView ivRightMove,
      @NonNull ImageView ivRightRockerDown, @NonNull ImageView ivRightRockerLeft,
      @NonNull ImageView ivRightRockerRight, @NonNull ImageView ivRightRockerUp,
      @NonNull ImageView ivRightRoll, @NonNull ImageView ivRightWheelLeft,
      @NonNull ImageView ivRightWheelRight, @NonNull ImageView ivRise,
      @NonNull ImageView ivRockerCustomBack, @NonNull ImageView ivTurnLeft,
      @NonNull ImageView ivTurnRight, @NonNull ImageView ivUp,
      @NonNull ImageView ivWheelLeftCenter, @NonNull ImageView ivWheelRightCenter,
      @NonNull View joystickSelfsetTitleLine, @NonNull View leftJoystickBgDown,
      @NonNull View leftJoystickBgLeft, @NonNull View leftJoystickBgRight,
      @NonNull View leftJoystickBgUp, @NonNull View rightJoystickBgDown,
      @NonNull View rightJoystickBgLeft, @NonNull View rightJoystickBgRight,
      @NonNull View rightJoystickBgUp, @NonNull TextView settingTvDown,
      @NonNull TextView settingTvLeftMove, @NonNull TextView settingTvRightMove,
      @NonNull TextView settingTvUp, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView tvBow,
      @NonNull TextView tvLeftRoll, @NonNull TextView tvRightRoll, @NonNull TextView tvRise,
      @NonNull TextView tvRockerTitle, @NonNull TextView tvWheelTitle, @NonNull View view15,
      @NonNull View view22, @NonNull View viewBack, @NonNull View viewBorderBow,
      @NonNull View viewBorderLeftRoll, @NonNull View viewBorderRightRoll,
      @NonNull View viewBorderRise, @NonNull View viewDown, @NonNull View viewForward,
      @NonNull View viewLeftMove, @NonNull View viewRightMove,
      @NonNull View viewRockerCustomUnderline, @NonNull View viewTitleDivider,
      @NonNull View viewTurnLeft, @NonNull View viewTurnRight, @NonNull View viewUp,
      @NonNull View viewWheelCustomUnderline, @NonNull View viewWheelLeftBgLeft,
      @NonNull View viewWheelLeftBgRight, @NonNull View viewWheelRightBgLeft,
      @NonNull View viewWheelRightBgRight) {
    // Assignments copy references, so the binding shares its view objects with the live tree and
    // reflects any change made to those views elsewhere.
    this.rootView = rootView;
    this.clRockerCustom = clRockerCustom;
    // Receives the same reference as rootView, because bind passes the cast root for both
    // parameters.
    this.clRootview = clRootview;
    this.clWheelCustom = clWheelCustom;
    this.guideline = guideline;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline2 = guideline2;
    this.guidelineHCenter = guidelineHCenter;
    this.guidelineWheelH1 = guidelineWheelH1;
    this.guidelineWheelH2 = guidelineWheelH2;
    this.guidelineWheelV2 = guidelineWheelV2;
    this.guidelineWheelV3 = guidelineWheelV3;
    this.guidelineWheelV4 = guidelineWheelV4;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.ivBlurBg = ivBlurBg;
    this.ivBow = ivBow;
    this.ivDown = ivDown;
    this.ivForward = ivForward;
    this.ivLeftMove = ivLeftMove;
    this.ivLeftRockerDown = ivLeftRockerDown;
    this.ivLeftRockerLeft = ivLeftRockerLeft;
    this.ivLeftRockerRight = ivLeftRockerRight;
    this.ivLeftRockerUp = ivLeftRockerUp;
    this.ivLeftRoll = ivLeftRoll;
    this.ivLeftWheelLeft = ivLeftWheelLeft;
    this.ivLeftWheelRight = ivLeftWheelRight;
    this.ivRightMove = ivRightMove;
    this.ivRightRockerDown = ivRightRockerDown;
    this.ivRightRockerLeft = ivRightRockerLeft;
    this.ivRightRockerRight = ivRightRockerRight;
    this.ivRightRockerUp = ivRightRockerUp;
    this.ivRightRoll = ivRightRoll;
    this.ivRightWheelLeft = ivRightWheelLeft;
    this.ivRightWheelRight = ivRightWheelRight;
    this.ivRise = ivRise;
    this.ivRockerCustomBack = ivRockerCustomBack;
    this.ivTurnLeft = ivTurnLeft;
    this.ivTurnRight = ivTurnRight;
    this.ivUp = ivUp;
    this.ivWheelLeftCenter = ivWheelLeftCenter;
    this.ivWheelRightCenter = ivWheelRightCenter;
    this.joystickSelfsetTitleLine = joystickSelfsetTitleLine;
    this.leftJoystickBgDown = leftJoystickBgDown;
    this.leftJoystickBgLeft = leftJoystickBgLeft;
    this.leftJoystickBgRight = leftJoystickBgRight;
    this.leftJoystickBgUp = leftJoystickBgUp;
    this.rightJoystickBgDown = rightJoystickBgDown;
    this.rightJoystickBgLeft = rightJoystickBgLeft;
    this.rightJoystickBgRight = rightJoystickBgRight;
    this.rightJoystickBgUp = rightJoystickBgUp;
    this.settingTvDown = settingTvDown;
    this.settingTvLeftMove = settingTvLeftMove;
    this.settingTvRightMove = settingTvRightMove;
    this.settingTvUp = settingTvUp;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvBow = tvBow;
    this.tvLeftRoll = tvLeftRoll;
    this.tvRightRoll = tvRightRoll;
    this.tvRise = tvRise;
    this.tvRockerTitle = tvRockerTitle;
    this.tvWheelTitle = tvWheelTitle;
    this.view15 = view15;
    this.view22 = view22;
    this.viewBack = viewBack;
    this.viewBorderBow = viewBorderBow;
    this.viewBorderLeftRoll = viewBorderLeftRoll;
    this.viewBorderRightRoll = viewBorderRightRoll;
    this.viewBorderRise = viewBorderRise;
    this.viewDown = viewDown;
    this.viewForward = viewForward;
    this.viewLeftMove = viewLeftMove;
    this.viewRightMove = viewRightMove;
    this.viewRockerCustomUnderline = viewRockerCustomUnderline;
    this.viewTitleDivider = viewTitleDivider;
    this.viewTurnLeft = viewTurnLeft;
    this.viewTurnRight = viewTurnRight;
    this.viewUp = viewUp;
    this.viewWheelCustomUnderline = viewWheelCustomUnderline;
    this.viewWheelLeftBgLeft = viewWheelLeftBgLeft;
    this.viewWheelLeftBgRight = viewWheelLeftBgRight;
    this.viewWheelRightBgLeft = viewWheelRightBgLeft;
    // Each field is final and assigned exactly once here, so after construction the binding's
    // references cannot be redirected to views of another tree.
    this.viewWheelRightBgRight = viewWheelRightBgRight;
  }

  /**
   * Returns the root stored at construction; the ConstraintLayout return type narrows the View
   * declared by ViewBinding, so callers need no cast to use it as a constraint layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater
   * cannot derive layout parameters for the root, and the view stays unattached until the caller
   * adds it.
   */
  @NonNull
  public static ActivityCustomRockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly; when false, parent may be null, and a non-null parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the inflated root when it attaches itself; inflating detached keeps root
    // as the layout's own top view, which bind needs as a ConstraintLayout, while a non-null
    // parent still yields matching layout parameters.
    View root = inflater.inflate(R.layout.activity_custom_rocker, parent, false);
    // Attaching happens here instead of in the inflater, adding the view at the end of parent's
    // children with the layout parameters produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the inflated view is already inside parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in the order of the statements below and returns a
   * fully populated binding, or throws. Example: if iv_back is absent, the lookups through
   * imageView3 succeed, the iv_back lookup returns null, id still holds R.id.iv_back and the
   * exception names it; later lookups never run, so a second missing view further down is reported
   * only once iv_back is present.
   */
  @NonNull
  public static ActivityCustomRockerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code with a single break, instead of nesting the remaining lookups in ever-deeper if
    // statements.
    missingId: {
      // id is reassigned before each lookup; after a break it still holds the id that failed,
      // which is what the code below the block reads.
      id = R.id.cl_rocker_custom;
      // findChildViewById searches beneath rootView for a view with this id and yields null when
      // none is found, which the following check turns into a break.
      ConstraintLayout clRockerCustom = ViewBindings.findChildViewById(rootView, id);
      if (clRockerCustom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here; since this follows the cl_rocker_custom lookup, a root lacking
      // that child is reported as a missing view first.
      ConstraintLayout clRootview = (ConstraintLayout) rootView;

      // Each later block repeats one pattern: set id, look up, break on null. A view added to the
      // binding needs such a block, a field, a constructor parameter and a matching argument in
      // the constructor call.
      id = R.id.cl_wheel_custom;
      ConstraintLayout clWheelCustom = ViewBindings.findChildViewById(rootView, id);
      if (clWheelCustom == null) {
        break missingId;
      }

      // Guideline lookups use the same generic call; the declared local type decides the cast, so
      // a view of another class under R.id.guideline throws ClassCastException here instead of
      // breaking.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_h_center;
      Guideline guidelineHCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHCenter == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_h_1;
      Guideline guidelineWheelH1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelH1 == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_h_2;
      Guideline guidelineWheelH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelH2 == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_v_2;
      Guideline guidelineWheelV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelV2 == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_v_3;
      Guideline guidelineWheelV3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelV3 == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_v_4;
      Guideline guidelineWheelV4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelV4 == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names (guideline10 before guideline2,
      // imageView2 before iv_back), not the position of views in the tree, so the reported id says
      // nothing about where the view sits.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Because the search is by id, two views sharing R.id.iv_back under the root resolve to
      // whichever the search reaches first; nothing here detects the duplicate.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_bow;
      ImageView ivBow = ViewBindings.findChildViewById(rootView, id);
      if (ivBow == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_left_move;
      ImageView ivLeftMove = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMove == null) {
        break missingId;
      }

      id = R.id.iv_left_rocker_down;
      ImageView ivLeftRockerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRockerDown == null) {
        break missingId;
      }

      id = R.id.iv_left_rocker_left;
      ImageView ivLeftRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRockerLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_rocker_right;
      ImageView ivLeftRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRockerRight == null) {
        break missingId;
      }

      id = R.id.iv_left_rocker_up;
      ImageView ivLeftRockerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRockerUp == null) {
        break missingId;
      }

      id = R.id.iv_left_roll;
      ImageView ivLeftRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRoll == null) {
        break missingId;
      }

      id = R.id.iv_left_wheel_left;
      ImageView ivLeftWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWheelLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_wheel_right;
      ImageView ivLeftWheelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWheelRight == null) {
        break missingId;
      }

      id = R.id.iv_right_move;
      ImageView ivRightMove = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMove == null) {
        break missingId;
      }

      id = R.id.iv_right_rocker_down;
      ImageView ivRightRockerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRockerDown == null) {
        break missingId;
      }

      id = R.id.iv_right_rocker_left;
      ImageView ivRightRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRockerLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_rocker_right;
      ImageView ivRightRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRockerRight == null) {
        break missingId;
      }

      id = R.id.iv_right_rocker_up;
      ImageView ivRightRockerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRockerUp == null) {
        break missingId;
      }

      id = R.id.iv_right_roll;
      ImageView ivRightRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRoll == null) {
        break missingId;
      }

      id = R.id.iv_right_wheel_left;
      ImageView ivRightWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWheelLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_wheel_right;
      ImageView ivRightWheelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWheelRight == null) {
        break missingId;
      }

      id = R.id.iv_rise;
      ImageView ivRise = ViewBindings.findChildViewById(rootView, id);
      if (ivRise == null) {
        break missingId;
      }

      id = R.id.iv_rocker_custom_back;
      ImageView ivRockerCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRockerCustomBack == null) {
        break missingId;
      }

      id = R.id.iv_turn_left;
      ImageView ivTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnLeft == null) {
        break missingId;
      }

      id = R.id.iv_turn_right;
      ImageView ivTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnRight == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_wheel_left_center;
      ImageView ivWheelLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelLeftCenter == null) {
        break missingId;
      }

      id = R.id.iv_wheel_right_center;
      ImageView ivWheelRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelRightCenter == null) {
        break missingId;
      }

      // Plain View lookups start here; the result is assigned to View, so any widget class under
      // this id passes, and only its absence makes bind fail.
      id = R.id.joystick_selfset_title_line;
      View joystickSelfsetTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (joystickSelfsetTitleLine == null) {
        break missingId;
      }

      id = R.id.left_joystick_bg_down;
      View leftJoystickBgDown = ViewBindings.findChildViewById(rootView, id);
      if (leftJoystickBgDown == null) {
        break missingId;
      }

      id = R.id.left_joystick_bg_left;
      View leftJoystickBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (leftJoystickBgLeft == null) {
        break missingId;
      }

      id = R.id.left_joystick_bg_right;
      View leftJoystickBgRight = ViewBindings.findChildViewById(rootView, id);
      if (leftJoystickBgRight == null) {
        break missingId;
      }

      id = R.id.left_joystick_bg_up;
      View leftJoystickBgUp = ViewBindings.findChildViewById(rootView, id);
      if (leftJoystickBgUp == null) {
        break missingId;
      }

      id = R.id.right_joystick_bg_down;
      View rightJoystickBgDown = ViewBindings.findChildViewById(rootView, id);
      if (rightJoystickBgDown == null) {
        break missingId;
      }

      id = R.id.right_joystick_bg_left;
      View rightJoystickBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (rightJoystickBgLeft == null) {
        break missingId;
      }

      id = R.id.right_joystick_bg_right;
      View rightJoystickBgRight = ViewBindings.findChildViewById(rootView, id);
      if (rightJoystickBgRight == null) {
        break missingId;
      }

      id = R.id.right_joystick_bg_up;
      View rightJoystickBgUp = ViewBindings.findChildViewById(rootView, id);
      if (rightJoystickBgUp == null) {
        break missingId;
      }

      id = R.id.setting_tv_down;
      TextView settingTvDown = ViewBindings.findChildViewById(rootView, id);
      if (settingTvDown == null) {
        break missingId;
      }

      id = R.id.setting_tv_left_move;
      TextView settingTvLeftMove = ViewBindings.findChildViewById(rootView, id);
      if (settingTvLeftMove == null) {
        break missingId;
      }

      id = R.id.setting_tv_right_move;
      TextView settingTvRightMove = ViewBindings.findChildViewById(rootView, id);
      if (settingTvRightMove == null) {
        break missingId;
      }

      id = R.id.setting_tv_up;
      TextView settingTvUp = ViewBindings.findChildViewById(rootView, id);
      if (settingTvUp == null) {
        break missingId;
      }

      // A Button or other TextView subclass under these ids passes the cast, while an ImageView
      // under the same id would throw ClassCastException.
      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_bow;
      TextView tvBow = ViewBindings.findChildViewById(rootView, id);
      if (tvBow == null) {
        break missingId;
      }

      id = R.id.tv_left_roll;
      TextView tvLeftRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRoll == null) {
        break missingId;
      }

      id = R.id.tv_right_roll;
      TextView tvRightRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRoll == null) {
        break missingId;
      }

      id = R.id.tv_rise;
      TextView tvRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRise == null) {
        break missingId;
      }

      id = R.id.tv_rocker_title;
      TextView tvRockerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRockerTitle == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      // There is no optional lookup in this method: view15, view22 and every other id must exist
      // in whichever layout tree is handed to bind, or the bind fails.
      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_border_bow;
      View viewBorderBow = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderBow == null) {
        break missingId;
      }

      id = R.id.view_border_left_roll;
      View viewBorderLeftRoll = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLeftRoll == null) {
        break missingId;
      }

      id = R.id.view_border_right_roll;
      View viewBorderRightRoll = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderRightRoll == null) {
        break missingId;
      }

      id = R.id.view_border_rise;
      View viewBorderRise = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderRise == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.view_forward;
      View viewForward = ViewBindings.findChildViewById(rootView, id);
      if (viewForward == null) {
        break missingId;
      }

      id = R.id.view_left_move;
      View viewLeftMove = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftMove == null) {
        break missingId;
      }

      id = R.id.view_right_move;
      View viewRightMove = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMove == null) {
        break missingId;
      }

      id = R.id.view_rocker_custom_underline;
      View viewRockerCustomUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewRockerCustomUnderline == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      id = R.id.view_turn_left;
      View viewTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTurnLeft == null) {
        break missingId;
      }

      id = R.id.view_turn_right;
      View viewTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTurnRight == null) {
        break missingId;
      }

      id = R.id.view_up;
      View viewUp = ViewBindings.findChildViewById(rootView, id);
      if (viewUp == null) {
        break missingId;
      }

      // Views found so far live only in locals of the labeled block, so a failure in any of these
      // remaining lookups discards all of them along with the binding.
      id = R.id.view_wheel_custom_underline;
      View viewWheelCustomUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelCustomUnderline == null) {
        break missingId;
      }

      id = R.id.view_wheel_left_bg_left;
      View viewWheelLeftBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelLeftBgLeft == null) {
        break missingId;
      }

      id = R.id.view_wheel_left_bg_right;
      View viewWheelLeftBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelLeftBgRight == null) {
        break missingId;
      }

      id = R.id.view_wheel_right_bg_left;
      View viewWheelRightBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelRightBgLeft == null) {
        break missingId;
      }

      // Last lookup; execution reaches the constructor call only after every check above has
      // passed, which is why that call sits inside the labeled block.
      id = R.id.view_wheel_right_bg_right;
      View viewWheelRightBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelRightBgRight == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded for
      // clRootview. Arguments must follow the constructor's parameter order exactly; many
      // neighbours share a type, so a swapped pair would still compile but store the wrong views.
      return new ActivityCustomRockerBinding((ConstraintLayout) rootView, clRockerCustom, clRootview,
          clWheelCustom, guideline, guideline10, guideline12, guideline13, guideline14, guideline15,
          guideline2, guidelineHCenter, guidelineWheelH1, guidelineWheelH2, guidelineWheelV2,
          guidelineWheelV3, guidelineWheelV4, imageView2, imageView3, ivBack, ivBlurBg, ivBow,
          ivDown, ivForward, ivLeftMove, ivLeftRockerDown, ivLeftRockerLeft, ivLeftRockerRight,
          ivLeftRockerUp, ivLeftRoll, ivLeftWheelLeft, ivLeftWheelRight, ivRightMove,
          ivRightRockerDown, ivRightRockerLeft, ivRightRockerRight, ivRightRockerUp, ivRightRoll,
          ivRightWheelLeft, ivRightWheelRight, ivRise, ivRockerCustomBack, ivTurnLeft, ivTurnRight,
          ivUp, ivWheelLeftCenter, ivWheelRightCenter, joystickSelfsetTitleLine, leftJoystickBgDown,
          leftJoystickBgLeft, leftJoystickBgRight, leftJoystickBgUp, rightJoystickBgDown,
          rightJoystickBgLeft, rightJoystickBgRight, rightJoystickBgUp, settingTvDown,
          settingTvLeftMove, settingTvRightMove, settingTvUp, textView18, textView19, textView22,
          textView23, tvBow, tvLeftRoll, tvRightRoll, tvRise, tvRockerTitle, tvWheelTitle, view15,
          view22, viewBack, viewBorderBow, viewBorderLeftRoll, viewBorderRightRoll, viewBorderRise,
          viewDown, viewForward, viewLeftMove, viewRightMove, viewRockerCustomUnderline,
          viewTitleDivider, viewTurnLeft, viewTurnRight, viewUp, viewWheelCustomUnderline,
          viewWheelLeftBgLeft, viewWheelLeftBgRight, viewWheelRightBgLeft, viewWheelRightBgRight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in the
    // form package:type/entry, so a missing iv_back yields a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
