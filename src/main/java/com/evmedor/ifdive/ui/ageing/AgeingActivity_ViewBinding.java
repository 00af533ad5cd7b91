/*
 * Connects AgeingActivity's two view fields to views in its layout and routes back-image clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.evmedor.ifdive.ui.ageing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AgeingActivity_ViewBinding implements Unbinder {
  private AgeingActivity target;

  private View view;

  @UiThread
  public AgeingActivity_ViewBinding(AgeingActivity target) {
    // With no source view given, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeingActivity_ViewBinding(final AgeingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_ageing_back_iv, "field 'appAgeingBackIv' and method 'onViewClicked'");
    target.appAgeingBackIv = Utils.castView(view, R.id.app_ageing_back_iv, "field 'appAgeingBackIv'", ImageView.class);
    // The clicked view is kept so unbind can clear its listener later.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appAgeingListRv = Utils.findRequiredViewAsType(source, R.id.app_ageing_list_rv, "field 'appAgeingListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeingActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appAgeingBackIv = null;
    target.appAgeingListRv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
