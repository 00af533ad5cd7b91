/*
 * Binds the dialog_choose_tip layout to typed fields: a LinearLayout root with OK and cancel
 * Buttons and title and message TextViews. inflate builds the tree and hands its root to bind.
 * bind looks up four child IDs and takes commonDialogLl from the root instead of looking it up by
 * ID. Any missing child ends in a NullPointerException that names it.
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

public final class DialogChooseTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout commonDialogLl;

    @NonNull
    public final TextView commonTvMsg;

    @NonNull
    public final TextView commonTvTitle;

    /**
     * Only bind calls this, so commonDialogLl and getRoot() refer to the same LinearLayout.
     */
    private DialogChooseTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOk, @NonNull LinearLayout commonDialogLl,
            @NonNull TextView commonTvMsg, @NonNull TextView commonTvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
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
    public static DialogChooseTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, which leaves placing getRoot() on screen to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root that bind expects.
        // The addView below attaches it and fails with NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.dialog_choose_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseTipBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the error lines, with id still holding the ID being
        // searched for. commonDialogLl is not looked up, so a root that is not a LinearLayout
        // throws ClassCastException at its cast, before the message and title lookups run.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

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

            return new DialogChooseTipBinding((LinearLayout) rootView, btnCancel, btnOk, commonDialogLl,
                    commonTvMsg, commonTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
