/*
 * Fills SettingSelectFragment's five view fields from the inflated layout and attaches a debounced
 * click listener to each of the four image buttons, forwarding to the fragment's matching click
 * method. unbind reverses both steps. Missing ids or views of the wrong type fail at construction.
 */
package com.evmedor.ifdive.settings.allset;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SettingSelectFragment_ViewBinding implements Unbinder {
    private SettingSelectFragment target;

    private View cameraButtonView;
    private View droneButtonView;
    private View wifiButtonView;
    private View helpButtonView;

    @UiThread
    public SettingSelectFragment_ViewBinding(final SettingSelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView throws if the view is not an
        // ImageButton. Each error message uses the description string naming the field and method.
        view = Utils.findRequiredView(source, R.id.camera_setting_btn, "field 'camera_setting_btn' and method 'onClickCameraSet'");
        target.camera_setting_btn = Utils.castView(view, R.id.camera_setting_btn, "field 'camera_setting_btn'", ImageButton.class);
        // The view is kept separately so unbind can remove its listener after the fragment's field
        // is cleared.
        cameraButtonView = view;
        // The debouncing listener suppresses a second click that arrives in quick succession, so a
        // double tap does not run onClickCameraSet twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCameraSet(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drone_setting_btn, "field 'drone_setting_btn' and method 'onClickDroneSet'");
        target.drone_setting_btn = Utils.castView(view, R.id.drone_setting_btn, "field 'drone_setting_btn'", ImageButton.class);
        droneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDroneSet(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wifi_setting_btn, "field 'wifi_setting_btn' and method 'onClickWifiSet'");
        target.wifi_setting_btn = Utils.castView(view, R.id.wifi_setting_btn, "field 'wifi_setting_btn'", ImageButton.class);
        wifiButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWifiSet(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_setting_btn, "field 'help_setting_btn' and method 'onClickHelpSet'");
        target.help_setting_btn = Utils.castView(view, R.id.help_setting_btn, "field 'help_setting_btn'", ImageButton.class);
        helpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHelpSet(v);
            }
        });
        // Bound without a click listener, so unbind only clears the field.
        target.ll_handle_setting = Utils.findRequiredViewAsType(source, R.id.ll_handle_setting, "field 'll_handle_setting'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingSelectFragment target = this.target;
        // unbind works once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view is destroyed.
        target.camera_setting_btn = null;
        target.drone_setting_btn = null;
        target.wifi_setting_btn = null;
        target.help_setting_btn = null;
        target.ll_handle_setting = null;

        // Each button's listener is removed before its reference is dropped, so no further clicks
        // reach the fragment.
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
        droneButtonView.setOnClickListener(null);
        droneButtonView = null;
        wifiButtonView.setOnClickListener(null);
        wifiButtonView = null;
        helpButtonView.setOnClickListener(null);
        helpButtonView = null;
    }
}
