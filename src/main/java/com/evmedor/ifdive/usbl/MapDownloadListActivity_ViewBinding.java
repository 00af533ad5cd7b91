/*
 * Binds MapDownloadListActivity's view fields to views looked up in a root view and wires two
 * click handlers: back and the right toolbar import action. The one-argument constructor takes the
 * window's decor view as root, so the content view must already be set. A missing id makes the
 * required lookup throw with the field name. unbind clears the fields and detaches both listeners.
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

public class MapDownloadListActivity_ViewBinding implements Unbinder {
  private MapDownloadListActivity target;

  private View btnOperationBackView;

  /**
   * Held only so unbind can remove the import listener.
   */
  private View txtRightToolbarView;

  @UiThread
  public MapDownloadListActivity_ViewBinding(MapDownloadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDownloadListActivity_ViewBinding(final MapDownloadListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtn_operation_back(clicked);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    // This view is always bound and wired, even when onCreate hides it because the box type is not
    // 1.
    view = Utils.findRequiredView(source, R.id.txt_right_toolbar, "field 'txt_right_toolbar' and method 'onClickTxtRightToolbar'");
    target.txt_right_toolbar = Utils.castView(view, R.id.txt_right_toolbar, "field 'txt_right_toolbar'", TextView.class);
    txtRightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTxtRightToolbar(clicked);
      }
    });
    target.tv_box_map_tip = Utils.findRequiredViewAsType(source, R.id.tv_box_map_tip, "field 'tv_box_map_tip'", TextView.class);
    // Bound even though the list screen hides it.
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.recycler_view_download_map_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_download_map_list, "field 'recycler_view_download_map_list'", RecyclerView.class);
  }

  /**
   * A second call throws, because target is nulled first. After it returns, neither clickable view
   * references the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapDownloadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.txt_right_toolbar = null;
    target.tv_box_map_tip = null;
    target.btn_operation_seach = null;
    target.recycler_view_download_map_list = null;

    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
    txtRightToolbarView.setOnClickListener(null);
    txtRightToolbarView = null;
  }
}
