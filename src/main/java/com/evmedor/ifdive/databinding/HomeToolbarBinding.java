/*
 * Binds the home_toolbar layout, whose root is an AppBarLayout, to seven required children: two
 * ImageViews, a Toolbar and four TextViews. inflate creates the view tree and passes it to bind.
 * bind checks each id in a fixed order and either builds an instance holding all seven views or
 * throws, naming the first one that is missing. Callers reach the views through the public final
 * fields, and getRoot gives the AppBarLayout to place on a screen.
 */
package com.evmedor.ifdive.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final ImageView btnOperationBack;

    @NonNull
    public final ImageView btnOperationSeach;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvVersionHint;

    @NonNull
    public final TextView txtLeftToolbar;

    @NonNull
    public final TextView txtRightToolbar;

    @NonNull
    public final TextView txtTitleToolbar;

    private HomeToolbarBinding(
            @NonNull AppBarLayout rootView,
            @NonNull ImageView btnOperationBack,
            @NonNull ImageView btnOperationSeach,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvVersionHint,
            @NonNull TextView txtLeftToolbar,
            @NonNull TextView txtRightToolbar,
            @NonNull TextView txtTitleToolbar
    ) {
        this.rootView = rootView;
        this.btnOperationBack = btnOperationBack;
        this.btnOperationSeach = btnOperationSeach;
        this.toolbar = toolbar;
        this.tvVersionHint = tvVersionHint;
        this.txtLeftToolbar = txtLeftToolbar;
        this.txtRightToolbar = txtRightToolbar;
        this.txtTitleToolbar = txtTitleToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no LayoutParams from its
        // XML attributes until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is applied by hand after inflating rather than passed to the inflater, so
        // the View handed to bind is the layout's own AppBarLayout and never the parent. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.home_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup fall through to one shared throw. Lookups run
        // in this order: back button, search button, toolbar, version hint, then left, right and
        // title text. id always holds the id being checked, so if tv_version_hint is absent, id is
        // R.id.tv_version_hint when the break runs.
        missingId:
        {
            id = R.id.btn_operation_back;
            ImageView btnOperationBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnOperationBack != null) {
                id = R.id.btn_operation_seach;
                ImageView btnOperationSeach = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnOperationSeach != null) {
                    id = R.id.toolbar_;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.tv_version_hint;
                        TextView tvVersionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvVersionHint != null) {
                            id = R.id.txt_left_toolbar;
                            TextView txtLeftToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtLeftToolbar != null) {
                                id = R.id.txt_right_toolbar;
                                TextView txtRightToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtRightToolbar != null) {
                                    id = R.id.txt_title_toolbar;
                                    TextView txtTitleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtTitleToolbar != null) {
                                        // The cast throws ClassCastException if the view passed to
                                        // bind is not an AppBarLayout.
                                        return new HomeToolbarBinding((AppBarLayout) rootView,
                                                btnOperationBack, btnOperationSeach, toolbar,
                                                tvVersionHint, txtLeftToolbar, txtRightToolbar,
                                                txtTitleToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // error is raised as a NullPointerException even though no null reference was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
