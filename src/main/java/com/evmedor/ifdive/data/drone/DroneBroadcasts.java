/*
 * Declares string constants that serve as broadcast action names for connection, telemetry,
 * calibration, parameter and upgrade events. The class has no state and no methods, so a sender
 * and a receiver exchange an event only when both use the same constant. Each value is a
 * compile-time constant expression, so the compiler copies the string into every class that reads
 * it.
 */
package com.evmedor.ifdive.data.drone;

/**
 * Broadcast action names. Every value is ACTION_PREFIX plus a dotted suffix; for example,
 * CONNECTED is "com.evmedor.ifdive.data.drone.connected". Changing the prefix renames every
 * action, so receivers registered on the old strings stop matching.
 */
public class DroneBroadcasts {
    /**
     * Every other value is built from this one at compile time. A class compiled against an
     * earlier prefix keeps the earlier strings until it is recompiled, so every sender and
     * receiver must be rebuilt together.
     */
    public static final String ACTION_PREFIX = "com.evmedor.ifdive.data.drone";

    /**
     * Still resolves to a working action string, and using it only raises a deprecation warning. A
     * sender using this must be paired with a receiver registered for this same value, not for the
     * 3d/2d pair further down.
     */
    @Deprecated
    public static final String MODEL_SHOW = ACTION_PREFIX + ".model.show";

    /**
     * Its string differs from MODEL_SHOW only in the last segment, hide instead of show.
     */
    @Deprecated
    public static final String MODEL_HIDE = ACTION_PREFIX + ".model.hide";
    /**
     * One action carries two segments, 3dshow and 2dhide. Matching is on the whole string, so a
     * receiver must register this exact value and cannot subscribe to one half of it.
     */
    public static final String MODEL_3D_SHOW_2D_HIDE = ACTION_PREFIX + ".model.3dshow.2dhide";
    /**
     * Same shape as the line above with show and hide swapped between the 3d and 2d segments.
     */
    public static final String MODEL_3D_HIDE_2D_SHOW = ACTION_PREFIX + ".model.3dhide.2dshow";


    /**
     * WARNING_OTHER is this string plus .other. Action matching is exact, so registering for
     * WARNING does not also deliver WARNING_OTHER.
     */
    public static final String WARNING = ACTION_PREFIX + ".warning";
    public static final String WARNING_OTHER = ACTION_PREFIX + ".warning.other";


    /**
     * The timeout action below uses this whole value as its prefix, yet the two are separate
     * actions and each needs its own registration.
     */
    public static final String CALIBRATION_IMU_CAL = ACTION_PREFIX + ".calibration.imu.cal";
    public static final String CALIBRATION_IMU_CAL_TIMEOUT = ACTION_PREFIX + ".calibration.imu.cal.timeout";

    /**
     * Level and depth calibration each have three outcome actions with the same done, timeout and
     * failed suffixes. A receiver that must see every outcome of one calibration registers all
     * three.
     */
    public static final String CALIBRATION_LEVEL_CAL_DONE = ACTION_PREFIX + ".calibration.level.cal.done";
    public static final String CALIBRATION_LEVEL_CAL_TIMEOUT = ACTION_PREFIX + ".calibration.level.cal.timeout";
    public static final String CALIBRATION_LEVEL_CAL_FAILED = ACTION_PREFIX + ".calibration.level.cal.failed";

    /**
     * The depth set repeats the level set's layout with depth in place of level, for example
     * .calibration.depth.cal.failed.
     */
    public static final String CALIBRATION_DEPTH_CAL_DONE = ACTION_PREFIX + ".calibration.depth.cal.done";
    public static final String CALIBRATION_DEPTH_CAL_TIMEOUT = ACTION_PREFIX + ".calibration.depth.cal.timeout";
    public static final String CALIBRATION_DEPTH_CAL_FAILED = ACTION_PREFIX + ".calibration.depth.cal.failed";
    /**
     * The value ends in .compass.cal.canceled even though the constant name has no CAL segment.
     * Compare against the constant, not against a string built from its name.
     */
    public static final String CALIBRATION_COMPASS_CANCELED = ACTION_PREFIX + ".calibration.compass.cal.canceled";

