package com.evmedor.ifdive.data.camera.bean;

/**
 * The photo resolutions in the camera's features; nothing reads them yet.
 */
public class CameraFeatureRes {
}
