/*
 * Turns the activity_panda_livetutorial layout into an object with typed references to its views.
 * inflate builds the view tree and passes its root to bind. bind finds the required text view and
 * the titlelbar_detail child by ID, wraps the latter in a ToolbarBinding, and returns an instance
 * whose fields are final. If either child is absent, bind throws a NullPointerException naming the
 * missing ID instead of returning.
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

public final class ActivityPandaLivetutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView handlekeysTutorialTv2;

    @NonNull
    public final ToolbarBinding titlelbarDetail;

    private ActivityPandaLivetutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView handlekeysTutorialTv2, @NonNull ToolbarBinding titlelbarDetail) {
        this.rootView = rootView;
        this.handlekeysTutorialTv2 = handlekeysTutorialTv2;
        this.titlelbarDetail = titlelbarDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPandaLivetutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPandaLivetutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters and the call returns
        // the inflated layout's own root, which bind expects; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_panda_livetutorial, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null or this
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPandaLivetutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.handlekeys_tutorial_tv_2;
            TextView handlekeysTutorialTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (handlekeysTutorialTv2 == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            // The toolbar child gets its own binding, so its inner views are reached through
            // titlelbarDetail, not through fields of this class.
            ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

            return new ActivityPandaLivetutorialBinding((LinearLayout) rootView, handlekeysTutorialTv2,
                    binding_titlelbarDetail);
        }
        // id holds the ID of the lookup that failed, since each step sets it before searching. If
        // only titlelbar_detail is absent, the message ends with that ID's resource name, such as
        // package:id/titlelbar_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
