/*
 * Binds item_new_home_bottom_docker, a ConstraintLayout root with a single DockerSwitchItemView
 * child found by id docker_sw. inflate builds the tree and calls bind. bind returns the binding,
 * or throws a NullPointerException naming docker_sw when that child is missing.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemNewHomeBottomDockerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Of the app's DockerSwitchItemView type, so the view under docker_sw must be that class for
     * bind's assignment to succeed.
     */
    @NonNull
    public final DockerSwitchItemView dockerSw;

    private ItemNewHomeBottomDockerBinding(@NonNull ConstraintLayout rootView, @NonNull DockerSwitchItemView dockerSw) {
        this.rootView = rootView;
        this.dockerSw = dockerSw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeBottomDockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeBottomDockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives the ConstraintLayout root and not
        // parent.
        View root = inflater.inflate(R.layout.item_new_home_bottom_docker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeBottomDockerBinding bind(@NonNull View rootView) {
        // A single required child, so the check is inline and docker_sw is the only id the
        // exception can name.
        int id = R.id.docker_sw;
        DockerSwitchItemView dockerSw = ViewBindings.findChildViewById(rootView, id);
        if (dockerSw == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to ConstraintLayout only after docker_sw was found, so a wrong root
        // type fails here.
        return new ItemNewHomeBottomDockerBinding((ConstraintLayout) rootView, dockerSw);
    }
}
