/*
 * Binds the views of the activity_usbl_tutorial layout, a ConstraintLayout root with 11 required
 * child views, to typed final fields. The inflate methods create the layout and pass its root to
 * bind, while bind alone accepts a root inflated elsewhere. bind looks up each id in a fixed order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Every field is final and non-null and is set once by the private constructor, which only bind
 * calls after checking each view.
 */
public final class ActivityUsblTutorialBinding implements ViewBinding {
  /**
   * Typed as the support-library ConstraintLayout, which getRoot returns in place of the plain
   * View from ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxUsblTutorial;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivUsblTutorialExit;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvUsblTutorialGoCalibration;

  @NonNull
  public final View view24;

  /**
   * Only stores the references; the null checks have already happened in bind.
   */
  private ActivityUsblTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxUsblTutorial, @NonNull ImageView iv3,
      @NonNull ImageView ivUsblTutorialExit, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView9, @NonNull TextView tv6,
      @NonNull TextView tvUsblTutorialGoCalibration, @NonNull View view24) {
    this.rootView = rootView;
    this.checkboxUsblTutorial = checkboxUsblTutorial;
    this.iv3 = iv3;
    this.ivUsblTutorialExit = ivUsblTutorialExit;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView9 = textView9;
    this.tv6 = tv6;
    this.tvUsblTutorialGoCalibration = tvUsblTutorialGoCalibration;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsblTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsblTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent.
    // Attaching is then done separately, so bind always receives the right view.
    View root = inflater.inflate(R.layout.activity_usbl_tutorial, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers descendants of rootView only. A view found under an id but of a different
   * class makes the cast fail with ClassCastException.
   */
  @NonNull
  public static ActivityUsblTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of the block to the shared error path, with id left at the
    // failing value. If checkbox_usbl_tutorial is missing, it is reported before anything else,
    // since it is looked up first.
    missingId: {
      id = R.id.checkbox_usbl_tutorial;
      CheckBox checkboxUsblTutorial = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxUsblTutorial == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_usbl_tutorial_exit;
      ImageView ivUsblTutorialExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUsblTutorialExit == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_usbl_tutorial_go_calibration;
      TextView tvUsblTutorialGoCalibration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsblTutorialGoCalibration == null) {
        break missingId;
      }

      // view24 is taken as a plain View with no cast, so any view class with that id satisfies it.
      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type passes every lookup and
      // only then throws ClassCastException.
      return new ActivityUsblTutorialBinding((ConstraintLayout) rootView, checkboxUsblTutorial, iv3,
          ivUsblTutorialExit, textView11, textView12, textView13, textView14, textView9, tv6,
          tvUsblTutorialGoCalibration, view24);
    }
    // Reports the failing id by its resource name, for example "com.evmedor.ifdive:id/tv6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
