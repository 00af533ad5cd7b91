/*
 * Static helpers that report facts about the phone and its settings: brand, model and OS release
 * from Build, the default language and available locales from Locale, and a device ID from the
 * telephony service.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != telephonyManager) {
            // Returns null when the system gives no telephony service.
            return telephonyManager.getDeviceId();
        }
        return null;
    }

    //取得本地语种
    public static String getLanguage() {
        // Language code of the current default locale, so it follows any Locale.setDefault call.
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的OS版本号
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
