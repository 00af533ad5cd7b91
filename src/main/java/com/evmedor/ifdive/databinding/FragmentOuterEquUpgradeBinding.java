/*
 * Wraps the view tree of the fragment_outer_equ_upgrade layout and exposes a ConstraintLayout, two
 * ImageViews, six TextViews, a plain View and the root RelativeLayout as final fields. The inflate
 * overloads build the tree and pass it to bind. bind checks ten child IDs one at a time,
 * constructs the instance only when all are present, and otherwise throws naming the first missing
 * ID. clOuterEquUpgradeRoot and getRoot return the same RelativeLayout, so a caller may use
 * either.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentOuterEquUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clOuterEquUpgrade;
    /**
     * Not resolved by its own ID: bind passes the root view here, so this field and getRoot() are
     * one object.
     */
    @NonNull
    public final RelativeLayout clOuterEquUpgradeRoot;
    @NonNull
    public final ImageView ivOuterUpgradeExit;
    @NonNull
    public final ImageView ivOuterUpgradeImg;
    @NonNull
    public final TextView tvOuterEquLocalVersion;
    @NonNull
    public final TextView tvOuterEquNewVersion;
    @NonNull
    public final TextView tvOuterEquUpgrade;
    @NonNull
    public final TextView tvOuterEquUpgradeTitle;
    @NonNull
    public final TextView tvUpgradeContent;
    @NonNull
    public final TextView tvVersionNoLongerRemind;
    /**
     * Typed as plain View, so bind accepts any widget class under view_line1 without a cast.
     */
    @NonNull
    public final View viewLine1;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Takes the root twice, as rootView and as clOuterEquUpgradeRoot; bind is the only caller and
     * passes the same object to both.
     */
    private FragmentOuterEquUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clOuterEquUpgrade, @NonNull RelativeLayout clOuterEquUpgradeRoot, @NonNull ImageView ivOuterUpgradeExit, @NonNull ImageView ivOuterUpgradeImg, @NonNull TextView tvOuterEquLocalVersion, @NonNull TextView tvOuterEquNewVersion, @NonNull TextView tvOuterEquUpgrade, @NonNull TextView tvOuterEquUpgradeTitle, @NonNull TextView tvUpgradeContent, @NonNull TextView tvVersionNoLongerRemind, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.clOuterEquUpgrade = clOuterEquUpgrade;
        this.clOuterEquUpgradeRoot = clOuterEquUpgradeRoot;
        this.ivOuterUpgradeExit = ivOuterUpgradeExit;
        this.ivOuterUpgradeImg = ivOuterUpgradeImg;
        this.tvOuterEquLocalVersion = tvOuterEquLocalVersion;
        this.tvOuterEquNewVersion = tvOuterEquNewVersion;
        this.tvOuterEquUpgrade = tvOuterEquUpgrade;
        this.tvOuterEquUpgradeTitle = tvOuterEquUpgradeTitle;
        this.tvUpgradeContent = tvUpgradeContent;
        this.tvVersionNoLongerRemind = tvVersionNoLongerRemind;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOuterEquUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent to supply LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOuterEquUpgradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to addView below, so the returned root is the layout's own
        // RelativeLayout and never the parent.
        View root = layoutInflater.inflate(R.layout.fragment_outer_equ_upgrade, viewGroup, false);
        // A null parent with attachToParent true throws on addView before bind runs.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOuterEquUpgradeBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.cl_outer_equ_upgrade;
        // Only the ConstraintLayout is checked before the root cast, so a missing
        // cl_outer_equ_upgrade is reported even when the root is not a RelativeLayout.
        ConstraintLayout clOuterEquUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_outer_equ_upgrade);
        if (clOuterEquUpgrade != null) {
            // the root view doubles as clOuterEquUpgradeRoot
            RelativeLayout rootLayout = (RelativeLayout) view;
            // The root cast happens before the remaining lookups. A root of another type therefore
            // fails with ClassCastException before any later missing ID is reported.
            id = R.id.iv_outer_upgrade_exit;
            ImageView ivOuterUpgradeExit = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_outer_upgrade_exit);
            if (ivOuterUpgradeExit != null) {
                id = R.id.iv_outer_upgrade_img;
                ImageView ivOuterUpgradeImg = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_outer_upgrade_img);
                if (ivOuterUpgradeImg != null) {
                    id = R.id.tv_outer_equ_local_version;
                    TextView tvOuterEquLocalVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_local_version);
                    if (tvOuterEquLocalVersion != null) {
                        id = R.id.tv_outer_equ_new_version;
                        TextView tvOuterEquNewVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_new_version);
                        if (tvOuterEquNewVersion != null) {
                            id = R.id.tv_outer_equ_upgrade;
                            TextView tvOuterEquUpgrade = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_upgrade);
                            if (tvOuterEquUpgrade != null) {
                                id = R.id.tv_outer_equ_upgrade_title;
                                TextView tvOuterEquUpgradeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_outer_equ_upgrade_title);
                                if (tvOuterEquUpgradeTitle != null) {
                                    id = R.id.tv_upgrade_content;
                                    TextView tvUpgradeContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_upgrade_content);
                                    if (tvUpgradeContent != null) {
                                        id = R.id.tv_version_no_longer_remind;
                                        TextView tvVersionNoLongerRemind = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version_no_longer_remind);
                                        if (tvVersionNoLongerRemind != null) {
                                            id = R.id.view_line1;
                                            View viewLine1 = ViewBindings.findChildViewById(view, R.id.view_line1);
                                            if (viewLine1 != null) {
                                                // All ten child lookups have succeeded here, and
                                                // rootLayout fills both root positions.
                                                return new FragmentOuterEquUpgradeBinding(rootLayout, clOuterEquUpgrade, rootLayout, ivOuterUpgradeExit, ivOuterUpgradeImg, tvOuterEquLocalVersion, tvOuterEquNewVersion, tvOuterEquUpgrade, tvOuterEquUpgradeTitle, tvUpgradeContent, tvVersionNoLongerRemind, viewLine1);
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
        // Example: the ConstraintLayout and both ImageViews are present but
        // tv_outer_equ_local_version is absent. Then id holds that ID and the message ends with
        // its id/tv_outer_equ_local_version resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
