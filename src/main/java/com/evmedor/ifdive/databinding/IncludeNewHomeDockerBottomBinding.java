/*
 * Wraps one inflated include_new_home_docker_bottom layout and holds typed references to its child
 * views, so callers reach them as fields instead of looking them up by id. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up ten children beneath the root in a fixed
 * order and hands them, with the root, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The root RelativeLayout is stored twice, as rootView
 * behind getRoot and as the public rlDockerItemSelect field, and a child that cannot be found
 * stops binding with a NullPointerException naming its resource.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.CircleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * inflate or bind and always refers to the views it was built with.
 */
public final class IncludeNewHomeDockerBottomBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; the same object is also exposed as
     * rlDockerItemSelect.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a RecyclerView and found under the id app_docker_access_ll, so the lookup in bind
     * must return a view of that type.
     */
    @NonNull
    public final RecyclerView appDockerAccessLl;

    @NonNull
    public final LinearLayout appDockerAccessLlText;

    @NonNull
    public final RelativeLayout appDockerAccessRlRoot;

    @NonNull
    public final TextView appDockerItemSelectTv;

    @NonNull
    public final TextView appDockerItemSelectTv1;

    @NonNull
    public final ImageView appIvDockerFillLight;

    @NonNull
    public final ImageView dockerFlip;

    @NonNull
    public final ImageView dockerMirror;

    @NonNull
    public final CircleView dockerSnapPhotoBtn;

    @NonNull
    public final CircleView dockerSnapVideoBtn;

    /**
     * Not a separate child: bind passes the root view itself here, so this is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlDockerItemSelect;

    /**
     * Private, so instances come only from bind; it just stores the references it is given and
     * checks none of them.
     */
    private IncludeNewHomeDockerBottomBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView appDockerAccessLl, @NonNull LinearLayout appDockerAccessLlText, @NonNull RelativeLayout appDockerAccessRlRoot, @NonNull TextView appDockerItemSelectTv, @NonNull TextView appDockerItemSelectTv1, @NonNull ImageView appIvDockerFillLight, @NonNull ImageView dockerFlip, @NonNull ImageView dockerMirror, @NonNull CircleView dockerSnapPhotoBtn, @NonNull CircleView dockerSnapVideoBtn, @NonNull RelativeLayout rlDockerItemSelect) {
        this.rootView = rootView;
        this.appDockerAccessLl = appDockerAccessLl;
        this.appDockerAccessLlText = appDockerAccessLlText;
        this.appDockerAccessRlRoot = appDockerAccessRlRoot;
        this.appDockerItemSelectTv = appDockerItemSelectTv;
        this.appDockerItemSelectTv1 = appDockerItemSelectTv1;
        this.appIvDockerFillLight = appIvDockerFillLight;
        this.dockerFlip = dockerFlip;
        this.dockerMirror = dockerMirror;
        this.dockerSnapPhotoBtn = dockerSnapPhotoBtn;
        this.dockerSnapVideoBtn = dockerSnapVideoBtn;
        this.rlDockerItemSelect = rlDockerItemSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static IncludeNewHomeDockerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNewHomeDockerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as false keeps the inflater returning the layout's own root
        // rather than parent, so bind always receives the RelativeLayout; parent is still used to
        // build matching layout params.
        View root = inflater.inflate(R.layout.include_new_home_docker_bottom, parent, false);
        // The view is added here, before bind, so when attachToParent is true the returned
        // binding's root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the expected ids, but the root must be a RelativeLayout or
     * the casts at the end throw ClassCastException.
     */
    @NonNull
    public static IncludeNewHomeDockerBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing the exception names
            // the earliest one in the sequence.
            id = R.id.app_docker_access_ll;
            // findChildViewById searches beneath rootView and returns null when no view there has
            // the id, which triggers the break below.
            RecyclerView appDockerAccessLl = ViewBindings.findChildViewById(rootView, id);
            if (appDockerAccessLl == null) {
                break missingId;
            }

            id = R.id.app_docker_access_ll_text;
            LinearLayout appDockerAccessLlText = ViewBindings.findChildViewById(rootView, id);
            if (appDockerAccessLlText == null) {
                break missingId;
            }

            id = R.id.app_docker_access_rl_root;
            RelativeLayout appDockerAccessRlRoot = ViewBindings.findChildViewById(rootView, id);
            if (appDockerAccessRlRoot == null) {
                break missingId;
            }

            id = R.id.app_docker_item_select_tv;
            TextView appDockerItemSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (appDockerItemSelectTv == null) {
                break missingId;
            }

            id = R.id.app_docker_item_select_tv1;
            TextView appDockerItemSelectTv1 = ViewBindings.findChildViewById(rootView, id);
            if (appDockerItemSelectTv1 == null) {
                break missingId;
            }

            id = R.id.app_iv_docker_fill_light;
            ImageView appIvDockerFillLight = ViewBindings.findChildViewById(rootView, id);
            if (appIvDockerFillLight == null) {
                break missingId;
            }

            id = R.id.docker_flip;
            ImageView dockerFlip = ViewBindings.findChildViewById(rootView, id);
            if (dockerFlip == null) {
                break missingId;
            }

            id = R.id.docker_mirror;
            ImageView dockerMirror = ViewBindings.findChildViewById(rootView, id);
            if (dockerMirror == null) {
                break missingId;
            }

            id = R.id.docker_snap_photo_btn;
            CircleView dockerSnapPhotoBtn = ViewBindings.findChildViewById(rootView, id);
            if (dockerSnapPhotoBtn == null) {
                break missingId;
            }

            id = R.id.docker_snap_video_btn;
            CircleView dockerSnapVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (dockerSnapVideoBtn == null) {
                break missingId;
            }

            // The root doubles as rlDockerItemSelect, so it needs no lookup and can never be the
            // missing view.
            RelativeLayout rlDockerItemSelect = (RelativeLayout) rootView;

            return new IncludeNewHomeDockerBottomBinding((RelativeLayout) rootView, appDockerAccessLl,
                    appDockerAccessLlText, appDockerAccessRlRoot, appDockerItemSelectTv,
                    appDockerItemSelectTv1, appIvDockerFillLight, dockerFlip, dockerMirror,
                    dockerSnapPhotoBtn, dockerSnapVideoBtn, rlDockerItemSelect);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, if
        // docker_mirror is absent after the first seven were found, getResourceName turns that int
        // into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not
        // forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
