/*
 * Keeps one process-wide registry of connected controller devices and drives their connections.
 * connect filters known devices, records a stripped address in pendingAddresses, then picks a BLE
 * scan, a delayed BLE connect or a classic socket connect, with delayed steps posted to
 * workHandler. Device objects report back through DeviceListener, which updates the
 * CopyOnWriteArrayList devices, clears pending addresses, sends a connection broadcast and reposts
 * each event to the registered ConnectionListener on the main thread. Setup must run in order:
 * init runs once and calls startService (context, HidService thread, cursor, shutdown receiver),
 * then startConnect runs, and stopConnect reverses it. MouseCursor is an overlay image moved by
 * mouse deltas and by joystick motion.
 */
package com.solrira.controller;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.input2.DoubleClickConfig;
import bluetooth.AddressUtils;
import bluetooth.ConnectionBroadcasts;
import bluetooth.HandJoyDevices;
import bluetooth.Log2;
import bluetooth.ScreenUtil;
import bluetooth2.BluetoothHelper;
import callback.ConnectionListener;
import callback.ControllerListener;
import callback.CursorListener;
import com.solrira.R;
import com.solrira.bluetooth_ble.utils.MutableBoolean;
import device.ControllerDevice;
import device.DeviceProtocolV2;
import device.MouseDevice;
import device.PadDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A single instance per process, built lazily by getInstance. The public static helpers take the
 * controller as an argument and hand out its private fields and private methods, so code that
 * holds a controller reference outside the instance can reach them.
 */
public class BluetoothController {

    /**
     * The profile that firstAutoConnect asks getProfileProxy for.
     */
    public static final int inputProfile = 4;

    /**
     * Stays null until startService. getProcessName, startConnect, stopConnect, the broadcasts in
     * disconnectAll and the cursor's screen-size fallbacks all read it, so they need startService
     * to have run.
     */
    private Context context;
    private Thread hidThread;
    private MouseCursor cursor;
    /**
     * Set once in the constructor to a CopyOnWriteArrayList. Its iterators walk a snapshot, which
     * is why disconnectAll can remove entries while iterating without a
     * ConcurrentModificationException. Within this class, entries are added only in
     * DeviceListener.onConnected.
     */
    private volatile List<ControllerDevice> devices;
    /**
     * Assigned only through setWorkHandler. connectBle, connectDevice, connectClassic and
     * MouseCursor.setMove post to it, so it must be set before any connect request or joystick
     * motion arrives.
     */
    private Handler workHandler;
    private DeviceListener deviceListener;
    /**
     * Created in startService with deviceListener and run on its own thread named hidservice.
     * startConnect enables its connection handling and stopConnect disables it.
     */
    private HidService hidService;
    private DoubleClickConfig doubleClickConfig;
    /**
     * Guards startConnect and stopConnect, so the ACL receiver is registered and unregistered at
     * most once per start and stop pair. A second startConnect only logs.
     */
    private boolean enabled;
    /**
     * External listener for touchpad events. PadListener checks it on every event and drops the
     * event when it is null.
     */
    private callback.PadListener touchListener;
    private Handler mainHandler;
    private CursorUpdater cursorUpdater;
    private ControllerListener controllerListener;
    /**
     * Registered in startService for the same shutdown action that startConnect broadcasts.
     */
    private final BroadcastReceiver shutdownReceiver = new ShutdownReceiver(this);
    private ConnectionListener connectionListener;
    private static BluetoothController instance;
    /**
     * Internal adapter handed to GamepadController and KeyMouseDevice in connectDevice. It reposts
     * their pad events to touchListener on the main thread.
     */
    private PadListener padListener;
    /**
     * Starts at 1. setPadType stores only 1 or 2 here, and connectDevice applies the current value
     * to each new GamepadController through withPadType.
     */
    private volatile int padMode;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds stripped addresses from the connect request until onConnected, onConnectError,
     * failure reason 101 or a connect that cannot start removes them.
     */
    private ArrayList<String> pendingAddresses;
    /**
     * Written by initWithPadType before init runs.
     */
    private static int padType;
    /**
     * Set to true at the end of startService. init throws once it is true.
     */
    private static boolean initialized;
    /**
     * The delay before ConnectTask in connectDevice.
     */
    public static final int connectTimeoutMs = 12000;
    /**
     * Source of device ids. connectDevice and connectClassic each take the current value and
     * increment it before they check the device type, so ids start at 0 and a rejected type still
     * uses one up. For example, a rejected first call gets 0 and the next accepted call gets 1.
     */
    private int connectCounter = 0;

    /**
     * Registered with the ACL, bond and input-profile filter in startConnect and unregistered in
     * stopConnect.
     */
    private final BroadcastReceiver aclReceiver = new BluetoothStateReceiver(this);

    /**
     * Builds all listeners and the cursor before any connect can run. The null
     * BluetoothStateReceiver arguments only select the public constructors of the inner classes,
     * and those constructors ignore them.
     */
    private BluetoothController() {
        this.enabled = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.pendingAddresses = new ArrayList();
        this.padMode = 1;
        this.deviceListener = new BluetoothController.DeviceListener((BluetoothStateReceiver) null);
        this.padListener = new BluetoothController.PadListener((BluetoothStateReceiver) null);
        this.cursorUpdater = new BluetoothController.CursorUpdater((BluetoothStateReceiver) null);
        this.devices = new CopyOnWriteArrayList();
        this.cursor = new BluetoothController.MouseCursor((BluetoothStateReceiver) null);
        // The thread is started here, but workHandler stays null until setWorkHandler assigns it.
        new WriteThread(this, "writeHandler").start();
    }

    /**
     * Synchronized so that concurrent first calls create only one controller. The first call also
     * starts the writeHandler thread.
     */
    public static synchronized BluetoothController getInstance() {
        if(instance == null) {
            instance = new BluetoothController();
        }

        return instance;
    }

