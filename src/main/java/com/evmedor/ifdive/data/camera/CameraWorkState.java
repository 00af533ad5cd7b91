/*
 * Camera work states: idle, or previewing or capturing in photo or video mode.
 */
package com.evmedor.ifdive.data.camera;

public enum CameraWorkState {
    IDLE,

    PHOTO_PREVIEW,
    PHOTO_CAPTURE,

    VIDEO_PREVIEW,
    VIDEO_CAPTURE,
}
