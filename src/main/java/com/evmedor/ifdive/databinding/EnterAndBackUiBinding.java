/*
 * Wraps the enter_and_back_ui layout, whose LinearLayout root has no child views bound, so the
 * binding holds only that root.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class EnterAndBackUiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EnterAndBackUiBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnterAndBackUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterAndBackUiBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params while inflate still returns the
        // layout root for bind; attachment happens on the next lines.
        View root = inflater.inflate(R.layout.enter_and_back_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterAndBackUiBinding bind(@NonNull View rootView) {
        // With no children to look up, this null test and the cast below are the only checks; a
        // root that is not a LinearLayout fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EnterAndBackUiBinding((LinearLayout) rootView);
    }
}
