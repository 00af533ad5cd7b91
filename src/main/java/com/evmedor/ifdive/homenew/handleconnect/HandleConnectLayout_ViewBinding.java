/*
 * Binds HandleConnectLayout's annotated fields to views found in a source view and routes their
 * clicks to the layout's handler methods; unbind undoes both. Clickable views are kept in their
 * own fields so unbind can remove their listeners after the target's fields are cleared. A second
 * unbind throws.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

public class HandleConnectLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HandleConnectLayout target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View layoutView;
    private View bluetoothToggleView;
    private View locationToggleView;
    private View gpsToggleView;
    private View closeView;

    @UiThread
    public HandleConnectLayout_ViewBinding(HandleConnectLayout target) {
        // Uses the layout itself as the source of the views.
        this(target, target);
    }

    @UiThread
    public HandleConnectLayout_ViewBinding(HandleConnectLayout target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, and the quoted text names the field and method
        // in that error message.
        view = Utils.findRequiredView(source, R.id.layout_handleconnect,
                "field 'layout_handleconnect' and method 'onClicklayout_handleconnect'");
        // castView checks the view against the declared field type before it is assigned.
        target.layout_handleconnect = Utils.castView(view, R.id.layout_handleconnect,
                "field 'layout_handleconnect'", ConstraintLayout.class);
        layoutView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicklayout_handleconnect(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btset_togglebutton_1,
                "field 'btset_togglebutton_1' and method 'onClickBtset_togglebutton_1'");
        target.btset_togglebutton_1 = Utils.castView(view, R.id.btset_togglebutton_1,
                "field 'btset_togglebutton_1'", SelfToggleButton.class);
        bluetoothToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtset_togglebutton_1(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btset_togglebutton_2,
                "field 'btset_togglebutton_2' and method 'onClickBtset_togglebutton_2'");
        target.btset_togglebutton_2 = Utils.castView(view, R.id.btset_togglebutton_2,
                "field 'btset_togglebutton_2'", SelfToggleButton.class);
        locationToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtset_togglebutton_2(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btset_togglebutton_3,
                "field 'btset_togglebutton_3' and method 'onClickBtset_togglebutton_3'");
        target.btset_togglebutton_3 = Utils.castView(view, R.id.btset_togglebutton_3,
                "field 'btset_togglebutton_3'", SelfToggleButton.class);
        gpsToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtset_togglebutton_3(clicked);
            }
        });
        // Views without click handlers are assigned straight to the target and need no saved
        // reference.
        target.handle_viewpager = Utils.findRequiredViewAsType(source, R.id.handle_viewpager,
                "field 'handle_viewpager'", ViewPager.class);
        target.handle_iv0 = Utils.findRequiredView(source, R.id.handle_iv0, "field 'handle_iv0'");
        target.handle_iv1 = Utils.findRequiredView(source, R.id.handle_iv1, "field 'handle_iv1'");
        target.handle_iv2 = Utils.findRequiredView(source, R.id.handle_iv2, "field 'handle_iv2'");
        target.handle_type_desc = Utils.findRequiredViewAsType(source, R.id.handle_type_desc,
                "field 'handle_type_desc'", TextView.class);
        // The close image has a handler but no field, so only its view is stored for removing the
        // listener.
        view = Utils.findRequiredView(source, R.id.handle_connect_set_close_img,
                "method 'onClickhandle_connect_set_close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_connect_set_close(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target before nulling the field, so a repeat call sees null and throws.
        HandleConnectLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every view field on the layout so it no longer holds the views after unbinding.
        target.layout_handleconnect = null;
        target.btset_togglebutton_1 = null;
        target.btset_togglebutton_2 = null;
        target.btset_togglebutton_3 = null;
        target.handle_viewpager = null;
        target.handle_iv0 = null;
        target.handle_iv1 = null;
        target.handle_iv2 = null;
        target.handle_type_desc = null;

        // Detaches the listeners, which still reference the layout, from each clicked view and
        // drops the saved views.
        layoutView.setOnClickListener(null);
        layoutView = null;
        bluetoothToggleView.setOnClickListener(null);
        bluetoothToggleView = null;
        locationToggleView.setOnClickListener(null);
        locationToggleView = null;
        gpsToggleView.setOnClickListener(null);
        gpsToggleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
