/*
 * Provides one shared object that reads and writes typed values in MMKV's default instance, with
 * the key strings it uses declared as constants. Every method looks up MMKV.defaultMMKV() on each
 * call, so the class itself holds no data. The only MMKV.initialize call here is in
 * importFromSharedPreferences, which also moves the old SharedPreferences file into MMKV. MMKV
 * must be initialized before the other methods are used. The put methods return this, so writes
 * can be chained.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import android.support.annotation.Nullable;

public class KeyValueStore {
  /**
   * Key names are stored exactly as written, so changing a string here loses access to the data
   * saved under the old name.
   */
  public static final String MACHINE_FIRMWARE_VERSION = "machineFirmwareVersion";
  public static final String COMPATIBLE_APP_VERSION_CODE = "compatibleAppVersionCode";
  public static final String UNIT_MODE = "pref_unit_mode";
  /**
   * Five numbered keys that differ only in the final digit.
   */
  public static final String BLE_SCAN_TIMESTAMP_1 = "pref_bt_ble_scan_timestamp_1";
  public static final String BLE_SCAN_TIMESTAMP_2 = "pref_bt_ble_scan_timestamp_2";
  public static final String BLE_SCAN_TIMESTAMP_3 = "pref_bt_ble_scan_timestamp_3";
  public static final String BLE_SCAN_TIMESTAMP_4 = "pref_bt_ble_scan_timestamp_4";
  public static final String BLE_SCAN_TIMESTAMP_5 = "pref_bt_ble_scan_timestamp_5";
  public static final String LAST_NET_APP_VERS_CODE = "pref_lastNetAppVersCode";

  public static final String STICK_MODE_FLAG = "pref_stick_mode_flag";
  public static final String STICK_POWER_CURVE_MODE = "pref_stick_power_curve_mode";
  public static final String BLUETOOTH_MODE_FLAG = "pref_bluetooth_mode_flag";

  public static final String KEY_CODE_PREFIX = "pref_keyCode_";
  public static final String CHANGE_CAPTURE_KEYCODE = "pref_change_capture_keycode";
  public static final String LOCK_KEYCODE = "pref_lock_keycode";
  public static final String DIVER_MODE_KEYCODE = "pref_diver_mode_keyCode";
  public static final String CAPTURE_KEYCODE = "pref_capture_keyCode";
  public static final String COMPASS_DISPLAY_SIZE_FLAG = "compass_display_size_flag";
  public static final String NEED_CAL_MOBILE_TIP = "pref_isshow_needcalmobiletip";

  public static final String LIVE_SHOW_CAMERA_STATE = "pref_live_show_camera_state";
  public static final String SHOW_LIVE_CAMERA = "pref_is_show_live_camera";
  public static final String LIVE_MUTE = "pref_is_live_mute";
  public static final String LIVE_NETSPEED = "pref_live_netspeed";
  public static final String LIVE_RTMP_URL = "pref_live_rtmp_url";
  public static final String LIVE_RTMP_KEY = "pref_live_rtmp_key";
  public static final String VEHICLE_POWER_LEVEL = "pref_vehicle_power_level";

  /**
   * Starts and ends with an underscore and has no pref_ prefix, unlike most keys here.
   */
  public static final String SHOW_MAINTAIN_TIP = "_is_show_maintain_tip_";

  public static final String SHOW_CONNECT_HANDLE_TIP = "pref_is_show_connect_handle_tip";

  public static final String SHOW_MACHINE_LIFE = "is_show_machine_life";
  public static final String SHOW_WATER_QUALITY_VIEW = "is_show_water_quality_view";

  public static final String LEFT_JOYSTICK_UP_TAG = "pref_left_joystick_up_tag";
  public static final String LEFT_JOYSTICK_LEFT_TAG = "pref_left_joystick_left_tag";
  public static final String RIGHT_JOYSTICK_UP_TAG = "pref_right_joystick_up_tag";
  public static final String RIGHT_JOYSTICK_LEFT_TAG = "pref_right_joystick_left_tag";

  public static final String DOWNLOADED_LATEST_FIRMWARE_HANDLE = "downloaded_latestFirmware_handle";

  public static final String SHOW_PRIVACY = "is_show_privacy";

  public static final String ROBOTIC_IGNORE_VERSION = "robotic_ignore_version";
  public static final String METAL_DETECTOR_IGNORE_VERSION = "metal_detector_ignore_version";
  public static final String LED_IGNORE_VERSION = "led_ignore_version";
  public static final String SONAR_IGNORE_VERSION = "sonar_ignore_version";

  public static final String SHRINK_OR_SLOW = "shrinkOrSlow";
  public static final String SHOW_USBL_CALIBRATION = "is_show_usbl_calibration";
  public static final String USBL_IMU_HINT = "usbl_IMU_HINT";
  public static final String SHOW_FISH_NET_DETECTION_GUIDE = "is_show_fish_net_detection_guide";
  /**
   * Created lazily on the first getInstance call.
   */
  private static KeyValueStore instance;

  private KeyValueStore() {

  }

  /**
   * Synchronized on the class, so concurrent first calls still create only one instance.
   */
  public static synchronized KeyValueStore getInstance() {
    if (instance == null) {
      instance = new KeyValueStore();
    }
    return instance;
  }

  /**
   * The context is ignored; this returns the same instance as getInstance.
   */
  @Deprecated
  public static synchronized KeyValueStore getInstanceLegacy(Context context) {
    return KeyValueStore.getInstance();
  }

  /**
   * Removes every key in the default MMKV instance, including keys not declared in this class.
   */
  public void clear() {
    MMKV.defaultMMKV().clear().apply();
  }

  /**
   * Like the other typed getters, returns defaultValue when the key holds no value.
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    return MMKV.defaultMMKV().getBoolean(key, defaultValue);
  }

  public int getInt(String key, int defaultValue) {
    return MMKV.defaultMMKV().getInt(key, defaultValue);
  }

  public long getLong(String key, long defaultValue) {
    return MMKV.defaultMMKV().getLong(key, defaultValue);
  }

  /**
   * Takes no fallback value; getParcelableOrDefault lets the caller supply one.
   */
  public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
    return MMKV.defaultMMKV().decodeParcelable(key, tClass);
  }

  /**
   * defaultValue is returned when nothing is stored under key, and may be null.
   */
  public <T extends Parcelable> T getParcelableOrDefault(String key, Class<T> tClass, @Nullable T defaultValue) {
    return MMKV.defaultMMKV().decodeParcelable(key, tClass, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return MMKV.defaultMMKV().getString(key, defaultValue);
  }

  /**
   * Initializes MMKV before calling defaultMMKV and copies every entry of the qx_storage
   * preferences into it. It then clears that file, so the values live only in MMKV. A second call
   * finds the file empty and copies nothing.
   */
  public void importFromSharedPreferences(Context context) {
    MMKV.initialize(context);
    SharedPreferences sharedPreferences = context.getSharedPreferences("qx_storage", Context.MODE_PRIVATE);
    MMKV.defaultMMKV().importFromSharedPreferences(sharedPreferences);
    // Cleared only after the import, so the values are already in MMKV when the source is emptied.
    sharedPreferences.edit().clear().apply();
  }

  /**
   * Returns this so calls can chain, e.g. putInt(UNIT_MODE, 1).putBoolean(LIVE_MUTE, true).
   */
  public KeyValueStore putBoolean(String key, boolean value) {
    MMKV.defaultMMKV().putBoolean(key, value).apply();
    return this;
  }

  public KeyValueStore putInt(String key, int value) {
    MMKV.defaultMMKV().putInt(key, value).apply();
    return this;
  }

  public KeyValueStore putLong(String key, long value) {
    MMKV.defaultMMKV().putLong(key, value).apply();
    return this;
  }

  /**
   * Returns the Boolean from MMKV.encode rather than this, so it cannot be chained.
   */
  public Boolean encodeParcelable(String key, Parcelable parcelable) {
    return MMKV.defaultMMKV().encode(key, parcelable);
  }

  public KeyValueStore putString(String key, String value) {
    MMKV.defaultMMKV().putString(key, value).apply();
    return this;
  }
}
