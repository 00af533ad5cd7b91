/*
 * Wraps the popwindow_usbl_status layout, whose root is a support-library ConstraintLayout holding
 * a TextView with ID status. bind casts the root, looks up the TextView and exposes it next to the
 * root. Both inflate overloads inflate without attaching, optionally add the view to the parent,
 * and end in bind.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class PopwindowUsblStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView status;

    private PopwindowUsblStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView status) {
        this.rootView = rootView;
        this.root = root;
        this.status = status;
    }

    @NonNull
    public static PopwindowUsblStatusBinding bind(@NonNull View view) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException even when the status child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        TextView textView = ViewBindings.findChildViewById(view, R.id.status);
        if (textView != null) {
            // The same ConstraintLayout is passed twice, so the public root field and getRoot()
            // always return one object.
            return new PopwindowUsblStatusBinding(constraintLayout, constraintLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.status));
    }

    @NonNull
    public static PopwindowUsblStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopwindowUsblStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.popwindow_usbl_status, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
