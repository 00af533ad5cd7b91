/*
 * Connects TeachingActivity's annotated view fields and its back-button click method to views
 * found under a given root, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup requires a view with the given id and type, so a
 * layout missing one of these ids fails at binding time.
 */
package com.evmedor.ifdive.sort.teaching;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeachingActivity_ViewBinding implements Unbinder {
  private TeachingActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backButtonView;

  @UiThread
  public TeachingActivity_ViewBinding(TeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingActivity_ViewBinding(final TeachingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because this id carries both a field and a click binding.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'btnOperationBack' and method 'onViewClicked'");
    target.btnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'btnOperationBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'txtTitleToolbar'", TextView.class);
    target.btnOperationSeach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btnOperationSeach'", ImageView.class);
    target.tablayout_teaching = Utils.findRequiredViewAsType(source, R.id.tablayout_teaching, "field 'tablayout_teaching'", TabLayout.class);
    target.textShowNetwork = Utils.findRequiredViewAsType(source, R.id.text_show_network, "field 'textShowNetwork'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_edit, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so calling unbind a second time throws.
    TeachingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOperationBack = null;
    target.txtTitleToolbar = null;
    target.btnOperationSeach = null;
    target.tablayout_teaching = null;
    target.textShowNetwork = null;
    target.viewPager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
