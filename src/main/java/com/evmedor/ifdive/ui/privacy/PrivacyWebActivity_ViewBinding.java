/*
 * Binds PrivacyWebActivity's six view fields by id and forwards clicks on the back button to
 * onClickBtn_operation_back. unbind nulls those fields, detaches that single listener and throws
 * if it is called twice.
 */
package com.evmedor.ifdive.ui.privacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.CustomWebView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PrivacyWebActivity_ViewBinding implements Unbinder {
    private PrivacyWebActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View backButton;

    @UiThread
    public PrivacyWebActivity_ViewBinding(PrivacyWebActivity target) {
        // Uses the window's decor view as the lookup root for all ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyWebActivity_ViewBinding(final PrivacyWebActivity target, View source) {
        this.target = target;

        View view;
        // One lookup fills mBtnOperationBack and wires its click handler, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
        target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn_operation_back(v);
            }
        });
        // Each of these lookups throws if the id is missing or of the wrong class; wbWiew must be
        // a CustomWebView.
        target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
        target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
        target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
        target.wbProgress = Utils.findRequiredViewAsType(source, R.id.wb_progress, "field 'wbProgress'", ProgressBar.class);
        target.wbWiew = Utils.findRequiredViewAsType(source, R.id.wb_wiew, "field 'wbWiew'", CustomWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyWebActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnOperationBack = null;
        target.txt_left_toolbar = null;
        target.mTxtTitleToolbar = null;
        target.btn_operation_seach = null;
        // Once this is null, the activity's doUpdateVisitedHistory callback skips hiding the bar.
        target.wbProgress = null;
        target.wbWiew = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
