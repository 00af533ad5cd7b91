package com.evmedor.ifdive.home.recording;

public interface RecordingStatusListener extends d5.d_2 {
    /**
     * RecordingLayout passes true when showing a nonzero time and false on hide.
     */
    void setIndicatorVisible(boolean visible);
}
