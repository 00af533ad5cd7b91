package com.evmedor.ifdive.sort;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.utils.HexUtil;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.common.ScanBleListActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import stubs.cloud.CloudStandIn;
import stubs.drone.CameraStandIn;

import static com.evmedor.ifdive.ui.common.BluetoothHandleSetNewActivityTest.service;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote-controller firmware over BLE, with the remote played through the phone's Bluetooth
 * shadows and the cloud stand-in serving the firmware list and package.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SortActivityBleUpgradeTest {

    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    private ActivityController<SortActivity> menu;
    private CloudStandIn cloud;
    private CameraStandIn camera;

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        menu.pause().stop().destroy();
        AppConfig.bleDeviceList.clear();
        AppConfig.remoteConnected = false;
        AppConfig.remoteUpgradeCheckPending = false;
        cloud.close();
        camera.close();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    /**
     * A remote reporting 1.0 while the cloud lists 1.1.0 gets the upgrade panel from the menu's
     * poll; the panel downloads the package, then sends it over BLE: the handshake, the file in
     * framed chunks with the progress shown, the end command and a version request, which the
     * remote's version reply answers as the upgrade's success.
     */
    @Test
    public void anOlderRemoteGetsTheCloudsFirmwareOverBle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        cloud = CloudStandIn.start();
        camera = CameraStandIn.start();
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        SortActivity sort = menu.get();
        // the phone finds the internet on its mobile data and the drone's network on its Wi-Fi
        waitFor(() -> NetworkMonitor.INSTANCE.hasPublicNetwork() && NetworkMonitor.INSTANCE.hasIntranetNetwork());


        // the remote is picked in the scan list and answers with its services and version 1.0
        ScanBleListActivity list = Robolectric.buildActivity(ScanBleListActivity.class, new Intent(app, ScanBleListActivity.class)).setup().get();
        idle(1);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("INVENT-7");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
        idle(1);
        list.scan_ble_list_recycler_view.getChildAt(0).performClick();
        list.findViewById(R.id.scan_ble_list_select_btn).performClick();
        idle(1);
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(AppConfig.bleDeviceList.get(0));
        Remote remote = new Remote(shadowOf(gatt).getGattCallback());
        shadowOf(gatt).setGattCallback(remote);
        shadowOf(gatt).addDiscoverableService(service("00001800", null, 0));
        shadowOf(gatt).addDiscoverableService(service("00001801", null, 0));
        BluetoothGattService notifying = service("0000ffe0", "0000ffe4", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        shadowOf(gatt).addDiscoverableService(notifying);
        shadowOf(gatt).allowCharacteristicNotification(notifying.getCharacteristics().get(0));
        shadowOf(gatt).addDiscoverableService(service("0000ffe5", "0000ffe9", BluetoothGattCharacteristic.PROPERTY_WRITE));
        shadowOf(gatt).notifyConnection(device.getAddress());
        waitFor(() -> remote.written.contains("0100")); // the init command
        remote.reply(gatt, notifying.getCharacteristics().get(0), version(1, 0));

        // the menu's poll finds 1.1.0 newer and opens the panel, whose button downloads it
        waitFor(() -> sort.findViewById(R.id.firmupgrade_start_download_btn) != null);
        TextView button = sort.findViewById(R.id.firmupgrade_start_download_btn);
        TextView newVersion = sort.findViewById(R.id.firmupgrade_upgrade_new_ver);
        assertEquals(sort.getString(R.string.newFirmwareVersionStr) + "1.1.0", newVersion.getText().toString());
        button.performClick();
        waitFor(() -> sort.getString(R.string.upload_firmware).equals(button.getText().toString()) && button.isShown());

        // the upload goes to the remote; once it has its end command and version request, it
        // answers with its new version
        int sent = remote.written.size();
        button.performClick();
        waitFor(() -> remote.written.lastIndexOf("015600") > remote.written.lastIndexOf("3020")
                && remote.written.lastIndexOf("3020") > sent);
        List<String> writes = remote.written.subList(sent, remote.written.size());
        assertEquals(Arrays.asList("cc", "2120", "cc", "2120", "2320"), writes.subList(0, 5));
        assertEquals(Arrays.asList("3020", "015600"), writes.subList(writes.size() - 2, writes.size()));
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        for (String frame : writes.subList(5, writes.size() - 2)) {
            byte[] bytes = HexUtil.hexStringToBytes(frame);
            assertEquals(0x27, bytes[0]);
            assertEquals(bytes.length - 3, bytes[1]);
            assertEquals(0x20, bytes[bytes.length - 1]);
            received.write(bytes, 2, bytes.length - 3);
        }
        File saved = new File(AppConfig.DIR_HANDLE, "1.1.0_un_com.px4");
        assertArrayEquals(Files.readAllBytes(saved.toPath()), received.toByteArray());
        TextView progress = sort.findViewById(R.id.firmupgrade_progress_hor_tv);
        assertEquals(sort.getString(R.string.uploading_firmware) + "100%", progress.getText().toString());

        remote.reply(gatt, notifying.getCharacteristics().get(0), version(1, 1));
        waitFor(() -> sort.getString(R.string.upgrade_successed).equals(button.getText().toString()));
        TextView tip = sort.findViewById(R.id.tip_msg_tv);
        assertEquals(sort.getString(R.string.invent_handle_update_success_tip), tip.getText().toString());
    }

    /** The remote's side of the link: what the app writes to it, and its notifications. */
    private static final class Remote extends BluetoothGattCallback {
        final BluetoothGattCallback app;
        final List<String> written = new ArrayList<>();

        Remote(BluetoothGattCallback app) {
            this.app = app;
        }

        void reply(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            written.add(HexUtil.formatHexString(characteristic.getValue()));
            app.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    /** The remote's version frame: header 02 55 56, length, major, minor, flags, checksum. */
    private static byte[] version(int major, int minor) {
        byte[] frame = {0x02, 0x55, 0x56, 3, (byte) major, (byte) minor, 0, 0, 0};
        int sum = 0xA5C9;
        for (int i = 0; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        int hash = sum ^ 0xFFFF;
        frame[7] = (byte) (hash >> 8);
        frame[8] = (byte) hash;
        return frame;
    }

    /** Lets the looper's clock and the app's threads (download, poll) move on together. */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Up to 60 s: the poll runs every 5 s, the send takes about 8 s of the looper's clock. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }
}
