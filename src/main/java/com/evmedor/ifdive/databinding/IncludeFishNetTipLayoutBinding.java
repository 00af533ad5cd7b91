/*
 * Binds include_fish_net_tip_layout to a container supplied by the caller. inflate puts the
 * layout's views directly into parent and binds against it, so the container is the root. bind
 * requires six children: two ConstraintLayouts, an ImageView, two TextViews and a plain View. It
 * returns a binding only when all six are found; a missing child ends in one NullPointerException
 * that names its resource id.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class IncludeFishNetTipLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clFishNetHint;

    @NonNull
    public final ConstraintLayout clFishNetHintRoot;

    @NonNull
    public final ImageView ivFishNetHint;

    @NonNull
    public final TextView tvFishNetMark;

    @NonNull
    public final TextView tvFishNetMarkHint;

    /**
     * Held as a plain View, so bind does no cast for it and accepts any view type with the id
     * view23.
     */
    @NonNull
    public final View view23;

    private IncludeFishNetTipLayoutBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout clFishNetHint,
            @NonNull ConstraintLayout clFishNetHintRoot,
            @NonNull ImageView ivFishNetHint,
            @NonNull TextView tvFishNetMark,
            @NonNull TextView tvFishNetMarkHint,
            @NonNull View view23
    ) {
        this.rootView = rootView;
        this.clFishNetHint = clFishNetHint;
        this.clFishNetHintRoot = clFishNetHintRoot;
        this.ivFishNetHint = ivFishNetHint;
        this.tvFishNetMark = tvFishNetMark;
        this.tvFishNetMarkHint = tvFishNetMarkHint;
        this.view23 = view23;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFishNetTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with the message parent before inflation.
        Objects.requireNonNull(parent, "parent");
        // The layout is inflated into parent and parent is passed to bind, so lookups search the
        // container that now holds the layout's views.
        inflater.inflate(R.layout.include_fish_net_tip_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeFishNetTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in a fixed order, each one setting id first, and the first null ends the
        // chain at the break. For instance, if cl_fish_net_hint and cl_fish_net_hint_root are
        // found but iv_fish_net_hint is not, id is R.id.iv_fish_net_hint and the message carries
        // that name.
        missingId:
        {
            id = R.id.cl_fish_net_hint;
            ConstraintLayout clFishNetHint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFishNetHint != null) {
                id = R.id.cl_fish_net_hint_root;
                ConstraintLayout clFishNetHintRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clFishNetHintRoot != null) {
                    id = R.id.iv_fish_net_hint;
                    ImageView ivFishNetHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivFishNetHint != null) {
                        id = R.id.tv_fish_net_mark;
                        TextView tvFishNetMark = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFishNetMark != null) {
                            id = R.id.tv_fish_net_mark_hint;
                            TextView tvFishNetMarkHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvFishNetMarkHint != null) {
                                id = R.id.view23;
                                // No cast is needed because findChildViewById already returns a
                                // View.
                                View view23 = ViewBindings.findChildViewById(rootView, id);
                                if (view23 != null) {
                                    return new IncludeFishNetTipLayoutBinding(rootView, clFishNetHint,
                                            clFishNetHintRoot, ivFishNetHint, tvFishNetMark,
                                            tvFishNetMarkHint, view23);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, since the success path returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
