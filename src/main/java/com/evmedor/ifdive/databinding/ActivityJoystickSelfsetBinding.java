/*
 * Binds the views of the activity_joystick_selfset layout to typed fields, so callers can reach
 * each child without calling findViewById themselves. Either inflate method builds the view tree
 * from that layout and passes its root to bind. bind looks up every required child by resource id
 * in a fixed order and hands them all to the private constructor. The root must be a
 * ConstraintLayout, and the same object fills both the root field and joystickSelfsetRl. If a
 * child id is absent, bind stops at the first one and throws with that id's resource name, so no
 * partly filled binding is ever built.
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
 * Instances come only from bind, because the constructor is private; both inflate methods end by
 * calling bind.
 */
public final class ActivityJoystickSelfsetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in joystickSelfsetRl
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven Guideline fields follow, from guideline through guidelineWheelV4. bind checks them
   * first, so a missing guideline is reported before any other missing view.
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
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineWheelV2;

  @NonNull
  public final Guideline guidelineWheelV4;

  /**
   * The ImageView fields from imageView3 through ivWheelLeftCenter are looked up next, in the same
   * order they are declared here.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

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
  public final ImageView ivRightRockerDown;

  @NonNull
  public final ImageView ivRightRockerLeft;

  @NonNull
  public final ImageView ivRightRockerRight;

  @NonNull
  public final ImageView ivRightRockerUp;

  @NonNull
  public final ImageView ivTurnLeft;

  @NonNull
  public final ImageView ivTurnRight;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivWheelLeftCenter;

  /**
   * This field comes from no child lookup: bind casts the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout joystickSelfsetRl;

  @NonNull
  public final View joystickSelfsetTitleLine;

  @NonNull
  public final TextView joystickSelfsetTitleTv;

  /**
   * These fields are typed only as View, so callers must cast them before using any subclass
   * methods.
   */
  @NonNull
  public final View leftJoystickBgDown;

  @NonNull
  public final View leftJoystickBgUp;

  @NonNull
  public final View rightJoystickBgDown;

  @NonNull
  public final View rightJoystickBgUp;

  @NonNull
  public final View settingBgBow;

  @NonNull
  public final View settingBgRise;

  @NonNull
  public final ImageView settingImgBow;

  @NonNull
  public final TextView settingTvBow;

  @NonNull
  public final TextView settingTvDown;

  @NonNull
  public final TextView settingTvRise;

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
  public final View view15;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewDown;

  @NonNull
  public final View viewForward;

  @NonNull
  public final View viewTurnLeft;

  @NonNull
  public final View viewTurnRight;

  @NonNull
  public final View viewUp;

  @NonNull
  public final View viewWheelLeftBgLeft;

  @NonNull
  public final View viewWheelLeftBgRight;

  @NonNull
  public final View viewWheelRightBgLeft;

  @NonNull
  public final View viewWheelRightBgRight;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a found
   * view; the constructor does no checking of its own.
   */
  private ActivityJoystickSelfsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline10, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineWheelV2, @NonNull Guideline guidelineWheelV4,
      @NonNull ImageView imageView3, @NonNull ImageView ivBack, @NonNull ImageView ivDown,
      @NonNull ImageView ivForward, @NonNull ImageView ivLeftMove,
      @NonNull ImageView ivLeftRockerDown, @NonNull ImageView ivLeftRockerLeft,
      @NonNull ImageView ivLeftRockerRight, @NonNull ImageView ivLeftRockerUp,
      @NonNull ImageView ivRightRockerDown, @NonNull ImageView ivRightRockerLeft,
      @NonNull ImageView ivRightRockerRight, @NonNull ImageView ivRightRockerUp,
      @NonNull ImageView ivTurnLeft, @NonNull ImageView ivTurnRight, @NonNull ImageView ivUp,
      @NonNull ImageView ivWheelLeftCenter, @NonNull ConstraintLayout joystickSelfsetRl,
      @NonNull View joystickSelfsetTitleLine, @NonNull TextView joystickSelfsetTitleTv,
      @NonNull View leftJoystickBgDown, @NonNull View leftJoystickBgUp,
      @NonNull View rightJoystickBgDown, @NonNull View rightJoystickBgUp,
      @NonNull View settingBgBow, @NonNull View settingBgRise, @NonNull ImageView settingImgBow,
      @NonNull TextView settingTvBow, @NonNull TextView settingTvDown,
      @NonNull TextView settingTvRise, @NonNull TextView settingTvUp, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull View view15, @NonNull View viewBack, @NonNull View viewDown,
      @NonNull View viewForward, @NonNull View viewTurnLeft, @NonNull View viewTurnRight,
      @NonNull View viewUp, @NonNull View viewWheelLeftBgLeft,
      @NonNull View viewWheelLeftBgRight, @NonNull View viewWheelRightBgLeft,
      @NonNull View viewWheelRightBgRight) {
    // These are plain stores. The binding keeps the references for its whole life, which also
    // keeps the views reachable for that long.
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline2 = guideline2;
    this.guidelineWheelV2 = guidelineWheelV2;
    this.guidelineWheelV4 = guidelineWheelV4;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivForward = ivForward;
    this.ivLeftMove = ivLeftMove;
    this.ivLeftRockerDown = ivLeftRockerDown;
    this.ivLeftRockerLeft = ivLeftRockerLeft;
    this.ivLeftRockerRight = ivLeftRockerRight;
    this.ivLeftRockerUp = ivLeftRockerUp;
    this.ivRightRockerDown = ivRightRockerDown;
    this.ivRightRockerLeft = ivRightRockerLeft;
    this.ivRightRockerRight = ivRightRockerRight;
    this.ivRightRockerUp = ivRightRockerUp;
    this.ivTurnLeft = ivTurnLeft;
    this.ivTurnRight = ivTurnRight;
    this.ivUp = ivUp;
    this.ivWheelLeftCenter = ivWheelLeftCenter;
    this.joystickSelfsetRl = joystickSelfsetRl;
    this.joystickSelfsetTitleLine = joystickSelfsetTitleLine;
    this.joystickSelfsetTitleTv = joystickSelfsetTitleTv;
    this.leftJoystickBgDown = leftJoystickBgDown;
    this.leftJoystickBgUp = leftJoystickBgUp;
    this.rightJoystickBgDown = rightJoystickBgDown;
    this.rightJoystickBgUp = rightJoystickBgUp;
    this.settingBgBow = settingBgBow;
    this.settingBgRise = settingBgRise;
    this.settingImgBow = settingImgBow;
    this.settingTvBow = settingTvBow;
    this.settingTvDown = settingTvDown;
    this.settingTvRise = settingTvRise;
    this.settingTvUp = settingTvUp;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.view15 = view15;
    this.viewBack = viewBack;
    this.viewDown = viewDown;
    this.viewForward = viewForward;
    this.viewTurnLeft = viewTurnLeft;
    this.viewTurnRight = viewTurnRight;
    this.viewUp = viewUp;
    this.viewWheelLeftBgLeft = viewWheelLeftBgLeft;
    this.viewWheelLeftBgRight = viewWheelLeftBgRight;
    this.viewWheelRightBgLeft = viewWheelRightBgLeft;
    this.viewWheelRightBgRight = viewWheelRightBgRight;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use layout
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's parent-dependent layout attributes are not turned into
   * layout params; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityJoystickSelfsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityJoystickSelfsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_joystick_selfset, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's ConstraintLayout, which is
      // the view bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether inflate or an activity inflated it. Every
   * listed id must appear below rootView, and rootView must be a ConstraintLayout or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static ActivityJoystickSelfsetBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    // The only normal exit is the return inside the block; any break goes straight to the throw
    // after it.
    missingId: {
      // id is set before each lookup so that it names the failed view on a break. For example, if
      // guideline and guideline10 are found but guideline12 is not, id holds R.id.guideline12 when
      // the block is left.
      id = R.id.guideline;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has the id. Its generic result is inferred as Guideline here, so a view of another
      // type with this id fails with ClassCastException.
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

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Ids with underscores, such as guideline_wheel_v_2, map to camel-case fields such as
      // guidelineWheelV2.
      id = R.id.guideline_wheel_v_2;
      Guideline guidelineWheelV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelV2 == null) {
        break missingId;
      }

      id = R.id.guideline_wheel_v_4;
      Guideline guidelineWheelV4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWheelV4 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Each of the four left rocker images is required on its own. Removing any one from the
      // layout makes bind throw, even if the other three are present.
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

      // No lookup happens here, so this step cannot break out of the block; it throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout joystickSelfsetRl = (ConstraintLayout) rootView;

      id = R.id.joystick_selfset_title_line;
      View joystickSelfsetTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (joystickSelfsetTitleLine == null) {
        break missingId;
      }

      id = R.id.joystick_selfset_title_tv;
      TextView joystickSelfsetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (joystickSelfsetTitleTv == null) {
        break missingId;
      }

      id = R.id.left_joystick_bg_down;
      View leftJoystickBgDown = ViewBindings.findChildViewById(rootView, id);
      if (leftJoystickBgDown == null) {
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

      id = R.id.right_joystick_bg_up;
      View rightJoystickBgUp = ViewBindings.findChildViewById(rootView, id);
      if (rightJoystickBgUp == null) {
        break missingId;
      }

      // The ids setting_bg_Bow, setting_bg_Rise and setting_img_Bow keep their capital letters in
      // R.id, while the matching fields are in plain camel case.
      id = R.id.setting_bg_Bow;
      View settingBgBow = ViewBindings.findChildViewById(rootView, id);
      if (settingBgBow == null) {
        break missingId;
      }

      id = R.id.setting_bg_Rise;
      View settingBgRise = ViewBindings.findChildViewById(rootView, id);
      if (settingBgRise == null) {
        break missingId;
      }

      id = R.id.setting_img_Bow;
      ImageView settingImgBow = ViewBindings.findChildViewById(rootView, id);
      if (settingImgBow == null) {
        break missingId;
      }

      id = R.id.setting_tv_bow;
      TextView settingTvBow = ViewBindings.findChildViewById(rootView, id);
      if (settingTvBow == null) {
        break missingId;
      }

      id = R.id.setting_tv_down;
      TextView settingTvDown = ViewBindings.findChildViewById(rootView, id);
      if (settingTvDown == null) {
        break missingId;
      }

      id = R.id.setting_tv_rise;
      TextView settingTvRise = ViewBindings.findChildViewById(rootView, id);
      if (settingTvRise == null) {
        break missingId;
      }

      id = R.id.setting_tv_up;
      TextView settingTvUp = ViewBindings.findChildViewById(rootView, id);
      if (settingTvUp == null) {
        break missingId;
      }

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

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // view_back and iv_back are separate ids, and the layout must contain both.
      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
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

      // This is the last lookup; control reaches the return below only when it succeeds.
      id = R.id.view_wheel_right_bg_right;
      View viewWheelRightBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWheelRightBgRight == null) {
        break missingId;
      }

      // The root is cast again here and also passed as joystickSelfsetRl, so those two fields
      // refer to one object.
      return new ActivityJoystickSelfsetBinding((ConstraintLayout) rootView, guideline,
          guideline10, guideline12, guideline13, guideline2, guidelineWheelV2, guidelineWheelV4,
          imageView3, ivBack, ivDown, ivForward, ivLeftMove, ivLeftRockerDown, ivLeftRockerLeft,
          ivLeftRockerRight, ivLeftRockerUp, ivRightRockerDown, ivRightRockerLeft,
          ivRightRockerRight, ivRightRockerUp, ivTurnLeft, ivTurnRight, ivUp, ivWheelLeftCenter,
          joystickSelfsetRl, joystickSelfsetTitleLine, joystickSelfsetTitleTv, leftJoystickBgDown,
          leftJoystickBgUp, rightJoystickBgDown, rightJoystickBgUp, settingBgBow, settingBgRise,
          settingImgBow, settingTvBow, settingTvDown, settingTvRise, settingTvUp, textView18,
          textView19, textView22, textView23, view15, viewBack, viewDown, viewForward, viewTurnLeft,
          viewTurnRight, viewUp, viewWheelLeftBgLeft, viewWheelLeftBgRight, viewWheelRightBgLeft,
          viewWheelRightBgRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
