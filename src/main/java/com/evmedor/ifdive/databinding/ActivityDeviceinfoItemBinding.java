/*
 * Gives typed access to the views of the activity_deviceinfo_item layout: three text views, an
 * image view and a VerticalBatteryView. bind searches five children in order and throws naming the
 * first absent one, and fills linearLayout2 with the root itself. The inflate overloads inflate
 * the layout unattached and hand its root to bind, so a returned binding has all seven fields set.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityDeviceinfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names here keep the capitalised spelling of their ids, BatteryRemaining_tv and
     * CurrentBattery_tv.
     */
    @NonNull
    public final TextView BatteryRemainingTv;

    @NonNull
    public final TextView CurrentBatteryTv;

    @NonNull
    public final ImageView batteryCornerImg;

    @NonNull
    public final VerticalBatteryView batteryView;

    /**
     * Set by bind to the root itself, so it and getRoot return the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout linearLayout2;

    @NonNull
    public final TextView voltagesTv;

    private ActivityDeviceinfoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView BatteryRemainingTv, @NonNull TextView CurrentBatteryTv,
            @NonNull ImageView batteryCornerImg, @NonNull VerticalBatteryView batteryView,
            @NonNull ConstraintLayout linearLayout2, @NonNull TextView voltagesTv) {
        this.rootView = rootView;
        this.BatteryRemainingTv = BatteryRemainingTv;
        this.CurrentBatteryTv = CurrentBatteryTv;
        this.batteryCornerImg = batteryCornerImg;
        this.batteryView = batteryView;
        this.linearLayout2 = linearLayout2;
        this.voltagesTv = voltagesTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceinfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root for bind; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_deviceinfo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceinfoItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.BatteryRemaining_tv;
            TextView BatteryRemainingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (BatteryRemainingTv == null) {
                break missingId;
            }

            id = R.id.CurrentBattery_tv;
            TextView CurrentBatteryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (CurrentBatteryTv == null) {
                break missingId;
            }

            id = R.id.battery_corner_img;
            ImageView batteryCornerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (batteryCornerImg == null) {
                break missingId;
            }

            id = R.id.battery_view;
            // The cast assumes the view under battery_view is a VerticalBatteryView; a view of
            // another class throws ClassCastException rather than the missing-view error.
            VerticalBatteryView batteryView = (VerticalBatteryView) ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            // Not looked up, so never reported missing; the cast needs the root to be a
            // ConstraintLayout.
            ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

            // Last of the five lookups: with battery_view and voltages_tv both absent, id is left
            // at R.id.battery_view and the message names it.
            id = R.id.voltages_tv;
            TextView voltagesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (voltagesTv == null) {
                break missingId;
            }

            return new ActivityDeviceinfoItemBinding((ConstraintLayout) rootView,
                    BatteryRemainingTv, CurrentBatteryTv, batteryCornerImg, batteryView,
                    linearLayout2, voltagesTv);
        }
        // getResourceName gives the package:type/entry text for the id stored at the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
