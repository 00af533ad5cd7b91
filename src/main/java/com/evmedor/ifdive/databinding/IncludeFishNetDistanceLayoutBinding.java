/*
 * Binds include_fish_net_distance_layout to a container the caller supplies. inflate adds the
 * layout's views into parent and binds against parent, so the container itself is the root. bind
 * then requires a ConstraintLayout and a TextView for the distance, and throws naming whichever id
 * it cannot find first.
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

public final class IncludeFishNetDistanceLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clFishNetDistance;

    @NonNull
    public final TextView tvFishNetDistance;

    private IncludeFishNetDistanceLayoutBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clFishNetDistance,
            @NonNull TextView tvFishNetDistance
    ) {
        this.rootView = rootView;
        this.clFishNetDistance = clFishNetDistance;
        this.tvFishNetDistance = tvFishNetDistance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFishNetDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, since this binding always needs a
        // container to inflate into.
        Objects.requireNonNull(parent, "parent");
        // Passing parent as the root attaches the inflated views to it. The return value is not
        // kept because bind works from parent.
        inflater.inflate(R.layout.include_fish_net_distance_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFishNetDistanceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds cl_fish_net_distance, then tv_fish_net_distance, so a failed lookup leaves the
        // id of the first missing view for the error message.
        missingId:
        {
            id = R.id.cl_fish_net_distance;
            ConstraintLayout clFishNetDistance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFishNetDistance != null) {
                id = R.id.tv_fish_net_distance;
                TextView tvFishNetDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFishNetDistance != null) {
                    return new IncludeFishNetDistanceLayoutBinding(rootView, clFishNetDistance,
                            tvFishNetDistance);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
