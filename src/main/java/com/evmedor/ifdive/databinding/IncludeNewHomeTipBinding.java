/*
 * Binds an include_new_home_tip layout, keeping four children together with their ConstraintLayout
 * root. The inflate overloads build the view tree and pass it to bind, which looks the children up
 * in a fixed order. The first one absent ends binding with a NullPointerException carrying its
 * resource name. bind also works on a tree inflated by other means, provided its root is a
 * ConstraintLayout.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.widgets.message.MessageTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class IncludeNewHomeTipBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as ConstraintLayout so callers need
     * no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the app's MessageTextView, so the view found under textView_message must be of
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final MessageTextView textViewMessage;

    @NonNull
    public final ConstraintLayout warningConstraintLayoutTip;

    @NonNull
    public final ImageView warningTipImg;

    @NonNull
    public final TextView warningTipTv;

    private IncludeNewHomeTipBinding(@NonNull ConstraintLayout rootView, @NonNull MessageTextView textViewMessage, @NonNull ConstraintLayout warningConstraintLayoutTip, @NonNull ImageView warningTipImg, @NonNull TextView warningTipTv) {
        this.rootView = rootView;
        this.textViewMessage = textViewMessage;
        this.warningConstraintLayoutTip = warningConstraintLayoutTip;
        this.warningTipImg = warningTipImg;
        this.warningTipTv = warningTipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNewHomeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNewHomeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind gets the layout's root, not
        // parent, whichever flag is passed.
        View root = inflater.inflate(R.layout.include_new_home_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNewHomeTipBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // First lookup: if textView_message is absent, the message names it even when the
            // other three are missing too.
            id = R.id.textView_message;
            MessageTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.warning_constraintLayout_tip;
            ConstraintLayout warningConstraintLayoutTip = ViewBindings.findChildViewById(rootView, id);
            if (warningConstraintLayoutTip == null) {
                break missingId;
            }

            id = R.id.warning_tip_img;
            ImageView warningTipImg = ViewBindings.findChildViewById(rootView, id);
            if (warningTipImg == null) {
                break missingId;
            }

            id = R.id.warning_tip_tv;
            TextView warningTipTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTipTv == null) {
                break missingId;
            }

            // The root is cast only after all four children were found, so a root of the wrong
            // type shows up as ClassCastException only once every id matched.
            return new IncludeNewHomeTipBinding((ConstraintLayout) rootView, textViewMessage,
                    warningConstraintLayoutTip, warningTipImg, warningTipTv);
        }
        // id holds whichever of the four lookups failed last before the break, and getResourceName
        // expands it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
