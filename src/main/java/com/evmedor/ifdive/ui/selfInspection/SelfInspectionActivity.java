/*
 * Runs a timed self-check of the camera link, MAVLink traffic, sensors, serial lookup, handle and
 * batteries, and shows one row per check under a wave progress circle. When the checks end it
 * swaps to a list of findings, which can be mailed as an HTML feedback report. A start or refresh
 * tap resets the step flags and, when an intranet network is present, posts a runnable that
 * schedules each step as a delayed message on messageHandler, so the steps run one after another
 * on the main thread. The steps read shared fields that are filled in parallel by EventBus
 * subscribers, a battery LiveData observer and network callbacks. A background thread raises the
 * circle toward a target built from the step flags, and finishIfAllReady writes the summary once
 * all five step flags are set, after which the findings list is shown.
 */
package com.evmedor.ifdive.ui.selfInspection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.ChannelUtils;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.bean.Cell;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImuData;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.selfInspection.result.SelfInspectionResultAdapter;
import com.evmedor.ifdive.ui.view.CircleProgressView;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.UpgradeCallback;
import com.evmedor.ifdive.utils.UpgradeNotifier;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.evmedor.network.NetworkMonitor;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evmedor.ifdive.ui.selfInspection.result.SelfInspectionResultItem;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通信自检
 */
public class SelfInspectionActivity extends BaseActivity {

    /**
     * Views bound from activity_self_inspection. check_rv holds the check rows shown during a run
     * and check_qustion_result_rv holds the findings shown afterwards; showResultView and the
     * refresh handler switch which of the two lists, and which of the start and refresh layouts,
     * is visible.
     */
    @BindView(R.id.check_rv)
    public RecyclerView check_rv;
    @BindView(R.id.progress)
    public CircleProgressView circleProgress;
    @BindView(R.id.self_inspection_refresh_ll)
    public LinearLayout self_inspection_refresh_ll;
    @BindView(R.id.self_inspection_start_ll)
    public LinearLayout self_inspection_start_ll;
    @BindView(R.id.check_qustion_result_rv)
    public RecyclerView check_qustion_result_rv;
    @BindView(R.id.self_inspection_start)
    public TextView self_inspection_start;
    @BindView(R.id.cardview_check_self)
    public CardView cardview_check_self;

    /**
     * Rows of the check list, rebuilt by buildCheckItems on every run. setCheckState addresses
     * them by fixed index, so their order must keep matching that mapping or results land on the
     * wrong row.
     */
    private List<SelfInspectionItem> checkItems;

