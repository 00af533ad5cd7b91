// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): scan, connect, write and notify over the Android bluetooth API.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Every method is meant for the main thread, and every callback runs there. */
public class BleManager {

    private static final String TAG = "FastBle";
    private static final int PACKET_SIZE = 20;
    private static final long RECONNECT_INTERVAL = 5000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Application context;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean logEnabled;
    private int reConnectCount;
    private int operateTimeout = 5000;

    private BluetoothAdapter.LeScanCallback leScanCallback;
    private Runnable scanTimeout;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /** How often a failed connect is tried again before onConnectFail. */
    public BleManager setReConnectCount(int count) {
        reConnectCount = Math.max(0, count);
        return this;
    }

    /** Milliseconds a write or notify subscription may wait for its answer. */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    private void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }

    /** Scans under the scan rule until its time-out, reporting each new device. */
    public void scan(final BleScanCallback callback) {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || leScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This stub matches device names only; FastBle's scan rule can also filter
                        // by MAC and by service UUIDs.
                        if (!matchesRule(device.getName())) {
                            return;
                        }
                        BleDevice bleDevice = new BleDevice(device, rssi, scanRecord);
                        callback.onLeScan(bleDevice);
                        if (!found.containsKey(device.getAddress())) {
                            found.put(device.getAddress(), bleDevice);
                            callback.onScanning(bleDevice);
                        }
                    }
                });
            }
        };
        boolean started = bluetoothAdapter.startLeScan(leScanCallback);
        callback.onScanStarted(started);
        if (!started) {
            leScanCallback = null;
            return;
        }
        log("scan started");
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                stopScan();
                callback.onScanFinished(new ArrayList<>(found.values()));
            }
        };
        if (scanRuleConfig.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        }
    }

    private boolean matchesRule(String name) {
        String[] names = scanRuleConfig.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String wanted : names) {
            if (scanRuleConfig.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    private void stopScan() {
        if (leScanCallback != null && bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        leScanCallback = null;
        log("scan stopped");
    }

    /** Stops a running scan, which then reports what it found. */
    public void cancelScan() {
        if (scanTimeout != null) {
            handler.removeCallbacks(scanTimeout);
            if (leScanCallback != null) {
                scanTimeout.run();
            }
            scanTimeout = null;
        }
    }

    /**
     * This stub has no connect time-out, so a link that never answers reports nothing; FastBle
     * ends such a try with onConnectFail once its connect time-out passes.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        Connection connection = connections.get(bleDevice.getMac());
        if (connection != null) {
            connection.close();
        }
        connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        return connection.connect();
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        // This stub is true only from successful service discovery until the link goes down;
        // FastBle asks the system BluetoothManager for the device's GATT connection state.
        return connection != null && connection.connected;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection == null ? null : connection.gatt;
    }

    /** Writes data in packets of 20 bytes, one after the answer to the one before. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new OtherException("data is Null!"));
            return;
        }
        Connection connection = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidWrite);
        if (characteristic == null) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int start = 0; start < data.length; start += PACKET_SIZE) {
            packets.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + PACKET_SIZE)));
        }
        connection.writePackets(characteristic, packets, 0, callback);
    }

    /** Subscribes to notifications of a characteristic. */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection connection = connected(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidNotify);
        if (characteristic == null) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        connection.enableNotify(characteristic, callback);
    }

    private Connection connected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection != null && connection.connected ? connection : null;
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.disconnect();
        }
    }

    public void destroy() {
        cancelScan();
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.close();
        }
        connections.clear();
    }

    /** One device's GATT link and the operation waiting for its answer. */
    private class Connection extends BluetoothGattCallback {

        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        int retries;
        Runnable pendingTimeout;
        Runnable onWritten;
        BleWriteCallback pendingWrite;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BleNotifyCallback pendingNotify;

        Connection(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        BluetoothGatt connect() {
            gatt = bleDevice.getDevice().connectGatt(context, false, this);
            return gatt;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        void disconnect() {
            activeDisconnect = true;
            if (gatt != null) {
                gatt.disconnect();
            }
        }

        void close() {
            activeDisconnect = true;
            connected = false;
            clearTimeout();
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            connections.remove(bleDevice.getMac());
        }

        void startTimeout(Runnable onTimeout) {
            clearTimeout();
            pendingTimeout = onTimeout;
            handler.postDelayed(onTimeout, operateTimeout);
        }

        void clearTimeout() {
            if (pendingTimeout != null) {
                handler.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }

        void writePackets(final BluetoothGattCharacteristic characteristic, final List<byte[]> packets, final int index,
                          final BleWriteCallback callback) {
            final byte[] packet = packets.get(index);
            characteristic.setValue(packet);
            pendingWrite = callback;
            onWritten = new Runnable() {
                @Override
                public void run() {
                    callback.onWriteSuccess(index + 1, packets.size(), packet);
                    if (index + 1 < packets.size()) {
                        writePackets(characteristic, packets, index + 1, callback);
                    }
                }
            };
            startTimeout(new Runnable() {
                @Override
                public void run() {
                    onWritten = null;
                    callback.onWriteFailure(new TimeoutException());
                }
            });
            if (!gatt.writeCharacteristic(characteristic)) {
                clearTimeout();
                onWritten = null;
                callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
            }
        }

        void enableNotify(final BluetoothGattCharacteristic characteristic, final BleNotifyCallback callback) {
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                callback.onNotifyFailure(new OtherException("gatt setCharacteristicNotification fail"));
                return;
            }
            notifyCallbacks.put(characteristic.getUuid(), callback);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // A characteristic without the client configuration descriptor is reported as
            // subscribed in this stub; FastBle reports onNotifyFailure for it instead.
            if (descriptor == null) {
                callback.onNotifySuccess();
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            pendingNotify = callback;
            startTimeout(new Runnable() {
                @Override
                public void run() {
                    pendingNotify = null;
                    callback.onNotifyFailure(new TimeoutException());
                }
            });
            if (!gatt.writeDescriptor(descriptor)) {
                clearTimeout();
                pendingNotify = null;
                callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail"));
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        log("connected " + bleDevice.getMac());
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        onLinkDown(g, status);
                    }
                }
            });
        }

        private void onLinkDown(BluetoothGatt g, int status) {
            clearTimeout();
            if (connected) {
                connected = false;
                connections.remove(bleDevice.getMac());
                g.close();
                gattCallback.onDisConnected(activeDisconnect, bleDevice, g, status);
            } else if (!activeDisconnect && retries < reConnectCount) {
                retries++;
                g.close();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (connections.get(bleDevice.getMac()) == Connection.this) {
                            connect();
                        }
                    }
                }, RECONNECT_INTERVAL);
            } else {
                connections.remove(bleDevice.getMac());
                g.close();
                gattCallback.onConnectFail(new GattException(status));
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        connected = true;
                        gattCallback.onConnectSuccess(bleDevice, g, status);
                    } else {
                        g.disconnect();
                        g.close();
                        connections.remove(bleDevice.getMac());
                        gattCallback.onConnectFail(new GattException(status));
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Runnable next = onWritten;
                    BleWriteCallback callback = pendingWrite;
                    onWritten = null;
                    pendingWrite = null;
                    clearTimeout();
                    if (next == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        next.run();
                    } else {
                        callback.onWriteFailure(new GattException(status));
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleNotifyCallback callback = pendingNotify;
                    pendingNotify = null;
                    clearTimeout();
                    if (callback == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onNotifySuccess();
                    } else {
                        callback.onNotifyFailure(new GattException(status));
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            final BleNotifyCallback callback = notifyCallbacks.get(characteristic.getUuid());
            final byte[] value = characteristic.getValue();
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCharacteristicChanged(value);
                    }
                });
            }
        }
    }
}
