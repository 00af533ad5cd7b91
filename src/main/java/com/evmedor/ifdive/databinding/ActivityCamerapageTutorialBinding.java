/*
 * Gives typed access to the activity_camerapage_tutorial layout: one text view and an included
 * toolbar wrapped as a ToolbarBinding. The inflate overloads inflate that layout and pass the
 * result to bind, which looks up both children and throws naming the first missing one, so a
 * returned binding has all three fields set.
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

public final class ActivityCamerapageTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView camerapageTutorialTv;

    @NonNull
    public final ToolbarBinding titlelbarDetail;

    private ActivityCamerapageTutorialBinding(@NonNull LinearLayout rootView,
            @NonNull TextView camerapageTutorialTv, @NonNull ToolbarBinding titlelbarDetail) {
        this.rootView = rootView;
        this.camerapageTutorialTv = camerapageTutorialTv;
        this.titlelbarDetail = titlelbarDetail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCamerapageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCamerapageTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout's own LinearLayout root for bind;
        // parent only lends layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camerapage_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCamerapageTutorialBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.camerapage_tutorial_tv;
            TextView camerapageTutorialTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (camerapageTutorialTv == null) {
                break missingId;
            }

            // Only reached once camerapage_tutorial_tv is found, so when both are missing the
            // error names the text view.
            id = R.id.titlelbar_detail;
            View titlelbarDetail = (View) ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            ToolbarBinding titlelbarDetailBinding = ToolbarBinding.bind(titlelbarDetail);

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityCamerapageTutorialBinding((LinearLayout) rootView,
                    camerapageTutorialTv, titlelbarDetailBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
