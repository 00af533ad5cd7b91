/*
 * Recognises the app's game controllers among Bluetooth devices by their advertised names, and
 * also by a comma-separated whitelist kept in SharedPreferences. Name matching ignores case and
 * spaces and checks prefixes in a fixed order, so the order of the checks decides which type or
 * canonical name a device gets. It can also swap a device for the remote device whose address
 * starts with "C0" instead of "00", or the reverse, through the default adapter.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import bluetooth2.BluetoothHelper;
import device.ControllerDevice;

/**
 * nameStartsWithAny:设备名忽略大小写和空格 前缀相等视为相等
 * <p>
 * 以下名字常量都为手柄广播到的设备名
 */
public class HandJoyDevices {
    public static final int TYPE_MOUSE_M2 = 1;
    public static final int TYPE_NPRO = 2;
    public static final int TYPE_KMAX = 3;
    public static final int TYPE_TMAX = 4;
    public static final int TYPE_L003 = 5;
    public static final String NAME_PRO_COMPACT = "HandJoyPro";
    public static final String NAME_PRO_COMPACT_LE = "HandJoyProLe";
    public static final String NAME_TMAX = "HJ tmax     ";
    public static final String NAME_TTLE = "HandJoy TTLE";
    public static final String NAME_DRAW = "HJDRAW";
    public static final String NAME_DRAW_LE = "HJDRAWLe";
    public static final String NAME_MOUSE = "HandJoyMouse";
    public static final String NAME_M2 = "HandJoy M2";
    public static final String NAME_MOUSE_LE = "HandJoyMouseLe";
    public static final String SHORT_NAME_M2 = "M2";
    public static final String NAME_NPRO = "HandJoy nPro";
    public static final String NAME_NPRO_SHORT = "HandJoyn";
    public static final String NAME_NPRO2 = "HJ npro2    ";
    public static final String NAME_PRO_N = "HandJoyProN";
    public static final String NAME_PRO_N_LE = "HandJoyProNLe";
    public static final String SHORT_NAME_NPRO = "nPro";
    public static final String NAME_PRO = "HandJoy Pro";
    public static final String NAME_PRO_LE = "HandJoy ProLE";
    public static final String NAME_KMAX = "HJ kmax     ";
    public static final String NAME_KING1 = "HJ King1    ";
    public static final String PREFIX_STK_M = "STK M";
    public static final String NAME_KMC = "HJKMC";
    public static final String PREFIX_KMC = "HJKMC";
    public static final String NAME_KMC_LE = "HJKMC-Le";
    public static final String NAME_STK_M1 = "STK M1      ";
    public static final String NAME_STK_M3 = "STK M3      ";
    /**
     * Fetched once, when the class loads; toC0Device and to00Device use it to look up the remote
     * device for a rewritten address.
     */
    private static BluetoothAdapter ADAPTER = BluetoothAdapter.getDefaultAdapter();
    public static final String NAME_L003 = "L003";

    private static ArrayList<String> loadWhiteList(Context context) {
        // The whitelist is the "white" string in the private "SharedPreUtil" preferences. A
        // missing or empty value gives an empty list, and entries are not trimmed here.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SharedPreUtil", Context.MODE_PRIVATE);
        String whitelist = sharedPreferences.getString("white", "");
        ArrayList<String> whitelists = new ArrayList<>();
        if (TextUtils.isEmpty(whitelist)) {
            return whitelists;
        }
        Log2.debug("read white from SharedPreference");
        String entries[] = whitelist.split(",");
        whitelists.addAll(Arrays.asList(entries));
        Log2.info(whitelists.toString());
        return whitelists;
    }

    private HandJoyDevices() {
    }

    public static boolean isJoyAddress(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // The address must be valid first, so a null or malformed string returns false before the
        // prefix test.
        return address.startsWith("C0") || address.startsWith("00");
    }

    public static List<BluetoothDevice> getBondedJoyDevices(Context context) {
        ArrayList<BluetoothDevice> devs = new ArrayList<>();

        BluetoothAdapter adapter = BluetoothHelper.getAdapter(context);
        // Only bonded devices are checked; a null set from the adapter gives an empty list.
        Set<BluetoothDevice> bds = adapter.getBondedDevices();

        if (bds == null) return devs;

        for (BluetoothDevice bd : bds) {
            // The whitelist is read again from preferences for each bonded device.
            ArrayList<String> whitelist = loadWhiteList(context);

            // 如果是已知设备名字直接添加 ; 否则根据白名单查找
            if (isKnownDevice(bd) || isInWhiteList((bd.getName()), whitelist)) {
                devs.add(bd);
            }
        }

        return devs;
    }


    public static int getDeviceType(ControllerDevice ctrl) {
        return ctrl.getDeviceType();
    }

