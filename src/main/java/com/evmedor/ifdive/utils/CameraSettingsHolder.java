package com.evmedor.ifdive.utils;

/**
 * Whether this device offers the camera settings; App turns them on for the box builds.
 */
public class CameraSettingsHolder {
    public static final CameraSettingsHolder INSTANCE = new CameraSettingsHolder();

    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
