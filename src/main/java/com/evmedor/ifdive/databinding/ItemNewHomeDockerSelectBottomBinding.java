/*
 * Wraps one inflated list-row layout whose root is a RelativeLayout, exposing its image, inner
 * layout and text views as typed fields so callers skip repeated lookups. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order and builds an instance
 * only when all three are found. The root object fills two fields, item and rootView.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemNewHomeDockerSelectBottomBinding implements ViewBinding {
    /**
     * Holds the very same RelativeLayout object as rootView, since bind passes its one cast root
     * for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout item;

    @NonNull
    public final ImageView ivDockerItem;

    @NonNull
    public final RelativeLayout rlDockerItem;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDockerItem;

    private ItemNewHomeDockerSelectBottomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item, @NonNull ImageView ivDockerItem, @NonNull RelativeLayout rlDockerItem, @NonNull TextView tvDockerItem) {
        this.rootView = rootView;
        this.item = item;
        this.ivDockerItem = ivDockerItem;
        this.rlDockerItem = rlDockerItem;
        this.tvDockerItem = tvDockerItem;
    }

    @NonNull
    public static ItemNewHomeDockerSelectBottomBinding bind(@NonNull View rootView2) {
        // The cast runs before any child lookup, so a root that is not a RelativeLayout throws
        // ClassCastException at once.
        RelativeLayout rootView2_ = (RelativeLayout) rootView2;
        // id is reassigned just before each lookup, so after a failed lookup it still holds the id
        // of the view that was missing.
        int id = R.id.iv_docker_item;
        ImageView ivDockerItem = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivDockerItem != null) {
            id = R.id.rl_docker_item;
            RelativeLayout rlDockerItem = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
            if (rlDockerItem != null) {
                id = R.id.tv_docker_item;
                TextView tvDockerItem = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvDockerItem != null) {
                    return new ItemNewHomeDockerSelectBottomBinding(rootView2_, rootView2_, ivDockerItem, rlDockerItem, tvDockerItem);
                }
            }
        }
        // Reached when any lookup returns null; for example, with iv_docker_item present but
        // rl_docker_item absent, id still holds rl_docker_item's id and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNewHomeDockerSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeDockerSelectBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent shape the root's layout params without
        // attaching it; attaching then happens through addView, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_home_docker_select_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
