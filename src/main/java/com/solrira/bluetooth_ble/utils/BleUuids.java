/*
 * Fixed UUIDs of the core GATT service and its characteristics, kept both as strings, for
 * comparison with UUID.toString output, and as UUID objects for direct lookups, plus a table of
 * display names. The static block fills the name table and builds the UUID objects once when the
 * class loads.
 */
package com.solrira.bluetooth_ble.utils;

import java.util.HashMap;
import java.util.UUID;

public class BleUuids {
  public static final String SERVICE_UUID_STRING = "0000ff00-0000-1000-8000-00805f9b34fb";
  public static final String READ_UUID_STRING = "0000ff01-0000-1000-8000-00805f9b34fb";
  public static final String FF04_UUID_STRING = "0000ff04-0000-1000-8000-00805f9b34fb";
  public static final String WRITE_UUID_STRING = "0000ff02-0000-1000-8000-00805f9b34fb";
  public static final String NAME_UUID_STRING = "00002a00-0000-1000-8000-00805f9b34fb";
  /**
   * Keys are lowercase UUID strings; only four are listed, so FF04_UUID_STRING has no display
   * name.
   */
  private static HashMap<String, String> UUID_NAMES;
  public static final UUID CORE_SERVICE_UUID;
  public static final UUID WRITE_CHARACTERISTIC_UUID;
  public static final UUID READ_CHARACTERISTIC_UUID;
  public static final UUID FF04_CHARACTERISTIC_UUID;

  static {
    UUID_NAMES = new HashMap();
    UUID_NAMES.put("0000ff00-0000-1000-8000-00805f9b34fb", "Padmaker Service Core");
    UUID_NAMES.put("00002a00-0000-1000-8000-00805f9b34fb", "Padmaker Name String");
    UUID_NAMES.put("0000ff01-0000-1000-8000-00805f9b34fb", "Padmaker Reader");
    UUID_NAMES.put("0000ff02-0000-1000-8000-00805f9b34fb", "Padmaker Writer");

    CORE_SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    READ_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    FF04_CHARACTERISTIC_UUID = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
  }


  /**
   * Exact string lookup: uppercase input or an unlisted UUID such as FF04_UUID_STRING falls back
   * to defaultName.
   */
  public static String getNameOrDefault(String uuid, String defaultName) {
    String name = UUID_NAMES.get(uuid);
    return name != null ? name : defaultName;
  }
}
