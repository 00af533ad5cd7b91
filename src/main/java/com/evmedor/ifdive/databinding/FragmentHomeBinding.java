/*
 * Binds the children of the fragment_home layout to typed fields, so callers can reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and hands the
 * new view to bind, or from calling bind on a view already built from that layout. bind looks up
 * each required child by ID in a fixed order and throws on the first one missing, naming it.
 * Otherwise it passes every view to the private constructor, which stores them in final fields.
 * The included toolbar is wrapped in its own HomeToolbarBinding, and getRoot exposes the top-level
 * RelativeLayout.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only. Every field is final and set once in the constructor, so a binding stays
 * tied to the view tree it was built from and must be rebuilt with bind if the layout is inflated
 * again.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final TextView appUpgradeTipTv;
    @NonNull
    public final TextView btnEnterCamera;
    @NonNull
    public final ConstraintLayout clOuterEquUpgrade;
    @NonNull
    public final TextView firmwareApAppliUpgradeTipTv;
    @NonNull
    public final TextView firmwareApSystemUpgradeTipTv;
    @NonNull
    public final TextView firmwareDockerUpgradeTipTv;
    @NonNull
    public final TextView firmwareExcameraUpgradeTipTv;
    @NonNull
    public final TextView firmwareSpssUpgradeTipTv;
    @NonNull
    public final TextView firmwareSwitchboxUpgradeTipTv;
    @NonNull
    public final TextView firmwareUpgradeTipTv;
    @NonNull
    public final TextView firmwareUsblUpgradeTipTv;
    @NonNull
    public final TextView handleUpgradeTipTv;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final TextView machineConnectStateTv;
    @NonNull
    public final ImageView machineIconImg;
    @NonNull
    public final TextView machineNameTv;
    /**
     * The view passed to bind, kept private and reachable only through getRoot. bind casts it to
     * RelativeLayout, so the layout's top element must be a RelativeLayout or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not a view but a nested binding, built by passing the titlelbar_detail child to
     * HomeToolbarBinding.bind; callers go through this object to reach the included toolbar.
     */
    @NonNull
    public final HomeToolbarBinding titlelbarDetail;
    @NonNull
    public final TextView tvOuterEquTitle;
    @NonNull
    public final TextView tvOuterEquUpgrade;

    /**
     * Arguments are positional and fifteen of them share the TextView type, so their order must
     * match the call in bind exactly. Swapping two TextViews still compiles but wires each field
     * to the other's view; for example textView9 must land in firmwareUpgradeTipTv and textView10
     * in firmwareUsblUpgradeTipTv.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull ImageView imageView, @NonNull TextView textView12, @NonNull ImageView imageView2, @NonNull TextView textView13, @NonNull HomeToolbarBinding homeToolbarBinding, @NonNull TextView textView14, @NonNull TextView textView15) {
        this.rootView = relativeLayout;
        this.appUpgradeTipTv = textView;
        this.btnEnterCamera = textView2;
        this.clOuterEquUpgrade = constraintLayout;
        this.firmwareApAppliUpgradeTipTv = textView3;
        this.firmwareApSystemUpgradeTipTv = textView4;
        this.firmwareDockerUpgradeTipTv = textView5;
        this.firmwareExcameraUpgradeTipTv = textView6;
        this.firmwareSpssUpgradeTipTv = textView7;
        this.firmwareSwitchboxUpgradeTipTv = textView8;
        this.firmwareUpgradeTipTv = textView9;
        this.firmwareUsblUpgradeTipTv = textView10;
        this.handleUpgradeTipTv = textView11;
        this.iv1 = imageView;
        this.machineConnectStateTv = textView12;
        this.machineIconImg = imageView2;
        this.machineNameTv = textView13;
        this.titlelbarDetail = homeToolbarBinding;
        this.tvOuterEquTitle = textView14;
        this.tvOuterEquUpgrade = textView15;
    }

    /**
     * Builds a binding from a view inflated from fragment_home. Each required child is found with
     * ViewBindings.findChildViewById and cast to its declared type. A null result skips every
     * deeper check and falls through to the throw, while a child of the wrong class fails earlier
     * with ClassCastException at its cast.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // The local i always holds the ID of the lookup in progress, set just before each search,
        // so the throw below can name the view that was not found. For example, if
        // cl_outer_equ_upgrade is absent, the first two lookups succeed, i becomes
        // R.id.cl_outer_equ_upgrade, the lookup returns null, and that ID reaches the exception.
        int i = R.id.app_upgrade_tip_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.app_upgrade_tip_tv);
        if (textView != null) {
            i = R.id.btn_enter_camera;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_enter_camera);
            if (textView2 != null) {
                i = R.id.cl_outer_equ_upgrade;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_outer_equ_upgrade);
                if (constraintLayout != null) {
                    i = R.id.firmware_ap_appli_upgrade_tip_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_ap_appli_upgrade_tip_tv);
                    if (textView3 != null) {
                        i = R.id.firmware_ap_system_upgrade_tip_tv;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_ap_system_upgrade_tip_tv);
                        if (textView4 != null) {
                            i = R.id.firmware_docker_upgrade_tip_tv;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_docker_upgrade_tip_tv);
                            if (textView5 != null) {
                                i = R.id.firmware_excamera_upgrade_tip_tv;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_excamera_upgrade_tip_tv);
                                if (textView6 != null) {
                                    i = R.id.firmware_spss_upgrade_tip_tv;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_spss_upgrade_tip_tv);
                                    if (textView7 != null) {
                                        i = R.id.firmware_switchbox_upgrade_tip_tv;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_switchbox_upgrade_tip_tv);
                                        if (textView8 != null) {
                                            i = R.id.firmware_upgrade_tip_tv;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_upgrade_tip_tv);
                                            if (textView9 != null) {
                                                i = R.id.firmware_usbl_upgrade_tip_tv;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.firmware_usbl_upgrade_tip_tv);
                                                if (textView10 != null) {
                                                    i = R.id.handle_upgrade_tip_tv;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.handle_upgrade_tip_tv);
                                                    if (textView11 != null) {
                                                        i = R.id.iv1;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv1);
                                                        if (imageView != null) {
                                                            i = R.id.machine_connect_state_tv;
                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.machine_connect_state_tv);
                                                            if (textView12 != null) {
                                                                i = R.id.machine_icon_img;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.machine_icon_img);
                                                                if (imageView2 != null) {
                                                                    i = R.id.machine_name_tv;
                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.machine_name_tv);
                                                                    if (textView13 != null) {
                                                                        i = R.id.titlelbar_detail;
                                                                        // Looked up as a plain View, with no cast, because
                                                                        // only the binding built from it on the next line is
                                                                        // stored.
                                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.titlelbar_detail);
                                                                        if (findChildViewById2 != null) {
                                                                            HomeToolbarBinding bind = HomeToolbarBinding.bind(findChildViewById2);
                                                                            i = R.id.tv_outer_equ_title;
                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_title);
                                                                            if (textView14 != null) {
                                                                                i = R.id.tv_outer_equ_upgrade;
                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_upgrade);
                                                                                if (textView15 != null) {
                                                                                    // Reached only when all nineteen children were
                                                                                    // found. The root is cast to RelativeLayout only
                                                                                    // here, so a root of another type fails after every
                                                                                    // lookup has already run.
                                                                                    return new FragmentHomeBinding((RelativeLayout) view, textView, textView2, constraintLayout, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, imageView, textView12, imageView2, textView13, bind, textView14, textView15);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i back into its package:type/entry name, so the
        // message names the layout ID, such as id/machine_name_tv, rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Shortcut with no parent and no attaching. Because the inflater gets null as the parent, the
     * root receives no layout parameters from one.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates fragment_home and adds it to viewGroup only when z is true, then binds it.
     * attachToRoot is passed as false so the inflater returns the layout's own root, which bind
     * needs, rather than the parent; viewGroup then serves only to create layout parameters, and
     * addView does the attaching. viewGroup is dereferenced when z is true, so it must be non-null
     * in that case.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
