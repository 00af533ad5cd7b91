/*
 * Converts Bluetooth address strings between a form beginning with "00" and one beginning with
 * "C0" by replacing the first two characters, and strips the leading octet from valid addresses.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * 该类用于处理00和C0两种地址格式
 */
public class AddressUtils {
    private AddressUtils(){}
    /**
     * Returns null for null input and for any address that begins with neither "00" nor "C0".
     */
    public static String to00Address(String addr){
        return addr == null ? null :
                (addr.startsWith("00")||addr.startsWith("C0")) ? "00" + addr.substring(2):null;
    }
    public static String toCAddress(String addr){
        // The first two characters are replaced whatever they are, so "00:11:22:33:44:55" becomes
        // "C0:11:22:33:44:55".
        return addr == null ? null : "C0" + addr.substring(2);
    }
    public static String getStrippedAddress(BluetoothDevice device){
        return stripPrefix(device.getAddress());
    }

    public static String stripPrefix(String address) {
        // An invalid address is logged and returned unchanged rather than cut.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            Log2.print("not a  valid address:" + address);
            return address;
        }
        // Drops the first octet and its colon, so "C0:11:22:33:44:55" gives "11:22:33:44:55".
        return address.substring(3);
    }
}
