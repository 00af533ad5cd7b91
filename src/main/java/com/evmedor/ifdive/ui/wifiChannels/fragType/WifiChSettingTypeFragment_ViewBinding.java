/*
 * Binding for WifiChSettingTypeFragment. The constructor finds three required views in the
 * inflated layout, stores them in the fragment's public fields and routes button clicks to
 * onClickwifichset_set_btn. unbind reverses this, and can be called only once.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragType;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WifiChSettingTypeFragment_ViewBinding implements Unbinder {
    private WifiChSettingTypeFragment target;

    private View setBtnView;

    @UiThread
    public WifiChSettingTypeFragment_ViewBinding(final WifiChSettingTypeFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and its message names both the field and
        // the method that need the view.
        View view = Utils.findRequiredView(source, R.id.wifichset_set_btn, "field 'wifichset_set_btn' and method 'onClickwifichset_set_btn'");
        target.wifichset_set_btn = Utils.castView(view, R.id.wifichset_set_btn, "field 'wifichset_set_btn'", TextView.class);
        // Kept so that unbind can still remove the listener after the fragment's field has been
        // nulled.
        setBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickwifichset_set_btn(view);
            }
        });
        target.current_select_country_tv = Utils.findRequiredViewAsType(source, R.id.current_select_country_tv, "field 'current_select_country_tv'", TextView.class);
        target.country_recycler_view = Utils.findRequiredViewAsType(source, R.id.country_recycler_view, "field 'country_recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiChSettingTypeFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifichset_set_btn = null;
        target.current_select_country_tv = null;
        target.country_recycler_view = null;

        setBtnView.setOnClickListener(null);
        setBtnView = null;
    }
}
