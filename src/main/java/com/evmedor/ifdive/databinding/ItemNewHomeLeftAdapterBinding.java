/*
 * Holds typed references to a text view, an image view and a BgSelectBoxView inside a layout
 * rooted at a ConstraintLayout. inflate builds the view tree and hands it to bind, which finds the
 * three children in order and returns a binding only when every one exists, throwing otherwise.
 * getRoot returns the root cast to ConstraintLayout.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemNewHomeLeftAdapterBinding implements ViewBinding {
    @NonNull
    public final TextView homeVrTv;

    @NonNull
    public final ImageView img;

    /**
     * Typed as BgSelectBoxView, so the child carrying this id must be of that class or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final BgSelectBoxView imgSelectBox;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemNewHomeLeftAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView homeVrTv, @NonNull ImageView img, @NonNull BgSelectBoxView imgSelectBox) {
        this.rootView = rootView;
        this.homeVrTv = homeVrTv;
        this.img = img;
        this.imgSelectBox = imgSelectBox;
    }

    @NonNull
    public static ItemNewHomeLeftAdapterBinding bind(@NonNull View rootView2) {
        // Lookups run homeVrTv, then img, then imgSelectBox; the first null ends the chain with id
        // left on that view's id.
        int id = R.id.home_vr_tv;
        TextView homeVrTv = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (homeVrTv != null) {
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (img != null) {
                id = R.id.img_select_box;
                BgSelectBoxView imgSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView2, id);
                if (imgSelectBox != null) {
                    // The root is cast only after all three children are found, so a root of the
                    // wrong type shows up here as ClassCastException rather than earlier.
                    return new ItemNewHomeLeftAdapterBinding((ConstraintLayout) rootView2, homeVrTv, img, imgSelectBox);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNewHomeLeftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container, and
        // the returned view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeLeftAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_home_left_adapter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, after the
            // layout has already been inflated.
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
