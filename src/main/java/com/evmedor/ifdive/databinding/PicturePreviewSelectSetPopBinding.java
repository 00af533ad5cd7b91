/*
 * Binds the picture_preview_select_set_pop layout, whose root is a LinearLayout, to seven typed
 * fields. inflate creates the tree from that layout and hands it to bind. bind looks up each child
 * by id and either returns a binding through the private constructor or throws, naming the first
 * id it could not find. Callers then read the public final fields and place getRoot wherever the
 * layout should appear.
 */
package com.evmedor.ifdive.databinding;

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

public final class PicturePreviewSelectSetPopBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, and every child field lies beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pictureSelectBottomLl;

    @NonNull
    public final TextView pictureSelectPopCancel;

    @NonNull
    public final TextView pictureSelectPopDesc;

    @NonNull
    public final TextView pictureSelectPopDng;

    @NonNull
    public final TextView pictureSelectPopJpeg;

    @NonNull
    public final TextView pictureSelectPopTitle;

    /**
     * Declared as plain View, so bind accepts any view class under R.id.picture_select_top_view
     * and needs no cast for it.
     */
    @NonNull
    public final View pictureSelectTopView;

    /**
     * Only bind calls this, after checking that all seven children are non-null.
     */
    private PicturePreviewSelectSetPopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pictureSelectBottomLl, @NonNull TextView pictureSelectPopCancel,
            @NonNull TextView pictureSelectPopDesc, @NonNull TextView pictureSelectPopDng,
            @NonNull TextView pictureSelectPopJpeg, @NonNull TextView pictureSelectPopTitle,
            @NonNull View pictureSelectTopView) {
        this.rootView = rootView;
        this.pictureSelectBottomLl = pictureSelectBottomLl;
        this.pictureSelectPopCancel = pictureSelectPopCancel;
        this.pictureSelectPopDesc = pictureSelectPopDesc;
        this.pictureSelectPopDng = pictureSelectPopDng;
        this.pictureSelectPopJpeg = pictureSelectPopJpeg;
        this.pictureSelectPopTitle = pictureSelectPopTitle;
        this.pictureSelectTopView = pictureSelectTopView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePreviewSelectSetPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static PicturePreviewSelectSetPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent, while
        // the check below decides whether it is attached.
        View root = inflater.inflate(R.layout.picture_preview_select_set_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePreviewSelectSetPopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Leaving this block by break skips the return and reaches the throw, with id set to the
        // lookup that failed. For example, if the first three lookups succeed but
        // picture_select_pop_dng is missing, id stays at R.id.picture_select_pop_dng and the last
        // three ids are never searched.
        missingId: {
            id = R.id.picture_select_bottom_ll;
            LinearLayout pictureSelectBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectBottomLl == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_cancel;
            TextView pictureSelectPopCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopCancel == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_desc;
            TextView pictureSelectPopDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopDesc == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_dng;
            TextView pictureSelectPopDng = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopDng == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_jpeg;
            TextView pictureSelectPopJpeg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopJpeg == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_title;
            TextView pictureSelectPopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopTitle == null) {
                break missingId;
            }

            id = R.id.picture_select_top_view;
            // No cast here, which matches the View-typed field.
            View pictureSelectTopView = ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectTopView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all seven lookups succeed, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new PicturePreviewSelectSetPopBinding((LinearLayout) rootView,
                    pictureSelectBottomLl, pictureSelectPopCancel, pictureSelectPopDesc,
                    pictureSelectPopDng, pictureSelectPopJpeg, pictureSelectPopTitle,
                    pictureSelectTopView);
        }
        // getResourceName turns the failed id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
