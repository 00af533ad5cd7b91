/*
 * Binds one row of the row_params layout: a RelativeLayout root holding two TextViews and an
 * EditText, all of them required. Either inflate overload builds the row and calls bind. bind
 * fetches the children in a fixed order and stops at the first missing one, so a binding only
 * exists when all three are present.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class RowParamsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView paramsRowDesc;
    @NonNull
    public final TextView paramsRowName;
    @NonNull
    public final EditText paramsRowValue;

    private RowParamsBinding(@NonNull RelativeLayout rootView, @NonNull TextView paramsRowDesc, @NonNull TextView paramsRowName, @NonNull EditText paramsRowValue) {
        this.rootView = rootView;
        this.paramsRowDesc = paramsRowDesc;
        this.paramsRowName = paramsRowName;
        this.paramsRowValue = paramsRowValue;
    }

    @NonNull
    public static RowParamsBinding bind(@NonNull View view) {
        // Lookups run in the order desc, name, value, and i tracks the current ID. If
        // params_row_name is absent, the exception names it and the value child is never checked.
        int i = R.id.params_row_desc;
        TextView textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.params_row_name;
            TextView textView2 = ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.params_row_value;
                EditText editText = ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    // The two TextViews share a type, so swapping them here would still compile
                    // but bind each field to the wrong view. The argument order must match the
                    // constructor.
                    return new RowParamsBinding((RelativeLayout)view, textView, textView2, editText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @NonNull
    public static RowParamsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RowParamsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.row_params, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
