/*
 * Connects GuideActivity's annotated fields to views in its layout and routes clicks on the OK
 * button and the close image to onClickguide_close_img. The constructor looks up each view by id
 * and fails if one is missing or has the wrong type. unbind reverses all of it, and can run only
 * once.
 */
package com.evmedor.ifdive.ui.guide.guideSort;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View okButtonView;

  private View closeImageView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // When no root is given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guide_viewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guide_viewpager'", ViewPager.class);
    target.guide_points_ll = Utils.findRequiredViewAsType(source, R.id.guide_points_ll, "field 'guide_points_ll'", LinearLayout.class);
    target.guide_point_img_1 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_1, "field 'guide_point_img_1'", ImageView.class);
    target.guide_point_img_2 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_2, "field 'guide_point_img_2'", ImageView.class);
    target.guide_point_img_3 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_3, "field 'guide_point_img_3'", ImageView.class);
    target.guide_point_img_4 = Utils.findRequiredViewAsType(source, R.id.guide_point_img_4, "field 'guide_point_img_4'", ImageView.class);
    // The OK button is both a bound field and a click target, so it is looked up once untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.guide_ok_btn, "field 'guide_ok_btn' and method 'onClickguide_close_img'");
    target.guide_ok_btn = Utils.castView(view, R.id.guide_ok_btn, "field 'guide_ok_btn'", TextView.class);
    okButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap does not finish the guide twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickguide_close_img(p0);
      }
    });
    // The close image has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.guide_close_img, "method 'onClickguide_close_img'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickguide_close_img(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_viewpager = null;
    target.guide_points_ll = null;
    target.guide_point_img_1 = null;
    target.guide_point_img_2 = null;
    target.guide_point_img_3 = null;
    target.guide_point_img_4 = null;
    target.guide_ok_btn = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
