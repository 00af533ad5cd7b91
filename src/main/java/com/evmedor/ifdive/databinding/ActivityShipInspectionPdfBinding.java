/*
 * Turns the activity_ship_inspection_pdf layout into typed view references. Both inflate overloads
 * build the view tree from the layout resource, optionally add it to a parent, and then hand the
 * root to bind. bind looks up five required descendants by id and wraps the titlelbar_detail child
 * in a nested ToolbarFraGalleryBinding. It stores everything in final fields, and any absent id
 * ends in a NullPointerException naming that id.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityShipInspectionPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout page1;

    @NonNull
    public final RecyclerView pageList;

    @NonNull
    public final TextView time;

    /**
     * Holds a nested ToolbarFraGalleryBinding built from the titlelbar_detail child, not the raw
     * View.
     */
    @NonNull
    public final ToolbarFraGalleryBinding titlelbarDetail;

    private ActivityShipInspectionPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
            @NonNull LinearLayout page1, @NonNull RecyclerView pageList, @NonNull TextView time,
            @NonNull ToolbarFraGalleryBinding titlelbarDetail) {
        this.rootView = rootView;
        this.name = name;
        this.page1 = page1;
        this.pageList = pageList;
        this.time = time;
        this.titlelbarDetail = titlelbarDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShipInspectionPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to be resolved against,
        // and the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShipInspectionPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root, which bind's cast needs, rather
        // than the parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_ship_inspection_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShipInspectionPdfBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, skips the return and reaches the throw with id
        // still set to the failing lookup. For example, if name is found but page1 is absent, id
        // is R.id.page1 and the message ends with id/page1.
        missingId: {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.page1;
            LinearLayout page1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (page1 == null) {
                break missingId;
            }

            id = R.id.pageList;
            RecyclerView pageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (pageList == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            ToolbarFraGalleryBinding binding_titlelbarDetail = ToolbarFraGalleryBinding.bind(titlelbarDetail);

            // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityShipInspectionPdfBinding((ConstraintLayout) rootView, name, page1, pageList, time,
                    binding_titlelbarDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
