/*
 * Wraps a view inflated from R.layout.selfinspection_item whose root is a LinearLayout, exposing
 * an ImageView and the app's AutoScrollTextView by their ids. The inflate overloads create the
 * view and pass it to bind, which finds both children, check_self_item_result_icon first, and
 * throws a NullPointerException naming the first one absent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.AutoScrollTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class SelfinspectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView checkSelfItemResultIcon;
    @NonNull
    public final AutoScrollTextView checkSelfItemTv;

    private SelfinspectionItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView checkSelfItemResultIcon, @NonNull AutoScrollTextView checkSelfItemTv) {
        this.rootView = rootView;
        this.checkSelfItemResultIcon = checkSelfItemResultIcon;
        this.checkSelfItemTv = checkSelfItemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfinspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfinspectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passes false so the inflated root, not parent, reaches bind; addView then attaches it,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.selfinspection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfinspectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.check_self_item_result_icon;
            ImageView checkSelfItemResultIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkSelfItemResultIcon == null) {
                break missingId;
            }

            id = R.id.check_self_item_tv;
            // The found view must be an AutoScrollTextView or a subclass; a plain TextView with
            // this id would throw ClassCastException at this assignment.
            AutoScrollTextView checkSelfItemTv = ViewBindings.findChildViewById(rootView, id);
            if (checkSelfItemTv == null) {
                break missingId;
            }

            return new SelfinspectionItemBinding((LinearLayout) rootView, checkSelfItemResultIcon, checkSelfItemTv);
        }
        // id still holds whichever of the two lookups failed, resolved here to its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
