/*
 * Binds the popupwindow_add layout, a LinearLayout root with an ImageView and three
 * RelativeLayouts, to public final fields. The static inflate overloads build the tree and
 * delegate to bind. bind looks up the four children by id in field order and either constructs the
 * binding or throws, naming the first id it did not find. getRoot returns the LinearLayout for the
 * caller to show or attach.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class PopupwindowAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    /**
     * Typed RelativeLayout here, while the same id rl_more_self_inspect is a LinearLayout in
     * PopupwindowHorizontalBinding. Each binding casts to the class that its own layout declares.
     */
    @NonNull
    public final RelativeLayout rlMoreSelfInspect;

    @NonNull
    public final RelativeLayout rlMoreSendPost;

    @NonNull
    public final RelativeLayout rlMoreSorts;

    /**
     * Private and called only from bind, after all four children were found.
     */
    private PopupwindowAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
            @NonNull RelativeLayout rlMoreSelfInspect, @NonNull RelativeLayout rlMoreSendPost,
            @NonNull RelativeLayout rlMoreSorts) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.rlMoreSelfInspect = rlMoreSelfInspect;
        this.rlMoreSendPost = rlMoreSendPost;
        this.rlMoreSorts = rlMoreSorts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    @NonNull
    public static PopupwindowAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams here. Attaching is left
        // to the check below.
        View root = inflater.inflate(R.layout.popupwindow_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowAddBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // For example, if iv_triangle and rl_more_self_inspect are found but rl_more_send_post is
        // not, the break leaves id at R.id.rl_more_send_post and rl_more_sorts is never looked up.
        missingId: {
            id = R.id.iv_triangle;
            ImageView ivTriangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.rl_more_self_inspect;
            // A view with this id that is not a RelativeLayout raises ClassCastException here
            // instead of the missing-view error.
            RelativeLayout rlMoreSelfInspect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSelfInspect == null) {
                break missingId;
            }

            id = R.id.rl_more_send_post;
            RelativeLayout rlMoreSendPost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSendPost == null) {
                break missingId;
            }

            id = R.id.rl_more_sorts;
            RelativeLayout rlMoreSorts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMoreSorts == null) {
                break missingId;
            }

            return new PopupwindowAddBinding((LinearLayout) rootView, ivTriangle, rlMoreSelfInspect,
                    rlMoreSendPost, rlMoreSorts);
        }
        // The failed id becomes its package:id/name form, so the message names the exact view the
        // tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
