package com.evmedor.ifdive.data.gallery.bean;

/**
 * Versions reported by the docking-station camera (v1/versions); rov is the camera firmware
 * version, for example "1.0.31".
 */
public class DockerCameraVersion {
    public String rov;
}
