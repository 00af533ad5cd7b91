/*
 * Runs as the process-wide Application. On start it wires the dependency component, the GStreamer
 * pipeline, UDP device discovery, gamepad input, Bluetooth broadcasts and network monitoring, and
 * it keeps the static accessors that other code reads for the context, Gson, firmware info and the
 * activity stack. Callbacks from the camera heartbeat, camera link, MAVLink drone, switch box,
 * USBL and docking peripherals become EventBus messages tagged by string, and the class also
 * subscribes to its own bus for camera connection states and a few commands. The AppConfig flags
 * isMaster and isOctopusAnnounced are shared by the heartbeat callbacks, the discovery handlers
 * and the intranet observer, which together decide master or slave role and whether switch box and
 * USBL links are opened. onCreate must build the component before discovery starts, because
 * discovery callbacks use eventBus and droneManager.
 */
package com.evmedor.ifdive;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.arch.lifecycle.Observer;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.evmedor.docking_station.DockerManager;
import com.evmedor.docking_station.DockingManager;
import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.centerlink.PortForwardApi;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.BooleanCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraConnection;
import com.evmedor.ifdive.data.camera.CameraHeartbeat;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.CameraVideoSize;
import com.evmedor.ifdive.data.camera.bean.ErrorFormCameraLink;
import com.evmedor.ifdive.data.camera.bean.PeripheralStaT;
import com.evmedor.ifdive.data.camera.bean.PeripheralStatus;
import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks.DroneListener;
import com.evmedor.ifdive.data.drone.DroneCallbacks.Vehicle;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneConnectionManager;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalProgressSimple;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalResultSimple;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationInfo;
import com.evmedor.ifdive.data.drone.bean.DroneParameter;
import com.evmedor.ifdive.data.drone.bean.DroneState;
import com.evmedor.ifdive.data.drone.bean.DroneWarning;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.map.MapDataManager;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.onMotionevent.bean.MotionEventBean;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareResponseBody;
import com.evmedor.ifdive.di.components.AppComponent;
import com.evmedor.ifdive.di.components.DaggerAppComponent;
import com.evmedor.ifdive.di.modules.AppModule;
import com.evmedor.ifdive.docking.fittings.ArmFitting;
import com.evmedor.ifdive.docking.fittings.DockerSerialAutoUSBLConnect;
import com.evmedor.ifdive.docking.fittings.BpSonarFitting;
import com.evmedor.ifdive.docking.fittings.DockerSonarSerialConnect;
import com.evmedor.ifdive.docking.fittings.DvlFitting;
import com.evmedor.ifdive.docking.fittings.DockerCameraConnect;
import com.evmedor.ifdive.docking.fittings.DockerCameraStub;
import com.evmedor.ifdive.docking.fittings.DockerSerialUSBLConnect;
import com.evmedor.ifdive.docking.fittings.DockerWaterQulitySamplerConnect;
import com.evmedor.ifdive.homenew.DockerCameraManager;
import com.evmedor.ifdive.homenew.ModelFileHelper;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.serialport.SerialPortManager;
import com.evmedor.ifdive.service.BoxMCUManagerService;
import com.evmedor.ifdive.service.IfdiveJobIntentService;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.BlurEngine;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.ContextHolder;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.LiveStreamManager;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.HandlerManager;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.network.NetworkConfig;
import com.evmedor.protocol.ProtocolListener;
import com.evmedor.protocol.FindUdpConnect;
import com.evmedor.protocol.bean.FindDevice;
import com.evmedor.protocol.bean.SensorData;
import com.google.gson.Gson;
import com.solrira.controller.BluetoothController;
import com.lzy.okgo.OkGo;
import com.simple.spiderman.SpiderMan;

import bean.BarometerBean;
import bean.ImuCaliStatusBean;
import bean.SwitchBoxGpsBean;

import com.evmedor.ifdive.utils.CameraSettingsHolder;

import com.evmedor.network.NetClient;

import network.NetworkManager;

import device.DeviceSubtype;

import peripheral.PeripheralCallback;

import app.dock.IdAdapter;

import device.DockerDevice;

import gamepad.BluetoothInputListener;

import gamepadmode.DeviceMode;

import android.support.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import logging.LogUtils;

import android.support.annotation.NonNull;

import okhttp3.RequestBody;

import org.freedesktop.gstreamer.GStreamer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.protocol.DockingInfoParser;

import com.evmedor.protocol.PayloadType;

import app.storage.KeyValueStore;

import com.evmedor.ifdive.utils.OrientationSettings;

import spss.SpssClient;

import timber.log.Timber;

import token.TokenManager;

import app.waterquality.WaterQualityBean;
import waterquality.WaterQualitySamplerManager;
import waterquality.WaterQualitySensorManager;

/**
 * Most state lives in static fields so that code without a context can reach it through the static
 * getters. instance is assigned at the start of onCreate, so getInstance returns null before that.
 */
public class App extends Application {
    /**
     * Built in onCreate. getComponent and getAppComponent return this same value, and both are
     * null until then, which fittingRegistry.refresh checks for.
     */
    private static AppComponent appComponent;
    private static App instance;
    /**
     * Each acquire method releases the lock it still holds before creating a new one, so this
     * class holds at most one lock per field.
     */
    private static WifiManager.MulticastLock multicastLock;
    private static WifiManager.MulticastLock backupMulticastLock;
    private static Context appContext;
    /**
     * Raw JSON kept by setOnlineFirmwareJson. findOnlineFirmware parses this string again on every
     * call instead of reading onlineFirmwareBody.
     */
    private static String onlineFirmwareJson;
    private static OnlineFirmwareResponseBody onlineFirmwareBody;
    private static FirmwareVersion firmwareVersion;
    private static FirmwareVersion secondFirmwareVersion;
    private static AcVersion acVersion;
    private static LiveStreamManager liveStreamManager;
    private static Gson gson = new Gson();
    /**
     * Kept in addActivity order. getTopActivity returns the last entry, so it names the top
     * activity only while removeActivity is called for activities that go away.
     */
    public static ArrayList<Activity> activities = new ArrayList<>();
    private static SerialPortManager serialPortManager;
    public TokenManager tokenManager;
    private BoatConnectionManager boatConnectionManager;
    private EventBus eventBus;
    private FileLogger fileManager;
    private DroneConnection droneManager;
    private DroneConnectionManager droneDataManager;
    private MountController mountManager;
    private Intent serviceIntent;
    private FindUdpConnect protocolClient;
    /**
     * Receives mode 3 or 4 from applyBluetoothMode and from the bluetooth mode event. Stored flag
     * 1 maps to 3 and flag 0 maps to 4 on both paths.
     */
    private BluetoothController handjoyController = BluetoothController.getInstance();
    // Read and written by the native pipeline.
    private long mNativeCustomData;
    private String tag = "APP";
    private long mSecNativeCustomData = 1;
    /**
     * Number of activities started and not yet stopped, kept by lifecycleCallbacks.
     */
    private int activityCount = 0;
    private ScheduledExecutorService leftKeyScheduler = null;
    private ScheduledExecutorService rightKeyScheduler = null;
    /**
     * Holds -1 while idle, 0 after an UP of the left direction has started the repeat, and 1 for a
     * moment on the next UP, just before the repeat is stopped. handleKeyEvent moves it through
     * these values, and rightKeyState works the same way for the right direction.
     */
    private int leftKeyState = -1;
    private int rightKeyState = -1;
    /**
     * Uses the same three values for the L1 and R1 buttons, which post keydown and keyup events
     * instead of repeating a key.
     */
    private int leftKeyPressed = -1;
    private int rightKeyPressed = -1;
    /**
     * fetchSwitchBox's failure callback posts this with a one-second delay, so a failed probe runs
     * again through the same method.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            fetchSwitchBox();
        }
    };
    /**
     * Only ever incremented in this class, so fetchSwitchBox schedules at most three delayed
     * retries over the life of the process.
     */
    private int switchBoxRetryCount = 0;
    private byte[] receiveBuffer = new byte[4096];
    /**
     * DatagramPacket wraps receiveBuffer directly, so data received through this packet lands in
     * that 4096-byte array.
     */
    private DatagramPacket receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
    /**
     * Raised by every heartbeat disconnect. It is reset to zero only when it reaches three while
     * orientation mode is 1.
     */
    public int heartbeatFailCount = 0;

    /**
     * Set as the camera repository's heartbeat listener in onCreate. Its callbacks only post
     * events and update AppConfig, the peripheral managers and the model helper.
     */
    private CameraHeartbeat.CameraListener cameraListener = new CameraHeartbeat.CameraListener() {

        @Override
        public void onGladiusProConnected() {
            // Each model callback posts its UI update and copies the model's 3D file only while
            // the helper is not ready. onDisconnected clears ready, so the next connection copies
            // again. Several callbacks share a file: this one and both mini callbacks use
            // mini.obj, M2 Pro and P200 use m2pro.obj, and M2 and P100 use m2.obj.
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.gladius.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("mini.obj", getResources());
            }
        }

