/*
 * Gives typed access to its layout: one text view and an included toolbar kept as a
 * ToolbarBinding. The inflate overloads inflate that layout unattached and call bind, which finds
 * both children or throws with the first missing id, so a returned binding has all three fields
 * set.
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

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityDouyuLivetutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView handlekeysTutorialTv2;

    /**
     * A nested binding built from the view found under titlelbar_detail, not the view itself.
     */
    @NonNull
    public final ToolbarBinding titlelbarDetail;

    private ActivityDouyuLivetutorialBinding(@NonNull LinearLayout rootView,
            @NonNull TextView handlekeysTutorialTv2, @NonNull ToolbarBinding titlelbarDetail) {
        this.rootView = rootView;
        this.handlekeysTutorialTv2 = handlekeysTutorialTv2;
        this.titlelbarDetail = titlelbarDetail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDouyuLivetutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDouyuLivetutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout's own LinearLayout root, which bind casts; when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_douyu_livetutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDouyuLivetutorialBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.handlekeys_tutorial_tv_2;
            TextView handlekeysTutorialTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handlekeysTutorialTv2 == null) {
                break missingId;
            }

            // Searched only after handlekeys_tutorial_tv_2 is found, so if both are missing the
            // message names the text view's id.
            id = R.id.titlelbar_detail;
            View titlelbarDetail = (View) ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs only once the include's root exists, so an absent include
            // is reported under titlelbar_detail.
            ToolbarBinding titlelbarDetailBinding = ToolbarBinding.bind(titlelbarDetail);

            return new ActivityDouyuLivetutorialBinding((LinearLayout) rootView,
                    handlekeysTutorialTv2, titlelbarDetailBinding);
        }
        // getResourceName converts the stored int id into package:type/entry text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
