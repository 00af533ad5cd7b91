/*
 * Binds the activity_add_water_mark layout, rooted at a support-library ConstraintLayout, to
 * fourteen typed final fields. inflate produces a detached root, optionally adds it to a parent
 * and passes it to bind. bind checks every required child id in declaration order and either
 * returns a filled binding or throws NullPointerException with the resource name of the first id
 * it did not find.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Instances are immutable; each field refers to a view inside the single root this binding was
 * created from.
 */
public final class ActivityAddWaterMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bottomEdit;

    @NonNull
    public final ImageView bottomStatus;

    /**
     * Switches and text fields come in top and bottom pairs, such as topSwitch with bottomSwitch
     * and toptText with bottomText, each found separately by its own id.
     */
    @NonNull
    public final Switch bottomSwitch;

    @NonNull
    public final EditText bottomText;

    @NonNull
    public final LinearLayout bottomv;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ImageView topEdit;

    @NonNull
    public final ImageView topStatus;

    @NonNull
    public final Switch topSwitch;

    @NonNull
    public final LinearLayout topV;

    @NonNull
    public final EditText toptText;

    /**
     * Typed as a plain View, so any View class in the layout satisfies this lookup.
     */
    @NonNull
    public final View view20;

    /**
     * Called only from bind, after every view has been found, so no argument is ever null.
     */
    private ActivityAddWaterMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView bottomEdit, @NonNull ImageView bottomStatus,
            @NonNull Switch bottomSwitch, @NonNull EditText bottomText,
            @NonNull LinearLayout bottomv, @NonNull LinearLayout linearLayout9,
            @NonNull TextView textView8, @NonNull ImageView topEdit, @NonNull ImageView topStatus,
            @NonNull Switch topSwitch, @NonNull LinearLayout topV, @NonNull EditText toptText,
            @NonNull View view20) {
        this.rootView = rootView;
        this.back = back;
        this.bottomEdit = bottomEdit;
        this.bottomStatus = bottomStatus;
        this.bottomSwitch = bottomSwitch;
        this.bottomText = bottomText;
        this.bottomv = bottomv;
        this.linearLayout9 = linearLayout9;
        this.textView8 = textView8;
        this.topEdit = topEdit;
        this.topStatus = topStatus;
        this.topSwitch = topSwitch;
        this.topV = topV;
        this.toptText = toptText;
        this.view20 = view20;
    }

    /**
     * Returns the same root view that was handed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the result has no parent and must be attached
     * by the caller.
     */
    @NonNull
    public static ActivityAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView runs on it
     * directly.
     */
    @NonNull
    public static ActivityAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the inflater returns the layout's own root; addView
        // attaches it afterwards, and only when asked.
        View root = inflater.inflate(R.layout.activity_add_water_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws on the first missing child, so a half-filled binding is never returned.
     */
    @NonNull
    public static ActivityAddWaterMarkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            // The result is cast to the declared type at this assignment, so a view with the right
            // id but the wrong class fails with ClassCastException.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomEdit;
            ImageView bottomEdit = ViewBindings.findChildViewById(rootView, id);
            if (bottomEdit == null) {
                break missingId;
            }

            id = R.id.bottomStatus;
            ImageView bottomStatus = ViewBindings.findChildViewById(rootView, id);
            if (bottomStatus == null) {
                break missingId;
            }

            id = R.id.bottomSwitch;
            Switch bottomSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bottomSwitch == null) {
                break missingId;
            }

            id = R.id.bottomText;
            EditText bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.bottomv;
            LinearLayout bottomv = ViewBindings.findChildViewById(rootView, id);
            if (bottomv == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.topEdit;
            ImageView topEdit = ViewBindings.findChildViewById(rootView, id);
            if (topEdit == null) {
                break missingId;
            }

            id = R.id.topStatus;
            ImageView topStatus = ViewBindings.findChildViewById(rootView, id);
            if (topStatus == null) {
                break missingId;
            }

            id = R.id.topSwitch;
            Switch topSwitch = ViewBindings.findChildViewById(rootView, id);
            if (topSwitch == null) {
                break missingId;
            }

            id = R.id.topV;
            LinearLayout topV = ViewBindings.findChildViewById(rootView, id);
            if (topV == null) {
                break missingId;
            }

            id = R.id.toptText;
            EditText toptText = ViewBindings.findChildViewById(rootView, id);
            if (toptText == null) {
                break missingId;
            }

            id = R.id.view20;
            View view20 = ViewBindings.findChildViewById(rootView, id);
            if (view20 == null) {
                break missingId;
            }

            // Only reachable when none of the fourteen lookups broke out; the root is cast to
            // ConstraintLayout here and throws ClassCastException if the layout root is another
            // class.
            return new ActivityAddWaterMarkBinding((ConstraintLayout) rootView, back, bottomEdit,
                    bottomStatus, bottomSwitch, bottomText, bottomv, linearLayout9, textView8,
                    topEdit, topStatus, topSwitch, topV, toptText, view20);
        }
        // Runs only after a break. Example: a layout missing topSwitch stops after topStatus, so
        // id is R.id.topSwitch and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
