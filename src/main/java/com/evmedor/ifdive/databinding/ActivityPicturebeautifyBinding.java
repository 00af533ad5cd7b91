/*
 * Gives typed access to the views of the activity_picturebeautify layout: its root
 * ConstraintLayout and sixteen child views of several types. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up the children by ID one at a time and stops at
 * the first missing one with a NullPointerException naming it. The root itself is exposed twice,
 * as rootView through getRoot and as the bg field. Once built, a binding's references never
 * change.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityPicturebeautifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout autoContrastEnhancementLl;

    @NonNull
    public final LinearLayout autoDefoggingLl;

    @NonNull
    public final LinearLayout autoRedEyeLl;

    /**
     * Holds the same object as rootView, so changes made through bg affect the layout returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final TextView cropBtn;

    @NonNull
    public final TextView filterBtn;

    @NonNull
    public final ConstraintLayout filterCl;

    /**
     * Declared as a plain View, so bind accepts any view type under the filter_line ID without a
     * cast.
     */
    @NonNull
    public final View filterLine;

    @NonNull
    public final LinearLayout filterLl;

    @NonNull
    public final RecyclerView filterRecyclerview;

    @NonNull
    public final ImageView galleryItemBtnBack;

    @NonNull
    public final ImageView galleryItemBtnDownload;

    @NonNull
    public final ImageView galleryItemBtnReset;

    @NonNull
    public final ImageView galleryItemBtnShare;

    @NonNull
    public final TextView othersBtn;

    @NonNull
    public final ConstraintLayout othersCl;

    @NonNull
    public final ImageView picBeautifyImg;

    private ActivityPicturebeautifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout autoContrastEnhancementLl, @NonNull LinearLayout autoDefoggingLl,
            @NonNull LinearLayout autoRedEyeLl, @NonNull ConstraintLayout bg, @NonNull TextView cropBtn,
            @NonNull TextView filterBtn, @NonNull ConstraintLayout filterCl, @NonNull View filterLine,
            @NonNull LinearLayout filterLl, @NonNull RecyclerView filterRecyclerview,
            @NonNull ImageView galleryItemBtnBack, @NonNull ImageView galleryItemBtnDownload,
            @NonNull ImageView galleryItemBtnReset, @NonNull ImageView galleryItemBtnShare,
            @NonNull TextView othersBtn, @NonNull ConstraintLayout othersCl, @NonNull ImageView picBeautifyImg) {
        this.rootView = rootView;
        this.autoContrastEnhancementLl = autoContrastEnhancementLl;
        this.autoDefoggingLl = autoDefoggingLl;
        this.autoRedEyeLl = autoRedEyeLl;
        this.bg = bg;
        this.cropBtn = cropBtn;
        this.filterBtn = filterBtn;
        this.filterCl = filterCl;
        this.filterLine = filterLine;
        this.filterLl = filterLl;
        this.filterRecyclerview = filterRecyclerview;
        this.galleryItemBtnBack = galleryItemBtnBack;
        this.galleryItemBtnDownload = galleryItemBtnDownload;
        this.galleryItemBtnReset = galleryItemBtnReset;
        this.galleryItemBtnShare = galleryItemBtnShare;
        this.othersBtn = othersBtn;
        this.othersCl = othersCl;
        this.picBeautifyImg = picBeautifyImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturebeautifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturebeautifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's own root, which bind then casts to
        // ConstraintLayout; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_picturebeautify, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null; otherwise this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturebeautifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // For example, if both auto_defogging_ll and crop_btn are missing, this lookup
            // succeeds and the next one breaks out with id set to auto_defogging_ll; crop_btn is
            // never checked.
            id = R.id.auto_contrast_enhancement_ll;
            LinearLayout autoContrastEnhancementLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (autoContrastEnhancementLl == null) {
                break missingId;
            }

            id = R.id.auto_defogging_ll;
            LinearLayout autoDefoggingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (autoDefoggingLl == null) {
                break missingId;
            }

            id = R.id.auto_red_eye_ll;
            LinearLayout autoRedEyeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (autoRedEyeLl == null) {
                break missingId;
            }

            // The root layout itself is the "bg" view.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            // The root was cast to ConstraintLayout just above, before this lookup, so a root of
            // another type throws ClassCastException even when later IDs are missing. The root is
            // used directly because findChildViewById searches only views below rootView.
            id = R.id.crop_btn;
            TextView cropBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cropBtn == null) {
                break missingId;
            }

            id = R.id.filter_btn;
            TextView filterBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterBtn == null) {
                break missingId;
            }

            id = R.id.filter_cl;
            ConstraintLayout filterCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterCl == null) {
                break missingId;
            }

            id = R.id.filter_line;
            // No cast here, so this step fails only when no view below the root has the ID.
            View filterLine = ViewBindings.findChildViewById(rootView, id);
            if (filterLine == null) {
                break missingId;
            }

            id = R.id.filter_ll;
            LinearLayout filterLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLl == null) {
                break missingId;
            }

            id = R.id.filter_recyclerview;
            // A view with this ID that is not a RecyclerView of the imported class throws
            // ClassCastException here, rather than the NullPointerException used for missing IDs.
            RecyclerView filterRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerview == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_back;
            ImageView galleryItemBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnBack == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_download;
            ImageView galleryItemBtnDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnDownload == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_reset;
            ImageView galleryItemBtnReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnReset == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_share;
            ImageView galleryItemBtnShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnShare == null) {
                break missingId;
            }

            id = R.id.others_btn;
            TextView othersBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (othersBtn == null) {
                break missingId;
            }

            id = R.id.others_cl;
            ConstraintLayout othersCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (othersCl == null) {
                break missingId;
            }

            id = R.id.pic_beautify_img;
            ImageView picBeautifyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (picBeautifyImg == null) {
                break missingId;
            }

            // bg and the cast rootView are the same object, passed as two arguments.
            return new ActivityPicturebeautifyBinding((ConstraintLayout) rootView, autoContrastEnhancementLl,
                    autoDefoggingLl, autoRedEyeLl, bg, cropBtn, filterBtn, filterCl, filterLine, filterLl,
                    filterRecyclerview, galleryItemBtnBack, galleryItemBtnDownload, galleryItemBtnReset,
                    galleryItemBtnShare, othersBtn, othersCl, picBeautifyImg);
        }
        // getResourceName turns the int ID back into its package:type/entry name. The message then
        // reads "Missing required view with ID: " followed by, say, package:id/pic_beautify_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
