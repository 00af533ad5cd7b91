/*
 * Wires PandaLiveTutorialActivity to its layout. The constructor stores each toolbar view in the
 * activity and gives the back button a listener that calls the activity's handler. unbind removes
 * that listener, nulls the activity's fields, and throws if called again. The layout has to be set
 * before the constructor runs.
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

public class PandaLiveTutorialActivity_ViewBinding implements Unbinder {
  private PandaLiveTutorialActivity target;

  /**
   * Retained so unbind can clear the back button's listener.
   */
  private View btnOperationBackView;

  @UiThread
  public PandaLiveTutorialActivity_ViewBinding(PandaLiveTutorialActivity target) {
    // The decor view contains the activity's views only once its content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandaLiveTutorialActivity_ViewBinding(final PandaLiveTutorialActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view, which is kept for the listener, and then cast for the field.
    // Either step throws if the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // The debouncing listener skips a tap that comes before the previous one is processed, so
    // finish runs once per quick double tap.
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
    PandaLiveTutorialActivity target = this.target;
    // Clearing target first makes any later unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // The listener captures the activity, so it is removed to drop the view's reference to it.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
  }
}
