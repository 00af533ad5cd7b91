/*
 * Binds the fragment_box_main layout: a ConstraintLayout root plus twelve required child views
 * exposed as public final fields. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view tree they already have. bind looks up each
 * child in a fixed order and builds the binding only once every lookup has succeeded; the first
 * missing view ends the lookups with a NullPointerException naming its resource. No field changes
 * after construction.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentBoxMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnEnterCamera;

    @NonNull
    public final ConstraintLayout clBoatConnLayout;

    @NonNull
    public final ConstraintLayout clRovConnLayout;

    @NonNull
    public final ConstraintLayout clTitlebar;

    @NonNull
    public final ImageView ivConnMap;

    @NonNull
    public final ImageView ivConnMenu;

    @NonNull
    public final ImageView ivRovHomeImg;

    @NonNull
    public final LinearLayout llConnLayout;

    @NonNull
    public final TextView tvConnTitle;

    @NonNull
    public final TextView tvRovHomeModel;

    @NonNull
    public final View view16;

    @NonNull
    public final View view17;

    private FragmentBoxMainBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button btnEnterCamera, @NonNull ConstraintLayout clBoatConnLayout,
                                   @NonNull ConstraintLayout clRovConnLayout,
                                   @NonNull ConstraintLayout clTitlebar, @NonNull ImageView ivConnMap,
                                   @NonNull ImageView ivConnMenu, @NonNull ImageView ivRovHomeImg,
                                   @NonNull LinearLayout llConnLayout, @NonNull TextView tvConnTitle,
                                   @NonNull TextView tvRovHomeModel, @NonNull View view16, @NonNull View view17) {
        this.rootView = rootView;
        this.btnEnterCamera = btnEnterCamera;
        this.clBoatConnLayout = clBoatConnLayout;
        this.clRovConnLayout = clRovConnLayout;
        this.clTitlebar = clTitlebar;
        this.ivConnMap = ivConnMap;
        this.ivConnMenu = ivConnMenu;
        this.ivRovHomeImg = ivRovHomeImg;
        this.llConnLayout = llConnLayout;
        this.tvConnTitle = tvConnTitle;
        this.tvRovHomeModel = tvRovHomeModel;
        this.view16 = view16;
        this.view17 = view17;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with a null parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoxMainBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here so parent only supplies layout params; the
        // addView below does the attaching and dereferences parent, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_box_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a view is missing, bind throws after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentBoxMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to that view, skipping
        // every later lookup; only a full pass reaches the return inside.
        missingId:
        {
            id = R.id.btn_enter_camera;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view carries the id; the result is cast to the declared local
            // type.
            Button btnEnterCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterCamera == null) {
                break missingId;
            }

            id = R.id.cl_boat_conn_layout;
            ConstraintLayout clBoatConnLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBoatConnLayout == null) {
                break missingId;
            }

            id = R.id.cl_rov_conn_layout;
            ConstraintLayout clRovConnLayout = ViewBindings.findChildViewById(rootView, id);
            if (clRovConnLayout == null) {
                break missingId;
            }

            id = R.id.cl_titlebar;
            ConstraintLayout clTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (clTitlebar == null) {
                break missingId;
            }

            id = R.id.iv_conn_map;
            ImageView ivConnMap = ViewBindings.findChildViewById(rootView, id);
            if (ivConnMap == null) {
                break missingId;
            }

            id = R.id.iv_conn_menu;
            ImageView ivConnMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivConnMenu == null) {
                break missingId;
            }

            id = R.id.iv_rov_home_img;
            ImageView ivRovHomeImg = ViewBindings.findChildViewById(rootView, id);
            if (ivRovHomeImg == null) {
                break missingId;
            }

            id = R.id.ll_conn_layout;
            LinearLayout llConnLayout = ViewBindings.findChildViewById(rootView, id);
            if (llConnLayout == null) {
                break missingId;
            }

            id = R.id.tv_conn_title;
            TextView tvConnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConnTitle == null) {
                break missingId;
            }

            id = R.id.tv_rov_home_model;
            TextView tvRovHomeModel = ViewBindings.findChildViewById(rootView, id);
            if (tvRovHomeModel == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view17;
            View view17 = ViewBindings.findChildViewById(rootView, id);
            if (view17 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all twelve lookups pass, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new FragmentBoxMainBinding((ConstraintLayout) rootView, btnEnterCamera,
                    clBoatConnLayout, clRovConnLayout, clTitlebar, ivConnMap, ivConnMenu,
                    ivRovHomeImg, llConnLayout, tvConnTitle, tvRovHomeModel, view16, view17);
        }
        // Example: if cl_titlebar is absent, the first three lookups succeed, the fourth breaks
        // with id equal to R.id.cl_titlebar, and the message ends with its resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
