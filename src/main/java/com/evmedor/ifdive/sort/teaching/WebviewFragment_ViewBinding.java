/*
 * Assigns WebviewFragment's web view and empty-state layout from the inflated view and nulls both
 * on unbind; ButterKnife.bind in onCreateView returns an instance of it.
 */
package com.evmedor.ifdive.sort.teaching;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  @UiThread
  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    target.webview_in_fragment = Utils.findRequiredViewAsType(source, R.id.webview_in_fragment, "field 'webview_in_fragment'", WebView.class);
    target.cl_empty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'cl_empty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_in_fragment = null;
    target.cl_empty = null;
  }
}
