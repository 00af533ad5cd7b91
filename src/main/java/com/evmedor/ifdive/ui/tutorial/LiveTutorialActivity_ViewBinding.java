/*
 * Connects LiveTutorialActivity to whichever language layout it set. The toolbar views go into the
 * activity's fields. Six views get click listeners that call the matching activity methods: the
 * back button and the five platform items. Each of those six views is also kept in a field here,
 * so unbind can detach its listener. unbind then nulls the activity's fields and may be called
 * once only.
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

public class LiveTutorialActivity_ViewBinding implements Unbinder {
  private LiveTutorialActivity target;

  /**
   * One field per view that has a listener. unbind needs these because the five platform items
   * have no field on the activity.
   */
  private View btnOperationBackView;

  private View douyuTvView;

  private View pandaTvView;

  private View huyaTvView;

  private View facebookTvView;

  private View youtubeTvView;

  @UiThread
  public LiveTutorialActivity_ViewBinding(LiveTutorialActivity target) {
    // Uses the decor view of the activity's window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTutorialActivity_ViewBinding(final LiveTutorialActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves both as the activity's field and as the
    // listener holder. A missing id, or a view that is not an ImageView, throws with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    btnOperationBackView = view;
    // Debouncing listeners ignore a tap that arrives while an earlier tap on these views is still
    // pending. A quick double tap therefore starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBtn_operation_back(clickedView);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    // Items are looked up without a cast because only their clicks matter. Every language variant
    // of the layout must define douyu_tv, panda_tv, huya_tv, facebook_tv and youtube_tv, or this
    // throws.
    view = Utils.findRequiredView(source, R.id.douyu_tv, "method 'onClickDouyu_tv'");
    douyuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDouyu_tv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.panda_tv, "method 'onClickPanda_tv'");
    pandaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPanda_tv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.huya_tv, "method 'onClickHuya_tv'");
    huyaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHuya_tv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_tv, "method 'onClickFacebook_tv'");
    facebookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFacebook_tv(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_tv, "method 'onClickYoutube_tv'");
    youtubeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickYoutube_tv(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTutorialActivity target = this.target;
    // target is cleared before anything else, so a second call throws rather than running on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;

    // Each listener reaches the activity through the captured target. Detaching all six stops the
    // views from referencing it.
    btnOperationBackView.setOnClickListener(null);
    btnOperationBackView = null;
    douyuTvView.setOnClickListener(null);
    douyuTvView = null;
    pandaTvView.setOnClickListener(null);
    pandaTvView = null;
    huyaTvView.setOnClickListener(null);
    huyaTvView = null;
    facebookTvView.setOnClickListener(null);
    facebookTvView = null;
    youtubeTvView.setOnClickListener(null);
    youtubeTvView = null;
  }
}
