/*
 * ButterKnife binding for OuterEquUpgradeFragment. The constructor finds each required view in the
 * root, assigns it to the fragment's field and attaches debounced click listeners that call the
 * three handler methods. It keeps the clickable views so unbind can detach their listeners. A
 * required view missing from the layout makes the find call throw, naming the field or method in
 * the message.
 */
package com.evmedor.ifdive.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class OuterEquUpgradeFragment_ViewBinding implements Unbinder {
  private OuterEquUpgradeFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View upgradeButtonListenerView;
  private View exitView;
  private View remindView;

  @UiThread
  public OuterEquUpgradeFragment_ViewBinding(final OuterEquUpgradeFragment target, View source) {
    this.target = target;

    target.tv_outer_equ_upgrade_title = Utils.findRequiredViewAsType(source, R.id.tv_outer_equ_upgrade_title, "field 'tv_outer_equ_upgrade_title'", TextView.class);
    target.iv_outer_upgrade_img = Utils.findRequiredViewAsType(source, R.id.iv_outer_upgrade_img, "field 'iv_outer_upgrade_img'", ImageView.class);
    target.tv_outer_equ_local_version = Utils.findRequiredViewAsType(source, R.id.tv_outer_equ_local_version, "field 'tv_outer_equ_local_version'", TextView.class);
    target.tv_outer_equ_new_version = Utils.findRequiredViewAsType(source, R.id.tv_outer_equ_new_version, "field 'tv_outer_equ_new_version'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_outer_equ_upgrade, "field 'tv_outer_equ_upgrade' and method 'onTvOuterEquUpgradeClicked'");
    target.tv_outer_equ_upgrade = Utils.castView(view, R.id.tv_outer_equ_upgrade, "field 'tv_outer_equ_upgrade'", TextView.class);
    upgradeButtonListenerView = view;
    // DebouncingOnClickListener collapses a rapid burst of clicks into one, so a double tap starts
    // only one upgrade.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOuterEquUpgradeClicked();
      }
    });
    target.cl_outer_equ_upgrade = Utils.findRequiredViewAsType(source, R.id.cl_outer_equ_upgrade, "field 'cl_outer_equ_upgrade'", ConstraintLayout.class);
    target.cl_outer_equ_upgrade_root = Utils.findRequiredViewAsType(source, R.id.cl_outer_equ_upgrade_root, "field 'cl_outer_equ_upgrade_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_outer_upgrade_exit, "method 'onIvOuterUpgradeExitClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvOuterUpgradeExitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_no_longer_remind, "method 'onTvVersionNoLongerRemindClicked'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvVersionNoLongerRemindClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OuterEquUpgradeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_outer_equ_upgrade_title = null;
    target.iv_outer_upgrade_img = null;
    target.tv_outer_equ_local_version = null;
    target.tv_outer_equ_new_version = null;
    target.tv_outer_equ_upgrade = null;
    target.cl_outer_equ_upgrade = null;
    target.cl_outer_equ_upgrade_root = null;

    // The listeners capture the fragment, so removing them keeps the views from holding the
    // fragment after unbind.
    upgradeButtonListenerView.setOnClickListener(null);
    upgradeButtonListenerView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    remindView.setOnClickListener(null);
    remindView = null;
  }
}
