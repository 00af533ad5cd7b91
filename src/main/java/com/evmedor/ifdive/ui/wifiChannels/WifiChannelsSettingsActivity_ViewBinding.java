/*
 * Binds the activity's back button, refresh button and fragment container to its fields, and sends
 * clicks on the two buttons to its click methods. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and listeners and works only once per binding.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WifiChannelsSettingsActivity_ViewBinding implements Unbinder {
    private WifiChannelsSettingsActivity target;

    /**
     * The button views are kept so unbind can still remove their listeners after the activity's
     * fields have been nulled.
     */
    private View backButtonView;
    private View refreshButtonView;

    @UiThread
    public WifiChannelsSettingsActivity_ViewBinding(WifiChannelsSettingsActivity target) {
        // Searching from the decor view means the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiChannelsSettingsActivity_ViewBinding(final WifiChannelsSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.btn_wifi_back, "field 'btn_wifi_back' and method 'onClickbtn_wifi_back'");
        // castView throws if the view found is not a TextView.
        target.btn_wifi_back = Utils.castView(view, R.id.btn_wifi_back, "field 'btn_wifi_back'", TextView.class);
        backButtonView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickbtn_wifi_back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wifi_refresh, "field 'btn_wifi_refresh' and method 'onClickbtn_wifi_refresh'");
        target.btn_wifi_refresh = Utils.castView(view, R.id.btn_wifi_refresh, "field 'btn_wifi_refresh'", ImageView.class);
        refreshButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickbtn_wifi_refresh(v);
            }
        });
        target.frag_wifi_c_settings_contanier = Utils.findRequiredViewAsType(source, R.id.frag_wifi_c_settings_contanier, "field 'frag_wifi_c_settings_contanier'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiChannelsSettingsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_wifi_back = null;
        target.btn_wifi_refresh = null;
        target.frag_wifi_c_settings_contanier = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
