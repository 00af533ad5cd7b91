/*
 * Binds the dialog_check_universal layout to typed fields under a LinearLayout root: a CheckBox,
 * four TextViews (cancelBtn, msg, okBtn, tip) and three plain Views. inflate produces the tree and
 * passes its root to bind. bind performs eight ID lookups in a fixed order and builds the binding
 * only if none returns null. A missing child stops the sequence with a NullPointerException
 * carrying that child's resource name, and the later IDs are not checked.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogCheckUniversalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView tip;

    @NonNull
    public final View view14;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Private and reached only from bind after every lookup has succeeded, so no field is null
     * once an instance exists.
     */
    private DialogCheckUniversalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelBtn, @NonNull CheckBox checkbox, @NonNull TextView msg,
            @NonNull TextView okBtn, @NonNull TextView tip, @NonNull View view14,
            @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.checkbox = checkbox;
        this.msg = msg;
        this.okBtn = okBtn;
        this.tip = tip;
        this.view14 = view14;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckUniversalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, which leaves placing getRoot() in a view
        // hierarchy to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckUniversalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, is returned. The addView
        // below attaches it when asked and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_check_universal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckUniversalBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it holds exactly the ID that
        // failed. For example, if only view4 is absent, the lookups through view14 succeed and the
        // message names view4.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.view14;
            // A lookup typed as plain View has no cast, so a widget of any type with this ID
            // satisfies the check.
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            return new DialogCheckUniversalBinding((LinearLayout) rootView, cancelBtn, checkbox, msg,
                    okBtn, tip, view14, view4, view5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
