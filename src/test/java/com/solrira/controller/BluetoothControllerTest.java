package com.solrira.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.evmedor.ifdive.GamepadManager;
import com.solrira.bluetooth_ble.utils.BleUuids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import gamepad.BluetoothInputListener;
import gamepadmode.DeviceMode;

/**
 * BLE pad link: a TMAX pad played through the GATT shadows connects, and its key and stick
 * frames reach the app's listener; dropping the link is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothControllerTest {

    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final List<String> events = new ArrayList<>();
    private float[] stick;

    private final BluetoothInputListener app = new BluetoothInputListener() {
        @Override
        public void onKey(int deviceId, int action, int keyCode, int repeatCount, int max) {
            events.add("key " + action + " " + keyCode);
        }

        @Override
        public void onMotion(int id, float[] values, int[] intValues, int keyCode, int action) {
            stick = values;
        }

        @Override
        public void onDeviceFound(int id, String name, String description, DeviceMode mode) {
            events.add("found " + description);
        }

        @Override
        public void onDeviceDisconnected(int id, String name, String description) {
            events.add("gone " + description);
        }

        @Override
        public void onMotionChanged(int deviceId, String axisName, String value, int axis, String keyDescription) {
        }

        @Override
        public void onPowerButton(int deviceId, String key, String motion, int action) {
        }

        @Override
        public void onMove(int deviceId, int axisX, int axisY) {
        }

        @Override
        public void onDeviceConnected(int id, String name, String description) {
        }

        @Override
        public void onInputMethodSwitch(int versionCode, int versionName) {
        }

        @Override
        public void onAxis(int deviceId, int axis, int value, int source) {
        }

        @Override
        public void onButton(int deviceId, int keycode, int origin) {
        }
    };

    /** A frame as the pad sends it: head, length, command, data and the byte sum. */
    private static byte[] frame(int command, int... data) {
        byte[] frame = new byte[data.length + 4];
        frame[0] = 0x67;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) command;
        for (int i = 0; i < data.length; i++) {
            frame[3 + i] = (byte) data[i];
        }
        for (int i = 0; i < frame.length - 1; i++) {
            frame[frame.length - 1] += frame[i];
        }
        return frame;
    }

    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void tmaxPadConnectsAndReportsKeysSticksAndDrop() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        final BluetoothDevice pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:55");
        shadowOf(pad).setName("HJ tmax");

        startGamepads(context);
        BluetoothController.getInstance().connect(context, pad, 2);

        BluetoothGatt gatt = await(() -> shadowOf(pad).getBluetoothGatts().isEmpty() ? null : shadowOf(pad).getBluetoothGatts().get(0));
        assertNotNull("no GATT link opened", gatt);
        BluetoothGattService service = new BluetoothGattService(BleUuids.CORE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic reader = new BluetoothGattCharacteristic(BleUuids.READ_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        reader.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic notifier = new BluetoothGattCharacteristic(BleUuids.FF04_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifier.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(reader);
        service.addCharacteristic(notifier);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(pad.getAddress());
        final BleDeviceController driver = ((BleDeviceController.GattCallback) shadowOf(gatt).getGattCallback()).owner;
        assertTrue("services not taken", await(() -> driver.writeCharacteristic != null));

        // the pad answers the key table request: the link is ready
        notify(gatt, notifier, frame(0xDB, 0, 0, 0, 0));
        assertNotNull(await(() -> events.contains("found HJ tmax") ? true : null));

        notify(gatt, notifier, frame(0x81, 0, 0x10, 0, 0));
        notify(gatt, notifier, frame(0x81, 0, 0, 0, 0));
        notify(gatt, notifier, frame(0x82, 65, 0, 0, 0, 64, 0, 64, 0));
        assertNotNull(await(() -> stick));
        assertArrayEquals(new float[]{1f, 0f, 0.5f, -0.5f}, stick, 0.001f);
        assertEquals("key 1 4", events.get(1));
        assertEquals("key 0 4", events.get(2));

        shadowOf(gatt).notifyDisconnection(pad.getAddress());
        assertNotNull(await(() -> events.contains("gone HJ tmax") ? true : null));
        assertEquals(0, BluetoothController.getInstance().getDeviceCount());
    }

    /**
     * Key and axis events that another process on the phone sends to the loopback HID port.
     */
    @Test
    public void loopbackHidEventsBecomeKeysAndSticks() throws Exception {
        startGamepads(RuntimeEnvironment.getApplication());
        BluetoothController.getInstance().getHidService().setHidEnabled(true);
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String event : new String[]{"1,304,1", "3,0,255"}) {
                byte[] data = event.getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 15301));
            }
        }
        assertNotNull(await(() -> stick));
        assertEquals("key 1 4", events.get(0));
        assertArrayEquals(new float[]{1f, 0f, 0f, 0f}, stick, 0.001f);
    }

    /** The app's start of the gamepad code; the controller is one per process. */
    private void startGamepads(Application context) {
        if (BluetoothController.getInstance().getHidService() == null) {
            GamepadManager.INSTANCE.init(context);
        }
        GamepadManager.INSTANCE.setListener(app);
    }

    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
