/*
 * Gives typed access to the activity_qr_scan layout: its RelativeLayout root and fourteen child
 * views found by ID. Among these are a SurfaceView preview, four plain mask views, and several
 * image views and RelativeLayout containers. inflate builds the tree and hands its root to bind.
 * bind checks the children one by one in a fixed order and returns a binding with all of them, or
 * throws a NullPointerException for the first ID it cannot find. The root is cast only after every
 * lookup has passed.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityQrScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cameraIvBack;

    @NonNull
    public final RelativeLayout captureContainer;

    @NonNull
    public final RelativeLayout captureCropView;

    @NonNull
    public final ImageView captureFlash;

    /**
     * The four mask fields are typed as plain View, so any view type carrying these IDs in the
     * layout is accepted.
     */
    @NonNull
    public final View captureMaskBottom;

    @NonNull
    public final View captureMaskLeft;

    @NonNull
    public final View captureMaskRight;

    @NonNull
    public final View captureMaskTop;

    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    @NonNull
    public final ImageView ivCapturePhoto;

    @NonNull
    public final RelativeLayout rlCaptureFlash;

    @NonNull
    public final RelativeLayout rlCapturePhoto;

    @NonNull
    public final TextView tvTip;

    /**
     * Receives the fifteen views bind has resolved, root included, and only stores them; no null
     * check happens here.
     */
    private ActivityQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraIvBack,
            @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
            @NonNull ImageView captureFlash, @NonNull View captureMaskBottom, @NonNull View captureMaskLeft,
            @NonNull View captureMaskRight, @NonNull View captureMaskTop, @NonNull SurfaceView capturePreview,
            @NonNull ImageView captureScanLine, @NonNull ImageView ivCapturePhoto,
            @NonNull RelativeLayout rlCaptureFlash, @NonNull RelativeLayout rlCapturePhoto, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.cameraIvBack = cameraIvBack;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.captureFlash = captureFlash;
        this.captureMaskBottom = captureMaskBottom;
        this.captureMaskLeft = captureMaskLeft;
        this.captureMaskRight = captureMaskRight;
        this.captureMaskTop = captureMaskTop;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
        this.ivCapturePhoto = ivCapturePhoto;
        this.rlCaptureFlash = rlCaptureFlash;
        this.rlCapturePhoto = rlCapturePhoto;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout's own top view rather than parent, which
        // bind needs in order to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrScanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every step assigns id before its lookup, so after a break id names the failing view.
            // For example, if capture_flash alone is absent, the first three lookups pass and the
            // message reports capture_flash.
            id = R.id.camera_iv_back;
            ImageView cameraIvBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cameraIvBack == null) {
                break missingId;
            }

            id = R.id.capture_container;
            RelativeLayout captureContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_flash;
            ImageView captureFlash = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (captureFlash == null) {
                break missingId;
            }

            id = R.id.capture_mask_bottom;
            // findChildViewById searches the descendants of rootView, not rootView itself, so
            // these IDs must sit below the root.
            View captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskBottom == null) {
                break missingId;
            }

            id = R.id.capture_mask_left;
            View captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskLeft == null) {
                break missingId;
            }

            id = R.id.capture_mask_right;
            View captureMaskRight = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskRight == null) {
                break missingId;
            }

            id = R.id.capture_mask_top;
            View captureMaskTop = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskTop == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            // The preview is the only child cast to SurfaceView; a different view type under
            // capture_preview throws ClassCastException, not the NullPointerException reserved for
            // absent IDs.
            SurfaceView capturePreview = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (captureScanLine == null) {
                break missingId;
            }

            id = R.id.iv_capture_photo;
            ImageView ivCapturePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCapturePhoto == null) {
                break missingId;
            }

            id = R.id.rl_capture_flash;
            RelativeLayout rlCaptureFlash = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCaptureFlash == null) {
                break missingId;
            }

            id = R.id.rl_capture_photo;
            RelativeLayout rlCapturePhoto = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCapturePhoto == null) {
                break missingId;
            }

            // tvTip is the last lookup, so it is checked only when the thirteen before it were all
            // found.
            id = R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root runs only here, so a wrong root type surfaces
            // after all fourteen lookups, not before.
            return new ActivityQrScanBinding((RelativeLayout) rootView, cameraIvBack, captureContainer,
                    captureCropView, captureFlash, captureMaskBottom, captureMaskLeft, captureMaskRight,
                    captureMaskTop, capturePreview, captureScanLine, ivCapturePhoto, rlCaptureFlash, rlCapturePhoto,
                    tvTip);
        }
        // getResourceName maps the int back to a name of the form package:id/entry, for instance
        // package:id/tv_tip when the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
