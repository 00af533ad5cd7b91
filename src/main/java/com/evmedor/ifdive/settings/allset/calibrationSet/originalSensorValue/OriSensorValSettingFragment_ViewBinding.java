/*
 * Binds OriSensorValSettingFragment's thirteen view fields to views found by id in an inflated
 * layout, and clears them again. The constructor does every lookup once, when ButterKnife.bind
 * builds this binding. unbind sets every field to null and succeeds only once per binding.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OriSensorValSettingFragment_ViewBinding implements Unbinder {
  private OriSensorValSettingFragment target;

  @UiThread
  public OriSensorValSettingFragment_ViewBinding(OriSensorValSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is of another class. A layout that lacks any of these ids therefore fails at bind time
    // rather than later as a null field.
    target.gyroscope_x = Utils.findRequiredViewAsType(source, R.id.gyroscope_x, "field 'gyroscope_x'", TextView.class);
    target.gyroscope_y = Utils.findRequiredViewAsType(source, R.id.gyroscope_y, "field 'gyroscope_y'", TextView.class);
    target.gyroscope_z = Utils.findRequiredViewAsType(source, R.id.gyroscope_z, "field 'gyroscope_z'", TextView.class);
    target.accelerometer_x = Utils.findRequiredViewAsType(source, R.id.accelerometer_x, "field 'accelerometer_x'", TextView.class);
    target.accelerometer_y = Utils.findRequiredViewAsType(source, R.id.accelerometer_y, "field 'accelerometer_y'", TextView.class);
    target.accelerometer_z = Utils.findRequiredViewAsType(source, R.id.accelerometer_z, "field 'accelerometer_z'", TextView.class);
    target.compass_x = Utils.findRequiredViewAsType(source, R.id.compass_x, "field 'compass_x'", TextView.class);
    target.compass_y = Utils.findRequiredViewAsType(source, R.id.compass_y, "field 'compass_y'", TextView.class);
    target.compass_z = Utils.findRequiredViewAsType(source, R.id.compass_z, "field 'compass_z'", TextView.class);
    target.tv_gps_lat = Utils.findRequiredViewAsType(source, R.id.tv_gps_lat, "field 'tv_gps_lat'", TextView.class);
    target.tv_gps_lon = Utils.findRequiredViewAsType(source, R.id.tv_gps_lon, "field 'tv_gps_lon'", TextView.class);
    target.tv_gps_count = Utils.findRequiredViewAsType(source, R.id.tv_gps_count, "field 'tv_gps_count'", TextView.class);
    target.ll_box_gps = Utils.findRequiredViewAsType(source, R.id.ll_box_gps, "field 'll_box_gps'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriSensorValSettingFragment target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding stops referring to the fragment and
    // a repeat call is caught by the check above.
    this.target = null;

    // Until the next bind, code that reads any of these view fields sees null.
    target.gyroscope_x = null;
    target.gyroscope_y = null;
    target.gyroscope_z = null;
    target.accelerometer_x = null;
    target.accelerometer_y = null;
    target.accelerometer_z = null;
    target.compass_x = null;
    target.compass_y = null;
    target.compass_z = null;
    target.tv_gps_lat = null;
    target.tv_gps_lon = null;
    target.tv_gps_count = null;
    target.ll_box_gps = null;
  }
}
