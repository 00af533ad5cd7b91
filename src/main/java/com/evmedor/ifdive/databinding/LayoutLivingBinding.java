/*
 * Binds the live layout's upload image, ball image and network-speed text to typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the three ids in order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutLivingBinding implements ViewBinding {
    @NonNull
    public final ImageView imageviewUpload;
    @NonNull
    public final ImageView imgLiveBall;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textLiveNetSpeed;

    private LayoutLivingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageviewUpload, @NonNull ImageView imgLiveBall, @NonNull TextView textLiveNetSpeed) {
        this.rootView = rootView;
        this.imageviewUpload = imageviewUpload;
        this.imgLiveBall = imgLiveBall;
        this.textLiveNetSpeed = textLiveNetSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLivingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a detached root; it shows only after the caller adds getRoot to a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutLivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only to build layout params; attaching happens below and then needs
        // a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.layout_living, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutLivingBinding bind(@NonNull View view) {
        int i = R.id.imageview_upload;
        ImageView imageviewUpload = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview_upload);
        if (imageviewUpload != null) {
            i = R.id.img_live_ball;
            ImageView imgLiveBall = (ImageView) ViewBindings.findChildViewById(view, R.id.img_live_ball);
            if (imgLiveBall != null) {
                i = R.id.text_live_net_speed;
                TextView textLiveNetSpeed = (TextView) ViewBindings.findChildViewById(view, R.id.text_live_net_speed);
                if (textLiveNetSpeed != null) {
                    // The cast means that binding a non-ConstraintLayout root throws
                    // ClassCastException even when all three children exist.
                    return new LayoutLivingBinding((ConstraintLayout) view, imageviewUpload, imgLiveBall, textLiveNetSpeed);
                }
            }
        }
        // E.g. with img_live_ball missing, i holds R.id.img_live_ball and text_live_net_speed is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
