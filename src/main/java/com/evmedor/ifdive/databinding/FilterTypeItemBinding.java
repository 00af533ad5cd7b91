/*
 * Wraps the filter_type_item layout, a ConstraintLayout holding one ImageView, in an object with a
 * typed field for that image. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up the image by id and either returns the binding or throws a NullPointerException
 * naming the missing id.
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

public final class FilterTypeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView filterTypeItemImg;

    private FilterTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterTypeItemImg) {
        this.rootView = rootView;
        this.filterTypeItemImg = filterTypeItemImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; false keeps inflate returning the layout root,
        // and attaching is done by hand, where attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.filter_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTypeItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so the error names the one that is missing.
        int id;
        missingId: {
            id = R.id.filter_type_item_img;
            ImageView filterTypeItemImg = ViewBindings.findChildViewById(rootView, id);
            if (filterTypeItemImg == null) {
                break missingId;
            }

            // The cast requires the given view to be a ConstraintLayout; another root type fails
            // with ClassCastException.
            return new FilterTypeItemBinding((ConstraintLayout) rootView, filterTypeItemImg);
        }
        // Reached only when the image is absent; getResourceName turns the numeric id into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
