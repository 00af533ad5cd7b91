/*
 * Binds include_fish_net_retrograde_tip_layout, whose only required view is a ConstraintLayout
 * hint. inflate adds the layout into the given parent and binds against that parent, so getRoot
 * returns the caller's container. With a single child to check, bind uses one null test instead of
 * a labeled block.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class IncludeFishNetRetrogradeTipLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clFishNetRetrogradeHint;

    private IncludeFishNetRetrogradeTipLayoutBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clFishNetRetrogradeHint
    ) {
        this.rootView = rootView;
        this.clFishNetRetrogradeHint = clFishNetRetrogradeHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFishNetRetrogradeTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup parent) {
        // parent is required: a null value throws a NullPointerException with the message parent
        // before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.include_fish_net_retrograde_tip_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFishNetRetrogradeTipLayoutBinding bind(@NonNull View rootView) {
        // Searches below rootView for the hint. A null result throws, with the resource name of
        // cl_fish_net_retrograde_hint in the message.
        ConstraintLayout clFishNetRetrogradeHint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_fish_net_retrograde_hint);
        if (clFishNetRetrogradeHint == null) {
            int id = R.id.cl_fish_net_retrograde_hint;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludeFishNetRetrogradeTipLayoutBinding(rootView, clFishNetRetrogradeHint);
    }
}
