/*
 * Binds BoxUpgradeActivity's layout views to its public fields and routes clicks on the start
 * label to onClicktv_start_upgrade through a debouncing listener; unbind nulls the fields and
 * clears that listener. The activity creates it in onCreate after setContentView and unbinds it in
 * onDestroy.
 */
package com.evmedor.ifdive.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BoxUpgradeActivity_ViewBinding implements Unbinder {
  private BoxUpgradeActivity target;

  private View startUpgradeView;

  @UiThread
  public BoxUpgradeActivity_ViewBinding(BoxUpgradeActivity target) {
    // The activity form binds against the window's decor view, so setContentView must already have
    // run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxUpgradeActivity_ViewBinding(final BoxUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'txt_title_toolbar'", TextView.class);
    target.tv_version_hint = Utils.findRequiredViewAsType(source, R.id.tv_version_hint, "field 'tv_version_hint'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // The start label is both a field and the click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_start_upgrade, "field 'tv_start_upgrade' and method 'onClicktv_start_upgrade'");
    target.tv_start_upgrade = Utils.castView(view, R.id.tv_start_upgrade, "field 'tv_start_upgrade'", TextView.class);
    startUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicktv_start_upgrade();
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxUpgradeActivity target = this.target;
    // Unbinding twice throws; the activity unbinds once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_operation_seach = null;
    target.txt_title_toolbar = null;
    target.tv_version_hint = null;
    target.progress_bar = null;
    target.tv_progress = null;
    target.tv_start_upgrade = null;
    target.tv_version = null;
    target.tv_new_version = null;

    // Only this view has a listener to clear; the close button's listener is set by the activity
    // itself, not by this binding.
    startUpgradeView.setOnClickListener(null);
    startUpgradeView = null;
  }
}