    /**
     * Completed and test share the .calibration.compass.cal stem with CALIBRATION_COMPASS_CAL, but
     * under exact matching all three are separate actions.
     */
    public static final String CALIBRATION_COMPASS_CAL_COMPLETED = ACTION_PREFIX + ".calibration.compass.cal.completed";
    public static final String CALIBRATION_COMPASS_CAL_TEST = ACTION_PREFIX + ".calibration.compass.cal.test";

    /**
     * This shortest compass value is a prefix of the completed, test and canceled values, and none
     * of them matches it.
     */
    public static final String CALIBRATION_COMPASS_CAL = ACTION_PREFIX + ".calibration.compass.cal";

    //param push to task
    public static final String PARAM_CHECK = ACTION_PREFIX + ".param.check";
    /**
     * The aging and washing actions end in .time.to.check.param, which is a different string from
     * PARAM_CHECK's .param.check.
     */
    public static final String AGING_TIME_TO_CHECK_PARAM = ACTION_PREFIX + ".aging.time.to.check.param";
    public static final String WASHING_TIME_TO_CHECK_PARAM = ACTION_PREFIX + ".washing.time.to.check.param";

    /**
     * The three connection actions sit directly under the prefix. CONNECTION_ERROR nests .error
     * under .connection, and CONNECTED does not match it.
     */
    public static final String CONNECTED = ACTION_PREFIX + ".connected";
    public static final String CONNECTION_ERROR = ACTION_PREFIX + ".connection.error";
    public static final String DISCONNECTED = ACTION_PREFIX + ".disconnected";

    // depth temperature
    public static final String DEPTH_TEMPERATURE_UPDATE = ACTION_PREFIX + ".depth.temperature.update";
    /**
     * A single-segment suffix under the prefix, like MODE and STATE further down. Its short value
     * is easy to confuse with those, so compare against the constant.
     */
    public static final String TYPE = ACTION_PREFIX + ".type";

    /**
     * The value keeps the full firmware.compare.peripherals path, separate from the
     * firmware.upgrade.* actions.
     */
    public static final String FIRMWARE_COMPARE_PERIPHERALS = ACTION_PREFIX + ".firmware.compare.peripherals";

    //=========应用升级Apk==========
    public static final String APP_HAVE_UPGRADE = ACTION_PREFIX + ".app.have.upgrade";
    // 检查升级结束
    public static final String APP_ONLINE_VERSION_FINISH = ACTION_PREFIX + ".app.online.version.finish";
    // 暂无新版本
    public static final String UPGRADE_NO_NEWAPK = ACTION_PREFIX + ".upgrade.no.newapk";