        @Override
        public void onCameraError(ErrorFormCameraLink error) {
            // A null error is dropped. Otherwise the error text is posted as a MessageItem with
            // the fixed arguments shown.
            if (error != null) {
                eventBus.post(new MessageItem(6, error.getError(), 3));
            }
        }

        @Override
        public void onMasterRole() {
            // Switch box and USBL connection attempts run only while isMaster is false. This
            // method sets isMaster below, which blocks them on later calls until onDisconnected,
            // onSlaveRole or a discovery path clears it.
            if (!AppConfig.isMaster) {
                // Box types 1 and 2 both connect at once if the box is not yet connected. Any
                // other type probes for a switch box first and connects only from the probe's
                // callback.
                if (SwitchboxManager.getInstance().boxType == 1) {
                    if (!switchBoxManager.isConnected()) {
                        CommonUtils.log("水下定位  发起转接盒/控制箱连接");
                        switchBoxManager.connect();
                    }
                } else if (SwitchboxManager.getInstance().boxType == 2) {
                    if (!switchBoxManager.isConnected()) {
                        CommonUtils.log("水下定位  发起转接盒/控制箱连接");
                        switchBoxManager.connect();
                    }
                } else {
                    // The probe's onResult sets type 2 whatever flag it receives. onFailure falls
                    // back to type 0 unless the type is 1.
                    SwitchboxManager.getInstance().fetchVersion(SwitchboxManager.BoxType.TYPE_SWITCH_B0X, new BooleanCallback() {
                        @Override
                        public void onResult(boolean success) {
                            SwitchboxManager.getInstance().boxType = 2;
                            // isMaster is read when the callback runs, not when the probe
                            // starts.
                            if (AppConfig.isMaster && !SwitchboxManager.getInstance().isConnected()) {
                                SwitchboxManager.getInstance().connect();
                            }
                            Log.e("SwitchAnd", "onSuccess: ");
                        }

                        @Override
                        public void onFailure(String message) {
                            Log.e("SwitchAnd", "onFailure: " + message);
                            if (SwitchboxManager.getInstance().boxType != 1) {
                                SwitchboxManager.getInstance().boxType = 0;
                            }
                        }
                    });
                }

                // The USBL step runs after the switch box step. Calibration requests start on the
                // current intranet client before the USBL connects.
                if (!usblManager.isConnected()) {
                    CommonUtils.log("水下定位  发起USBL连接");
                    NetworkManager.getInstance().startCalibrationRequests(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
                    usblManager.connect();
                }
            }
            // The only.once event is posted only while isMaster is still false, before the first
            // master update of a connection. The regular master update follows on every call
            // unless isOctopusAnnounced is set.
            if (!AppConfig.isOctopusAnnounced && !AppConfig.isMaster) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.master.device.update.only.once"));
            }
            if (!AppConfig.isOctopusAnnounced) {
                AppConfig.isMaster = true;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.master.device.update"));
            }
        }

