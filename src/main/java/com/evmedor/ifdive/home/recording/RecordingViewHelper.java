/*
 * Static helper that takes a RecordingStatusListener and a visibility flag.
 */
package com.evmedor.ifdive.home.recording;

public final class RecordingViewHelper {

    public static void setRecordingVisible(RecordingStatusListener recordingLayout, boolean isVisble) {
    }

}