    /**
     * The static accessors below return fields as they are, without copying. getDevices returns
     * the live devices list and getPendingAddresses returns the live pending list.
     */
    public static BluetoothAdapter getAdapterOf(BluetoothController controller) {
        return controller.bluetoothAdapter;
    }

    public static List getDevices(BluetoothController controller) {
        return controller.devices;
    }

    /**
     * Records padType and then runs init with autoStart true, so connections start at once.
     */
    public static void initWithPadType(Context context, final int padType, final boolean useCursor) {
        BluetoothController.padType = padType;
        init(context, true, useCursor);
    }

    /**
     * Meant to be called once per process. After a completed init, a second call logs and throws
     * RuntimeException. All setup is delegated to startService on the singleton.
     */
    public static void init(final Context context, final boolean autoStart, final boolean useCursor) {
        if(initialized) {
            Log.e("HandjoyBlue", "init failed---already inited!!!");
            throw new RuntimeException("HandjoyBlue init failed---already inited!!!");
        } else {
            padType = padType;
            getInstance().startService(context, autoStart, useCursor);
        }
    }

    public static ConnectionListener getConnectionListenerOf(BluetoothController controller) {
        return controller.connectionListener;
    }

    public static Handler getMainHandler(BluetoothController controller) {
        return controller.mainHandler;
    }

    public static CursorUpdater getCursorUpdater(BluetoothController controller) {
        return controller.cursorUpdater;
    }

    public static Context getContextOf(BluetoothController controller) {
        return controller.context;
    }

    public static ArrayList getPendingAddresses(BluetoothController controller) {
        return controller.pendingAddresses;
    }

    public static callback.PadListener getTouchListenerOf(BluetoothController controller) {
        return controller.touchListener;
    }

    public static Handler getWorkHandler(BluetoothController controller) {
        return controller.workHandler;
    }

    /**
     * Returns the handler it stores, so a caller can assign it and use it in one expression.
     */
    public static Handler setWorkHandler(BluetoothController controller, Handler handler) {
        controller.workHandler = handler;
        return handler;
    }

    public static HidService getHidServiceOf(BluetoothController controller) {
        return controller.hidService;
    }

    public static void connectDeviceOf(BluetoothController controller, Context context, BluetoothDevice device, String name, boolean isClassic) {
        controller.connectDevice(context, device, name, isClassic);
    }

    public static boolean removeDeviceById(BluetoothController controller, int deviceId) {
        return controller.removeDevice(deviceId);
    }

    public static boolean containsDevice(BluetoothController controller, BluetoothDevice device) {
        return controller.hasDeviceOf(device);
    }

    public static boolean isSameAddressOf(BluetoothController controller, String a, String b) {
        return controller.isSameAddress(a, b);
    }

    public static ControllerListener getControllerListenerOf(BluetoothController controller) {
        return controller.controllerListener;
    }

    public static String getProcessNameOf(BluetoothController controller) {
        return controller.getProcessName();
    }

    public static MouseCursor getCursorOf(BluetoothController controller) {
        return controller.cursor;
    }

    public static int getPadModeOf(BluetoothController controller) {
        return controller.padMode;
    }

    public static PadListener getPadListenerOf(BluetoothController controller) {
        return controller.padListener;
    }

    public static DeviceListener getDeviceListenerOf(BluetoothController controller) {
        return controller.deviceListener;
    }

