/*
 * Connects the fragment's annotated fields and click methods to views in the inflated layout. The
 * constructor finds each id under the root view, casts the view to the field's type and stores it
 * in the fragment. For the ten clickable views it also installs a click listener that forwards to
 * the matching fragment method, and it keeps its own reference to each of those views. unbind,
 * which the fragment calls from onDestroyView, sets the fragment's fields to null, removes those
 * listeners and drops its own references; it may run only once for each binding.
 */
package com.evmedor.ifdive.settings.allset.handlekeyselfSet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HandleKeySelfSettingFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    private HandleKeySelfSettingFragment target;
    /**
     * These references to the clickable views are kept only so unbind can remove their listeners
     * after the fragment's fields have been cleared.
     */
    private View change_capture_btn_bg;
    private View handle_lock_btn_bg;
    private View diver_mode_btn_bg;
    private View handle_capture_btn_bg;
    private View handle_l2_tv;
    private View handle_r2_tv;
    private View handle_start_tv;
    private View handle_y_tv;
    private View handle_select_tv;
    private View handle_x_tv;

    /**
     * Looking up views and setting listeners must happen on the main thread.
     */
    @UiThread
    public HandleKeySelfSettingFragment_ViewBinding(final HandleKeySelfSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, using the description string in its message, when the id is
        // missing from the layout. A layout change that drops a view therefore breaks binding at
        // once, not at a later click.
        view = Utils.findRequiredView(source, R.id.change_capture_btn_bg, "field 'change_capture_btn_bg' and method 'onClickchange_capture_btn_bg'");
        // castView checks that the found view is a LinearLayout before it is assigned to the
        // public field.
        target.change_capture_btn_bg = Utils.castView(view, R.id.change_capture_btn_bg, "field 'change_capture_btn_bg'", LinearLayout.class);
        change_capture_btn_bg = view;
        // DebouncingOnClickListener ignores a click that arrives in the same frame as one it has
        // just handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickchange_capture_btn_bg(clicked);
            }
        });
        // The label views get no listener, so findRequiredViewAsType finds and casts them in one
        // step, and the binding keeps no reference of its own to them.
        target.change_capture_tv = Utils.findRequiredViewAsType(source, R.id.change_capture_tv, "field 'change_capture_tv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.handle_lock_btn_bg, "field 'handle_lock_btn_bg' and method 'onClickhandle_lock_btn_bg'");
        target.handle_lock_btn_bg = Utils.castView(view, R.id.handle_lock_btn_bg, "field 'handle_lock_btn_bg'", LinearLayout.class);
        handle_lock_btn_bg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_lock_btn_bg(clicked);
            }
        });
        target.handle_lock_tv = Utils.findRequiredViewAsType(source, R.id.handle_lock_tv, "field 'handle_lock_tv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.diver_mode_btn_bg, "field 'diver_mode_btn_bg' and method 'onClickdiver_mode_btn_bg'");
        target.diver_mode_btn_bg = Utils.castView(view, R.id.diver_mode_btn_bg, "field 'diver_mode_btn_bg'", LinearLayout.class);
        diver_mode_btn_bg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickdiver_mode_btn_bg(clicked);
            }
        });
        target.diver_mode_tv = Utils.findRequiredViewAsType(source, R.id.diver_mode_tv, "field 'diver_mode_tv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.handle_capture_btn_bg, "field 'handle_capture_btn_bg' and method 'onClickhandle_capture_btn_bg'");
        target.handle_capture_btn_bg = Utils.castView(view, R.id.handle_capture_btn_bg, "field 'handle_capture_btn_bg'", LinearLayout.class);
        handle_capture_btn_bg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_capture_btn_bg(clicked);
            }
        });
        target.handle_capture_tv = Utils.findRequiredViewAsType(source, R.id.handle_capture_tv, "field 'handle_capture_tv'", TextView.class);

        // The six key buttons are bound the same way; each click reaches a fragment handler that
        // calls assignKeyCode with its own label and code.
        view = Utils.findRequiredView(source, R.id.handle_l2_tv, "field 'handle_l2_tv' and method 'onClickhandle_l2_tv'");
        target.handle_l2_tv = Utils.castView(view, R.id.handle_l2_tv, "field 'handle_l2_tv'", TextView.class);
        handle_l2_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_l2_tv(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.handle_r2_tv, "field 'handle_r2_tv' and method 'onClickhandle_r2_tv'");
        target.handle_r2_tv = Utils.castView(view, R.id.handle_r2_tv, "field 'handle_r2_tv'", TextView.class);
        handle_r2_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_r2_tv(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.handle_start_tv, "field 'handle_start_tv' and method 'onClickhandle_start_tv'");
        target.handle_start_tv = Utils.castView(view, R.id.handle_start_tv, "field 'handle_start_tv'", TextView.class);
        handle_start_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_start_tv(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.handle_y_tv, "field 'handle_y_tv' and method 'onClickhandle_y_tv'");
        target.handle_y_tv = Utils.castView(view, R.id.handle_y_tv, "field 'handle_y_tv'", TextView.class);
        handle_y_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_y_tv(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.handle_select_tv, "field 'handle_select_tv' and method 'onClickhandle_select_tv'");
        target.handle_select_tv = Utils.castView(view, R.id.handle_select_tv, "field 'handle_select_tv'", TextView.class);
        handle_select_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_select_tv(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.handle_x_tv, "field 'handle_x_tv' and method 'onClickhandle_x_tv'");
        target.handle_x_tv = Utils.castView(view, R.id.handle_x_tv, "field 'handle_x_tv'", TextView.class);
        handle_x_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickhandle_x_tv(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and clearing the field before anything else makes a repeated unbind fail
        // fast with IllegalStateException.
        HandleKeySelfSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that reads these fields sees null.
        target.change_capture_btn_bg = null;
        target.change_capture_tv = null;
        target.handle_lock_btn_bg = null;
        target.handle_lock_tv = null;
        target.diver_mode_btn_bg = null;
        target.diver_mode_tv = null;
        target.handle_capture_btn_bg = null;
        target.handle_capture_tv = null;
        target.handle_l2_tv = null;
        target.handle_r2_tv = null;
        target.handle_start_tv = null;
        target.handle_y_tv = null;
        target.handle_select_tv = null;
        target.handle_x_tv = null;

        // Listeners are removed through the binding's own references because the fragment's fields
        // were already set to null above.
        change_capture_btn_bg.setOnClickListener(null);
        change_capture_btn_bg = null;
        handle_lock_btn_bg.setOnClickListener(null);
        handle_lock_btn_bg = null;
        diver_mode_btn_bg.setOnClickListener(null);
        diver_mode_btn_bg = null;
        handle_capture_btn_bg.setOnClickListener(null);
        handle_capture_btn_bg = null;
        handle_l2_tv.setOnClickListener(null);
        handle_l2_tv = null;
        handle_r2_tv.setOnClickListener(null);
        handle_r2_tv = null;
        handle_start_tv.setOnClickListener(null);
        handle_start_tv = null;
        handle_y_tv.setOnClickListener(null);
        handle_y_tv = null;
        handle_select_tv.setOnClickListener(null);
        handle_select_tv = null;
        handle_x_tv.setOnClickListener(null);
        handle_x_tv = null;
    }
}
