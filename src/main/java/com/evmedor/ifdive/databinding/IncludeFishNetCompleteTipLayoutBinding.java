/*
 * Binds include_fish_net_complete_tip_layout, which is inflated straight into a container the
 * caller supplies rather than under a root of its own. inflate adds the layout's views to parent
 * and then binds against parent, so getRoot returns that container. bind finds the hint
 * ConstraintLayout and the mark TextView below it.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class IncludeFishNetCompleteTipLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the layout was inflated into or
     * bound against.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clFishNetCompleteHint;

    @NonNull
    public final TextView tvFishNetMark;

    private IncludeFishNetCompleteTipLayoutBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clFishNetCompleteHint,
            @NonNull TextView tvFishNetMark
    ) {
        this.rootView = rootView;
        this.clFishNetCompleteHint = clFishNetCompleteHint;
        this.tvFishNetMark = tvFishNetMark;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFishNetCompleteTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is parent, before any
        // inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, which is why bind is
        // then given parent itself.
        inflater.inflate(R.layout.include_fish_net_complete_tip_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFishNetCompleteTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If the hint layout is missing, id stays R.id.cl_fish_net_complete_hint. If only the mark
        // is missing, id becomes R.id.tv_fish_net_mark, and that resource name goes into the
        // exception.
        missingId:
        {
            id = R.id.cl_fish_net_complete_hint;
            ConstraintLayout clFishNetCompleteHint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFishNetCompleteHint != null) {
                id = R.id.tv_fish_net_mark;
                TextView tvFishNetMark = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFishNetMark != null) {
                    return new IncludeFishNetCompleteTipLayoutBinding(rootView,
                            clFishNetCompleteHint, tvFishNetMark);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
