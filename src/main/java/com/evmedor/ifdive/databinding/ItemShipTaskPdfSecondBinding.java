/*
 * Binds a single-image row rooted at a ConstraintLayout, where inflate builds the tree and bind
 * finds the one img child or throws naming it.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemShipTaskPdfSecondBinding implements ViewBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemShipTaskPdfSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @NonNull
    public static ItemShipTaskPdfSecondBinding bind(@NonNull View rootView2) {
        // With only one lookup, any failure message always names img.
        int id = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (img != null) {
            // The root is cast after img is found; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemShipTaskPdfSecondBinding((ConstraintLayout) rootView2, img);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShipTaskPdfSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskPdfSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_ship_task_pdf_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
