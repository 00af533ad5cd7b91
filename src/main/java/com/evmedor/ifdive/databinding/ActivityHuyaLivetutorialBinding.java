/*
 * Binds a layout made of a title bar and one TextView, whose root must be a LinearLayout. inflate
 * builds the tree from the class's layout resource and passes its root to bind. bind requires the
 * views with ids handlekeys_tutorial_tv_2 and titlelbar_detail, wraps the second in a
 * ToolbarBinding, and stores both in final fields. The first id it cannot find is reported in a
 * NullPointerException.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ActivityHuyaLivetutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView handlekeysTutorialTv2;

    /**
     * Holds the ToolbarBinding built from the view with id titlelbar_detail, not that view itself.
     */
    @NonNull
    public final ToolbarBinding titlelbarDetail;

    private ActivityHuyaLivetutorialBinding(@NonNull LinearLayout rootView,
            @NonNull TextView handlekeysTutorialTv2, @NonNull ToolbarBinding titlelbarDetail) {
        this.rootView = rootView;
        this.handlekeysTutorialTv2 = handlekeysTutorialTv2;
        this.titlelbarDetail = titlelbarDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHuyaLivetutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHuyaLivetutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attaching, when requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_huya_livetutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHuyaLivetutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The text view is checked first, so when both ids are absent the message names
            // handlekeys_tutorial_tv_2.
            id = R.id.handlekeys_tutorial_tv_2;
            TextView handlekeysTutorialTv2 = ViewBindings.findChildViewById(rootView, id);
            if (handlekeysTutorialTv2 == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

            // The LinearLayout cast comes after both lookups, so a root of another type with both
            // ids present throws ClassCastException rather than the missing-id exception.
            return new ActivityHuyaLivetutorialBinding((LinearLayout) rootView,
                    handlekeysTutorialTv2, binding_titlelbarDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
