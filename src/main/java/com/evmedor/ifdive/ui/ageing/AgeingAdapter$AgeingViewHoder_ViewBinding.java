/*
 * Fills the row holder's two TextView fields from the row view and clears them on unbind. A second
 * unbind throws because target is already null.
 */
package com.evmedor.ifdive.ui.ageing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AgeingAdapter$AgeingViewHoder_ViewBinding implements Unbinder {
  private AgeingAdapter.AgeingViewHoder target;

  @UiThread
  public AgeingAdapter$AgeingViewHoder_ViewBinding(AgeingAdapter.AgeingViewHoder target,
      View source) {
    this.target = target;

    target.appAgeingItemNicknameTv = Utils.findRequiredViewAsType(source, R.id.app_ageing_item_nickname_tv, "field 'appAgeingItemNicknameTv'", TextView.class);
    target.appAgeingItemValueTv = Utils.findRequiredViewAsType(source, R.id.app_ageing_item_value_tv, "field 'appAgeingItemValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeingAdapter.AgeingViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appAgeingItemNicknameTv = null;
    target.appAgeingItemValueTv = null;
  }
}
