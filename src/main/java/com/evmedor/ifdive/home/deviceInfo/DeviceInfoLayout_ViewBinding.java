/*
 * Binds the RecyclerView field of DeviceInfoLayout by id and clears it again. The constructor
 * looks the view up in source and throws if the id is missing or the view is not a RecyclerView.
 * unbind nulls the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.evmedor.ifdive.home.deviceInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class DeviceInfoLayout_ViewBinding implements Unbinder {
  private DeviceInfoLayout target;

  @UiThread
  public DeviceInfoLayout_ViewBinding(DeviceInfoLayout target) {
    this(target, target);
  }

  @UiThread
  public DeviceInfoLayout_ViewBinding(DeviceInfoLayout target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
