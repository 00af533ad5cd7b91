/*
 * Wraps the com_facebook_activity_layout root, a FrameLayout, in a binding whose one public field
 * is that same root. bind does no child lookup, so it never reports a missing ID; it only rejects
 * a null root and casts.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ComFacebookActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout comFacebookFragmentContainer;

    private ComFacebookActivityLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout comFacebookFragmentContainer) {
        this.rootView = rootView;
        this.comFacebookFragmentContainer = comFacebookFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComFacebookActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.com_facebook_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComFacebookActivityLayoutBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check the binding would hold null in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // comFacebookFragmentContainer and getRoot() return the same FrameLayout object. A root of
        // any other type throws ClassCastException here.
        FrameLayout comFacebookFragmentContainer = (FrameLayout) rootView;

        return new ComFacebookActivityLayoutBinding((FrameLayout) rootView, comFacebookFragmentContainer);
    }
}
