/*
 * Binds the com_facebook_login_fragment layout, a RelativeLayout root holding a ProgressBar, to
 * typed fields. The inflate overloads build the tree and defer to bind. bind looks up the progress
 * bar by ID and constructs the binding only when it is found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ComFacebookLoginFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar comFacebookLoginActivityProgressBar;

    private ComFacebookLoginFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar comFacebookLoginActivityProgressBar) {
        this.rootView = rootView;
        this.comFacebookLoginActivityProgressBar = comFacebookLoginActivityProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.com_facebook_login_fragment, parent, false);
        // The root is attached here after inflating with attachment off, so bind gets the layout
        // root. attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComFacebookLoginFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error path, with id
        // still set to the progress bar's ID.
        missingId: {
            id = R.id.com_facebook_login_activity_progress_bar;
            ProgressBar comFacebookLoginActivityProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (comFacebookLoginActivityProgressBar == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if bind is given a root of another
            // type.
            return new ComFacebookLoginFragmentBinding((RelativeLayout) rootView, comFacebookLoginActivityProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
