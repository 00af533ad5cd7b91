/*
 * Binds the layout layout_attitude to an AttitudeGLView and a SpinKitView progress view under a
 * ConstraintLayout root. bind checks attitude_glview first, then spinkitview_progress_attitude,
 * and builds the binding only when both are present. The inflate overloads inflate the layout and
 * delegate to bind, so every instance is created through bind.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.home.attitude.AttitudeGLView;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutAttitudeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AttitudeGLView attitudeGlview;
    @NonNull
    public final SpinKitView spinkitviewProgressAttitude;

    private LayoutAttitudeBinding(@NonNull ConstraintLayout rootView, @NonNull AttitudeGLView attitudeGlview, @NonNull SpinKitView spinkitviewProgressAttitude) {
        this.rootView = rootView;
        this.attitudeGlview = attitudeGlview;
        this.spinkitviewProgressAttitude = spinkitviewProgressAttitude;
    }

    @NonNull
    public static LayoutAttitudeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If attitude_glview is missing, the error names it. If
        // it is present but the progress view is missing, id has already moved on to
        // spinkitview_progress_attitude.
        int id = R.id.attitude_glview;
        AttitudeGLView attitudeGlview = ViewBindings.findChildViewById(rootView, R.id.attitude_glview);
        if (attitudeGlview != null) {
            id = R.id.spinkitview_progress_attitude;
            SpinKitView spinkitviewProgressAttitude = ViewBindings.findChildViewById(rootView,
                    R.id.spinkitview_progress_attitude);
            if (spinkitviewProgressAttitude != null) {
                return new LayoutAttitudeBinding((ConstraintLayout) rootView, attitudeGlview, spinkitviewProgressAttitude);
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the full
        // resource name of that ID.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static LayoutAttitudeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_attitude, parent, false);
        // attachToParent true with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
