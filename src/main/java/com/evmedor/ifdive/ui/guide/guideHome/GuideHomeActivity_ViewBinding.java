/*
 * Connects GuideHomeActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each required view under the given root, casts
 * it to the field's type and stores it on the activity. The OK button and the close image both get
 * debounced listeners that call onClickguide_close_img. unbind clears the fields and listeners and
 * can run only once.
 */
package com.evmedor.ifdive.ui.guide.guideHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class GuideHomeActivity_ViewBinding implements Unbinder {
    private GuideHomeActivity target;

    private View closeImageView;
    private View okButtonView;

    @UiThread
    public GuideHomeActivity_ViewBinding(GuideHomeActivity target) {
        // With only the activity given, the window's decor view is the root searched for the ids,
        // so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideHomeActivity_ViewBinding(final GuideHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.guide_viewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guide_viewpager'", ViewPager.class);
        target.guide_points_ll = Utils.findRequiredViewAsType(source, R.id.guide_points_ll, "field 'guide_points_ll'", LinearLayout.class);
        target.guide_point_img_1 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_1, "field 'guide_point_img_1'", ImageView.class);
        target.guide_point_img_2 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_2, "field 'guide_point_img_2'", ImageView.class);
        target.guide_point_img_3 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_3, "field 'guide_point_img_3'", ImageView.class);
        target.guide_point_img_4 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_4, "field 'guide_point_img_4'", ImageView.class);
        target.guide_point_img_5 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_5, "field 'guide_point_img_5'", ImageView.class);
        // The OK button is both a field and a click target, so it is looked up once, then cast,
        // and kept in okButtonView for unbinding.
        view = Utils.findRequiredView(source, R.id.guide_ok_btn, "field 'guide_ok_btn' and method 'onClickguide_close_img'");
        target.guide_ok_btn = Utils.castView(view, R.id.guide_ok_btn, "field 'guide_ok_btn'", TextView.class);
        okButtonView = view;
        // The debouncing listener ignores clicks in quick succession, so a double tap does not run
        // closeGuide twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickguide_close_img(clicked);
            }
        });
        // The close image has no field; it is kept only so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.guide_close_img, "method 'onClickguide_close_img'");
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickguide_close_img(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideHomeActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide_viewpager = null;
        target.guide_points_ll = null;
        target.guide_point_img_1 = null;
        target.guide_point_img_2 = null;
        target.guide_point_img_3 = null;
        target.guide_point_img_4 = null;
        target.guide_point_img_5 = null;
        target.guide_ok_btn = null;

        // Removing the listeners drops the references the views hold back to the activity.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;
    }
}
