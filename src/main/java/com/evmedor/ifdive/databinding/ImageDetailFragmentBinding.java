/*
 * Binds the image_detail_fragment layout, a FrameLayout root holding a play outline ImageView, the
 * main ImageView and a ProgressBar. inflate builds the tree and hands it to bind, which finds the
 * three children by id and throws, naming the first one that is missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same FrameLayout as rootView, because the root itself fills this role, so no child
     * lookup is done for it.
     */
    @NonNull
    public final FrameLayout allShowbigimg;

    @NonNull
    public final ImageView fragVideoPlayOutline;

    @NonNull
    public final ImageView imageShowbigimg;

    @NonNull
    public final ProgressBar loadingShowbigimg;

    private ImageDetailFragmentBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout allShowbigimg,
            @NonNull ImageView fragVideoPlayOutline,
            @NonNull ImageView imageShowbigimg,
            @NonNull ProgressBar loadingShowbigimg
    ) {
        this.rootView = rootView;
        this.allShowbigimg = allShowbigimg;
        this.fragVideoPlayOutline = fragVideoPlayOutline;
        this.imageShowbigimg = imageShowbigimg;
        this.loadingShowbigimg = loadingShowbigimg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent afterwards, so bind always receives the layout
        // root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.image_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDetailFragmentBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any child lookup.
        FrameLayout rootLayout = (FrameLayout) rootView;
        int id;
        // id is set before each lookup, so when one returns null the break leaves id pointing at
        // that view. If only loading_showbigimg is absent, the message names that resource.
        missingId:
        {
            id = R.id.frag_video_play_outline;
            ImageView fragVideoPlayOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fragVideoPlayOutline != null) {
                id = R.id.image_showbigimg;
                ImageView imageShowbigimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageShowbigimg != null) {
                    id = R.id.loading_showbigimg;
                    ProgressBar loadingShowbigimg = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (loadingShowbigimg != null) {
                        // rootLayout is passed twice, filling both rootView and allShowbigimg, so
                        // getRoot and allShowbigimg return the same object.
                        return new ImageDetailFragmentBinding(rootLayout, rootLayout,
                                fragVideoPlayOutline, imageShowbigimg, loadingShowbigimg);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
