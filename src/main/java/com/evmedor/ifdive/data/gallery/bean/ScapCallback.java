package com.evmedor.ifdive.data.gallery.bean;

/**
 * Results of the docking station camera's commands (DockerCameraManager): photo, recording, LED and
 * mirror/flip.
 */
public interface ScapCallback {
    void takePhotoLoading();

    void takePhotoSuccess();

    void videoLoading();

    void startRecording();

    void stopRecording();

    void onFailure(String msg);

    void dockerCameraLedSuccess(boolean on);

    void dockerCameraLedError(String msg);

    void dockerCameraLedFlip(boolean flip);

    void dockerCameraLedMirror(boolean mirror);
}
