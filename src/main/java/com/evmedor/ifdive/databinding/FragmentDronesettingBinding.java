/*
 * Connects the views of one inflated settings layout to typed fields so that callers do not have
 * to call findViewById themselves. Both inflate overloads inflate R.layout.fragment_dronesetting,
 * optionally attach the result to a parent, and pass the root to bind. bind looks up every
 * required child by its id, one after another, and stops at the first one that is absent. If every
 * lookup succeeds, the private constructor stores each view in a final field. If one fails, a
 * NullPointerException naming that view's resource id is thrown. A returned instance therefore
 * always has every field non-null, and nothing in it changes afterwards.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Holds one reference per required view plus the root, all set once in the constructor. Because
 * the constructor is private, instances come only from inflate or bind, and each path has already
 * checked that every view exists.
 */
public final class FragmentDronesettingBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to RelativeLayout. If the layout's top
     * element is any other type, that cast in bind throws ClassCastException before an instance is
     * created.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cameraSettingLl;

    @NonNull
    public final FrameLayout flMachineLifeSwitch;

    @NonNull
    public final FrameLayout flSetRovControl;

    @NonNull
    public final ImageButton ibtnMachineLifeSwitch;

    @NonNull
    public final ImageButton ibtnRovControl;

    @NonNull
    public final TextView inchUnit;

    @NonNull
    public final ImageView ivRovControl;

    @NonNull
    public final TextView metricUnit;

    @NonNull
    public final FrameLayout powerItemFl;

    @NonNull
    public final LinearLayout powerItemLl;

    /**
     * Unlike most fields, this name matches its resource id R.id.seekBar1 character for character.
     */
    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final TextView setFraTitleTv;

    @NonNull
    public final LinearLayout showPowerLL;

    @NonNull
    public final TextView showPowerTitle;

    @NonNull
    public final TextView showPowerTv;

    /**
     * This is the custom SelfLinearLayout type. The generic lookup in bind casts the found view to
     * the declared local type, so a view with this id of any other class fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final SelfLinearLayout speedAdjust;

    @NonNull
    public final ImageButton switch5gBtnBg;

    @NonNull
    public final FrameLayout switch5gFl;

    @NonNull
    public final ImageButton switchAgingEnableBtnBg;

    @NonNull
    public final FrameLayout switchAgingEnableFl;

    @NonNull
    public final TextView switchAgingEnableSumTv;

    @NonNull
    public final TextView switchAgingEnableTitle;

    /**
     * Despite the BtnBg suffix, this field is a SelfLinearLayout, not an ImageButton. Code that
     * uses it must treat it as a layout container.
     */
    @NonNull
    public final SelfLinearLayout switchBoxBtnBg;

    @NonNull
    public final ImageButton switchClearRuntimeBtnBg;

    @NonNull
    public final TextView switchClearRuntimeDetailTv;

    @NonNull
    public final FrameLayout switchClearRuntimeFl;

    @NonNull
    public final TextView switchClearRuntimeTitle;

    /**
     * This Switch is a separate view from the ImageButton ibtnMachineLifeSwitch and the
     * FrameLayout flMachineLifeSwitch. bind looks up each of the three by its own id.
     */
    @NonNull
    public final Switch switchMachineLifeSwitch;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvSpeedAdjust100;

    @NonNull
    public final TextView tvSpeedAdjust25;

    @NonNull
    public final TextView tvSpeedAdjust50;

    @NonNull
    public final TextView tvSpeedAdjust75;

    @NonNull
    public final TextView tvSwitch5g;

    @NonNull
    public final TextView tvSwitchBoxClose;

    @NonNull
    public final TextView tvSwitchBoxOpen;

    @NonNull
    public final SelfLinearLayout unitBtnBg;

    @NonNull
    public final ImageButton vehicleCalBtnBg;

    @NonNull
    public final TextView vehicleCalSummaryTv;

    @NonNull
    public final TextView vehicleCalTitle;

    @NonNull
    public final ImageButton vehicleParametersBtnBg;

    @NonNull
    public final FrameLayout vehicleParametersFl;

    @NonNull
    public final TextView vehicleParametersSummary;

    @NonNull
    public final TextView vehicleParametersTitle;

    /**
     * Many parameters share a type, especially TextView, ImageButton and FrameLayout. Swapping two
     * arguments of the same type in the call from bind would still compile but would store the
     * wrong view in a field, so the parameter order must match that call exactly.
     */
    private FragmentDronesettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout cameraSettingLl, @NonNull FrameLayout flMachineLifeSwitch,
            @NonNull FrameLayout flSetRovControl, @NonNull ImageButton ibtnMachineLifeSwitch,
            @NonNull ImageButton ibtnRovControl, @NonNull TextView inchUnit,
            @NonNull ImageView ivRovControl, @NonNull TextView metricUnit,
            @NonNull FrameLayout powerItemFl, @NonNull LinearLayout powerItemLl,
            @NonNull SeekBar seekBar1, @NonNull TextView setFraTitleTv,
            @NonNull LinearLayout showPowerLL, @NonNull TextView showPowerTitle,
            @NonNull TextView showPowerTv, @NonNull SelfLinearLayout speedAdjust,
            @NonNull ImageButton switch5gBtnBg, @NonNull FrameLayout switch5gFl,
            @NonNull ImageButton switchAgingEnableBtnBg, @NonNull FrameLayout switchAgingEnableFl,
            @NonNull TextView switchAgingEnableSumTv, @NonNull TextView switchAgingEnableTitle,
            @NonNull SelfLinearLayout switchBoxBtnBg, @NonNull ImageButton switchClearRuntimeBtnBg,
            @NonNull TextView switchClearRuntimeDetailTv, @NonNull FrameLayout switchClearRuntimeFl,
            @NonNull TextView switchClearRuntimeTitle, @NonNull Switch switchMachineLifeSwitch,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvSpeedAdjust100,
            @NonNull TextView tvSpeedAdjust25, @NonNull TextView tvSpeedAdjust50,
            @NonNull TextView tvSpeedAdjust75, @NonNull TextView tvSwitch5g,
            @NonNull TextView tvSwitchBoxClose, @NonNull TextView tvSwitchBoxOpen,
            @NonNull SelfLinearLayout unitBtnBg, @NonNull ImageButton vehicleCalBtnBg,
            @NonNull TextView vehicleCalSummaryTv, @NonNull TextView vehicleCalTitle,
            @NonNull ImageButton vehicleParametersBtnBg, @NonNull FrameLayout vehicleParametersFl,
            @NonNull TextView vehicleParametersSummary, @NonNull TextView vehicleParametersTitle) {
        // There are no checks here. Non-nullness is guaranteed only by the lookups in bind, so any
        // new caller of this constructor would have to make the same checks.
        this.rootView = rootView;
        this.cameraSettingLl = cameraSettingLl;
        this.flMachineLifeSwitch = flMachineLifeSwitch;
        this.flSetRovControl = flSetRovControl;
        this.ibtnMachineLifeSwitch = ibtnMachineLifeSwitch;
        this.ibtnRovControl = ibtnRovControl;
        this.inchUnit = inchUnit;
        this.ivRovControl = ivRovControl;
        this.metricUnit = metricUnit;
        this.powerItemFl = powerItemFl;
        this.powerItemLl = powerItemLl;
        this.seekBar1 = seekBar1;
        this.setFraTitleTv = setFraTitleTv;
        this.showPowerLL = showPowerLL;
        this.showPowerTitle = showPowerTitle;
        this.showPowerTv = showPowerTv;
        this.speedAdjust = speedAdjust;
        this.switch5gBtnBg = switch5gBtnBg;
        this.switch5gFl = switch5gFl;
        this.switchAgingEnableBtnBg = switchAgingEnableBtnBg;
        this.switchAgingEnableFl = switchAgingEnableFl;
        this.switchAgingEnableSumTv = switchAgingEnableSumTv;
        this.switchAgingEnableTitle = switchAgingEnableTitle;
        this.switchBoxBtnBg = switchBoxBtnBg;
        this.switchClearRuntimeBtnBg = switchClearRuntimeBtnBg;
        this.switchClearRuntimeDetailTv = switchClearRuntimeDetailTv;
        this.switchClearRuntimeFl = switchClearRuntimeFl;
        this.switchClearRuntimeTitle = switchClearRuntimeTitle;
        this.switchMachineLifeSwitch = switchMachineLifeSwitch;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvSpeedAdjust100 = tvSpeedAdjust100;
        this.tvSpeedAdjust25 = tvSpeedAdjust25;
        this.tvSpeedAdjust50 = tvSpeedAdjust50;
        this.tvSpeedAdjust75 = tvSpeedAdjust75;
        this.tvSwitch5g = tvSwitch5g;
        this.tvSwitchBoxClose = tvSwitchBoxClose;
        this.tvSwitchBoxOpen = tvSwitchBoxOpen;
        this.unitBtnBg = unitBtnBg;
        this.vehicleCalBtnBg = vehicleCalBtnBg;
        this.vehicleCalSummaryTv = vehicleCalSummaryTv;
        this.vehicleCalTitle = vehicleCalTitle;
        this.vehicleParametersBtnBg = vehicleParametersBtnBg;
        this.vehicleParametersFl = vehicleParametersFl;
        this.vehicleParametersSummary = vehicleParametersSummary;
        this.vehicleParametersTitle = vehicleParametersTitle;
    }

    /**
     * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers can use
     * RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Every call returns the same instance that bind received. It is not re-inflated or
        // copied.
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout parameters from a
     * parent. Callers that need parent-based parameters should use the three-argument overload.
     */
    @NonNull
    public static FragmentDronesettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDronesettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. With
        // attachment, LayoutInflater.inflate returns the parent rather than the layout's own root.
        // Passing parent still lets the inflater build layout parameters that fit it.
        View root = inflater.inflate(R.layout.fragment_dronesetting, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the view is already added to parent before bind runs. If bind then
        // throws, the view stays added to parent.
        return bind(root);
    }

    /**
     * Any view whose tree contains all the required ids can be bound, for example one inflated
     * elsewhere. The root itself must be a RelativeLayout.
     */
    @NonNull
    public static FragmentDronesettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break, it still names the view that was
        // not found, which the error message uses.
        int id;
        // The labeled block gives every failed lookup one exit. A break skips the return at the
        // end of the block and lands on the error path below it.
        missingId: {
            id = R.id.camera_setting_ll;
            // findChildViewById searches beneath rootView, not rootView itself. A null result
            // means no view with this id exists anywhere in the tree.
            LinearLayout cameraSettingLl = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in the alphabetical order of the field names, and the first miss ends
            // the search. For example, if both tv4 and tv5 are missing, the exception names only
            // tv4.
            if (cameraSettingLl == null) {
                break missingId;
            }

            id = R.id.fl_machine_life_switch;
            FrameLayout flMachineLifeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (flMachineLifeSwitch == null) {
                break missingId;
            }

            id = R.id.fl_set_rov_control;
            FrameLayout flSetRovControl = ViewBindings.findChildViewById(rootView, id);
            if (flSetRovControl == null) {
                break missingId;
            }

            id = R.id.ibtn_machine_life_switch;
            ImageButton ibtnMachineLifeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ibtnMachineLifeSwitch == null) {
                break missingId;
            }

            id = R.id.ibtn_rov_control;
            ImageButton ibtnRovControl = ViewBindings.findChildViewById(rootView, id);
            if (ibtnRovControl == null) {
                break missingId;
            }

            id = R.id.inch_unit;
            TextView inchUnit = ViewBindings.findChildViewById(rootView, id);
            if (inchUnit == null) {
                break missingId;
            }

            id = R.id.iv_rov_control;
            ImageView ivRovControl = ViewBindings.findChildViewById(rootView, id);
            if (ivRovControl == null) {
                break missingId;
            }

            id = R.id.metric_unit;
            TextView metricUnit = ViewBindings.findChildViewById(rootView, id);
            if (metricUnit == null) {
                break missingId;
            }

            id = R.id.power_item_fl;
            FrameLayout powerItemFl = ViewBindings.findChildViewById(rootView, id);
            if (powerItemFl == null) {
                break missingId;
            }

            id = R.id.power_item_ll;
            LinearLayout powerItemLl = ViewBindings.findChildViewById(rootView, id);
            if (powerItemLl == null) {
                break missingId;
            }

            // The lookup result is cast to SeekBar through the generic return type. A view that is
            // present but of the wrong class raises ClassCastException here instead of breaking
            // out of the block.
            id = R.id.seekBar1;
            SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.set_fra_title_tv;
            TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (setFraTitleTv == null) {
                break missingId;
            }

            id = R.id.showPowerLL;
            LinearLayout showPowerLL = ViewBindings.findChildViewById(rootView, id);
            if (showPowerLL == null) {
                break missingId;
            }

            id = R.id.showPowerTitle;
            TextView showPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (showPowerTitle == null) {
                break missingId;
            }

            id = R.id.showPowerTv;
            TextView showPowerTv = ViewBindings.findChildViewById(rootView, id);
            if (showPowerTv == null) {
                break missingId;
            }

            // The first of three SelfLinearLayout lookups. The others are switchBoxBtnBg and
            // unitBtnBg, and each needs that custom class available at runtime.
            id = R.id.speed_adjust;
            SelfLinearLayout speedAdjust = ViewBindings.findChildViewById(rootView, id);
            if (speedAdjust == null) {
                break missingId;
            }

            id = R.id.switch_5g_btn_bg;
            ImageButton switch5gBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (switch5gBtnBg == null) {
                break missingId;
            }

            id = R.id.switch_5g_fl;
            FrameLayout switch5gFl = ViewBindings.findChildViewById(rootView, id);
            if (switch5gFl == null) {
                break missingId;
            }

            id = R.id.switch_aging_enable_btn_bg;
            ImageButton switchAgingEnableBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (switchAgingEnableBtnBg == null) {
                break missingId;
            }

            id = R.id.switch_aging_enable_fl;
            FrameLayout switchAgingEnableFl = ViewBindings.findChildViewById(rootView, id);
            if (switchAgingEnableFl == null) {
                break missingId;
            }

            id = R.id.switch_aging_enable_sum_tv;
            TextView switchAgingEnableSumTv = ViewBindings.findChildViewById(rootView, id);
            if (switchAgingEnableSumTv == null) {
                break missingId;
            }

            id = R.id.switch_aging_enable_title;
            TextView switchAgingEnableTitle = ViewBindings.findChildViewById(rootView, id);
            if (switchAgingEnableTitle == null) {
                break missingId;
            }

            // Looked up as a SelfLinearLayout, which matches its field type rather than the BtnBg
            // naming used by the ImageButton fields around it.
            id = R.id.switch_box_btn_bg;
            SelfLinearLayout switchBoxBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (switchBoxBtnBg == null) {
                break missingId;
            }

            id = R.id.switch_clear_runtime_btn_bg;
            ImageButton switchClearRuntimeBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (switchClearRuntimeBtnBg == null) {
                break missingId;
            }

            id = R.id.switch_clear_runtime_detail_tv;
            TextView switchClearRuntimeDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (switchClearRuntimeDetailTv == null) {
                break missingId;
            }

            id = R.id.switch_clear_runtime_fl;
            FrameLayout switchClearRuntimeFl = ViewBindings.findChildViewById(rootView, id);
            if (switchClearRuntimeFl == null) {
                break missingId;
            }

            id = R.id.switch_clear_runtime_title;
            TextView switchClearRuntimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (switchClearRuntimeTitle == null) {
                break missingId;
            }

            // Cast to android.widget.Switch. A layout that declares this id with a different
            // switch class fails the cast.
            id = R.id.switch_machine_life_switch;
            Switch switchMachineLifeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (switchMachineLifeSwitch == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            // The four speed labels are looked up in string order of their ids: 100 before 25, 50
            // and 75. A miss is therefore reported in that order, not in numeric order.
            id = R.id.tv_speed_adjust_100;
            TextView tvSpeedAdjust100 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAdjust100 == null) {
                break missingId;
            }

            id = R.id.tv_speed_adjust_25;
            TextView tvSpeedAdjust25 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAdjust25 == null) {
                break missingId;
            }

            id = R.id.tv_speed_adjust_50;
            TextView tvSpeedAdjust50 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAdjust50 == null) {
                break missingId;
            }

            id = R.id.tv_speed_adjust_75;
            TextView tvSpeedAdjust75 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedAdjust75 == null) {
                break missingId;
            }

            id = R.id.tv_switch_5g;
            TextView tvSwitch5g = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch5g == null) {
                break missingId;
            }

            id = R.id.tv_switch_box_close;
            TextView tvSwitchBoxClose = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchBoxClose == null) {
                break missingId;
            }

            id = R.id.tv_switch_box_open;
            TextView tvSwitchBoxOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchBoxOpen == null) {
                break missingId;
            }

            // The last custom-type lookup. Like the others, it fails with the missing-view
            // exception only when the id is absent.
            id = R.id.unit_btn_bg;
            SelfLinearLayout unitBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (unitBtnBg == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_btn_bg;
            ImageButton vehicleCalBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalBtnBg == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_summary_tv;
            TextView vehicleCalSummaryTv = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalSummaryTv == null) {
                break missingId;
            }

            id = R.id.vehicle_cal_title;
            TextView vehicleCalTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCalTitle == null) {
                break missingId;
            }

            id = R.id.vehicle_parameters_btn_bg;
            ImageButton vehicleParametersBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (vehicleParametersBtnBg == null) {
                break missingId;
            }

            id = R.id.vehicle_parameters_fl;
            FrameLayout vehicleParametersFl = ViewBindings.findChildViewById(rootView, id);
            if (vehicleParametersFl == null) {
                break missingId;
            }

            id = R.id.vehicle_parameters_summary;
            TextView vehicleParametersSummary = ViewBindings.findChildViewById(rootView, id);
            if (vehicleParametersSummary == null) {
                break missingId;
            }

            // The final required lookup. Only after it succeeds is the constructor reached, with
            // all forty-six child views non-null.
            id = R.id.vehicle_parameters_title;
            TextView vehicleParametersTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleParametersTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every lookup has passed. A wrong root
            // type is therefore reported only when all children are present.
            return new FragmentDronesettingBinding((RelativeLayout) rootView, cameraSettingLl,
                    flMachineLifeSwitch, flSetRovControl, ibtnMachineLifeSwitch, ibtnRovControl,
                    inchUnit, ivRovControl, metricUnit, powerItemFl, powerItemLl, seekBar1,
                    setFraTitleTv, showPowerLL, showPowerTitle, showPowerTv, speedAdjust,
                    switch5gBtnBg, switch5gFl, switchAgingEnableBtnBg, switchAgingEnableFl,
                    switchAgingEnableSumTv, switchAgingEnableTitle, switchBoxBtnBg,
                    switchClearRuntimeBtnBg, switchClearRuntimeDetailTv, switchClearRuntimeFl,
                    switchClearRuntimeTitle, switchMachineLifeSwitch, tv4, tv5, tvSpeedAdjust100,
                    tvSpeedAdjust25, tvSpeedAdjust50, tvSpeedAdjust75, tvSwitch5g, tvSwitchBoxClose,
                    tvSwitchBoxOpen, unitBtnBg, vehicleCalBtnBg, vehicleCalSummaryTv,
                    vehicleCalTitle, vehicleParametersBtnBg, vehicleParametersFl,
                    vehicleParametersSummary, vehicleParametersTitle);
        }
        // Reached only through a break. getResourceName turns the integer id into a readable name
        // of the form package:type/entry, such as com.evmedor.ifdive:id/tv4, so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate receive either a
        // complete binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
