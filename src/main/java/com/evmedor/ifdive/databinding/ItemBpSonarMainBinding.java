/*
 * Binds item_bp_sonar_main, a layout whose root is itself the ImageView, so no child lookup is
 * done. bind checks the root for null, casts it and passes it as both rootView and img.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemBpSonarMainBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * The same object as rootView, since bind assigns both from the single root view.
     */
    @NonNull
    public final ImageView img;

    private ItemBpSonarMainBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBpSonarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBpSonarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bp_sonar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBpSonarMainBinding bind(@NonNull View rootView) {
        // With no lookup that could fail first, null is rejected explicitly, and the message gives
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here, before any binding is
        // built.
        ImageView img = (ImageView) rootView;

        return new ItemBpSonarMainBinding((ImageView) rootView, img);
    }
}
