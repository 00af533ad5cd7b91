/*
 * Wraps the download_or_delete_pop layout in one object with a typed field per view. Its
 * LinearLayout root holds four text-view buttons, an inner LinearLayout and a plain top view. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up the six children in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first one it failed to find.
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

public final class DownloadOrDeletePopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popCancelBtn;

    @NonNull
    public final TextView popDngBtn;

    @NonNull
    public final LinearLayout popDownloadOrDeleteBottomLl;

    /**
     * Declared as plain View, so bind needs only a view with this id to exist, whatever its widget
     * type, and callers get only View methods without a cast.
     */
    @NonNull
    public final View popDownloadOrDeleteTopView;

    @NonNull
    public final TextView popJpegBtn;

    @NonNull
    public final TextView popTwoBtn;

    private DownloadOrDeletePopBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancelBtn, @NonNull TextView popDngBtn, @NonNull LinearLayout popDownloadOrDeleteBottomLl, @NonNull View popDownloadOrDeleteTopView, @NonNull TextView popJpegBtn, @NonNull TextView popTwoBtn) {
        this.rootView = rootView;
        this.popCancelBtn = popCancelBtn;
        this.popDngBtn = popDngBtn;
        this.popDownloadOrDeleteBottomLl = popDownloadOrDeleteBottomLl;
        this.popDownloadOrDeleteTopView = popDownloadOrDeleteTopView;
        this.popJpegBtn = popJpegBtn;
        this.popTwoBtn = popTwoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadOrDeletePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadOrDeletePopBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; false keeps inflate returning the layout
        // root for bind instead of the parent.
        View root = inflater.inflate(R.layout.download_or_delete_pop, parent, false);
        // Attachment happens by hand; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadOrDeletePopBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so the error names the one that is missing.
        int id;
        missingId: {
            // Lookups run in field order. If both pop_dng_btn and pop_jpeg_btn are absent, the
            // break at pop_dng_btn leaves id on it, so only that name appears in the exception.
            id = R.id.pop_cancel_btn;
            TextView popCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (popCancelBtn == null) {
                break missingId;
            }

            id = R.id.pop_dng_btn;
            TextView popDngBtn = ViewBindings.findChildViewById(rootView, id);
            if (popDngBtn == null) {
                break missingId;
            }

            id = R.id.pop_download_or_delete_bottom_ll;
            LinearLayout popDownloadOrDeleteBottomLl = ViewBindings.findChildViewById(rootView, id);
            if (popDownloadOrDeleteBottomLl == null) {
                break missingId;
            }

            id = R.id.pop_download_or_delete_top_view;
            View popDownloadOrDeleteTopView = ViewBindings.findChildViewById(rootView, id);
            if (popDownloadOrDeleteTopView == null) {
                break missingId;
            }

            id = R.id.pop_jpeg_btn;
            TextView popJpegBtn = ViewBindings.findChildViewById(rootView, id);
            if (popJpegBtn == null) {
                break missingId;
            }

            id = R.id.pop_two_btn;
            TextView popTwoBtn = ViewBindings.findChildViewById(rootView, id);
            if (popTwoBtn == null) {
                break missingId;
            }

            // The cast requires the given view to be a LinearLayout; any other type fails with
            // ClassCastException.
            return new DownloadOrDeletePopBinding((LinearLayout) rootView, popCancelBtn, popDngBtn,
                    popDownloadOrDeleteBottomLl, popDownloadOrDeleteTopView, popJpegBtn, popTwoBtn);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
