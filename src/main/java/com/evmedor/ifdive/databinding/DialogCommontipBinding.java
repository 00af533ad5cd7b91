/*
 * Binds the dialog_commontip layout to typed fields: a LinearLayout root with an OK Button and
 * title and message TextViews. inflate builds the tree and passes its root to bind. bind looks up
 * three children by ID and reuses the root as commonDialogLl. A missing child ends in a
 * NullPointerException that names its resource.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogCommontipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout commonDialogLl;

    @NonNull
    public final TextView commonTvMsg;

    @NonNull
    public final TextView commonTvTitle;

    /**
     * Private, so instances come only from bind, and commonDialogLl is the same object that
     * getRoot() returns.
     */
    private DialogCommontipBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
            @NonNull LinearLayout commonDialogLl, @NonNull TextView commonTvMsg,
            @NonNull TextView commonTvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.commonDialogLl = commonDialogLl;
        this.commonTvMsg = commonTvMsg;
        this.commonTvTitle = commonTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommontipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommontipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, comes back for bind. The
        // addView below does the attaching and throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.dialog_commontip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommontipBinding bind(@NonNull View rootView) {
        int id;
        // The OK button lookup runs before the root is cast for commonDialogLl, so a root without
        // btn_ok reports that ID before any ClassCastException from a root that is not a
        // LinearLayout.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root layout itself is the common dialog container
            LinearLayout commonDialogLl = (LinearLayout) rootView;

            id = R.id.common_tv_msg;
            TextView commonTvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commonTvMsg == null) {
                break missingId;
            }

            id = R.id.common_tv_title;
            TextView commonTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commonTvTitle == null) {
                break missingId;
            }

            return new DialogCommontipBinding((LinearLayout) rootView, btnOk, commonDialogLl, commonTvMsg,
                    commonTvTitle);
        }
        // getResourceName yields the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
