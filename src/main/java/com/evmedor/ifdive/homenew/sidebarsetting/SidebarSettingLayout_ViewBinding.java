/*
 * Binds the sidebar layout's pager, tab images and underlines to views found under a source view,
 * and routes clicks on the three tabs and on left_space to the layout's handlers. The listener
 * fields keep the clickable views so that unbind can detach their listeners after the layout's own
 * fields are cleared. unbind may run only once per binding.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

public class SidebarSettingLayout_ViewBinding implements Unbinder {
    private SidebarSettingLayout target;

    private View tab1Listener;
    private View tab2Listener;
    private View tab3Listener;
    private View leftSpaceListener;

    @UiThread
    public SidebarSettingLayout_ViewBinding(SidebarSettingLayout target) {
        // The layout serves as its own source because its children were inflated into it.
        this(target, target);
    }

    @UiThread
    public SidebarSettingLayout_ViewBinding(SidebarSettingLayout target, View source) {
        this.target = target;

        // findRequiredView and its typed form throw IllegalStateException naming the field when
        // the id is absent, and castView throws when the view has another type.
        target.sidebar_viewpager = Utils.findRequiredViewAsType(source, R.id.sidebar_viewpager, "field 'sidebar_viewpager'", NoScrollViewPager.class);
        View view1 = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'onClicktab_1'");
        target.tab_1 = Utils.castView(view1, R.id.tab_1, "field 'tab_1'", ImageView.class);
        tab1Listener = view1;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a rapid double tap calls onClicktab_1 once. The flag is shared, so a tap on any
        // other debounced view in that window is dropped as well.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktab_1(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'onClicktab_2'");
        target.tab_2 = Utils.castView(view2, R.id.tab_2, "field 'tab_2'", ImageView.class);
        tab2Listener = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktab_2(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tab_3, "field 'tab_3' and method 'onClicktab_3'");
        target.tab_3 = Utils.castView(view3, R.id.tab_3, "field 'tab_3'", ImageView.class);
        tab3Listener = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicktab_3(v);
            }
        });
        // The underlines are bound as plain views because the layout only changes their
        // visibility.
        target.tab_1_underline = Utils.findRequiredView(source, R.id.tab_1_underline, "field 'tab_1_underline'");
        target.tab_2_underline = Utils.findRequiredView(source, R.id.tab_2_underline, "field 'tab_2_underline'");
        target.tab_3_underline = Utils.findRequiredView(source, R.id.tab_3_underline, "field 'tab_3_underline'");
        View view4 = Utils.findRequiredView(source, R.id.left_space, "method 'onClickleft_space'");
        leftSpaceListener = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickleft_space(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SidebarSettingLayout target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sidebar_viewpager = null;
        target.tab_1 = null;
        target.tab_2 = null;
        target.tab_3 = null;
        target.tab_1_underline = null;
        target.tab_2_underline = null;
        target.tab_3_underline = null;

        // Removing the listeners drops their references to the layout, so these views no longer
        // call back into it.
        tab1Listener.setOnClickListener(null);
        tab1Listener = null;
        tab2Listener.setOnClickListener(null);
        tab2Listener = null;
        tab3Listener.setOnClickListener(null);
        tab3Listener = null;
        leftSpaceListener.setOnClickListener(null);
        leftSpaceListener = null;

    }
}
