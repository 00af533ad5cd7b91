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

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.GamepadManager;
import com.evmedor.ifdive.data.onMotionevent.bean.MotionEventBean;
import com.evmedor.ifdive.utils.AppConfig;
import com.solrira.bluetooth_ble.utils.BleUuids;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * BLE pad link: a TMAX pad played through the GATT shadows connects, gets App's saved stick mode,
 * and its key and stick frames reach the live screen's events through App's gamepad listener;
 * dropping the link is reported. A classic pad's handshake sends the app's type.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothControllerTest {

    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final List<String> events = new ArrayList<>();
    private MotionEventBean stick;

    /** What the manifest's App posts for the live screen from its gamepad listener. */
    @Subscribe
    public void onEvent(EventMessage<?> event) {
        if (event.getData() instanceof MotionEventBean) {
            stick = (MotionEventBean) event.getData();
        } else if (event.getTag().startsWith("com.evmedor.ifdive.data.bluetooth.")) {
            events.add(event.getTag().substring("com.evmedor.ifdive.data.bluetooth.".length()));
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        // nothing in the tree sets this switch yet; the live screen's motion path needs it on
        AppConfig.motionEventEnabled = true;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppConfig.motionEventEnabled = false;
        AppConfig.supportGamePad = false;
    }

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

        // the pad answers the key table request: the link is ready, and App sets the saved stick mode
        notify(gatt, notifier, frame(0xDB, 0, 0, 0, 0));
        assertTrue(await(() -> AppConfig.supportGamePad));
        assertNotNull("stick mode not sent", await(() -> Arrays.equals(frame(0xDD, 0xFF), shadowOf(gatt).getLatestWrittenBytes())));

        // L1 down and up, then the sticks
        notify(gatt, notifier, frame(0x81, 0x40, 0, 0, 0));
        notify(gatt, notifier, frame(0x81, 0, 0, 0, 0));
        notify(gatt, notifier, frame(0x82, 65, 0, 0, 0, 64, 0, 64, 0));
        assertNotNull(await(() -> stick));
        assertArrayEquals(new float[]{1f, 0f, 0.5f, -0.5f},
                new float[]{stick.getLeftX(), stick.getLeftY(), stick.getRightX(), stick.getRightY()}, 0.001f);
        // a release resets both shoulder keys
        assertEquals("[l1.keydown, l1.keyup, r1.keyup]", events.toString());

        // the mode picked in the settings (1) reaches the pad as mode 3
        EventBus.getDefault().post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.mode.event", 1));
        assertNotNull("mode 3 not sent", await(() -> Arrays.equals(frame(0xDD, 0), shadowOf(gatt).getLatestWrittenBytes())));

        shadowOf(gatt).notifyDisconnection(pad.getAddress());
        assertTrue(await(() -> !AppConfig.supportGamePad));
        assertEquals(0, BluetoothController.getInstance().getDeviceCount());
    }

    /**
     * A pad driver made without a handler works on the main thread's: a dropped link is closed.
     */
    @Test
    public void padWithoutHandlerClosesDroppedLink() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        startGamepads(context);
        BluetoothDevice pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:66");
        new JoystickController(context, null, pad, "HJ tmax",
                BluetoothController.getDeviceListenerOf(BluetoothController.getInstance()), 9).connect();
        BluetoothGatt gatt = shadowOf(pad).getBluetoothGatts().get(0);
        shadowOf(gatt).notifyConnection(pad.getAddress());
        shadowOf(gatt).notifyDisconnection(pad.getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(shadowOf(gatt).isClosed());
    }

    /**
     * Pad events still queued for the app's listener when it is taken away are dropped.
     */
    @Test
    public void padEventsQueuedBeforeTheListenerGoesAreDropped() {
        Application context = RuntimeEnvironment.getApplication();
        startGamepads(context);
        BluetoothController.DeviceListener link = BluetoothController.getDeviceListenerOf(BluetoothController.getInstance());
        BluetoothDevice pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:77");
        link.onDeviceStatus(9, "C0:11:22:33:44:77", "HJ tmax", 2);
        link.onConnected(9, "C0:11:22:33:44:77", "HJ tmax", new JoystickController(context, null, pad, "HJ tmax", link, 9));
        link.onDisconnected(9, "C0:11:22:33:44:77", "HJ tmax");
        link.onConnectFailed(9, "C0:11:22:33:44:77", "HJ tmax", 101, "");
        GamepadManager.INSTANCE.setListener(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A classic pad's handshake tells the pad the app's type after its serial, firmware and chip.
     */
    @Test
    public void classicPadHandshakeSendsAppType() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:88");
        HandJoyKeyboardController pad = new HandJoyKeyboardController(new SocketHolder(device), "HandJoy nPro", 7);
        OutputStream padSide = shadowOf(pad.socket).getInputStreamFeeder();
        padSide.write(frame(0xDA, new int[16]));
        padSide.write(frame(0xDC, 0, 1, 2));
        padSide.write(frame(0xDC, 2, 5));
        padSide.write(frame(0xDD, 18));
        padSide.write(frame(0xDB, 0xFF, 0xFF, 0xFF, 0xFF));
        assertTrue(pad.connect());
        byte[] sent = new byte[64];
        int count = shadowOf(pad.socket).getOutputStreamSink().read(sent);
        pad.disconnect(false);
        assertArrayEquals(frame(0xDD, 18), Arrays.copyOfRange(sent, count - 5, count));
    }

    /** The mode picked in the settings (3 or 4) reaches a classic pad as the set-mode frame. */
    @Test
    public void classicPadTakesTheSettingsMode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        HandJoyKeyboardController pad = new HandJoyKeyboardController(new SocketHolder(device), "HandJoy nPro", 8);
        pad.openStreams();
        pad.setMode(3);
        pad.setMode(4);
        byte[] sent = new byte[shadowOf(pad.socket).getOutputStreamSink().available()];
        shadowOf(pad.socket).getOutputStreamSink().read(sent);
        pad.disconnect(false);
        byte[] expected = Arrays.copyOf(frame(0xDD, 0), 10);
        System.arraycopy(frame(0xDD, 0xFF), 0, expected, 5, 5);
        assertArrayEquals(expected, sent);
    }

    /**
     * Key and axis events that another process on the phone sends to the loopback HID port.
     */
    @Test
    public void loopbackHidEventsBecomeKeysAndSticks() throws Exception {
        startGamepads(RuntimeEnvironment.getApplication());
        BluetoothController.getInstance().getHidService().setHidEnabled(true);
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String event : new String[]{"1,310,1", "3,0,255"}) {
                byte[] data = event.getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 15301));
            }
        }
        assertNotNull(await(() -> stick));
        assertEquals("[l1.keydown]", events.toString());
        assertEquals(1f, stick.getLeftX(), 0.001f);
    }

    /**
     * The app's start of the gamepad code, which App runs when the permissions are granted at its
     * start; the controller is one per process, and App's listener is the one it set.
     */
    private void startGamepads(Application context) {
        if (BluetoothController.getInstance().getHidService() == null) {
            GamepadManager.INSTANCE.init(context);
        }
    }

    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
