/*
 * Connects TutorialListActivity to its layout. The constructor stores the toolbar views in the
 * activity. It also gives click listeners to four views, the back button and three rows, each
 * calling its matching activity method. Each of those views is kept here so unbind can remove its
 * listener. unbind then nulls the activity's fields. The layout must be set before construction,
 * and unbind may run only once.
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

public class TutorialListActivity_ViewBinding implements Unbinder {
  private TutorialListActivity target;

  private View btnOperationBackView;

  /**
   * The rows are reachable only through these fields, since the activity keeps none for them.
   * unbind needs them to detach the listeners.
   */
  private View liveItemView;

  private View cameraPageItemView;

  private View handleKeysItemView;

  @UiThread
  public TutorialListActivity_ViewBinding(TutorialListActivity target) {
    // Views are found in the window's decor view, so the activity's content must be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialListActivity_ViewBinding(final TutorialListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched uncast for the listener field and then cast for the activity
    // field. A missing id or a non-ImageView throws, naming the field and method from the quoted
    // text.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // Debouncing listeners discard a tap that arrives while an earlier one on these views is
    // pending. A fast double tap on a row therefore opens its tutorial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBtn_operation_back(clickedView);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    // Rows are not cast because only their click is used. Each id must exist in
    // activity_tutoriallist, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.live_item_rl, "method 'onClickLive_item_rl'");
    liveItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLive_item_rl(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_page_item_rl, "method 'onClickCamera_page_item_rl'");
    cameraPageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCamera_page_item_rl(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.handle_keys_item_rl, "method 'onClickHandle_keys_item_rl'");
    handleKeysItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHandle_keys_item_rl(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialListActivity target = this.target;
    // Clearing target first means a second unbind throws instead of acting on already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // The listeners capture the activity. Removing all four leaves no view holding a reference to
    // it through a listener.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
    liveItemView.setOnClickListener(null);
    liveItemView = null;
    cameraPageItemView.setOnClickListener(null);
    cameraPageItemView = null;
    handleKeysItemView.setOnClickListener(null);
    handleKeysItemView = null;
  }
}
