/*
 * Binds a row rooted at a LinearLayout holding an image, a name text, a nested RecyclerView and an
 * inner LinearLayout. bind resolves the four children in sequence and returns the binding only if
 * all are present, otherwise throwing with the first missing view's id. The inflate overloads
 * create the tree and delegate to bind.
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

public final class ItemShipTaskGrallyBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final TextView name;

    /**
     * Only a reference is kept; nothing here sets an adapter or layout manager, so the caller
     * supplies both before the list shows items.
     */
    @NonNull
    public final RecyclerView secondary;

    @NonNull
    public final LinearLayout stair;

    @NonNull
    private final LinearLayout rootView;

    private ItemShipTaskGrallyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8, @NonNull TextView name, @NonNull RecyclerView secondary, @NonNull LinearLayout stair) {
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.name = name;
        this.secondary = secondary;
        this.stair = stair;
    }

    @NonNull
    public static ItemShipTaskGrallyBinding bind(@NonNull View rootView2) {
        // Lookups follow imageView8, name, secondary, stair; id is updated before each so the
        // message matches the failing lookup.
        int id = R.id.imageView8;
        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageView8 != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (name != null) {
                id = R.id.secondary;
                RecyclerView secondary = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (secondary != null) {
                    id = R.id.stair;
                    LinearLayout stair = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (stair != null) {
                        // Cast to LinearLayout only after all four children are found; another
                        // root type throws ClassCastException here.
                        return new ItemShipTaskGrallyBinding((LinearLayout) rootView2, imageView8, name, secondary, stair);
                    }
                }
            }
        }
        // If secondary is missing, for instance, id holds secondary's id, and stair is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShipTaskGrallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskGrallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind runs on the detached root; addView then attaches it
        // when requested, needing a non-null parent.
        View root = inflater.inflate(R.layout.item_ship_task_grally, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
