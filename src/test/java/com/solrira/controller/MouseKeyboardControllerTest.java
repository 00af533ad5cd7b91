package com.solrira.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;

import com.solrira.bluetooth_ble.utils.BleUuids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ConnectionListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MouseKeyboardControllerTest {

    /** Extra buttons from the mouse's key reports reach the listener as up (0) or down (1). */
    @Test
    public void extraButtonsAreReportedUpOrDown() {
        // a key report with every extra bit clear, then one with bits 7 and 0 set
        List<String> keys = keyEvents("00:11:22:33:44:77", "Mouse", 3,
                new byte[]{0x67, 7, (byte) 0xD4, 0, (byte) 0xFF, 0x00, 0},
                new byte[]{0x67, 7, (byte) 0xD4, 0, (byte) 0xFF, (byte) 0x81, 0});
        assertEquals(Arrays.asList("0 109", "0 116"), keys.subList(8, keys.size()));
    }

    /** Key 231 pressed while key 200 (the report's top bit) is held reaches the listener as down (0). */
    @Test
    public void keyPressedWithTopKeyHeldIsReportedDown() {
        // key 200 held, then key 231 pressed as well
        List<String> keys = keyEvents("00:11:22:33:44:78", "Keyboard", 4,
                new byte[]{0x67, 8, (byte) 0xD5, (byte) 0x80, 0, 0, 0x00, 0},
                new byte[]{0x67, 8, (byte) 0xD5, (byte) 0x80, 0, 0, 0x01, 0});
        assertEquals("0 231", keys.get(keys.size() - 1));
    }

    /** Feeds each frame, its last byte set to the checksum, to a new controller; returns "action key" per key event. */
    private static List<String> keyEvents(String address, String name, int type, byte[]... frames) {
        List<String> keys = new ArrayList<>();
        ConnectionListener listener = (ConnectionListener) Proxy.newProxyInstance(
                MouseKeyboardControllerTest.class.getClassLoader(), new Class<?>[]{ConnectionListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onKeyEvent")) {
                        keys.add(args[1] + " " + args[2]);
                    }
                    return null;
                });
        MouseKeyboardController controller = new MouseKeyboardController(RuntimeEnvironment.getApplication(),
                null, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), name, listener, type);
        BluetoothGattCharacteristic notify =
                new BluetoothGattCharacteristic(BleUuids.FF04_CHARACTERISTIC_UUID, 0, 0);
        BleDeviceController.GattCallback callback = controller.new GattCallback();
        for (byte[] frame : frames) {
            for (int i = 0; i < frame.length - 1; i++) {
                frame[frame.length - 1] += frame[i];
            }
            notify.setValue(frame);
            callback.onCharacteristicChanged(null, notify);
        }
        return keys;
    }
}
