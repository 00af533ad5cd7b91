/*
 * Shows the elapsed recording time as a blinking red dot next to an HH:MM:SS label. It is driven
 * by a RecordingPresenter that is created through DaggerRecordingComponent. The presenter calls
 * updateRecordingTime, show and hide. Show, hide and any nonzero update also report the
 * indicator's visibility to the RecordingStatusListener, so that listener must be set before those
 * calls happen. The child views are inflated in the constructors and bound in onFinishInflate, and
 * detaching from the window stops the presenter's timer.
 */
package com.evmedor.ifdive.home.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;

public class RecordingLayout extends MvpConstraintLayout<RecordingView, RecordingPresenter> implements RecordingView {
    @BindView(R.id.img_record_red_ball)
    public ImageView mRedBall;

    @BindView(R.id.text_camera_record_time)
    public TextView mRecordTime;

    private RecordingStatusListener recordingStatusListener;

    public RecordingLayout(Context context) {
        super(context);
        initView();
    }

    public RecordingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_recording_time, this);
    }

    /**
     * Splits seconds into hours, minutes and seconds and pads each one with a zero when it is
     * below 10. For example, 3725 gives 1 h, 2 min and 5 s, so the result is "01:02:05". Hours are
     * not capped, so 360000 gives "100:00:00".
     */
    private String formatTime(int seconds) {
        Integer hour = seconds / 3600;
        Integer minute = seconds % 3600 / 60;
        Integer second = seconds % 60;
        String formatTime = hour < 10 ? "0" + hour.toString() : hour.toString();
        formatTime = formatTime + ":";
        formatTime += (minute < 10 ? "0" + minute.toString() : minute.toString());
        formatTime += ":";
        formatTime += (second < 10 ? "0" + second.toString() : second.toString());
        return formatTime;
    }

    @Override
    public void updateRecordingTime(int seconds) {
        // Zero hides the whole layout without telling the listener; the dot still toggles and the
        // label reads 00:00:00.
        if (seconds == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            recordingStatusListener.setIndicatorVisible(true);
        }

        // Flipping the dot on every update, which the presenter's timer sends once per second,
        // makes it blink.
        if (mRedBall.getVisibility() == VISIBLE) {
            mRedBall.setVisibility(View.INVISIBLE);
        } else {
            mRedBall.setVisibility(VISIBLE);
        }

        mRecordTime.setText(formatTime(seconds));
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        recordingStatusListener.setIndicatorVisible(false);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        recordingStatusListener.setIndicatorVisible(true);
    }

    @Override
    public RecordingPresenter createPresenter() {
        return DaggerRecordingComponent.builder().appComponent(App.getAppComponent()).build().getPresenter();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().stopTimer();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public void setRecordingStatusListener(RecordingStatusListener recordingStatusListener) {
        this.recordingStatusListener = recordingStatusListener;
    }
}
