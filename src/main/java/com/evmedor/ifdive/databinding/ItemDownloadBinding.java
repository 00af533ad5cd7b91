/*
 * Binds one item_download layout: a LinearLayout root with eight children, made up of a
 * ProgressBar, four TextViews and three ImageViews. Both inflate overloads end in bind, which
 * finds the children in a fixed order from download_media_curr_size_tv to thumbnail_img and passes
 * them with the root to the private constructor. If any id is absent, binding stops at the first
 * gap and throws a NullPointerException naming that id's resource. All fields are final, so a
 * binding keeps pointing at the views it was created with.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class ItemDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView downloadMediaCurrSizeTv;

    @NonNull
    public final TextView downloadMediaNameTv;

    /**
     * Found under the id download_progressBar, with a capital B, which the resource id in the
     * layout must match exactly.
     */
    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final TextView downloadSpeedTv;

    @NonNull
    public final TextView downloadedMediaSizeTv;

    @NonNull
    public final ImageView galleryItemSelectedState;

    @NonNull
    public final ImageView pauseImg;

    @NonNull
    public final ImageView thumbnailImg;

    /**
     * Only stores what bind found; bind has already checked each of the eight children, so none
     * arrives null.
     */
    private ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadMediaCurrSizeTv, @NonNull TextView downloadMediaNameTv, @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadSpeedTv, @NonNull TextView downloadedMediaSizeTv, @NonNull ImageView galleryItemSelectedState, @NonNull ImageView pauseImg, @NonNull ImageView thumbnailImg) {
        this.rootView = rootView;
        this.downloadMediaCurrSizeTv = downloadMediaCurrSizeTv;
        this.downloadMediaNameTv = downloadMediaNameTv;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadSpeedTv = downloadSpeedTv;
        this.downloadedMediaSizeTv = downloadedMediaSizeTv;
        this.galleryItemSelectedState = galleryItemSelectedState;
        this.pauseImg = pauseImg;
        this.thumbnailImg = thumbnailImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view as the LinearLayout root, which bind
     * casts; adding to parent happens only afterwards and only when requested.
     */
    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, and every one of the eight ids must exist beneath it, or
     * bind throws.
     */
    @NonNull
    public static ItemDownloadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // The order of these lookups decides which id the exception names when more than one
            // view is missing.
            id = R.id.download_media_curr_size_tv;
            TextView downloadMediaCurrSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadMediaCurrSizeTv == null) {
                break missingId;
            }

            id = R.id.download_media_name_tv;
            TextView downloadMediaNameTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadMediaNameTv == null) {
                break missingId;
            }

            id = R.id.download_progressBar;
            ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.download_speed_tv;
            TextView downloadSpeedTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadSpeedTv == null) {
                break missingId;
            }

            id = R.id.downloaded_media_size_tv;
            TextView downloadedMediaSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadedMediaSizeTv == null) {
                break missingId;
            }

            id = R.id.gallery_item_selected_state;
            ImageView galleryItemSelectedState = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemSelectedState == null) {
                break missingId;
            }

            id = R.id.pause_img;
            ImageView pauseImg = ViewBindings.findChildViewById(rootView, id);
            if (pauseImg == null) {
                break missingId;
            }

            // Last lookup: getting past it means all eight children exist.
            id = R.id.thumbnail_img;
            ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, after every child lookup has
            // passed.
            return new ItemDownloadBinding((LinearLayout) rootView, downloadMediaCurrSizeTv,
                    downloadMediaNameTv, downloadProgressBar, downloadSpeedTv, downloadedMediaSizeTv,
                    galleryItemSelectedState, pauseImg, thumbnailImg);
        }
        // For example, if only pause_img is missing, the first six lookups pass, id is left as
        // R.id.pause_img, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
