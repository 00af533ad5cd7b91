/*
 * Binds this tutorial activity's toolbar views by id and gives the back button a debouncing click
 * listener that calls the activity's back handler. unbind clears the fields, removes the listener
 * and may run only once per binding.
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

public class FacebookLiveTutorialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private FacebookLiveTutorialActivity target;

  private View viewBtnOperationBack;

  @UiThread
  public FacebookLiveTutorialActivity_ViewBinding(FacebookLiveTutorialActivity target) {
    // Uses the decor view as search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacebookLiveTutorialActivity_ViewBinding(final FacebookLiveTutorialActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field and method if this id is absent.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    viewBtnOperationBack = view;
    // Debouncing ignores a click that arrives before the previous one has been handled.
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
    FacebookLiveTutorialActivity target = this.target;
    // Repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // Detaching the listener removes its reference to the activity.
    viewBtnOperationBack.setOnClickListener(null);
    viewBtnOperationBack = null;
  }
}
