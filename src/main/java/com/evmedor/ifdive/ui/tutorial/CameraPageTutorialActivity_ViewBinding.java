/*
 * Binds the camera tutorial activity's toolbar views and tutorial text view by id, and attaches a
 * debouncing click listener to the back button that calls the activity's back handler. unbind
 * clears those fields, removes the listener and may run only once.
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

public class CameraPageTutorialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is rejected.
   */
  private CameraPageTutorialActivity target;

  /**
   * Held so the listener can be removed after the activity's field is cleared.
   */
  private View viewBtnOperationBack;

  @UiThread
  public CameraPageTutorialActivity_ViewBinding(CameraPageTutorialActivity target) {
    // Searches from the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraPageTutorialActivity_ViewBinding(final CameraPageTutorialActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    viewBtnOperationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    // Throws if the id is missing or not a TextView, since onCreate writes to this view right
    // away.
    target.camerapage_tutorial_tv = Utils.findRequiredViewAsType(source, R.id.camerapage_tutorial_tv, "field 'camerapage_tutorial_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPageTutorialActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.camerapage_tutorial_tv = null;

    // Detaching the listener drops its reference to the activity.
    viewBtnOperationBack.setOnClickListener(null);
    viewBtnOperationBack = null;
  }
}
