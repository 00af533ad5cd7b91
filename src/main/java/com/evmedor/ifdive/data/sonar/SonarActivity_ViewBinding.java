/*
 * Binds eleven views of a SonarActivity layout into the activity's fields and clears them again.
 * The constructor looks up each view by id under a root view, and unbind sets every field back to
 * null. Unbind may run only once per binding, because a second call finds no target and throws.
 */
package com.evmedor.ifdive.data.sonar;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SonarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SonarActivity_ViewBinding implements Unbinder {
  private SonarActivity target;

  @UiThread
  public SonarActivity_ViewBinding(SonarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonarActivity_ViewBinding(SonarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.dinju = Utils.findRequiredViewAsType(source, R.id.dinju, "field 'dinju'", SonarView.class);
    target.fangzhuang = Utils.findRequiredViewAsType(source, R.id.fangzhuang, "field 'fangzhuang'", SonarView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", ImageView.class);
    target.fangzhuangP = Utils.findRequiredViewAsType(source, R.id.fangzhuangP, "field 'fangzhuangP'", ConstraintLayout.class);
    target.fagnzhuangSize = Utils.findRequiredViewAsType(source, R.id.fagnzhuangSize, "field 'fagnzhuangSize'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.minP = Utils.findRequiredViewAsType(source, R.id.minP, "field 'minP'", TextView.class);
    target.maxP = Utils.findRequiredViewAsType(source, R.id.maxP, "field 'maxP'", TextView.class);
    target.fangzhuangDirection = Utils.findRequiredViewAsType(source, R.id.fangzhuangDirection, "field 'fangzhuangDirection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above
    // instead of touching the activity again.
    this.target = null;

    target.dinju = null;
    target.fangzhuang = null;
    target.seekBar = null;
    target.okBtn = null;
    target.fangzhuangP = null;
    target.fagnzhuangSize = null;
    target.back = null;
    target.submit = null;
    target.minP = null;
    target.maxP = null;
    target.fangzhuangDirection = null;
  }
}
