/*
 * Binds the fragment_gallery_extend layout into one object of typed fields: inflate builds the
 * hierarchy, bind finds thirteen required children by id under the root, and the private
 * constructor stores them. One child, found under gallery_details_item_video_osd, is wrapped in
 * its own binding object; the others are stored as the views themselves. Lookups run in a fixed
 * order, and the first absent view ends bind with a NullPointerException naming it, so every field
 * of a returned instance is non-null.
 */
package com.evmedor.ifdive.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Constructed only through bind, since the constructor is private; inflate also ends in bind.
 */
public final class FragmentGalleryExtendBinding implements ViewBinding {
    /**
     * Reached through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnOperationBack;

    @NonNull
    public final ImageView btnOperationSeach;

    /**
     * A nested binding object rather than a view.
     */
    @NonNull
    public final RvGalleryDetailsItemVideoBinding galleryDetailsItemVideoOsd;

    @NonNull
    public final GalleryOperationView galleryOperationview;

    @NonNull
    public final SwipeRefreshLayout layoutGallery;

    @NonNull
    public final TextView lookDownloadListBtn;

    @NonNull
    public final RecyclerView recyclerviewGallery;

    @NonNull
    public final RecyclerView rvGalleryDetails;

    /**
     * Here titlelbarDetail is a plain AppBarLayout, whereas FragmentGalleryBinding wraps the view
     * with the same id in a nested binding; code moved between the two bindings must allow for
     * that.
     */
    @NonNull
    public final AppBarLayout titlelbarDetail;

    /**
     * The field is named toolbar but is looked up under the id toolbar_, so renaming either the
     * field or the id needs the lookup in bind changed to match.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtLeftToolbar;

    @NonNull
    public final TextView txtRightToolbar;

    @NonNull
    public final TextView txtTitleToolbar;

    /**
     * Parameter order matches the field order and the argument order at the return in bind; a new
     * view has to be added in all three places.
     */
    private FragmentGalleryExtendBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnOperationBack,
            @NonNull ImageView btnOperationSeach,
            @NonNull RvGalleryDetailsItemVideoBinding galleryDetailsItemVideoOsd,
            @NonNull GalleryOperationView galleryOperationview,
            @NonNull SwipeRefreshLayout layoutGallery,
            @NonNull TextView lookDownloadListBtn,
            @NonNull RecyclerView recyclerviewGallery,
            @NonNull RecyclerView rvGalleryDetails,
            @NonNull AppBarLayout titlelbarDetail,
            @NonNull Toolbar toolbar, @NonNull TextView txtLeftToolbar,
            @NonNull TextView txtRightToolbar,
            @NonNull TextView txtTitleToolbar) {
        this.rootView = rootView;
        this.btnOperationBack = btnOperationBack;
        this.btnOperationSeach = btnOperationSeach;
        this.galleryDetailsItemVideoOsd = galleryDetailsItemVideoOsd;
        this.galleryOperationview = galleryOperationview;
        this.layoutGallery = layoutGallery;
        this.lookDownloadListBtn = lookDownloadListBtn;
        this.recyclerviewGallery = recyclerviewGallery;
        this.rvGalleryDetails = rvGalleryDetails;
        this.titlelbarDetail = titlelbarDetail;
        this.toolbar = toolbar;
        this.txtLeftToolbar = txtLeftToolbar;
        this.txtRightToolbar = txtRightToolbar;
        this.txtTitleToolbar = txtTitleToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryExtendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params and never attaches through the inflater.
     * Attaching is done by addView when attachToParent is true, which then needs parent to be
     * non-null.
     */
    @NonNull
    public static FragmentGalleryExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery_extend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryExtendBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a null result it holds the id of the
        // first view that was not found, and the block ends without reaching the return.
        missingId: {
            id = R.id.btn_operation_back;
            // Each lookup also casts to the declared type, so a view that exists under this id but
            // has another class throws ClassCastException rather than being reported as missing.
            ImageView btnOperationBack = ViewBindings.findChildViewById(rootView, id);
            if (btnOperationBack != null) {
                id = R.id.btn_operation_seach;
                ImageView btnOperationSeach = ViewBindings.findChildViewById(rootView, id);
                if (btnOperationSeach != null) {
                    id = R.id.gallery_details_item_video_osd;
                    View galleryDetailsItemVideoOsd = ViewBindings.findChildViewById(rootView, id);
                    if (galleryDetailsItemVideoOsd != null) {
                        // The nested object is bound inside the chain, so its own failure surfaces
                        // before gallery_operationview and the later ids are searched.
                        RvGalleryDetailsItemVideoBinding binding_galleryDetailsItemVideoOsd = RvGalleryDetailsItemVideoBinding.bind(galleryDetailsItemVideoOsd);
                        id = R.id.gallery_operationview;
                        GalleryOperationView galleryOperationview = ViewBindings.findChildViewById(rootView, id);
                        if (galleryOperationview != null) {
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
                                            id = R.id.titlelbar_detail;
                                            AppBarLayout titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
                                            if (titlelbarDetail != null) {
                                                id = R.id.toolbar_;
                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = R.id.txt_left_toolbar;
                                                    TextView txtLeftToolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtLeftToolbar != null) {
                                                        id = R.id.txt_right_toolbar;
                                                        TextView txtRightToolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtRightToolbar != null) {
                                                            id = R.id.txt_title_toolbar;
                                                            TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtTitleToolbar != null) {
                                                                // Casting rootView requires the layout's root
                                                                // element to be a RelativeLayout.
                                                                return new FragmentGalleryExtendBinding((RelativeLayout) rootView, btnOperationBack, btnOperationSeach, binding_galleryDetailsItemVideoOsd, galleryOperationview, layoutGallery, lookDownloadListBtn, recyclerviewGallery, rvGalleryDetails, titlelbarDetail, toolbar, txtLeftToolbar, txtRightToolbar, txtTitleToolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except txt_left_toolbar, the ten lookups before it
        // succeed, id stays at that view's id, and the thrown message names it in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
