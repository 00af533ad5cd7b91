/*
 * Binds the views of the activity_usbl_imu_cal layout to typed final fields so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves all 27 required ids beneath the root in a fixed order and builds the instance only
 * once every one is found. The first id that comes back null stops the process with a
 * NullPointerException naming it. After construction the object only hands out the references it
 * was given.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout. Every public field is final and is
 * assigned once in the private constructor, so the views a binding refers to never change after
 * bind returns.
 */
public final class ActivityUsblImuCalBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts whatever
   * root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields mirror layout ids one to one. Each is non-null because bind refuses to
   * construct the binding while any lookup is null.
   */
  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivImuExit;

  @NonNull
  public final ProgressBar pbImuCal;

  @NonNull
  public final RelativeLayout rlUsblImuCal;

  @NonNull
  public final RelativeLayout rlUsblImuCalFailed;

  @NonNull
  public final RelativeLayout rlUsblImuCalSuccess;

  @NonNull
  public final TextView tvAccelCalComplete;

  @NonNull
  public final TextView tvAccelTitle;

  @NonNull
  public final TextView tvCalLoad;

  @NonNull
  public final TextView tvGyroCalComplete;

  @NonNull
  public final TextView tvGyroTitle;

  @NonNull
  public final TextView tvMagCalComplete;

  @NonNull
  public final TextView tvMagTitle;

  @NonNull
  public final TextView tvRecalibrate;

  @NonNull
  public final TextView tvReturnToHomenew;

  @NonNull
  public final TextView tvStartUsblImuBtn;

  @NonNull
  public final TextView tvSysCalComplete;

  @NonNull
  public final TextView tvSysTitle;

  @NonNull
  public final TextView tvUsblImuHint;

  @NonNull
  public final TextView tvUsblImuTitle;

  @NonNull
  public final View viewAccel;

  @NonNull
  public final View viewGyro;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewMag;

  @NonNull
  public final View viewSys;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null; the constructor only stores references and does no other work.
   */
  private ActivityUsblImuCalBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView ivImuExit,
      @NonNull ProgressBar pbImuCal, @NonNull RelativeLayout rlUsblImuCal,
      @NonNull RelativeLayout rlUsblImuCalFailed, @NonNull RelativeLayout rlUsblImuCalSuccess,
      @NonNull TextView tvAccelCalComplete, @NonNull TextView tvAccelTitle,
      @NonNull TextView tvCalLoad, @NonNull TextView tvGyroCalComplete,
      @NonNull TextView tvGyroTitle, @NonNull TextView tvMagCalComplete,
      @NonNull TextView tvMagTitle, @NonNull TextView tvRecalibrate,
      @NonNull TextView tvReturnToHomenew, @NonNull TextView tvStartUsblImuBtn,
      @NonNull TextView tvSysCalComplete, @NonNull TextView tvSysTitle,
      @NonNull TextView tvUsblImuHint, @NonNull TextView tvUsblImuTitle, @NonNull View viewAccel,
      @NonNull View viewGyro, @NonNull View viewLine2, @NonNull View viewMag,
      @NonNull View viewSys) {
    this.rootView = rootView;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivImuExit = ivImuExit;
    this.pbImuCal = pbImuCal;
    this.rlUsblImuCal = rlUsblImuCal;
    this.rlUsblImuCalFailed = rlUsblImuCalFailed;
    this.rlUsblImuCalSuccess = rlUsblImuCalSuccess;
    this.tvAccelCalComplete = tvAccelCalComplete;
    this.tvAccelTitle = tvAccelTitle;
    this.tvCalLoad = tvCalLoad;
    this.tvGyroCalComplete = tvGyroCalComplete;
    this.tvGyroTitle = tvGyroTitle;
    this.tvMagCalComplete = tvMagCalComplete;
    this.tvMagTitle = tvMagTitle;
    this.tvRecalibrate = tvRecalibrate;
    this.tvReturnToHomenew = tvReturnToHomenew;
    this.tvStartUsblImuBtn = tvStartUsblImuBtn;
    this.tvSysCalComplete = tvSysCalComplete;
    this.tvSysTitle = tvSysTitle;
    this.tvUsblImuHint = tvUsblImuHint;
    this.tvUsblImuTitle = tvUsblImuTitle;
    this.viewAccel = viewAccel;
    this.viewGyro = viewGyro;
    this.viewLine2 = viewLine2;
    this.viewMag = viewMag;
    this.viewSys = viewSys;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout parameters,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityUsblImuCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsblImuCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent rather than the layout root, and bind would be
    // handed the wrong view. Passing parent still lets the inflater build matching layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_usbl_imu_cal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is attached before bind runs, so if an id turns out to be
    // missing, the view stays in the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding the required ids, whether it came
   * from inflate or elsewhere. ViewBindings.findChildViewById searches the root's descendants, so
   * the root's own id never counts as a match. If a view is found under an id but is not of the
   * field's class, the cast throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityUsblImuCalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the return and
    // falls through to the message code, where id still holds the value that failed. For example,
    // if tv_cal_load is absent, the ten lookups before it succeed and id stays R.id.tv_cal_load.
    // When several ids are missing, only the first one in this sequence is reported.
    missingId: {
      id = R.id.iv4;
      ImageView iv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_imu_exit;
      ImageView ivImuExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImuExit == null) {
        break missingId;
      }

      id = R.id.pb_imu_cal;
      ProgressBar pbImuCal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbImuCal == null) {
        break missingId;
      }

      id = R.id.rl_usbl_imu_cal;
      RelativeLayout rlUsblImuCal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUsblImuCal == null) {
        break missingId;
      }

      id = R.id.rl_usbl_imu_cal_failed;
      RelativeLayout rlUsblImuCalFailed = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUsblImuCalFailed == null) {
        break missingId;
      }

      id = R.id.rl_usbl_imu_cal_success;
      RelativeLayout rlUsblImuCalSuccess = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUsblImuCalSuccess == null) {
        break missingId;
      }

      id = R.id.tv_accel_cal_complete;
      TextView tvAccelCalComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccelCalComplete == null) {
        break missingId;
      }

      id = R.id.tv_accel_title;
      TextView tvAccelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_load;
      TextView tvCalLoad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalLoad == null) {
        break missingId;
      }

      id = R.id.tv_gyro_cal_complete;
      TextView tvGyroCalComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGyroCalComplete == null) {
        break missingId;
      }

      id = R.id.tv_gyro_title;
      TextView tvGyroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGyroTitle == null) {
        break missingId;
      }

      id = R.id.tv_mag_cal_complete;
      TextView tvMagCalComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMagCalComplete == null) {
        break missingId;
      }

      id = R.id.tv_mag_title;
      TextView tvMagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMagTitle == null) {
        break missingId;
      }

      id = R.id.tv_recalibrate;
      TextView tvRecalibrate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecalibrate == null) {
        break missingId;
      }

      id = R.id.tv_return_to_homenew;
      TextView tvReturnToHomenew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToHomenew == null) {
        break missingId;
      }

      id = R.id.tv_start_usbl_imu_btn;
      TextView tvStartUsblImuBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartUsblImuBtn == null) {
        break missingId;
      }

      id = R.id.tv_sys_cal_complete;
      TextView tvSysCalComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysCalComplete == null) {
        break missingId;
      }

      id = R.id.tv_sys_title;
      TextView tvSysTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysTitle == null) {
        break missingId;
      }

      id = R.id.tv_usbl_imu_hint;
      TextView tvUsblImuHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsblImuHint == null) {
        break missingId;
      }

      id = R.id.tv_usbl_imu_title;
      TextView tvUsblImuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsblImuTitle == null) {
        break missingId;
      }

      // The last five lookups take their results as plain View with no cast, so these ids only
      // have to exist, whatever class their views have.
      id = R.id.view_accel;
      View viewAccel = ViewBindings.findChildViewById(rootView, id);
      if (viewAccel == null) {
        break missingId;
      }

      id = R.id.view_gyro;
      View viewGyro = ViewBindings.findChildViewById(rootView, id);
      if (viewGyro == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_mag;
      View viewMag = ViewBindings.findChildViewById(rootView, id);
      if (viewMag == null) {
        break missingId;
      }

      id = R.id.view_sys;
      View viewSys = ViewBindings.findChildViewById(rootView, id);
      if (viewSys == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root is cast to LinearLayout only here, so
      // a root of another type passes every lookup and then fails with ClassCastException.
      return new ActivityUsblImuCalBinding((LinearLayout) rootView, iv4, iv5, iv6, ivImuExit,
          pbImuCal, rlUsblImuCal, rlUsblImuCalFailed, rlUsblImuCalSuccess, tvAccelCalComplete,
          tvAccelTitle, tvCalLoad, tvGyroCalComplete, tvGyroTitle, tvMagCalComplete, tvMagTitle,
          tvRecalibrate, tvReturnToHomenew, tvStartUsblImuBtn, tvSysCalComplete, tvSysTitle,
          tvUsblImuHint, tvUsblImuTitle, viewAccel, viewGyro, viewLine2, viewMag, viewSys);
    }
    // Turns the id assigned last, which is the one that failed, into its resource name, such as
    // "com.evmedor.ifdive:id/tv_cal_load", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to handle a bind failure must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
