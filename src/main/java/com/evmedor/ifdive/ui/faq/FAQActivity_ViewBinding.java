/*
 * Binds FAQActivity's toolbar and list views by id and sends back-button clicks to
 * onClickBtn_operation_back. unbind clears every bound field and the click listener, and it may be
 * called only once.
 */
package com.evmedor.ifdive.ui.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View btnOperationBackView;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    // Kept so that unbind can later detach the click listener from this view.
    btnOperationBackView = view;
    // Clicks pass through ButterKnife's debouncing wrapper, which ignores rapid repeat taps,
    // before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // fails here instead of later.
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.help_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.mRecyclerView = null;

    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
  }
}
