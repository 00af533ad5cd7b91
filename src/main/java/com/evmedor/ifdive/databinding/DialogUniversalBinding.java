/*
 * Binds the shared confirm dialog layout. bind walks five IDs in order (cancel, message, OK, tip,
 * divider) inside a labelled block. Any lookup that comes back null breaks out of the block to one
 * shared throw. inflate builds the layout unattached, adds it to the parent if asked, and binds
 * it. getRoot returns the root LinearLayout.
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

/**
 * Binding for dialog_universal: a title, a message and the cancel and confirm buttons with the divider
 * between them.
 */
public final class DialogUniversalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView tip;

    @NonNull
    public final View view14;

    private DialogUniversalBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView msg, @NonNull TextView okBtn, @NonNull TextView tip,
            @NonNull View view14) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.msg = msg;
        this.okBtn = okBtn;
        this.tip = tip;
        this.view14 = view14;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attaching off, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached because an attached inflate would return the parent. The
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_universal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUniversalBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup, which is the one the shared throw after the block
        // reports.
        int id;
        // Every null lookup breaks to the same code after the block, so only the first missing ID
        // in this order is reported.
        missingId: {
            id = R.id.cancel_btn;
            // The generic findChildViewById infers TextView from the variable, so no explicit cast
            // is written; a mismatched view type still fails with ClassCastException.
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            // Reached only when all five views were found; returning here skips the throw below.
            return new DialogUniversalBinding((LinearLayout) rootView, cancelBtn, msg, okBtn, tip, view14);
        }
        // This local shares its name with the block label, which Java allows because labels and
        // variables use separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
