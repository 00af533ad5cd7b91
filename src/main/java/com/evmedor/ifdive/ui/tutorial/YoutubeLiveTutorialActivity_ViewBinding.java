/*
 * Binds the tutorial activity's toolbar fields to views in its layout and sends back-icon clicks
 * to the activity's handler. The one-argument constructor searches the window's decor view, and
 * unbind reverses every assignment. Each lookup is required, so a missing id or a wrong view type
 * fails during construction with a message naming the field.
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

public class YoutubeLiveTutorialActivity_ViewBinding implements Unbinder {
  private YoutubeLiveTutorialActivity target;

  private View backView;

  @UiThread
  public YoutubeLiveTutorialActivity_ViewBinding(YoutubeLiveTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeLiveTutorialActivity_ViewBinding(final YoutubeLiveTutorialActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    // The back view is kept in its own field so that unbind can remove its listener after the
    // activity's field has been cleared.
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's back
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn_operation_back(p0);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeLiveTutorialActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
