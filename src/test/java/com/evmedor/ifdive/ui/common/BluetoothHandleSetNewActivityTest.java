package com.evmedor.ifdive.ui.common;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.utils.HexUtil;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.SortActivity;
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

import java.time.Duration;
import java.util.UUID;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gamepad set-up screens under the manifest's App, the main menu holding the pad link, and a
 * pad played through the phone's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BluetoothHandleSetNewActivityTest {

    private ActivityController<SortActivity> menu;

    /** The crash reporter that accepting the privacy agreement starts takes over the JVM's handler. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // the menu's link and its polling thread end with it
        menu.pause().stop().destroy();
        AppConfig.bleDeviceList.clear();
        AppConfig.remoteConnected = false;
        AppConfig.remoteUpgradeCheckPending = false;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    /**
     * With Bluetooth, location and GPS on, connect opens the scan list; the pad the menu's scan
     * finds is listed, and picking it closes the list and has the menu connect to it, subscribe
     * and send the init command; the pad's answers show it connected.
     */
    @Test
    public void thePadTheScanFindsIsPickedAndConnected() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        BluetoothHandleSetNewActivity setUp = Robolectric.buildActivity(BluetoothHandleSetNewActivity.class).setup().get();
        TextView ok = setUp.findViewById(R.id.ok_btn);
        assertTrue(ok.isEnabled());

        ok.performClick();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ScanBleListActivity.class.getName(), next.getComponent().getClassName());
        ScanBleListActivity list = Robolectric.buildActivity(ScanBleListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BluetoothDevice pad = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(pad).setName("INVENT-7");
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(pad, -40, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = list.scan_ble_list_recycler_view.getChildAt(0).findViewById(R.id.scan_ble_list_item_name);
        assertEquals("INVENT-7", row.getText().toString());

        list.scan_ble_list_recycler_view.getChildAt(0).performClick();
        list.findViewById(R.id.scan_ble_list_select_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        assertEquals(setUp.getString(R.string.handle_connecting), ok.getText().toString());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());

        // the pad answers: its services (notify on FFE4, write on FFE9) and the connection
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(AppConfig.bleDeviceList.get(0));
        shadowOf(gatt).addDiscoverableService(service("00001800", null, 0));
        shadowOf(gatt).addDiscoverableService(service("00001801", null, 0));
        BluetoothGattService notifying = service("0000ffe0", "0000ffe4", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        shadowOf(gatt).addDiscoverableService(notifying);
        shadowOf(gatt).allowCharacteristicNotification(notifying.getCharacteristics().get(0));
        shadowOf(gatt).addDiscoverableService(service("0000ffe5", "0000ffe9", BluetoothGattCharacteristic.PROPERTY_WRITE));
        shadowOf(gatt).notifyConnection(pad.getAddress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(setUp.getString(R.string.handle_is_connected_tip), ok.getText().toString());
        assertEquals("0100", HexUtil.formatHexString(shadowOf(gatt).getLatestWrittenBytes()));
    }

    /** A GATT service of the pad's, with one characteristic (and its notify descriptor) or none. */
    public static BluetoothGattService service(String service, String characteristic, int properties) {
        String base = "-0000-1000-8000-00805f9b34fb";
        BluetoothGattService gattService = new BluetoothGattService(UUID.fromString(service + base),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        if (characteristic != null) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(characteristic + base),
                    properties, BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902" + base),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            gattService.addCharacteristic(c);
        }
        return gattService;
    }
}
