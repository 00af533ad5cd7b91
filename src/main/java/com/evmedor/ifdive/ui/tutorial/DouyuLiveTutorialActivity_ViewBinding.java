/*
 * Binds this tutorial activity's four toolbar views by id and attaches a debouncing click listener
 * to the back button that calls the activity's back handler. unbind clears the fields, removes the
 * listener and may run only once per binding.
 */
package com.evmedor.ifdive.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DouyuLiveTutorialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a repeat call.
   */
  private DouyuLiveTutorialActivity target;

  private View viewBtnOperationBack;

  @UiThread
  public DouyuLiveTutorialActivity_ViewBinding(DouyuLiveTutorialActivity target) {
    // Looks views up under the decor view, so call after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouyuLiveTutorialActivity_ViewBinding(final DouyuLiveTutorialActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    viewBtnOperationBack = view;
    // Debouncing ignores a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouyuLiveTutorialActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // Removing the listener drops its reference to the activity.
    viewBtnOperationBack.setOnClickListener(null);
    viewBtnOperationBack = null;
  }
}
