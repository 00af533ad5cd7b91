/*
 * Tests two parts of HandJoyDevices: its gamepad filtering over Robolectric's Bluetooth shadows,
 * and its mapping of device names to type constants. The first test fills the shadow adapter's
 * bonded set and a white list in the SharedPreUtil preferences, then checks which names
 * getBondedJoyDevices returns. The second test calls getDeviceTypeByName on fixed names.
 */
package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classic and HID pads: the bonded devices the gamepad code takes, played through the bluetooth
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HandJoyDevicesTest {

    /**
     * Gets a device from the adapter for the address and names it through its shadow. The device
     * counts as bonded only once it is passed to setBondedDevices.
     */
    private static BluetoothDevice bonded(BluetoothAdapter adapter, String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void knownAndWhiteListedBondedPadsAreTaken() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The entry " MYPAD " must match MyPad-7 despite its surrounding spaces, its case and the
        // -7 suffix.
        app.getSharedPreferences("SharedPreUtil", Context.MODE_PRIVATE).edit().putString("white", " MYPAD ,OTHER").commit();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = new HashSet<>();
        devices.add(bonded(adapter, "00:11:22:33:44:01", "hj TMAX"));
        devices.add(bonded(adapter, "00:11:22:33:44:02", "MyPad-7"));
        devices.add(bonded(adapter, "00:11:22:33:44:03", "Headset"));
        shadowOf(adapter).setBondedDevices(devices);

        List<BluetoothDevice> pads = HandJoyDevices.getBondedJoyDevices(app);

        Set<String> names = new HashSet<>();
        for (BluetoothDevice pad : pads) {
            names.add(pad.getName());
        }
        Set<String> expected = new HashSet<>();
        expected.add("hj TMAX");
        expected.add("MyPad-7");
        // Headset is neither a known pad name nor on the white list, so only two names come back.
        assertEquals(expected, names);
    }

    @Test
    public void deviceTypeFollowsNamePrefixIgnoringCaseAndSpaces() {
        assertEquals(HandJoyDevices.TYPE_TMAX, HandJoyDevices.getDeviceTypeByName("HJ TMAX 2"));
        assertEquals(HandJoyDevices.TYPE_NPRO, HandJoyDevices.getDeviceTypeByName("HandJoyProN"));
        assertEquals(HandJoyDevices.TYPE_KMAX, HandJoyDevices.getDeviceTypeByName("STK M3"));
        assertEquals(HandJoyDevices.TYPE_MOUSE_M2, HandJoyDevices.getDeviceTypeByName("handjoy m2"));
        // A HandJoy name without a known model gives -1, and so does an empty name.
        assertEquals(-1, HandJoyDevices.getDeviceTypeByName("HandJoyMouse"));
        assertEquals(-1, HandJoyDevices.getDeviceTypeByName(""));
    }
}
