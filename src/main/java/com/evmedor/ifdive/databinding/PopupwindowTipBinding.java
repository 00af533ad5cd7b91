/*
 * Wraps the popupwindow_tip layout, whose root LinearLayout must contain a LinearLayout with ID
 * popupwindow_tip_ll. The inflate overloads create the layout and pass it to bind, which checks
 * for that child and stores both views for callers.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class PopupwindowTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout popupwindowTipLl;

    private PopupwindowTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popupwindowTipLl) {
        this.rootView = rootView;
        this.popupwindowTipLl = popupwindowTipLl;
    }

    @NonNull
    public static PopupwindowTipBinding bind(@NonNull View view) {
        // findChildViewById searches the descendants of the given view and skips the view itself,
        // so the root cannot satisfy this lookup even if it carries the same ID.
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.popupwindow_tip_ll);
        if (linearLayout != null) {
            return new PopupwindowTipBinding((LinearLayout)view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.popupwindow_tip_ll));
    }

    @NonNull
    public static PopupwindowTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupwindowTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z false, the returned root has layout params from viewGroup but no parent. The
        // one-argument inflate passes a null parent, so no params are derived.
        View inflate = layoutInflater.inflate(R.layout.popupwindow_tip, viewGroup, false);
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
