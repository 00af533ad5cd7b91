/*
 * Gives typed access to the root LinearLayout of the popupwindow_menu_more layout and to its three
 * required children: one ImageView and two RelativeLayouts. Either inflate overload creates the
 * layout and hands it to bind, which looks up each child by ID and throws if any is absent. bind
 * can also be called directly on a view that is already inflated. All references are final, so a
 * binding keeps the views it was built with.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class PopupwindowMenuMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final RelativeLayout rlMoreDeleteAll;
    @NonNull
    public final RelativeLayout rlMoreDownload;

    private PopupwindowMenuMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle, @NonNull RelativeLayout rlMoreDeleteAll, @NonNull RelativeLayout rlMoreDownload) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.rlMoreDeleteAll = rlMoreDeleteAll;
        this.rlMoreDownload = rlMoreDownload;
    }

    @NonNull
    public static PopupwindowMenuMoreBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so a null lookup makes the exception below name
        // exactly that child; e.g. if rl_more_download is missing, i equals R.id.rl_more_download
        // at the throw.
        int i = R.id.iv_triangle;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.rl_more_delete_all;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                i = R.id.rl_more_download;
                RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, i);
                if (relativeLayout2 != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a LinearLayout fails with ClassCastException here.
                    return new PopupwindowMenuMoreBinding((LinearLayout)view, imageView, relativeLayout, relativeLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @NonNull
    public static PopupwindowMenuMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupwindowMenuMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params without
        // attaching, and attaching is then done by hand. With z true, viewGroup must therefore be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.popupwindow_menu_more, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
