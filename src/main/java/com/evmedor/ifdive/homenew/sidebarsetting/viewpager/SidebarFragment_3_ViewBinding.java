/*
 * Binds views from an inflated layout onto fields of a SidebarFragment_3 and forwards clicks on
 * eleven of them to matching handler methods through Butterknife helpers. All lookups happen in
 * the constructor, which resolves each id under source, casts it to the field's type, and for
 * clickable views also stores the view privately and attaches a debouncing listener that calls the
 * target. unbind clears the target's fields and then removes those listeners, and a second call to
 * it throws. Views that only display state, such as the seek bar and the RecyclerViews, are
 * assigned but get no listener from this class.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SidebarFragment_3_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind treats null as the already-cleared
   * state and throws.
   */
  private SidebarFragment_3 target;

  /**
   * One private field per clicked view, so unbind can still find each view after the fragment's
   * own fields have been set to null.
   */
  private View shutterAutoBtnView;

  private View shutterManualBtnView;

  private View continuousSnapNumStateTvView;

  private View snapFormatBtnView;

  private View frag3RvsBgView;

  private View previewBrTvView;

  private View previewResTvView;

  private View warningImgSnapFormatView;

  private View warningImgContinuousSnapNumView;

  private View warningImgShutterTimeView;

  private View warningImgPreviewParameterView;

  @UiThread
  public SidebarFragment_3_ViewBinding(final SidebarFragment_3 target, View source) {
    // Stored before the lookups; unbind later reads it to know which fragment to clear.
    this.target = target;

    // Non-clickable containers are resolved and cast in one findRequiredViewAsType call.
    target.sidebar_sv_3 = Utils.findRequiredViewAsType(source, R.id.sidebar_sv_3, "field 'sidebar_sv_3'", ScrollView.class);
    target.seekbar_shutter_ll = Utils.findRequiredViewAsType(source, R.id.seekbar_shutter_ll, "field 'seekbar_shutter_ll'", LinearLayout.class);
    target.shutter_btn_ll = Utils.findRequiredViewAsType(source, R.id.shutter_btn_ll, "field 'shutter_btn_ll'", LinearLayout.class);
    // One local is reused across every clickable id; each time it is cast for the typed field and
    // also kept untyped for the listener and the private copy.
    View view;
    // shutter_auto_btn and shutter_manual_btn are bound separately with separate handlers, so the
    // target must declare both methods.
    view = Utils.findRequiredView(source, R.id.shutter_auto_btn, "field 'shutter_auto_btn' and method 'onClickshutter_auto_btn'");
    target.shutter_auto_btn = Utils.castView(view, R.id.shutter_auto_btn, "field 'shutter_auto_btn'", TextView.class);
    shutterAutoBtnView = view;
    // A DebouncingOnClickListener ignores a click that comes before the re-enable post from an
    // earlier debounced click has run, so a quick double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener holds target, which keeps the fragment reachable from the view until
        // unbind detaches it.
        target.onClickshutter_auto_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shutter_manual_btn, "field 'shutter_manual_btn' and method 'onClickshutter_manual_btn'");
    target.shutter_manual_btn = Utils.castView(view, R.id.shutter_manual_btn, "field 'shutter_manual_btn'", TextView.class);
    shutterManualBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickshutter_manual_btn(v);
      }
    });
    target.shutter_range_tv = Utils.findRequiredViewAsType(source, R.id.shutter_range_tv, "field 'shutter_range_tv'", TextView.class);
    // seekBar_shutter is only assigned here; any progress listener must be set by the target.
    target.seekBar_shutter = Utils.findRequiredViewAsType(source, R.id.seekBar_shutter, "field 'seekBar_shutter'", SeekBar.class);
    target.shutter_current_br_tv = Utils.findRequiredViewAsType(source, R.id.shutter_current_br_tv, "field 'shutter_current_br_tv'", TextView.class);
    // continuous_snap_num_state_tv is clickable and cast to TextView, unlike its RecyclerView,
    // which is only assigned.
    view = Utils.findRequiredView(source, R.id.continuous_snap_num_state_tv, "field 'continuous_snap_num_state_tv' and method 'onClickcontinuous_snap_num_state_tv'");
    target.continuous_snap_num_state_tv = Utils.castView(view, R.id.continuous_snap_num_state_tv, "field 'continuous_snap_num_state_tv'", TextView.class);
    continuousSnapNumStateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickcontinuous_snap_num_state_tv(v);
      }
    });
    // snap_format_btn follows the same pattern; a changed handler name on the target needs a
    // matching change in this call.
    view = Utils.findRequiredView(source, R.id.snap_format_btn, "field 'snap_format_btn' and method 'onClicksnap_format_btn'");
    target.snap_format_btn = Utils.castView(view, R.id.snap_format_btn, "field 'snap_format_btn'", TextView.class);
    snapFormatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicksnap_format_btn(v);
      }
    });
    // frag_3_rvs_bg is assigned without castView, so it stays a plain View whatever its class in
    // the layout.
    view = Utils.findRequiredView(source, R.id.frag_3_rvs_bg, "field 'frag_3_rvs_bg' and method 'onClickfrag_3_rvs_bg'");
    target.frag_3_rvs_bg = view;
    frag3RvsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickfrag_3_rvs_bg(v);
      }
    });
    // The four RecyclerViews get neither an adapter nor a listener from this class; anything they
    // need must come from the target.
    target.snap_format_recyclerview = Utils.findRequiredViewAsType(source, R.id.snap_format_recyclerview, "field 'snap_format_recyclerview'", RecyclerView.class);
    target.continuous_snap_num_recyclerview = Utils.findRequiredViewAsType(source, R.id.continuous_snap_num_recyclerview, "field 'continuous_snap_num_recyclerview'", RecyclerView.class);
    target.preview_parameter_br_recyclerv = Utils.findRequiredViewAsType(source, R.id.preview_parameter_br_recyclerv, "field 'preview_parameter_br_recyclerv'", RecyclerView.class);
    target.preview_parameter_res_recyclerv = Utils.findRequiredViewAsType(source, R.id.preview_parameter_res_recyclerv, "field 'preview_parameter_res_recyclerv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preview_parameter_br_tv, "field 'preview_parameter_br_tv' and method 'onClickpreview_parameter_br_tv'");
    target.preview_parameter_br_tv = Utils.castView(view, R.id.preview_parameter_br_tv, "field 'preview_parameter_br_tv'", TextView.class);
    previewBrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickpreview_parameter_br_tv(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_parameter_res_tv, "field 'preview_parameter_res_tv' and method 'onClickpreview_parameter_res_tv'");
    target.preview_parameter_res_tv = Utils.castView(view, R.id.preview_parameter_res_tv, "field 'preview_parameter_res_tv'", TextView.class);
    previewResTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickpreview_parameter_res_tv(v);
      }
    });
    // Each of the four warning images has its own handler, so different warnings never reach the
    // same method through this binding.
    view = Utils.findRequiredView(source, R.id.warning_img_snap_format, "field 'warning_img_snap_format' and method 'onClickwarning_img_snap_format'");
    target.warning_img_snap_format = Utils.castView(view, R.id.warning_img_snap_format, "field 'warning_img_snap_format'", ImageView.class);
    warningImgSnapFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_snap_format(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_continuous_snap_num, "field 'warning_img_continuous_snap_num' and method 'onClickwarning_img_continuous_snap_num'");
    target.warning_img_continuous_snap_num = Utils.castView(view, R.id.warning_img_continuous_snap_num, "field 'warning_img_continuous_snap_num'", ImageView.class);
    warningImgContinuousSnapNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_continuous_snap_num(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_shutter_time, "field 'warning_img_shutter_time' and method 'onClickwarning_img_shutter_time'");
    target.warning_img_shutter_time = Utils.castView(view, R.id.warning_img_shutter_time, "field 'warning_img_shutter_time'", ImageView.class);
    warningImgShutterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_shutter_time(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_preview_parameter, "field 'warning_img_preview_parameter' and method 'onClickwarning_img_preview_parameter'");
    target.warning_img_preview_parameter = Utils.castView(view, R.id.warning_img_preview_parameter, "field 'warning_img_preview_parameter'", ImageView.class);
    warningImgPreviewParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_preview_parameter(v);
      }
    });
    // The select-box views are looked up last and get no listener, so unbind nulls them without
    // keeping a private copy.
    target.snap_format_btn_select_box = Utils.findRequiredViewAsType(source, R.id.snap_format_btn_select_box, "field 'snap_format_btn_select_box'", BgSelectBoxView.class);
    target.continuous_snap_num_select_box = Utils.findRequiredViewAsType(source, R.id.continuous_snap_num_select_box, "field 'continuous_snap_num_select_box'", BgSelectBoxView.class);
    target.shutter_btn_ll_select_box = Utils.findRequiredViewAsType(source, R.id.shutter_btn_ll_select_box, "field 'shutter_btn_ll_select_box'", BgSelectBoxView.class);
    target.seekbar_shutter_ll_select_box = Utils.findRequiredViewAsType(source, R.id.seekbar_shutter_ll_select_box, "field 'seekbar_shutter_ll_select_box'", BgSelectBoxView.class);
    target.preview_parameter_br_tv_select_box = Utils.findRequiredViewAsType(source, R.id.preview_parameter_br_tv_select_box, "field 'preview_parameter_br_tv_select_box'", BgSelectBoxView.class);
    target.preview_parameter_res_tv_select_box = Utils.findRequiredViewAsType(source, R.id.preview_parameter_res_tv_select_box, "field 'preview_parameter_res_tv_select_box'", BgSelectBoxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field up front makes any later call hit the check
    // below, while this call clears through the local.
    SidebarFragment_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment no longer holds the views, so the view tree can be
    // collected once nothing else references it.
    target.sidebar_sv_3 = null;
    target.seekbar_shutter_ll = null;
    target.shutter_btn_ll = null;
    target.shutter_auto_btn = null;
    target.shutter_manual_btn = null;
    target.shutter_range_tv = null;
    target.seekBar_shutter = null;
    target.shutter_current_br_tv = null;
    target.continuous_snap_num_state_tv = null;
    target.snap_format_btn = null;
    target.frag_3_rvs_bg = null;
    target.snap_format_recyclerview = null;
    target.continuous_snap_num_recyclerview = null;
    target.preview_parameter_br_recyclerv = null;
    target.preview_parameter_res_recyclerv = null;
    target.preview_parameter_br_tv = null;
    target.preview_parameter_res_tv = null;
    target.warning_img_snap_format = null;
    target.warning_img_continuous_snap_num = null;
    target.warning_img_shutter_time = null;
    target.warning_img_preview_parameter = null;
    target.snap_format_btn_select_box = null;
    target.continuous_snap_num_select_box = null;
    target.shutter_btn_ll_select_box = null;
    target.seekbar_shutter_ll_select_box = null;
    target.preview_parameter_br_tv_select_box = null;
    target.preview_parameter_res_tv_select_box = null;

    // Listeners come off through the private copies, since the fragment's fields were nulled
    // above; none of these is null-checked, so this depends on a fully completed constructor.
    shutterAutoBtnView.setOnClickListener(null);
    shutterAutoBtnView = null;
    shutterManualBtnView.setOnClickListener(null);
    shutterManualBtnView = null;
    continuousSnapNumStateTvView.setOnClickListener(null);
    continuousSnapNumStateTvView = null;
    snapFormatBtnView.setOnClickListener(null);
    snapFormatBtnView = null;
    frag3RvsBgView.setOnClickListener(null);
    frag3RvsBgView = null;
    previewBrTvView.setOnClickListener(null);
    previewBrTvView = null;
    previewResTvView.setOnClickListener(null);
    previewResTvView = null;
    warningImgSnapFormatView.setOnClickListener(null);
    warningImgSnapFormatView = null;
    warningImgContinuousSnapNumView.setOnClickListener(null);
    warningImgContinuousSnapNumView = null;
    warningImgShutterTimeView.setOnClickListener(null);
    warningImgShutterTimeView = null;
    // This is the last reference the binding holds; once it is cleared the object cannot be bound
    // again.
    warningImgPreviewParameterView.setOnClickListener(null);
    warningImgPreviewParameterView = null;
  }
}
