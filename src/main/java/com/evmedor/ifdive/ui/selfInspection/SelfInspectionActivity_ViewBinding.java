/*
 * Wires the self-inspection screen's views and click handlers into a SelfInspectionActivity and
 * undoes that wiring on unbind. The constructor looks up each view by id under the given root,
 * casts it to its field's type and assigns it. Four views also get debouncing click listeners that
 * call back into the activity. References to those four views are kept here so unbind can remove
 * their listeners after clearing the activity's fields. unbind may run only once per binding.
 */
package com.evmedor.ifdive.ui.selfInspection;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.CircleProgressView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelfInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SelfInspectionActivity target;

  /**
   * Kept so unbind can detach the listener even though the activity's matching field is cleared
   * first.
   */
  private View viewBtnOperationBack;

  private View viewSelfInspectionStart;

  private View viewSelfInspectionRefresh;

  private View viewSelfInspectionFeedback;

  @UiThread
  public SelfInspectionActivity_ViewBinding(SelfInspectionActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content; call
    // only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInspectionActivity_ViewBinding(final SelfInspectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout without it fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
    // castView throws if the view found under this id is not an ImageView.
    target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
    viewBtnOperationBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn_operation_back(v);
      }
    });
    target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
    target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
    target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
    target.check_rv = Utils.findRequiredViewAsType(source, R.id.check_rv, "field 'check_rv'", RecyclerView.class);
    target.check_qustion_result_rv = Utils.findRequiredViewAsType(source, R.id.check_qustion_result_rv, "field 'check_qustion_result_rv'", RecyclerView.class);
    // The start view gets both a field and a listener; its handler takes no arguments, unlike the
    // other three handlers, which receive the clicked view.
    view = Utils.findRequiredView(source, R.id.self_inspection_start, "field 'self_inspection_start' and method 'onClickSelf_inspection_start'");
    target.self_inspection_start = Utils.castView(view, R.id.self_inspection_start, "field 'self_inspection_start'", TextView.class);
    viewSelfInspectionStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelf_inspection_start();
      }
    });
    // Each lookup here throws if the id is missing or the view has another type, so layout and
    // field types must stay in step.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circleProgress'", CircleProgressView.class);
    target.self_inspection_start_ll = Utils.findRequiredViewAsType(source, R.id.self_inspection_start_ll, "field 'self_inspection_start_ll'", LinearLayout.class);
    target.self_inspection_refresh_ll = Utils.findRequiredViewAsType(source, R.id.self_inspection_refresh_ll, "field 'self_inspection_refresh_ll'", LinearLayout.class);
    target.cardview_check_self = Utils.findRequiredViewAsType(source, R.id.cardview_check_self, "field 'cardview_check_self'", CardView.class);
    // Refresh and feedback have only listeners and no activity field, so the references stored
    // here are the only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.self_inspection_refresh, "method 'onClickSelf_inspection_refresh'");
    viewSelfInspectionRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelf_inspection_refresh(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_inspection_feedback, "method 'onClickSelf_inspection_feedback'");
    viewSelfInspectionFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelf_inspection_feedback(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInspectionActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    target.mBtnOperationBack = null;
    target.txt_left_toolbar = null;
    target.mTxtTitleToolbar = null;
    target.btn_operation_seach = null;
    target.check_rv = null;
    target.check_qustion_result_rv = null;
    target.self_inspection_start = null;
    target.circleProgress = null;
    target.self_inspection_start_ll = null;
    target.self_inspection_refresh_ll = null;
    target.cardview_check_self = null;

    // Listeners are removed through the stored views, since the activity fields were just nulled;
    // this drops each listener's reference to the activity.
    viewBtnOperationBack.setOnClickListener(null);
    viewBtnOperationBack = null;
    viewSelfInspectionStart.setOnClickListener(null);
    viewSelfInspectionStart = null;
    viewSelfInspectionRefresh.setOnClickListener(null);
    viewSelfInspectionRefresh = null;
    viewSelfInspectionFeedback.setOnClickListener(null);
    viewSelfInspectionFeedback = null;
  }
}