        @Override
        public void onM2ProConnected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.chasingm2pro.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("m2pro.obj", getResources());
            }
        }

        @Override
        public void onMountStateChanged(int newStatus) {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.m2.mount.state", newStatus));
        }

        @Override
        public void onGladiusMiniConnected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.gladiusmini.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("mini.obj", getResources());
            }
        }

        @Override
        public void onP200Connected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.chasingm2pro.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("m2pro.obj", getResources());
            }
        }

        @Override
        public void onDisconnected() {
            // Clearing ready makes the next model callback copy its file again. The sticky
            // DISCONNECTED state reaches App's own sticky subscriber, which disconnects the drone
            // and restarts the heartbeat.
            ModelFileHelper.INSTANCE.setReady(false);
            AppConfig.isMaster = false;
            CommonUtils.log("HomeFragment   onEventMainThread   App:  mHeartbeatEventListener   onConnectionDisconnected");
            CommonUtils.log("连接测试      APP   mHeartbeatEventListener    onConnectionDisconnected");
            eventBus.postSticky(new ConnectionStateHolder(com.evmedor.ifdive.data.camera.ConnectionState.DISCONNECTED));

            // The & operator evaluates both sides, so the counter rises on every disconnect in any
            // mode. Only in mode 1 does the third disconnect in a row (counts 1, 2, 3) clear the
            // intranet client and reset the count. Clearing the client makes initNetworkMonitor's
            // observer stop all requests and start nothing new.
            if (++heartbeatFailCount >= 3 & OrientationSettings.INSTANCE.getMode() == 1) {
                NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().setValue(null);
                heartbeatFailCount = 0;
            }
        }

        @Override
        public void onSlaveRole() {
            // With isOctopusAnnounced set, role changes come from the discovery paths and this callback
            // posts nothing.
            if (!AppConfig.isOctopusAnnounced) {
                AppConfig.isMaster = false;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.slave.device.update"));
            }
        }

        @Override
        public void onM2Connected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.gladiusm2.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("m2.obj", getResources());
            }
        }

        @Override
        public void onP100Connected() {
            // P100 shares both the UI event and the model file with the M2 callback above.
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.gladiusm2.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("m2.obj", getResources());
            }
        }

        @Override
        public void onProModelConnected() {
            // Only this callback posts the m2promax UI event and copies max.obj.
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.chasing.m2promax.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("max.obj", getResources());
            }
        }

        @Override
        public void onGladiusMiniSConnected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.update.gladius.mini.s.ui"));
            ModelFileHelper modelFileHelper = ModelFileHelper.INSTANCE;
            if (!modelFileHelper.isReady()) {
                modelFileHelper.copyModel("mini.obj", getResources());
            }
        }

        @Override
        public void onStatusReceived(CameraStatusBean cameraStatusBean) {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.status.update", cameraStatusBean));
            PeripheralStaT peripheralSta = cameraStatusBean.getPeripheralStaDVl();
            CameraFeature features = App.getComponent().cameraRepository().getFeatures();

            PeripheralStaT peripheralStaTwaterQuality = cameraStatusBean.getPeripheralStaWaterQuality();

            // The sampler's status and error code are copied on every report that carries them,
            // with no check of device type or mount state.
            if (peripheralStaTwaterQuality != null && peripheralStaTwaterQuality.getPeripheralStatus() != null) {
                PeripheralStatus status = peripheralStaTwaterQuality.getPeripheralStatus();
                LogUtils.e("WaterQualitySamplerManager", "errcode" + status.getErrcode() + "status" + status.getStatus());
                WaterQualitySamplerManager samplerManager = WaterQualitySamplerManager.INSTANCE;
                samplerManager.setStatus(status.getStatus());
                samplerManager.setErrorCode(status.getErrcode());
            }
            LogUtils.e("DvlManager", "peripheralSta" + peripheralSta + "features" + features);
            // DVL state changes only when the entry's type is the DVL subtype and the camera
            // features report DVL support. A connected entry with status 0 or less leaves the
            // state as it was.
            if (peripheralSta != null && peripheralSta.getPeripheralStatus() != null
                    && peripheralSta.getDevType() == DeviceSubtype.DEV_SUBTYPE_DVL.getValue() && features != null
                    && features.isSupportDVL()) {
                LogUtils.e("DvlManager", "peripheralSta.getDVL()" + peripheralSta.getPeripheralStatus().toString() + "features" + features.isSupportDVL());
                PeripheralStatus status = peripheralSta.getPeripheralStatus();
                // phyno -1: device disconnected
                if (peripheralSta.getPhyno() == -1) {
                    DvlManager.INSTANCE.setState(1);
                } else if (status.getStatus() > 0) {
                    DvlManager.INSTANCE.setState(2);
                }
            }
            PeripheralStaT peripheralWaterQualitySensorSta = cameraStatusBean.getPeripheralWaterQualitySensorSta();
            if (peripheralWaterQualitySensorSta != null
                    && peripheralWaterQualitySensorSta.getPeripheralStatus() != null
                    && peripheralWaterQualitySensorSta.getDevType() == 6L) {
                WaterQualitySensorManager sensorManager = WaterQualitySensorManager.INSTANCE;
                if (sensorManager.isMounted()) {
                    LogUtils.e("WaterQualitySensorManager", "peripheralSta.getPeripheralStatus()"
                            + peripheralWaterQualitySensorSta.getPeripheralStatus().toString() + ", isMount:"
                            + sensorManager.isMounted());
                    PeripheralStatus peripheralStatus = peripheralWaterQualitySensorSta.getPeripheralStatus();
                    if (peripheralWaterQualitySensorSta.getPhyno() == -1) {
                        sensorManager.setState(1);
                    } else if (peripheralStatus.getStatus() > 0) {
                        sensorManager.setState(2);
                    }
                }
            }
        }
    };

    /**
     * Trace: the first activity start (0 to 1) posts resume video, a second start (1 to 2) posts
     * nothing, and stop video is posted only when the last one stops (1 to 0). Moving between
     * activities therefore never stops the video. Registered in onCreate.
     */
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onActivityStarted(Activity activity) {
            if (activityCount == 0) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.app.resume.video"));
            }
            activityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.live.app.stop.video"));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * Registered for three actions in registerBluetoothReceiver. ACL connected reaches the default
     * branch and posts nothing. Turning off and off both post the close pair, so a normal
     * power-off posts each of those events twice.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    // The default of 0 for a missing extra matches none of the three states
                    // handled below, so nothing is posted.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.close"));
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bt.state.off.or.disconnected"));
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.open"));
                    } else if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.close"));
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bt.state.off.or.disconnected"));
                    }
                    break;
                }
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bt.state.off.or.disconnected"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passed to droneManager.connect by the sticky CONNECTED handler and by the OCTOPUS_DRONE
     * discovery branch.
     */
    private DroneListener droneListener = new DroneListener() {
        @Override
        public void onComError(String error) {
            LogUtils.d("mavlink连接测试 ", "onComError");
            if (AppConfig.isOctopusAnnounced) {
                AppConfig.isMaster = false;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.slave.device.update"));
            }
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.connection.error", error));
        }

        @Override
        public void onStateChanged(ConnectionState type, Vehicle myVehicle) {
            // Heartbeat states are handled before the null check, so connect and disconnect events
            // are posted even without a vehicle. Calibration comes next, and only states that
            // neither helper consumes reach the switch below.
            if (handleHeartbeatEvent(type, myVehicle)) {
                return;
            }
            if (myVehicle == null) {
                return;
            }
            if (handleCalibrationEvent(type, myVehicle)) {
                return;
            }
            switch (type) {
                case ARMING:
                    // The armed flag is read from droneManager, not from myVehicle.
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.state", new DroneState(droneManager.isVehicleArmed())));
                    break;
                case MODE:
                    // getRovMode is null while the vehicle is missing or not connected, so the
                    // mode event is skipped then.
                    if (getRovMode() == null) {
                        break;
                    }
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.mode", getRovMode().getCode()));
                    break;
                case ALTITUDE:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.alt", myVehicle.getAltitude()));
                    break;
                case ATTITUDE:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.attitude", myVehicle.getAttitude()));
                    break;
                case TEMPERATURE:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.temperature", myVehicle.getTemperature()));
                    break;
                case LIGHT:
                    if (AppConfig.lightControlMode == 2) {
                        return;
                    }
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.light", myVehicle.getModePercent()));
                    break;
                case TYPE:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.type"));
                    break;
                case AUTOPILOT_WARNING:
                    // Autopilot warnings are always logged with a timestamp but posted only when
                    // hasSuperManFlag passes. This branch posts severity 5 with the warning
                    // message, and the branch below uses the vehicle's own severity and status
                    // text.
                    CommonUtils.log(CommonUtils.getCurrentDateTime() + " Mavlink.Autopilot.error:" + myVehicle.getWarningMessage());
                    if (!FileUtils.hasSuperManFlag()) {
                        return;
                    }
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.warning", new DroneWarning(5, myVehicle.getWarningMessage())));
                    break;
                case AUTOPILOT_OTHER_WARNING:
                    CommonUtils.log(CommonUtils.getCurrentDateTime() + " Mavlink.other.error:" + myVehicle.getWarningMessage());
                    if (!FileUtils.hasSuperManFlag()) {
                        return;
                    }
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.warning.other",
                            new DroneWarning(myVehicle.getStatusSeverity(), myVehicle.getStatusText())));
                    break;
                case LOCAL_POS_NED:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.pos", myVehicle.getPosition()));
                    break;
                case GLOBAL_POSITION:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.global.pos", myVehicle.getGlobalPosition()));
                    break;
                case RAW_IMU:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.rawimu", myVehicle.getRawImuData()));
                    break;
                case SENSOR_OFFSETS:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.sensor.offsets", myVehicle.getSensorOffsets()));
                    break;
                case DISTANCE_SENSOR:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.distance.sensor", myVehicle.getSensors()));
                    break;
                case RC_CHANNELS_RAW:
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.rc.channels", myVehicle.getRcChannels()));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onParamRefreshCompleted() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.refresh.completed"));
        }

        @Override
        public void onParamRefreshStart() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.refresh.start"));
        }

        @Override
        public void onParamReceived(ParamMessage mParamMessage, int count, int order) {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.received",
                    new DroneParameter(count, order, mParamMessage.getParamId(), mParamMessage.getParamValue())));
        }
    };

    /**
     * Only connected and prepare-failed become sticky ConnectionStateHolder posts, which App's
     * sticky subscriber acts on. Disconnected here only posts reconnect.wait, because the
     * DISCONNECTED state comes from the heartbeat listener. onHeartbeat posts reconnect.now, which
     * App's EventMessage subscriber turns into startCamera.
     */
    private CameraConnection.ConnectionListener cameraConnectionListener = new CameraConnection.ConnectionListener() {
        @Override
        public void onConnected() {
            Timber.i("[CONNECTION] send camera connected");
            eventBus.postSticky(new ConnectionStateHolder(com.evmedor.ifdive.data.camera.ConnectionState.CONNECTED));
        }

        @Override
        public void onPrepareFailed() {
            eventBus.postSticky(new ConnectionStateHolder(com.evmedor.ifdive.data.camera.ConnectionState.FAILED));
        }

        @Override
        public void onDisconnected() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.reconnect.wait"));
        }

        @Override
        public void onConnecting() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.connecting"));
        }

        @Override
        public void onHeartbeat() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.reconnect.now"));
        }
    };

    /**
     * The same singleton that the code also reaches through SwitchboxManager.getInstance().
     */
    private SwitchboxManager switchBoxManager = SwitchboxManager.getInstance();

    private SwitchboxManager.Listener switchBoxListener = new SwitchboxManager.Listener() {
        @Override
        public void onConnected() {
            // Only a type 1 box opens the USB serial port through BoxMCUManagerService. The event
            // and the log entry follow for every type.
            if (switchBoxManager.boxType == 1) {
                startSerialPortService();
            }
            eventBus.post(new EventMessage<>("Switchbox.connected"));
            CommonUtils.log("水下定位  转接盒连接成功");
        }

        @Override
        public void onDisconnected() {
            // A type 1 box reconnects at once on every disconnect. Other types stay disconnected
            // until onMasterRole or fetchSwitchBox connects again.
            if (SwitchboxManager.getInstance().boxType == 1) {
                SwitchboxManager.getInstance().connect();
            }
            eventBus.post(new EventMessage<>("Switchbox.disconnect"));
            CommonUtils.log("水下定位  转接盒连接断开");
        }

        @Override
        public void onInfo(SwitchBoxGpsBean info) {
            CommonUtils.log("水下定位   GPS   :" + info);
            eventBus.post(new EventMessage<>("Switchbox.gps.status"));
        }
    };

    private UsblConnPresenter usblManager = UsblConnPresenter.getInstance();

    /**
     * Attached to the USBL presenter as the last step of onCreate.
     */
    private UsblConnPresenter.UsblListener usblListener = new UsblConnPresenter.UsblListener() {
        @Override
        public void onConnected() {
            // Also tells the live screen's map, which shows its button while a USBL is linked.
            MapDataManager.INSTANCE.setUsblConnected(true);
            eventBus.post(new EventMessage<>("Usbl.connected"));
            CommonUtils.log("水下定位  usbl连接成功");
        }

        @Override
        public void onDisconnected() {
            MapDataManager.INSTANCE.setUsblConnected(false);
            eventBus.post(new EventMessage<>("Usbl.disconnect"));
            CommonUtils.log("水下定位  usbl连接断开");
            // Reconnects at once on every disconnect, whatever the current role.
            usblManager.connect();
        }

        @Override
        public void onStateReceived(String data) {
            // Gson returns null for empty input, and the guard drops it. The parsed bean is posted
            // and the raw string is logged.
            BarometerBean bean = App.getGson().fromJson(data, BarometerBean.class);
            if (bean == null) {
                return;
            }
            eventBus.post(new EventMessage<>("Usbl.depther.status", bean));
            CommonUtils.log("usbl  deptherstatus:" + data);
        }

        @Override
        public void onStatusReceived(String data) {
            eventBus.post(new EventMessage<>("Usbl.usbl.status"));
            CommonUtils.log("水下定位  usbl  status:" + data);
        }

        @Override
        public void onTelemetryReceived(String data) {
            ImuCaliStatusBean bean = App.getGson().fromJson(data, ImuCaliStatusBean.class);
            if (bean == null) {
                return;
            }
            // The calibration status is kept in AppConfig, while only the bean's imuCali value is
            // posted.
            AppConfig.usblImuCalStatus = bean.getStatus();
            eventBus.post(new EventMessage<>("Usbl.usbl.imu.cal.status", bean.getImuCali()));
            CommonUtils.log("usbl  imucal:" + data);
        }
    };

    /**
     * The DOCKING and OCTOPUS_DRONE discovery branches set this as the peripheral callback before
     * docking starts.
     */
    public PeripheralCallback dockingListener = new PeripheralCallback() {
        @Override
        public void onDisconnected() {
            DockerCameraManager.getInstance().setConnected(false);
        }

        @Override
        public void onConnected() {
            LogUtils.d("扩展坞", "扩展坞onCameraConnect ");
            // Every docking connect asks the dock for its version. A failure is only logged and
            // leaves the stored version unchanged.
            DockerManager.getInstance().fetchVersion(new BaseObserver<DockerVersionBean>() {
                @Override
                public void onFailure() {
                    LogUtils.d("扩展坞", "扩展坞onCameraConnect onFailure");
                }

                @Override
                public void onValue(DockerVersionBean bean) {
                    LogUtils.d("扩展坞", "扩展坞onCameraConnect onSuccess");
                    // A non-null version updates only connectedDockerVersion and posts a sticky compare
                    // request on the default EventBus. A null version clears both strings.
                    if (bean != null) {
                        AppConfig.connectedDockerVersion = bean.getDocker();
                        EventBus.getDefault().postSticky(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.compare.peripherals"));
                    } else {
                        AppConfig.emptyStringB = "";
                        AppConfig.connectedDockerVersion = "";
                    }
                }
            });
        }
    };

    /**
     * Handles only heartbeat, calibration and parameter callbacks. Unlike droneListener, it
     * ignores telemetry states and comm errors.
     */
    private DroneListener droneParamListener = new DroneListener() {
        @Override
        public void onStateChanged(ConnectionState type, Vehicle myVehicle) {
            if (handleHeartbeatEvent(type, myVehicle)) {
                return;
            }
            if (myVehicle == null) {
                return;
            }
            handleCalibrationEvent(type, myVehicle);
        }

        @Override
        public void onParamRefreshCompleted() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.refresh.completed"));
        }

        @Override
        public void onParamRefreshStart() {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.refresh.start"));
        }

        @Override
        public void onParamReceived(ParamMessage mParamMessage, int count, int order) {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.parameters.received",
                    new DroneParameter(count, order, mParamMessage.getParamId(), mParamMessage.getParamValue())));
        }

        @Override
        public void onComError(String error) {
        }
    };

    static {
        // Runs once when the class loads, before onCreate. Both libraries must be loaded before
        // the native nativeClassInit can be linked and called.
        System.loadLibrary("gstrtph264");
        System.loadLibrary("gstreamer_android");
        nativeClassInit();
        serialPortManager = null;
    }

    /**
     * Called each time the public network client becomes non-null, from the observer at the end of
     * onCreate.
     */
    private void bindPushRegistration() {
        String baseUrl = AppConfig.API_HTTP_URL;
        String language = getResources().getConfiguration().locale.getLanguage();
        String lang;
        // Only a system language of zh maps to zh-CN. Any other language, for example fr, falls
        // through to en-US.
        switch (language) {
            case "zh":
                lang = "zh-CN";
                break;
            case "en":
            default:
                lang = "en-US";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", DeviceIdUtils.getDeviceUniqueId(this));
        params.put("registration_id", AppConfig.pushRegistrationId);
        params.put("lang_code", lang);
        // A JSONObject built from the map holds the three string fields. String.valueOf serialises
        // it as the request body.
        JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The request runs on the io scheduler and its result arrives on the main thread. Success
        // is ignored, and a failure is only written to the file log.
        ApiFactory.getInstance().getJpushApi(baseUrl).bindJpush(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onFailure(Throwable e, String msg) {
                FileLogger.writeLog("推送监听", "绑定失败" + e.getMessage() + " errormsg " + msg);
            }

            @Override
            public void onSuccess(Void body) {
            }
        });
    }

    /**
     * Probes for a switch box. Success sets type 2, connects if isMaster is set and the box is
     * not connected, and drops a pending retry. Failure schedules reconnectTask one second later
     * and falls back to type 0 unless the type is 1.
     */
    private void fetchSwitchBox() {
        SwitchboxManager.getInstance().fetchVersion(SwitchboxManager.BoxType.TYPE_SWITCH_B0X, new BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                SwitchboxManager.getInstance().boxType = 2;
                if (AppConfig.isMaster && !SwitchboxManager.getInstance().isConnected()) {
                    SwitchboxManager.getInstance().connect();
                }
                HandlerManager.INSTANCE.createHandler().removeCallbacks(reconnectTask);
            }

            @Override
            public void onFailure(String message) {
                // Trace: failures one to three each post reconnectTask and raise the count to 1, 2
                // and 3. A fourth failure schedules nothing, and the type fallback below runs
                // every time.
                if (switchBoxRetryCount < 3) {
                    HandlerManager.INSTANCE.createHandler().postDelayed(reconnectTask, 1000);
                    switchBoxRetryCount++;
                }
                if (SwitchboxManager.getInstance().boxType != 1) {
                    SwitchboxManager.getInstance().boxType = 0;
                }
            }
        });
    }

    /**
     * Trace for the left direction: an UP that maps to DPAD_LEFT starts the repeat and sets state
     * 0. The next UP of another key moves 0 to 1, then 1 to -1, and stops the repeat. Another left
     * UP instead restarts the repeat and leaves the state at 0.
     */
    private void handleKeyEvent(int action, int keyCode) {
        // Every comparison below uses the mapped code, not the raw keyCode.
        int code = CommonUtils.mapModeToCode(keyCode);
        if (action == KeyEvent.ACTION_UP) {
            if (leftKeyState == 0) leftKeyState = 1;
            if (rightKeyState == 0) rightKeyState = 1;

            if (code == KeyEvent.KEYCODE_DPAD_LEFT) {
                startLeftKeyRepeat();
                leftKeyState = 0;
            } else if (code == KeyEvent.KEYCODE_DPAD_RIGHT) {
                startRightKeyRepeat();
                rightKeyState = 0;
            }

            if (leftKeyState == 1) {
                leftKeyState = -1;
                stopLeftKeyRepeat();
            }
            if (rightKeyState == 1) {
                rightKeyState = -1;
                stopRightKeyRepeat();
            }

            // L1 and R1 follow the same scheme. The UP that maps to L1 posts keydown, and the next
            // UP of any other key posts the matching keyup.
            if (leftKeyPressed == 0) leftKeyPressed = 1;
            if (rightKeyPressed == 0) rightKeyPressed = 1;

            if (code == KeyEvent.KEYCODE_BUTTON_L1) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.l1.keydown"));
                leftKeyPressed = 0;
            } else if (code == KeyEvent.KEYCODE_BUTTON_R1) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.r1.keydown"));
                rightKeyPressed = 0;
            }

            if (leftKeyPressed == 1) {
                leftKeyPressed = -1;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.l1.keyup"));
            }
            if (rightKeyPressed == 1) {
                rightKeyPressed = -1;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.r1.keyup"));
            }
        } else {
            //防止在执行up数据任务中没有把正在执行的任务没有取消。
            leftKeyState = -1;
            // Any action other than UP resets both directions and both buttons. It stops both
            // repeats and posts both keyups, even when nothing was pressed.
            rightKeyState = -1;

            stopLeftKeyRepeat();
            stopRightKeyRepeat();

            leftKeyPressed = -1;
            rightKeyPressed = -1;

            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.l1.keyup"));
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.r1.keyup"));
        }
    }

    /**
     * Reached from the sticky FAILED state. The heartbeat restarts only if the repository's timer
     * is still running.
     */
    private void onCameraConnectFailed() {
        CommonUtils.log("连接测试     APP:  connectFailed");
        appComponent.cameraRepository().resetConnection();
        if (appComponent.cameraRepository().isTimerRunning()) {
            appComponent.cameraRepository().startHeartbeat();
        }
    }

    private void onCameraConnected() {
        stopCamera();
    }

    private void onCameraDisconnected() {
        CommonUtils.log("连接测试     APP:  connectionDisconnected");
        appComponent.cameraRepository().resetConnection();
        // isAutoReconnect always returns true, so every heartbeat disconnect ends in reconnect.
        if (!isAutoReconnect()) {
            return;
        }
        reconnect();
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static AcVersion getAcVersion() {
        return acVersion;
    }

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getTopActivity() {
        // Returns null while the list is empty.
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public static FirmwareVersion getSecondFirmwareVersion() {
        return secondFirmwareVersion;
    }

    public static FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }

    public static OnlineFirmwareResponseBody getOnlineFirmwareBody() {
        return onlineFirmwareBody;
    }

    /**
     * Returns null when the system gives no process list or when no entry has the given pid.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public static SerialPortManager getSerialPortManager() {
        return serialPortManager;
    }

    public static LiveStreamManager getLiveStreamManager() {
        return liveStreamManager;
    }

    /**
     * Orientation mode 1 makes the monitor use the default network. The intranet observer
     * registered here is never removed, so it lives as long as the process.
     */
    private void initNetworkMonitor() {
        ArrayList<String> list = new ArrayList<>();
        list.add("http://192.168.1.88:8082/v1/versions");
        list.add("http://192.168.1.1:8082/v1/versions");
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        networkMonitor.init(getAppContext(), list);
        networkMonitor.setUseDefaultNetwork(OrientationSettings.INSTANCE.getMode() == 1);
        networkMonitor.getIntranetNetworkLiveData().observeForever(new Observer<NetClient>() {
            @Override
            public void onChanged(@Nullable NetClient netClient) {
                // Any change of intranet client clears isOctopusAnnounced and stops running requests before
                // anything restarts, so requests for the old client do not overlap the new ones. A
                // null client means the intranet was lost, and nothing is restarted.
                AppConfig.isOctopusAnnounced = false;
                if (NetworkManager.getInstance().isRunning) {
                    NetworkManager.getInstance().stopAll();
                }
                if (netClient == null) {
                    return;
                }
                // The client is bound before any request starts. Each start call below also
                // receives the current client value directly.
                NetworkManager.getInstance().bindClient(netClient);
                NetworkManager networkManager = NetworkManager.getInstance();
                NetworkMonitor monitor = NetworkMonitor.INSTANCE;
                networkManager.startDeviceRequests(monitor.getIntranetNetworkLiveData().getValue(), "192.168.1.88");
                // Toasts use the application context. Network types other than the three listed
                // show nothing.
                switch (monitor.getIntranetNetworkType()) {
                    case ETHERNET:
                        Toast.makeText(getApplicationContext(), R.string.connected_ethernet, Toast.LENGTH_SHORT).show();
                        break;
                    case WIFI:
                        Toast.makeText(getApplicationContext(), R.string.connected_wifi, Toast.LENGTH_SHORT).show();
                        break;
                    case DEFAULT:
                        Toast.makeText(getApplicationContext(), R.string.network_connect, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                NetworkManager.getInstance().startCameraRequests(monitor.getIntranetNetworkLiveData().getValue());
                // A switch box probe follows every new client whatever the role, though it
                // connects only while isMaster is set. Status requests and startCamera run only
                // while the camera is not connected.
                fetchSwitchBox();
                if (!App.getComponent().cameraRepository().isConnected()) {
                    NetworkManager.getInstance().startStatusRequests(monitor.getIntranetNetworkLiveData().getValue(), "192.168.1.88");
                    startCamera();
                }
            }
        });
    }

    private void initOkGo() {
        OkGo.getInstance().init(this);
    }

    /**
     * Returns -1 when no JSON has been stored, 1 after copying the matching entry into the
     * caller's bean, and 0 for an empty model, a missing data map, no match or a null entry.
     * Example: a model key present in data fills bean and returns 1, and an absent key returns 0
     * and leaves bean untouched.
     */
    public static int findOnlineFirmware(String model, OnlineFirmwareBean bean) {
        if (TextUtils.isEmpty(onlineFirmwareJson)) {
            return -1;
        }
        if (TextUtils.isEmpty(model)) return 0;
        // Parses the stored JSON again on each call.
        Map<String, OnlineFirmwareBean> data = gson.fromJson(onlineFirmwareJson, OnlineFirmwareResponseBody.class).getData();
        if (data == null) return 0;
        for (String key : data.keySet()) {
            if (model.equals(key)) {
                OnlineFirmwareBean model_bean = data.get(key);
                if (model_bean == null) return 0;

                bean.setDesc(model_bean.getDesc());
                bean.setDescCN(model_bean.getDescCN());
                bean.setCreatedAt(model_bean.getCreatedAt());
                bean.setLimitVersion(model_bean.getLimitVersion());
                bean.setLimitVersionAndroid(model_bean.getLimitVersionAndroid());
                bean.setMustUpdate(model_bean.isMustUpdate());
                bean.setMustUpdateVersion(model_bean.getMustUpdateVersion());
                bean.setLimitVersioniOS(model_bean.getLimitVersioniOS());
                bean.setName(model_bean.getName());
                bean.setSize(model_bean.getSize());
                bean.setUpdatedAt(model_bean.getUpdatedAt());
                bean.setUrl(model_bean.getUrl());
                bean.setVersion(model_bean.getVersion());
                bean.setVersionCode(model_bean.getVersionCode());
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns true when the state is one of the five calibration states and was handled here.
     * Otherwise it returns false, and the caller goes on to its telemetry switch.
     */
    private boolean handleCalibrationEvent(ConnectionState type, Vehicle myVehicle) {
        switch (type) {
            case CALIBRATION_IMU:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.imu.cal", myVehicle.getImuCalibrationMessage()));
                break;
            case CALIBRATION_TIMEOUT: {
                String calibration = myVehicle.getImuCalibrationMessage();
                // A timeout during IMU calibration with no message yet stops the calibration and
                // is handed on as a heartbeat timeout, which handleHeartbeatEvent consumes without
                // posting. Otherwise the timeout is posted with whatever message exists.
                if (myVehicle.isImuCalibrating() && TextUtils.isEmpty(calibration)) {
                    myVehicle.stopImuCalibration();
                    handleHeartbeatEvent(ConnectionState.HEARTBEAT_TIMEOUT, myVehicle);
                    break;
                }
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.imu.cal.timeout", calibration));
                break;
            }
            case CALIBRATION_COMPASS:
                // One progress event is posted per compass in the list, so two compasses give two
                // events for each update.
                for (DroneCompassCalibrationInfo item : myVehicle.getCompassCalibrationInfo()) {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.compass.cal",
                            new DroneCompassCalProgressSimple(item.getCompassID(), item.getProgress().getCompletionPercentage())));
                }
                break;
            case CALIBRATION_COMPASS_CANCELED:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.compass.cal.canceled"));
                break;
            case CALIBRATION_COMPASS_COMPLETED:
                for (DroneCompassCalibrationInfo item : myVehicle.getCompassCalibrationInfo()) {
                    // Offset is an inner class, so it is created through a separate outer
                    // instance. One result event is posted per compass.
                    DroneCompassCalResultSimple.Offset offset = new DroneCompassCalResultSimple().new Offset();
                    offset.x = item.getResult().getXOffset();
                    offset.y = item.getResult().getYOffset();
                    offset.z = item.getResult().getZOffset();
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.compass.cal.completed",
                            new DroneCompassCalResultSimple(item.getCompassID(), item.getResult().getFitness(), offset,
                                    item.getResult().isCalibrationSuccessful())));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public static AppComponent getComponent() {
        return appComponent;
    }

    /**
     * Returns true for the four heartbeat states. Timeout and restored are consumed without
     * posting, so callers return before their vehicle null check.
     */
    private boolean handleHeartbeatEvent(ConnectionState type, Vehicle myVehicle) {
        switch (type) {
            case HEARTBEAT_FIRST:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.connected"));
                break;
            case HEARTBEAT_TIMEOUT:
            case HEARTBEAT_RESTORED:
                break;
            case DISCONNECTED:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.disconnected"));
                break;
            default:
                return false;
        }
        return true;
    }

    private void startSerialPortService() {
        // Each call replaces serviceIntent, so onTerminate stops the service with the intent from
        // the last call.
        serviceIntent = new Intent(getAppContext(), BoxMCUManagerService.class);
        serviceIntent.putExtra("command", "command.open.usb.serialport");
        // onTerminate passes the same intent to stopService.
        getAppContext().startService(serviceIntent);
    }

    /**
     * One receiver is registered three times with different filters. The single unregisterReceiver
     * call in unregisterBluetoothReceiver removes it from all of them, because the platform
     * unregisters a receiver from every filter at once.
     */
    private void registerBluetoothReceiver() {
        IntentFilter stateChangedFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter aclConnectedFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        IntentFilter aclDisconnectedFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        registerReceiver(bluetoothReceiver, stateChangedFilter);
        registerReceiver(bluetoothReceiver, aclConnectedFilter);
        registerReceiver(bluetoothReceiver, aclDisconnectedFilter);
    }

    private void applyBluetoothMode() {
        // Stored flag 1 sets controller mode 3 and flag 0 sets mode 4, the same mapping the
        // bluetooth mode event uses. Any other stored value leaves the controller as it is.
        int inputMode = KeyValueStore.getInstanceLegacy(this).getInt("pref_bluetooth_mode_flag", 0);
        switch (inputMode) {
            case 1:
                handjoyController.setMode(3);
                break;
            case 0:
                handjoyController.setMode(4);
                break;
            default:
                break;
        }
    }

    public static void setFirmwareVersion(FirmwareVersion version) {
        firmwareVersion = version;
    }

    public static void setOnlineFirmwareJson(String json) {
        // An empty or null string clears the raw JSON but leaves onlineFirmwareBody as it was. The
        // body is stored before the data check, so a response without a data map still replaces
        // onlineFirmwareBody but skips the remote controller fields.
        onlineFirmwareJson = json;
        if (!TextUtils.isEmpty(json)) {
            OnlineFirmwareResponseBody body = gson.fromJson(json, OnlineFirmwareResponseBody.class);
            setOnlineFirmwareBody(body);
            if (body.getData() == null) {
                return;
            }
            OnlineFirmwareBean remoteController = body.getRemote_controller();
            if (remoteController == null) {
                return;
            }
            // The description follows the default locale at the time of the call. zh takes the
            // Chinese text, and any other language takes the default text.
            if (Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
                AppConfig.remoteControllerDesc = remoteController.getDescCN();
            } else {
                AppConfig.remoteControllerDesc = remoteController.getDesc();
            }
            AppConfig.remoteControllerSize = remoteController.getSize();
            AppConfig.remoteControllerUrl = remoteController.getUrl();
            AppConfig.remoteControllerVersion = remoteController.getVersion();
        }
    }

    public static void setOnlineFirmwareBody(OnlineFirmwareResponseBody body) {
        onlineFirmwareBody = body;
    }

    public static void setAcVersion(AcVersion version) {
        acVersion = version;
    }

    public static void setSecondFirmwareVersion(FirmwareVersion version) {
        secondFirmwareVersion = version;
    }

    public static void setLiveStreamManager(LiveStreamManager manager) {
        liveStreamManager = manager;
    }

    private void onMediaSizeChanged(int width, int height) {
        // Posts the width and height as a CameraVideoSize on the bus.
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.video.size.detected", new CameraVideoSize(width, height)));
    }

    public static Context getContext() {
        return appContext;
    }

    private void unregisterBluetoothReceiver() {
        // IllegalArgumentException means the receiver is not registered, so a second call, or a
        // call before registration, is ignored.
        try {
            unregisterReceiver(bluetoothReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    public static Gson getGson() {
        return gson;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void acquireMulticastLock() {
        // Does nothing before onCreate sets appContext. While held, a multicast lock lets Wi-Fi
        // deliver multicast packets to the app. The old lock is released before a new one is made,
        // so repeated calls hold one lock, not several.
        if (App.getAppContext() == null) return;
        if (App.multicastLock != null && App.multicastLock.isHeld()) {
            App.multicastLock.release();
        }
        WifiManager wifiManager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(WIFI_SERVICE);
        App.multicastLock = wifiManager.createMulticastLock("multicast.ifdive.1");
        App.multicastLock.acquire();
    }

    public static void acquireBackupMulticastLock() {
        // Works like acquireMulticastLock but has its own field and tag, so either lock can be
        // replaced without touching the other.
        if (App.getAppContext() == null) return;
        if (App.backupMulticastLock != null && App.backupMulticastLock.isHeld()) {
            App.backupMulticastLock.release();
        }
        WifiManager wifiManager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(WIFI_SERVICE);
        App.backupMulticastLock = wifiManager.createMulticastLock("multicast.ifdive.2");
        App.backupMulticastLock.acquire();
    }

    public void stopCamera() {
        appComponent.cameraRepository().stopHeartbeat();
    }

    public void startCamera() {
        // Only on the drone's network once found: its observer starts the tunnels (the handle keys'
        // 7010 among them) that the link's prepare reads through, then the camera itself.
        if (NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
            appComponent.cameraRepository().connect();
        }
    }

    public RovMode getRovMode() {
        // Returns null while there is no vehicle or it is not connected, so callers must check
        // before calling getCode.
        Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            return vehicle.getFlightMode();
        }
        return null;
    }

    // Injects a key press for the given key code through Instrumentation.
    public void sendKey(int action, int keyCode) {
        // Only UP actions inject anything, and the injected event is itself a DOWN. Enter gets a
        // full down-up pair, and other keys get only the down event.
        if (action != KeyEvent.ACTION_UP) {
            return;
        }
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent event = new KeyEvent(eventTime, eventTime,
                KeyEvent.ACTION_DOWN, keyCode, 0,
                0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_FROM_SYSTEM,
                InputDevice.SOURCE_GAMEPAD);

        // Instrumentation's synchronous send methods block until the event is delivered and cannot
        // run on the main thread. Here they run on the repeat scheduler's thread, and any failure
        // to inject is ignored.
        try {
            Instrumentation instrumentation = new Instrumentation();
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                instrumentation.sendKeyDownUpSync(keyCode);
            } else {
                instrumentation.sendKeySync(event);
            }
        } catch (Exception e) {
        }
    }

    public void reconnect() {
        // Because isAutoReconnect returns true, this resets the connection and starts the
        // heartbeat. The connect branch is not taken.
        CommonUtils.log("连接测试     APP:  reconnect");
        appComponent.cameraRepository().resetConnection();
        if (isAutoReconnect()) {
            appComponent.cameraRepository().startHeartbeat();
        } else {
            appComponent.cameraRepository().connect();
        }
    }

    public void startLeftKeyRepeat() {
        // Shuts down any running scheduler before making a new single-thread one, so only one left
        // repeat runs at a time. After a 1000 ms delay it injects DPAD_LEFT every 40 ms, which is
        // 25 keys a second until stopLeftKeyRepeat.
        ScheduledExecutorService temp = leftKeyScheduler;
        if (temp != null && !temp.isShutdown()) {
            leftKeyScheduler.shutdown();
        }
        leftKeyScheduler = Executors.newScheduledThreadPool(1);
        leftKeyScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startRightKeyRepeat() {
        // Mirrors startLeftKeyRepeat for DPAD_RIGHT, with its own scheduler.
        ScheduledExecutorService temp = rightKeyScheduler;
        if (temp != null && !temp.isShutdown()) {
            rightKeyScheduler.shutdown();
        }
        rightKeyScheduler = Executors.newScheduledThreadPool(1);
        rightKeyScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void stopLeftKeyRepeat() {
        // Under the executor's default policy, shutdown cancels the periodic task. The field keeps
        // the stopped executor until the next start replaces it. Does nothing if no scheduler was
        // ever created.
        ScheduledExecutorService temp = leftKeyScheduler;
        if (temp != null) {
            temp.shutdown();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for code run later in this method.
        instance = this;
        if (FileUtils.hasSuperManFlag()) {
            SpiderMan.init(this);
        }

        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        // Every non-null public network client queues an upgrade job. A null value does nothing.
        networkMonitor.getPublicNetworkLiveData().observeForever(new Observer<NetClient>() {
            @Override
            public void onChanged(@Nullable NetClient netClient) {
                if (netClient != null) {
                    Intent intent = new Intent();
                    intent.putExtra("param", "oper_upgrade");
                    IfdiveJobIntentService.enqueueWork(getAppContext(), intent);
                }
            }
        });

        // Both LogUtils levels are sent to CommonUtils.log with the tag as a prefix, so errors and
        // normal logs share one output.
        LogUtils.setPrinter(new LogUtils.Printer() {
            @Override
            public void print(int level, @NonNull String tag, @NonNull String msg) {
                CommonUtils.log(tag + ":" + msg);
            }

            @Override
            public void printError(int level, @NonNull String tag, @NonNull String msg) {
                CommonUtils.log(tag + ":" + msg);
            }
        });

        getProcessName(this, android.os.Process.myPid());
        // appContext must be set before the key-value import, ContextHolder and anything else that
        // calls getAppContext, such as initNetworkMonitor and startSerialPortService.
        appContext = getApplicationContext();
        KeyValueStore.getInstance().importFromSharedPreferences(appContext);
        ContextHolder.getInstance().init(appContext);

        // refresh builds the list of subtypes that docking handles. It always adds a fixed set,
        // plus the DVL and the water sampler when they are mounted and, once camera features are
        // known, also supported by those features.
        IdAdapter fittingRegistry = new IdAdapter() {
            @Override
            public void refresh() {
                getIds().add(DeviceSubtype.DEV_SUBTYPE_ARM.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_LIGHT.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_LASER.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_USBL.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_AUTO_USBL.getValue());
                // Before the component or its features exist, mounted state alone decides.
                if (App.getComponent() != null && App.getComponent().cameraRepository() != null
                        && App.getComponent().cameraRepository().getFeatures() != null) {
                    if (App.getComponent().cameraRepository().getFeatures().isSupportDVL() && DvlManager.INSTANCE.isMounted()) {
                        getIds().add(DeviceSubtype.DEV_SUBTYPE_DVL.getValue());
                    }
                    if (App.getComponent().cameraRepository().getFeatures().isSupportSampler() && WaterQualitySamplerManager.INSTANCE.isMounted()) {
                        getIds().add(DeviceSubtype.DEV_SUBTYPE_WATER.getValue());
                    }
                } else {
                    if (DvlManager.INSTANCE.isMounted()) {
                        getIds().add(DeviceSubtype.DEV_SUBTYPE_DVL.getValue());
                    }
                    if (WaterQualitySamplerManager.INSTANCE.isMounted()) {
                        getIds().add(DeviceSubtype.DEV_SUBTYPE_WATER.getValue());
                    }
                }
                getIds().add(DeviceSubtype.DEV_SUBTYPE_DEPTHOMETER.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_NET_CAM.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_NET_OTHERDEVICE.getValue());
                getIds().add(DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue());
            }

            @Override
            public DockerDevice getDockerDevice(int type) {
                // Returns a new fitting object for each subtype id. ARM, LIGHT and LASER share
                // ArmFitting, and unknown ids return null.
                switch (DeviceSubtype.Companion.fromValue(type)) {
                    case DEV_SUBTYPE_ARM:
                    case DEV_SUBTYPE_LIGHT:
                    case DEV_SUBTYPE_LASER:
                        return new ArmFitting();
                    case DEV_SUBTYPE_WATER:
                        return new DockerWaterQulitySamplerConnect();
                    case DEV_SUBTYPE_USBL:
                        return new DockerSerialUSBLConnect();
                    case DEV_SUBTYPE_AUTO_USBL:
                        return new DockerSerialAutoUSBLConnect();
                    case DEV_SUBTYPE_DEPTHOMETER:
                        return new DockerSonarSerialConnect();
                    case DEV_SUBTYPE_NET_CAM:
                        return new DockerCameraConnect();
                    case DEV_SUBTYPE_NET_OTHERDEVICE:
                        return new DockerCameraStub();
                    case DEV_SUBTYPE_NET_BPSONAR:
                        return new BpSonarFitting();
                    case DEV_SUBTYPE_DVL:
                        return new DvlFitting();
                    default:
                        return null;
                }
            }
        };
        // Set before protocolClient.start, whose discovery branches start docking.
        DockingManager.INSTANCE.setSubtypeProvider(fittingRegistry);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The registration id is read right after init and later sent by bindPushRegistration.
        AppConfig.pushRegistrationId = JPushInterface.getRegistrationID(this);

        try {
            // If GStreamer cannot start, the error is logged and the process is killed, so the
            // rest of onCreate never runs.
            GStreamer.init(this);
        } catch (Exception e) {
            Timber.e(e);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            return;
        }

        // The callbacks set here use eventBus and droneManager, which are assigned only when the
        // component is built below, so protocolClient.start must stay after that block.
        protocolClient = new FindUdpConnect();
        protocolClient.setListener(new ProtocolListener() {

            @Override
            public void onDeviceFound(@NonNull FindDevice device, @NonNull byte[] data) {
                switch (device.getDevicesEnum()) {
                    case SPSS: {
                        LogUtils.d(tag, "spss 查11看数据: " + device.getPort());
                        SpssClient spssClient = SpssClient.INSTANCE;
                        if (!spssClient.isRunning()) {
                            // Config requests and the SPSS client start only while that client is
                            // not running. A port of 0 in the announcement falls back to 8600.
                            if (device.getPort() == 0) {
                                NetworkManager.getInstance().startConfigRequests(device.getAddress(), 8600, ServerConfig.SECONDARY_PORT, ServerConfig.PRIMARY_PORT, NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
                            } else {
                                NetworkManager.getInstance().startConfigRequests(device.getAddress(), device.getPort(), ServerConfig.SECONDARY_PORT, ServerConfig.PRIMARY_PORT, NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
                            }
                            spssClient.start("127.0.0.1", ServerConfig.SECONDARY_PORT, ServerConfig.PRIMARY_PORT);
                        }
                        break;
                    }
                    case DOCKING: {
                        DockingManager dockingManager = DockingManager.INSTANCE;
                        LogUtils.d(tag, "DOCKING" + dockingManager.isConnected());
                        if (!dockingManager.isConnected()) {
                            dockingManager.setPeripheralCallback(dockingListener);
                            ArrayList<InfoItemBean> list = DockingInfoParser.INSTANCE.parseDockingInfo(data);
                            for (InfoItemBean item : list) {
                                // Items announced with subtype 6 are rewritten to 5 before docking
                                // starts.
                                if (item.getSubtype() == 6) {
                                    item.setSubtype(5);
                                }
                            }
                            // Param requests are sized by the device count read from the same
                            // packet.
                            NetworkManager.getInstance().startParamRequests(device.getAddress(), DockingInfoParser.INSTANCE.getDeviceCount(data), NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
                            DockingManager.INSTANCE.startDocking(NetworkConfig.LOCAL_PORT_V, "127.0.0.1",
                                    HandlerManager.INSTANCE.createMainLooperHandler(), list);
                            DockerManager.getInstance().initService("http://127.0.0.1", AppConfig.PORT_J);
                        }
                        break;
                    }
                    case OCTOPUS_DRONE: {
                        // Setting isOctopusAnnounced makes the camera heartbeat's master and slave
                        // callbacks post nothing, and makes onComError post the slave update
                        // instead. It is cleared whenever the intranet client changes.
                        AppConfig.isOctopusAnnounced = true;
                        LogUtils.d("TAG", "OCTOPUS_DRONE" + device.getAddress());
                        // Repeated announcements step through three stages. The first sets up
                        // docking and device requests and stops there. The next, once docked,
                        // connects the drone. Later ones set master and post the update when both
                        // camera and drone are connected; otherwise they clear isMaster without
                        // posting.
                        DockingManager dockingManager = DockingManager.INSTANCE;
                        if (!dockingManager.isConnected()) {
                            LogUtils.d("TAG", "OCTOPUS_DRONE1");
                            dockingManager.setPeripheralCallback(dockingListener);
                            NetworkManager.getInstance().startParamRequests(device.getAddress(), DockingInfoParser.INSTANCE.getDeviceCount(data), NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
                            ArrayList<InfoItemBean> list = DockingInfoParser.INSTANCE.parseDockingInfo(data);
                            for (InfoItemBean item : list) {
                                if (item.getSubtype() == 6) {
                                    item.setSubtype(5);
                                }
                            }
                            LogUtils.d(tag, "DOCKING" + DockingInfoParser.INSTANCE.getDeviceCount(data));
                            DockingManager.INSTANCE.startDocking(NetworkConfig.LOCAL_PORT_V, "127.0.0.1",
                                    HandlerManager.INSTANCE.createMainLooperHandler(), list);
                            DockerManager.getInstance().initService("http://127.0.0.1", AppConfig.PORT_J);
                            NetworkManager.getInstance().startDeviceRequests(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue(), device.getAddress());
                            break;
                        }
                        if (dockingManager.isConnected() && !droneManager.isConnected()) {
                            LogUtils.d("TAG", "OCTOPUS_DRONE2");
                            droneManager.connect(droneListener);
                            break;
                        }
                        LogUtils.d("TAG", "OCTOPUS_DRONE3");
                        if (App.getComponent().cameraRepository().isConnected() && droneManager.isConnected()) {
                            AppConfig.isMaster = true;
                            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.master.device.update"));
                            break;
                        }
                        AppConfig.isMaster = false;
                        break;
                    }
                    case OCTOPUS_CAMERA: {
                        AppConfig.isOctopusAnnounced = true;
                        LogUtils.d("TAG", "OCTOPUS_CAMERA");
                        // The first announcement starts status requests and the camera. Once the
                        // camera is connected, each announcement sets master if the drone is
                        // connected, or clears it and posts the slave update otherwise.
                        if (!App.getComponent().cameraRepository().isConnected()) {
                            NetworkManager.getInstance().startStatusRequests(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue(), device.getAddress());
                            startCamera();
                            break;
                        }
                        LogUtils.d("TAG", "OCTOPUS_CAMERA1");
                        if (droneManager.isConnected()) {
                            AppConfig.isMaster = true;
                            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.master.device.update"));
                            break;
                        }
                        AppConfig.isMaster = false;
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.slave.device.update"));
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onSensorData(@NonNull SensorData sensorData) {
                // Only water quality payloads are used, and only while the sensor is mounted.
                // Other payload types are dropped.
                if (sensorData.getPayloadTypeEnum() == PayloadType.WATER_QUALITY_SENSOR) {
                    if (!WaterQualitySensorManager.INSTANCE.isMounted()) {
                        return;
                    }
                    WaterQualityBean bean = App.getGson().fromJson(sensorData.getJson(), WaterQualityBean.class);
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.water.quality.data.update", bean));
                }
            }

            @Override
            public void onError(int port) {
                // Asks the port-forward service on the loopback host to open the next port, and
                // restarts discovery there on a non-empty reply. Example: an error on 8500
                // requests 8501, and a reply with at least one entry starts discovery on 8501. A
                // further error there would try 8502.
                final int nextPort = port + 1;
                ApiFactory.getInstance().getRetrofit("http://127.0.0.1:8888").create(PortForwardApi.class)
                        .openPort("" + nextPort).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new ResultObserver<ArrayList<Integer>>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Results are observed on the main thread, so the toast can be shown here
                        // directly.
                        Toast.makeText(App.getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(ArrayList<Integer> value) {
                        if (value != null && value.size() > 0) {
                            protocolClient.start(nextPort);
                        }
                    }
                });
            }

            @Override
            public void onState(int state) {
            }
        });

        // From here on eventBus, droneManager and the repositories are set. Both camera listeners
        // are attached before eventBus.register, and register hands the sticky subscriber any
        // ConnectionStateHolder already posted.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        eventBus = appComponent.eventBus();
        droneManager = appComponent.mavlinkDrone();
        droneDataManager = appComponent.droneRepository();
        mountManager = appComponent.mountRepository();
        boatConnectionManager = appComponent.boatConnection();
        appComponent.cameraRepository().setHeartbeatListener(cameraListener);
        appComponent.cameraRepository().setConnectionListener(cameraConnectionListener);
        eventBus.register(this);
        fileManager = appComponent.fileManager();
        // Started here and stopped in onTerminate.
        fileManager.start();
        initOkGo();

        int sdkInt = Build.VERSION.SDK_INT;
        // On API 31 and later the two runtime Bluetooth permissions are checked. Below that both
        // count as 0, which is PackageManager.PERMISSION_GRANTED, so the gamepad manager always
        // initialises. On 31 and later either granted permission is enough.
        int permissionConnect = sdkInt >= 31 ? ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") : 0;
        int permissionScan = sdkInt >= 31 ? ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") : 0;
        if (permissionConnect == 0 || permissionScan == 0) {
            GamepadManager.INSTANCE.init(getAppContext());
        }

        GamepadManager.INSTANCE.setListener(new BluetoothInputListener() {
            @Override
            public void onKey(int deviceId, final int action, final int keyCode, int repeatCount, int max) {
                // handleKeyEvent sees every action. Only UP goes on to inject a key, on a new
                // thread, because Instrumentation's synchronous calls cannot run on the main
                // thread.
                handleKeyEvent(action, keyCode);
                if (action != KeyEvent.ACTION_UP) {
                    return;
                }
                new Thread() {
                    @Override
                    public void run() {
                        // Injection uses the mapped code. For a raw code of 4 it sends a down-up
                        // of the mapped key followed by a down-up of NUMPAD_0; otherwise it sends
                        // only a DOWN event. Failures are ignored.
                        int code = CommonUtils.mapModeToCode(keyCode);
                        long eventTime = SystemClock.uptimeMillis();
                        KeyEvent event = new KeyEvent(eventTime, eventTime,
                                KeyEvent.ACTION_DOWN, code, 0,
                                0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                                KeyEvent.FLAG_FROM_SYSTEM,
                                InputDevice.SOURCE_GAMEPAD);

                        try {
                            Instrumentation instrumentation = new Instrumentation();
                            if (keyCode == 4) {
                                instrumentation.sendKeyDownUpSync(code);
                                instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_NUMPAD_0);
                            } else {
                                instrumentation.sendKeySync(event);
                            }
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }

            @Override
            public void onMotion(int deviceId, float[] values, int[] axes, int flag, int inputSource) {
                // Reads the first four entries of values, so the array must hold at least four.
                // Example: 0.05, -0.3, 0.11, 0.9 is posted as 0, -0.3, 0, 0.9.
                if (AppConfig.motionEventEnabled) {
                    // Values inside the 0.12 dead zone count as zero.
                    float x = Math.abs(values[0]) < 0.12f ? 0 : values[0];
                    float y = Math.abs(values[1]) < 0.12f ? 0 : values[1];
                    float z = Math.abs(values[2]) < 0.12f ? 0 : values[2];
                    float a = Math.abs(values[3]) < 0.12f ? 0 : values[3];
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.onmotionevent.onmotion.event",
                            new MotionEventBean(x, y, z, a)));
                }
            }

            @Override
            public void onDeviceFound(int id, String name, String description, DeviceMode mode) {
                // A newly found gamepad gets the stored Bluetooth mode applied again.
                applyBluetoothMode();
                AppConfig.supportGamePad = true;
            }

            @Override
            public void onDeviceDisconnected(int id, String name, String description) {
                AppConfig.supportGamePad = false;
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
        });

        // Lifecycle tracking and the Bluetooth receiver start only here, after eventBus exists,
        // because both post to it.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registerBluetoothReceiver();
        tokenManager = new TokenManager();
        tokenManager.start();
        // Discovery starts on port 8500 only now, after eventBus and droneManager are set. onError
        // can move it to later ports.
        protocolClient.start(8500);
        BlurEngine.INSTANCE.init(getApplicationContext());

        OrientationSettings orientationSettings = OrientationSettings.INSTANCE;
        // Mode 0 sets box type 1 and prepares the map cache directory. Modes 0 and 1 both enable
        // camera settings, and any other mode does neither.
        if (orientationSettings.getMode() == 0) {
            SwitchboxManager.getInstance().boxType = 1;
            AppConfig.mapCachePath = FileUtil.getMapDownloadDir() + "/osmdroid/";
            File mapPath = new File(AppConfig.mapCachePath);
            if (!mapPath.exists()) {
                mapPath.mkdirs();
            }
            CameraSettingsHolder.INSTANCE.setEnabled(true);
        } else if (orientationSettings.getMode() == 1) {
            CameraSettingsHolder.INSTANCE.setEnabled(true);
        }

        // Runs after the mode is applied, because it reads the mode for setUseDefaultNetwork and a
        // new client calls fetchSwitchBox, whose onFailure keeps type 1.
        initNetworkMonitor();
        networkMonitor.getPublicNetworkLiveData().observeForever(new Observer<NetClient>() {
            @Override
            public void onChanged(@Nullable NetClient netClient) {
                if (netClient != null) {
                    bindPushRegistration();
                }
            }
        });

        // The switch box and USBL listeners are attached last, after the network observers are in
        // place.
        switchBoxManager.setListener(switchBoxListener);
        usblManager.setListener(usblListener);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder message) {
        switch (message.getState()) {
            case CONNECTED:
                if (!droneManager.isConnected()) {
                    droneManager.connect(droneListener);
                }
                onCameraConnected();
                break;
            case FAILED:
                onCameraConnectFailed();
                break;
            case DISCONNECTED:
                droneManager.disconnect();
                onCameraDisconnected();
                setFirmwareVersion(null);
                setSecondFirmwareVersion(null);
                setAcVersion(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTerminate() {
        // Undoes onCreate. It stops the file logger, key repeats, bus subscription, heartbeat, the
        // serial port service if it was started, discovery and all network requests, and clears
        // the three lookup tables in CommonUtils.
        super.onTerminate();
        fileManager.stop();
        unregisterBluetoothReceiver();
        stopLeftKeyRepeat();
        stopRightKeyRepeat();
        eventBus.unregister(this);
        stopCamera();
        CommonUtils.m2Lut = null;
        CommonUtils.miniOldLut = null;
        CommonUtils.m2ProLut = null;
        Intent intent = serviceIntent;
        if (intent != null) {
            stopService(intent);
        }
        protocolClient.stop();
        if (NetworkManager.getInstance() != null) {
            NetworkManager.getInstance().stopAll();
        }
    }

    public void stopRightKeyRepeat() {
        ScheduledExecutorService temp = rightKeyScheduler;
        if (temp != null) {
            temp.shutdown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage<?> event) {
        // Handles only the four tags below and ignores any other tag.
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.camera.close.vr.video":
                change_to_vr(false);
                break;
            case "com.evmedor.ifdive.data.camera.open.vr.video":
                change_to_vr(true);
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.mode.event": {
                // The mode event must carry a non-null Integer. 0 sets controller mode 4 and 1
                // sets mode 3, matching applyBluetoothMode.
                int bluetoothMode = (Integer) event.getData();
                switch (bluetoothMode) {
                    case 0:
                        handjoyController.setMode(4);
                        break;
                    case 1:
                        handjoyController.setMode(3);
                        break;
                    default:
                        break;
                }
                break;
            }
            // The camera connection listener's onHeartbeat posts reconnect.now, so each heartbeat
            // calls startCamera again.
            case "com.evmedor.ifdive.data.camera.reconnect.now":
                startCamera();
                break;
            default:
                break;
        }
    }

    private boolean isAutoReconnect() {
        // Returns true in every case, which makes onCameraDisconnected reconnect and makes
        // reconnect start the heartbeat.
        return true;
    }

    /**
     * Called with true for the open VR event and false for the close VR event.
     */
    private native void change_to_vr(boolean isVR);

    /**
     * Called from the static block after both libraries are loaded.
     */
    private static native boolean nativeClassInit();

    // Called from native code.
    private void onGStreamerInitialized() {
    }

    // Called from native code.
    private void setMessage(String message) {
    }

    public native void nativeFinalize();

    public native void nativeInit(boolean isReset);

    public native void nativeSecFinalize();

    public native void nativeSecInit(boolean isReset);

    public native void nativeSecSurfaceFinalize();

    public native void nativeSecSurfaceInit(Object surface);

    public native void nativeSurfaceFinalize();

    public native void nativeSurfaceInit(Object surface);

    public native boolean piplineUseSoftwareDeocde(boolean isSoft);
}
