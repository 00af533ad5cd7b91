package com.evmedor.ifdive.home.recording;

public interface RecordingStatusListener extends com.hannesdorfmann.mosby3.mvp.MvpView {
    /**
     * RecordingLayout passes true when showing a nonzero time and false on hide.
     */
    void setIndicatorVisible(boolean visible);
}
