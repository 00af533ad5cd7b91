/*
 * Binds item_bp_sonar_color_main, whose LinearLayout root holds a single ColorRelativeLayout child
 * with id img. inflate creates the tree and calls bind. Because there is only one child, bind
 * checks it inline without a labeled block and throws at once if img is missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.baseui.view.ColorRelativeLayout;
import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemBpSonarColorMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up beneath the root by id img, so it is a child of the LinearLayout and never the
     * root itself.
     */
    @NonNull
    public final ColorRelativeLayout img;

    private ItemBpSonarColorMainBinding(@NonNull LinearLayout rootView, @NonNull ColorRelativeLayout img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBpSonarColorMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBpSonarColorMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is the LinearLayout; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_bp_sonar_color_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBpSonarColorMainBinding bind(@NonNull View rootView) {
        // With one id to check, the failure path sits inline instead of breaking out of a labeled
        // block.
        int id = R.id.img;
        ColorRelativeLayout img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException, after img was
        // already found.
        return new ItemBpSonarColorMainBinding((LinearLayout) rootView, img);
    }
}
