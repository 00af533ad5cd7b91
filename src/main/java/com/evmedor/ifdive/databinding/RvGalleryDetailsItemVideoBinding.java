/*
 * Wraps a view inflated from R.layout.rv_gallery_details_item_video and holds direct references to
 * its 22 id-bearing child views, so callers avoid repeated findViewById calls. Either inflate
 * overload creates that view and hands it to bind, and bind can also be called on a view a caller
 * inflated itself. bind resolves every child id in a fixed order and builds the instance through
 * the private constructor only once all 22 are found. The first absent id aborts with a
 * NullPointerException naming that id. The object holds no mutable state: every field is final and
 * set once.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.SampleCoverVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * 视频 item
 */
public final class RvGalleryDetailsItemVideoBinding implements ViewBinding {
    /**
     * The layout's root, cast to ConstraintLayout in bind; getRoot returns this same instance, so
     * adding it to a parent or removing it acts on the whole item.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public view field below is assigned exactly once by the constructor from a non-null
     * lookup in bind, so callers can use it without a null check for the life of this object.
     */
    @NonNull
    public final ImageView beizhu;
    @NonNull
    public final ImageView galleryItemBtnDelete;
    @NonNull
    public final ImageView galleryItemBtnDownload;
    @NonNull
    public final ImageView galleryItemBtnMp4Repair;
    @NonNull
    public final View galleryItemLabelBoLine;
    @NonNull
    public final ConstraintLayout galleryItemLabelCl;
    @NonNull
    public final TextView galleryItemLabelFileSize;
    @NonNull
    public final TextView galleryItemLabelFileType;
    @NonNull
    public final TextView galleryItemLabelOsd;
    @NonNull
    public final TextView galleryItemLabelShrink;
    @NonNull
    public final TextView galleryItemLabelSlow;
    @NonNull
    public final TextView galleryItemLabelVideoDuration;
    @NonNull
    public final TextView galleryItemLabelVideoRes;
    @NonNull
    public final FrameLayout galleryItemVideoFl;
    @NonNull
    public final TextView galleryItemVideoOsdBtn;
    @NonNull
    public final ConstraintLayout galleryName;
    @NonNull
    public final TextView itemVideoPlayErrorTv;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView rename;
    /**
     * Typed as the app's SampleCoverVideo rather than a framework view, so bind requires the view
     * with id video_item_player to be that class or a subclass, otherwise the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final SampleCoverVideo videoItemPlayer;
    @NonNull
    public final ImageView videoItemPlayer1;
    @NonNull
    public final ImageView videoItemPlayer2;

    /**
     * Private, so bind is the only way to obtain an instance; the argument order in bind's call
     * must match these parameters one for one, since many of them share a type and a swap would
     * compile but wire the wrong view.
     */
    private RvGalleryDetailsItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beizhu,
                                             @NonNull ImageView galleryItemBtnDelete, @NonNull ImageView galleryItemBtnDownload, @NonNull ImageView galleryItemBtnMp4Repair,
                                             @NonNull View galleryItemLabelBoLine, @NonNull ConstraintLayout galleryItemLabelCl,
                                             @NonNull TextView galleryItemLabelFileSize, @NonNull TextView galleryItemLabelFileType,
                                             @NonNull TextView galleryItemLabelOsd, @NonNull TextView galleryItemLabelShrink,
                                             @NonNull TextView galleryItemLabelSlow, @NonNull TextView galleryItemLabelVideoDuration,
                                             @NonNull TextView galleryItemLabelVideoRes, @NonNull FrameLayout galleryItemVideoFl,
                                             @NonNull TextView galleryItemVideoOsdBtn, @NonNull ConstraintLayout galleryName,
                                             @NonNull TextView itemVideoPlayErrorTv, @NonNull TextView name, @NonNull ImageView rename,
                                             @NonNull SampleCoverVideo videoItemPlayer, @NonNull ImageView videoItemPlayer1,
                                             @NonNull ImageView videoItemPlayer2) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.galleryItemBtnDelete = galleryItemBtnDelete;
        this.galleryItemBtnDownload = galleryItemBtnDownload;
        this.galleryItemBtnMp4Repair = galleryItemBtnMp4Repair;
        this.galleryItemLabelBoLine = galleryItemLabelBoLine;
        this.galleryItemLabelCl = galleryItemLabelCl;
        this.galleryItemLabelFileSize = galleryItemLabelFileSize;
        this.galleryItemLabelFileType = galleryItemLabelFileType;
        this.galleryItemLabelOsd = galleryItemLabelOsd;
        this.galleryItemLabelShrink = galleryItemLabelShrink;
        this.galleryItemLabelSlow = galleryItemLabelSlow;
        this.galleryItemLabelVideoDuration = galleryItemLabelVideoDuration;
        this.galleryItemLabelVideoRes = galleryItemLabelVideoRes;
        this.galleryItemVideoFl = galleryItemVideoFl;
        this.galleryItemVideoOsdBtn = galleryItemVideoOsdBtn;
        this.galleryName = galleryName;
        this.itemVideoPlayErrorTv = itemVideoPlayErrorTv;
        this.name = name;
        this.rename = rename;
        this.videoItemPlayer = videoItemPlayer;
        this.videoItemPlayer1 = videoItemPlayer1;
        this.videoItemPlayer2 = videoItemPlayer2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, letting callers use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * parameters from; the three-argument form with a parent and false keeps them without
     * attaching.
     */
    @NonNull
    public static RvGalleryDetailsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvGalleryDetailsItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Always passes false here so LayoutInflater returns the inflated root rather than parent,
        // which bind needs, while parent still supplies the root's layout parameters; attaching is
        // then done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rv_gallery_details_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all lookups, so inflating and binding share one path and one failure message.
        return bind(root);
    }

    @NonNull
    public static RvGalleryDetailsItemVideoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Every break leaves this block and reaches the throw below; the only normal exit is the
        // return at its end, so a partly found set of views is never wrapped.
        missingId:
        {
            // Each step stores the id first and then looks it up, keeping id in step with the
            // failing lookup; the lookups run in this fixed order, so when several views are
            // absent the message names the earliest one here.
            id = R.id.beizhu;
            ImageView beizhu = ViewBindings.findChildViewById(rootView, id);
            if (beizhu == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_delete;
            ImageView galleryItemBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnDelete == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_download;
            ImageView galleryItemBtnDownload = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnDownload == null) {
                break missingId;
            }

            id = R.id.gallery_item_btn_mp4_repair;
            ImageView galleryItemBtnMp4Repair = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemBtnMp4Repair == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_bo_line;
            View galleryItemLabelBoLine = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelBoLine == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_cl;
            ConstraintLayout galleryItemLabelCl = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelCl == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_file_size;
            TextView galleryItemLabelFileSize = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelFileSize == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_file_type;
            TextView galleryItemLabelFileType = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelFileType == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_osd;
            TextView galleryItemLabelOsd = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelOsd == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_shrink;
            TextView galleryItemLabelShrink = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelShrink == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_slow;
            TextView galleryItemLabelSlow = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelSlow == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_video_duration;
            TextView galleryItemLabelVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelVideoDuration == null) {
                break missingId;
            }

            id = R.id.gallery_item_label_video_res;
            TextView galleryItemLabelVideoRes = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemLabelVideoRes == null) {
                break missingId;
            }

            id = R.id.gallery_item_video_fl;
            FrameLayout galleryItemVideoFl = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemVideoFl == null) {
                break missingId;
            }

            id = R.id.gallery_item_video_osd_btn;
            TextView galleryItemVideoOsdBtn = ViewBindings.findChildViewById(rootView, id);
            if (galleryItemVideoOsdBtn == null) {
                break missingId;
            }

            id = R.id.gallery_name;
            ConstraintLayout galleryName = ViewBindings.findChildViewById(rootView, id);
            if (galleryName == null) {
                break missingId;
            }

            id = R.id.item_video_play_error_tv;
            TextView itemVideoPlayErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (itemVideoPlayErrorTv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rename;
            ImageView rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.video_item_player;
            SampleCoverVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoItemPlayer == null) {
                break missingId;
            }

            id = R.id.video_item_player1;
            ImageView videoItemPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (videoItemPlayer1 == null) {
                break missingId;
            }

            id = R.id.video_item_player2;
            ImageView videoItemPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (videoItemPlayer2 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of any other type throws
            // ClassCastException here, after all 22 lookups have succeeded.
            return new RvGalleryDetailsItemVideoBinding((ConstraintLayout) rootView, beizhu,
                    galleryItemBtnDelete, galleryItemBtnDownload, galleryItemBtnMp4Repair,
                    galleryItemLabelBoLine, galleryItemLabelCl, galleryItemLabelFileSize,
                    galleryItemLabelFileType, galleryItemLabelOsd, galleryItemLabelShrink,
                    galleryItemLabelSlow, galleryItemLabelVideoDuration, galleryItemLabelVideoRes,
                    galleryItemVideoFl, galleryItemVideoOsdBtn, galleryName, itemVideoPlayErrorTv,
                    name, rename, videoItemPlayer, videoItemPlayer1, videoItemPlayer2);
        }
        // Turns the failing numeric id into its full resource name; for example, if
        // gallery_item_btn_download is absent, id still holds R.id.gallery_item_btn_download and
        // the name takes the package:id/gallery_item_btn_download form.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying that name, so the failure points at the
        // layout id rather than at a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
