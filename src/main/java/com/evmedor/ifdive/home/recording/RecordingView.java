package com.evmedor.ifdive.home.recording;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * define the view for RecordingPresenter
 */
public interface RecordingView extends MvpView {

    /**
     * show the recording time
     *
     * @param recordingSeconds the seconds of recording
     */
    void updateRecordingTime(int recordingSeconds);


    /**
     * hide the recording time
     */
    void hide();

    /**
     * show the recording time
     */
    void show();

}
