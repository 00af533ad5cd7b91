/*
 * Gives typed access to the views of the activity_compass_cal_new layout: seven image views, three
 * text views, a video view and a plain view. bind searches twelve children in field order and
 * throws naming the first one absent, while compasscalRl is filled with the root itself. The
 * inflate overloads inflate R.layout.activity_compass_cal_new without attaching and hand the root
 * to bind, so a returned instance has all fourteen fields set.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityCompassCalNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView calBgImg;

    @NonNull
    public final ImageView calRotatingImg;

    @NonNull
    public final ImageView calSamplesPointsImg;

    @NonNull
    public final TextView calStartTv;

    @NonNull
    public final ImageView calSuccessImg;

    @NonNull
    public final TextView calTipTv;

    @NonNull
    public final ImageView calVideoBgImg;

    @NonNull
    public final VideoView calVideoView;

    @NonNull
    public final TextView collectedPointsNumTv;

    @NonNull
    public final View compasscalLine;

    /**
     * Holds the root itself: bind assigns rootView here rather than searching, so getRoot and this
     * field return one object.
     */
    @NonNull
    public final RelativeLayout compasscalRl;

    @NonNull
    public final TextView compasscalTv;

    @NonNull
    public final ImageView videoFirstImg;

    private ActivityCompassCalNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView calBgImg, @NonNull ImageView calRotatingImg,
            @NonNull ImageView calSamplesPointsImg, @NonNull TextView calStartTv,
            @NonNull ImageView calSuccessImg, @NonNull TextView calTipTv,
            @NonNull ImageView calVideoBgImg, @NonNull VideoView calVideoView,
            @NonNull TextView collectedPointsNumTv, @NonNull View compasscalLine,
            @NonNull RelativeLayout compasscalRl, @NonNull TextView compasscalTv,
            @NonNull ImageView videoFirstImg) {
        this.rootView = rootView;
        this.calBgImg = calBgImg;
        this.calRotatingImg = calRotatingImg;
        this.calSamplesPointsImg = calSamplesPointsImg;
        this.calStartTv = calStartTv;
        this.calSuccessImg = calSuccessImg;
        this.calTipTv = calTipTv;
        this.calVideoBgImg = calVideoBgImg;
        this.calVideoView = calVideoView;
        this.collectedPointsNumTv = collectedPointsNumTv;
        this.compasscalLine = compasscalLine;
        this.compasscalRl = compasscalRl;
        this.compasscalTv = compasscalTv;
        this.videoFirstImg = videoFirstImg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassCalNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassCalNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own RelativeLayout root instead of
        // the parent, which bind requires; parent must be non-null when attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_compass_cal_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassCalNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The first missing id wins: with cal_tip_tv absent, the five lookups before it succeed,
        // id stays at R.id.cal_tip_tv and the six after it are skipped.
        missingId: {
            id = R.id.cal_bg_img;
            ImageView calBgImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calBgImg == null) {
                break missingId;
            }

            id = R.id.cal_rotating_img;
            ImageView calRotatingImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calRotatingImg == null) {
                break missingId;
            }

            id = R.id.cal_samples_points_img;
            ImageView calSamplesPointsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calSamplesPointsImg == null) {
                break missingId;
            }

            id = R.id.cal_start_tv;
            TextView calStartTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (calStartTv == null) {
                break missingId;
            }

            id = R.id.cal_success_img;
            ImageView calSuccessImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calSuccessImg == null) {
                break missingId;
            }

            id = R.id.cal_tip_tv;
            TextView calTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (calTipTv == null) {
                break missingId;
            }

            id = R.id.cal_video_bg_img;
            ImageView calVideoBgImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calVideoBgImg == null) {
                break missingId;
            }

            id = R.id.cal_video_view;
            // Cast to VideoView right after lookup, so a view of another class under
            // cal_video_view throws ClassCastException, not the missing-view error.
            VideoView calVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (calVideoView == null) {
                break missingId;
            }

            id = R.id.collected_points_num_tv;
            TextView collectedPointsNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collectedPointsNumTv == null) {
                break missingId;
            }

            id = R.id.compasscal_line;
            View compasscalLine = (View) ViewBindings.findChildViewById(rootView, id);
            if (compasscalLine == null) {
                break missingId;
            }

            // No null check is needed here: the value is the root that was passed in.
            RelativeLayout compasscalRl = (RelativeLayout) rootView;

            id = R.id.compasscal_tv;
            TextView compasscalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compasscalTv == null) {
                break missingId;
            }

            // Searched last, so video_first_img is reported missing only when all eleven earlier
            // lookups succeed.
            id = R.id.video_first_img;
            ImageView videoFirstImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoFirstImg == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as compasscalRl, so both point at the same
            // RelativeLayout.
            return new ActivityCompassCalNewBinding((RelativeLayout) rootView, calBgImg,
                    calRotatingImg, calSamplesPointsImg, calStartTv, calSuccessImg, calTipTv,
                    calVideoBgImg, calVideoView, collectedPointsNumTv, compasscalLine, compasscalRl,
                    compasscalTv, videoFirstImg);
        }
        // Runs only after a break; getResourceName maps the stored int to its package:type/entry
        // name, such as one ending in id/cal_tip_tv for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
