/*
 * Connects PictureBeautifyActivity's view fields and click handlers to the views in its layout,
 * and later undoes that. The constructor looks up each required view by id under the source view
 * and assigns the views the activity keeps as fields. It wires ten views to forward clicks to the
 * matching activity methods through debouncing listeners, and keeps its own reference to each of
 * those views so unbind can detach the listener. unbind nulls the activity's fields and the
 * listeners, and works only once per binding.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PictureBeautifyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private PictureBeautifyActivity target;

    /**
     * These ten views are stored only so unbind can remove their click listeners; several of them
     * have no matching field in the activity.
     */
    private View shareButton;
    private View resetButton;
    private View backButton;
    private View downloadButton;
    private View filterButton;
    private View othersButton;
    private View cropButton;
    private View autoDefoggingView;
    private View autoRedEyeView;
    private View autoContrastEnhancementView;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole window
     * content.
     */
    @UiThread
    public PictureBeautifyActivity_ViewBinding(PictureBeautifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureBeautifyActivity_ViewBinding(final PictureBeautifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.pic_beautify_img = Utils.findRequiredViewAsType(source, R.id.pic_beautify_img, "field 'pic_beautify_img'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.gallery_item_btn_share, "field 'gallery_item_btn_share' and method 'onClickgallery_item_btn_share'");
        target.gallery_item_btn_share = Utils.castView(view, R.id.gallery_item_btn_share, "field 'gallery_item_btn_share'", ImageView.class);
        shareButton = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickgallery_item_btn_share(v);
            }
        });
        target.filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filter_recyclerview'", RecyclerView.class);
        target.filter_cl = Utils.findRequiredViewAsType(source, R.id.filter_cl, "field 'filter_cl'", ConstraintLayout.class);
        target.others_cl = Utils.findRequiredViewAsType(source, R.id.others_cl, "field 'others_cl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.gallery_item_btn_reset, "field 'gallery_item_btn_reset' and method 'onClickgallery_item_btn_reset'");
        target.gallery_item_btn_reset = Utils.castView(view, R.id.gallery_item_btn_reset, "field 'gallery_item_btn_reset'", ImageView.class);
        resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickgallery_item_btn_reset(v);
            }
        });
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);

        // From here on, back, download, filter, others and crop get only a click handler and no
        // activity field, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.gallery_item_btn_back, "method 'onClickgallery_item_btn_back'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickgallery_item_btn_back(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.gallery_item_btn_download, "method 'onClickgallery_item_btn_download'");
        downloadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickgallery_item_btn_download(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onClickfilter_btn'");
        filterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickfilter_btn(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.others_btn, "method 'onClickothers_btn'");
        othersButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickothers_btn(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.crop_btn, "method 'onClickcrop_btn'");
        cropButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickcrop_btn(v);
            }
        });
        // The last three views are bound the same way, by click handler only.
        view = Utils.findRequiredView(source, R.id.auto_defogging_ll, "method 'onClickauto_defogging_ll'");
        autoDefoggingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickauto_defogging_ll(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_red_eye_ll, "method 'onClickauto_red_eye_ll'");
        autoRedEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickauto_red_eye_ll(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_contrast_enhancement_ll, "method 'onClickauto_contrast_enhancement_ll'");
        autoContrastEnhancementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickauto_contrast_enhancement_ll(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureBeautifyActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so they can be released
        // even if the activity object stays alive.
        target.pic_beautify_img = null;
        target.gallery_item_btn_share = null;
        target.filter_recyclerview = null;
        target.filter_cl = null;
        target.others_cl = null;
        target.gallery_item_btn_reset = null;
        target.bg = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        shareButton.setOnClickListener(null);
        shareButton = null;
        resetButton.setOnClickListener(null);
        resetButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        downloadButton.setOnClickListener(null);
        downloadButton = null;
        filterButton.setOnClickListener(null);
        filterButton = null;
        othersButton.setOnClickListener(null);
        othersButton = null;
        cropButton.setOnClickListener(null);
        cropButton = null;
        autoDefoggingView.setOnClickListener(null);
        autoDefoggingView = null;
        autoRedEyeView.setOnClickListener(null);
        autoRedEyeView = null;
        autoContrastEnhancementView.setOnClickListener(null);
        autoContrastEnhancementView = null;
    }
}
