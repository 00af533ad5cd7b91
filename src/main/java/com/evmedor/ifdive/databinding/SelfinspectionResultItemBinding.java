/*
 * Wraps a view inflated from R.layout.selfinspection_result_item, a LinearLayout root with two
 * TextViews found by id. Both inflate overloads route through bind, which checks
 * check_self_item_content before check_self_item_title and builds the object only when both exist.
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

public final class SelfinspectionResultItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView checkSelfItemContent;
    @NonNull
    public final TextView checkSelfItemTitle;

    private SelfinspectionResultItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView checkSelfItemContent, @NonNull TextView checkSelfItemTitle) {
        this.rootView = rootView;
        this.checkSelfItemContent = checkSelfItemContent;
        this.checkSelfItemTitle = checkSelfItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfinspectionResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfinspectionResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view equal to the inflated root; the optional attach happens
        // afterwards through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.selfinspection_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfinspectionResultItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.check_self_item_content;
            TextView checkSelfItemContent = ViewBindings.findChildViewById(rootView, id);
            if (checkSelfItemContent == null) {
                break missingId;
            }

            id = R.id.check_self_item_title;
            TextView checkSelfItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkSelfItemTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // after both children were found.
            return new SelfinspectionResultItemBinding((LinearLayout) rootView,
                    checkSelfItemContent, checkSelfItemTitle);
        }
        // If only check_self_item_title is absent, id holds R.id.check_self_item_title here, and
        // its resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