    //=========升级固件==========
    // 水面固件升级成功
    public static final String UPGRADE_MACHINE_AP = ACTION_PREFIX + ".upgrade.machine.ap";
    // 水面系统固件升级成功
    public static final String UPGRADE_MACHINE_AP_SYSTEM = ACTION_PREFIX + ".upgrade.machine.ap.system";
    // ROV固件升级成功
    public static final String UPGRADE_MACHINE = ACTION_PREFIX + ".upgrade.machine";
    // M2固件返回水面编码固件升级成功
    public static final String UPGRADE_MACHINE_M2_AP = ACTION_PREFIX + ".upgrade.machine.m2.ap";
    // 发现新版本的ROV固件
    public static final String FIREWARE_ROV_HAVE_UPGRADE = ACTION_PREFIX + ".fireware.rov.have.upgrade";
    // 发现新版本的水面固件
    public static final String FIREWARE_AP_HAVE_UPGRADE = ACTION_PREFIX + ".fireware.ap.have.upgrade";
    // 发现新版本的水面系统固件
    public static final String FIREWARE_AP_SYSTEM_HAVE_UPGRADE = ACTION_PREFIX + ".fireware.ap.system.have.upgrade";
    // 推送给手柄固件升级成功
    public static final String UPGRADE_PUBLIC_COMPLETED_HANDLE = ACTION_PREFIX + ".upgrade.public.completed.handle";
    // 推送给M2编码板水面固件升级成功
    public static final String UPGRADE_PUBLIC_COMPLETED_M2 = ACTION_PREFIX + ".upgrade.public.completed.m2";
    // 推送给水面原始铝材升级成功
    public static final String UPGRADE_PUBLIC_COMPLETED_MINI = ACTION_PREFIX + ".upgrade.public.completed.mini";
    // 推送给水面Pro固件升级成功
    public static final String UPGRADE_PUBLIC_COMPLETED_PRO = ACTION_PREFIX + ".upgrade.public.completed.pro";
    // 推送给M2固件返回水面编码固件升级成功
    public static final String UPGRADE_PUBLIC_COMPLETED_M2_AP = ACTION_PREFIX + ".upgrade.public.completed.m2.ap";
    // 推送给水面系统固件升级
    public static final String UPGRADE_PUBLIC_COMPLETED_AP_SYSTEM = ACTION_PREFIX + ".upgrade.public.completed.ap.system";
    // 发现新版本的手柄固件
    public static final String FIRMWARE_UPGRADE_TIP_HANDLE = ACTION_PREFIX + ".firmware.upgrade.tip.handle";
    // 发现新版本的水面固件Pro版本
    public static final String FIRMWARE_UPGRADE_TIP_AC = ACTION_PREFIX + ".firmware.upgrade.tip.ac";
    // 发现新版本的水面系统固件Pro版本
    public static final String FIRMWARE_UPGRADE_TIP_SWITCHBOX = ACTION_PREFIX + ".firmware.upgrade.tip.switchbox";
    // 发现新版本的M2系统固件Pro版本
    public static final String FIRMWARE_UPGRADE_TIP_DOCKER = ACTION_PREFIX + ".firmware.upgrade.tip.docker";
    // 发现新版本的M2系统固件Promax版本
    public static final String FIRMWARE_UPGRADE_TIP_DOCKER_CAMERA = ACTION_PREFIX + ".firmware.upgrade.tip.dockercamera";
    // 发现新版本的USBL系统固件
    public static final String FIRMWARE_UPGRADE_TIP_USBL = ACTION_PREFIX + ".firmware.upgrade.tip.usbl";
    // 手柄固件升级成功返回
    public static final String FIRMWARE_UPGRADE_SUCC_RES_HANDLE = ACTION_PREFIX + ".firmware.upgrade.succ.res.handle";
    // 水面系统固件升级成功返回
    public static final String FIRMWARE_UPGRADE_SUCC_RES_PERIPHERALS = ACTION_PREFIX + ".firmware.upgrade.succ.res.peripherals";
    //主设备如果第一次升级要进行重启操作
    public static final String MASTER_DEVICE_UPDATE = ACTION_PREFIX + ".master.device.update";
    //如果有多个从设备要更新，则主设备restart一次即可
    public static final String SLAVE_DEVICE_UPDATE = ACTION_PREFIX + ".slave.device.update";
    //在首次升级过之后，再次进入固件升级界面，已经无需再次进行restart了，以免出现不必要的异常
    public static final String MASTER_DEVICE_UPDATE_ONLY_ONCE = ACTION_PREFIX + ".master.device.update.only.once";
    /**
     * The parameter actions form a sequence of start, received and completed.
     * PARAMETERS_RECEIVED's value has no refresh segment, unlike the other two.
     */
    public static final String PARAMETERS_REFRESH_START = ACTION_PREFIX + ".parameters.refresh.start";
    public static final String PARAMETERS_REFRESH_COMPLETED = ACTION_PREFIX + ".parameters.refresh.completed";
    public static final String PARAMETERS_RECEIVED = ACTION_PREFIX + ".parameters.received";
    /**
     * The joystick pair puts the verb first (.hide.virtual.joystick, .show.virtual.joystick),
     * while the model actions above put show or hide last.
     */
    public static final String HIDE_VIRTUAL_JOYSTICK = ACTION_PREFIX + ".hide.virtual.joystick";
    public static final String SHOW_VIRTUAL_JOYSTICK = ACTION_PREFIX + ".show.virtual.joystick";
    public static final String SHOW_LIVE_BTN = ACTION_PREFIX + ".show.live.btn";
    /**
     * Start and stop share the .live.btn.rotate tail and differ only in the first segment.
     */
    public static final String START_LIVE_BTN_ROTATE = ACTION_PREFIX + ".start.live.btn.rotate";
    public static final String STOP_LIVE_BTN_ROTATE = ACTION_PREFIX + ".stop.live.btn.rotate";
    /**
     * INIT_LIVE_CONFIG uses the .live.config tail, not the .live.btn tail used by the button
     * actions.
     */
    public static final String INIT_LIVE_CONFIG = ACTION_PREFIX + ".init.live.config";
    public static final String MODE = ACTION_PREFIX + ".mode";
    public static final String STATE = ACTION_PREFIX + ".state";

