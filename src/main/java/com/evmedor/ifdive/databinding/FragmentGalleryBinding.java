/*
 * Gives typed access to the views of the fragment_gallery layout: inflate builds the hierarchy and
 * passes its root to bind, which looks up eight required children by id, wraps two of them in
 * their own binding objects, and hands everything to the private constructor. Every field is final
 * and set once. A required view that is absent stops bind with a NullPointerException naming it,
 * so no instance exists with a null field.
 */
package com.evmedor.ifdive.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
     * narrower RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding object rather than a view; the views inside it are reached through
     * that object.
     */
    @NonNull
    public final RvGalleryDetailsItemVideoBinding galleryDetailsItemVideoOsd;

    @NonNull
    public final SwipeRefreshLayout layoutGallery;

    @NonNull
    public final TextView lookDownloadListBtn;

    @NonNull
    public final RecyclerView recyclerviewGallery;

    @NonNull
    public final RecyclerView rvGalleryDetails;

    @NonNull
    public final RecyclerView rvGalleryDetailsBrust;

    /**
     * Also a nested binding, built from the view found under titlelbar_detail.
     */
    @NonNull
    public final ToolbarFraGalleryBinding titlelbarDetail;

    @NonNull
    public final LinearLayout top;

    /**
     * Takes views that bind has already checked, in the order bind finds them; it does no checking
     * of its own.
     */
    private FragmentGalleryBinding(@NonNull RelativeLayout rootView,
            @NonNull RvGalleryDetailsItemVideoBinding galleryDetailsItemVideoOsd,
            @NonNull SwipeRefreshLayout layoutGallery,
            @NonNull TextView lookDownloadListBtn,
            @NonNull RecyclerView recyclerviewGallery,
            @NonNull RecyclerView rvGalleryDetails,
            @NonNull RecyclerView rvGalleryDetailsBrust,
            @NonNull ToolbarFraGalleryBinding titlelbarDetail,
            @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.galleryDetailsItemVideoOsd = galleryDetailsItemVideoOsd;
        this.layoutGallery = layoutGallery;
        this.lookDownloadListBtn = lookDownloadListBtn;
        this.recyclerviewGallery = recyclerviewGallery;
        this.rvGalleryDetails = rvGalleryDetails;
        this.rvGalleryDetailsBrust = rvGalleryDetailsBrust;
        this.titlelbarDetail = titlelbarDetail;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent without attaching, so parent can supply its layout
     * params, and is added by addView only when asked; bind runs afterwards either way. With
     * attachToParent true a non-null parent is required, because addView is called on it directly.
     */
    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null the nested ifs
        // fall through to the end of this block with id still naming that view, and later views
        // are never searched.
        missingId: {
            id = R.id.gallery_details_item_video_osd;
            View galleryDetailsItemVideoOsd = ViewBindings.findChildViewById(rootView, id);
            if (galleryDetailsItemVideoOsd != null) {
                // The nested binding is built as soon as its view is found, so an exception it
                // raises escapes before the remaining lookups run.
                RvGalleryDetailsItemVideoBinding binding_galleryDetailsItemVideoOsd = RvGalleryDetailsItemVideoBinding.bind(galleryDetailsItemVideoOsd);
                id = R.id.layout_gallery;
                SwipeRefreshLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
                if (layoutGallery != null) {
                    id = R.id.look_download_list_btn;
                    TextView lookDownloadListBtn = ViewBindings.findChildViewById(rootView, id);
                    if (lookDownloadListBtn != null) {
                        id = R.id.recyclerview_gallery;
                        RecyclerView recyclerviewGallery = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerviewGallery != null) {
                            id = R.id.rv_gallery_details;
                            RecyclerView rvGalleryDetails = ViewBindings.findChildViewById(rootView, id);
                            if (rvGalleryDetails != null) {
                                id = R.id.rv_gallery_details_brust;
                                RecyclerView rvGalleryDetailsBrust = ViewBindings.findChildViewById(rootView, id);
                                if (rvGalleryDetailsBrust != null) {
                                    id = R.id.titlelbar_detail;
                                    View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
                                    if (titlelbarDetail != null) {
                                        ToolbarFraGalleryBinding binding_titlelbarDetail = ToolbarFraGalleryBinding.bind(titlelbarDetail);
                                        id = R.id.top;
                                        LinearLayout top = ViewBindings.findChildViewById(rootView, id);
                                        if (top != null) {
                                            // The cast requires the inflated root itself to be a
                                            // RelativeLayout; any other root type throws
                                            // ClassCastException here even when every child was
                                            // found.
                                            return new FragmentGalleryBinding((RelativeLayout) rootView, binding_galleryDetailsItemVideoOsd, layoutGallery, lookDownloadListBtn, recyclerviewGallery, rvGalleryDetails, rvGalleryDetailsBrust, binding_titlelbarDetail, top);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if look_download_list_btn is absent, the
        // first two lookups succeed, id is left at that view's id, and the message ends with its
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
