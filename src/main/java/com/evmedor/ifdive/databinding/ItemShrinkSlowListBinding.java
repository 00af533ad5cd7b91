/*
 * Binds the layout item_shrink_slow_list to one public TextView, burstnumlistItemTv, found under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass the new view to bind.
 * bind either returns the binding or throws with the name of the missing ID.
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

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemShrinkSlowListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView burstnumlistItemTv;

    private ItemShrinkSlowListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView burstnumlistItemTv) {
        this.rootView = rootView;
        this.burstnumlistItemTv = burstnumlistItemTv;
    }

    @NonNull
    public static ItemShrinkSlowListBinding bind(@NonNull View rootView) {
        // With only one view to find, id never changes; it is kept so the failure message below is
        // built from the ID that was looked up.
        int id = R.id.burstnumlist_item_tv;
        TextView burstnumlistItemTv = ViewBindings.findChildViewById(rootView, R.id.burstnumlist_item_tv);
        if (burstnumlistItemTv != null) {
            return new ItemShrinkSlowListBinding((ConstraintLayout) rootView,
                    burstnumlistItemTv);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemShrinkSlowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShrinkSlowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attach false lets its layout params apply while the attach is done
        // here. The one-argument overload passes a null parent and false, so nothing is attached.
        View root = inflater.inflate(R.layout.item_shrink_slow_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