    /**
     * POS and GLOBAL_POS are distinct values, .pos and .global.pos, and a receiver for one does
     * not get the other.
     */
    public static final String POS = ACTION_PREFIX + ".pos";
    public static final String GLOBAL_POS = ACTION_PREFIX + ".global.pos";
    public static final String SENSOR_OFFSETS = ACTION_PREFIX + ".sensor.offsets";
    /**
     * The value is .rawimu with no dot inside, although the constant name separates RAW and IMU.
     */
    public static final String RAW_IMU = ACTION_PREFIX + ".rawimu";
    /**
     * DISTANCE_SENSOR keeps the dot, .distance.sensor, unlike RAW_IMU.
     */
    public static final String DISTANCE_SENSOR = ACTION_PREFIX + ".distance.sensor";
    public static final String ALT = ACTION_PREFIX + ".alt";
    public static final String ATTITUDE = ACTION_PREFIX + ".attitude";

    /**
     * TEMPERATURE is .temperature, a different action from DEPTH_TEMPERATURE_UPDATE's
     * .depth.temperature.update.
     */
    public static final String TEMPERATURE = ACTION_PREFIX + ".temperature";
    public static final String LIGHT = ACTION_PREFIX + ".light";
    /**
     * The value is .rc.channels, with a dot between the two words of the name.
     */
    public static final String RC_CHANNELS = ACTION_PREFIX + ".rc.channels";

    /**
     * The value uses the shortened pub segment, not the public segment of the
     * UPGRADE_PUBLIC_COMPLETED_* actions.
     */
    public static final String CHECK_UPGRADE_PUB_COMPLETED_PRO = ACTION_PREFIX + ".check.upgrade.pub.completed.pro";
    //更新GLADIUS_UI底层控制板
    public static final String UPDATE_GLADIUS_UI = ACTION_PREFIX + ".update.gladius.ui";
    //更新GLADIUS_MINI_UI底层控制板
    public static final String UPDATE_GLADIUSMINI_UI = ACTION_PREFIX + ".update.gladiusmini.ui";
    //更新GLADIUS_M2_UI底层控制板
    public static final String UPDATE_GLADIUSM2_UI = ACTION_PREFIX + ".update.gladiusm2.ui";
    //更新M2Pro_UI底层控制板
    public static final String UPDATE_CHASINGM2PRO_UI = ACTION_PREFIX + ".update.chasingm2pro.ui";
    //更新M2ProMax_UI底层控制板
    public static final String UPDATE_CHASING_M2PROMAX_UI = ACTION_PREFIX + ".update.chasing.m2promax.ui";
    //更新GLADIUS_MINI_S_UI底层控制板
    public static final String UPDATE_GLADIUS_MINI_S_UI = ACTION_PREFIX + ".update.gladius.mini.s.ui";
    //Gladius Pro 控制板推送完成
    public static final String UPGRADE_PUBLIC_COMPLETED_AP = ACTION_PREFIX + ".upgrade.public.completed.ap";

    /**
     * The value nests .mount.state under .m2, so it does not match STATE's .state.
     */
    public static final String M2_MOUNT_STATE = ACTION_PREFIX + ".m2.mount.state";

    /**
     * GLOBAL_NET_CONNECTED is its own action and does not match CONNECTED, even though both end in
     * .connected.
     */
    public static final String GLOBAL_NET_CONNECTED = ACTION_PREFIX + ".global.net.connected";

}
