/*
 * Binds the calibration settings layout to typed fields: it inflates the layout resource or takes
 * an already inflated root, looks up twenty-two child views by id, and passes them to a private
 * constructor that stores each in a public final field. Both inflate overloads end in bind, so
 * bind is the one place where missing views are detected. bind checks the ids in a fixed order and
 * throws on the first absent one, so a binding object exists only when every listed view was found
 * and the root casts to RelativeLayout.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentCalibrationsettingBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it is given to RelativeLayout
     * before construction, so this is always that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is assigned once in the constructor from a lookup that bind has
     * already checked for null, so callers can use these fields without null checks for as long as
     * they hold the binding.
     */
    @NonNull
    public final ImageButton calAccelerometerBtnBg;

    @NonNull
    public final TextView calAccelerometerSummary;

    @NonNull
    public final TextView calAccelerometerTitle;

    @NonNull
    public final ImageButton calCompassBtnBg;

    @NonNull
    public final FrameLayout calCompassFl;

    @NonNull
    public final TextView calCompassSummary;

    @NonNull
    public final TextView calCompassTitle;

    @NonNull
    public final ImageButton calUsblImuBtnBg;

    @NonNull
    public final TextView calUsblImuSummary;

    @NonNull
    public final TextView calUsblImuTitle;

    @NonNull
    public final LinearLayout cameraSettingLl;

    @NonNull
    public final FrameLayout flUsblImuCal;

    @NonNull
    public final ImageButton sensorStateBtnBg;

    @NonNull
    public final TextView setFraTitleTv;

    @NonNull
    public final TextView tvCalTest;

    @NonNull
    public final ImageButton vehicleCalDepthBtnBg;

    @NonNull
    public final TextView vehicleCalDepthSummary;

    @NonNull
    public final TextView vehicleCalDepthTitle;

    @NonNull
    public final ImageButton vehicleCalLevelBtnBg;

    @NonNull
    public final FrameLayout vehicleCalLevelFl;

    @NonNull
    public final TextView vehicleCalLevelSummary;

    @NonNull
    public final TextView vehicleCalLevelTitle;

    /**
     * Private so instances come only from bind. The parameter order must match the argument order
     * in bind's return statement: most arguments share a type, so a swap would still compile but
     * would store the wrong view in a field.
     */
    private FragmentCalibrationsettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton calAccelerometerBtnBg, @NonNull TextView calAccelerometerSummary,
            @NonNull TextView calAccelerometerTitle, @NonNull ImageButton calCompassBtnBg,
            @NonNull FrameLayout calCompassFl, @NonNull TextView calCompassSummary,
            @NonNull TextView calCompassTitle, @NonNull ImageButton calUsblImuBtnBg,
            @NonNull TextView calUsblImuSummary, @NonNull TextView calUsblImuTitle,
            @NonNull LinearLayout cameraSettingLl, @NonNull FrameLayout flUsblImuCal,
            @NonNull ImageButton sensorStateBtnBg, @NonNull TextView setFraTitleTv,
            @NonNull TextView tvCalTest, @NonNull ImageButton vehicleCalDepthBtnBg,
            @NonNull TextView vehicleCalDepthSummary, @NonNull TextView vehicleCalDepthTitle,
            @NonNull ImageButton vehicleCalLevelBtnBg, @NonNull FrameLayout vehicleCalLevelFl,
            @NonNull TextView vehicleCalLevelSummary, @NonNull TextView vehicleCalLevelTitle) {
        this.rootView = rootView;
        this.calAccelerometerBtnBg = calAccelerometerBtnBg;
        this.calAccelerometerSummary = calAccelerometerSummary;
        this.calAccelerometerTitle = calAccelerometerTitle;
        this.calCompassBtnBg = calCompassBtnBg;
        this.calCompassFl = calCompassFl;
        this.calCompassSummary = calCompassSummary;
        this.calCompassTitle = calCompassTitle;
        this.calUsblImuBtnBg = calUsblImuBtnBg;
        this.calUsblImuSummary = calUsblImuSummary;
        this.calUsblImuTitle = calUsblImuTitle;
        this.cameraSettingLl = cameraSettingLl;
        this.flUsblImuCal = flUsblImuCal;
        this.sensorStateBtnBg = sensorStateBtnBg;
        this.setFraTitleTv = setFraTitleTv;
        this.tvCalTest = tvCalTest;
        this.vehicleCalDepthBtnBg = vehicleCalDepthBtnBg;
        this.vehicleCalDepthSummary = vehicleCalDepthSummary;
        this.vehicleCalDepthTitle = vehicleCalDepthTitle;
        this.vehicleCalLevelBtnBg = vehicleCalLevelBtnBg;
        this.vehicleCalLevelFl = vehicleCalLevelFl;
        this.vehicleCalLevelSummary = vehicleCalLevelSummary;
        this.vehicleCalLevelTitle = vehicleCalLevelTitle;
    }

    /**
     * Narrows the ViewBinding return type, so callers get the RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment; with no
     * parent, LayoutInflater does not turn the root element's own layout attributes into layout
     * params here.
     */
    @NonNull
    public static FragmentCalibrationsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the calibration layout and binds it; when attachToParent is true, parent must be
     * non-null because it is dereferenced to add the root.
     */
    @NonNull
    public static FragmentCalibrationsettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach. With true, LayoutInflater would return parent instead of
        // the layout root, and bind would then search the wrong view. A non-null parent still
        // supplies layout params for the root, and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_calibrationsetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only if all ids resolve; otherwise it throws NullPointerException naming
     * the first missing id.
     */
    @NonNull
    public static FragmentCalibrationsettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Labeled block used as a forward jump: any break skips the return and lands on the error
        // path, with id still holding the id that failed.
        missingId: {
            // id is assigned before each lookup so that the error path reports the right name. For
            // example, if cal_accelerometer_btn_bg is present but cal_accelerometer_summary is
            // absent, the break happens with id set to R.id.cal_accelerometer_summary, and no
            // later id is checked.
            id = R.id.cal_accelerometer_btn_bg;
            // findChildViewById searches the views below rootView, not rootView itself. The
            // result's type comes from the assignment, so a view with this id but a different
            // class fails with ClassCastException rather than returning null.
            ImageButton calAccelerometerBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (calAccelerometerBtnBg == null) {
                break missingId;
            }

            id = R.id.cal_accelerometer_summary;
            TextView calAccelerometerSummary = ViewBindings.findChildViewById(rootView, id);
            if (calAccelerometerSummary == null) {
                break missingId;
            }

            id = R.id.cal_accelerometer_title;
            TextView calAccelerometerTitle = ViewBindings.findChildViewById(rootView, id);
            if (calAccelerometerTitle == null) {
                break missingId;
            }

            id = R.id.cal_compass_btn_bg;
            ImageButton calCompassBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (calCompassBtnBg == null) {
                break missingId;
            }

            id = R.id.cal_compass_fl;
            FrameLayout calCompassFl = ViewBindings.findChildViewById(rootView, id);
            if (calCompassFl == null) {
                break missingId;
            }

            id = R.id.cal_compass_summary;
            TextView calCompassSummary = ViewBindings.findChildViewById(rootView, id);
            if (calCompassSummary == null) {
                break missingId;
            }

            id = R.id.cal_compass_title;
            TextView calCompassTitle = ViewBindings.findChildViewById(rootView, id);
            if (calCompassTitle == null) {
                break missingId;
            }

            id = R.id.cal_usbl_imu_btn_bg;
            ImageButton calUsblImuBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (calUsblImuBtnBg == null) {
                break missingId;
            }

            id = R.id.cal_usbl_imu_summary;
            TextView calUsblImuSummary = ViewBindings.findChildViewById(rootView, id);
            if (calUsblImuSummary == null) {
                break missingId;
            }

            id = R.id.cal_usbl_imu_title;
            TextView calUsblImuTitle = ViewBindings.findChildViewById(rootView, id);
            if (calUsblImuTitle == null) {
                break missingId;
            }

            id = R.id.camera_setting_ll;
            LinearLayout cameraSettingLl = ViewBindings.findChildViewById(rootView, id);
            if (cameraSettingLl == null) {
                break missingId;
            }

            id = R.id.fl_usbl_imu_cal;
            FrameLayout flUsblImuCal = ViewBindings.findChildViewById(rootView, id);
            if (flUsblImuCal == null) {
                break missingId;
            }

            id = R.id.sensor_state_btn_bg;
            ImageButton sensorStateBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (sensorStateBtnBg == null) {
                break missingId;
            }

            id = R.id.set_fra_title_tv;
            TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (setFraTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_cal_test;
            TextView tvCalTest = ViewBindings.findChildViewById(rootView, id);
            if (tvCalTest == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_depth_btn_bg;
            ImageButton vehicleCalDepthBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalDepthBtnBg == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_depth_summary;
            TextView vehicleCalDepthSummary = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalDepthSummary == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_depth_title;
            TextView vehicleCalDepthTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalDepthTitle == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_level_btn_bg;
            ImageButton vehicleCalLevelBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalLevelBtnBg == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_level_fl;
            FrameLayout vehicleCalLevelFl = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalLevelFl == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_level_summary;
            TextView vehicleCalLevelSummary = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalLevelSummary == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_level_title;
            TextView vehicleCalLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalLevelTitle == null) {
                break missingId;
            }

            // The root's type is first checked by this cast. A layout whose root is not a
            // RelativeLayout passes every lookup above and then fails here with
            // ClassCastException.
            return new FragmentCalibrationsettingBinding((RelativeLayout) rootView,
                    calAccelerometerBtnBg, calAccelerometerSummary, calAccelerometerTitle,
                    calCompassBtnBg, calCompassFl, calCompassSummary, calCompassTitle,
                    calUsblImuBtnBg, calUsblImuSummary, calUsblImuTitle, cameraSettingLl,
                    flUsblImuCal, sensorStateBtnBg, setFraTitleTv, tvCalTest, vehicleCalDepthBtnBg,
                    vehicleCalDepthSummary, vehicleCalDepthTitle, vehicleCalLevelBtnBg,
                    vehicleCalLevelFl, vehicleCalLevelSummary, vehicleCalLevelTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException instead
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
