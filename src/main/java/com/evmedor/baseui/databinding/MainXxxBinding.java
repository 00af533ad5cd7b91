/*
 * Wraps the root view of the main_xxx layout: each inflate overload inflates that layout,
 * optionally adds it to a parent and hands it to bind, which rejects null and casts it to
 * ConstraintLayout for getRoot to return.
 */
package com.evmedor.baseui.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.baseui.R;

import androidx.viewbinding.ViewBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class MainXxxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MainXxxBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MainXxxBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root of main_xxx must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return new MainXxxBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static MainXxxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainXxxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params for the root, while attaching
        // is left to the explicit addView below.
        View root = inflater.inflate(R.layout.main_xxx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
