/*
 * Wires UsblTutorialActivity's checkbox field and its two click handlers to views found in the
 * layout, and undoes that wiring in unbind.
 */
package com.evmedor.ifdive.usbl;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UsblTutorialActivity_ViewBinding implements Unbinder {
  private UsblTutorialActivity target;

  private View viewUsblTutorialExit;

  private View viewUsblTutorialGoCalibration;

  @UiThread
  public UsblTutorialActivity_ViewBinding(UsblTutorialActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsblTutorialActivity_ViewBinding(final UsblTutorialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id; the quoted text names the field or method in
    // that error.
    target.checkbox_usbl_tutorial = Utils.findRequiredViewAsType(source, R.id.checkbox_usbl_tutorial, "field 'checkbox_usbl_tutorial'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_usbl_tutorial_exit, "method 'onIvUsblTutorialExitClicked'");
    viewUsblTutorialExit = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so rapid repeated
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvUsblTutorialExitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usbl_tutorial_go_calibration, "method 'onTvUsblTutorialGoCalibrationClicked'");
    viewUsblTutorialGoCalibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUsblTutorialGoCalibrationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsblTutorialActivity target = this.target;
    // Calling unbind twice throws; the first call clears the field and both listeners so nothing
    // here keeps the activity or its views referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox_usbl_tutorial = null;

    viewUsblTutorialExit.setOnClickListener(null);
    viewUsblTutorialExit = null;
    viewUsblTutorialGoCalibration.setOnClickListener(null);
    viewUsblTutorialGoCalibration = null;
  }
}
