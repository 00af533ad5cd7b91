/*
 * Wraps the download_manager_item layout, a ConstraintLayout holding a progress bar and three text
 * views, in one object with a typed field per view. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up the four children by resource id in a fixed order and
 * builds the binding only when every one is found. Fields are final and set once in the private
 * constructor, so a binding always refers to the single tree it was made from.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DownloadManagerItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbDmItem;

    @NonNull
    public final TextView textViewDmItemAction;

    @NonNull
    public final TextView textViewDmItemFilename;

    @NonNull
    public final TextView textViewDmItemStatus;

    private DownloadManagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbDmItem, @NonNull TextView textViewDmItemAction, @NonNull TextView textViewDmItemFilename, @NonNull TextView textViewDmItemStatus) {
        this.rootView = rootView;
        this.pbDmItem = pbDmItem;
        this.textViewDmItemAction = textViewDmItemAction;
        this.textViewDmItemFilename = textViewDmItemFilename;
        this.textViewDmItemStatus = textViewDmItemStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Passing false
        // makes inflate return the layout root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.download_manager_item, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadManagerItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so the error names the one that is missing.
        int id;
        missingId: {
            id = R.id.pb_dm_item;
            ProgressBar pbDmItem = ViewBindings.findChildViewById(rootView, id);
            if (pbDmItem == null) {
                break missingId;
            }

            id = R.id.textView_dm_item_action;
            TextView textViewDmItemAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewDmItemAction == null) {
                break missingId;
            }

            id = R.id.textView_dm_item_filename;
            TextView textViewDmItemFilename = ViewBindings.findChildViewById(rootView, id);
            if (textViewDmItemFilename == null) {
                break missingId;
            }

            id = R.id.textView_dm_item_status;
            TextView textViewDmItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewDmItemStatus == null) {
                break missingId;
            }

            // The cast assumes the given view is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new DownloadManagerItemBinding((ConstraintLayout) rootView, pbDmItem,
                    textViewDmItemAction, textViewDmItemFilename, textViewDmItemStatus);
        }
        // Reached only through a break; getResourceName gives the package-qualified name, so the
        // message shows the id's name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
