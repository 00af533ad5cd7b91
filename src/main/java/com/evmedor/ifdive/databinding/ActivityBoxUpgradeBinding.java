/*
 * Gives typed access to the views of the activity_box_upgrade layout so callers skip repeated
 * lookups. Every instance comes from bind, either called on a view that is already inflated or
 * reached through the inflate overloads, which inflate R.layout.activity_box_upgrade first. bind
 * checks the required children in a fixed order and throws at the first absent one, so a returned
 * binding has all nine fields set. The included toolbar is kept as a HomeToolbarBinding built from
 * its view, not as the view itself.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityBoxUpgradeBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; bind casts the passed view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HomeToolbarBinding titlelbarDetail;

    @NonNull
    public final TextView tvNewVersion;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStartUpgrade;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View view18;

    /**
     * Filled from the id view_19, while view18 is filled from the id view18, so the two ids follow
     * different spellings.
     */
    @NonNull
    public final View view19;

    private ActivityBoxUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull HomeToolbarBinding titlelbarDetail,
            @NonNull TextView tvNewVersion, @NonNull TextView tvProgress,
            @NonNull TextView tvStartUpgrade, @NonNull TextView tvVersion, @NonNull View view18,
            @NonNull View view19) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titlelbarDetail = titlelbarDetail;
        this.tvNewVersion = tvNewVersion;
        this.tvProgress = tvProgress;
        this.tvStartUpgrade = tvStartUpgrade;
        this.tvVersion = tvVersion;
        this.view18 = view18;
        this.view19 = view19;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoxUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout's own top view as the return value, which bind
        // expects, while the parent still supplies layout params; the view is then added by hand.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_box_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxUpgradeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // id is set before each search, so a break leaves it naming the failed view. Example: if
        // tv_progress is absent, progress_bar and titlelbar_detail are found, id stays at
        // R.id.tv_progress and the later views are never searched.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titlelbar_detail;
            View titlelbarDetail = (View) ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            // Built only after the include's root view is found, so a missing include is reported
            // under titlelbar_detail.
            HomeToolbarBinding titlelbarDetailBinding = HomeToolbarBinding.bind(titlelbarDetail);

            id = R.id.tv_new_version;
            TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_start_upgrade;
            TextView tvStartUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.view18;
            View view18 = (View) ViewBindings.findChildViewById(rootView, id);
            if (view18 == null) {
                break missingId;
            }

            id = R.id.view_19;
            View view19 = (View) ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            return new ActivityBoxUpgradeBinding((ConstraintLayout) rootView, progressBar,
                    titlelbarDetailBinding, tvNewVersion, tvProgress, tvStartUpgrade, tvVersion,
                    view18, view19);
        }
        // getResourceName turns the int id into its package:type/entry text, so the example above
        // yields a message ending in id/tv_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
