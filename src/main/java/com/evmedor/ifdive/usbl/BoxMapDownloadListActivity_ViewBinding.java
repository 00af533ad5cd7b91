/*
 * Binds the activity's toolbar, tip and list views to its public fields by view id and connects
 * the back button and the right toolbar text to their click handlers. Binding happens in the
 * constructor, before the fields can be used. unbind clears every field and both listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.evmedor.ifdive.usbl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BoxMapDownloadListActivity_ViewBinding implements Unbinder {
  private BoxMapDownloadListActivity target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View viewBtnOperationBack;

  private View viewTxtRightToolbar;

  @UiThread
  public BoxMapDownloadListActivity_ViewBinding(BoxMapDownloadListActivity target) {
    // The window's decor view is the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxMapDownloadListActivity_ViewBinding(final BoxMapDownloadListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    viewBtnOperationBack = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    // These views have no click handler, so they are found and type-checked in one call.
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right_toolbar, "field 'txt_right_toolbar' and method 'onClickTxtRightToolbar'");
    target.txt_right_toolbar = Utils.castView(view, R.id.txt_right_toolbar, "field 'txt_right_toolbar'", TextView.class);
    viewTxtRightToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTxtRightToolbar(v);
      }
    });
    target.tv_box_map_tip = Utils.findRequiredViewAsType(source, R.id.tv_box_map_tip, "field 'tv_box_map_tip'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.recycler_view_download_map_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_download_map_list, "field 'recycler_view_download_map_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxMapDownloadListActivity target = this.target;
    // The target reference doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.txt_right_toolbar = null;
    target.tv_box_map_tip = null;
    target.btn_operation_seach = null;
    target.recycler_view_download_map_list = null;

    // Listeners are removed so the views no longer call into the activity.
    viewBtnOperationBack.setOnClickListener(null);
    viewBtnOperationBack = null;
    viewTxtRightToolbar.setOnClickListener(null);
    viewTxtRightToolbar = null;
  }
}
