/*
 * Binds ScanBleListActivity's progress bar and list fields and sends clicks on its ignore and
 * select buttons to their handlers. unbind undoes all of this and may run only once.
 */
package com.evmedor.ifdive.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ScanBleListActivity_ViewBinding implements Unbinder {
    private ScanBleListActivity target;

    private View view1;
    private View view2;

    @UiThread
    public ScanBleListActivity_ViewBinding(ScanBleListActivity target) {
        // The window decor view is the search root, so the content view must be set before this
        // runs, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBleListActivity_ViewBinding(final ScanBleListActivity target, View source) {
        this.target = target;

        View view;
        target.scan_ble_loading_progress_bar = Utils.findRequiredViewAsType(source, R.id.scan_ble_loading_progress_bar, "field 'scan_ble_loading_progress_bar'", ProgressBar.class);
        target.scan_ble_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.scan_ble_list_recycler_view, "field 'scan_ble_list_recycler_view'", RecyclerView.class);
        // The ignore button is looked up only to attach a click handler; no activity field holds
        // it.
        view = Utils.findRequiredView(source, R.id.scan_ble_list_ignore_btn, "method 'onClickScan_ble_list_ignore_btn'");
        view1 = view;
        // Debouncing drops a repeat tap that arrives before the first is handled, so the stop-scan
        // post and finish are not repeated.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan_ble_list_ignore_btn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_ble_list_select_btn, "method 'onClickScan_ble_list_select_btn'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan_ble_list_select_btn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanBleListActivity target = this.target;
        // Setting target to null first makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's handler sees a null progress bar, which its null check allows
        // for.
        target.scan_ble_loading_progress_bar = null;
        target.scan_ble_list_recycler_view = null;

        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
