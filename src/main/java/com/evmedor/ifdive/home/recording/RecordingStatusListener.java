/*
 * Receives whether the recording indicator should be shown.
 */
package com.evmedor.ifdive.home.recording;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface RecordingStatusListener extends MvpView {
    void setIndicatorVisible(boolean visible);
}
