/*
 * Binds the activity_helpweb layout. inflate builds the tree and passes its root to bind, which
 * requires a WebView with id help_webview and a view with id titlelbar_detail, wraps that view in
 * a ToolbarBinding, and returns an immutable holder whose getRoot yields the LinearLayout root. A
 * missing id ends bind with a NullPointerException naming it.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ActivityHelpwebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView helpWebview;

    @NonNull
    public final ToolbarBinding titlelbarDetail;

    private ActivityHelpwebBinding(@NonNull LinearLayout rootView, @NonNull WebView helpWebview,
            @NonNull ToolbarBinding titlelbarDetail) {
        this.rootView = rootView;
        this.helpWebview = helpWebview;
        this.titlelbarDetail = titlelbarDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpwebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpwebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is returned and bound;
        // attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_helpweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpwebBinding bind(@NonNull View rootView) {
        int id;
        // The WebView is checked before titlelbar_detail, so if both are missing only help_webview
        // is named.
        missingId: {
            id = R.id.help_webview;
            WebView helpWebview = ViewBindings.findChildViewById(rootView, id);
            if (helpWebview == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

            return new ActivityHelpwebBinding((LinearLayout) rootView, helpWebview, binding_titlelbarDetail);
        }
        // id still holds the failing lookup's id, because each assignment comes just before its
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
