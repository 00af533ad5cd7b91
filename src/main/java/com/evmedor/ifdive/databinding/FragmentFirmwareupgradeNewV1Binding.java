/*
 * Gives typed access to the fifteen views of the fragment_firmwareupgrade_new_v1 layout: the root
 * and fourteen children. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the fourteen children by id in a fixed order, stops at the first one absent and reports
 * it by resource name, and otherwise builds the binding. The root itself fills two fields,
 * rootView and firmwareupgradeRl, so no separate lookup is made for the latter.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * Holds the views of fragment_firmwareupgrade_new_v1. bind throws rather than build a partial
 * binding, so every field is non-null.
 */
public final class FragmentFirmwareupgradeNewV1Binding implements ViewBinding {
    /**
     * bind casts the given root to RelativeLayout only after all lookups succeed, so a root of
     * another type fails with ClassCastException at that point.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both. Changing this view changes
     * the layout's root.
     */
    @NonNull
    public final RelativeLayout firmwareupgradeRl;

    @NonNull
    public final ImageView firmwareupgradeCloseBtn;

    @NonNull
    public final TextView firmwareupgradeTitle;

    @NonNull
    public final ImageView machineImg;

    @NonNull
    public final TextView firmupgradeUpgradeCurrVer;

    @NonNull
    public final TextView firmupgradeUpgradeNewVer;

    @NonNull
    public final TextView firmupgradeUpgradeNewVerDesc;

    /**
     * progressHorTopLeftView, progressHorTopRightView and firmupgradeProgressHorTv are looked up
     * from the root rather than from this frame, so bind does not depend on which container holds
     * them.
     */
    @NonNull
    public final FrameLayout firmupgradeProgressHorFl;

    @NonNull
    public final View progressHorTopLeftView;

    @NonNull
    public final View progressHorTopRightView;

    @NonNull
    public final TextView firmupgradeProgressHorTv;

    @NonNull
    public final LinearLayout firmupgradeUpdatingLl;

    @NonNull
    public final TextView updataIng;

    @NonNull
    public final TextView firmupgradeStartDownloadBtn;

    @NonNull
    public final TextView tipMsgTv;

