/*
 * Binds views from an inflated layout onto fields of a SidebarFragment_2 and forwards clicks on
 * eleven of them to its handler methods, using Butterknife's runtime helpers. The constructor does
 * all the binding: each id is looked up under source, cast to the field's type and assigned, and
 * views that take clicks are also kept in private fields here. unbind undoes that once, nulling
 * every target field and detaching each listener through those private copies. The binding
 * therefore has to be built after the layout is inflated, and unbound when the fragment should
 * stop holding its views.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.support.constraint.ConstraintLayout;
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
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SidebarFragment_2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here is how unbind detects that
   * the bindings were already cleared.
   */
  private SidebarFragment_2 target;

  /**
   * Private copies of each clicked view, kept because unbind nulls the target's fields before it
   * detaches listeners and would otherwise lose its only route to these views.
   */
  private View fpsModelView;

  private View videoResModel1View;

  private View videoResModel2View;

  private View videoResModel3View;

  private View applyButtonView;

  private View dvToggleButtonView;

  private View frag3RvsBgView;

  private View previewBrTvView;

  private View previewResTvView;

  private View warningImgDvView;

  private View warningImgPreviewParameterView;

  @UiThread
  public SidebarFragment_2_ViewBinding(final SidebarFragment_2 target, View source) {
    // Saved so that unbind clears this same instance.
    this.target = target;

    // Views with no click handler need only findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.sidebar_sv_2 = Utils.findRequiredViewAsType(source, R.id.sidebar_sv_2, "field 'sidebar_sv_2'", ScrollView.class);
    target.video_res_ll = Utils.findRequiredViewAsType(source, R.id.video_res_ll, "field 'video_res_ll'", ConstraintLayout.class);
    target.tv_fps = Utils.findRequiredViewAsType(source, R.id.tv_fps, "field 'tv_fps'", TextView.class);
    // view is reused for every clickable id: it is found untyped, cast once for the typed target
    // field, and kept untyped for its listener and private copy.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_video_fps_model, "field 'tv_video_fps_model' and method 'onClicktv_video_fps_model'");
    target.tv_video_fps_model = Utils.castView(view, R.id.tv_video_fps_model, "field 'tv_video_fps_model'", TextView.class);
    fpsModelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting for its re-enable post to run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // fragment reachable; unbind removes it for that reason.
        target.onClicktv_video_fps_model(v);
      }
    });
    target.rate_ll = Utils.findRequiredViewAsType(source, R.id.rate_ll, "field 'rate_ll'", LinearLayout.class);
    target.seekBar_bitrate_ll = Utils.findRequiredViewAsType(source, R.id.seekBar_bitrate_ll, "field 'seekBar_bitrate_ll'", LinearLayout.class);
    // Each of the three video_res_model views gets its own handler method rather than a shared
    // one, so the target must declare all three.
    view = Utils.findRequiredView(source, R.id.video_res_model_1, "field 'video_res_model_1' and method 'onClickvideo_res_model_1'");
    target.video_res_model_1 = Utils.castView(view, R.id.video_res_model_1, "field 'video_res_model_1'", TextView.class);
    videoResModel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickvideo_res_model_1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_res_model_2, "field 'video_res_model_2' and method 'onClickvideo_res_model_2'");
    target.video_res_model_2 = Utils.castView(view, R.id.video_res_model_2, "field 'video_res_model_2'", TextView.class);
    videoResModel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickvideo_res_model_2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_res_model_3, "field 'video_res_model_3' and method 'onClickvideo_res_model_3'");
    target.video_res_model_3 = Utils.castView(view, R.id.video_res_model_3, "field 'video_res_model_3'", TextView.class);
    videoResModel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickvideo_res_model_3(v);
      }
    });
    target.recyclerview_video_fps = Utils.findRequiredViewAsType(source, R.id.recyclerview_video_fps, "field 'recyclerview_video_fps'", RecyclerView.class);
    target.mSeekBarBr = Utils.findRequiredViewAsType(source, R.id.seekBar_bitrate, "field 'mSeekBarBr'", SeekBar.class);
    target.mTextViewBr = Utils.findRequiredViewAsType(source, R.id.textView_br, "field 'mTextViewBr'", TextView.class);
    target.tv_current_br = Utils.findRequiredViewAsType(source, R.id.tv_current_br, "field 'tv_current_br'", TextView.class);
    // The apply button's handler is onApply, not an onClick-prefixed name; the target method must
    // keep that exact name and take a single View.
    view = Utils.findRequiredView(source, R.id.btn_video_param_apply, "field 'btn_video_param_apply' and method 'onApply'");
    target.btn_video_param_apply = Utils.castView(view, R.id.btn_video_param_apply, "field 'btn_video_param_apply'", TextView.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApply(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dv_togglebutton, "field 'dv_togglebutton' and method 'onClickdv_togglebutton'");
    // castView requires the layout's dv_togglebutton to be a SelfToggleButton or a subclass of it;
    // otherwise binding throws here.
    target.dv_togglebutton = Utils.castView(view, R.id.dv_togglebutton, "field 'dv_togglebutton'", SelfToggleButton.class);
    dvToggleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickdv_togglebutton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_3_rvs_bg, "field 'frag_3_rvs_bg' and method 'onClickfrag_3_rvs_bg'");
    // frag_3_rvs_bg is stored without a cast, so the field accepts whatever View the layout
    // declares under this id.
    target.frag_3_rvs_bg = view;
    frag3RvsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickfrag_3_rvs_bg(v);
      }
    });
    // Both preview_parameter RecyclerViews are only assigned; any adapter or listener on them is
    // left to the target.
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
    view = Utils.findRequiredView(source, R.id.warning_img_dv, "field 'warning_img_dv' and method 'onClickwarning_img_dv'");
    target.warning_img_dv = Utils.castView(view, R.id.warning_img_dv, "field 'warning_img_dv'", ImageView.class);
    warningImgDvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_dv(v);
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
    // The BgSelectBoxView fields get no listener, so unbind only nulls them and this class keeps
    // no private copy.
    target.video_res_model_ll_select_box = Utils.findRequiredViewAsType(source, R.id.video_res_model_ll_select_box, "field 'video_res_model_ll_select_box'", BgSelectBoxView.class);
    target.video_fps_ll_select_box = Utils.findRequiredViewAsType(source, R.id.video_fps_ll_select_box, "field 'video_fps_ll_select_box'", BgSelectBoxView.class);
    target.seekBar_bitrate_ll_select_box = Utils.findRequiredViewAsType(source, R.id.seekBar_bitrate_ll_select_box, "field 'seekBar_bitrate_ll_select_box'", BgSelectBoxView.class);
    target.dv_togglebutton_select_box = Utils.findRequiredViewAsType(source, R.id.dv_togglebutton_select_box, "field 'dv_togglebutton_select_box'", BgSelectBoxView.class);
    target.preview_parameter_br_tv_select_box = Utils.findRequiredViewAsType(source, R.id.preview_parameter_br_tv_select_box, "field 'preview_parameter_br_tv_select_box'", BgSelectBoxView.class);
    target.preview_parameter_res_tv_select_box = Utils.findRequiredViewAsType(source, R.id.preview_parameter_res_tv_select_box, "field 'preview_parameter_res_tv_select_box'", BgSelectBoxView.class);
    target.btn_video_param_apply_select_box = Utils.findRequiredViewAsType(source, R.id.btn_video_param_apply_select_box, "field 'btn_video_param_apply_select_box'", BgSelectBoxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and nulled before any clearing, so a second call fails at
    // the check below while this one still finishes through the local.
    SidebarFragment_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the view tree be collected while the fragment object
    // itself may live on.
    target.sidebar_sv_2 = null;
    target.video_res_ll = null;
    target.tv_fps = null;
    target.tv_video_fps_model = null;
    target.rate_ll = null;
    target.seekBar_bitrate_ll = null;
    target.video_res_model_1 = null;
    target.video_res_model_2 = null;
    target.video_res_model_3 = null;
    target.recyclerview_video_fps = null;
    target.mSeekBarBr = null;
    target.mTextViewBr = null;
    target.tv_current_br = null;
    target.btn_video_param_apply = null;
    target.dv_togglebutton = null;
    target.frag_3_rvs_bg = null;
    target.preview_parameter_br_recyclerv = null;
    target.preview_parameter_res_recyclerv = null;
    target.preview_parameter_br_tv = null;
    target.preview_parameter_res_tv = null;
    target.warning_img_dv = null;
    target.warning_img_preview_parameter = null;
    target.video_res_model_ll_select_box = null;
    target.video_fps_ll_select_box = null;
    target.seekBar_bitrate_ll_select_box = null;
    target.dv_togglebutton_select_box = null;
    target.preview_parameter_br_tv_select_box = null;
    target.preview_parameter_res_tv_select_box = null;
    target.btn_video_param_apply_select_box = null;

    // Detaching uses the private copies because the target's fields are already null; each is
    // dereferenced without a check, which relies on the constructor having completed for this
    // binding.
    fpsModelView.setOnClickListener(null);
    fpsModelView = null;
    videoResModel1View.setOnClickListener(null);
    videoResModel1View = null;
    videoResModel2View.setOnClickListener(null);
    videoResModel2View = null;
    videoResModel3View.setOnClickListener(null);
    videoResModel3View = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    dvToggleButtonView.setOnClickListener(null);
    dvToggleButtonView = null;
    frag3RvsBgView.setOnClickListener(null);
    frag3RvsBgView = null;
    previewBrTvView.setOnClickListener(null);
    previewBrTvView = null;
    previewResTvView.setOnClickListener(null);
    previewResTvView = null;
    warningImgDvView.setOnClickListener(null);
    warningImgDvView = null;
    // After this the binding holds no reference to the target or its views and cannot be used to
    // bind again.
    warningImgPreviewParameterView.setOnClickListener(null);
    warningImgPreviewParameterView = null;
  }
}
