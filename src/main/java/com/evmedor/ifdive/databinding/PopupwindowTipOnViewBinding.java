/*
 * Wraps the popupwindow_tip_on_view layout in the same way as the plain tip binding: bind requires
 * a child LinearLayout with ID popupwindow_tip_ll, and both inflate overloads go through bind.
 * Only the inflated layout resource differs, so the two bindings hold different roots that share
 * one child ID.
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

public final class PopupwindowTipOnViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout popupwindowTipLl;

    private PopupwindowTipOnViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popupwindowTipLl) {
        this.rootView = rootView;
        this.popupwindowTipLl = popupwindowTipLl;
    }

    @NonNull
    public static PopupwindowTipOnViewBinding bind(@NonNull View view) {
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.popupwindow_tip_ll);
        if (linearLayout != null) {
            // The root cast comes after the child check, so a missing child is reported as a
            // NullPointerException before a wrong root type could raise a ClassCastException.
            return new PopupwindowTipOnViewBinding((LinearLayout)view, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.popupwindow_tip_ll));
    }

    @NonNull
    public static PopupwindowTipOnViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupwindowTipOnViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.popupwindow_tip_on_view, viewGroup, false);
        // Attaching happens here rather than in the inflater, so when z is true the returned
        // binding's root is already a child of viewGroup.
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
