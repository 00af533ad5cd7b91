/*
 * Binds SharesListActivity's views: the constructor finds each required view by id, casts it and
 * stores it in the activity's fields, and gives the close-tip button a click listener that calls
 * OnClickcolse_tip_btn. unbind undoes this, clearing the fields and the listener, and may be
 * called only once.
 */
package com.evmedor.ifdive.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SharesListActivity_ViewBinding implements Unbinder {
  private SharesListActivity target;

  private View closeTipButton;

  @UiThread
  public SharesListActivity_ViewBinding(SharesListActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharesListActivity_ViewBinding(final SharesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here.
    target.mBtnOperationBack = Utils.findRequiredViewAsType(source, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    target.share_tip_ll = Utils.findRequiredViewAsType(source, R.id.share_tip_ll, "field 'share_tip_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.colse_tip_btn, "method 'OnClickcolse_tip_btn'");
    // Kept so unbind can detach the listener.
    closeTipButton = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickcolse_tip_btn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharesListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.mRecyclerView = null;
    target.no_data_tv = null;
    target.share_tip_ll = null;

    closeTipButton.setOnClickListener(null);
    closeTipButton = null;
  }
}
