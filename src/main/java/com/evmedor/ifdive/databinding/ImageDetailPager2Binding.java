/*
 * Binds the image_detail_pager_2 layout, a FrameLayout root with a top ImageView, a top
 * LinearLayout, an indicator TextView and a HackyViewPager. Both inflate overloads send the new
 * tree through bind. bind resolves the four children in order and either returns a binding holding
 * them or throws a NullPointerException naming the first absent id. The pager is cast to
 * HackyViewPager, so the layout must declare that class for bind to succeed.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.download.media.HackyViewPager;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageDetailPager2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageDePagerTopImg;

    @NonNull
    public final LinearLayout imageDetailPagerTopLl;

    @NonNull
    public final TextView indicatorShowbigimg;

    @NonNull
    public final HackyViewPager pagerShowbigimg;

    private ImageDetailPager2Binding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageDePagerTopImg,
            @NonNull LinearLayout imageDetailPagerTopLl,
            @NonNull TextView indicatorShowbigimg,
            @NonNull HackyViewPager pagerShowbigimg
    ) {
        this.rootView = rootView;
        this.imageDePagerTopImg = imageDePagerTopImg;
        this.imageDetailPagerTopLl = imageDetailPagerTopLl;
        this.indicatorShowbigimg = indicatorShowbigimg;
        this.pagerShowbigimg = pagerShowbigimg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDetailPager2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no LayoutParams from its XML
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDetailPager2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done after inflation so the View passed to bind is the layout root, not the
        // parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.image_detail_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDetailPager2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: top image, top layout, indicator, pager. id tracks the view
        // being checked, so on failure it names the first missing one. With the top image present
        // but image_detail_pager_top_ll absent, the message names image_detail_pager_top_ll.
        missingId:
        {
            id = R.id.image_de_pager_top_img;
            ImageView imageDePagerTopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDePagerTopImg != null) {
                id = R.id.image_detail_pager_top_ll;
                LinearLayout imageDetailPagerTopLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (imageDetailPagerTopLl != null) {
                    id = R.id.indicator_showbigimg;
                    TextView indicatorShowbigimg = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (indicatorShowbigimg != null) {
                        id = R.id.pager_showbigimg;
                        HackyViewPager pagerShowbigimg = (HackyViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (pagerShowbigimg != null) {
                            // The root is cast to FrameLayout, which throws ClassCastException for
                            // any other view type.
                            return new ImageDetailPager2Binding((FrameLayout) rootView,
                                    imageDePagerTopImg, imageDetailPagerTopLl, indicatorShowbigimg,
                                    pagerShowbigimg);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
