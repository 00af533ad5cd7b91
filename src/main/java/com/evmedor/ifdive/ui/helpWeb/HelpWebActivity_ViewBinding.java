/*
 * Binds HelpWebActivity's toolbar views and WebView, routes back-button clicks to
 * onClickBtn_operation_back, and reverses both in unbind. Each id is looked up under the given
 * root, which defaults to the window's decor view. A missing id or a wrong view type fails with a
 * message naming the field.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HelpWebActivity_ViewBinding implements Unbinder {
    private HelpWebActivity target;
    /**
     * Kept only so unbind can detach the back button's listener, which holds the activity.
     */
    private View backView;

    @UiThread
    public HelpWebActivity_ViewBinding(HelpWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpWebActivity_ViewBinding(final HelpWebActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
        target.mBtnOperationBack = Utils.castView(view, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
        this.backView = view;
        // The listener is debounced, so a second tap before the main thread re-enables clicks is
        // dropped rather than finishing the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBtn_operation_back(clickedView);
            }
        });
        target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
        target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
        target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
        target.help_webview = Utils.findRequiredViewAsType(source, R.id.help_webview, "field 'help_webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpWebActivity target = this.target;
        // Because target is nulled right after this check, a repeated unbind throws here instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtnOperationBack = null;
        target.txt_left_toolbar = null;
        target.mTxtTitleToolbar = null;
        target.btn_operation_seach = null;
        target.help_webview = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
