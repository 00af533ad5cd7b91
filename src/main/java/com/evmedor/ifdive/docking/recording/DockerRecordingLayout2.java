/*
 * Shows a recording indicator: an inflated layout with an idle record icon, a red dot and an
 * elapsed-time label. startTimer sets the counter to a start value, schedules a daemon Timer that
 * adds one each second on a background thread and posts the formatted text to the UI thread
 * through the Activity context, then switches to the recording look. stopTimer cancels the timer,
 * shows a zero time and switches back to the idle look. showLayout also moves the shared
 * AppConfig.dockerRecordingState from stateOne to stateThree.
 */
package com.evmedor.ifdive.docking.recording;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

public class DockerRecordingLayout2 extends RelativeLayout {
    public TextView timeText;
    public ImageView recordIcon;
    public ImageView redBall;
    /**
     * At most one timer is kept; startTimer and stopTimer cancel the current one before the
     * counter is changed.
     */
    private Timer timer = null;
    /**
     * Elapsed seconds: set by startTimer, incremented on the timer thread and reset to 0 by
     * stopTimer.
     */
    public int recordSeconds;
    /**
     * Must be an Activity whenever startTimer is used, since the timer task casts it to post
     * updates to the UI thread.
     */
    public Context context;
    public DockerRecordingLayout2(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DockerRecordingLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DockerRecordingLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a single child of this RelativeLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_docker_recording, this, false);
        addView(rootView);
        redBall = rootView.findViewById(R.id.docker_img_record_red_ball);
        recordIcon = rootView.findViewById(R.id.docker_img_record);
        timeText = rootView.findViewById(R.id.docker_text_camera_record_time);
    }

    /**
     * Splits the seconds into hours, minutes and seconds and pads each part below 10 with a
     * leading zero; e.g. 3725 gives 1 h, 2 min, 5 s, so "01:02:05". Hours above 99 print with all
     * their digits.
     */
    private String formatTime(int recordSeconds) {
        Integer hour = recordSeconds / 3600;
        Integer min = recordSeconds % 3600 / 60;
        Integer sec = recordSeconds % 60;
        String hourStr = (hour < 10 ? "0" + hour.toString() : hour.toString()) + ":";
        String minStr = (min < 10 ? hourStr + "0" + min.toString() : hourStr + min.toString()) + ":";
        return sec < 10 ? minStr + "0" + sec.toString() : minStr + sec.toString();
    }

    public void showLayout(){
        this.setVisibility(VISIBLE);
        // Only when dockerRecordingState equals stateOne does it move to stateThree. Any other value is left
        // unchanged.
        if(AppConfig.dockerRecordingState == AppConfig.stateOne){
            AppConfig.dockerRecordingState = AppConfig.stateThree;
        }else if(AppConfig.dockerRecordingState == AppConfig.stateThree){

        }
    }

    /**
     * 展示录制状态
     * @param state true:录像中, false:停止录制
     */
    public void setRecordingState(boolean state) {
        if (state) {//正在录像
            recordIcon.setVisibility(GONE);
            timeText.setVisibility(VISIBLE);
            redBall.setVisibility(VISIBLE);
        }
        else {
            recordIcon.setVisibility(VISIBLE);
            timeText.setVisibility(GONE);
            redBall.setVisibility(GONE);
        }
    }

    /**
     * 从指定秒数开始每秒计时并显示录制状态
     * @param curSeconds 起始秒数
     */
    public void startTimer(int curSeconds) {
        // Cancels any running timer so that a restart does not leave two tasks incrementing the
        // counter.
        if (timer != null) timer.cancel();
        recordSeconds = curSeconds;
        // true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        TimerTask recordTask = new TimerTask() {
            @Override
            public void run() {
                recordSeconds ++;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateTime(recordSeconds);
                    }
                });
            }
        };
        // First tick comes after one second and then one comes every second, so the label first
        // changes to curSeconds + 1 after that first second.
        timer.schedule(recordTask, 1000, 1000);
        showLayout();
        setRecordingState(true);

    }

    public void stopTimer() {
        if (timer != null) timer.cancel();
        // Resets the counter and the label to 00:00:00 before switching back to the idle icon.
        recordSeconds = 0;
        updateTime(recordSeconds);
        setRecordingState(false);
    }

    public void updateTime(int curSeconds) {
        String curTimeStr = formatTime(curSeconds);
        timeText.setText(curTimeStr);
        // Makes the whole layout visible on every update, so each timer tick shows the layout
        // again if it was hidden.
        setVisibility(VISIBLE);
    }

    public void reset() {
    }
}
