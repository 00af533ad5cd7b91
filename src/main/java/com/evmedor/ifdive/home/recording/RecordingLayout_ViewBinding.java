/*
 * Connects RecordingLayout's two view fields to the views with matching ids under a source view,
 * and fails if either view is missing or has the wrong type. unbind clears both fields again. The
 * one-argument constructor uses the layout itself as the source. unbind may run only once, because
 * a second call finds the target already cleared and throws.
 */
package com.evmedor.ifdive.home.recording;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RecordingLayout_ViewBinding implements Unbinder {
    private RecordingLayout target;

    @UiThread
    public RecordingLayout_ViewBinding(RecordingLayout target) {
        this(target, target);
    }

    @UiThread
    public RecordingLayout_ViewBinding(RecordingLayout target, View source) {
        this.target = target;

        target.mRedBall = Utils.findRequiredViewAsType(source, R.id.img_record_red_ball, "field 'mRedBall'", ImageView.class);
        target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.text_camera_record_time, "field 'mRecordTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRedBall = null;
        target.mRecordTime = null;
    }
}
