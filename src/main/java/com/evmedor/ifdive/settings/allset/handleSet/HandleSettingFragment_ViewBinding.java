/*
 * Connects ten views in a HandleSettingFragment's layout to the fragment's fields and click
 * methods, and undoes that on unbind. The constructor looks up each view by id in source, casts it
 * to the field's type and stores it in the fragment. It also keeps a private reference here, then
 * attaches a debounced listener that forwards the click to the matching fragment method. unbind
 * clears the fragment's fields and detaches every listener; it may run only once per binding.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HandleSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding already released, which
   * makes a second unbind throw.
   */
  private HandleSettingFragment target;

  /**
   * Kept apart from the fragment field so unbind can still reach the view to remove its listener
   * after the fragment field is set to null.
   */
  private View stickModeBtnBgView;

  private View selfllChangeWifiPwdView;

  private View stickModeCustomView;

  private View stickModeAmericanView;

  private View stickModeJapanView;

  private View stickCurveBtnBgView;

  private View stickCurveModeLinearView;

  private View stickCurveModeCurveView;

  private View handleKeySelfBtnBgView;

  private View m2HandleConnBtnBgView;

  /**
   * Runs with the inflated layout as source. A missing id makes findRequiredView throw
   * IllegalStateException, and a view of the wrong class makes castView throw; both name the field
   * and method from the description string.
   */
  @UiThread
  public HandleSettingFragment_ViewBinding(final HandleSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stick_mode_btn_bg, "field 'stick_mode_btn_bg' and method 'onClickStick_mode'");
    target.stick_mode_btn_bg = Utils.castView(view, R.id.stick_mode_btn_bg, "field 'stick_mode_btn_bg'", SelfLinearLayout.class);
    stickModeBtnBgView = view;
    // Clicks arriving before the listener's posted re-enable runs on the main thread are ignored,
    // so a quick double tap reaches onClickStick_mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode(p0);
      }
    });
    // The same pattern repeats for each view; the field and method names in the description string
    // appear only in error messages.
    view = Utils.findRequiredView(source, R.id.selfll_change_wifi_pwd, "field 'selfll_change_wifi_pwd' and method 'onClickselfll_change_wifi_pwd'");
    target.selfll_change_wifi_pwd = Utils.castView(view, R.id.selfll_change_wifi_pwd, "field 'selfll_change_wifi_pwd'", SelfLinearLayout.class);
    selfllChangeWifiPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickselfll_change_wifi_pwd(p0);
      }
    });
    // The three stick mode entries bind as TextView and the two curve entries as ImageView, so the
    // layout must keep those classes or castView fails.
    view = Utils.findRequiredView(source, R.id.stick_mode_custom, "field 'stick_mode_custom' and method 'onClickStick_mode_custom'");
    target.stick_mode_custom = Utils.castView(view, R.id.stick_mode_custom, "field 'stick_mode_custom'", TextView.class);
    stickModeCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode_custom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_mode_american, "field 'stick_mode_american' and method 'onClickStick_mode_american'");
    target.stick_mode_american = Utils.castView(view, R.id.stick_mode_american, "field 'stick_mode_american'", TextView.class);
    stickModeAmericanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode_american(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_mode_japan, "field 'stick_mode_japan' and method 'onClickStick_mode_japan'");
    target.stick_mode_japan = Utils.castView(view, R.id.stick_mode_japan, "field 'stick_mode_japan'", TextView.class);
    stickModeJapanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode_japan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_curve_btn_bg, "field 'stick_curve_btn_bg' and method 'onClickStick_curve'");
    target.stick_curve_btn_bg = Utils.castView(view, R.id.stick_curve_btn_bg, "field 'stick_curve_btn_bg'", SelfLinearLayout.class);
    stickCurveBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_curve(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_curve_mode_linear, "field 'stick_curve_mode_linear' and method 'onClickStick_mode_linear'");
    target.stick_curve_mode_linear = Utils.castView(view, R.id.stick_curve_mode_linear, "field 'stick_curve_mode_linear'", ImageView.class);
    stickCurveModeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode_linear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stick_curve_mode_curve, "field 'stick_curve_mode_curve' and method 'onClickStick_mode_curve'");
    target.stick_curve_mode_curve = Utils.castView(view, R.id.stick_curve_mode_curve, "field 'stick_curve_mode_curve'", ImageView.class);
    stickCurveModeCurveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStick_mode_curve(p0);
      }
    });
    // These last two bind as LinearLayout rather than SelfLinearLayout; castView accepts any
    // subclass of the requested type.
    view = Utils.findRequiredView(source, R.id.handle_key_self_btn_bg, "field 'handle_key_self_btn_bg' and method 'onClickHandle_key_self'");
    target.handle_key_self_btn_bg = Utils.castView(view, R.id.handle_key_self_btn_bg, "field 'handle_key_self_btn_bg'", LinearLayout.class);
    handleKeySelfBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandle_key_self(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m2_handle_conn_btn_bg, "field 'm2_handle_conn_btn_bg' and method 'onClickm2_handle_conn'");
    target.m2_handle_conn_btn_bg = Utils.castView(view, R.id.m2_handle_conn_btn_bg, "field 'm2_handle_conn_btn_bg'", LinearLayout.class);
    m2HandleConnBtnBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickm2_handle_conn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared at once, marking the binding released
    // while the fragment's fields are still being reset.
    HandleSettingFragment target = this.target;
    // A second unbind call ends here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.stick_mode_btn_bg = null;
    target.selfll_change_wifi_pwd = null;
    target.stick_mode_custom = null;
    target.stick_mode_american = null;
    target.stick_mode_japan = null;
    target.stick_curve_btn_bg = null;
    target.stick_curve_mode_linear = null;
    target.stick_curve_mode_curve = null;
    target.handle_key_self_btn_bg = null;
    target.m2_handle_conn_btn_bg = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener; then the stored view reference is dropped.
    stickModeBtnBgView.setOnClickListener(null);
    stickModeBtnBgView = null;
    selfllChangeWifiPwdView.setOnClickListener(null);
    selfllChangeWifiPwdView = null;
    stickModeCustomView.setOnClickListener(null);
    stickModeCustomView = null;
    stickModeAmericanView.setOnClickListener(null);
    stickModeAmericanView = null;
    stickModeJapanView.setOnClickListener(null);
    stickModeJapanView = null;
    stickCurveBtnBgView.setOnClickListener(null);
    stickCurveBtnBgView = null;
    stickCurveModeLinearView.setOnClickListener(null);
    stickCurveModeLinearView = null;
    stickCurveModeCurveView.setOnClickListener(null);
    stickCurveModeCurveView = null;
    handleKeySelfBtnBgView.setOnClickListener(null);
    handleKeySelfBtnBgView = null;
    m2HandleConnBtnBgView.setOnClickListener(null);
    m2HandleConnBtnBgView = null;
  }
}
