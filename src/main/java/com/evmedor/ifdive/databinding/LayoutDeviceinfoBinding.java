/*
 * Binds the layout_deviceinfo layout, whose root is a ConstraintLayout, to its single required
 * child, a RecyclerView under device_recyclerview. The inflate overloads create the view and pass
 * it to bind, which does the one lookup and builds the binding; getRoot returns that root
 * unchanged.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeviceinfoBinding implements ViewBinding {
    @NonNull
    public final RecyclerView deviceRecyclerview;
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutDeviceinfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.deviceRecyclerview = recyclerView;
    }

    @NonNull
    public static LayoutDeviceinfoBinding bind(@NonNull View view) {
        // With only one ID to check, no variable tracks the current ID; the throw below names
        // device_recyclerview directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.device_recyclerview);
        if (recyclerView != null) {
            // The ConstraintLayout cast happens only after the child is found, so a root of
            // another type fails here with ClassCastException.
            return new LayoutDeviceinfoBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.device_recyclerview)));
    }

    @NonNull
    public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, and addView attaches the view when z is true, which then needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_deviceinfo, viewGroup, false);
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
