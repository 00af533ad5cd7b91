/*
 * Binds the include_home_new_usbl_calibration layout to typed fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind casts that root to ConstraintLayout and looks
 * up four children by id, in order. The first lookup that comes back null aborts with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class IncludeHomeNewUsblCalibrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root view itself, the same object as rootView. bind assigns it from the root
     * without a lookup, so it is never reported missing.
     */
    @NonNull
    public final ConstraintLayout clUsblCalibrationBg;

    @NonNull
    public final ImageView ivCalibrationExit;

    @NonNull
    public final ImageView ivCalibrationFailed;

    @NonNull
    public final TextView tvCalibrationBtn;

    @NonNull
    public final TextView tvCalibrationHint;

    private IncludeHomeNewUsblCalibrationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUsblCalibrationBg, @NonNull ImageView ivCalibrationExit,
            @NonNull ImageView ivCalibrationFailed, @NonNull TextView tvCalibrationBtn,
            @NonNull TextView tvCalibrationHint) {
        this.rootView = rootView;
        this.clUsblCalibrationBg = clUsblCalibrationBg;
        this.ivCalibrationExit = ivCalibrationExit;
        this.ivCalibrationFailed = ivCalibrationFailed;
        this.tvCalibrationBtn = tvCalibrationBtn;
        this.tvCalibrationHint = tvCalibrationHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeNewUsblCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeNewUsblCalibrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because an attaching inflate returns the parent
        // rather than the inflated view, and bind needs the layout root. The parent is used only
        // for LayoutParams.
        View root = inflater.inflate(R.layout.include_home_new_usbl_calibration, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeNewUsblCalibrationBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // Each null lookup breaks out of this block with id holding that child's id. Only when all
        // four are found does construction happen.
        missingId: {
            // A root that is not a ConstraintLayout fails here with a ClassCastException, before
            // any lookup.
            ConstraintLayout clUsblCalibrationBg = (ConstraintLayout) rootView;

            id = R.id.iv_calibration_exit;
            ImageView ivCalibrationExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCalibrationExit == null) {
                break missingId;
            }

            id = R.id.iv_calibration_failed;
            ImageView ivCalibrationFailed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCalibrationFailed == null) {
                break missingId;
            }

            id = R.id.tv_calibration_btn;
            TextView tvCalibrationBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrationBtn == null) {
                break missingId;
            }

            id = R.id.tv_calibration_hint;
            TextView tvCalibrationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrationHint == null) {
                break missingId;
            }

            return new IncludeHomeNewUsblCalibrationBinding((ConstraintLayout) rootView, clUsblCalibrationBg,
                    ivCalibrationExit, ivCalibrationFailed, tvCalibrationBtn, tvCalibrationHint);
        }
        // The id becomes its full resource name for the message. An id unknown to the resources
        // would make getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
