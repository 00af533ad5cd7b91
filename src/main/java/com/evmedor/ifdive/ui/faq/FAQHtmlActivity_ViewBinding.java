/*
 * Binds FAQHtmlActivity's toolbar, tab layout, network label and pager views by id, and sends
 * back-button clicks to onClickBtn_operation_back. The constructor must run before the activity
 * touches these fields. unbind sets all seven fields to null and removes the listener, and a
 * second call throws.
 */
package com.evmedor.ifdive.ui.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

public class FAQHtmlActivity_ViewBinding implements Unbinder {
  private FAQHtmlActivity target;

  private View btnOperationBackView;

  @UiThread
  public FAQHtmlActivity_ViewBinding(FAQHtmlActivity target) {
    // The decor view is the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQHtmlActivity_ViewBinding(final FAQHtmlActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the view is cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // Clicks pass through the debouncing wrapper before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.tablayout_faq = Utils.findRequiredViewAsType(source, R.id.tablayout_faq, "field 'tablayout_faq'", TabLayout.class);
    target.textShowNetwork = Utils.findRequiredViewAsType(source, R.id.text_show_network, "field 'textShowNetwork'", TextView.class);
    // The pager must be a NoScrollViewPager; a view of any other type under this id fails the cast
    // check with an exception.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_edit, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.tablayout_faq = null;
    target.textShowNetwork = null;
    target.viewPager = null;

    // Removing the listener drops the reference back to the activity that the anonymous click
    // class holds.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
  }
}
