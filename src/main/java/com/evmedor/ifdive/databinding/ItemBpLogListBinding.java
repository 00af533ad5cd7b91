/*
 * Holds the three TextViews of one item_bp_log_list layout under a LinearLayout root. inflate
 * builds the tree and calls bind, which finds buton, name and size in that order. It throws a
 * NullPointerException with the resource name of the first one absent, so callers can reach the
 * fields without repeated id lookups.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemBpLogListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buton;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    /**
     * Only stores the references; bind has already confirmed that none of them is null.
     */
    private ItemBpLogListBinding(@NonNull LinearLayout rootView, @NonNull TextView buton, @NonNull TextView name, @NonNull TextView size) {
        this.rootView = rootView;
        this.buton = buton;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBpLogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be given, since the new root is added to it before
     * binding.
     */
    @NonNull
    public static ItemBpLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bp_log_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on an already inflated row; the root must be a LinearLayout for the final cast
     * to pass.
     */
    @NonNull
    public static ItemBpLogListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.buton;
            TextView buton = ViewBindings.findChildViewById(rootView, id);
            if (buton == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // Constructed only once all three lookups succeed, so every field of the result refers
            // to a view that exists.
            return new ItemBpLogListBinding((LinearLayout) rootView, buton, name, size);
        }
        // If name is the missing one, id was last set to R.id.name before the break, and the
        // message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
