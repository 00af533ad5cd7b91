/*
 * Binds CameraSettingFragment's eighteen view fields to views found by id and routes clicks on ten
 * of them to the fragment's handler methods. For each clickable view, the constructor looks it up,
 * casts it to the field's class, keeps the raw View in its own field, and attaches a debounced
 * listener that calls the matching on-click method. unbind nulls the fragment fields first, then
 * detaches each listener and drops the kept View. It can succeed only once.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CameraSettingFragment_ViewBinding implements Unbinder {
  private CameraSettingFragment target;
  /**
   * These ten fields keep the clickable views apart from the fragment's fields, so unbind can
   * still reach them after it has nulled those.
   */
  private View formatSdBtnView;
  private View reconnectBtnView;
  private View ibtnDisView;
  private View streamtypeBtnBgView;
  private View streamtypeBtnBg1View;
  private View streamtypeMjpegView;
  private View streamtypeH264View;
  private View code1View;
  private View code2View;
  private View apTfcardFormatBtnView;

  @UiThread
  public CameraSettingFragment_ViewBinding(final CameraSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // names both the field and the click method, so the message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.camera_format_sd_btn_bg, "field 'camera_format_sd_btn_bg' and method 'onClickFormatSdBtn'");
    // castView throws IllegalStateException if the view is not an ImageButton. The same View
    // object is then kept for listener removal.
    target.camera_format_sd_btn_bg = Utils.castView(view, R.id.camera_format_sd_btn_bg, "field 'camera_format_sd_btn_bg'", ImageButton.class);
    formatSdBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished handling the current one, so a quick double tap runs onClickFormatSdBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFormatSdBtn(v);
      }
    });
    target.camera_format_sd_title = Utils.findRequiredViewAsType(source, R.id.camera_format_sd_title, "field 'camera_format_sd_title'", TextView.class);
    target.camera_format_sd_summary = Utils.findRequiredViewAsType(source, R.id.camera_format_sd_summary, "field 'camera_format_sd_summary'", TextView.class);
    target.camera_reconnect_fl = Utils.findRequiredViewAsType(source, R.id.camera_reconnect_fl, "field 'camera_reconnect_fl'", FrameLayout.class);
    // Each later clickable view follows the same sequence as the format button: find, cast, keep,
    // then attach a listener.
    view = Utils.findRequiredView(source, R.id.camera_reconnect_btn_bg, "field 'camera_reconnect_btn_bg' and method 'onClickCamera_reconnect'");
    target.camera_reconnect_btn_bg = Utils.castView(view, R.id.camera_reconnect_btn_bg, "field 'camera_reconnect_btn_bg'", ImageButton.class);
    reconnectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCamera_reconnect(v);
      }
    });
    target.camera_reconnect_img = Utils.findRequiredViewAsType(source, R.id.camera_reconnect_img, "field 'camera_reconnect_img'", ImageView.class);
    // iv_dis gets no listener. Clicks go to ibtn_dis, whose handler is named onClickiv_dis.
    target.iv_dis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'iv_dis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_dis, "field 'ibtn_dis' and method 'onClickiv_dis'");
    target.ibtn_dis = Utils.castView(view, R.id.ibtn_dis, "field 'ibtn_dis'", ImageButton.class);
    ibtnDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickiv_dis(v);
      }
    });
    target.fl_dis = Utils.findRequiredViewAsType(source, R.id.fl_dis, "field 'fl_dis'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.streamtype_btn_bg, "field 'streamtype_btn_bg' and method 'onClickstreamtype_btn_bg'");
    // The two streamtype_btn_bg views are cast to SelfLinearLayout, so a layout that declares
    // another class for either id fails here.
    target.streamtype_btn_bg = Utils.castView(view, R.id.streamtype_btn_bg, "field 'streamtype_btn_bg'", SelfLinearLayout.class);
    streamtypeBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickstreamtype_btn_bg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.streamtype_btn_bg1, "field 'streamtype_btn_bg1' and method 'onClickstreamtype_btn_bg1'");
    target.streamtype_btn_bg1 = Utils.castView(view, R.id.streamtype_btn_bg1, "field 'streamtype_btn_bg1'", SelfLinearLayout.class);
    streamtypeBtnBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickstreamtype_btn_bg1(v);
      }
    });
    // The stream-type and code labels are TextViews. Attaching a click listener makes them
    // clickable, and each calls its own handler.
    view = Utils.findRequiredView(source, R.id.streamtype_mjpeg, "field 'streamtype_mjpeg' and method 'onClickstreamtype_mjpeg'");
    target.streamtype_mjpeg = Utils.castView(view, R.id.streamtype_mjpeg, "field 'streamtype_mjpeg'", TextView.class);
    streamtypeMjpegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickstreamtype_mjpeg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.streamtype_h264, "field 'streamtype_h264' and method 'onClickstreamtype_h264'");
    target.streamtype_h264 = Utils.castView(view, R.id.streamtype_h264, "field 'streamtype_h264'", TextView.class);
    streamtypeH264View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickstreamtype_h264(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'onClickcode1'");
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", TextView.class);
    code1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickcode1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code2, "field 'code2' and method 'onClickcode2'");
    target.code2 = Utils.castView(view, R.id.code2, "field 'code2'", TextView.class);
    code2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickcode2(v);
      }
    });
    // This button has a handler separate from the format button's onClickFormatSdBtn.
    view = Utils.findRequiredView(source, R.id.ap_tfcard_format_btn_bg, "field 'ap_tfcard_format_btn_bg' and method 'onClickap_tfcard_format_btn_bg'");
    target.ap_tfcard_format_btn_bg = Utils.castView(view, R.id.ap_tfcard_format_btn_bg, "field 'ap_tfcard_format_btn_bg'", ImageButton.class);
    apTfcardFormatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickap_tfcard_format_btn_bg(v);
      }
    });
    // The last two text views are bound without listeners, so unbind nulls them but has no kept
    // View to clear.
    target.ap_tfcard_format_title = Utils.findRequiredViewAsType(source, R.id.ap_tfcard_format_title, "field 'ap_tfcard_format_title'", TextView.class);
    target.ap_tfcard_format_summary = Utils.findRequiredViewAsType(source, R.id.ap_tfcard_format_summary, "field 'ap_tfcard_format_summary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSettingFragment target = this.target;
    // A second unbind throws before doing anything, so the listener removal below never runs on
    // kept views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. The kept View fields let the listener removal below still
    // reach the same views.
    target.camera_format_sd_btn_bg = null;
    target.camera_format_sd_title = null;
    target.camera_format_sd_summary = null;
    target.camera_reconnect_fl = null;
    target.camera_reconnect_btn_bg = null;
    target.camera_reconnect_img = null;
    target.iv_dis = null;
    target.ibtn_dis = null;
    target.fl_dis = null;
    target.streamtype_btn_bg = null;
    target.streamtype_btn_bg1 = null;
    target.streamtype_mjpeg = null;
    target.streamtype_h264 = null;
    target.code1 = null;
    target.code2 = null;
    target.ap_tfcard_format_btn_bg = null;
    target.ap_tfcard_format_title = null;
    target.ap_tfcard_format_summary = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the binding no longer calls into it.
    formatSdBtnView.setOnClickListener(null);
    formatSdBtnView = null;
    reconnectBtnView.setOnClickListener(null);
    reconnectBtnView = null;
    ibtnDisView.setOnClickListener(null);
    ibtnDisView = null;
    streamtypeBtnBgView.setOnClickListener(null);
    streamtypeBtnBgView = null;
    streamtypeBtnBg1View.setOnClickListener(null);
    streamtypeBtnBg1View = null;
    streamtypeMjpegView.setOnClickListener(null);
    streamtypeMjpegView = null;
    streamtypeH264View.setOnClickListener(null);
    streamtypeH264View = null;
    code1View.setOnClickListener(null);
    code1View = null;
    code2View.setOnClickListener(null);
    code2View = null;
    apTfcardFormatBtnView.setOnClickListener(null);
    apTfcardFormatBtnView = null;
  }
}
