/*
 * Binds the pop_fragment_map layout: a LinearLayout root with two ImageViews, box and rov, found
 * by id in that order. inflate turns the layout into views and calls bind. bind returns a binding
 * once both views are present and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class PopFragmentMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView box;

    @NonNull
    public final ImageView rov;

    /**
     * Reached only through bind, so both image fields are non-null.
     */
    private PopFragmentMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView box,
            @NonNull ImageView rov) {
        this.rootView = rootView;
        this.box = box;
        this.rov = rov;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since the root is added with
     * parent.addView.
     */
    @NonNull
    public static PopFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFragmentMapBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // If box is missing, the error names box even when rov is missing too, because the break
        // happens before rov is looked up.
        missingId: {
            id = R.id.box;
            ImageView box = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = R.id.rov;
            ImageView rov = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rov == null) {
                break missingId;
            }

            return new PopFragmentMapBinding((LinearLayout) rootView, box, rov);
        }
        // id holds whichever of box or rov failed, and getResourceName formats it as
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
