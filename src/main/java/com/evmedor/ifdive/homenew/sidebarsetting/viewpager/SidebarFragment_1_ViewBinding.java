/*
 * Wires a SidebarFragment_1 to the views of an already inflated layout using ButterKnife: the
 * constructor looks up each required view under the given source root, casts it to the type the
 * fragment field expects, and assigns it straight into that field. Views that have a click handler
 * get a DebouncingOnClickListener that forwards the click to a matching onClick method on the
 * fragment, and each such view is also kept in a field of this binder. unbind reverses both steps:
 * it nulls the fragment's view fields, then detaches each listener through the kept views and
 * drops them. The calls must come in the order constructor, then unbind exactly once; a null
 * target marks a binder that has already been unbound.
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
import com.evmedor.ifdive.ui.view.SelfSeekBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Implements Unbinder so the owner can keep this object from binding time and call unbind when the
 * views are torn down; until then the fragment's view fields stay filled.
 */
public class SidebarFragment_1_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared at the start of unbind, so it doubles as the "still
   * bound" flag that unbind checks before doing anything.
   */
  private SidebarFragment_1 target;

  /**
   * Views with click handlers are kept here as well as in the fragment, because unbind nulls the
   * fragment fields first and then still needs these references to remove the listeners.
   */
  private View parmasSlowVideoBtnView;

  /**
   * Held as a plain View, matching the fragment's frag_1_rvs_bg field, which is also untyped, so
   * no cast is needed for this one.
   */
  private View framRvsBgView;

  private View isoAutoBtnView;

  private View isoManualBtnView;

  private View whiteBalanceAutoBtnView;

  private View whiteBalanceManualBtnView;

  private View mirrorBtnView;

  private View flipBtnView;

  private View warningDenoiseView;

  private View warningColorReditionView;

  private View colorReditionAutoView;

  private View colorReditionManualView;

  private View warningSaturationView;

  private View warningImgIsoView;

  private View warningImgWhiteBalanceView;

  private View warningImgToneView;

  private View warningImgContrastView;

  private View warningImgSharpenView;

  private View warningImgFlipView;

  /**
   * The OSD on and off choices are two separate clickable views, each with its own handler and its
   * own kept reference.
   */
  private View osdVideoOnView;

  private View osdVideoOffView;

  /**
   * Refers to the watermark container, a ConstraintLayout, so a tap anywhere inside it reaches the
   * click handler rather than only on one child.
   */
  private View watermarkView;

  /**
   * Must run on the main thread, as the annotation says, because it touches views and installs
   * listeners. If any listed id is absent under source, or has the wrong class, ButterKnife's
   * Utils throws IllegalStateException and the remaining fields stay unbound. The description
   * strings passed with each lookup are only used to build that error message.
   */
  @UiThread
  public SidebarFragment_1_ViewBinding(final SidebarFragment_1 target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, so the view is found once and
    // then both cast and wired from the same reference.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. For example, R.id.ll_shrink_title
    // is found under source, checked to be a LinearLayout, and stored in the fragment field.
    target.ll_shrink_title = Utils.findRequiredViewAsType(source, R.id.ll_shrink_title, "field 'll_shrink_title'", LinearLayout.class);
    target.tv_shrink_video_title = Utils.findRequiredViewAsType(source, R.id.tv_shrink_video_title, "field 'tv_shrink_video_title'", TextView.class);
    target.ll_shrink_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_shrink_seekbar, "field 'll_shrink_seekbar'", LinearLayout.class);
    // Uses the untyped lookup because the fragment field for this divider is a plain View, so no
    // cast is applied.
    target.view_shrink_video_line = Utils.findRequiredView(source, R.id.view_shrink_video_line, "field 'view_shrink_video_line'");
    target.seekbar_shrink = Utils.findRequiredViewAsType(source, R.id.seekbar_shrink, "field 'seekbar_shrink'", SeekBar.class);
    target.tv_shrink_video_progress = Utils.findRequiredViewAsType(source, R.id.tv_shrink_video_progress, "field 'tv_shrink_video_progress'", TextView.class);
    // The description names both the field and the handler method, so a missing view is reported
    // as affecting both bindings at once.
    view = Utils.findRequiredView(source, R.id.tv_parmas_slow_video_btn, "field 'tv_parmas_slow_video_btn' and method 'onClicktv_parmas_slow_video_btn'");
    // castView works on the view already found instead of searching the hierarchy a second time; a
    // class mismatch fails here with the field description.
    target.tv_parmas_slow_video_btn = Utils.castView(view, R.id.tv_parmas_slow_video_btn, "field 'tv_parmas_slow_video_btn'", TextView.class);
    // Stored before the listener is attached so unbind can later clear the listener from this same
    // object.
    parmasSlowVideoBtnView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. As a result, a second tap delivered before that post runs is
    // dropped, even when it lands on a different button in this sidebar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the fragment's handler receives the same View object
        // stored in tv_parmas_slow_video_btn.
        target.onClicktv_parmas_slow_video_btn(v);
      }
    });
    target.rlv_parameter_slow_video = Utils.findRequiredViewAsType(source, R.id.rlv_parameter_slow_video, "field 'rlv_parameter_slow_video'", RecyclerView.class);
    target.tv_slow_video_title = Utils.findRequiredViewAsType(source, R.id.tv_slow_video_title, "field 'tv_slow_video_title'", TextView.class);
    target.view_slow_video_line = Utils.findRequiredView(source, R.id.view_slow_video_line, "field 'view_slow_video_line'");
    // This lookup and the assignment that follows skip castView, because the target field is an
    // untyped View.
    view = Utils.findRequiredView(source, R.id.frag_1_rvs_bg, "field 'frag_1_rvs_bg' and method 'onClickfrag_1_rvs_bg'");
    target.frag_1_rvs_bg = view;
    framRvsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickfrag_1_rvs_bg(v);
      }
    });
    target.tvWhiteBalanceR = Utils.findRequiredViewAsType(source, R.id.tv_white_balance_r, "field 'tvWhiteBalanceR'", TextView.class);
    target.tvWhiteBalanceG = Utils.findRequiredViewAsType(source, R.id.tv_white_balance_g, "field 'tvWhiteBalanceG'", TextView.class);
    target.tvWhiteBalanceB = Utils.findRequiredViewAsType(source, R.id.tv_white_balance_b, "field 'tvWhiteBalanceB'", TextView.class);
    target.tvTonal = Utils.findRequiredViewAsType(source, R.id.tv_tonal, "field 'tvTonal'", TextView.class);
    // The sidebar's ScrollView is bound like any other required view; the fragment can use it for
    // scrolling without a lookup of its own.
    target.sidebar_sv_1 = Utils.findRequiredViewAsType(source, R.id.sidebar_sv_1, "field 'sidebar_sv_1'", ScrollView.class);
    // The ISO auto and manual buttons each get their own handler, so the fragment, not this
    // binder, decides how the two modes exclude each other.
    view = Utils.findRequiredView(source, R.id.iso_auto_btn, "field 'iso_auto_btn' and method 'onClickiso_auto_btn'");
    target.iso_auto_btn = Utils.castView(view, R.id.iso_auto_btn, "field 'iso_auto_btn'", TextView.class);
    isoAutoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiso_auto_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iso_manual_btn, "field 'iso_manual_btn' and method 'onClickiso_manual_btn'");
    target.iso_manual_btn = Utils.castView(view, R.id.iso_manual_btn, "field 'iso_manual_btn'", TextView.class);
    isoManualBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiso_manual_btn(v);
      }
    });
    // The ISO seek bar is followed by seven labels, iso_value_0_tv through iso_value_6_tv, each
    // bound to its own field in index order.
    target.seekbar_iso = Utils.findRequiredViewAsType(source, R.id.seekbar_iso, "field 'seekbar_iso'", SeekBar.class);
    target.iso_value_0_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_0_tv, "field 'iso_value_0_tv'", TextView.class);
    target.iso_value_1_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_1_tv, "field 'iso_value_1_tv'", TextView.class);
    target.iso_value_2_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_2_tv, "field 'iso_value_2_tv'", TextView.class);
    target.iso_value_3_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_3_tv, "field 'iso_value_3_tv'", TextView.class);
    target.iso_value_4_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_4_tv, "field 'iso_value_4_tv'", TextView.class);
    target.iso_value_5_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_5_tv, "field 'iso_value_5_tv'", TextView.class);
    target.iso_value_6_tv = Utils.findRequiredViewAsType(source, R.id.iso_value_6_tv, "field 'iso_value_6_tv'", TextView.class);
    // White balance follows the same auto and manual pair as ISO, with separate handlers for each
    // mode.
    view = Utils.findRequiredView(source, R.id.white_balance_auto_btn, "field 'white_balance_auto_btn' and method 'onClickwhite_balance_auto_btn'");
    target.white_balance_auto_btn = Utils.castView(view, R.id.white_balance_auto_btn, "field 'white_balance_auto_btn'", TextView.class);
    whiteBalanceAutoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwhite_balance_auto_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_balance_manual_btn, "field 'white_balance_manual_btn' and method 'onClickwhite_balance_manual_btn'");
    target.white_balance_manual_btn = Utils.castView(view, R.id.white_balance_manual_btn, "field 'white_balance_manual_btn'", TextView.class);
    whiteBalanceManualBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwhite_balance_manual_btn(v);
      }
    });
    target.white_balance_br_gain_r_ll = Utils.findRequiredViewAsType(source, R.id.white_balance_br_gain_r_ll, "field 'white_balance_br_gain_r_ll'", LinearLayout.class);
    // The gain seek bars are cast to the app's SelfSeekBar, so the layout must use that class for
    // these ids, or the cast throws.
    target.seekbar_white_balance_gain_r = Utils.findRequiredViewAsType(source, R.id.seekbar_white_balance_gain_r, "field 'seekbar_white_balance_gain_r'", SelfSeekBar.class);
    target.white_balance_br_gain_g_ll = Utils.findRequiredViewAsType(source, R.id.white_balance_br_gain_g_ll, "field 'white_balance_br_gain_g_ll'", LinearLayout.class);
    target.seekbar_white_balance_gain_g = Utils.findRequiredViewAsType(source, R.id.seekbar_white_balance_gain_g, "field 'seekbar_white_balance_gain_g'", SelfSeekBar.class);
    target.white_balance_br_gain_b_ll = Utils.findRequiredViewAsType(source, R.id.white_balance_br_gain_b_ll, "field 'white_balance_br_gain_b_ll'", LinearLayout.class);
    target.seekbar_white_balance_gain_b = Utils.findRequiredViewAsType(source, R.id.seekbar_white_balance_gain_b, "field 'seekbar_white_balance_gain_b'", SelfSeekBar.class);
    target.seekbar_tonal = Utils.findRequiredViewAsType(source, R.id.seekbar_tonal, "field 'seekbar_tonal'", SeekBar.class);
    target.iso_ll = Utils.findRequiredViewAsType(source, R.id.iso_ll, "field 'iso_ll'", LinearLayout.class);
    target.tonal_br_ll = Utils.findRequiredViewAsType(source, R.id.tonal_br_ll, "field 'tonal_br_ll'", LinearLayout.class);
    target.contrast_range_tv = Utils.findRequiredViewAsType(source, R.id.contrast_range_tv, "field 'contrast_range_tv'", TextView.class);
    // Contrast and sharpen each bind a range label, a seek bar, a current-value label and an
    // enclosing row, in the same four-part order.
    target.seekBar_contrast = Utils.findRequiredViewAsType(source, R.id.seekBar_contrast, "field 'seekBar_contrast'", SeekBar.class);
    target.contrast_current_br_tv = Utils.findRequiredViewAsType(source, R.id.contrast_current_br_tv, "field 'contrast_current_br_tv'", TextView.class);
    target.seekBar_contrast_ll = Utils.findRequiredViewAsType(source, R.id.seekBar_contrast_ll, "field 'seekBar_contrast_ll'", LinearLayout.class);
    target.sharpen_range_tv = Utils.findRequiredViewAsType(source, R.id.sharpen_range_tv, "field 'sharpen_range_tv'", TextView.class);
    target.seekBar_sharpen = Utils.findRequiredViewAsType(source, R.id.seekBar_sharpen, "field 'seekBar_sharpen'", SeekBar.class);
    target.sharpen_current_br_tv = Utils.findRequiredViewAsType(source, R.id.sharpen_current_br_tv, "field 'sharpen_current_br_tv'", TextView.class);
    target.seekBar_sharpen_ll = Utils.findRequiredViewAsType(source, R.id.seekBar_sharpen_ll, "field 'seekBar_sharpen_ll'", LinearLayout.class);
    // The handler here is onClickmirror_togglebutton, not a name derived from the field, so
    // renaming the fragment method means editing this string and the call below together.
    view = Utils.findRequiredView(source, R.id.mirror_btn, "field 'mirror_btn' and method 'onClickmirror_togglebutton'");
    target.mirror_btn = Utils.castView(view, R.id.mirror_btn, "field 'mirror_btn'", ImageView.class);
    mirrorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickmirror_togglebutton(v);
      }
    });
    // Flip uses the same ImageView-plus-handler pattern as mirror, with its own debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.flip_btn, "field 'flip_btn' and method 'onClickflip_togglebutton'");
    target.flip_btn = Utils.castView(view, R.id.flip_btn, "field 'flip_btn'", ImageView.class);
    flipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickflip_togglebutton(v);
      }
    });
    target.iso_btn_ll = Utils.findRequiredViewAsType(source, R.id.iso_btn_ll, "field 'iso_btn_ll'", LinearLayout.class);
    target.white_balance_ll = Utils.findRequiredViewAsType(source, R.id.white_balance_ll, "field 'white_balance_ll'", LinearLayout.class);
    target.tv_denoise_hint_limited = Utils.findRequiredViewAsType(source, R.id.tv_denoise_hint_limited, "field 'tv_denoise_hint_limited'", TextView.class);
    // The warning icons next to each setting are clickable ImageViews, each forwarding to its own
    // handler on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_warning_denoise, "field 'iv_warning_denoise' and method 'onClickiv_warning_denoise'");
    target.iv_warning_denoise = Utils.castView(view, R.id.iv_warning_denoise, "field 'iv_warning_denoise'", ImageView.class);
    warningDenoiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiv_warning_denoise(v);
      }
    });
    // BgSelectBoxView is the app's own view class; the layout must declare select_box_denoise with
    // that class, or the cast fails during binding.
    target.selectBoxDenoise = Utils.findRequiredViewAsType(source, R.id.select_box_denoise, "field 'selectBoxDenoise'", BgSelectBoxView.class);
    target.seekBar_denoise = Utils.findRequiredViewAsType(source, R.id.seekBar_denoise, "field 'seekBar_denoise'", SeekBar.class);
    target.tv_current_denoise = Utils.findRequiredViewAsType(source, R.id.tv_current_denoise, "field 'tv_current_denoise'", TextView.class);
    target.denoise_bottom_line = Utils.findRequiredView(source, R.id.denoise_bottom_line, "field 'denoise_bottom_line'");
    target.ll_denoise_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_denoise_seekbar, "field 'll_denoise_seekbar'", LinearLayout.class);
    target.ll_color_redition = Utils.findRequiredViewAsType(source, R.id.ll_color_redition, "field 'll_color_redition'", LinearLayout.class);
    target.tv_color_redition_limited = Utils.findRequiredViewAsType(source, R.id.tv_color_redition_limited, "field 'tv_color_redition_limited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_color_redition, "field 'iv_warning_color_redition' and method 'onClickiv_warning_color_redition'");
    target.iv_warning_color_redition = Utils.castView(view, R.id.iv_warning_color_redition, "field 'iv_warning_color_redition'", ImageView.class);
    warningColorReditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiv_warning_color_redition(v);
      }
    });
    target.select_box_color_redition_btn = Utils.findRequiredViewAsType(source, R.id.select_box_color_redition_btn, "field 'select_box_color_redition_btn'", BgSelectBoxView.class);
    view = Utils.findRequiredView(source, R.id.tv_color_redition_auto, "field 'tv_color_redition_auto' and method 'onClicktv_color_redition_auto'");
    target.tv_color_redition_auto = Utils.castView(view, R.id.tv_color_redition_auto, "field 'tv_color_redition_auto'", TextView.class);
    colorReditionAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_color_redition_auto(v);
      }
    });
    // The layout id is tv_color_redition_off, while the field and handler use the manual name. A
    // change to that id must therefore be made in both this lookup and the castView call below.
    view = Utils.findRequiredView(source, R.id.tv_color_redition_off, "field 'tv_color_redition_manual' and method 'onClicktv_color_redition_manual'");
    // castView receives the same tv_color_redition_off id as the lookup, so any error message
    // points at the real layout id.
    target.tv_color_redition_manual = Utils.castView(view, R.id.tv_color_redition_off, "field 'tv_color_redition_manual'", TextView.class);
    colorReditionManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_color_redition_manual(v);
      }
    });
    target.ll_color_redition_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_color_redition_seekbar, "field 'll_color_redition_seekbar'", LinearLayout.class);
    target.seekBar_color_redition = Utils.findRequiredViewAsType(source, R.id.seekBar_color_redition, "field 'seekBar_color_redition'", SeekBar.class);
    target.select_box_color_redition = Utils.findRequiredViewAsType(source, R.id.select_box_color_redition, "field 'select_box_color_redition'", BgSelectBoxView.class);
    target.tv_current_color_redition = Utils.findRequiredViewAsType(source, R.id.tv_current_color_redition, "field 'tv_current_color_redition'", TextView.class);
    target.colorRedition_bottom_line = Utils.findRequiredView(source, R.id.color_redition_bottom_line, "field 'colorRedition_bottom_line'");
    target.tv_saturation_limited = Utils.findRequiredViewAsType(source, R.id.tv_saturation_limited, "field 'tv_saturation_limited'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_warning_saturation, "field 'iv_warning_saturation' and method 'onClickiv_warning_saturation'");
    target.iv_warning_saturation = Utils.castView(view, R.id.iv_warning_saturation, "field 'iv_warning_saturation'", ImageView.class);
    warningSaturationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiv_warning_saturation(v);
      }
    });
    target.ll_saturation_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_saturation_seekbar, "field 'll_saturation_seekbar'", LinearLayout.class);
    target.seekBar_saturation = Utils.findRequiredViewAsType(source, R.id.seekBar_saturation, "field 'seekBar_saturation'", SeekBar.class);
    target.select_box_saturation = Utils.findRequiredViewAsType(source, R.id.select_box_saturation, "field 'select_box_saturation'", BgSelectBoxView.class);
    target.tv_current_saturation = Utils.findRequiredViewAsType(source, R.id.tv_current_saturation, "field 'tv_current_saturation'", TextView.class);
    target.saturation_bottom_line = Utils.findRequiredView(source, R.id.saturation_bottom_line, "field 'saturation_bottom_line'");
    // The warning_img_* icons form a second set of warning images, one each for ISO, white
    // balance, tone, contrast, sharpen and flip, each with its own handler.
    view = Utils.findRequiredView(source, R.id.warning_img_iso, "field 'warning_img_iso' and method 'onClickwarning_img_iso'");
    target.warning_img_iso = Utils.castView(view, R.id.warning_img_iso, "field 'warning_img_iso'", ImageView.class);
    warningImgIsoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_iso(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_white_balance, "field 'warning_img_white_balance' and method 'onClickwarning_img_white_balance'");
    target.warning_img_white_balance = Utils.castView(view, R.id.warning_img_white_balance, "field 'warning_img_white_balance'", ImageView.class);
    warningImgWhiteBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_white_balance(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_tone, "field 'warning_img_tone' and method 'onClickwarning_img_tone'");
    target.warning_img_tone = Utils.castView(view, R.id.warning_img_tone, "field 'warning_img_tone'", ImageView.class);
    warningImgToneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_tone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_contrast, "field 'warning_img_contrast' and method 'onClickwarning_img_contrast'");
    target.warning_img_contrast = Utils.castView(view, R.id.warning_img_contrast, "field 'warning_img_contrast'", ImageView.class);
    warningImgContrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_contrast(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_sharpen, "field 'warning_img_sharpen' and method 'onClickwarning_img_sharpen'");
    target.warning_img_sharpen = Utils.castView(view, R.id.warning_img_sharpen, "field 'warning_img_sharpen'", ImageView.class);
    warningImgSharpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_sharpen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_img_flip, "field 'warning_img_flip' and method 'onClickwarning_img_flip'");
    target.warning_img_flip = Utils.castView(view, R.id.warning_img_flip, "field 'warning_img_flip'", ImageView.class);
    warningImgFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickwarning_img_flip(v);
      }
    });
    target.ll_osd_video = Utils.findRequiredViewAsType(source, R.id.ll_osd_video, "field 'll_osd_video'", LinearLayout.class);
    target.tv_osd_video_limited = Utils.findRequiredViewAsType(source, R.id.tv_osd_video_limited, "field 'tv_osd_video_limited'", TextView.class);
    // This warning icon is bound only as a field, with no click handler, so there is no kept View
    // for it and unbind only nulls its field.
    target.iv_warning_osd_video = Utils.findRequiredViewAsType(source, R.id.iv_warning_osd_video, "field 'iv_warning_osd_video'", ImageView.class);
    target.select_box_osd_video_btn = Utils.findRequiredViewAsType(source, R.id.select_box_osd_video_btn, "field 'select_box_osd_video_btn'", BgSelectBoxView.class);
    // OSD on is wired here; the off choice below follows the same pattern with its own handler.
    view = Utils.findRequiredView(source, R.id.tv_osd_video_on, "field 'tv_osd_video_on' and method 'onClicktv_osd_video_on'");
    target.tv_osd_video_on = Utils.castView(view, R.id.tv_osd_video_on, "field 'tv_osd_video_on'", TextView.class);
    osdVideoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_osd_video_on(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_osd_video_off, "field 'tv_osd_video_off' and method 'onClicktv_osd_video_off'");
    target.tv_osd_video_off = Utils.castView(view, R.id.tv_osd_video_off, "field 'tv_osd_video_off'", TextView.class);
    osdVideoOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicktv_osd_video_off(v);
      }
    });
    // Generic ids such as textView10 and view7 are bound by the same required lookup, so they must
    // still exist in the layout.
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.mirror_bottom_line = Utils.findRequiredView(source, R.id.mirror_bottom_line, "field 'mirror_bottom_line'");
    // Each select box is bound as its own field, separate from the row or button it sits beside;
    // nothing here links the two.
    target.iso_btn_ll_select_box = Utils.findRequiredViewAsType(source, R.id.iso_btn_ll_select_box, "field 'iso_btn_ll_select_box'", BgSelectBoxView.class);
    target.iso_ll_select_box = Utils.findRequiredViewAsType(source, R.id.iso_ll_select_box, "field 'iso_ll_select_box'", BgSelectBoxView.class);
    target.white_balance_ll_select_box = Utils.findRequiredViewAsType(source, R.id.white_balance_ll_select_box, "field 'white_balance_ll_select_box'", BgSelectBoxView.class);
    target.white_b_br_gain_r_ll_select_box = Utils.findRequiredViewAsType(source, R.id.white_b_br_gain_r_ll_select_box, "field 'white_b_br_gain_r_ll_select_box'", BgSelectBoxView.class);
    target.white_b_br_gain_g_ll_select_box = Utils.findRequiredViewAsType(source, R.id.white_b_br_gain_g_ll_select_box, "field 'white_b_br_gain_g_ll_select_box'", BgSelectBoxView.class);
    target.white_b_br_gain_b_ll_select_box = Utils.findRequiredViewAsType(source, R.id.white_b_br_gain_b_ll_select_box, "field 'white_b_br_gain_b_ll_select_box'", BgSelectBoxView.class);
    target.tonal_br_ll_select_box = Utils.findRequiredViewAsType(source, R.id.tonal_br_ll_select_box, "field 'tonal_br_ll_select_box'", BgSelectBoxView.class);
    target.seekBar_contrast_ll_select_box = Utils.findRequiredViewAsType(source, R.id.seekBar_contrast_ll_select_box, "field 'seekBar_contrast_ll_select_box'", BgSelectBoxView.class);
    target.seekBar_sharpen_ll_select_box = Utils.findRequiredViewAsType(source, R.id.seekBar_sharpen_ll_select_box, "field 'seekBar_sharpen_ll_select_box'", BgSelectBoxView.class);
    target.flip_btn_select_box = Utils.findRequiredViewAsType(source, R.id.flip_btn_select_box, "field 'flip_btn_select_box'", BgSelectBoxView.class);
    target.mirror_btn_select_box = Utils.findRequiredViewAsType(source, R.id.mirror_btn_select_box, "field 'mirror_btn_select_box'", BgSelectBoxView.class);
    target.tone = Utils.findRequiredViewAsType(source, R.id.tone, "field 'tone'", TextView.class);
    // The watermark handler is onClickiv_watermark even though the view is a ConstraintLayout, so
    // the method name does not follow the view's type.
    view = Utils.findRequiredView(source, R.id.watermark, "field 'watermark' and method 'onClickiv_watermark'");
    target.watermark = Utils.castView(view, R.id.watermark, "field 'watermark'", ConstraintLayout.class);
    watermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiv_watermark(v);
      }
    });
    // Last binding; if the constructor returns normally, every field assigned above is non-null.
    target.watermarkOpen = Utils.findRequiredViewAsType(source, R.id.watermarkOpen, "field 'watermarkOpen'", TextView.class);
  }

  /**
   * Annotated CallSuper, so any subclass that overrides unbind must call this version, or the
   * fields and listeners here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the rest of the method can use it after the field itself has been
    // cleared.
    SidebarFragment_1 target = this.target;
    // A second call to unbind throws instead of silently doing nothing, which exposes a double
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields are touched, so the binder counts as unbound from this
    // point on.
    this.target = null;

    // Nulling each view field drops the fragment's hold on these views, so they can be collected
    // once nothing else references them. Code that reads these fields after unbind will see null.
    target.ll_shrink_title = null;
    target.tv_shrink_video_title = null;
    target.ll_shrink_seekbar = null;
    target.view_shrink_video_line = null;
    target.seekbar_shrink = null;
    target.tv_shrink_video_progress = null;
    target.tv_parmas_slow_video_btn = null;
    target.rlv_parameter_slow_video = null;
    target.tv_slow_video_title = null;
    target.view_slow_video_line = null;
    target.frag_1_rvs_bg = null;
    target.tvWhiteBalanceR = null;
    target.tvWhiteBalanceG = null;
    target.tvWhiteBalanceB = null;
    target.tvTonal = null;
    target.sidebar_sv_1 = null;
    target.iso_auto_btn = null;
    target.iso_manual_btn = null;
    target.seekbar_iso = null;
    target.iso_value_0_tv = null;
    target.iso_value_1_tv = null;
    target.iso_value_2_tv = null;
    target.iso_value_3_tv = null;
    target.iso_value_4_tv = null;
    target.iso_value_5_tv = null;
    target.iso_value_6_tv = null;
    target.white_balance_auto_btn = null;
    target.white_balance_manual_btn = null;
    target.white_balance_br_gain_r_ll = null;
    target.seekbar_white_balance_gain_r = null;
    target.white_balance_br_gain_g_ll = null;
    target.seekbar_white_balance_gain_g = null;
    target.white_balance_br_gain_b_ll = null;
    target.seekbar_white_balance_gain_b = null;
    target.seekbar_tonal = null;
    target.iso_ll = null;
    target.tonal_br_ll = null;
    target.contrast_range_tv = null;
    target.seekBar_contrast = null;
    target.contrast_current_br_tv = null;
    target.seekBar_contrast_ll = null;
    target.sharpen_range_tv = null;
    target.seekBar_sharpen = null;
    target.sharpen_current_br_tv = null;
    target.seekBar_sharpen_ll = null;
    target.mirror_btn = null;
    target.flip_btn = null;
    target.iso_btn_ll = null;
    target.white_balance_ll = null;
    target.tv_denoise_hint_limited = null;
    target.iv_warning_denoise = null;
    target.selectBoxDenoise = null;
    target.seekBar_denoise = null;
    target.tv_current_denoise = null;
    target.denoise_bottom_line = null;
    target.ll_denoise_seekbar = null;
    target.ll_color_redition = null;
    target.tv_color_redition_limited = null;
    target.iv_warning_color_redition = null;
    target.select_box_color_redition_btn = null;
    target.tv_color_redition_auto = null;
    target.tv_color_redition_manual = null;
    target.ll_color_redition_seekbar = null;
    target.seekBar_color_redition = null;
    target.select_box_color_redition = null;
    target.tv_current_color_redition = null;
    target.colorRedition_bottom_line = null;
    target.tv_saturation_limited = null;
    target.iv_warning_saturation = null;
    target.ll_saturation_seekbar = null;
    target.seekBar_saturation = null;
    target.select_box_saturation = null;
    target.tv_current_saturation = null;
    target.saturation_bottom_line = null;
    target.warning_img_iso = null;
    target.warning_img_white_balance = null;
    target.warning_img_tone = null;
    target.warning_img_contrast = null;
    target.warning_img_sharpen = null;
    target.warning_img_flip = null;
    target.ll_osd_video = null;
    target.tv_osd_video_limited = null;
    target.iv_warning_osd_video = null;
    target.select_box_osd_video_btn = null;
    target.tv_osd_video_on = null;
    target.tv_osd_video_off = null;
    target.textView10 = null;
    target.view7 = null;
    target.view11 = null;
    target.view12 = null;
    target.view_line_1 = null;
    target.mirror_bottom_line = null;
    target.iso_btn_ll_select_box = null;
    target.iso_ll_select_box = null;
    target.white_balance_ll_select_box = null;
    target.white_b_br_gain_r_ll_select_box = null;
    target.white_b_br_gain_g_ll_select_box = null;
    target.white_b_br_gain_b_ll_select_box = null;
    target.tonal_br_ll_select_box = null;
    target.seekBar_contrast_ll_select_box = null;
    target.seekBar_sharpen_ll_select_box = null;
    target.flip_btn_select_box = null;
    target.mirror_btn_select_box = null;
    // This clears the last of the fragment's view fields, the tone label.
    target.tone = null;
    target.watermark = null;
    target.watermarkOpen = null;

    // Each listener is an inner object that captures the fragment, so removing it stops later
    // clicks on a still-attached view from reaching an unbound fragment. It also ends the view's
    // reference back to the fragment.
    parmasSlowVideoBtnView.setOnClickListener(null);
    // Dropping the kept reference after detaching lets this binder release the view as well.
    parmasSlowVideoBtnView = null;
    framRvsBgView.setOnClickListener(null);
    framRvsBgView = null;
    isoAutoBtnView.setOnClickListener(null);
    isoAutoBtnView = null;
    isoManualBtnView.setOnClickListener(null);
    isoManualBtnView = null;
    whiteBalanceAutoBtnView.setOnClickListener(null);
    whiteBalanceAutoBtnView = null;
    whiteBalanceManualBtnView.setOnClickListener(null);
    whiteBalanceManualBtnView = null;
    mirrorBtnView.setOnClickListener(null);
    mirrorBtnView = null;
    flipBtnView.setOnClickListener(null);
    flipBtnView = null;
    // The warning icons with handlers are detached the same way as the setting buttons above.
    warningDenoiseView.setOnClickListener(null);
    warningDenoiseView = null;
    warningColorReditionView.setOnClickListener(null);
    warningColorReditionView = null;
    colorReditionAutoView.setOnClickListener(null);
    colorReditionAutoView = null;
    colorReditionManualView.setOnClickListener(null);
    colorReditionManualView = null;
    warningSaturationView.setOnClickListener(null);
    warningSaturationView = null;
    warningImgIsoView.setOnClickListener(null);
    warningImgIsoView = null;
    warningImgWhiteBalanceView.setOnClickListener(null);
    warningImgWhiteBalanceView = null;
    warningImgToneView.setOnClickListener(null);
    warningImgToneView = null;
    warningImgContrastView.setOnClickListener(null);
    warningImgContrastView = null;
    warningImgSharpenView.setOnClickListener(null);
    warningImgSharpenView = null;
    warningImgFlipView.setOnClickListener(null);
    warningImgFlipView = null;
    // OSD on and off are detached separately because each received its own listener object.
    osdVideoOnView.setOnClickListener(null);
    osdVideoOnView = null;
    osdVideoOffView.setOnClickListener(null);
    osdVideoOffView = null;
    // Last listener removed; after this the binder holds no views, and a further unbind call fails
    // at the target check.
    watermarkView.setOnClickListener(null);
    watermarkView = null;
  }
}
