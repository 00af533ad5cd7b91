/*
 * Binds a parameter row rooted at a ConstraintLayout, holding its LinearLayout, name and value
 * text views and a plain divider View. Both inflate overloads finish in bind, which casts the root
 * first, then finds the four children in order and constructs the binding only when all exist. The
 * root doubles as the clWaterQuality field, so rootView and clWaterQuality point to one object.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemParameterDisplayBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes its cast root for both, so changes through either field
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout clWaterQuality;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvParameterName;

    @NonNull
    public final TextView tvParameterValue;

    /**
     * Held as a plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View viewParameterRightline;

    private ItemParameterDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clWaterQuality, @NonNull LinearLayout ll2, @NonNull TextView tvParameterName, @NonNull TextView tvParameterValue, @NonNull View viewParameterRightline) {
        this.rootView = rootView;
        this.clWaterQuality = clWaterQuality;
        this.ll2 = ll2;
        this.tvParameterName = tvParameterName;
        this.tvParameterValue = tvParameterValue;
        this.viewParameterRightline = viewParameterRightline;
    }

    @NonNull
    public static ItemParameterDisplayBinding bind(@NonNull View rootView2) {
        // Cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the missing-view check.
        ConstraintLayout clWaterQuality2 = (ConstraintLayout) rootView2;
        int id = R.id.ll2;
        LinearLayout ll22 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
        if (ll22 != null) {
            id = R.id.tv_parameter_name;
            TextView tvParameterName2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (tvParameterName2 != null) {
                id = R.id.tv_parameter_value;
                TextView tvParameterValue2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvParameterValue2 != null) {
                    id = R.id.view_parameter_rightline;
                    // No cast is applied here because the field type is View, unlike the three
                    // lookups before it.
                    View viewParameterRightline2 = ViewBindings.findChildViewById(rootView2, id);
                    if (viewParameterRightline2 != null) {
                        return new ItemParameterDisplayBinding(clWaterQuality2, clWaterQuality2, ll22, tvParameterName2, tvParameterValue2, viewParameterRightline2);
                    }
                }
            }
        }
        // For example, if ll2 and tv_parameter_name are found but tv_parameter_value is not, id
        // holds tv_parameter_value's id and the message names it; later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemParameterDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, returning a detached
        // row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParameterDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done separately below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_parameter_display, parent, false);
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
