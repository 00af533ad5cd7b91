/*
 * Binds the pop_bp_main_delete layout, a LinearLayout root that holds one required TextView,
 * textView5. inflate builds the tree and passes it to bind. bind checks that textView5 exists
 * before constructing the binding, and otherwise throws naming the missing id.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class PopBpMainDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView5;

    private PopBpMainDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBpMainDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static PopBpMainDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_bp_main_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBpMainDeleteBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so breaking out always leaves id at R.id.textView5, and that
        // is the only name the error can report.
        missingId: {
            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after textView5 has been found.
            return new PopBpMainDeleteBinding((LinearLayout) rootView, textView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
