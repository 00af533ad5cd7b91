/*
 * Connects a WifiChSettingCountryFragment to its inflated layout for ButterKnife. The constructor
 * looks up the label and the recycler view by id, stores them in the fragment's public fields, and
 * routes start button clicks to onClickwifichset_start_btn. unbind undoes this, clearing both
 * fields and the button listener.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragCountry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class WifiChSettingCountryFragment_ViewBinding implements Unbinder {
    private WifiChSettingCountryFragment target;

    private View startBtnView;

    @UiThread
    public WifiChSettingCountryFragment_ViewBinding(final WifiChSettingCountryFragment target, View source) {
        this.target = target;

        // The required-view lookups throw when the id is absent or the view has another type, and
        // the quoted text names the field in the message.
        target.current_select_country_tv = Utils.findRequiredViewAsType(source, R.id.current_select_country_tv, "field 'current_select_country_tv'", TextView.class);
        target.country_recycler_view = Utils.findRequiredViewAsType(source, R.id.country_recycler_view, "field 'country_recycler_view'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.wifichset_start_btn, "method 'onClickwifichset_start_btn'");
        startBtnView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled.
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
        WifiChSettingCountryFragment _target = this.target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        _target.current_select_country_tv = null;
        _target.country_recycler_view = null;

        startBtnView.setOnClickListener(null);
        this.startBtnView = null;
    }
}