    /**
     * Findings collected during a run. resetChecks clears them, the check steps and the final
     * summary append to them, showResultView hands them to the result adapter, and the feedback
     * mail lists their HTML details.
     */
    private List<SelfInspectionResultItem> resultItems;
    private SelfInspectionAdapter checkAdapter;
    private SelfInspectionResultAdapter resultAdapter;
    /**
     * Shared by every instance for the manufacturer lookup in requestManufacturerInfo. With two
     * seconds each for connect, write and read, an endpoint that does not answer ends in onFailure
     * and the failed-serial message.
     */
    private static OkHttpClient client = new OkHttpClient.Builder().readTimeout(2, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(2, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(2, TimeUnit.SECONDS)//设置连接超时时间
            .build();

    /**
     * Request code for the location permission that a run needs before it can start;
     * onRequestPermissionsResult repeats the start tap when any entry comes back granted.
     */
    private static final int locationPermissionRequestCode = 100;


    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;

    /**
     * Follows the sticky ConnectionStateHolder events. checkIpAddress and addFinalResultMessage
     * read it, and resetChecks leaves it as it is because only those events change it.
     */
    private boolean cameraConnected = false;
    /**
     * Set only by the signal-grading message, which first clears it and sets it again only when
     * the reply ratio is 0.3 or lower.
     */
    private boolean communicationFailed = false;
    /**
     * Results of the communication sub-checks. resetChecks clears them, their handler steps set
     * them, and finishChecks and addFinalResultMessage combine them.
     */
    private boolean signalOk;
    private boolean ipReady;
    private boolean cameraReady;
    private boolean mavlinkReceiveReady;
    private boolean mavlinkSendReady;
    private boolean batteryDanger;//电量不足
    /**
     * Serial and model from a successful manufacturer response in requestManufacturerInfo; they
     * are read only by the feedback mail, where fillDefaultVersions puts the n/a text in place of
     * a null.
     */
    private String serialNumber;
    private String machineModel;
    /**
     * Current value of the circle. The animation thread in startProgressAnimation writes and reads
     * it, moving it one point at a time toward a target derived from the step flags.
     */
    private int progress;
    private boolean rawImuReceived = false;
    /**
     * Set by the EventMessage subscriber when an altitude event arrives; while it is false,
     * checkSensorValues adds the altitude line and fails the sensor row.
     */
    private boolean altitudeReceived = false;
    /**
     * Device id shown in the UUID row of the feedback mail, or the no-authority text when the
     * phone permission is refused or reading the id throws.
     */
    private String deviceImei;
    /**
     * In multi-battery mode this flag is set from the second cell while batteryDanger is set from
     * the first; each turns true when its cell is below alertPercent.
     */
    private boolean batteryLowAlert;
    /**
     * Recounted by the battery observer on every update as the number of cells whose
     * getSetBattList is true.
     */
    private int batteryCellCount;
    /**
     * -1 means no battery data yet, and camera failure or disconnection restores it. 0 means the
     * drone is not connected or no cell is flagged. Any other value is the flagged cell count.
     * Both battery checks leave their row pending while it is -1.
     */
    private int batteryStatus = -1;

    private static final int unusedCodeB = 2;
    private static final int unusedCodeC = 2;
    private static final int unusedCodeD = 2;
    @Inject
    public EventBus eventBus;
    /**
     * Values used only by the feedback mail. They are loaded at send time by loadVersionInfo and
     * fillDefaultVersions; the *Text fields further down serve the on-screen summary instead.
     */
    private String packageVersion;
    private String cameraVersion;
    private String autopilotVersion;

    /**
     * Set on the first start tap made while location permission is held, and never cleared, so
     * later start taps do not begin a run; reruns go through the refresh button.
     */
    private boolean startRequested = false;
    /**
     * The five step flags that finishIfAllReady waits for and that the progress animation weights.
     * resetChecks clears them and each step sets its own once it has run.
     */
    private boolean checksFinished;
    private boolean sensorReady;
    private boolean connectionReady;
    private boolean bluetoothChecked;
    private boolean batteryOk;
    @Inject
    public CameraRepository cameraManager;
    @Inject
    public DroneConnection droneManager;
    public HorizontalDividerDecoration dividerDecoration;

    /**
     * Message codes for messageHandler; the what value of each delayed message picks one step of
     * the run in handleMessage.
     */
    private final int msgSignalResult = 2;
    private final int msgStartChecks = 3;
    private final int msgRequestManufacturer = 4;
    private final int msgSerialNotFound = 5;
    private final int msgSerialFound = 6;
    private final int msgCheckCamera = 7;
    private final int msgCheckMavlinkSend = 8;
    private final int msgCheckMavlinkReceive = 9;
    private final int msgCheckBluetooth = 10;
    private final int msgCheckIp = 11;
    private final int msgCheckBattery = 12;
    private final int msgShowResult = 14;
    private final int msgSerialFailed = 15;
    private final int msgFinishChecks = 16;
    /**
     * Tags compared against EventMessage.getTag in the EventMessage subscriber; any other tag is
     * ignored.
     */
    private static final String tagRawImu = "com.evmedor.ifdive.data.drone.rawimu";
    private static final String tagAltitude = "com.evmedor.ifdive.data.drone.alt";
    /**
     * Minimum flagged-cell counts before the battery observer reads cell levels: two when
     * DeviceModeChecker.isMode1 is true, one otherwise.
     */
    private static final int multiBatteryThreshold = 2;
    private static final int singleBatteryThreshold = 1;
    /**
     * Battery level threshold: a cell whose getBatteryRemain is below 10 sets its alert flag, and
     * at 10 or more clears it.
     */
    private static final int alertPercent = 10;
    /**
     * Size in dp that the progress circle returns to on refresh; the touch handler shrinks it from
     * here in 5 dp steps.
     */
    private static final int circleBaseSize = 180;
    /**
     * Target the circle climbs to before any step finishes. With the five weights below (40 + 5 +
     * 10 + 5 + 20 = 80), the target reaches exactly 100 once every step is done.
     */
    private static final int progressBuilding = 20;
    /**
     * Length of the heartbeat counting window opened by startCheckTimer, after which
     * msgSignalResult grades the count.
     */
    private static final int socketTimeoutMs = 5000;
    /**
     * Signal grading divides the reply count by 5. A ratio of 0.3 or less marks communication
     * failed, below 0.8 marks a weak signal, and 0.8 or more a good one. For example, 0 or 1 reply
     * fails, 2 or 3 are weak, and 4 or 5 pass.
     */
    private static final int sequenceThreshold = 5;
    private static final float okRatio = 0.8f;
    private static final float failRatio = 0.3f;
    /**
     * Share of the circle each step flag adds to the target: checksFinished 40, sensorReady 5,
     * connectionReady 10, bluetoothChecked 5 and batteryOk 20.
     */
    private static final int progressWeightComm = 40;
    private static final int progressWeightSensor = 5;
    private static final int progressWeightConnection = 10;
    private static final int progressWeightBluetooth = 5;
    private static final int progressWeightBattery = 20;
    /**
     * Sleep between increments of the animation thread, so the circle rises by at most 20 points
     * per second.
     */
    private static final int animationStepMs = 50;
    /**
     * Delays counted from the runnable that startChecks posts 5000 ms after the tap. Camera, IP,
     * MAVLink receive and MAVLink send run at 5.1 to 5.4 s, sensors, the manufacturer lookup and
     * the handle check at 7 s, and battery at 9 s. finishChecks runs at 11 s, one second after the
     * signal grading from startCheckTimer.
     */
    private static final int DELAY_CAMERA_CHECK = 100;
    private static final int DELAY_IP_CHECK = 200;
    private static final int DELAY_RAWIMU_CHECK = 300;
    private static final int DELAY_MAVLINK_SEND_CHECK = 400;
    private static final int DELAY_SENSOR_CHECK = 2000;
    private static final int DELAY_MANUFACTURER_REQ = 2000;
    private static final int DELAY_BLE_CHECK = 2000;
    private static final int DELAY_BATTERY_CHECK = 4000;
    private static final int DELAY_FINISH_CHECKS = 6000;
    /**
     * Delays used when the OkHttp callbacks post the serial result; posting through messageHandler
     * moves the row update from the callback thread to the main thread.
     */
    private static final int DELAY_SERIAL_FAIL = 1;
    private static final int DELAY_SERIAL_OK = 1;
    /**
     * Pause between writing the final summary and switching to the findings view.
     */
    private static final int STEP_DELAY_MS = 800;
    private static final String PHONE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Placeholder for any version text not yet known. The summary fields below start with it and
     * keep their last value across runs, since resetChecks does not touch them.
     */
    private static final String DEFAULT_TEXT = "N/A";
    private final int circleDefaultSize = 180;
    /**
     * Current circle size in dp. The touch handler shrinks it, refresh resets it to
     * circleBaseSize, and circleDp mirrors it when new layout params are applied.
     */
    private int circleSize = 180;
    private int circleDp;
    /**
     * Raw screen Y of the previous touch event; the touch handler compares it with the next move
     * to detect an upward drag.
     */
    private float lastTouchY;

    /**
     * Version texts for the on-screen summary, filled by fetchFirmwareVersions and its callbacks.
     */
    private String appVersionText = DEFAULT_TEXT;
    private String cameraVersionText = DEFAULT_TEXT;
    private String firmwareVersionText = DEFAULT_TEXT;
    private String autopilotVersionText = DEFAULT_TEXT;
    private String machineModelText = DEFAULT_TEXT;

    /**
     * Handle version for the summary; the device-info callback in fetchFirmwareVersions sets it,
     * choosing its source by AppConfig.deviceType.
     */
    private String handleVersionText = DEFAULT_TEXT;

    /**
     * The Handler is created during construction of the activity, on the main thread, so every
     * scheduled step and every result posted from a network callback runs on the UI thread, one
     * message at a time.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgCheckCamera:
                    runCheckCameraState(SelfInspectionActivity.this);
                    break;
                // Grades the heartbeat replies counted since startCheckTimer, then turns counting
                // off and resets the counter for the next run.
                case msgSignalResult:
                    float ratio = (float) (AppConfig.heartbeatReplyCount) / (float) sequenceThreshold;
                    AppConfig.isCountingHeartbeatReplies = false;
                    AppConfig.heartbeatReplyCount = 0;
                    // communicationFailed is cleared first so that only the lowest band sets it.
                    // In that band signalOk is not assigned and keeps the false set by
                    // resetChecks, so a failed link also reports as not ok.
                    setCommunicationFailed(SelfInspectionActivity.this, false);
                    if (ratio <= failRatio) {
                        setCommunicationFailed(SelfInspectionActivity.this, true);
                    } else if (ratio < okRatio) {
                        setSignalOk(SelfInspectionActivity.this, false);
                    } else {
                        setSignalOk(SelfInspectionActivity.this, true);
                    }
                    break;
                case msgStartChecks:
                    invokeSensorCheck(SelfInspectionActivity.this);
                    // sensorReady likewise marks the step as done. When AppConfig.isMavlinkReceived is
                    // false, checkSensorsIfReady skips the check and the sensor row keeps its
                    // checking state.
                    setSensorReady(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // Starts the asynchronous serial lookup; its outcome comes back as one of the
                // three serial messages below.
                case msgRequestManufacturer:
                    runRequestManufacturerInfo(SelfInspectionActivity.this);
                    break;
                // Grades the communication row from the flags gathered so far and may trigger the
                // summary.
                case msgFinishChecks:
                    runFinishChecks(SelfInspectionActivity.this);
                    break;
                case msgCheckIp:
                    runCheckIp(SelfInspectionActivity.this);
                    break;
                case msgCheckMavlinkReceive:
                    runCheckMavlinkReceived(SelfInspectionActivity.this);
                    break;
                case msgCheckMavlinkSend:
                    runCheckMavlinkSent(SelfInspectionActivity.this);
                    break;
                // The lookup answered without a successful status: the row fails with the
                // no-serial text. connectionReady is set for every serial outcome, so the run can
                // still finish.
                case msgSerialNotFound:
                    updateCheckState(SelfInspectionActivity.this, R.string.check_device_serial_number, false);
                    addResultItemStatic(SelfInspectionActivity.this, getString(R.string.no_detected_sn), getString(R.string.sn_none));
                    setConnectionReady(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // Successful response: the callback stored the serial and model before posting
                // this message.
                case msgSerialFound:
                    updateCheckState(SelfInspectionActivity.this, R.string.check_device_serial_number, true);
                    setConnectionReady(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // The request failed outright, for example on a timeout, and is reported with a
                // retry hint.
                case msgSerialFailed:
                    updateCheckState(SelfInspectionActivity.this, R.string.check_device_serial_number, false);
                    addResultItemStatic(SelfInspectionActivity.this, getString(R.string.no_detected_sn), getString(R.string.sn_failure) + "\n" + getString(R.string.retry_later));
                    setConnectionReady(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // The battery row is graded by mode, and batteryOk is then set whether or not the
                // row was graded. A run with no battery data (batteryStatus -1) still completes,
                // with that row left pending.
                case msgCheckBattery:
                    if (DeviceModeChecker.isMode1()) {
                        runMultiBatteryCheck(SelfInspectionActivity.this);
                    } else {
                        runSingleBatteryCheck(SelfInspectionActivity.this);
                    }
                    setBatteryOk(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // This message is only scheduled when deviceType is 1. bluetoothChecked is set
                // after the check whatever its result.
                case msgCheckBluetooth:
                    runCheckBluetooth(SelfInspectionActivity.this);
                    setBluetoothChecked(SelfInspectionActivity.this, true);
                    notifyFinishIfReady(SelfInspectionActivity.this);
                    break;
                // Scheduled by addFinalResultMessage once the summary items are in place.
                case msgShowResult:
                    runShowResult(SelfInspectionActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Checked before each start tap; a run never starts without this permission.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static forwarders that take the activity as a parameter. The handler and the anonymous
     * callbacks reach the activity's private methods and fields through them, and most setters
     * return the value they stored.
     */
    private static void notifyFinishIfReady(SelfInspectionActivity activity) {
        activity.finishIfAllReady();
    }

    private static void invokeSensorCheck(SelfInspectionActivity activity) {
        activity.checkSensorsIfReady();
    }

    private static int getCircleDp(SelfInspectionActivity activity) {
        return activity.circleDp;
    }

    private static int setCircleDp(SelfInspectionActivity activity, int value) {
        activity.circleDp = value;
        return value;
    }

    private static float getLastTouchY(SelfInspectionActivity activity) {
        return activity.lastTouchY;
    }

    private static float setLastTouchY(SelfInspectionActivity activity, float value) {
        activity.lastTouchY = value;
        return value;
    }

    private static int getCircleSize(SelfInspectionActivity activity) {
        return activity.circleSize;
    }

    private static int setCircleSize(SelfInspectionActivity activity, int value) {
        activity.circleSize = value;
        return value;
    }

    private static void runRequestManufacturerInfo(SelfInspectionActivity activity) {
        activity.requestManufacturerInfo();
    }

    private static void updateCheckState(SelfInspectionActivity activity, int stringId, boolean result) {
        activity.setCheckState(stringId, result);
    }

    private static void addResultItemStatic(SelfInspectionActivity activity, String title, String detail) {
        activity.addResultItem(title, detail);
    }

    private static void runStartCheckTimer(SelfInspectionActivity activity) {
        activity.startCheckTimer();
    }

    private static void runCheckCameraState(SelfInspectionActivity activity) {
        activity.checkCameraState();
    }

    private static void runCheckIp(SelfInspectionActivity activity) {
        activity.checkIpAddress();
    }

    private static void runCheckMavlinkReceived(SelfInspectionActivity activity) {
        activity.checkMavlinkReceived();
    }

    private static void runCheckMavlinkSent(SelfInspectionActivity activity) {
        activity.checkMavlinkSent();
    }

    private static void runCheckBluetooth(SelfInspectionActivity activity) {
        activity.checkBluetooth();
    }

    private static void runMultiBatteryCheck(SelfInspectionActivity activity) {
        activity.checkMultiBatteryStatus();
    }

    private static void runSingleBatteryCheck(SelfInspectionActivity activity) {
        activity.checkSingleBatteryStatus();
    }

    private static void runFinishChecks(SelfInspectionActivity activity) {
        activity.finishChecks();
    }

    private static void runShowResult(SelfInspectionActivity activity) {
        activity.showResultView();
    }

    private static Handler getMessageHandler(SelfInspectionActivity activity) {
        return activity.messageHandler;
    }

    private static boolean isSensorReady(SelfInspectionActivity activity) {
        return activity.sensorReady;
    }

    private static boolean isConnectionReady(SelfInspectionActivity activity) {
        return activity.connectionReady;
    }

    private static boolean isBluetoothChecked(SelfInspectionActivity activity) {
        return activity.bluetoothChecked;
    }

    private static boolean isBatteryOk(SelfInspectionActivity activity) {
        return activity.batteryOk;
    }

    private static boolean isChecksFinished(SelfInspectionActivity activity) {
        return activity.checksFinished;
    }

    private static boolean setSensorReady(SelfInspectionActivity activity, boolean value) {
        activity.sensorReady = value;
        return value;
    }

    private static boolean setConnectionReady(SelfInspectionActivity activity, boolean value) {
        activity.connectionReady = value;
        return value;
    }

    private static boolean setBluetoothChecked(SelfInspectionActivity activity, boolean value) {
        activity.bluetoothChecked = value;
        return value;
    }

    private static boolean setBatteryOk(SelfInspectionActivity activity, boolean value) {
        activity.batteryOk = value;
        return value;
    }

    private static int getProgress(SelfInspectionActivity activity) {
        return activity.progress;
    }

    private static int setProgress(SelfInspectionActivity activity, int value) {
        activity.progress = value;
        return value;
    }

    /**
     * Post-increment: returns the progress before the step, so callers read the new value with
     * getProgress.
     */
    private static int incrementProgress(SelfInspectionActivity activity) {
        return activity.progress++;
    }

    private static void setBatteryStatus(SelfInspectionActivity activity, int value) {
        activity.batteryStatus = value;
    }

    private static String setSerialNumber(SelfInspectionActivity activity, String value) {
        activity.serialNumber = value;
        return value;
    }

    private static String setMachineModel(SelfInspectionActivity activity, String value) {
        activity.machineModel = value;
        return value;
    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    /**
     * Injects dependencies, subscribes to EventBus, sets up the toolbar, both lists and the touch
     * resize, and observes battery updates for as long as the activity lives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_inspection);

        // Injection has to come first because eventBus, cameraManager and droneManager are
        // injected fields that the following lines and the observer use.
        DaggerSelfInspectionComponent.newBuilder().setAppComponent(App.getAppComponent()).build().inject(this);
        // Registering delivers the last sticky ConnectionStateHolder at once, so cameraConnected
        // reflects the current link before any run starts.
        eventBus.register(this);

        mTxtTitleToolbar.setText(R.string.self_inspection);

        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

        /*通信自检*/
        check_rv.setHasFixedSize(true);
        check_rv.setLayoutManager(new LinearLayoutManager(this));
        dividerDecoration = new HorizontalDividerDecoration(this, R.color.line, 1);
        check_rv.addItemDecoration(dividerDecoration);

        /*检测详情*/
        check_qustion_result_rv.setHasFixedSize(true);
        check_qustion_result_rv.setLayoutManager(new LinearLayoutManager(this));
        // setupCheckList and setupResultList must run before any tap, since resetChecks clears
        // both lists and hands new data to both adapters.
        setupCheckList();
        setupResultList();
        setupTouchResize();


        // Recomputes batteryStatus and the alert flags on every battery update. The battery step
        // at msgCheckBattery reads whatever values are current when it runs.
        DroneBatteryManager.INSTANCE.getBatteryUpdata().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (droneManager.isConnected()) {
                    // Only cells flagged by getSetBattList are counted, and the count becomes
                    // batteryStatus.
                    setBatteryCellCount(SelfInspectionActivity.this, 0);
                    Map<Short, Cell> cellMap = DroneBatteryManager.INSTANCE.getCells();
                    for (Cell cell : cellMap.values()) {
                        if (!cell.getSetBattList()) continue;
                        incrementBatteryCellCount(SelfInspectionActivity.this);
                    }
                    setBatteryStatus(SelfInspectionActivity.this, getBatteryCellCount(SelfInspectionActivity.this));
                    if (DeviceModeChecker.isMode1()) {
                        // The levels are read from the first and second entries in the cell map's
                        // iteration order. A level under 10 sets batteryDanger for the first entry
                        // and batteryLowAlert for the second.
                        if (getBatteryStatus(SelfInspectionActivity.this) >= multiBatteryThreshold) {
                            Cell firstCell = null;
                            Cell secondCell = null;
                            for (Short s : DroneBatteryManager.INSTANCE.getCells().keySet()) {
                                firstCell = DroneBatteryManager.INSTANCE.getCells().get(s);
                                break;
                            }
                            // A second iterator skips the first key to reach the second entry.
                            Iterator<Short> iterator = DroneBatteryManager.INSTANCE.getCells().keySet().iterator();
                            if (iterator.hasNext()) {
                                iterator.next();
                                secondCell = DroneBatteryManager.INSTANCE.getCells().get(iterator.next());
                            }
                            if (firstCell != null && secondCell != null) {
                                if (firstCell.getBatteryRemain() < alertPercent) {
                                    setBatteryDanger(SelfInspectionActivity.this, true);
                                } else {
                                    setBatteryDanger(SelfInspectionActivity.this, false);
                                }
                                if (secondCell.getBatteryRemain() < alertPercent) {
                                    setBatteryLowAlert(SelfInspectionActivity.this, true);
                                } else {
                                    setBatteryLowAlert(SelfInspectionActivity.this, false);
                                }
                            }
                        }
                    } else {
                        // Single-battery mode reads only the first entry's level and sets
                        // batteryDanger from it.
                        if (getBatteryStatus(SelfInspectionActivity.this) >= singleBatteryThreshold) {
                            Cell cell2 = null;
                            for (Short s : DroneBatteryManager.INSTANCE.getCells().keySet()) {
                                cell2 = DroneBatteryManager.INSTANCE.getCells().get(s);
                                break;
                            }
                            if (cell2 != null) {
                                if (cell2.getBatteryRemain() < alertPercent) {
                                    setBatteryDanger(SelfInspectionActivity.this, true);
                                } else {
                                    setBatteryDanger(SelfInspectionActivity.this, false);
                                }
                            }
                        }
                    }
                } else {
                    // Without a connected drone the status drops to 0, which both battery checks
                    // report as no battery data received.
                    setBatteryStatus(SelfInspectionActivity.this, 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps scheduled steps from running after destruction; the
        // animation thread stops on its own once isDestroyed turns true.
        messageHandler.removeCallbacksAndMessages(null);
        eventBus.unregister(this);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    /**
     * Starts a run once location permission is held and asks for the permission otherwise.
     * onRequestPermissionsResult calls back here when it is granted, and only the first tap made
     * with the permission starts a run.
     */
    @OnClick(R.id.self_inspection_start)
    public void onClickSelf_inspection_start() {
        if (!hasLocationPermission()) {
            List<String> permissions = new ArrayList<>();
            permissions.add(LOCATION_PERMISSION);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), locationPermissionRequestCode);
        } else {
            if (!startRequested) {
                startRequested = true;
                resetChecks();
            }
        }
    }

    /**
     * Restores the pre-run layout and the full-size circle, then starts a new run directly,
     * without checking startRequested or the location permission.
     */
    @OnClick(R.id.self_inspection_refresh)
    public void onClickSelf_inspection_refresh(View view) {
        self_inspection_start_ll.setVisibility(View.VISIBLE);
        self_inspection_refresh_ll.setVisibility(View.GONE);
        check_rv.setVisibility(View.VISIBLE);
        check_qustion_result_rv.setVisibility(View.GONE);
        circleProgress.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dipToPx(circleBaseSize, this), CommonUtils.dipToPx(circleBaseSize, this)));
        circleSize = circleBaseSize;
        resetChecks();
    }

    /**
     * Request code 99 routes the permission result in onRequestPermissionsResult to the mail path.
     */
    @OnClick(R.id.self_inspection_feedback)
    public void onClickSelf_inspection_feedback(View view) {
        requestPhonePermission(99);
    }


    /**
     * Without an intranet network the run ends at once: the communication row fails, the other
     * rows stay pending, and the findings view is shown. With a network, the progress thread
     * starts now and the steps are scheduled 5000 ms later.
     */
    private synchronized void startChecks() {
        NetworkMonitor monitor = NetworkMonitor.INSTANCE;
        if (monitor.hasIntranetNetwork()) {
            startProgressAnimation();
            // The Handler is created on the thread calling startChecks, the main thread for both
            // button taps, so the runnable runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Version texts are requested at the start of the run so that their
                    // asynchronous answers can arrive before the summary is written at about 11 s.
                    fetchFirmwareVersions();
                    runStartCheckTimer(SelfInspectionActivity.this);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckCamera, DELAY_CAMERA_CHECK);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckIp, DELAY_IP_CHECK);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckMavlinkReceive, DELAY_RAWIMU_CHECK);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckMavlinkSend, DELAY_MAVLINK_SEND_CHECK);
                    // finishChecks is posted at 6000 ms, after the 5000 ms signal grading started
                    // just above, so signalOk and communicationFailed are settled when it reads
                    // them.
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgFinishChecks, DELAY_FINISH_CHECKS);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgStartChecks, DELAY_SENSOR_CHECK);
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgRequestManufacturer, DELAY_MANUFACTURER_REQ);
                    // The handle row exists only when AppConfig.deviceType is 1 (see
                    // buildCheckItems). Otherwise the step is marked done at once, so
                    // finishIfAllReady does not wait for it.
                    if (AppConfig.deviceType == 1) {
                        getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckBluetooth, DELAY_BLE_CHECK);
                    } else {
                        setBluetoothChecked(SelfInspectionActivity.this, true);
                    }
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgCheckBattery, DELAY_BATTERY_CHECK);
                }
            }, 5000);
        } else {
            setCheckState(R.string.check_state_of_communication, false);
            addResultItem(getString(R.string.state_of_communication), getString(R.string.wifi_no_connetct1));
            showResultView();
        }
    }

    /**
     * Opens a counting window: the shared reply counter starts at zero and counting stays on until
     * msgSignalResult, 5000 ms later, reads the count and turns it off.
     */
    private void startCheckTimer() {
        AppConfig.heartbeatReplyCount = 0;
        AppConfig.isCountingHeartbeatReplies = true;
        messageHandler.sendEmptyMessageDelayed(msgSignalResult, socketTimeoutMs);
    }

    /**
     * Reads the device id when READ_PHONE_STATE is held and then sends the mail; otherwise it asks
     * for the permission and leaves the mail to onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private void requestPhonePermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, PHONE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{PHONE_PERMISSION}, requestCode);
        } else {
            try {
                // Any exception from the telephony call leaves the no-authority text in place of
                // the id.
                deviceImei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                deviceImei = getString(R.string.no_authority_to_obtain);
            }
            sendFeedbackEmail(requestCode);
        }
    }

    private static boolean setBatteryDanger(SelfInspectionActivity activity, boolean value) {
        activity.batteryDanger = value;
        return value;
    }

    private static boolean setBatteryLowAlert(SelfInspectionActivity activity, boolean value) {
        activity.batteryLowAlert = value;
        return value;
    }

    private static boolean setCommunicationFailed(SelfInspectionActivity activity, boolean value) {
        activity.communicationFailed = value;
        return value;
    }

    private static boolean setSignalOk(SelfInspectionActivity activity, boolean value) {
        activity.signalOk = value;
        return value;
    }

    private static int incrementBatteryCellCount(SelfInspectionActivity activity) {
        return activity.batteryCellCount++;
    }

    private static int getBatteryCellCount(SelfInspectionActivity activity) {
        return activity.batteryCellCount;
    }

    private static int getBatteryStatus(SelfInspectionActivity activity) {
        return activity.batteryStatus;
    }

    private static int setBatteryCellCount(SelfInspectionActivity activity, int value) {
        activity.batteryCellCount = value;
        return value;
    }

    private static String setHandleVersionText(SelfInspectionActivity activity, String value) {
        activity.handleVersionText = value;
        return value;
    }

    private static String setMachineModelText(SelfInspectionActivity activity, String value) {
        activity.machineModelText = value;
        return value;
    }

    /**
     * Clears the step and alert flags and the findings, disables the start button for the run,
     * rebuilds the rows as pending and calls startChecks. cameraConnected, communicationFailed,
     * batteryStatus and the version texts are kept, since events, the signal step, the battery
     * observer and callbacks feed them.
     */
    private void resetChecks() {
        cameraReady = false;
        ipReady = false;
        mavlinkReceiveReady = false;
        mavlinkSendReady = false;
        signalOk = false;
        batteryDanger = false;
        batteryLowAlert = false;
        checksFinished = false;
        sensorReady = false;
        connectionReady = false;
        bluetoothChecked = false;
        batteryOk = false;

        // The start button stays disabled and shows the checking text until showResultView enables
        // it again.
        self_inspection_start.setEnabled(false);
        self_inspection_start.setBackgroundResource(R.drawable.grey_bg_shape_1);
        self_inspection_start.setText(R.string.checking);

        resultItems.clear();

        // checkItems is replaced by a fresh list and handed to the adapter, so the rows follow the
        // current AppConfig.deviceType.
        checkItems.clear();
        checkItems = buildCheckItems();
        checkAdapter.setNewData(checkItems);

        startChecks();
    }

    /**
     * Builds the pending rows in the order that setCheckState relies on: communication at 0,
     * sensor at 1, serial at 2, the optional handle row, and battery last.
     */
    public List<SelfInspectionItem> buildCheckItems() {
        List<SelfInspectionItem> items = new ArrayList<>();

        SelfInspectionItem commItem = new SelfInspectionItem();
        commItem.setTitle(getString(R.string.check_state_of_communication));
        commItem.setPending(true);
        items.add(commItem);

        SelfInspectionItem sensorItem = new SelfInspectionItem();
        sensorItem.setTitle(getString(R.string.check_sensor_state));
        sensorItem.setPending(true);
        items.add(sensorItem);

        SelfInspectionItem serialItem = new SelfInspectionItem();
        serialItem.setTitle(getString(R.string.check_device_serial_number));
        serialItem.setPending(true);
        items.add(serialItem);

        // The handle row is added only when deviceType is 1, and its presence moves the battery row
        // from index 3 to 4.
        if (AppConfig.deviceType == 1) {
            SelfInspectionItem bluetoothItem = new SelfInspectionItem();
            bluetoothItem.setTitle(getString(R.string.check_handle_connection_status));
            bluetoothItem.setPending(true);
            items.add(bluetoothItem);
        }

        SelfInspectionItem batteryItem = new SelfInspectionItem();
        batteryItem.setTitle(getString(R.string.check_battery_status));
        batteryItem.setPending(true);
        items.add(batteryItem);

        return items;
    }

    /**
     * Runs once from onCreate; later runs replace the list through resetChecks.
     */
    private void setupCheckList() {
        checkItems = new ArrayList<>();
        checkItems = buildCheckItems();

        checkAdapter = new SelfInspectionAdapter(this, checkItems);
        check_rv.setAdapter(checkAdapter);
        checkAdapter.isFirstOnly(false);

    }

    /**
     * Also covers serialNumber and machineModel, which stay null until a successful manufacturer
     * lookup stores them, so every row of the mail table shows a value.
     */
    private void fillDefaultVersions() {
        if (cameraVersion == null) cameraVersion = getString(R.string.n_a);
        packageVersion = AppConfig.machineFirmwareVersion;
        if (packageVersion == null) packageVersion = getString(R.string.n_a);
        if (autopilotVersion == null) autopilotVersion = getString(R.string.n_a);
        if (serialNumber == null) serialNumber = getString(R.string.n_a);
        if (machineModel == null) machineModel = getString(R.string.n_a);
    }

    /**
     * Each query returns null when its device is not connected, and fillDefaultVersions then
     * supplies the n/a text.
     */
    private void loadVersionInfo() {
        cameraVersion = queryCameraVersion();
        autopilotVersion = queryAutopilotVersion();
    }

    private void resetResultList() {
        resultItems = new ArrayList<>();
    }

    private void buildResultAdapter() {
        resultAdapter = new SelfInspectionResultAdapter(this, resultItems);
        resultAdapter.openLoadAnimation(1);
        check_qustion_result_rv.setAdapter(resultAdapter);
        resultAdapter.isFirstOnly(false);
    }

    private void setupResultList() {
        resetResultList();
        buildResultAdapter();
    }

    /**
     * Asks the manufacturer endpoint for the serial and model. OkHttp runs the callbacks off the
     * main thread, so they only store the parsed values and post one of three messages that update
     * the serial row.
     */
    private void requestManufacturerInfo() {
        Request request = new Request.Builder().url(AppConfig.URL_MANUFACTURER).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgSerialFailed, DELAY_SERIAL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with a non-success status counts as no serial found rather than as a
                // failure.
                if (!response.isSuccessful()) {
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgSerialNotFound, DELAY_SERIAL_OK);
                } else {
                    // The body is parsed with Gson, and the lot field becomes the serial number
                    // while the model field becomes the machine model.
                    Gson gson = new Gson();
                    String jsonData = response.body().string();
                    ManufacturerBean manufacturerBean = gson.fromJson(jsonData, ManufacturerBean.class);
                    setSerialNumber(SelfInspectionActivity.this, manufacturerBean.getLot());
                    setMachineModel(SelfInspectionActivity.this, manufacturerBean.getModel());
                    getMessageHandler(SelfInspectionActivity.this).sendEmptyMessageDelayed(msgSerialFound, DELAY_SERIAL_OK);
                }
            }
        });
    }

    /**
     * While the circle is larger than 120 dp, touches on the findings list shrink it instead of
     * scrolling. Each upward move takes 5 dp off, so from 180 dp twelve upward moves reach 120 dp;
     * after that the listener returns false and the list handles its touches again.
     */
    private void setupTouchResize() {
        check_qustion_result_rv.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getCircleSize(SelfInspectionActivity.this) <= 120) return false;
                // Masking drops the pointer index so the comparison works on the action alone.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        setLastTouchY(SelfInspectionActivity.this, event.getRawY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A negative delta means the finger moved up. Downward moves only update
                        // the reference point, so they never enlarge the circle.
                        if (event.getRawY() - getLastTouchY(SelfInspectionActivity.this) < 0) {
                            setCircleSize(SelfInspectionActivity.this, getCircleSize(SelfInspectionActivity.this) - 5);
                            setCircleDp(SelfInspectionActivity.this, getCircleSize(SelfInspectionActivity.this));
                            circleProgress.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dipToPx(getCircleDp(SelfInspectionActivity.this), SelfInspectionActivity.this), CommonUtils.dipToPx(getCircleDp(SelfInspectionActivity.this), SelfInspectionActivity.this)));
                        }
                        setLastTouchY(SelfInspectionActivity.this, event.getRawY());
                        break;
                    default:
                        break;
                }
                // Returning true consumes the event, which keeps the list from scrolling while the
                // circle is still being shrunk.
                return true;
            }
        });
    }

    /**
     * Copies the camera heartbeat flag as it stands at the 5.1 s slot; later changes do not affect
     * this run.
     */
    private void checkCameraState() {
        if (AppConfig.isCameraHeartbeatRunning) {
            cameraReady = true;
        } else {
            cameraReady = false;
        }
    }

    /**
     * ipReady follows the camera connection flag kept by the ConnectionStateHolder subscriber and
     * is false when AppConfig.cameraIp equals the empty string.
     */
    private void checkIpAddress() {
        if (cameraConnected) {
            if ("".equals(AppConfig.cameraIp)) {
                ipReady = false;
            } else {
                ipReady = true;
            }
        } else {
            ipReady = false;
        }
    }

    /**
     * Both MAVLink checks copy their AppConfig flag at their slot, 5.3 s and 5.4 s into the run.
     */
    private void checkMavlinkReceived() {
        if (AppConfig.isMavlinkReceived) {
            mavlinkReceiveReady = true;
        } else {
            mavlinkReceiveReady = false;
        }
    }

    private void checkMavlinkSent() {
        if (AppConfig.isMavlinkSending) {
            mavlinkSendReady = true;
        } else {
            mavlinkSendReady = false;
        }
    }

    /**
     * Reads AppConfig.isMavlinkReceived again at 7 s rather than using mavlinkReceiveReady from
     * the earlier slot.
     */
    private void checkSensorsIfReady() {
        if (AppConfig.isMavlinkReceived) {
            checkSensorValues();
        }
    }

    /**
     * Grades the handle row from Bluetooth state. An adapter that is off fails the row with its
     * own hint; otherwise the connection flag is refreshed and checkHandleConnection grades the
     * row.
     */
    private void checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the row fails and the method returns before checkHandleConnection,
        // leaving AppConfig.isBluetoothDeviceConnected as it was.
        if (!adapter.isEnabled()) {
            setCheckState(R.string.check_handle_connection_status, false);
            final String message = getString(R.string.handle_ble_off);
            addResultItem(getString(R.string.handle_connection_status), message);
            return;
        }
        try {
            // The adapter's connection state is read through reflection, and any exception counts
            // as no connected device. isBluetoothDeviceConnected becomes true when at least one bonded device
            // reports itself connected.
            Method getProfileConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getProfileConnectionState.setAccessible(true);
            int state = (int) getProfileConnectionState.invoke(adapter);
            // Cleared before the scan, so a device that has disconnected since the last check no
            // longer counts.
            AppConfig.isBluetoothDeviceConnected = false;
            if (state == BluetoothProfile.STATE_CONNECTED) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    getProfileConnectionState.setAccessible(true);
                    boolean connected = (boolean) isConnected.invoke(device);
                    if (connected) {
                        AppConfig.isBluetoothDeviceConnected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConfig.isBluetoothDeviceConnected = false;
        }
        checkHandleConnection();
    }

    private boolean checkWifiBand() {
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int frequency = 0;

        if (wifiInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                frequency = wifiInfo.getFrequency();
            } else {
                String ssid = wifiInfo.getSSID();
                if (ssid != null && ssid.length() > 2) {
                    String unquotedSsid = ssid.substring(1, ssid.length() - 1);
                    for (ScanResult res : wifiManager.getScanResults()) {
                        if (res.SSID.equals(unquotedSsid)) {
                            frequency = res.frequency;
                        }
                    }
                }
            }
        }
        return CommonUtils.isFrequencySupported(frequency);
    }

    /**
     * Multi-battery grading from batteryStatus: -1 leaves the row untouched, 0 fails with the
     * none-received text, 1 fails with the one-battery text, and two or more pass unless either
     * alert flag is set. For example, cells at 55 and 8 percent set batteryLowAlert, so the row
     * fails with the low-level text.
     */
    private void checkMultiBatteryStatus() {
        if (batteryStatus == -1) return;
        if (batteryStatus == 0) {
            setCheckState(R.string.check_battery_status, false);
            addResultItem(getString(R.string.battery_status),
                    getString(R.string.receviced_none_battery_status)+"\n"+getString(R.string.more_battery_status_infomation));
        } else if (batteryStatus == 1) {
            setCheckState(R.string.check_battery_status, false);
            addResultItem(getString(R.string.battery_status),
                    getString(R.string.receviced_one_battery_status)+"\n"+getString(R.string.more_battery_status_infomation));
        } else if (batteryStatus >= 2) {
            if (batteryDanger || batteryLowAlert) {
                setCheckState(R.string.check_battery_status, false);
                addResultItem(getString(R.string.battery_status),
                        getString(R.string.battery_reminning_danger_low)+"\n"+getString(R.string.more_battery_status_infomation));
            } else {
                setCheckState(R.string.check_battery_status, true);
            }
        }
    }

    /**
     * Single-battery grading: -1 leaves the row pending, 0 fails with the none-received text, and
     * one or more cells pass unless the first entry's level is under 10.
     */
    private void checkSingleBatteryStatus() {
        if (batteryStatus == -1) return;
        if (batteryStatus == 0) {
            setCheckState(R.string.check_battery_status, false);
            addResultItem(getString(R.string.battery_status),
                    getString(R.string.receviced_none_battery_status)+"\n"+getString(R.string.more_battery_status_infomation));
        } else if (batteryStatus >= 1) {
            if (batteryDanger) {
                setCheckState(R.string.check_battery_status, false);
                addResultItem(getString(R.string.battery_status),
                        getString(R.string.battery_reminning_danger_low)+"\n"+getString(R.string.more_battery_status_infomation));
            } else {
                setCheckState(R.string.check_battery_status, true);
            }
        }
    }

    /**
     * Reached only from checkBluetooth after the adapter was found enabled; the depth and light
     * flags let the row pass even when no bonded device reports a connection.
     */
    private void checkHandleConnection() {
        if (AppConfig.deviceType == 2) return;
        // Passes when any one of the three flags is set. When deviceType is 2 the method returns
        // and the row is left untouched.
        if (AppConfig.isDepthOn || AppConfig.isLightOn || AppConfig.isBluetoothDeviceConnected) {
            setCheckState(R.string.check_handle_connection_status, true);
        } else {
            setCheckState(R.string.check_handle_connection_status, false);
            final String message = getString(R.string.handle_ble_on);
            addResultItem(getString(R.string.handle_connection_status), message);
        }
    }

    /**
     * Builds one sensor finding from the vehicle. An axis group whose x, y and z are all zero, a
     * missing altitude event or a zero temperature each add a line and fail the row. For example,
     * gyro (0,0,0) with the other values set and a temperature of 24.5 gives a single gyro line
     * and a failed row.
     */
    private void checkSensorValues() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        boolean passed = false;
        // Lines are joined with newlines in suffixPlain, which becomes the text of the finding.
        String suffixPlain = "", suffixHtml = "";
        if (vehicle != null && vehicle.isConnected()) {
            boolean valuesValid = true;
            double temperature = vehicle.getTemperature();

            RawImuData rawImuData = vehicle.getRawImuData();
            short rawImuGyroValueX = rawImuData.getXgyro();
            short rawImuGyroValueY = rawImuData.getYgyro();
            short rawImuGyroValueZ = rawImuData.getZgyro();

            short rawImuAcceValueX = rawImuData.getXacc();
            short rawImuAcceValueY = rawImuData.getYacc();
            short rawImuAcceValueZ = rawImuData.getZacc();

            short rawImuRmagValueX = rawImuData.getXmag();
            short rawImuRmagValueY = rawImuData.getYmag();
            short rawImuRmagValueZ = rawImuData.getZmag();

            if (rawImuGyroValueX == 0 && rawImuGyroValueY == 0 && rawImuGyroValueZ == 0) {
                valuesValid = false;
                if (TextUtils.isEmpty(suffixPlain)) {
                    suffixPlain += getString(R.string.raw_imu_zuro);
                    suffixHtml += getString(R.string.raw_imu_zuro);
                } else {
                    suffixPlain += "\n" + getString(R.string.raw_imu_zuro);
                    suffixHtml += "<br>" + getString(R.string.raw_imu_zuro);
                }
            }
            if (rawImuAcceValueX == 0 && rawImuAcceValueY == 0 && rawImuAcceValueZ == 0) {
                valuesValid = false;
                if (TextUtils.isEmpty(suffixPlain)) {
                    suffixPlain += getString(R.string.raw_imu_acc);
                    suffixHtml += getString(R.string.raw_imu_acc);
                } else {
                    suffixPlain += "\n" + getString(R.string.raw_imu_acc);
                    suffixHtml += "<br>" + getString(R.string.raw_imu_acc);
                }
            }
            if (rawImuRmagValueX == 0 && rawImuRmagValueY == 0 && rawImuRmagValueZ == 0) {
                valuesValid = false;
                if (TextUtils.isEmpty(suffixPlain)) {
                    suffixPlain += getString(R.string.raw_imu_rmag);
                    suffixHtml += getString(R.string.raw_imu_rmag);
                } else {
                    suffixPlain += "\n" + getString(R.string.raw_imu_rmag);
                    suffixHtml += "<br>" + getString(R.string.raw_imu_rmag);
                }
            }
            // The altitude line depends only on whether an altitude event has arrived, not on any
            // altitude value.
            if (altitudeReceived) {

            } else {
                valuesValid = false;
                if (TextUtils.isEmpty(suffixPlain)) {
                    suffixPlain += getString(R.string.raw_imu_altitude);
                    suffixHtml += getString(R.string.raw_imu_altitude);
                } else {
                    suffixPlain += "\n" + getString(R.string.raw_imu_altitude);
                    suffixHtml += "<br>" + getString(R.string.raw_imu_altitude);
                }
            }
            // A zero temperature fails the row whatever the other values are, because passed is
            // only assigned in the non-zero branch.
            if (temperature == 0) {
                if (TextUtils.isEmpty(suffixPlain)) {
                    suffixPlain += getString(R.string.raw_imu_temperature);
                    suffixHtml += getString(R.string.raw_imu_temperature);
                } else {
                    suffixPlain += "\n" + getString(R.string.raw_imu_temperature);
                    suffixHtml += getString(R.string.raw_imu_temperature);
                }
            } else {
                passed = valuesValid;
            }
            setCheckState(R.string.check_sensor_state, passed);
            if (!passed) {
                addResultItem(getString(R.string.sensor_value_state), suffixPlain);
            }
        } else {
            setCheckState(R.string.check_sensor_state, false);
            addResultItem(getString(R.string.sensor_value_state), getString(R.string.raw_imu_zuro));
            addResultItem(getString(R.string.sensor_value_state), getString(R.string.raw_imu_rmag));
            addResultItem(getString(R.string.sensor_value_state), getString(R.string.raw_imu_rmag));
            addResultItem(getString(R.string.sensor_value_state), getString(R.string.raw_imu_altitude));
            addResultItem(getString(R.string.sensor_value_state), getString(R.string.raw_imu_temperature));
        }
    }

    /**
     * Uses the same text for the plain and HTML details; the HTML detail is what the feedback mail
     * lists.
     */
    private void addResultItem(String title, String detail) {
        SelfInspectionResultItem question = new SelfInspectionResultItem();
        question.setTitle(title);
        question.setDetail(detail);
        question.setHtmlDetail(detail);
        resultItems.add(question);
    }

    /**
     * Used where the plain and HTML texts differ in their line separators, as in the communication
     * summary.
     */
    private void addResultItemWithHtml(String title, String plainDetail, String htmlDetail) {
        SelfInspectionResultItem question = new SelfInspectionResultItem();
        question.setTitle(title);
        question.setDetail(plainDetail);
        question.setHtmlDetail(htmlDetail);
        resultItems.add(question);
    }

    private boolean isCameraConnected() {
        return cameraManager.isConnected();
    }

    /**
     * Returns null when the camera is not connected, which fillDefaultVersions later covers for
     * the mail.
     */
    private String queryCameraVersion() {
        if (!isCameraConnected()) return null;
        return cameraManager.getCameraVersionString();
    }

    /**
     * The vehicle name is used as the autopilot version; a missing or disconnected vehicle gives
     * null.
     */
    private String queryAutopilotVersion() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            return vehicle.getName();
        }
        return null;
    }



    /**
     * Maps a check's title string to its row index and marks that row. Any failure also turns the
     * circle's waves red, and the color stays until the next run's animation thread sets it back.
     */
    private void setCheckState(int checkStringId, boolean isPassed) {
        if (!isPassed) {
            circleProgress.setWavesColor(Color.parseColor("#dd553e"));
        }
        switch (checkStringId) {
            case R.string.check_state_of_communication:
                setCheckItemState(0, isPassed);
                break;
            case R.string.check_sensor_state:
                setCheckItemState(1, isPassed);
                break;
            case R.string.check_device_serial_number:
                setCheckItemState(2, isPassed);
                break;
            case R.string.check_handle_connection_status:
                setCheckItemState(3, isPassed);
                break;
            case R.string.check_battery_status:
                // The battery row sits at index 4 when the handle row exists (deviceType 1) and at
                // 3 otherwise, matching buildCheckItems.
                if (AppConfig.deviceType == 1) {
                    setCheckItemState(4, isPassed);
                } else {
                    setCheckItemState(3, isPassed);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the pending mark, records the result and redraws only that row; the index must exist
     * in the current checkItems.
     */
    private void setCheckItemState(int index, boolean isPassed) {
        checkItems.get(index).setPending(false);
        checkItems.get(index).setSuccess(isPassed);
        checkAdapter.notifyItemChanged(index);
    }

    /**
     * Grades the communication row: it passes only when communication did not fail, the signal was
     * good, and the camera IP, camera heartbeat and both MAVLink directions were all ready. It
     * then marks checksFinished and may trigger the summary.
     */
    private void finishChecks() {
        if (!communicationFailed && signalOk && ipReady && cameraReady && mavlinkReceiveReady && mavlinkSendReady) {
            setCheckState(R.string.check_state_of_communication, true);
        } else {
            setCheckState(R.string.check_state_of_communication, false);
        }
        checksFinished = true;
        finishIfAllReady();
    }

    /**
     * Background loop that steps the circle one point every 50 ms toward a target of 20 plus the
     * weights of the finished steps. It ends once 100 is reached or the activity is destroyed. For
     * example, with checksFinished and sensorReady set the target is 20 + 40 + 5 = 65, so the
     * circle climbs to 65 and waits there.
     */
    private void startProgressAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setProgress(SelfInspectionActivity.this, 0);
                // Each run resets the value to zero and the waves to blue, which also replaces any
                // red left from the previous run.
                circleProgress.setWavesColor(Color.parseColor("#FF86b1e9"));
                // Checking isDestroyed lets the thread end with the activity even when 100 is
                // never reached, for example when a step never completes.
                while (!isDestroyed()) {
                    int targetProgress = 0;
                    if (isChecksFinished(SelfInspectionActivity.this)) {
                        targetProgress += progressWeightComm;
                    }
                    if (isSensorReady(SelfInspectionActivity.this)) {
                        targetProgress += progressWeightSensor;
                    }
                    if (isConnectionReady(SelfInspectionActivity.this)) {
                        targetProgress += progressWeightConnection;
                    }
                    if (isBluetoothChecked(SelfInspectionActivity.this)) {
                        targetProgress += progressWeightBluetooth;
                    }
                    if (isBatteryOk(SelfInspectionActivity.this)) {
                        targetProgress += progressWeightBattery;
                    }
                    // The value is pushed to the view before the step, so every value up to and
                    // including 100 is shown before the loop exits.
                    circleProgress.setProgress(getProgress(SelfInspectionActivity.this));
                    try {
                        int currentProgress = getProgress(SelfInspectionActivity.this);
                        // Adding progressBuilding here keeps the target at 20 or more, so the
                        // circle moves even before any step is done.
                        targetProgress += progressBuilding;
                        if (currentProgress < targetProgress) {
                            incrementProgress(SelfInspectionActivity.this);
                            if (getProgress(SelfInspectionActivity.this) > 100) {
                                return;
                            }
                        } else if (currentProgress >= 100) {
                            // 100 has been shown: the run is done and the next one starts its own
                            return;
                        }
                        Thread.sleep(animationStepMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes the summary once all five step flags are set. The handler steps that set these flags
     * call it, so the step that finishes last triggers the summary.
     */
    private void finishIfAllReady() {
        if (checksFinished && sensorReady && connectionReady && bluetoothChecked && batteryOk) {
            addFinalResultMessage();
        }
    }

    /**
     * Ends the visible run: re-enables and restyles the start button, shows the refresh layout and
     * swaps the check list for the findings list.
     */
    private void showResultView() {
        self_inspection_start.setEnabled(true);
        self_inspection_start.setBackgroundResource(R.drawable.selector_connect_light_blue_bg);

        self_inspection_start_ll.setVisibility(View.GONE);
        self_inspection_refresh_ll.setVisibility(View.VISIBLE);

        check_rv.setVisibility(View.GONE);

        // The adapter receives the same list that the steps appended to, so the findings show in
        // the order they were added.
        resultAdapter.setNewData(resultItems);
        check_qustion_result_rv.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a communication finding that names at most one of camera disconnected, no IP or weak
     * signal, checked in that order, plus lines for MAVLink not sent and not received. It then
     * adds a closing item and schedules the findings view. For example, with the camera connected
     * and an IP set but only 2 of 5 replies, the finding holds the weak-signal line.
     */
    private void addFinalResultMessage() {
        String plain = "", html = "";
        // The camera line needs both the connection event and the heartbeat to be missing; if
        // either is present, the IP and then the signal line are considered instead.
        if (!cameraConnected && !cameraReady) {
            if (TextUtils.isEmpty(plain)) {
                plain += getString(R.string.disconnect_camera);
                html += getString(R.string.disconnect_camera);
            } else {
                plain += "\n" + getString(R.string.disconnect_camera);
                html += "<br>" + getString(R.string.disconnect_camera);
            }
        } else if (!ipReady) {
            if (TextUtils.isEmpty(plain)) {
                plain += getString(R.string.no_ip);
                html += getString(R.string.no_ip);
            } else {
                plain += "\n" + getString(R.string.no_ip);
                html += "<br>" + getString(R.string.no_ip);
            }
        } else if (!signalOk) {
            if (TextUtils.isEmpty(plain)) {
                plain += getString(R.string.socket_signal_weak);
                html += getString(R.string.socket_signal_weak);
            } else {
                plain += "\n" + getString(R.string.socket_signal_weak);
                html += "<br>" + getString(R.string.socket_signal_weak);
            }
        }
        // The MAVLink lines are checked independently of the chain above, so they can follow any
        // one of its lines.
        if (!mavlinkSendReady) {
            if (TextUtils.isEmpty(plain)) {
                plain += getString(R.string.socket_no_send_mavlink_heartbeat);
                html += getString(R.string.socket_no_send_mavlink_heartbeat);
            } else {
                plain += "\n" + getString(R.string.socket_no_send_mavlink_heartbeat);
                html += "<br>" + getString(R.string.socket_no_send_mavlink_heartbeat);
            }
        }
        if (!mavlinkReceiveReady) {
            if (TextUtils.isEmpty(plain)) {
                plain += getString(R.string.socket_no_receviced_mavlink_heartbeat);
                html += getString(R.string.socket_no_receviced_mavlink_heartbeat);
            } else {
                plain += "\n" + getString(R.string.socket_no_receviced_mavlink_heartbeat);
                html += "<br>" + getString(R.string.socket_no_receviced_mavlink_heartbeat);
            }
        }
        if (!TextUtils.isEmpty(plain)) {//通信
            addResultItemWithHtml(getString(R.string.state_of_communication), plain, html);
        }


        // The closing item depends on whether any finding exists, including the communication
        // finding just added. No findings gives the congratulations text and any finding gives the
        // feedback tip; both end with the version texts known at this point.
        if (resultItems.size() == 0) {
            String congratulationsText = getString(R.string.congratulations_tip) + "\n" + getString(R.string.app_version) + "：" + appVersionText + " | " + getString(R.string.camera_version) + "：" + cameraVersionText + " | " + getString(R.string.firmware_version) + "：" + firmwareVersionText + " | " + getString(R.string.autopilot_version) + "：" + autopilotVersionText + " | " + getString(R.string.machine_model) + "：" + machineModelText + " | " + getString(R.string.handle_version) + "：" + handleVersionText;
            addResultItem(getString(R.string.congratulations), congratulationsText);
        } else {
            String feedbackText = getString(R.string.tips_feedback) + "\n" + getString(R.string.app_version) + "：" + appVersionText + " | " + getString(R.string.camera_version) + "：" + cameraVersionText + " | " + getString(R.string.firmware_version) + "：" + firmwareVersionText + " | " + getString(R.string.autopilot_version) + "：" + autopilotVersionText + " | " + getString(R.string.machine_model) + "：" + machineModelText + " | " + getString(R.string.handle_version) + "：" + handleVersionText;
            addResultItem(getString(R.string.warm_tips), feedbackText);
        }
        // The short delay gives the summary time to be appended before the view switches.
        messageHandler.sendEmptyMessageDelayed(msgShowResult, STEP_DELAY_MS);
    }

    /**
     * Tracks the camera link and, as a sticky subscriber, receives the last posted state when it
     * registers. Losing the link also resets batteryStatus to -1, so the battery row stays pending
     * until the battery observer reports again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder holder) {
        switch (holder.getState()) {
            case CONNECTED:
                cameraConnected = true;
                break;
            case FAILED:
                cameraConnected = false;
                batteryStatus = -1;
                break;
            case DISCONNECTED:
                cameraConnected = false;
                batteryStatus = -1;
                break;
        }
    }

    /**
     * For code 99 the mail is sent either way, with the device id or the no-authority text. For
     * the location code, any granted entry repeats the start tap; otherwise a toast asks for the
     * permission.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceImei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceImei = getString(R.string.no_authority_to_obtain);
                }
                sendFeedbackEmail(requestCode);
            } else {
                deviceImei = getString(R.string.no_authority_to_obtain);
                sendFeedbackEmail(requestCode);
            }
        }else if (requestCode == locationPermissionRequestCode) {
            // The start tap is repeated as soon as one entry is granted; the method then returns
            // before the toast.
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; ++i) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onClickSelf_inspection_start();
                        return;
                    }
                }
            }
            Toast.makeText(this, R.string.please_awarded_loc_permission_first, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Records that raw IMU and altitude events have arrived and ignores other tags;
     * altitudeReceived feeds checkSensorValues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        String tag = message.getTag();
        switch (tag) {
            case tagRawImu:
                rawImuReceived = true;
                break;
            case tagAltitude:
                altitudeReceived = true;
                break;
        }
    }

    /**
     * Composes an HTML report and offers it through a mail-app chooser. The 22 template
     * placeholders are filled in order: the bug header and description label, the report label and
     * the findings, the device section title, and then label-value pairs for device, app, OS, the
     * id in the UUID row, camera, firmware, autopilot, serial and model.
     */
    private void sendFeedbackEmail(int requestCode) {
        // loadVersionInfo must run before fillDefaultVersions, which replaces each null it left
        // with the n/a text. packageVersion is re-read from AppConfig.machineFirmwareVersion on every
        // call.
        loadVersionInfo();
        fillDefaultVersions();
        String deviceName = Build.MODEL;
        // The app version is read at send time and does not use appVersionText, so the channel
        // suffix of the summary is not added here.
        String appVersion = UpgradeUtils.getVersionName(this);
        String androidVersion = "Android " + Build.VERSION.RELEASE;
        StringBuffer questionHtmlBuffer = new StringBuffer();
        // Each finding's HTML detail is prefixed with <br>, so the list of findings starts on its
        // own line under the report label.
        for (SelfInspectionResultItem item : resultItems) {
            questionHtmlBuffer.append("<br>");
            questionHtmlBuffer.append(item.getHtmlDetail());
        }
        String resultText = questionHtmlBuffer.toString();
        String emailBody = String.format("<body>" +
                        " <h4 style=\"color:#c4c4c4\">%s</h4><h3>%s:</h3><br><br><br><br><br><br><br>" +
                        "<h4>%s:</h4><h4 style=\"color:#c4c4c4\">%s</h4><br><br><br><br><br><br>" +
                        "<h4 style=\"color:#c4c4c4\">~~~~~~~~~  %s  ~~~~~~~~~</h4><br> " +
                        "<table width=\"300\" border=\"1\" cellspacing=\"0\" style=\"color:#c4c4c4\">" +
                        "<tr> <td>%s</td><td>%s</td></tr> " +
                        "<tr><td>%s</td><td>%s</td></tr>" +
                        "<tr><td>%s</td> <td>%s</td></tr>" +
                        "<tr><td>UUID</td> <td>%s</td></tr> " +
                        "<tr><td>%s</td> <td>%s</td></tr> " +
                        "<tr><td>%s</td> <td>%s</td></tr> " +
                        "<tr><td>%s</td> <td>%s</td></tr> " +
                        "<tr><td>%s</td> <td>%s</td></tr> " +
                        "<tr><td>%s</td> <td>%s</td></tr> " +
                        "</table></body>",
                getString(R.string.question_bug_feedback), getString(R.string.problem_description),
                getString(R.string.self_check_report), resultText,
                getString(R.string.deviceinformation), getString(R.string.device_name), deviceName,
                getString(R.string.app_version), appVersion, getString(R.string.current_os), androidVersion, deviceImei,
                getString(R.string.camera_version), cameraVersion, getString(R.string.firmware_version), packageVersion, getString(R.string.autopilot_version), autopilotVersion,
                getString(R.string.serial_number), serialNumber, getString(R.string.machine_model), machineModel
        );
        Uri mailUri = Uri.parse("mailto:support@vendor.example");
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail; the subject
        // is fixed and the HTML report goes in as the text extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, mailUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "IF.Dive.Support-Android");
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        startActivity(Intent.createChooser(intent, getString(R.string.select_mail_app)));
    }

    /**
     * Fills the summary's version texts. The app and camera versions and the autopilot name are
     * set directly; the firmware, model and handle texts arrive later from two camera callbacks
     * and a manufacturer request. A text that is not found keeps its previous value, which starts
     * as N/A.
     */
    public void fetchFirmwareVersions() {
        // When FileUtils.hasSuperManFlag() is true, the first character of the channel is appended
        // to the version name; an empty version name gives N/A in both cases.
        if (FileUtils.hasSuperManFlag()) {
            appVersionText = !TextUtils.isEmpty(UpgradeUtils.getVersionName(this)) ? UpgradeUtils.getVersionName(this) + ChannelUtils.loadChannel().charAt(0) : DEFAULT_TEXT;
        } else {
            appVersionText = !TextUtils.isEmpty(UpgradeUtils.getVersionName(this)) ? UpgradeUtils.getVersionName(this) : DEFAULT_TEXT;
        }
        // The camera text is taken only while the camera is connected; otherwise the previous text
        // stays.
        if (cameraManager.isConnected()) {
            cameraVersionText = cameraManager.getCameraVersionString();
        }

        // Passed to cameraManager.checkFirmwareUpdate. A null version, or one without a package
        // part, leaves firmwareVersionText unchanged.
        UpgradeCallback firmwareCallback = new UpgradeCallback() {
            @Override
            public void onCheckStarted() {
            }

            @Override
            public void onFirmwareVersionFound(FirmwareVersion firmwareVersion) {
                if (firmwareVersion == null) return;
                // The firmware text is the package version followed by the chip name when one is
                // given; AppConfig.firmwarePackageVersion keeps the package version.
                if (firmwareVersion.getPackageX() != null) {
                    AppConfig.firmwarePackageVersion = firmwareVersion.getPackageX().getVersion();
                    if (!TextUtils.isEmpty(firmwareVersion.getChip())) {
                        setFirmwareVersionText(AppConfig.firmwarePackageVersion + firmwareVersion.getChip());
                    } else {
                        setFirmwareVersionText(AppConfig.firmwarePackageVersion);
                    }
                }
            }

            @Override
            public void onAcVersionFound(AcVersion acVersion) {
                UpgradeNotifier.notifyVersion(this, acVersion);
            }
        };
        cameraManager.checkFirmwareUpdate(firmwareCallback);

        // The autopilot text is the vehicle name, taken only while a vehicle is connected.
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            autopilotVersionText = vehicle.getName();
        }

        // A second manufacturer request, made through OkGo, feeds only the on-screen model text;
        // an error leaves that text unchanged.
        OkGo.<String>get(AppConfig.URL_MANUFACTURER).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Gson gson = new Gson();
                ManufacturerBean manufacturerBean = gson.fromJson(response.body(), ManufacturerBean.class);
                setMachineModelText(SelfInspectionActivity.this, manufacturerBean.getModel());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });

        // Passed to checkFirmwareVersion. It feeds the handle text and, for deviceType 1, the
        // shared AppConfig firmware versions.
        UpgradeCallback deviceInfoCallback = new UpgradeCallback() {
            @Override
            public void onCheckStarted() {
            }

            @Override
            public void onFirmwareVersionFound(FirmwareVersion firmwareVersion) {
                // Nothing changes unless both the package and Android parts are present.
                if (firmwareVersion.getPackageX() == null || firmwareVersion.getAndroid() == null)
                    return;
                // With deviceType 1, the system version, when present, replaces the package version
                // as the handle text.
                if (AppConfig.deviceType == 1) {
                    // machineFirmwareVersion set here is what fillDefaultVersions later uses as
                    // the firmware value in the mail.
                    AppConfig.apFirmwareVersion = firmwareVersion.getPackageX().getVersion();
                    AppConfig.machineFirmwareVersion = firmwareVersion.getPackageX().getVersion();
                    setHandleVersionText(SelfInspectionActivity.this, AppConfig.apFirmwareVersion);
                    if (firmwareVersion.getSystem() != null) {
                        AppConfig.apSystemVersion = firmwareVersion.getSystem().getVersion();
                        setHandleVersionText(SelfInspectionActivity.this, AppConfig.apSystemVersion);
                    }
                } else if (AppConfig.deviceType == 2) {
                    // For deviceType 2 the callback needs a handle part; without it the handle
                    // text is left as it was.
                    if (firmwareVersion.getHandle() == null) return;
                    FirmwareVersion.HandleBean handleBean = firmwareVersion.getHandle();
                    if (handleBean != null) {
                        String handleVersion = handleBean.getVersion();
                        if (!TextUtils.isEmpty(handleVersion)) {
                            setHandleVersionText(SelfInspectionActivity.this, handleVersion);
                        }
                    }
                    FirmwareVersion.PackageBean packageBean = firmwareVersion.getPackageX();
                    if (packageBean != null) {
                        String packageVersion = packageBean.getVersion();
                        setHandleVersionText(SelfInspectionActivity.this, packageVersion);
                    }
                }
            }

            @Override
            public void onAcVersionFound(AcVersion acVersion) {
                UpgradeNotifier.notifyVersion(this, acVersion);
            }
        };
        cameraManager.checkFirmwareVersion(deviceInfoCallback);
    }

    /**
     * Ignores null or empty values, so a blank callback result cannot replace a known text or the
     * N/A placeholder.
     */
    public void setFirmwareVersionText(String value) {
        if (!TextUtils.isEmpty(value)) {
            this.firmwareVersionText = value;
        }
    }
}
