/*
 * Lists the two capture modes and checks mode strings received elsewhere against their names.
 */
package com.evmedor.ifdive.data.camera.bean;

/**
 * 描述：录像模式
 */
public enum CameraMode {
    /**
     * 拍照
     */
    SNAP("SNAP"),
    /**
     * 录像
     */
    VIDEO("VIDEO");

    private final String mName;

    CameraMode(String name) {
        this.mName = name;
    }

    /**
     * 是否是拍照
     */
    public static boolean isSnap(String snap) {
        // The match is case-sensitive: "SNAP" matches but "snap" does not. A null argument throws
        // NullPointerException because equals is called on it.
        return snap.equals(SNAP.getName());
    }

    /**
     * 是否是录像
     */
    public static boolean isVideo(String video) {
        return video.equals(VIDEO.getName());
    }

    public String getName() {
        return mName;
    }
}
