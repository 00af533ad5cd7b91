/*
 * Gives typed access to the views of the activity_compass_cal layout: a button, six text views, a
 * progress bar, an image view, a video view and a plain view. bind looks up eleven children in
 * field order and throws naming the first absent one, while compasscalRl is taken from the root
 * itself. The inflate overloads inflate R.layout.activity_compass_cal unattached and pass the root
 * to bind, so every instance holds non-null references in all thirteen fields.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityCompassCalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the id buttonStart, which, unlike the other ids here, is written in camel case.
     */
    @NonNull
    public final Button buttonStart;

    @NonNull
    public final TextView compassCalProgress;

    @NonNull
    public final ProgressBar compassCalProgressBar;

    @NonNull
    public final TextView compassCalResult;

    @NonNull
    public final TextView compassCalTest;

    @NonNull
    public final View compasscalLine;

    /**
     * The same object as rootView: bind assigns the root directly instead of searching, so this
     * field is never the cause of a missing-view error.
     */
    @NonNull
    public final RelativeLayout compasscalRl;

    @NonNull
    public final TextView compasscalTv;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final TextView phonecompassCalBtn;

    @NonNull
    public final TextView tvCalTest;

    @NonNull
    public final VideoView videoviewPlayer;

    private ActivityCompassCalBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonStart, @NonNull TextView compassCalProgress,
            @NonNull ProgressBar compassCalProgressBar, @NonNull TextView compassCalResult,
            @NonNull TextView compassCalTest, @NonNull View compasscalLine,
            @NonNull RelativeLayout compasscalRl, @NonNull TextView compasscalTv,
            @NonNull ImageView ivVideoCover, @NonNull TextView phonecompassCalBtn,
            @NonNull TextView tvCalTest, @NonNull VideoView videoviewPlayer) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.compassCalProgress = compassCalProgress;
        this.compassCalProgressBar = compassCalProgressBar;
        this.compassCalResult = compassCalResult;
        this.compassCalTest = compassCalTest;
        this.compasscalLine = compasscalLine;
        this.compasscalRl = compasscalRl;
        this.compasscalTv = compasscalTv;
        this.ivVideoCover = ivVideoCover;
        this.phonecompassCalBtn = phonecompassCalBtn;
        this.tvCalTest = tvCalTest;
        this.videoviewPlayer = videoviewPlayer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassCalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own RelativeLayout root, which bind casts;
        // with attachToParent true the view is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_compass_cal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassCalBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each cast follows its lookup, so a view that exists under an id but has the wrong class,
        // such as a TextView under videoview_player, throws ClassCastException instead of the
        // missing-view error.
        missingId: {
            id = R.id.buttonStart;
            Button buttonStart = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.compass_cal_progress;
            TextView compassCalProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compassCalProgress == null) {
                break missingId;
            }

            id = R.id.compass_cal_progress_bar;
            ProgressBar compassCalProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (compassCalProgressBar == null) {
                break missingId;
            }

            id = R.id.compass_cal_result;
            TextView compassCalResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compassCalResult == null) {
                break missingId;
            }

            id = R.id.compass_cal_test;
            TextView compassCalTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compassCalTest == null) {
                break missingId;
            }

            id = R.id.compasscal_line;
            View compasscalLine = (View) ViewBindings.findChildViewById(rootView, id);
            if (compasscalLine == null) {
                break missingId;
            }

            // Placed between lookups but never checked for null, since it is the root that was
            // passed in and cannot be absent here.
            RelativeLayout compasscalRl = (RelativeLayout) rootView;

            id = R.id.compasscal_tv;
            TextView compasscalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compasscalTv == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.phonecompass_cal_btn;
            TextView phonecompassCalBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phonecompassCalBtn == null) {
                break missingId;
            }

            id = R.id.tv_cal_test;
            TextView tvCalTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCalTest == null) {
                break missingId;
            }

            // Checked last of the eleven, so its absence is reported only when the ten earlier
            // views are all present; with both iv_video_cover and videoview_player missing, id is
            // left at R.id.iv_video_cover.
            id = R.id.videoview_player;
            VideoView videoviewPlayer = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoviewPlayer == null) {
                break missingId;
            }

            // The root is cast a second time here and passed both as rootView and as compasscalRl.
            return new ActivityCompassCalBinding((RelativeLayout) rootView, buttonStart,
                    compassCalProgress, compassCalProgressBar, compassCalResult, compassCalTest,
                    compasscalLine, compasscalRl, compasscalTv, ivVideoCover, phonecompassCalBtn,
                    tvCalTest, videoviewPlayer);
        }
        // id still holds the value from the failed step, and getResourceName converts it to
        // readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
