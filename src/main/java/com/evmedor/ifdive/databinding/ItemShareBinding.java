/*
 * Binds a share-option row whose root is a LinearLayout, holding one name text view and two image
 * views. inflate inflates that layout and passes the root to bind, which resolves the three
 * children in a fixed order and either returns a full binding or throws naming the first missing
 * view. getRoot exposes the root for adding to a container.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shareMediaNameTv;

    /**
     * This and shareMediaPlatformImg are both ImageView but come from distinct ids, so swapping
     * the ids in the layout would swap which image each field drives.
     */
    @NonNull
    public final ImageView shareMediaPicImg;

    @NonNull
    public final ImageView shareMediaPlatformImg;

    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareMediaNameTv, @NonNull ImageView shareMediaPicImg, @NonNull ImageView shareMediaPlatformImg) {
        this.rootView = rootView;
        this.shareMediaNameTv = shareMediaNameTv;
        this.shareMediaPicImg = shareMediaPicImg;
        this.shareMediaPlatformImg = shareMediaPlatformImg;
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView2) {
        // Lookups go name text, picture image, platform image; each assignment to id precedes its
        // lookup so a failure message points to the right view.
        int id = R.id.share_media_name_tv;
        TextView shareMediaNameTv = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (shareMediaNameTv != null) {
            id = R.id.share_media_pic_img;
            ImageView shareMediaPicImg = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (shareMediaPicImg != null) {
                id = R.id.share_media_platform_img;
                ImageView shareMediaPlatformImg = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (shareMediaPlatformImg != null) {
                    // Root is cast only after all children are found; a non-LinearLayout root with
                    // those children throws ClassCastException here.
                    return new ItemShareBinding((LinearLayout) rootView2, shareMediaNameTv, shareMediaPicImg, shareMediaPlatformImg);
                }
            }
        }
        // If, say, share_media_pic_img is absent, id holds that id and its resource name ends up
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only, then attaches via addView when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored, also the view passed to addView
        // when attaching.
        return this.rootView;
    }
}
