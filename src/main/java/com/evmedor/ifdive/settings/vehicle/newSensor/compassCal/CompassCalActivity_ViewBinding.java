/*
 * Connects CompassCalActivity to its layout. The constructor looks up each bound view by ID,
 * assigns it to the matching public field and attaches click listeners that call the activity's
 * handlers, and unbind undoes all of it. The single-argument constructor uses the window's decor
 * view as the root, so it must run after setContentView. Binding is one-shot: after unbind every
 * view field in the activity is null, and a second unbind throws.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class CompassCalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first so that a repeated call is detected.
     */
    private CompassCalActivity target;

    /**
     * Views that received listeners are kept here so unbind can detach those listeners.
     */
    private View buttonStartView;

    private View compasscalRlView;

    private View phonecompassCalBtnView;

    @UiThread
    public CompassCalActivity_ViewBinding(CompassCalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompassCalActivity_ViewBinding(final CompassCalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.buttonStart, "field 'buttonStart' and method 'onStartButtonClick'");
        target.buttonStart = Utils.castView(view, R.id.buttonStart, "field 'buttonStart'", Button.class);
        buttonStartView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartButtonClick(p0);
            }
        });
        // findRequiredViewAsType also checks the view's class and throws on a mismatch.
        target.compass_cal_progress_bar = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress_bar, "field 'compass_cal_progress_bar'", ProgressBar.class);
        target.compass_cal_progress = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress, "field 'compass_cal_progress'", TextView.class);
        target.compass_cal_result = Utils.findRequiredViewAsType(source, R.id.compass_cal_result, "field 'compass_cal_result'", TextView.class);
        target.compass_cal_test = Utils.findRequiredViewAsType(source, R.id.compass_cal_test, "field 'compass_cal_test'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.videoview_player, "field 'player'", VideoView.class);
        target.tv_cal_test = Utils.findRequiredViewAsType(source, R.id.tv_cal_test, "field 'tv_cal_test'", TextView.class);
        // compasscal_rl and phonecompass_cal_btn are bound only for their clicks; no activity
        // field holds them.
        view = Utils.findRequiredView(source, R.id.compasscal_rl, "method 'onClickCompasscalRl'");
        compasscalRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCompasscalRl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phonecompass_cal_btn, "method 'onClickPhonecompass_cal_btn'");
        phonecompassCalBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhonecompass_cal_btn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompassCalActivity target = this.target;
        // A second unbind fails here with a clear message instead of failing later on the nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonStart = null;
        target.compass_cal_progress_bar = null;
        target.compass_cal_progress = null;
        target.compass_cal_result = null;
        target.compass_cal_test = null;
        target.ivCover = null;
        target.player = null;
        target.tv_cal_test = null;

        // The listeners are removed so these views no longer hold a reference to the activity.
        buttonStartView.setOnClickListener(null);
        buttonStartView = null;
        compasscalRlView.setOnClickListener(null);
        compasscalRlView = null;
        phonecompassCalBtnView.setOnClickListener(null);
        phonecompassCalBtnView = null;
    }
}
