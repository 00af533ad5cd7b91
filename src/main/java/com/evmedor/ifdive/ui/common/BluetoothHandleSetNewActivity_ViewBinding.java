/*
 * Wires the views of BluetoothHandleSetNewActivity's layout into that activity's fields, sends
 * clicks on five of them to its handler methods, and undoes all of it in unbind. The constructor
 * must run on the UI thread after the layout is set, because every lookup is required and throws
 * if its id is absent or has the wrong type. The five clickable views are also kept in view1 to
 * view5 so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.evmedor.ifdive.ui.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BluetoothHandleSetNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private BluetoothHandleSetNewActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners: ok, back and the three
     * toggle buttons, in that order.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    @UiThread
    public BluetoothHandleSetNewActivity_ViewBinding(BluetoothHandleSetNewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BluetoothHandleSetNewActivity_ViewBinding(final BluetoothHandleSetNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the description text when the id is
        // not in the tree. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClickOk_btn'");
        target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
        view1 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run onClickOk_btn twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk_btn(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClickBack_btn'");
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack_btn(p0);
            }
        });

        // Bound as a field only, with no click handler attached.
        target.bluetoothhandleset_ll = Utils.findRequiredViewAsType(source, R.id.bluetoothhandleset_ll, "field 'bluetoothhandleset_ll'", LinearLayout.class);


        view = Utils.findRequiredView(source, R.id.btset_togglebutton_1, "field 'btset_togglebutton_1' and method 'onClickBtset_togglebutton_1'");
        // The toggle buttons are cast to SelfToggleButton, so a layout that holds a different view
        // type under this id fails at bind time instead of later.
        target.btset_togglebutton_1 = Utils.castView(view, R.id.btset_togglebutton_1, "field 'btset_togglebutton_1'", SelfToggleButton.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtset_togglebutton_1(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btset_togglebutton_2, "field 'btset_togglebutton_2' and method 'onClickBtset_togglebutton_2'");
        target.btset_togglebutton_2 = Utils.castView(view, R.id.btset_togglebutton_2, "field 'btset_togglebutton_2'", SelfToggleButton.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtset_togglebutton_2(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btset_togglebutton_3, "field 'btset_togglebutton_3' and method 'onClickBtset_togglebutton_3'");
        target.btset_togglebutton_3 = Utils.castView(view, R.id.btset_togglebutton_3, "field 'btset_togglebutton_3'", SelfToggleButton.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtset_togglebutton_3(p0);
            }
        });

        // The three handle_iv views are bound as plain View with no type check, unlike the typed
        // lookups that follow.
        target.handle_iv0 = Utils.findRequiredView(source, R.id.handle_iv0, "field 'handle_iv0'");
        target.handle_iv1 = Utils.findRequiredView(source, R.id.handle_iv1, "field 'handle_iv1'");
        target.handle_iv2 = Utils.findRequiredView(source, R.id.handle_iv2, "field 'handle_iv2'");
        target.tv_titlebar_title = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'", TextView.class);
        target.tv_connection_handle_title = Utils.findRequiredViewAsType(source, R.id.tv_connection_handle_title, "field 'tv_connection_handle_title'", TextView.class);
        target.handle_type_desc = Utils.findRequiredViewAsType(source, R.id.handle_type_desc, "field 'handle_type_desc'", TextView.class);
        target.handle_viewpager = Utils.findRequiredViewAsType(source, R.id.handle_viewpager, "field 'handle_viewpager'", ViewPager.class);
        target.handle_ll = Utils.findRequiredViewAsType(source, R.id.handle_ll, "field 'handle_ll'", LinearLayout.class);
        target.ll_bluetooth_permission = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth_permission, "field 'll_bluetooth_permission'", LinearLayout.class);
        target.tv_permission_desc = Utils.findRequiredViewAsType(source, R.id.tv_permission_desc, "field 'tv_permission_desc'", TextView.class);
        target.tv_handle_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_handle_hint_2, "field 'tv_handle_hint_2'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BluetoothHandleSetNewActivity target = this.target;
        // The field is read into a local and then set to null, so any later unbind call throws
        // here instead of clearing the fields of an activity that may be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's view references. Activity code that runs
        // after unbind sees null in these fields.
        target.ok_btn = null;
        target.back_btn = null;
        target.bluetoothhandleset_ll = null;
        target.btset_togglebutton_1 = null;
        target.btset_togglebutton_2 = null;
        target.btset_togglebutton_3 = null;
        target.handle_iv0 = null;
        target.handle_iv1 = null;
        target.handle_iv2 = null;
        target.tv_titlebar_title = null;
        target.tv_connection_handle_title = null;
        target.handle_type_desc = null;
        target.handle_viewpager = null;
        target.handle_ll = null;
        target.ll_bluetooth_permission = null;
        target.tv_permission_desc = null;
        target.tv_handle_hint_2 = null;

        // Removing each listener breaks the reference from the view to the activity that the
        // anonymous handler holds.
        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;

        view4.setOnClickListener(null);
        view4 = null;

        view5.setOnClickListener(null);
        view5 = null;
    }
}
