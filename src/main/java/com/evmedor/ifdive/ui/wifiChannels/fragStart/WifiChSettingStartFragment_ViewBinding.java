/*
 * Wires the start button in WifiChSettingStartFragment's layout to its onClickwifichset_start_btn
 * method through a debouncing click listener. The button is kept so that unbind can detach the
 * listener. unbind works once and throws on any later call.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragStart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class WifiChSettingStartFragment_ViewBinding implements Unbinder {
    private WifiChSettingStartFragment target;

    private View startBtnView;

    @UiThread
    public WifiChSettingStartFragment_ViewBinding(final WifiChSettingStartFragment target, View source) {
        this.target = target;

        // Throws when the layout has no wifichset_start_btn, naming the bound method in the
        // message.
        View view = Utils.findRequiredView(source, R.id.wifichset_start_btn, "method 'onClickwifichset_start_btn'");
        startBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickwifichset_start_btn(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiChSettingStartFragment _target = this.target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        startBtnView.setOnClickListener(null);
        this.startBtnView = null;
    }
}
