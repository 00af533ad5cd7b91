/*
 * Binds the channels fragment's set button, selection label and recycler view to its fields, and
 * forwards set-button clicks to onClickwifichset_set_btn. The fragment creates it through
 * ButterKnife.bind in onCreateView and unbinds in onDestroyView. Calling unbind a second time
 * throws.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WifiChSettingChannelsFragment_ViewBinding implements Unbinder {
    private WifiChSettingChannelsFragment target;

    /**
     * The button view is kept so unbind can detach its click listener.
     */
    private View setButtonView;

    @UiThread
    public WifiChSettingChannelsFragment_ViewBinding(final WifiChSettingChannelsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, naming both the field and the click method in the message.
        view = Utils.findRequiredView(source, R.id.wifichset_set_btn, "field 'wifichset_set_btn' and method 'onClickwifichset_set_btn'");
        target.wifichset_set_btn = Utils.castView(view, R.id.wifichset_set_btn, "field 'wifichset_set_btn'", TextView.class);
        setButtonView = view;
        // Debounced, so rapid repeat taps do not start several applies at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickwifichset_set_btn(v);
            }
        });
        target.current_select_country_tv = Utils.findRequiredViewAsType(source, R.id.current_select_country_tv, "field 'current_select_country_tv'", TextView.class);
        target.country_recycler_view = Utils.findRequiredViewAsType(source, R.id.country_recycler_view, "field 'country_recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiChSettingChannelsFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view has been
        // destroyed.
        target.wifichset_set_btn = null;
        target.current_select_country_tv = null;
        target.country_recycler_view = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        setButtonView.setOnClickListener(null);
        setButtonView = null;
    }
}
