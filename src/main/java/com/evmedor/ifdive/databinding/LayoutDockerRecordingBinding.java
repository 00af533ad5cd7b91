/*
 * Binds the layout_docker_recording layout, a RelativeLayout root, to two ImageViews and a
 * TextView looked up by ID. inflate creates the view, optionally adds it to a parent, then calls
 * bind. bind returns a binding only when all three children exist and otherwise throws.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDockerRecordingBinding implements ViewBinding {
    @NonNull
    public final ImageView dockerImgRecord;
    @NonNull
    public final ImageView dockerImgRecordRedBall;
    @NonNull
    public final TextView dockerTextCameraRecordTime;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDockerRecordingBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.dockerImgRecord = imageView;
        this.dockerImgRecordRedBall = imageView2;
        this.dockerTextCameraRecordTime = textView;
    }

    @NonNull
    public static LayoutDockerRecordingBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so the exception names the first missing view. Example:
        // with docker_img_record present and docker_img_record_red_ball absent, the message names
        // docker_img_record_red_ball, and the time TextView is never looked up.
        int i = R.id.docker_img_record;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.docker_img_record);
        if (imageView != null) {
            i = R.id.docker_img_record_red_ball;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.docker_img_record_red_ball);
            if (imageView2 != null) {
                i = R.id.docker_text_camera_record_time;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.docker_text_camera_record_time);
                if (textView != null) {
                    // The RelativeLayout cast applies to the root itself and comes last, after all
                    // three children have been found.
                    return new LayoutDockerRecordingBinding((RelativeLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDockerRecordingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDockerRecordingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the returned view is the new root; attachment, when
        // z is true, is done separately by addView and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_docker_recording, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
