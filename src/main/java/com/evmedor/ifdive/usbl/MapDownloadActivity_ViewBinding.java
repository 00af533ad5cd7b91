/*
 * Binds MapDownloadActivity's view fields to views looked up in a root view and wires its three
 * click handlers, then undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as that root, so it has to run after the content view is set. Each required lookup
 * fails with an exception naming the field when the id is absent. Click listeners are ButterKnife
 * debouncing listeners, which drop a repeat click that arrives before the previous one has been
 * handled.
 */
package com.evmedor.ifdive.usbl;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MapDownloadActivity_ViewBinding implements Unbinder {
  private MapDownloadActivity target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View btnOperationBackView;

  private View tvCancleView;

  private View btnOperationSeachView;

  @UiThread
  public MapDownloadActivity_ViewBinding(MapDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDownloadActivity_ViewBinding(final MapDownloadActivity target, View source) {
    this.target = target;

    View view;
    // This root layout is the anchor MapDownloadActivity passes to SpinnerPopup.
    target.cl_rootview = Utils.findRequiredViewAsType(source, R.id.cl_rootview, "field 'cl_rootview'", ConstraintLayout.class);
    // One lookup serves both the field and the click method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    // castView checks the found view against the field's type before assigning it.
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // The debouncing wrapper keeps a quick double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtn_operation_back(clicked);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClicktv_cancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicktv_cancle(clicked);
      }
    });
    target.tv_no_area_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_area_hint, "field 'tv_no_area_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_operation_seach, "field 'btn_operation_seach' and method 'onClickBtn_operation_seach'");
    target.btn_operation_seach = Utils.castView(view, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    btnOperationSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtn_operation_seach(clicked);
      }
    });
    target.et_map_search = Utils.findRequiredViewAsType(source, R.id.et_map_search, "field 'et_map_search'", EditText.class);
    target.recycler_view_map = Utils.findRequiredViewAsType(source, R.id.recycler_view_map, "field 'recycler_view_map'", RecyclerView.class);
  }

  /**
   * A second call throws, because target is set to null before the fields are cleared. Afterwards
   * the activity no longer holds the bound views, and the three clickable views no longer
   * reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_rootview = null;
    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.tv_cancle = null;
    target.tv_no_area_hint = null;
    target.btn_operation_seach = null;
    target.et_map_search = null;
    target.recycler_view_map = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    btnOperationSeachView.setOnClickListener(null);
    btnOperationSeachView = null;
  }
}
