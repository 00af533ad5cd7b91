/*
 * Binds the fragment_handlesetting layout: inflate creates the hierarchy, bind finds eleven
 * required children by id under the root, and the private constructor stores them. The children
 * are two LinearLayouts, three SelfLinearLayouts, four TextViews and two ImageViews, each kept as
 * the view itself, with no nested bindings. The first id without a matching view ends bind with a
 * NullPointerException naming it, so a returned instance never carries a null field.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Instances exist only through bind, including the path through inflate.
 */
public final class FragmentHandlesettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout handleKeySelfBtnBg;

    @NonNull
    public final LinearLayout m2HandleConnBtnBg;

    /**
     * Declared as SelfLinearLayout, so bind requires the view under this id to be assignable to
     * that class; the same holds for stickCurveBtnBg and stickModeBtnBg.
     */
    @NonNull
    public final SelfLinearLayout selfllChangeWifiPwd;

    @NonNull
    public final TextView setFraTitleTv;

    @NonNull
    public final SelfLinearLayout stickCurveBtnBg;

    /**
     * The curve and linear image views are separate lookups, and both must be present.
     */
    @NonNull
    public final ImageView stickCurveModeCurve;

    @NonNull
    public final ImageView stickCurveModeLinear;

    /**
     * stickModeAmerican, stickModeCustom and stickModeJapan are three independent TextViews; bind
     * fails if any one of them is absent.
     */
    @NonNull
    public final TextView stickModeAmerican;

    @NonNull
    public final SelfLinearLayout stickModeBtnBg;

    @NonNull
    public final TextView stickModeCustom;

    @NonNull
    public final TextView stickModeJapan;

    /**
     * Parameters follow the same order as the lookups in bind and the arguments at its return, so
     * a new view has to be added in all three places.
     */
    private FragmentHandlesettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout handleKeySelfBtnBg,
            @NonNull LinearLayout m2HandleConnBtnBg,
            @NonNull SelfLinearLayout selfllChangeWifiPwd,
            @NonNull TextView setFraTitleTv,
            @NonNull SelfLinearLayout stickCurveBtnBg,
            @NonNull ImageView stickCurveModeCurve,
            @NonNull ImageView stickCurveModeLinear,
            @NonNull TextView stickModeAmerican,
            @NonNull SelfLinearLayout stickModeBtnBg,
            @NonNull TextView stickModeCustom,
            @NonNull TextView stickModeJapan) {
        this.rootView = rootView;
        this.handleKeySelfBtnBg = handleKeySelfBtnBg;
        this.m2HandleConnBtnBg = m2HandleConnBtnBg;
        this.selfllChangeWifiPwd = selfllChangeWifiPwd;
        this.setFraTitleTv = setFraTitleTv;
        this.stickCurveBtnBg = stickCurveBtnBg;
        this.stickCurveModeCurve = stickCurveModeCurve;
        this.stickCurveModeLinear = stickCurveModeLinear;
        this.stickModeAmerican = stickModeAmerican;
        this.stickModeBtnBg = stickModeBtnBg;
        this.stickModeCustom = stickModeCustom;
        this.stickModeJapan = stickModeJapan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHandlesettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflated root receive layout params from it without attaching.
     * Attaching happens only through addView when attachToParent is true, and that path needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentHandlesettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_handlesetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHandlesettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a null result leaves id naming the missing view
        // when control drops out of this block.
        missingId: {
            id = R.id.handle_key_self_btn_bg;
            LinearLayout handleKeySelfBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (handleKeySelfBtnBg != null) {
                id = R.id.m2_handle_conn_btn_bg;
                LinearLayout m2HandleConnBtnBg = ViewBindings.findChildViewById(rootView, id);
                if (m2HandleConnBtnBg != null) {
                    id = R.id.selfll_change_wifi_pwd;
                    // A view under this id whose class does not match throws ClassCastException at
                    // this assignment, which is a different exception from the missing-view case.
                    SelfLinearLayout selfllChangeWifiPwd = ViewBindings.findChildViewById(rootView, id);
                    if (selfllChangeWifiPwd != null) {
                        id = R.id.set_fra_title_tv;
                        TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
                        if (setFraTitleTv != null) {
                            id = R.id.stick_curve_btn_bg;
                            SelfLinearLayout stickCurveBtnBg = ViewBindings.findChildViewById(rootView, id);
                            if (stickCurveBtnBg != null) {
                                id = R.id.stick_curve_mode_curve;
                                ImageView stickCurveModeCurve = ViewBindings.findChildViewById(rootView, id);
                                if (stickCurveModeCurve != null) {
                                    id = R.id.stick_curve_mode_linear;
                                    ImageView stickCurveModeLinear = ViewBindings.findChildViewById(rootView, id);
                                    if (stickCurveModeLinear != null) {
                                        id = R.id.stick_mode_american;
                                        TextView stickModeAmerican = ViewBindings.findChildViewById(rootView, id);
                                        if (stickModeAmerican != null) {
                                            id = R.id.stick_mode_btn_bg;
                                            SelfLinearLayout stickModeBtnBg = ViewBindings.findChildViewById(rootView, id);
                                            if (stickModeBtnBg != null) {
                                                id = R.id.stick_mode_custom;
                                                TextView stickModeCustom = ViewBindings.findChildViewById(rootView, id);
                                                if (stickModeCustom != null) {
                                                    id = R.id.stick_mode_japan;
                                                    TextView stickModeJapan = ViewBindings.findChildViewById(rootView, id);
                                                    if (stickModeJapan != null) {
                                                        // The cast requires the layout's root to be a
                                                        // RelativeLayout.
                                                        return new FragmentHandlesettingBinding((RelativeLayout) rootView, handleKeySelfBtnBg, m2HandleConnBtnBg, selfllChangeWifiPwd, setFraTitleTv, stickCurveBtnBg, stickCurveModeCurve, stickCurveModeLinear, stickModeAmerican, stickModeBtnBg, stickModeCustom, stickModeJapan);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if stick_mode_btn_bg is missing, the eight lookups before it succeed, and the
        // exception names stick_mode_btn_bg by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
