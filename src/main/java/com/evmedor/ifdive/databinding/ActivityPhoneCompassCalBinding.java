/*
 * Gives typed access to the back button and the two text views of the activity_phone_compass_cal
 * layout. inflate creates the view tree from that layout and hands the root to bind. bind resolves
 * the three children by ID in a fixed order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first one it could not find.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityPhoneCompassCalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final TextView phoneCompassAccuracy;

    @NonNull
    public final TextView phoneCompassCalTip;

    private ActivityPhoneCompassCalBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn, @NonNull TextView phoneCompassAccuracy, @NonNull TextView phoneCompassCalTip) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.phoneCompassAccuracy = phoneCompassAccuracy;
        this.phoneCompassCalTip = phoneCompassCalTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneCompassCalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneCompassCalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's own top view; with attachToRoot true the
        // call would return parent instead.
        View root = inflater.inflate(R.layout.activity_phone_compass_cal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCompassCalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_btn;
            // The search covers only views below rootView; a match with this ID that is not a
            // Button makes the cast throw ClassCastException.
            Button backBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.phone_compass_accuracy;
            TextView phoneCompassAccuracy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneCompassAccuracy == null) {
                break missingId;
            }

            id = R.id.phone_compass_cal_tip;
            TextView phoneCompassCalTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneCompassCalTip == null) {
                break missingId;
            }

            return new ActivityPhoneCompassCalBinding((LinearLayout) rootView, backBtn, phoneCompassAccuracy,
                    phoneCompassCalTip);
        }
        // Reached only by a break, with id set to back_btn, phone_compass_accuracy or
        // phone_compass_cal_tip, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
