/*
 * Connects the activity's view fields and click handlers to views in the layout, and undoes this
 * in unbind. The one-argument constructor searches the window's decor view. Each required lookup
 * throws if its id is missing, naming the field or method in the message. Clicks go through
 * debounced listeners to onStepButtonClick and onClickAccelerometercal_rl, and the views carrying
 * them are kept so unbind can detach the listeners.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;

public class AccelerometerCalActivity_ViewBinding implements Unbinder {
	private AccelerometerCalActivity target;

	private View stepView;
	private View rlView;

	@UiThread
	public AccelerometerCalActivity_ViewBinding(AccelerometerCalActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AccelerometerCalActivity_ViewBinding(final AccelerometerCalActivity target, View source) {
		this.target = target;

		target.accelerometercal_tip_tv = Utils.findRequiredViewAsType(source, R.id.accelerometercal_tip_tv, "field 'accelerometercal_tip_tv'", TextView.class);
		// One lookup of buttonStep serves both the mBtnStep field and its click listener; the cast
		// then checks that the view is a Button.
		stepView = Utils.findRequiredView(source, R.id.buttonStep, "field 'mBtnStep' and method 'onStepButtonClick'");
		target.mBtnStep = Utils.castView(stepView, R.id.buttonStep, "field 'mBtnStep'", Button.class);
		// Debouncing drops a second click that arrives before the first has been handled, so
		// startCalibration is not fired twice by a double tap.
		stepView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View view) {
				target.onStepButtonClick(view);
			}
		});
		target.gl_attitude_acc = Utils.findRequiredViewAsType(source, R.id.gl_attitude_acc, "field 'gl_attitude_acc'", PlaneGlSurfaceView.class);
		target.cal_level_tv = Utils.findRequiredViewAsType(source, R.id.cal_level_tv, "field 'cal_level_tv'", TextView.class);
		target.cal_left_tv = Utils.findRequiredViewAsType(source, R.id.cal_left_tv, "field 'cal_left_tv'", TextView.class);
		target.cal_right_tv = Utils.findRequiredViewAsType(source, R.id.cal_right_tv, "field 'cal_right_tv'", TextView.class);
		target.cal_down_tv = Utils.findRequiredViewAsType(source, R.id.cal_down_tv, "field 'cal_down_tv'", TextView.class);
		target.cal_up_tv = Utils.findRequiredViewAsType(source, R.id.cal_up_tv, "field 'cal_up_tv'", TextView.class);
		target.cal_flip_tv = Utils.findRequiredViewAsType(source, R.id.cal_flip_tv, "field 'cal_flip_tv'", TextView.class);
		target.tv_status_text = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tv_status_text'", TextView.class);
		target.tv_cal_test = Utils.findRequiredViewAsType(source, R.id.tv_cal_test, "field 'tv_cal_test'", TextView.class);
		// The root layout is bound for clicks only; it has no field, and its click finishes the
		// activity.
		rlView = Utils.findRequiredView(source, R.id.accelerometercal_rl, "method 'onClickAccelerometercal_rl'");
		rlView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View view) {
				target.onClickAccelerometercal_rl(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AccelerometerCalActivity target = this.target;
		// target is cleared first, so a second unbind throws instead of running twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After unbind, which onDestroy calls, every view field is null, so any activity code
		// touching these views later gets a null.
		target.accelerometercal_tip_tv = null;
		target.mBtnStep = null;
		target.gl_attitude_acc = null;
		target.cal_level_tv = null;
		target.cal_left_tv = null;
		target.cal_right_tv = null;
		target.cal_down_tv = null;
		target.cal_up_tv = null;
		target.cal_flip_tv = null;
		target.tv_status_text = null;
		target.tv_cal_test = null;

		// Listeners are removed so the views no longer reference the activity.
		stepView.setOnClickListener(null);
		stepView = null;
		rlView.setOnClickListener(null);
		rlView = null;
	}
}
