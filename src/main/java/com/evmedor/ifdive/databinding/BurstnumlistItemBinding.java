/*
 * Binds the single TextView of the burstnumlist_item layout, whose root is a ConstraintLayout, to
 * a typed field. inflate builds the tree and passes its root to bind. bind throws a
 * NullPointerException naming burstnumlist_item_tv if that child is absent and constructs the
 * binding only otherwise.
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

public final class BurstnumlistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView burstnumlistItemTv;

    private BurstnumlistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView burstnumlistItemTv) {
        this.rootView = rootView;
        this.burstnumlistItemTv = burstnumlistItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BurstnumlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BurstnumlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.burstnumlist_item, parent, false);
        // Attaching happens here, not inside LayoutInflater.inflate, so that bind receives the
        // returned root rather than the parent. A null parent with attachToParent true fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BurstnumlistItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.burstnumlist_item_tv;
            TextView burstnumlistItemTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (burstnumlistItemTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
            // example when bind is handed a view from another layout.
            return new BurstnumlistItemBinding((ConstraintLayout) rootView, burstnumlistItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
