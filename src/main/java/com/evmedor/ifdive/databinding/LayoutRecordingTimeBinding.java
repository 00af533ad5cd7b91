/*
 * Binds the layout_recording_time layout, whose ConstraintLayout root holds an ImageView and a
 * TextView that callers reach through the public fields. inflate creates the tree, adds it to a
 * parent when asked, and passes it to bind. bind finds both children by id and throws
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class LayoutRecordingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecordRedBall;

  @NonNull
  public final TextView textCameraRecordTime;

  private LayoutRecordingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecordRedBall, @NonNull TextView textCameraRecordTime) {
    this.rootView = rootView;
    this.imgRecordRedBall = imgRecordRedBall;
    this.textCameraRecordTime = textCameraRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, otherwise parent.addView throws; with false the
   * parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutRecordingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recording_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // img_record_red_ball is checked before text_camera_record_time, so when both are missing the
    // error reports img_record_red_ball.
    missingId: {
      id = R.id.img_record_red_ball;
      ImageView imgRecordRedBall = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordRedBall == null) {
        break missingId;
      }

      id = R.id.text_camera_record_time;
      TextView textCameraRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (textCameraRecordTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of any other class throws
      // ClassCastException here.
      return new LayoutRecordingTimeBinding((ConstraintLayout) rootView, imgRecordRedBall,
          textCameraRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
