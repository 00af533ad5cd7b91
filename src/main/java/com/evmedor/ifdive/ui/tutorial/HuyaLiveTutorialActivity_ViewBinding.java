/*
 * Binds HuyaLiveTutorialActivity to its layout. Each toolbar view is found by id and stored in the
 * activity, and the back button gets a listener that calls the activity. unbind detaches that
 * listener and nulls the fields. The constructor needs the layout already in place, and unbind may
 * be called a single time.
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

public class HuyaLiveTutorialActivity_ViewBinding implements Unbinder {
  private HuyaLiveTutorialActivity target;

  /**
   * Held so unbind can remove the back button's listener later.
   */
  private View btnOperationBackView;

  @UiThread
  public HuyaLiveTutorialActivity_ViewBinding(HuyaLiveTutorialActivity target) {
    // Looks up views in the window's decor view, which holds them only after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuyaLiveTutorialActivity_ViewBinding(final HuyaLiveTutorialActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept uncast for the listener and cast separately for the field. The library
    // throws if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // Debouncing drops a tap that arrives before an earlier one is handled, so finish is not
    // called twice by a quick double tap.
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
    HuyaLiveTutorialActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // The anonymous listener captures target, so removing it releases the view's hold on the
    // activity.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
  }
}
