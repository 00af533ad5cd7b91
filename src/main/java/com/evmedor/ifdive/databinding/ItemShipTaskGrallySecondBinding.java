/*
 * Binds a row rooted at a ConstraintLayout that holds three image views under ids img, img1 and
 * sele. bind looks these up in that order, casts the root last, and returns a binding only when
 * all three exist. The inflate overloads build the tree and pass it to bind.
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

public final class ItemShipTaskGrallySecondBinding implements ViewBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView img1;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView sele;

    private ItemShipTaskGrallySecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img, @NonNull ImageView img1, @NonNull ImageView sele) {
        this.rootView = rootView;
        this.img = img;
        this.img1 = img1;
        this.sele = sele;
    }

    @NonNull
    public static ItemShipTaskGrallySecondBinding bind(@NonNull View rootView2) {
        // id is set before each of the three lookups so that, on a null result, it still carries
        // the missing view's id.
        int id = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (img != null) {
            id = R.id.img1;
            ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (img1 != null) {
                id = R.id.sele;
                ImageView sele = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (sele != null) {
                    // Cast occurs only after all three images are found; a non-ConstraintLayout
                    // root with them throws ClassCastException here.
                    return new ItemShipTaskGrallySecondBinding((ConstraintLayout) rootView2, img, img1, sele);
                }
            }
        }
        // For example, with img and img1 found but sele absent, id holds sele's id and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShipTaskGrallySecondBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row comes back detached with its root layout attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskGrallySecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the addView call below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_ship_task_grally_second, parent, false);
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
