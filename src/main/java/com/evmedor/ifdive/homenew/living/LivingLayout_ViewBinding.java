/*
 * ButterKnife binding for LivingLayout: the constructor looks up the three child views in source
 * and assigns them to the target's fields, and unbind clears those fields again. The one-argument
 * constructor uses the layout itself as the source.
 */
package com.evmedor.ifdive.homenew.living;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LivingLayout_ViewBinding implements Unbinder {
  private LivingLayout target;

  @UiThread
  public LivingLayout_ViewBinding(LivingLayout target) {
    this(target, target);
  }

  @UiThread
  public LivingLayout_ViewBinding(LivingLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into the error message.
    target.layout_living = Utils.findRequiredViewAsType(source, R.id.layout_living, "field 'layout_living'", ConstraintLayout.class);
    target.img_live_ball = Utils.findRequiredViewAsType(source, R.id.img_live_ball, "field 'img_live_ball'", ImageView.class);
    target.text_live_net_speed = Utils.findRequiredViewAsType(source, R.id.text_live_net_speed, "field 'text_live_net_speed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingLayout target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_living = null;
    target.img_live_ball = null;
    target.text_live_net_speed = null;
  }
}
