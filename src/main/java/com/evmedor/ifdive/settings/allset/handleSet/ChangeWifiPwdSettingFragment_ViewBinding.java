/*
 * Connects ChangeWifiPwdSettingFragment to its layout. The constructor finds the confirm button
 * and password field in the source view, assigns them to the fragment's fields, and routes confirm
 * clicks to onclicktv_confirm_button through a debouncing listener. unbind nulls those fields,
 * detaches the listener, and can succeed only once per binding.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChangeWifiPwdSettingFragment_ViewBinding implements Unbinder {
  private ChangeWifiPwdSettingFragment target;

  private View confirmButtonView;

  @UiThread
  public ChangeWifiPwdSettingFragment_ViewBinding(final ChangeWifiPwdSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'tv_confirm_button' and method 'onclicktv_confirm_button'");
    target.tv_confirm_button = Utils.castView(view, R.id.tv_confirm_button, "field 'tv_confirm_button'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicktv_confirm_button();
      }
    });
    target.et_new_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_wifi_pwd, "field 'et_new_wifi_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeWifiPwdSettingFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm_button = null;
    target.et_new_wifi_pwd = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
