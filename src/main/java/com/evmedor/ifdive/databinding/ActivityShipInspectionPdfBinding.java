package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import binding.LayoutBinding;
import binding.BindingViews;

import annotations.Nullable2;
import annotations.NeverNull;

/**
 * Typed handles to the views of R.layout.activity_ship_inspection_pdf. Every field is set once,
 * through bind, and is never null afterwards.
 */
public final class ActivityShipInspectionPdfBinding implements LayoutBinding {
    @NeverNull
    private final ConstraintLayout rootView;

    @NeverNull
    public final TextView name;

    @NeverNull
    public final LinearLayout page1;

    @NeverNull
    public final RecyclerView pageList;

    @NeverNull
    public final TextView time;

    @NeverNull
    public final ToolbarFraGalleryBinding titlelbarDetail;

    private ActivityShipInspectionPdfBinding(@NeverNull ConstraintLayout rootView, @NeverNull TextView name,
            @NeverNull LinearLayout page1, @NeverNull RecyclerView pageList, @NeverNull TextView time,
            @NeverNull ToolbarFraGalleryBinding titlelbarDetail) {
        this.rootView = rootView;
        this.name = name;
        this.page1 = page1;
        this.pageList = pageList;
        this.time = time;
        this.titlelbarDetail = titlelbarDetail;
    }

    @Override
    @NeverNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NeverNull
    public static ActivityShipInspectionPdfBinding inflate(@NeverNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's XML
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ActivityShipInspectionPdfBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater returns the layout root itself and attaching is done
        // below. parent must be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_ship_inspection_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NeverNull
    public static ActivityShipInspectionPdfBinding bind(@NeverNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the last ID tried, so after a break it names the view that was not
        // found.
        missingId: {
            id = R.id.name;
            TextView name = (TextView) BindingViews.findChildById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.page1;
            LinearLayout page1 = (LinearLayout) BindingViews.findChildById(rootView, id);
            if (page1 == null) {
                break missingId;
            }

            id = R.id.pageList;
            RecyclerView pageList = (RecyclerView) BindingViews.findChildById(rootView, id);
            if (pageList == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) BindingViews.findChildById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = BindingViews.findChildById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            // The included toolbar gets its own binding, built only after its root view has been
            // found.
            ToolbarFraGalleryBinding binding_titlelbarDetail = ToolbarFraGalleryBinding.bind(titlelbarDetail);

            // rootView must be a ConstraintLayout; another root type throws ClassCastException
            // here instead of the missing-view error.
            return new ActivityShipInspectionPdfBinding((ConstraintLayout) rootView, name, page1, pageList, time,
                    binding_titlelbarDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
