/*
 * Holds string constants that name camera-related events and commands, from connection and
 * reconnection through recording timers, live streaming, VR display and water quality updates.
 * Each is a static final String initialised with a literal, which makes it a compile-time
 * constant: other classes compiled against it embed the text itself, and a changed value reaches
 * them only after they are recompiled. The class has no methods or state.
 */
package com.evmedor.ifdive.data.camera;

public class CameraActions {
    /**
     * Every other value in this class begins with this text, but each is spelled out as its own
     * literal instead of being built from this field, so editing the prefix here leaves them
     * unchanged.
     */
    public static final String PACKAGE_PREFIX = "com.evmedor.ifdive.data.camera";
    public static final String STATUS_UPDATE = "com.evmedor.ifdive.data.camera.status.update";
    public static final String HTTP_STATUS_UPDATE = "com.evmedor.ifdive.data.camera.http.status.update";
    public static final String CONNECTING = "com.evmedor.ifdive.data.camera.connecting";
    public static final String RECONNECT_WAIT = "com.evmedor.ifdive.data.camera.reconnect.wait";
    public static final String RECONNECT_NOW = "com.evmedor.ifdive.data.camera.reconnect.now";
    public static final String MODE_SWITCHED = "com.evmedor.ifdive.data.camera.mode.switched";
    public static final String TUNE_APPLY = "com.evmedor.ifdive.data.camera.tune.apply";
    public static final String TUNE_APPLY_DONE = "com.evmedor.ifdive.data.camera.tune.apply.done";
    public static final String STATE_UPDATE = "com.evmedor.ifdive.data.camera.state.update";
    public static final String VIDEO_RECORDING_TIME_UPDATE = "com.evmedor.ifdive.data.camera.video.recording.time.update";
    public static final String VIDEO_SIZE_DETECTED = "com.evmedor.ifdive.data.camera.video.size.detected";
    public static final String START_SELECT_POINT_MODE = "com.evmedor.ifdive.data.camera.start.selectpoint.mode";
    public static final String STOP_SELECT_POINT_MODE = "com.evmedor.ifdive.data.camera.stop.selectpoint.mode";
    public static final String SHOW_VR_MODE = "com.evmedor.ifdive.data.camera.show.vr.mode";
    public static final String HIDE_VR_MODE = "com.evmedor.ifdive.data.camera.hide.vr.mode";
    public static final String USE_HARD_SOLUTION_MODE = "com.evmedor.ifdive.data.camera.use.hard.solution.mode";
    public static final String USE_SOFT_SOLUTION_MODE = "com.evmedor.ifdive.data.camera.use.soft.solution.mode";
    public static final String OPEN_VR_VIDEO = "com.evmedor.ifdive.data.camera.open.vr.video";
    public static final String CLOSE_VR_VIDEO = "com.evmedor.ifdive.data.camera.close.vr.video";
    public static final String NET_SPEED_STATE = "com.evmedor.ifdive.data.camera.net.speed.state";
    public static final String STOP_RECORD_TIMER = "com.evmedor.ifdive.data.camera.stop.record.timer";

    public static final String START_SEC_RECORD_TIMER = "com.evmedor.ifdive.data.camera.start.sec.record.timer";
    public static final String STOP_SEC_RECORD_TIMER = "com.evmedor.ifdive.data.camera.stop.sec.record.timer";
    /**
     * Unlike its neighbours, this value continues the prefix with "sec" and no dot and repeats the
     * recording time phrase, so a plain startsWith test on PACKAGE_PREFIX matches it but a test on
     * the prefix plus a dot does not.
     */
    public static final String SEC_RECORDING_TIME_UPDATE = "com.evmedor.ifdive.data.camerasec.recording.time.update.video.recording.time.update";

    public static final String LIVE_START_UPDATE = "com.evmedor.ifdive.data.camera.live.start.update";
    /**
     * The values here and below keep spellings that differ from their constant names, such as
     * stoped, pauseed and angecy; any code that matches the text must use the same spelling.
     */
    public static final String LIVE_STOPPED = "com.evmedor.ifdive.data.camera.live.stoped";
    public static final String LIVE_PAUSED = "com.evmedor.ifdive.data.camera.live.pauseed";
    public static final String LIVE_APP_RESUME_VIDEO = "com.evmedor.ifdive.data.camera.live.app.resume.video";
    public static final String LIVE_APP_STOP_VIDEO = "com.evmedor.ifdive.data.camera.live.app.stop.video";
    public static final String VIDEO_LIVE_UPDATE = "com.evmedor.ifdive.data.camera.video.live.update";
    public static final String SWITCH_SIDEBAR_TAG = "com.evmedor.ifdive.data.camera.switch.sidebar.tag";
    public static final String SHRINK_OR_SLOW_STATE = "com.evmedor.ifdive.data.camera.shrinkorslow.state";
    public static final String SHOULD_REBUILD_ANGLE = "com.evmedor.ifdive.data.camera.should.rebuild.angecy";
    public static final String WATER_QUALITY_DATA_UPDATE = "com.evmedor.ifdive.data.camera.water.quality.data.update";
    public static final String UPDATE_ISO_WB_UI = "com.evmedor.ifdive.data.camera.update.iso.wb.ui";

}
