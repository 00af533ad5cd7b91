package com.evmedor.ifdive.utils;

/**
 * Reads the connected device's mode, AppConfig.mode: 0 while no device is connected (the camera
 * link resets it on every drop), otherwise the model family 1 to 9.
 */
public class DeviceModeChecker {

    public static boolean isDeviceConnected() {
        return AppConfig.mode != 0;
    }

    public static boolean isMode1() {
        return AppConfig.mode == AppConfig.MODE_ONE;
    }

    public static boolean isMode2() {
        return AppConfig.mode == AppConfig.MODE_TWO;
    }

    public static boolean isMode1Or2() {
        return isMode1() || isMode2();
    }

    public static boolean isModeFrom3To9() {
        return AppConfig.mode >= 3 && AppConfig.mode <= 9;
    }

    /**
     * Models from the M2 on (modes 4 to 9), whose camera reports errors and mount states.
     */
    public static boolean isSupported() {
        return AppConfig.mode >= 4 && AppConfig.mode <= 9;
    }
}