    /**
     * 根据设备名获取设备类型
     */
    public static int getDeviceTypeByName(String name) {
        if (name == null || name.equals("")) {
            Log2.print("设备名称为空，无法判断设备类型");
            return -1;
        }

        // The first match wins, so order matters. "hj KMAX 01" becomes "HJKMAX01" and matches "HJ
        // kmax" with its spaces removed, giving TYPE_KMAX (3). NAME_PRO also catches "HandJoy
        // ProLE", giving TYPE_NPRO.
        if (nameStartsWithAny(name, NAME_M2))
            return TYPE_MOUSE_M2;
        else if (
                nameStartsWithAny(name, NAME_NPRO, NAME_PRO
                        , NAME_NPRO_SHORT, NAME_NPRO2))
            return TYPE_NPRO;
        else if (nameStartsWithAny(name, NAME_KMAX, PREFIX_STK_M, NAME_KING1))
            return TYPE_KMAX;
        else if (nameStartsWithAny(name, NAME_TMAX))
            return TYPE_TMAX;
        else if (nameStartsWithAny(name, NAME_L003))
            return TYPE_L003;

        Log2.warn("未找到对应设备名字:" + name);

        // -1 marks a null, empty or unrecognised name; every real type is positive.
        return -1;
    }

    public static String normalizeDeviceName(String name) {
        // Matching names map to one canonical constant; any other name, including null, is
        // returned unchanged.
        if (nameStartsWithAny(name, "HandJoy nPro", "HandJoyn"))
            return "HandJoy nPro";
        else if (nameStartsWithAny(name, NAME_NPRO2))
            return NAME_NPRO2;
        else if (nameStartsWithAny(name, "HandJoy Pro"))
            return "HandJoy Pro";
        else if (nameStartsWithAny(name, NAME_M2))
            return "HandJoy M2";
        else if (nameStartsWithAny(name, NAME_KMAX, PREFIX_STK_M))
            return NAME_KMAX;
        else if (nameStartsWithAny(name, NAME_TMAX))
            return NAME_TMAX;
        else
            return name;

    }

    public static boolean isKnownDevice(BluetoothDevice bd) {
        // A device with a null name gives -1 and so counts as unknown.
        return getDeviceTypeByName(bd.getName()) > 0;
    }

    public static boolean isSupportedName(String name) {
        // Devices with these names are treated as already addressed correctly, so toC0Device
        // returns them untouched.
        return nameStartsWithAny(name,
                NAME_KMAX, NAME_TMAX
                , PREFIX_STK_M, NAME_NPRO2, NAME_KING1);
    }

    /**
     * Function:  checks the white list if device's name is in the white list
     *
     * @parm : devicename = name of the device to check
     */
    public static boolean isWhiteListed(String devicename, Context context) {
        ArrayList<String> whitelist = loadWhiteList(context);

        return isInWhiteList(devicename, whitelist);
    }

    /**
     * Function:  checks the given white list if device's name is in the white list
     * (名字以去掉左右空格的列表元素为前缀)
     *
     * @parm : devicename = name of the device to check
     */
    public static boolean isInWhiteList(String devicename, ArrayList<String> whiteList) {
        if (TextUtils.isEmpty(devicename)) {
            return false;
        }
        // Only the device name is upper-cased; entries are just trimmed. An entry that is blank
        // after trimming matches every non-empty name.
        devicename = devicename.toUpperCase();

        for (String name : whiteList) {
            if (devicename.startsWith(name.trim())) {
                Log2.info("spname:" + name + " devicename:" + devicename + " is white");
                return true;
            }
        }
        return false;
    }

    /**
     * 无视给定名字的大小写和空格检查当前设备名是否以其中之一开头
     */
    public static boolean nameStartsWithAny(String name, String... vals) {
        // Example: "hj kmax 01" matches the constant "HJ kmax     ", because both sides are
        // upper-cased and all spaces are removed before the prefix test.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // 忽略手柄广播的大小写
        name = name.toUpperCase();

        for (int index = 0; index < vals.length; index++) {
            if (name.replace(" ", "").startsWith(vals[index].toUpperCase().replace(" ", "")))
                return true;
        }

        return false;
    }

    public static BluetoothDevice toC0Device(BluetoothDevice device) {
        // Supported names come first, so those devices keep their address even if it starts with
        // "00".
        if (HandJoyDevices.isSupportedName(device.getName())) {
            return device;
        } else if (device.getAddress().startsWith("00")) {
            // Returns the remote device at the same address with its first two characters replaced
            // by "C0".
            return ADAPTER.getRemoteDevice(AddressUtils.toCAddress(device.getAddress()));
        }
        return device;
    }

    public static BluetoothDevice to00Device(BluetoothDevice device) {
        // Only "C0" addresses are rewritten, so to00Address never gets an address it would turn
        // into null here.
        if (device.getAddress().startsWith("C0")) {
            return ADAPTER.getRemoteDevice(AddressUtils.to00Address(device.getAddress()));
        }
        return device;
    }


}