    public void setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BluetoothController setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
        return this;
    }

    public ControllerListener getControllerListener() {
        return this.controllerListener;
    }

    public HidService getHidService() {
        return this.hidService;
    }

    public ConnectionListener getConnectionListener() {
        return this.connectionListener;
    }

    /**
     * Counts by runtime type over the current list. A device that implements both DeviceProtocolV2
     * and MouseDevice is counted by each of the two counting methods.
     */
    public int getProtocolV2DeviceCount() {
        int count = 0;
        for (ControllerDevice controllerDevice : this.devices) {
            if (controllerDevice instanceof DeviceProtocolV2) {
                count++;
            }
        }
        return count;
    }

    public int getMouseDeviceCount() {
        int count = 0;
        for (ControllerDevice controllerDevice : this.devices) {
            if (controllerDevice instanceof MouseDevice) {
                count++;
            }
        }
        return count;
    }

    /**
     * Tears down only BleDeviceController and SppDevice entries. Each one is disconnected with
     * false, removed from devices, announced with broadcast code 2 and reported to
     * connectionListener directly on the calling thread, not posted to the main handler as
     * DeviceListener does. Entries of any other type stay in the list.
     */
    public void disconnectAll() {
        if(this.devices == null) {
            return;
        }

        Iterator iterator = this.devices.iterator();

        while(iterator.hasNext()) {
            ControllerDevice controllerDevice = (ControllerDevice)iterator.next();
            // A device that is a BleDeviceController takes this branch only, even if it is also an
            // SppDevice, because of the else-if.
            if(controllerDevice instanceof BleDeviceController) {
                ((BleDeviceController)controllerDevice).disconnect(false);
                this.devices.remove(controllerDevice);
                // Code 2 is the same broadcast that DeviceListener.onDisconnected sends, so
                // receivers see the same event whichever path removed the device.
                ConnectionBroadcasts.sendConnectionBroadcast(this.context, 2, controllerDevice.getDeviceId(), controllerDevice.getAddress(), controllerDevice.getName());
                if (this.connectionListener != null) {
                    this.connectionListener.onDisconnected(((BleDeviceController) controllerDevice).getDeviceId(), controllerDevice.getAddress(), controllerDevice.getName());
                }
            } else if(controllerDevice instanceof SppDevice) {
                ((SppDevice)controllerDevice).disconnect(false);
                this.devices.remove(controllerDevice);
                ConnectionBroadcasts.sendConnectionBroadcast(this.context, 2, controllerDevice.getDeviceId(), controllerDevice.getAddress(), controllerDevice.getName());
                if (this.connectionListener != null) {
                    this.connectionListener.onDisconnected(((SppDevice) controllerDevice).getDeviceId(), controllerDevice.getAddress(), controllerDevice.getName());
                }

            }
        }

    }

    public boolean disconnectDevice(final Context context, final BluetoothDevice device) {
        return disconnectByAddress(context, device.getAddress());
    }

    /**
     * Finds the first device whose address matches from the third character on. If that device is
     * an SppDevice or a BleDeviceController, it calls disconnect(true) on it, then returns true.
     * The entry is not removed from devices here. Returns false when no address matches. The
     * argument and each stored address need at least two characters, or substring throws.
     */
    public boolean disconnectByAddress(final Context context, final String shortAddress) {
        String address = shortAddress.substring(2);
        Iterator iterator = this.devices.iterator();

        while(iterator.hasNext()) {
            ControllerDevice controllerDevice = (ControllerDevice)iterator.next();
            // This is the same comparison as isSameAddress, done inline.
            String deviceAddress = controllerDevice.getAddress().substring(2);
            if(deviceAddress.equals(address)) {
                Log2.verbose("已记录的address：" + controllerDevice.getAddress());
                if(controllerDevice instanceof SppDevice) {
                    ((SppDevice)controllerDevice).disconnect(true);
                }

                if(controllerDevice instanceof BleDeviceController) {
                    ((BleDeviceController)controllerDevice).disconnect(true);
                }

                Log2.verbose("断开了BLE连接：" + controllerDevice.getName());
                return true;
            }
        }

        return false;
    }

    /**
     * Synchronized entry point for a connect request. The checks run in order, and each failing
     * check ends the call with only a log. The device must pass HandJoyDevices.isKnownDevice, must
     * not be in pendingAddresses, and must not share an address with a connected device. Only then
     * is its stripped address added to pendingAddresses, so a repeated request while the first is
     * in flight is turned away.
     */
    public synchronized void connect(final Context context, final BluetoothDevice device, int deviceType) {
        if(!HandJoyDevices.isKnownDevice(device)) {
            Log2.verbose("连接关闭：该设备不是handjoy设备");
        } else if(this.pendingAddresses.contains(AddressUtils.getStrippedAddress(device))) {
            Log2.verbose("连接关闭：该设备正在连接中:" + device.getAddress());
        } else {
            Iterator iterator = this.devices.iterator();

            while(iterator.hasNext()) {
                ControllerDevice controllerDevice = (ControllerDevice)iterator.next();
                if(isSameAddress(device.getAddress(), controllerDevice.getAddress())) {
                    Log2.error("该设备已经连接上，无需再次连接，address:" + controllerDevice.getAddress() + " name:" + device.getName());
                    return;
                }
            }

            this.pendingAddresses.add(AddressUtils.stripPrefix(device.getAddress()));
            // The BLE path needs API 18 or later, the LE system feature and a name other than
            // HandJoy Pro. getName() is called here, so on API 18 or later a device with a null
            // name throws. For example, on API 21 a device named HandJoy Pro goes to the branches
            // below, and it reaches connectClassic only if its name fails isSupportedName.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !device.getName().equals("HandJoy Pro") &&  context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                connectBle(context, device, deviceType);
            } else if(HandJoyDevices.isSupportedName(device.getName())) {
                // The address is removed again so that the next connect for this device is not
                // refused as already in progress.
                Log2.error("newBle does not support spp  connect failed");
                this.pendingAddresses.remove(AddressUtils.stripPrefix(device.getAddress()));
            } else {
                connectClassic(context, device);
            }
        }

    }

    /**
     * Chooses between a scan-based connect and DelayedConnectThread by deviceType. For example,
     * types 1 and 5, and type 4 whose name fails isSupportedName, take the scan path. Types 2 and
     * 3 take the direct path.
     */
    @TargetApi(18)
    private synchronized void connectBle(final Context context, final BluetoothDevice device,
                                         final int deviceType) {
        // Types 2 and 3, and type 4 with a new-style name, connect directly without a LE scan
        if(deviceType != 2 && deviceType != 3 && (deviceType != 4 || !HandJoyDevices.isSupportedName(device.getName()))) {
            // The same MutableBoolean goes to the scan callback and to AutoConnectTask, so both
            // work with one shared connected flag.
            MutableBoolean connected = new MutableBoolean(false);
            LeScanCallbackImpl leScanCallback = new LeScanCallbackImpl(this, device, connected, context);
            boolean startResult = this.bluetoothAdapter.startLeScan(leScanCallback);
            Log2.verbose("LeScan start result:" + startResult);
            if(startResult) {
                // StopScanTask runs 10 seconds after the scan starts, and AutoConnectTask runs 7
                // seconds later, at 17 seconds. Both are posted to workHandler, which must be
                // non-null here.
                this.workHandler.postDelayed(new StopScanTask(this, leScanCallback), 10000L);
                this.workHandler.postDelayed(new AutoConnectTask(this, connected, device, context),
                        17000L);
            } else {
                // When the scan cannot start, the callback is unregistered and ConnectThread
                // starts at once on its own thread instead of waiting for the timers.
                this.bluetoothAdapter.stopLeScan(leScanCallback);
                ConnectThread connectThread = new ConnectThread(this, context, device);
                connectThread.start();
                Log2.error("unknown error:-------------------------------------------can not startLeScan,will auto connectBle...");
            }

            return;
        }

        Log2.info("newTypeLeDevice:" + device.getName());
        (new DelayedConnectThread(this, context, device)).start();
    }

    /**
     * Passes mode unchanged to every connected device. No range check is made here.
     */
    public void setMode(int mode) {
        Iterator iterator = this.devices.iterator();

        while(iterator.hasNext()) {
            ControllerDevice controllerDevice = (ControllerDevice)iterator.next();
            controllerDevice.setMode(mode);
        }

    }

    /**
     * Builds the device object for the type looked up by name and starts its connect. Types 1 to 5
     * map to MouseKeyboardController, BleController or JoystickController (type 2, chosen by
     * isSupportedName), HandjoyDeviceController, GamepadController and KeyMouseDevice. Any other
     * type is logged and its pending address is dropped. The new object is not put in devices
     * here. It gets there when DeviceListener.onConnected receives it.
     */
    private synchronized void connectDevice(final Context context, final BluetoothDevice bluetoothDevice, String name, boolean isClassic) {
        int deviceType = HandJoyDevices.getDeviceTypeByName(name);
        Log2.debug("name:" + name + " type:" + deviceType);
        int deviceId = this.connectCounter++;
        BleDeviceController controllerDevice = null;
        // The address is stripped the same way connect stored it, so the contains check below
        // finds an entry added earlier and the list keeps one entry per address.
        String address = AddressUtils.stripPrefix(bluetoothDevice.getAddress());
        if(deviceType == 2 || deviceType == 1 || deviceType == 4 || deviceType == 3 || deviceType == 5) {
            if(!this.pendingAddresses.contains(address)) {
                this.pendingAddresses.add(address);
            }

            if(deviceType == 2) {
                if(HandJoyDevices.isSupportedName(name)) {
                    controllerDevice = new BleController(context, this.workHandler, HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId);
                } else {
                    controllerDevice = new JoystickController(context, this.workHandler, HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId);
                }
            } else if(deviceType == 4) {
                // Gamepads take padListener for pad events and the padMode that is current at
                // connect time. Later changes reach a device only through the PadDevice loop in
                // setPadType.
                controllerDevice = (new GamepadController(context, this.workHandler,HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId)).setCallback(this.padListener).withPadType(this.padMode);
            } else if(deviceType == 1) {
                controllerDevice = new MouseKeyboardController(context, this.workHandler, HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId);
            } else if(deviceType == 3) {
                controllerDevice = new HandjoyDeviceController(context, this.workHandler, HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId);
            } else {
                controllerDevice = (new KeyMouseDevice(context, this.workHandler,HandJoyDevices.toC0Device(bluetoothDevice), bluetoothDevice.getName(), this.deviceListener, deviceId))
                        .setCallback(this.padListener);
            }

            // connect() starts before ConnectTask is scheduled, so the delay counts from the start
            // of the attempt.
            controllerDevice.connect();

            // ConnectTask runs after connectTimeoutMs whether or not the connect has finished.
            this.workHandler.postDelayed(new ConnectTask(this, controllerDevice, isClassic, deviceType, bluetoothDevice, deviceId), connectTimeoutMs);
        } else {
            Log2.error("设备不是手柄或者鼠标，连接失败  type:" + deviceType);
            this.pendingAddresses.remove(address);
        }

    }

    /**
     * Classic socket path. Names that pass isSupportedName are refused here with a log, and
     * connect never sends such names here because it rejects them first. Types 1 to 4 post a
     * SocketConnectRunnable to workHandler. Type 5, which connectDevice accepts, is not accepted
     * here, and its pending address is removed.
     */
    private synchronized void connectClassic(final Context context, final BluetoothDevice device) {
        if(HandJoyDevices.isSupportedName(device.getName())) {
            Log2.error("spp not supported");
            return;
        }
        int deviceType = HandJoyDevices.getDeviceTypeByName(device.getName());
        Log2.info("type:" + deviceType);
        int deviceId = this.connectCounter++;
        if(deviceType == 2 || deviceType == 1 || deviceType == 4 || deviceType == 3) {
            String address = AddressUtils.stripPrefix(device.getAddress());
            if(!this.pendingAddresses.contains(address)) {
                this.pendingAddresses.add(address);
            }

            this.workHandler.post(new SocketConnectRunnable(this, deviceType, device, deviceId));
        } else {
            this.pendingAddresses.remove(AddressUtils.stripPrefix(device.getAddress()));
        }

    }

    /**
     * Finds this process's name by matching Process.myPid() against the running app processes.
     * Returns null when no entry matches or when anything throws, for example if context is still
     * null before startService. startConnect puts the result, which may be null, into the shutdown
     * broadcast.
     */
    private String getProcessName() {
        try {
            int pid = Process.myPid();
            ActivityManager activityManager = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
            Iterator iterator = activityManager.getRunningAppProcesses().iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo)iterator.next();
                if(appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes entries whose id equals deviceId. Returns true if at least one entry was removed.
     */
    private boolean removeDevice(int deviceId) {
        boolean removeSuccess = false;

        for(int i = 0; i < this.devices.size(); ++i) {
            int id = ((ControllerDevice)this.devices.get(i)).getDeviceId();
            if(id == deviceId) {
                this.devices.remove(i);
                removeSuccess = true;
            }
        }

        return removeSuccess;
    }

    /**
     * Returns true as soon as a stored device's address matches under isSameAddress, and false
     * once the list is exhausted. An empty list returns false.
     */
    private boolean hasDeviceOf(BluetoothDevice device) {
        Iterator iterator = this.devices.iterator();

        ControllerDevice controllerDevice;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            controllerDevice = (ControllerDevice)iterator.next();
        } while(!isSameAddress(controllerDevice.getAddress(), device.getAddress()));

        return true;
    }

    /**
     * Compares everything after the first two characters. For example, "00:11:22:33:44:55" and
     * "AA:11:22:33:44:55" both reduce to ":11:22:33:44:55" and count as the same address. Both
     * strings must be non-null and at least two characters long, or this throws.
     */
    private boolean isSameAddress(String a, String b) {
        return a.substring(2).equals(b.substring(2));
    }

    public int getDeviceCount() {
        return this.devices.size();
    }

    /**
     * Returns ids in list order. The array length comes from a single size read at the start.
     */
    public synchronized int[] getDeviceIds() {
        int size = this.getDeviceCount();
        int[] deviceIds = new int[size];

        for(int i = 0; i < size; ++i) {
            deviceIds[i] = ((ControllerDevice)this.devices.get(i)).getDeviceId();
        }

        return deviceIds;
    }

    /**
     * Returns the first device with this id, or null when none matches.
     */
    public ControllerDevice findDevice(int deviceId) {
        Iterator iterator = this.devices.iterator();

        ControllerDevice controllerDevice;
        do {
            if(!iterator.hasNext()) {
                return null;
            }

            controllerDevice = (ControllerDevice)iterator.next();
        } while(controllerDevice.getDeviceId() != deviceId);

        return controllerDevice;
    }

    /**
     * Returns a new ArrayList, so callers can change it without affecting devices. The device
     * objects themselves are shared.
     */
    public List<ControllerDevice> copyDevices() {
        return new ArrayList(this.devices);
    }

    /**
     * Requests the inputProfile proxy. Before API 18 nothing is
     * requested.
     */
    private void firstAutoConnect(final Context context) {
        BluetoothAdapter adapter;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The adapter comes from BluetoothHelper, not from the field. When it is null, the
            // method logs and returns without requesting a proxy.
            adapter = BluetoothHelper.getAdapter(context);
            if(adapter == null) {
                Log2.error("can not create bluetoothAdapter and init firstAutoConnect");
                return;
            }

            adapter.getProfileProxy(context, new ProfileServiceListener(this, context, adapter), inputProfile);
        } else {
            Log2.error("sdk < 18   can not init firstAutoConnect");
        }

    }

    /**
     * Accepts only 1 or 2. Any other value is logged and changes nothing; for example,
     * setPadType(3) leaves padMode at its old value. For a valid type, it sets the type on every
     * connected PadDevice and then stores it in padMode, so gamepads connected later start with it
     * too.
     */
    public void setPadType(int type) {
        if(type != 1 && type != 2) {
            Log2.error("ERROE:NO SUCH PAD TYPE :" + type);
        } else {
            int[] deviceIds = this.getDeviceIds();
            int count = deviceIds.length;

            for(int index = 0; index < count; ++index) {
                int id = deviceIds[index];
                // A device removed between getDeviceIds and this lookup comes back as null.
                // instanceof is false for null, so that device is skipped.
                ControllerDevice device = this.findDevice(id);
                if(device instanceof PadDevice) {
                    ((PadDevice)device).setPadType(type);
                }
            }

            this.padMode = type;
        }

    }

    public void setTouchListener(callback.PadListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Needs startService to have run, since it uses context and hidService. The steps run in this
     * order: broadcast the shutdown action with this process's name, mark enabled, request the
     * profile proxy, enable hidService, then register aclReceiver. startService registers
     * shutdownReceiver for the same action before autoStart calls this method, so this process
     * also receives its own broadcast.
     */
    public synchronized void startConnect() {
        if(this.enabled) {
            Log2.verbose("start connect failed:connect already enable");
        } else {
            Log2.info("start or init connect");
            Intent intent = new Intent("com.solrira.controller.controllerservice.shutdown");
            intent.putExtra("pid", this.getProcessName());
            this.context.sendBroadcast(intent);
            this.enabled = true;
            this.firstAutoConnect(this.context);
            this.hidService.enableConnection();
            IntentFilter filter = new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
            // Integer.MAX_VALUE is the highest priority an IntentFilter accepts.
            filter.setPriority(Integer.MAX_VALUE);
            this.context.registerReceiver(this.aclReceiver, filter);
        }

    }

    /**
     * Reverses startConnect. It unregisters aclReceiver first, so no ACL events arrive during
     * teardown. Then it disconnects BLE and SPP devices through disconnectAll, disables hidService
     * and clears enabled. When not enabled, it only logs.
     */
    public synchronized void stopConnect() {
        if(!this.enabled) {
            Log2.verbose("stop connect failed:connect is not enable");
        } else {
            this.context.unregisterReceiver(this.aclReceiver);
            this.disconnectAll();
            this.hidService.disableConnection();
            this.enabled = false;
            Log2.verbose("stop connect");
        }

    }

    /**
     * context is stored first because getProcessName, the cursor and startConnect read it.
     * HidService runs on its own thread, and the cursor is sized and optionally added to the
     * window. shutdownReceiver is registered before startConnect, so it is in place when
     * startConnect sends the shutdown broadcast. initialized is set last, after everything above
     * has run.
     */
    private void startService(final Context context, final boolean autoStart, final boolean drawCursor) {
        this.context = context;
        this.hidService = new HidService(this.deviceListener);
        this.hidThread = new Thread(this.hidService, "hidservice");
        this.hidThread.start();
        this.doubleClickConfig = new DoubleClickConfig(context);
        MouseCursor.initCursorOf(this.getCursor(), context, drawCursor);
        IntentFilter filter = new IntentFilter("com.solrira.controller.controllerservice.shutdown");
        context.registerReceiver(this.shutdownReceiver, filter);
        if(autoStart) {
            this.startConnect();
        }

        initialized = true;
    }

    public MouseCursor getCursor() {
        return this.cursor;
    }

    /**
     * Overlay ImageView whose layoutParams x and y are its top-left corner, while getX and getY
     * report its centre. It moves along two paths. DeviceListener.onMouse adds speed times each
     * mouse delta, and setMove stores joystick deltas that applyMove turns into steps of one
     * tenth. Each move reaches the window by posting CursorUpdater to the main handler.
     */
    public class MouseCursor {
        /**
         * Written by show and hide and read by applyMove and onMouse. It is volatile so that a
         * change made on one thread is seen on the others.
         */
        private volatile boolean visible;
        /**
         * True while a nonzero move is set. Only the change from false to true sends message 200
         * to the work handler.
         */
        private boolean moving;
        private int moveDx;
        private int moveDy;
        /**
         * Stays 0 until initCursor or setMaxHeight sets it. While it is 0 or less, getMaxHeight
         * and clampY fall back to the screen height.
         */
        private volatile int maxHeight;
        private WindowManager windowManager;
        /**
         * Set by addToWindow. CursorUpdater does nothing until it is true, so moves made before
         * that only change layoutParams.
         */
        public boolean added;
        private WindowManager.LayoutParams layoutParams;
        private BluetoothController.MouseCursor.NoopReceiver receiver;
        private CursorListener cursorListener;
        private volatile int maxWidth;
        private ImageView cursorView;
        /**
         * Multiplier for mouse deltas in onMouse, 5 by default. setSpeed rejects values of 0 or
         * less. applyMove does not use it.
         */
        private int speed;

        /**
         * Ignores every broadcast it receives. initCursor creates one.
         */
        public class NoopReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }

        private MouseCursor() {
            this.added = false;
            this.speed = 5;
            this.layoutParams = new WindowManager.LayoutParams();
        }

        /**
         * Static entry points to private members, for callers that hold a cursor reference.
         */
        public static void applyMoveOf(MouseCursor cursor) {
            cursor.applyMove();
        }

        public static void setMoveOf(MouseCursor cursor, int x, int y) {
            cursor.setMove(x, y);
        }

        public static void initCursorOf(MouseCursor cursor, Context context, boolean added) {
            cursor.initCursor(context, added);
        }

        public static boolean isMovingOf(MouseCursor cursor) {
            return cursor.moving;
        }

        public static boolean isVisibleOf(MouseCursor cursor) {
            return cursor.visible;
        }

        public static int getSpeedOf(MouseCursor cursor) {
            return cursor.speed;
        }

        public static WindowManager.LayoutParams getLayoutParamsOf(MouseCursor cursor) {
            return cursor.layoutParams;
        }

        public static ImageView getCursorViewOf(MouseCursor cursor) {
            return cursor.cursorView;
        }

        public static WindowManager getWindowManagerOf(MouseCursor cursor) {
            return cursor.windowManager;
        }

        public static CursorListener getCursorListenerOf(MouseCursor cursor) {
            return cursor.cursorListener;
        }

        /**
         * Stores the joystick deltas and tracks whether a move is in progress. For example,
         * setMove(30, 0) on a still cursor sets moving and sends message 200. A following
         * setMove(40, 0) only updates the deltas. setMove(0, 0) clears moving, so the next nonzero
         * move sends the message again.
         */
        private void setMove(int x, int y) {
            this.moveDx = x;
            this.moveDy = y;
            if(this.moveDx != 0 || this.moveDy != 0) {
                if(this.moving) {
                    return;
                }

                this.moving = true;
                getWorkHandler(BluetoothController.this).sendEmptyMessage(200);
            } else {
                this.moving = false;
            }

        }

        /**
         * Moves the cursor one step for the stored deltas, but only if it is visible. Each axis
         * moves by delta / 10 with integer division, so moveDx 25 moves 2 pixels and moveDx -7
         * moves 0. An axis moves only when its new centre stays between 0 and the maximum. The
         * axes are checked separately, so the cursor can slide along an edge. CursorUpdater is
         * posted even when neither axis moved.
         */
        private void applyMove() {
            if(!this.visible) {
                return;
            }

            int x = this.layoutParams.x + this.layoutParams.width / 2;
            int y = this.layoutParams.y + this.layoutParams.height / 2;
            if(this.clampX(x + this.moveDx / 10) >= 0) {
                this.layoutParams.x += this.moveDx / 10;
            }

            if(this.clampY(y + this.moveDy / 10) >= 0) {
                this.layoutParams.y += this.moveDy / 10;
            }

            getMainHandler(BluetoothController.this).post(getCursorUpdater(BluetoothController.this));
        }

        /**
         * Returns -1 below 0, -2 above the maximum, and y otherwise. Callers only test whether the
         * result is negative, so y equal to 0 or to the maximum still counts as inside.
         */
        private int clampY(int y) {
            if(y < 0) {
                return -1;
            } else {
                if(y > (this.maxHeight > 0 ? this.maxHeight : this.getMaxHeight())) {
                    return -2;
                }

                return y;
            }
        }

        /**
         * Same rule as clampY, applied to the horizontal axis with maxWidth.
         */
        private int clampX(int x) {
            if(x < 0) {
                return -1;
            } else {
                if(x > (this.maxWidth > 0 ? this.maxWidth : this.getMaxWidth())) {
                    return -2;
                }

                return x;
            }
        }

        public int getSpeed() {
            return this.speed;
        }

        /**
         * Throws for a speed of 0 or less, so onMouse never multiplies by a non-positive value set
         * through this setter.
         */
        public void setSpeed(int speed) {
            if(speed <= 0) {
                throw new RuntimeException("Speed must be greater than 0");
            } else {
                this.speed = speed;
            }
        }

        /**
         * Synchronized setup of the overlay view. It takes the screen bounds from the display
         * size, creates a cursor image that stays hidden until show, and builds layoutParams for a
         * top-left anchored window. The view is added to the window only when added is true.
         * Otherwise addToWindow must be called later before CursorUpdater does anything.
         */
        private synchronized void initCursor(final Context context, final boolean added) {
            this.receiver = new NoopReceiver();
            this.maxWidth = ScreenUtil.getDisplayWidth(context);
            this.maxHeight = ScreenUtil.getDisplayHeight(context);
            this.cursorView = new ImageView(context);
            this.cursorView.setBackgroundResource(R.mipmap.game_cursor_normal);
            this.cursorView.setVisibility(View.INVISIBLE);
            this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            // Overlay window type depends on the Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            this.layoutParams.format = PixelFormat.RGBA_8888;
            // The four bits are WindowManager.LayoutParams flags: FLAG_NOT_FOCUSABLE,
            // FLAG_NOT_TOUCHABLE, FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS. Together, the
            // overlay takes neither focus nor touches and may be placed over the whole screen.
            this.layoutParams.flags = 8;
            this.layoutParams.flags |= 16;
            this.layoutParams.flags |= 256;
            this.layoutParams.flags |= 512;
            this.layoutParams.alpha = 1.0F;
            // Top-left gravity makes x and y offsets from the screen's top-left corner, which
            // getX, getY, centerCursor and both clamps assume.
            this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            this.layoutParams.x = 0;
            this.layoutParams.y = 0;
            this.layoutParams.width = 40;
            this.layoutParams.height = 40;
            // The 40 set just above is converted by ScreenUtil.dp2px. The converted width and
            // height are what getX, getY and centerCursor use for the centre offset.
            this.layoutParams.width = ScreenUtil.dp2px(context, this.layoutParams.width);
            this.layoutParams.height = ScreenUtil.dp2px(context, this.layoutParams.height);
            Log2.debug("mouse w:" + this.layoutParams.width + " h:" + this.layoutParams.height);
            if(added) {
                this.addToWindow();
            }

        }

        /**
         * The visible field, not the view's visibility, is what applyMove and onMouse check before
         * moving.
         */
        public void show() {
            this.cursorView.setVisibility(View.VISIBLE);
            this.visible = true;
        }

        public void hide() {
            this.cursorView.setVisibility(View.INVISIBLE);
            this.visible = false;
        }

        /**
         * Must run before CursorUpdater can apply moves, because CursorUpdater checks added.
         */
        public void addToWindow() {
            this.windowManager.addView(this.cursorView, this.layoutParams);
            this.added = true;
        }

        /**
         * 1 shows the pressed image and 0 the normal one. Other values leave the image as it is.
         */
        public void setState(int state) {
            if(state == 1) {
                this.cursorView.setBackgroundResource(R.mipmap.game_cursor_down);
            }

            if(state == 0) {
                this.cursorView.setBackgroundResource(R.mipmap.game_cursor_normal);
            }

        }

        public void setCursorListener(CursorListener cursorListener) {
            this.cursorListener = cursorListener;
        }

        /**
         * Centre of the view. For example, x 100 with width 80 gives 140.
         */
        public int getX() {
            return this.layoutParams.x + this.layoutParams.width / 2;
        }

        public int getY() {
            return this.layoutParams.y + this.layoutParams.height / 2;
        }

        public boolean isVisible() {
            return this.visible;
        }

        /**
         * Falls back to the full screen width from the controller's context while maxWidth is 0 or
         * less. That fallback needs startService to have set context.
         */
        public int getMaxWidth() {
            return this.maxWidth > 0?this.maxWidth: ScreenUtil.getScreenWidth(BluetoothController.getContextOf(BluetoothController.this));
        }

        public int getMaxHeight() {
            return this.maxHeight > 0?this.maxHeight:ScreenUtil.getScreenHeight(BluetoothController.getContextOf(BluetoothController.this));
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }

        /**
         * Puts the view's centre at the screen centre, using the screen size rather than maxWidth
         * or maxHeight. For example, screen width 1080 and view width 80 give x = 540 - 40 = 500,
         * so getX returns 540.
         */
        public void centerCursor() {
            this.layoutParams.x = ScreenUtil.getScreenWidth(BluetoothController.getContextOf(BluetoothController.this)) / 2 - this.layoutParams.width / 2;
            this.layoutParams.y = ScreenUtil.getScreenHeight(BluetoothController.getContextOf(BluetoothController.this)) / 2 - this.layoutParams.height / 2;
            BluetoothController.getMainHandler(BluetoothController.this).post(BluetoothController.getCursorUpdater(BluetoothController.this));
        }

        /**
         * Public constructor used by the controller. The argument is ignored.
         */
        public MouseCursor(BluetoothStateReceiver ignored) {
            this();

        }

    }

    public DoubleClickConfig getDoubleClickConfig() {
        return this.doubleClickConfig;
    }

    public callback.PadListener getTouchListener() {
        return this.touchListener;
    }

    /**
     * String form of hasDeviceOf: returns true when any stored address matches under
     * isSameAddress.
     */
    public boolean hasAddress(String address) {
        Iterator iterator = this.devices.iterator();

        while(iterator.hasNext()) {
            ControllerDevice device = (ControllerDevice)iterator.next();
            if(isSameAddress(address, device.getAddress())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs on the main thread when posted to mainHandler. If the view has been added, it applies
     * the current layoutParams to the window and then reports the cursor centre to cursorListener,
     * if one is set.
     */
    public class CursorUpdater implements Runnable {
        private CursorUpdater() {
        }

        @Override
        public void run() {
            if(!cursor.added) {
                return;
            }

            cursor.windowManager.updateViewLayout(cursor.cursorView, cursor.layoutParams);
            if(cursor.cursorListener != null) {
                cursor.cursorListener.onCursorMove(BluetoothController.this.getCursor().getX(), cursor.getY());
            }

        }

        public CursorUpdater(BluetoothStateReceiver ignored) {
            this();

        }
    }

    /**
     * Receives pad events from gamepads and KeyMouseDevice and reposts each one to the main
     * handler while touchListener is set. With no touchListener, events are dropped and nothing is
     * logged.
     */
    public class PadListener implements callback.PadListener {
        final BluetoothController controller = BluetoothController.this;
        private PadListener() {
        }

        @Override
        public void onAbsoluteMove(final int type, final float x, final float y, final int keycode, final int action, final int extra) {
            if(touchListener != null) {
                Log2.info("tplistener onAbsTouch-- id:" + type + " padx:" + x + " pady:" + y);
                BluetoothController.getMainHandler(BluetoothController.this).post(new SixArgNotifyRunnable(this, type, x, y, keycode, action, extra));
            }
        }

        @Override
        public void onTouchState(final int id, final int type, final int action, final int extra) {
            if(touchListener != null) {
                Log2.info("tplistener onActionChange: action:" + type);
                BluetoothController.getMainHandler(BluetoothController.this).post(new FourArgNotifyRunnable(this, id, type, action, extra));
            }
        }

        @Override
        public void onRelativeMove(final int type, int x, int y, int keycode, int action) {
            if(touchListener != null) {
                Log2.info("tplistener onRelativeTouch-- id:" + type + " padx:" + x + " pady:" + y);
                getMainHandler(BluetoothController.this).post(new FiveArgNotifyRunnable(this, type, x, y, keycode, action));
            }
        }

        public PadListener(BluetoothStateReceiver ignored) {
            this();
        }
    }

    /**
     * The ConnectionListener given to every device object and to HidService. It keeps devices and
     * pendingAddresses in step with connection events and sends a connection broadcast for
     * connect, disconnect, failure and status events. When an external connectionListener is set,
     * it reposts each event to it on the main thread.
     */
    public class DeviceListener implements ConnectionListener {
        final BluetoothController owner = BluetoothController.this;
        final BluetoothController controller = owner;
        private DeviceListener() {
        }

        @Override
        public void onConnected(final int id, final String address, final String name, final ControllerDevice device) {
            if(device == null) {
                return;
            }

            BluetoothController.getDevices(BluetoothController.this).add(device);
            Log2.info("connected count:" + getDeviceCount());
            // Uses the same stripping as connect. A false result means the address was not
            // pending; it is logged but not treated as an error.
            if(!pendingAddresses.remove(AddressUtils.stripPrefix(device.getAddress()))) {
                Log2.verbose("warning: remove failed:" + AddressUtils.stripPrefix(device.getAddress()));
            }

            ConnectionBroadcasts.sendConnectionBroadcast(BluetoothController.getContextOf(BluetoothController.this), 1, id, address, name);
            if(connectionListener != null) {
                Log2.info("mlistener onConnected--id:" + id + " address:" + address + " name:" + name + "count:" + getDeviceCount());
                getMainHandler(BluetoothController.this).post(new ReportRunnable(this, id, address, name, device));
            }
        }

        @Override
        public void onDisconnected(final int id, final String address, final String name) {
            if(BluetoothController.removeDeviceById(BluetoothController.this, id)) {
                Log2.error("onDisconnected:remove success");
            }

            ConnectionBroadcasts.sendConnectionBroadcast(BluetoothController.getContextOf(BluetoothController.this), 2, id, address, name);
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new InfoNotifyTask(this, id, address, name));
            }

        }

        @Override
        public void onConnectFailed(final int id, final String address, final String name, int reason, final String message) {
            if(reason == 102) {
                removeDeviceById(BluetoothController.this, id);
            }

            if(reason == 101 && !pendingAddresses.remove(AddressUtils.stripPrefix(address))) {
                Log2.error("warning: remove failed:" + AddressUtils.stripPrefix(address));
            }

            ConnectionBroadcasts.sendConnectionBroadcast(BluetoothController.getContextOf(BluetoothController.this), 3, id, address, name);
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new EventNotifyTask(this, id, address, name, reason, message));
            }

        }

        @Override
        public void onDeviceStatus(final int id, final String address, final String name, final int value) {
            ConnectionBroadcasts.sendConnectionBroadcast(BluetoothController.getContextOf(BluetoothController.this), 4, id, address, name);
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new ControllerStringCallbackTask(this, id, address, name, value));
            }

        }

        @Override
        public void onMouse(final int id, int dx, int dy, final int value) {
            if(cursor.isVisible() && cursor.getX() + cursor.speed * dx <= BluetoothController.getCursorOf(BluetoothController.this).getMaxWidth() && cursor.getY() + cursor.speed * dy <= BluetoothController.getCursorOf(BluetoothController.this).getMaxHeight() && cursor.getX() + cursor.speed * dx >= 0 && cursor.getY() + cursor.speed * dy >= 0) {
                cursor.layoutParams.x += cursor.speed * dx;
                cursor.layoutParams.y += cursor.speed * dy;
                getMainHandler(BluetoothController.this).post(cursorUpdater);
            }

            if(BluetoothController.getConnectionListenerOf(BluetoothController.this) != null) {
                Log2.info("mlistener onMouse--id:" + id + " x:" + dx + " y:" + dy);
                getMainHandler(BluetoothController.this).post(new ProgressFinishTask(this, id, dx, dy, value));
            }

        }

        @Override
        public void onKeyEvent(final int id, final int action, final int keyCode, final int extra, final int index) {
            if(connectionListener != null) {
                if(index != -1) {
                    getMainHandler(BluetoothController.this).post(new KeyEventTask(this, keyCode, id, action, extra, index));
                } else {
                    getMainHandler(BluetoothController.this).post(new KeyNotifyTask(this, id, action, keyCode, extra, index));
                }
            }

        }

        @Override
        public void onMotion(final int id, final float[] values, final int[] intValues, final int keyCode, final int action) {
            cursor.setMove(intValues[2], intValues[3]);
            Log2.info("mlistener onMotion--id:" + id + " value:" + Arrays.toString(intValues));
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new SensorNotifyTask(this, id, values, intValues, keyCode, action));
            }

        }

        @Override
        public void onProgress(final int value, final int total) {
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new ProgressNotifier(this, value, total));
            }

        }

        @Override
        public void onConnectError(final int id, final String address, final String name) {
            if(!pendingAddresses.remove(AddressUtils.stripPrefix(address))) {
                Log2.info("warning: remove failed:" + AddressUtils.stripPrefix(address));
            }

            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new ErrorNotifyTask(this, id, address, name));
            }

        }

        @Override
        public void onKeyChanged(final int id, final int value, final int source) {
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new ControllerKeyCallbackTask(this, id, value, source));
            }

        }

        @Override
        public void onKeyAction(final int id, final int buttons, final int source) {
            if(connectionListener != null) {
                getMainHandler(BluetoothController.this).post(new ControllerCallbackTask(this, id, buttons, source));
            }

        }

        /**
         * Public constructor used by the controller. The argument is ignored.
         */
        public DeviceListener(BluetoothStateReceiver ignored) {
            this();

        }
    }
}
