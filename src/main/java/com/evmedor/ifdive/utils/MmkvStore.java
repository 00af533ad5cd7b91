/*
 * Wraps one MMKV store behind a process-wide singleton, exposing typed getters and chainable
 * putters that each write immediately. The store field stays null until initialize runs, so
 * initialize must be called once, before any get, put or clearAll, or those calls throw.
 * Initialization also carries over data from the older SharedPreferences file of the same name.
 * The string constants are the shared key names for firmware update details, kept in four groups
 * of ten keys that differ only by suffix.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Keys come in four suffix groups (none, _ap, _ap_system, _m2_ap), each with the same ten
     * fields: must-update version, latest version, URL, size, description, machine version,
     * compatible app code, Android limit, old-firmware flag and downloaded flag.
     */
    public static final String LATEST_FIRMWARE_DESC_AP_SYSTEM = "latestFirmware_Desc_ap_system";

    public static final String MACHINE_FIRMWARE_VERSION_AP_SYSTEM = "machineFirmwareVersion_ap_system";

    public static final String COMPATIBLE_APP_VERSION_CODE_AP_SYSTEM = "compatibleAppVersionCode_ap_system";

    public static final String LATEST_FIRMWARE_LIMIT_VERSION_ANDROID_AP_SYSTEM = "latestFirmware_limitVersionAndroid_ap_system";

    public static final String ISEXIST_OLD_FIRMWARE_AP_SYSTEM = "isexist_oldfirmware_ap_system";

    public static final String DOWNLOADED_LATEST_FIRMWARE_AP_SYSTEM = "downloaded_latestFirmware_ap_system";

    public static final String LATEST_FIRMWARE_MUST_UPDATE_VERSION_M2_AP = "latestFirmware_mustUpdateVersion_m2_ap";

    public static final String LATEST_FIRMWARE_VERSION_M2_AP = "latestFirmware_Version_m2_ap";

    public static final String LATEST_FIRMWARE_URL_M2_AP = "latestFirmware_Url_m2_ap";

    public static final String LATEST_FIRMWARE_SIZE_M2_AP = "latestFirmware_Size_m2_ap";

    public static final String LATEST_FIRMWARE_DESC_M2_AP = "latestFirmware_Desc_m2_ap";

    public static final String MACHINE_FIRMWARE_VERSION_M2_AP = "machineFirmwareVersion_m2_ap";

    public static final String COMPATIBLE_APP_VERSION_CODE_M2_AP = "compatibleAppVersionCode_m2_ap";

    public static final String LATEST_FIRMWARE_LIMIT_VERSION_ANDROID_M2_AP = "latestFirmware_limitVersionAndroid_m2_ap";

    public static final String ISEXIST_OLD_FIRMWARE_M2_AP = "isexist_oldfirmware_m2_ap";

    public static final String DOWNLOADED_LATEST_FIRMWARE_M2_AP = "downloaded_latestFirmware_m2_ap";

    public static final String LATEST_FIRMWARE_MUST_UPDATE_VERSION = "latestFirmware_mustUpdateVersion";

    public static final String LATEST_FIRMWARE_VERSION = "latestFirmware_Version";

    public static final String LATEST_FIRMWARE_URL = "latestFirmware_Url";

    public static final String LATEST_FIRMWARE_SIZE = "latestFirmware_Size";

    public static final String LATEST_FIRMWARE_DESC = "latestFirmware_Desc";

    public static final String MACHINE_FIRMWARE_VERSION = "machineFirmwareVersion";

    public static final String COMPATIBLE_APP_VERSION_CODE = "compatibleAppVersionCode";

    public static final String LATEST_FIRMWARE_LIMIT_VERSION_ANDROID = "latestFirmware_limitVersionAndroid";

    public static final String ISEXIST_OLD_FIRMWARE = "isexist_oldfirmware";

    public static final String DOWNLOADED_LATEST_FIRMWARE = "downloaded_latestFirmware";

    public static final String LATEST_FIRMWARE_MUST_UPDATE_VERSION_AP = "latestFirmware_mustUpdateVersion_ap";

    public static final String LATEST_FIRMWARE_VERSION_AP = "latestFirmware_Version_ap";

    public static final String LATEST_FIRMWARE_URL_AP = "latestFirmware_Url_ap";

    public static final String LATEST_FIRMWARE_SIZE_AP = "latestFirmware_Size_ap";

    public static final String LATEST_FIRMWARE_DESC_AP = "latestFirmware_Desc_ap";

    public static final String MACHINE_FIRMWARE_VERSION_AP = "machineFirmwareVersion_ap";

    public static final String COMPATIBLE_APP_VERSION_CODE_AP = "compatibleAppVersionCode_ap";

    public static final String LATEST_FIRMWARE_LIMIT_VERSION_ANDROID_AP = "latestFirmware_limitVersionAndroid_ap";

    public static final String ISEXIST_OLD_FIRMWARE_AP = "isexist_oldfirmware_ap";

    public static final String DOWNLOADED_LATEST_FIRMWARE_AP = "downloaded_latestFirmware_ap";

    public static final String LATEST_FIRMWARE_MUST_UPDATE_VERSION_AP_SYSTEM = "latestFirmware_mustUpdateVersion_ap_system";

    public static final String LATEST_FIRMWARE_VERSION_AP_SYSTEM = "latestFirmware_Version_ap_system";

    public static final String LATEST_FIRMWARE_URL_AP_SYSTEM = "latestFirmware_Url_ap_system";

    public static final String LATEST_FIRMWARE_SIZE_AP_SYSTEM = "latestFirmware_Size_ap_system";

    /**
     * Lazily created by either getInstance overload; both return the same object.
     */
    private static MmkvStore instance;
    /**
     * MMKV implements SharedPreferences and its Editor, so the same object serves both reads and
     * the chained put/apply writes.
     */
    private MMKV store;

    private MmkvStore() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance; it does not set up
     * the store.
     */
    public static synchronized MmkvStore getInstance() {
        if (instance == null) {
            instance = new MmkvStore();
        }
        return instance;
    }

    @Deprecated
    public static synchronized MmkvStore getInstance(Context context) {
        if (instance == null) {
            instance = new MmkvStore();
        }
        return instance;
    }


    /**
     * clear returns the store as its own editor, and apply completes the call; every key is
     * removed, not just the firmware ones.
     */
    public void clearAll() {
        this.store.clear().apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.store.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.store.getInt(key, defaultValue);
    }

    /**
     * The boxed default is unboxed on the call, so it must not be null.
     */
    public long getLong(String key, Long defaultValue) {
        return this.store.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.store.getString(key, defaultValue);
    }

    // Moves the old SharedPreferences content into MMKV and empties the old file.
    public void initialize(Context context) {
        // MMKV must be initialized before mmkvWithID can open a store.
        MMKV.initialize(context);
        SharedPreferences preferences = context.getSharedPreferences("qx_storage_mini", Context.MODE_PRIVATE);
        store = MMKV.mmkvWithID("qx_storage_mini");
        // Importing has to come before the clear on the next line, or the old values would be gone
        // before copying.
        store.importFromSharedPreferences(preferences);
        // Emptying the old file means a later initialize imports nothing further from it, while
        // MMKV keeps the copied values.
        preferences.edit().clear().apply();
    }

    /**
     * Each putter returns this, so writes can be chained, for example putInt(a, 1).putString(b,
     * "x").
     */
    public MmkvStore putBoolean(String key, boolean value) {
        this.store.putBoolean(key, value).apply();
        return this;
    }

    public MmkvStore putInt(String key, int value) {
        this.store.putInt(key, value).apply();
        return this;
    }

    public MmkvStore putLong(String key, long value) {
        this.store.putLong(key, value).apply();
        return this;
    }

    public MmkvStore putString(String key, String value) {
        this.store.putString(key, value).apply();
        return this;
    }

}
