/*
 * Static helpers around the Android BLE stack: checking BLE support, finding the core service's
 * reader and writer characteristics by UUID, turning notifications or indications on or off, and
 * writing values with retries. getConnectedDevices blocks on an Exchanger while the profile proxy
 * callback, through ProfileServiceListener and then ProfileConnectTask on the shared cached
 * executor, hands back the list of connected input devices. getBleDevices then filters that list
 * by name. The two write methods are static synchronized, so writes from different threads run one
 * at a time on the class lock.
 */
package com.solrira.bluetooth_ble.utils;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import bluetooth.HandJoyDevices;
import bluetooth.Log2;
import util.ThreadUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Exchanger;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@TargetApi(18)
public class BleUtils {
    /**
     * Tag used by every Log2 call that passes one here, and by ProfileConnectTask.
     */
    public static final String TAG = "c";
    public static final String INPUT_DEVICE_PROFILE_NAME = "INPUT_DEVICE";
    public static final int DEFAULT_INPUT_DEVICE_PROFILE = 4;
    /**
     * Cached pool shared with ProfileServiceListener, which runs each ProfileConnectTask on it;
     * idle threads are reused and new ones are created when all are busy.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Writes the same value into every descriptor of the characteristic, issuing one
     * writeDescriptor per descriptor without waiting for its callback; the result is true whatever
     * the writes return.
     */
    private static boolean enableDescriptors(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
            descriptor.setValue(value);
            gatt.writeDescriptor(descriptor);
        }
        return true;
    }

    /**
     * Both checks are needed: the BLE API starts at API 18, and on newer systems the package
     * manager reports whether the hardware supports BLE.
     */
    public static boolean isBleSupported(Context t) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && t.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
    }

    /**
     * Logs each service UUID followed by the UUID and property bit mask of each of its
     * characteristics; always returns true.
     */
    public static boolean logServices(List<BluetoothGattService> list) {
        for (BluetoothGattService service : list) {
            Log2.d(TAG, "Service: " + service.getUuid());

            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Log2.d(TAG, "Characteristic: " + characteristic.getUuid().toString() + ", Props:" + characteristic.getProperties());
            }
        }
        return true;
    }

    /**
     * Asks the adapter for an input-device profile proxy and waits up to timeout milliseconds for
     * ProfileConnectTask to pass the connected devices across the Exchanger. Returns null when the
     * proxy cannot be requested, when the list is empty, or when anything throws, including the
     * TimeoutException when no list arrives in time, so callers must check for null.
     */
    public static List<BluetoothDevice> getConnectedDevices(Context context, long timeout) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Exchanger exchanger = new Exchanger();

        Object result = null;

        try {
            List devices;
            // getProfileProxy answers asynchronously: the listener receives the proxy later and
            // forwards the device list through this same exchanger.
            if (adapter.getProfileProxy(context, new ProfileServiceListener(exchanger, adapter), getInputDeviceProfile())) {
                // This side offers null and takes the list; it pairs with the exchange call in
                // ProfileConnectTask.
                devices = (List<BluetoothDevice>) exchanger.exchange(null, timeout, TimeUnit.MILLISECONDS);
            } else {
                devices = null;
            }

            if (devices != null) {
                List nonEmpty;
                // An empty list is turned into null, so a non-null result always has at least one
                // device.
                if (devices.size() != 0) {
                    nonEmpty = devices;
                } else {
                    nonEmpty = null;
                }

                return (List<BluetoothDevice>) nonEmpty;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.e(TAG, e.toString());
            return (List<BluetoothDevice>) result;
        }

        return (List<BluetoothDevice>) result;
    }

    /**
     * Unlike getConnectedDevices this never returns null: the result is an empty list below API 18
     * or when nothing is connected, and otherwise holds only named devices that pass the whitelist
     * check.
     */
    public static List<BluetoothDevice> getBleDevices(Context context, long timeout) {
        ArrayList result = new ArrayList();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return result;
        } else {
            List connected = getConnectedDevices(context, timeout);
            if (connected != null) {
                Iterator iterator = connected.iterator();

                while (iterator.hasNext()) {
                    BluetoothDevice device = (BluetoothDevice) iterator.next();
                    // The null check comes first because the name is passed on to the whitelist
                    // check; devices that report no name are dropped.
                    if (device.getName() != null && HandJoyDevices.isWhiteListed(device.getName(), context)) {
                        result.add(device);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Reads BluetoothProfile's INPUT_DEVICE constant by reflection; getFields returns only public
     * fields and the loop also requires static and final. If no such field exists or reading it
     * throws, the method returns 4, the same value as DEFAULT_INPUT_DEVICE_PROFILE.
     */
    public static int getInputDeviceProfile() {
        Field[] fields = BluetoothProfile.class.getFields();
        int count = fields.length;

        for (int index = 0; index < count; ++index) {
            Field field = fields[index];
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) {
                try {
                    if (field.getName().equals("INPUT_DEVICE")) {
                        // getInt(null) works because the field is static, so no instance is
                        // needed.
                        return field.getInt(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return 4;
    }

    /**
     * Looks the service up on the gatt, so service discovery must have finished; returns null when
     * the service is absent, and the characteristic lookup also yields null when that
     * characteristic is missing.
     */
    public static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID serviceUuid,
                                                                 UUID characteristicUuid) {

        Log2.d(TAG, "getting service.");
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            Log2.w("can not get Padmaker BluetoothGattService");
            return null;
        } else {
            Log2.d(TAG, "getting characteristic.");
            return service.getCharacteristic(characteristicUuid);
        }
    }

    /**
     * Returns the first characteristic, across all services, whose UUID string equals uuid
     * exactly, or null. Java's UUID.toString gives lowercase hex, so uuid must be lowercase to
     * match, as the BleUuids string constants are.
     */
    public static BluetoothGattCharacteristic findCharacteristic(List<BluetoothGattService> gattServices, String uuid) {
        for (BluetoothGattService gattService : gattServices) {
            for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                if (uuid.equals(gattCharacteristic.getUuid().toString())) {
                    return gattCharacteristic;
                }
            }
        }
        return null;
    }


    /**
     * Returns a two-element array: index 0 holds the reader characteristic and index 1 the writer,
     * matched by UUID string. A slot stays null when nothing matches, and when several services
     * carry the same UUID the last one scanned wins.
     */
    public static BluetoothGattCharacteristic[] getReaderWriterCharacteristics(
            List<BluetoothGattService> gattServices) {
        BluetoothGattCharacteristic[] device = new BluetoothGattCharacteristic[2];
        for (BluetoothGattService gattService : gattServices) {
            for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                String uuid = gattCharacteristic.getUuid().toString();
                if (uuid.equals(BleUuids.READ_UUID_STRING)) {
                    device[0] = gattCharacteristic;
                    Log2.d(TAG, "r props: " + device[0].getProperties());
                } else if (uuid.equals(BleUuids.WRITE_UUID_STRING)) {
                    device[1] = gattCharacteristic;
                    Log2.d(TAG, "w props: " + device[1].getProperties());
                }
            }
        }
        return device;
    }


    /**
     * Reader and writer below are looked up in the core service and are null when the service or
     * characteristic is missing.
     */
    public static BluetoothGattCharacteristic getReader(BluetoothGatt gatt) {
        return getCharacteristic(gatt, BleUuids.CORE_SERVICE_UUID, BleUuids.READ_CHARACTERISTIC_UUID);
    }

    public static BluetoothGattCharacteristic getWriter(BluetoothGatt gatt) {
        return getCharacteristic(gatt, BleUuids.CORE_SERVICE_UUID, BleUuids.WRITE_CHARACTERISTIC_UUID);

    }

    public static List<BluetoothGattService> getServices(BluetoothGatt gatt) {
        return gatt.getServices();
    }

    public static boolean readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return gatt.readCharacteristic(characteristic);
    }

    /**
     * requestConnectionPriority exists only from API 21, so callers must check the version first;
     * the annotation only silences the lint check.
     */
    @TargetApi(21)
    public static boolean setConnectionPriority(BluetoothGatt gatt, int priority) {
        return gatt.requestConnectionPriority(priority);
    }


    /**
     * Turns local notification delivery on or off, then writes the matching value into the
     * characteristic's descriptors for the notify and indicate properties. A 300 ms sleep
     * separates the steps, so a call blocks for about 900 ms, which is why NotifyThread runs it
     * off the caller's thread. An interrupt during a sleep is only logged and the remaining steps
     * still run.
     */
    public static void setNotification(BluetoothGatt gatt, BluetoothGattCharacteristic blCc, boolean enable) {
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        int props = blCc.getProperties();
        if (!enable) {
            gatt.setCharacteristicNotification(blCc, false);
        } else {
            gatt.setCharacteristicNotification(blCc, true);
        }
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A characteristic with both notify and indicate bits gets its descriptors written twice,
        // with the indicate branch last.
        if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            enableDescriptors(gatt, blCc, enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        // For indicate, the descriptors get the enable or disable value to match the flag.
        if ((props & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            enableDescriptors(gatt, blCc, enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }

        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Always uses WRITE_TYPE_DEFAULT, which asks the peripheral for a write response.
     */
    public static synchronized boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        return writeWithRetry(gatt, characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    // Always writes to the core service's writer characteristic; retries up to six times with a growing delay.
    public static synchronized boolean writeWithRetry(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int type) {
        // The delay grows by 50 ms per attempt: 0, 50, 100, 150, 200 and 250 ms before the first
        // to sixth write, about 750 ms of waiting when every write fails.
        int attempt = 0;
        // Service discovery must already have found the core service; otherwise getService returns
        // null and the next line throws out of this method.
        BluetoothGattService mcs = gatt.getService(BleUuids.CORE_SERVICE_UUID);
        BluetoothGattCharacteristic characteristic2 = mcs.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID);

        characteristic2.setWriteType(type);

        // setValue stores the bytes on the characteristic object; when it returns false no write
        // is attempted.
        boolean ret = characteristic2.setValue(value);

        if (!ret) {
            return ret;
        }
        do {
            try {
                // The log starts at the third attempt, the first time attempt is 2 here.
                if (attempt > 1) {
                    Log2.e(BleUtils.TAG, "retry = " + attempt);
                }
                ThreadUtils.sleep(attempt * 50L);
                ++attempt;
                ret = gatt.writeCharacteristic(characteristic2);
            } catch (Exception e) {
                e.printStackTrace();
                Log2.e(BleUtils.TAG, e.getMessage());
            }
        } while (!ret && attempt < 6);

        return ret;
    }
}
