/*
 * Connects the activity's fields and click handlers to the views of its layout in the form
 * ButterKnife.bind expects. The constructor looks up and casts each required view, and unbind
 * undoes all of it. Clicks on cal_start_tv and compasscal_rl go through DebouncingOnClickListener,
 * which drops a click that comes right after another.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class CompassCalNewActivity_ViewBinding implements Unbinder {
    private CompassCalNewActivity target;
    private View calStartView;
    private View compassCalView;

    @UiThread
    public CompassCalNewActivity_ViewBinding(CompassCalNewActivity target2) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public CompassCalNewActivity_ViewBinding(final CompassCalNewActivity target2, View source) {
        this.target = target2;
        // Fails with an exception naming the field and method if the view is absent. The view is
        // kept so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.cal_start_tv, "field 'cal_start_tv' and method 'onClickcal_start_tv'");
        target2.cal_start_tv = Utils.castView(view, R.id.cal_start_tv, "field 'cal_start_tv'", TextView.class);
        this.calStartView = view;
        // Forwards clicks to onClickcal_start_tv, which starts the calibration thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClickcal_start_tv(p0);
            }
        });
        // Each remaining field is required and checked against its expected view type.
        target2.cal_bg_img = Utils.findRequiredViewAsType(source, R.id.cal_bg_img, "field 'cal_bg_img'", ImageView.class);
        target2.cal_rotating_img = Utils.findRequiredViewAsType(source, R.id.cal_rotating_img, "field 'cal_rotating_img'", ImageView.class);
        target2.cal_samples_points_img = Utils.findRequiredViewAsType(source, R.id.cal_samples_points_img, "field 'cal_samples_points_img'", ImageView.class);
        target2.collected_points_num_tv = Utils.findRequiredViewAsType(source, R.id.collected_points_num_tv, "field 'collected_points_num_tv'", TextView.class);
        target2.cal_success_img = Utils.findRequiredViewAsType(source, R.id.cal_success_img, "field 'cal_success_img'", ImageView.class);
        target2.cal_tip_tv = Utils.findRequiredViewAsType(source, R.id.cal_tip_tv, "field 'cal_tip_tv'", TextView.class);
        target2.cal_video_view = Utils.findRequiredViewAsType(source, R.id.cal_video_view, "field 'cal_video_view'", VideoView.class);
        target2.video_first_img = Utils.findRequiredViewAsType(source, R.id.video_first_img, "field 'video_first_img'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.compasscal_rl, "method 'onClickCompasscalcal_rl'");
        this.compassCalView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClickCompasscalcal_rl(p0);
            }
        });
    }

    /**
     * Nulls every bound field and detaches both listeners so the views stop pointing back to the
     * activity. A second call throws IllegalStateException because target is already null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CompassCalNewActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.cal_start_tv = null;
            target2.cal_bg_img = null;
            target2.cal_rotating_img = null;
            target2.cal_samples_points_img = null;
            target2.collected_points_num_tv = null;
            target2.cal_success_img = null;
            target2.cal_tip_tv = null;
            target2.cal_video_view = null;
            target2.video_first_img = null;
            this.calStartView.setOnClickListener(null);
            this.calStartView = null;
            this.compassCalView.setOnClickListener(null);
            this.compassCalView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
