/*
 * Gives typed access to the activity_pop_settings layout, whose LinearLayout root holds one
 * FrameLayout found by ID. inflate builds the tree and passes its root to bind, which either
 * returns the binding or throws a NullPointerException when frag_pop_settings_contanier is absent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityPopSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragPopSettingsContanier;

    private ActivityPopSettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragPopSettingsContanier) {
        this.rootView = rootView;
        this.fragPopSettingsContanier = fragPopSettingsContanier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPopSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPopSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root for bind; parent, when non-null,
        // contributes only layout parameters.
        View root = inflater.inflate(R.layout.activity_pop_settings, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frag_pop_settings_contanier;
            // A view under this ID that is not a FrameLayout throws ClassCastException here
            // instead of reaching the missing-ID path.
            FrameLayout fragPopSettingsContanier = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragPopSettingsContanier == null) {
                break missingId;
            }

            return new ActivityPopSettingsBinding((LinearLayout) rootView, fragPopSettingsContanier);
        }
        // With a single lookup, id here is always frag_pop_settings_contanier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
