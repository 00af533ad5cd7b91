/*
 * Binds a row rooted at a LinearLayout with name and num text views, a nested RecyclerView, a ship
 * image and an inner LinearLayout. bind checks the five children in fixed order, each nested
 * inside the last, and builds the binding only when all five are found. Any miss throws, naming
 * the view whose lookup failed, and both inflate overloads funnel into bind.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemShipTaskPdfBinding implements ViewBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView num;

    /**
     * Held as a reference only; no adapter or layout manager is set by this binding.
     */
    @NonNull
    public final RecyclerView secondary;

    @NonNull
    public final ImageView ship;

    @NonNull
    public final LinearLayout stair;

    @NonNull
    private final LinearLayout rootView;

    private ItemShipTaskPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView num, @NonNull RecyclerView secondary, @NonNull ImageView ship, @NonNull LinearLayout stair) {
        this.rootView = rootView;
        this.name = name;
        this.num = num;
        this.secondary = secondary;
        this.ship = ship;
        this.stair = stair;
    }

    @NonNull
    public static ItemShipTaskPdfBinding bind(@NonNull View rootView2) {
        // Lookups run name, num, secondary, ship, stair; the first null result skips all later
        // lookups and leaves id on that view.
        int id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (name != null) {
            id = R.id.num;
            TextView num = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (num != null) {
                id = R.id.secondary;
                RecyclerView secondary = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (secondary != null) {
                    id = R.id.ship;
                    ImageView ship = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (ship != null) {
                        id = R.id.stair;
                        LinearLayout stair = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (stair != null) {
                            // The root is cast only after all five children are found; a root that
                            // is not a LinearLayout throws ClassCastException here.
                            return new ItemShipTaskPdfBinding((LinearLayout) rootView2, name, num, secondary, ship, stair);
                        }
                    }
                }
            }
        }
        // For example, with name, num and secondary found but ship missing, id holds ship's id,
        // stair is never looked up, and the message names ship.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShipTaskPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached against parent for layout params; attachment, when requested, happens
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ship_task_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast, the same view attached to parent when
        // attachToParent was true.
        return this.rootView;
    }
}