    /**
     * Private, so instances only come out of bind after every view has been checked for null.
     */
    private FragmentFirmwareupgradeNewV1Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout firmwareupgradeRl,
            @NonNull ImageView firmwareupgradeCloseBtn,
            @NonNull TextView firmwareupgradeTitle,
            @NonNull ImageView machineImg,
            @NonNull TextView firmupgradeUpgradeCurrVer,
            @NonNull TextView firmupgradeUpgradeNewVer,
            @NonNull TextView firmupgradeUpgradeNewVerDesc,
            @NonNull FrameLayout firmupgradeProgressHorFl,
            @NonNull View progressHorTopLeftView,
            @NonNull View progressHorTopRightView,
            @NonNull TextView firmupgradeProgressHorTv,
            @NonNull LinearLayout firmupgradeUpdatingLl,
            @NonNull TextView updataIng,
            @NonNull TextView firmupgradeStartDownloadBtn,
            @NonNull TextView tipMsgTv) {
        this.rootView = rootView;
        this.firmwareupgradeRl = firmwareupgradeRl;
        this.firmwareupgradeCloseBtn = firmwareupgradeCloseBtn;
        this.firmwareupgradeTitle = firmwareupgradeTitle;
        this.machineImg = machineImg;
        this.firmupgradeUpgradeCurrVer = firmupgradeUpgradeCurrVer;
        this.firmupgradeUpgradeNewVer = firmupgradeUpgradeNewVer;
        this.firmupgradeUpgradeNewVerDesc = firmupgradeUpgradeNewVerDesc;
        this.firmupgradeProgressHorFl = firmupgradeProgressHorFl;
        this.progressHorTopLeftView = progressHorTopLeftView;
        this.progressHorTopRightView = progressHorTopRightView;
        this.firmupgradeProgressHorTv = firmupgradeProgressHorTv;
        this.firmupgradeUpdatingLl = firmupgradeUpdatingLl;
        this.updataIng = updataIng;
        this.firmupgradeStartDownloadBtn = firmupgradeStartDownloadBtn;
        this.tipMsgTv = tipMsgTv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareupgradeNewV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree unattached. With no parent, the layout params declared on the root in
        // the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareupgradeNewV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's root; with true, inflate would return
        // parent and bind would search the wrong view. parent still supplies LayoutParams when
        // non-null.
        View root = inflater.inflate(R.layout.fragment_firmwareupgrade_new_v1, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareupgradeNewV1Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each break jumps past the return to the throw below. Lookups run in field order and the
        // first absent view ends the search, so with two views missing only the earlier one is
        // reported.
        missingId: {
            id = R.id.firmwareupgrade_close_btn;
            // findChildViewById searches all descendants of rootView for the id. A null result
            // means the tree has no view with that id.
            ImageView firmwareupgradeCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firmwareupgradeCloseBtn == null) {
                break missingId;
            }

            id = R.id.firmwareupgrade_title;
            TextView firmwareupgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmwareupgradeTitle == null) {
                break missingId;
            }

            id = R.id.machine_img;
            ImageView machineImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (machineImg == null) {
                break missingId;
            }

            id = R.id.firmupgrade_upgrade_curr_ver;
            TextView firmupgradeUpgradeCurrVer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeUpgradeCurrVer == null) {
                break missingId;
            }

            id = R.id.firmupgrade_upgrade_new_ver;
            TextView firmupgradeUpgradeNewVer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeUpgradeNewVer == null) {
                break missingId;
            }

            id = R.id.firmupgrade_upgrade_new_ver_desc;
            TextView firmupgradeUpgradeNewVerDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeUpgradeNewVerDesc == null) {
                break missingId;
            }

            id = R.id.firmupgrade_progress_hor_fl;
            FrameLayout firmupgradeProgressHorFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeProgressHorFl == null) {
                break missingId;
            }

            id = R.id.progress_hor_top_left_view;
            // Typed only as View, so any widget with this id passes. The other casts fail with
            // ClassCastException if the view found has another type.
            View progressHorTopLeftView = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressHorTopLeftView == null) {
                break missingId;
            }

            id = R.id.progress_hor_top_right_view;
            View progressHorTopRightView = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressHorTopRightView == null) {
                break missingId;
            }

            id = R.id.firmupgrade_progress_hor_tv;
            TextView firmupgradeProgressHorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeProgressHorTv == null) {
                break missingId;
            }

            id = R.id.firmupgrade_updating_ll;
            LinearLayout firmupgradeUpdatingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeUpdatingLl == null) {
                break missingId;
            }

            id = R.id.updata_ing;
            TextView updataIng = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updataIng == null) {
                break missingId;
            }

            id = R.id.firmupgrade_start_download_btn;
            TextView firmupgradeStartDownloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firmupgradeStartDownloadBtn == null) {
                break missingId;
            }

            id = R.id.tip_msg_tv;
            TextView tipMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipMsgTv == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as firmwareupgradeRl, so both
            // casts require a RelativeLayout.
            return new FragmentFirmwareupgradeNewV1Binding((RelativeLayout) rootView, (RelativeLayout) rootView,
                    firmwareupgradeCloseBtn, firmwareupgradeTitle, machineImg, firmupgradeUpgradeCurrVer, firmupgradeUpgradeNewVer, firmupgradeUpgradeNewVerDesc, firmupgradeProgressHorFl, progressHorTopLeftView, progressHorTopRightView, firmupgradeProgressHorTv, firmupgradeUpdatingLl, updataIng, firmupgradeStartDownloadBtn, tipMsgTv);
        }
        // Only reached through a break. getResourceName gives the package, type and entry of id;
        // for tip_msg_tv the name ends in id/tip_msg_tv. That name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
