/*
 * Ties HandleKeysTutorialActivity to its layout. The constructor finds each toolbar view by id,
 * stores it in the activity's field, and gives the back button a listener that calls the activity.
 * unbind reverses all of this and may run only once. The views are looked up, so the activity's
 * content must be set before the constructor runs.
 */
package com.evmedor.ifdive.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HandleKeysTutorialActivity_ViewBinding implements Unbinder {
  private HandleKeysTutorialActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View btnOperationBackView;

  @UiThread
  public HandleKeysTutorialActivity_ViewBinding(HandleKeysTutorialActivity target) {
    // Searches the window's decor view, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleKeysTutorialActivity_ViewBinding(final HandleKeysTutorialActivity target,
      View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the plain view is also kept for its listener. A missing
    // id, or a view that is not an ImageView, makes the library throw, and the quoted text names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // A debouncing listener ignores a tap that comes while an earlier one is still pending, so a
    // fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBtn_operation_back(clickedView);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleKeysTutorialActivity target = this.target;
    // target is cleared before anything else, so a second call throws instead of writing to an
    // unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // The listener captures the activity, so detaching it stops the view from holding a reference
    // to the activity.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
  }
}
