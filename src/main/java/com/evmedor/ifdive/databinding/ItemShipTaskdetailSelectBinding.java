/*
 * Binds the layout item_ship_taskdetail_select to its two TextViews, num and num2; both inflate
 * overloads inflate that layout and pass the new view to bind. The root is stored twice, as
 * rootView for getRoot and as the public root field, and both point to the same ConstraintLayout.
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

public final class ItemShipTaskdetailSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView num2;
    @NonNull
    public final ConstraintLayout root;

    private ItemShipTaskdetailSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView num, @NonNull TextView num2, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.num = num;
        this.num2 = num2;
        this.root = root;
    }

    @NonNull
    public static ItemShipTaskdetailSelectBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception below names the view that failed; for
        // example, if num is found but num2 is not, id is R.id.num2 when control reaches the
        // throw.
        int id = R.id.num;
        TextView num = ViewBindings.findChildViewById(rootView, R.id.num);
        if (num != null) {
            id = R.id.num2;
            TextView num2 = ViewBindings.findChildViewById(rootView, R.id.num2);
            if (num2 != null) {
                // The root is cast to ConstraintLayout, so a root of any other view type fails
                // here with ClassCastException.
                return new ItemShipTaskdetailSelectBinding((ConstraintLayout) rootView, num, num2,
                        (ConstraintLayout) rootView);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemShipTaskdetailSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShipTaskdetailSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while the attach
        // is done by hand; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ship_taskdetail_select, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
