/*
 * Drives the home screen by linking the camera's HTTP API, the drone vehicle link and the app's
 * EventBus to a HomeNewView. attachView registers this presenter on the bus and seeds the depth
 * limit, and detachView unregisters it. Between those calls, main-thread subscribers read tagged
 * EventMessage, ConnectionStateHolder and ValueHolder events and turn them into view calls and
 * camera work-state changes. User actions such as shutter, record, mode switch, dials and arming
 * become Retrofit calls on cameraManager.getApi() or vehicle commands, and the vehicle commands
 * are skipped when no vehicle is present. Shared state lives in AppConfig static flags (recording,
 * streaming, multipliers) and in fields holding the dial positions, the last GPS fix and the last
 * attitude.
 */
package com.evmedor.ifdive.homenew;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.Toast;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.AttachablePresenter;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.CameraErrorParser;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraAPIError;
import com.evmedor.ifdive.data.camera.bean.CameraActionParam;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraMode;
import com.evmedor.ifdive.data.camera.bean.CameraMultimodeParam;
import com.evmedor.ifdive.data.camera.bean.CameraParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamLight;
import com.evmedor.ifdive.data.camera.bean.CameraParamMode;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.bean.CameraParamVideo;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.camera.bean.OnOffBean;
import com.evmedor.ifdive.data.camera.bean.PeripheralStaT;
import com.evmedor.ifdive.data.camera.bean.PeripheralStatus;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.drone.bean.DroneAttitude;
import com.evmedor.ifdive.data.drone.bean.DroneState;
import com.evmedor.ifdive.data.drone.bean.DroneWarning;
import com.evmedor.ifdive.data.drone.mavlink.messages.CommandMessages;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.drone.mavlink.variables.DistanceSensor;
import com.evmedor.ifdive.data.drone.mavlink.variables.RcChannels2;
import com.evmedor.ifdive.data.drone.mavlink.variables.SonarInfo;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.onMotionevent.bean.MotionEventBean;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;
import com.evmedor.ifdive.usbl.GeoOffsetCalculator;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.widgets.message.MessageInfo;
import com.evmedor.mavlink.MavlinkClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.evmedor.ifdive.utils.CameraSettings;
import logging.LogUtils;
import app.waterquality.WaterQualityBean;
import waterquality.WaterQualitySensorManager;
import app.telemetry.UsblStatus;
import app.feature.FeatureState;
import app.storage.KeyValueStore;
import com.evmedor.ifdive.data.camera.DepthLimitController;
import bean.SwitchBoxGpsBean;
import network.JsonBodyHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

/**
 * The view is reached both through the inherited view field and through getView(). Guards use
 * either attachView(), which returns a boolean, or isViewAttached(). Every camera state change
 * made through updateCameraState also posts a state-update event, so other subscribers redraw from
 * cameraManager's mode.
 */
public class HomeCameraPresenter extends AttachablePresenter<HomeNewView> {

    /**
     * Parameter names looked up with vehicle.getMessage. AGING_ENABLE_KEY is also the name written
     * by setAgingEnabled.
     */
    private static final String DEPTH_LIMIT_KEY = "DEPTH_LIMIT";
    private static final String AGING_ENABLE_KEY = "AGING_ENABLE";
    /**
     * Snapshot of cameraManager.getParams(), refreshed by toggleWhiteBalanceLock and
     * startPhotoSnap. The white-balance callback flips the locked flag on this same object after a
     * successful request.
     */
    private CameraParams cameraParams;
    /**
     * Passed to the view by showCameraDisconnected, showCameraConnecting and updateBatteryStatus.
     * It is set true when the camera drops while the view is active, and false on connect or when
     * a failure happens without a usable SSID. While it is true, handleConnectFailed does not show
     * the format dialog.
     */
    private Boolean wifiFlag = false;
    /**
     * Accumulated dial positions kept in the range -1 to 1. Each bluetooth dial event moves them
     * by its integer data divided by 128, so data 32 moves a dial by 0.25.
     */
    private float rightDial, leftDial;
    private DroneConnection droneManager;
    private WifiManager wifiManager;
    private CameraRepository cameraManager;
    private EventBus eventBus;
    private App app;
    /**
     * Surface over AppConfig.previewSurfaceTexture handed to the native decoder. The decode-mode
     * switch releases the old one before building a new one.
     */
    private Surface decodeSurface;
    private MavlinkClient mavlinkClient;
    /**
     * Time of the last CONNECTED state, or null once a DISCONNECTED state has logged the
     * connection length.
     */
    private Long connectTime;
    /**
     * Last altitude and water temperature. They are replayed to the view on the depth-temperature
     * update event without new data.
     */
    private double altitude;
    private float temperature;
    /**
     * Last switchbox GPS fix. The USBL handler uses it as the origin for drone offsets and skips
     * drawing until one has arrived.
     */
    private SwitchBoxGpsBean gpsPosition;
    /**
     * Last attitude. The USBL handler turns its yaw into the drone marker's drawing angle.
     */
    private DroneAttitude attitude;

   
    /**
     * With statusTimeoutMs, this limits MAVLink loss statistics to one log line per 60000 ms of
     * attitude events. It starts at construction time, so the first line comes at least a minute
     * later.
     */
    private Long lastStatusTime = System.currentTimeMillis();
    private final long statusTimeoutMs = 60000L;

  
    /**
     * When set, it receives each camera status whose picture name differs from the one it already
     * holds.
     */
    private ShipViewModel shipViewModel;

    /**
     * Format and burst copied from the snap params on each startPhotoSnap that finds a non-null
     * format. Otherwise the earlier values are reused, and burstCount starts at 1.
     */
    private String snapFormat;
    private int burstCount = 1;
    /**
     * Last value applyDialParam computed for dial id 1, used to drop repeated zero values.
     */
    private int lastChannel = 0;
    /**
     * flagZoom of the latest startPhotoSnap. dispatchCompStatus reads it when the mode byte turns
     * to 1 to choose between hiding the zoom and playing the shutter sound.
     */
    private boolean snapMode;
    private boolean agingRunning = false;
    /**
     * Makes the unmounted-media format dialog appear at most once per presenter instance, since
     * nothing here sets it back to false.
     */
    private boolean mountWarned = false;
    private int pendingAction = 0;


    /**
     * Only stores the injected collaborators. Bus registration waits for attachView, so no events
     * arrive before a view exists.
     */
    @Inject
    public HomeCameraPresenter(DroneConnection droneManager,
                               WifiManager wifiManager,
                               CameraRepository cameraManager,
                               EventBus eventBus,
                               App app,
                               MavlinkClient mavlinkClient) {
        this.droneManager = droneManager;
        this.wifiManager = wifiManager;
        this.cameraManager = cameraManager;
        this.eventBus = eventBus;
        this.app = app;
        this.mavlinkClient = mavlinkClient;
    }

    /**
     * Posts a tag with no payload. Other subscribers on the bus handle the VR video request.
     */
    public void openVrVideo() {
        EventMessage<Object> eventMessage = new EventMessage<>("com.evmedor.ifdive.data.camera.open.vr.video");
        eventBus.post(eventMessage);
    }

    /**
     * Stops recording with action 0 on the same startRecord endpoint used for starting. A
     * successful reply moves the state to VIDEO_PREVIEW and opens the settings. An HTTP error only
     * shows a message and leaves the state as it was. A network failure sets VIDEO_CAPTURE again,
     * so the UI keeps treating the camera as recording.
     */
    private void stopVideoCapture() {
        CameraActionParam param = new CameraActionParam();
        param.setAction(0);
        // videoMultiMode 0, 1 and 2 map to multi 0, -1 and 1 when stopping. Any other value leaves
        // multi as CameraActionParam sets it by default.
        if (AppConfig.videoMultiMode == 0) {
            param.setMulti(0);
        } else if (AppConfig.videoMultiMode == 1) {
            param.setMulti(-1);
        } else if (AppConfig.videoMultiMode == 2) {
            param.setMulti(1);
        }
        // Retrofit's enqueue runs the callbacks asynchronously, so the state change happens only
        // after the camera answers.
        cameraManager.getApi().startRecord(param).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                    if (isViewAttached()) {
                        getView().showSettings();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showCameraError("To stop record failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime() + "==M2最近测试Log--record方法 关闭录像的接口回调onFailure里面-" + t.getMessage());
                // The stop request did not go through, so the state is put back to capture and a
                // later shutter press can try to stop again.
                updateCameraState(CameraWorkState.VIDEO_CAPTURE);
                if (isViewAttached()) {
                    getView().showCameraError(t.getMessage());
                }
            }
        });
    }

    /**
     * Runs from attachView and again on the drone-connected event. It quietly does nothing when
     * the depth-limit controller is off, no vehicle exists, or the vehicle has not yet reported
     * DEPTH_LIMIT, so a later call can still seed the limit.
     */
    private void initDepthLimit() {
        DepthLimitController controller = DepthLimitController.INSTANCE;
        if (!controller.isEnabled()) return;
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null) return;
        ParamMessage paramMsg = vehicle.getMessage(DEPTH_LIMIT_KEY);
        if (paramMsg == null) return;
        DepthLimitBean bean = controller.getBean();

        // Only take the drone's value when no limit has been set yet
        if (bean.getLimit() == 0) {
            // The cast truncates toward zero, so a reported -30.7 becomes a limit of -30.
            int limit = (int) paramMsg.getValue();
            bean.setLimit(limit);
        }
    }

    /**
     * Returns an empty string when no WifiManager was injected.
     */
    private String getWifiSsid() {
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // Android reports the SSID wrapped in double quotes. Removing every quote turns "abc" into
        // abc before handleConnectFailed compares it.
        return info.getSSID().replaceAll("\"", "");
    }

    /**
     * True only when a view can be attached and that view reports itself active.
     */
    private boolean isCameraReady() {
        if (attachView()) {
            return view.isActive();
        }
        return false;
    }

    private Boolean getWifiFlag() {
        return wifiFlag;
    }

    /**
     * Starts recording with action 1. A successful reply changes no state here: only a deviceType
     * 1 build plays the start sound, and the move to VIDEO_CAPTURE comes from later status
     * reports.
     */
    private void startVideoRecording() {
        if (cameraManager.getApi() == null) {
            return;
        }
        CameraActionParam param = new CameraActionParam();
        param.setAction(1);
        // videoMultiMode 1 and 2 send the multipliers that refreshVideoParams last copied from the
        // slow and delay parameters.
        if (AppConfig.videoMultiMode == 0) {
            param.setMulti(0);
        } else if (AppConfig.videoMultiMode == 1) {
            param.setMulti(AppConfig.slowVideoMulti);
        } else if (AppConfig.videoMultiMode == 2) {
            param.setMulti(AppConfig.selectedIndex);
        }
        // The multiplier sent depends on refreshVideoParams having run. Before that,
        // slowVideoMulti and selectedIndex hold whatever AppConfig started with.
        cameraManager.getApi().startRecord(param).enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Success leaves the work state as it was.
                if (response.isSuccessful()) {
                    if (AppConfig.deviceType == 1) {
                        if (attachView()) {
                            getView().playRecordStartSound();
                        }
                    }
                } else {
                    CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (!"".equals(error.error()) && isViewAttached()) {
                        getView().showCameraError(error.error());
                    }
                    // Any start error puts the state back to preview. The isRecordStartPending flag is
                    // cleared whatever the outcome.
                    updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                }
                // dispatchCompStatus plays the start sound only while this flag is false. Clearing
                // it after the reply lets status-driven recordings play their sound again.
                if (AppConfig.isRecordStartPending) {
                    AppConfig.isRecordStartPending = false;
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime() + "==M2最近测试Log--record方法 开始录像的接口回调onFailure里面-" + t.getMessage());
                updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                if (isViewAttached()) {
                    getView().showCameraError(t.getMessage());
                }
                if (AppConfig.isRecordStartPending) {
                    AppConfig.isRecordStartPending = false;
                }
            }
        });
    }

    private void pingLocalServer() {
        // Each call builds a new Retrofit client against the loopback port PORT_CAMERA_API and sends
        // the reboot request. Failures are only shown as toasts.
        String format = "http://127.0.0.1:%d";
        String ledUrl = String.format(Locale.ENGLISH, format, AppConfig.PORT_CAMERA_API);
        new Retrofit.Builder()
                .baseUrl(ledUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CameraApi.class)
                .reboot()
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // A 2xx reply is silent; any other status shows the format_failed toast
                        // from the application context.
                        if (!response.isSuccessful()) {
                            Toast.makeText(app.getApplicationContext(),
                                    R.string.format_failed, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (t != null) {
                            Toast.makeText(App.getAppContext(), t.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // The low byte and the second byte of the status word are handled separately
    private void dispatchCompStatus(long compStat) {
        // The casts keep the low byte and the next byte as signed values. compStat 0x0101 gives
        // status 1 and mode 1, 0x0200 gives status 2 and mode 0, and a byte of 0xFF becomes -1,
        // which falls to default.
        byte status = (byte) compStat;
        byte mode = (byte) (compStat >> 8);
        // Cases 0 and 1 act only when the status differs from AppConfig.isCameraRecording.
        // Repeated status reports therefore do not post state changes or replay sounds. The
        // VIDEO_CAPTURE update and its sound also wait for the repository mode to differ.
        switch (status) {
            case 0:
                if (AppConfig.isCameraRecording) {
                    AppConfig.isCameraRecording = false;
                    updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                }
                break;
            case 1:
                if (!AppConfig.isCameraRecording) {
                    AppConfig.isCameraRecording = true;
                    if (cameraManager.getCameraMode() != CameraWorkState.VIDEO_CAPTURE) {
                        updateCameraState(CameraWorkState.VIDEO_CAPTURE);
                        if (attachView() && !AppConfig.isRecordStartPending) {
                            getView().playRecordStartSound();
                        }
                    }
                }
                break;
            case 2:
            case 3:
                if (attachView()) {
                    getView().hideMediaPanel();
                }
                break;
            default:
                break;
        }
        // The second byte drives AppConfig.isStreaming the same way: only a change from the stored
        // flag updates the view.
        switch (mode) {
            case 0:
                if (AppConfig.isStreaming) {
                    AppConfig.isStreaming = false;
                    if (isViewAttached()) {
                        getView().showStatus();
                        if (AppConfig.deviceType == 2 && AppConfig.droneModelCode == 2) {
                            getView().showPanel();
                        }
                    }
                }
                break;
            case 1:
                if (!AppConfig.isStreaming) {
                    AppConfig.isStreaming = true;
                    if (isViewAttached()) {
                        getView().onStreamingStarted();
                        if (AppConfig.deviceType == 2 && AppConfig.droneModelCode == 2) {
                            getView().hideTipsPanel();
                        }
                    }
                    if (attachView()) {
                        // snapMode true hides the zoom and false plays the shutter sound. That
                        // mirrors the callback of the last startPhotoSnap, which does the same
                        // only on deviceType 1.
                        if (snapMode) {
                            getView().hideZoom();
                        } else {
                            getView().playShutterSound();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs once, 2000 ms later, on a java.util.Timer background thread, not on the main thread.
     * AppConfig.agingEnableValue is updated only when the vehicle has an AGING_ENABLE message with
     * non-null text. The icon refresh runs whether or not the value was read.
     */
    public void scheduleAgingRefresh() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
                if (vehicle != null) {
                    ParamMessage paramMsg = vehicle.getMessage(AGING_ENABLE_KEY);
                    // The value, not the text, is stored, truncated to int.
                    if (paramMsg != null && paramMsg.getText() != null) {
                        AppConfig.agingEnableValue = (int) paramMsg.getValue();
                    }
                }
                if (getView() != null) {
                    getView().updateAgeingModeIcon();
                }
            }
        };
        Timer timer = new Timer();
        // Each call makes its own Timer. The task does not cancel it, unlike the timer in
        // setAgingEnabled.
        timer.schedule(timerTask, 2000L);
    }

    /**
     * Reached from the FAILED connection state. An empty SSID, or one containing the Android
     * placeholder "unknown ssid", means the phone is not on a named network, so only wifiFlag is
     * cleared. On a named network the format dialog is shown unless the camera dropped earlier
     * while the view was active.
     */
    private void handleConnectFailed() {
        String ssid = getWifiSsid();
        // Matches the placeholder text inside Android's <unknown ssid> value.
        if (ssid == null || "".equals(ssid) || ssid.contains("unknown ssid")) {
            attachView();
            setWifiFlag(false);
        } else {
            if (attachView()) {
                // wifiFlag is true only after handleCameraDisconnected saw an active view.
                if (!getWifiFlag()) {
                    getView().showFormatDialog();
                }
            }
        }
    }

    /**
     * Runs on each CONNECTED state. It clears wifiFlag and pushes the cached video params to the
     * view, which refreshVideoParams skips when the params are incomplete.
     */
    private void handleCameraConnected() {
        setWifiFlag(false);
        if (attachView()) {
            view.showRecordPrompt();
        }
        refreshVideoParams();
    }

    /**
     * An inactive view shows the disconnected state with the current wifiFlag. An active view
     * instead marks wifiFlag, hides the wait dialog and shows signal strength -1.
     */
    private void handleCameraDisconnected() {
        // 断开连接
        if (!isCameraReady()) {
            if (attachView()) {
                view.showCameraDisconnected(getWifiFlag());
            }
        } else {
            setWifiFlag(true);
            if (attachView()) {
                view.hideWaitDialog();
                view.showRssi(-1);
            }
        }
    }

    private void setWifiFlag(Boolean flag) {
        wifiFlag = flag;
    }

    /**
     * Returns before touching the state when no view is attached, so the PHOTO_CAPTURE state set
     * by startPhotoSnap stays in place until a view exists.
     */
    private void resetPhotoPreview() {
        if (!isViewAttached()) {
            return;
        }
        getView().showPanel();
        // Devices for which isModeFrom3To9 is true never had PHOTO_CAPTURE set by startPhotoSnap,
        // so their state is left alone.
        if (!DeviceModeChecker.isModeFrom3To9()) {
            updateCameraState(CameraWorkState.PHOTO_PREVIEW);
        }
    }

    /**
     * Returns null when no vehicle exists or it is not connected, so callers must handle null. The
     * same holds for getDroneList.
     */
    public RovMode getDroneInfo() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null || !vehicle.isConnected()) {
            return null;
        }
        return vehicle.getFlightMode();
    }

    public List<RovMode> getDroneList() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null || !vehicle.isConnected()) {
            return null;
        }
        return vehicle.getFlightModes();
    }

    /**
     * False when there is no connected vehicle; otherwise the vehicle's armed flag.
     */
    public boolean isDroneReady() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null || !vehicle.isConnected()) {
            return false;
        }
        return vehicle.isArmed();
    }

    /**
     * Asks for the opposite of the cached lock state. The cache and the view change only after a
     * 2xx reply, so a rejected or failed request leaves the control as it was. A non-2xx reply is
     * dropped silently.
     */
    public void toggleWhiteBalanceLock() {
        this.cameraParams = cameraManager.getParams();
        if (cameraParams == null || cameraParams.getWb() == null) {
            return;
        }
        OnOffBean onOffBean = new OnOffBean();
        // The request is built from the cached lock state. The reply handler flips that same cache
        // rather than reading the camera's answer.
        onOffBean.setOnoff(!cameraParams.getWb().isLocked());
        cameraManager.getApi().setWbLock(onOffBean).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The flip assumes cameraParams still refers to the object read at the start of
                // this call.
                if (response.isSuccessful()) {
                    cameraParams.getWb().setLocked(!cameraParams.getWb().isLocked());
                    view.setWhiteBalanceLocked(cameraParams.getWb().isLocked());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (isViewAttached()) {
                    getView().showCameraError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends a white-balance point selection as JSON through OkGo. Width 1920, height 1080, x 100,
     * y 200 becomes {"mode":"POINT","point":{"w":1920,"h":1080,"x":100,"y":200}}, though the
     * HashMap key order is not fixed.
     */
    public void sendPointSelection(int width, int height, int x, int y) {
        Map<String, Object> params = new HashMap<>();
        params.put("w", width);
        params.put("h", height);
        params.put("x", x);
        params.put("y", y);
        // The nested JSONObject is put into the outer map, so the outer JSONObject holds it as an
        // object rather than as a string.
        JSONObject point = new JSONObject(params);
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "POINT");
        map.put("point", point);
        JSONObject body = new JSONObject(map);

        String url = AppConfig.URL_WB_PARAM;

        // Tagged with this presenter so cancelRequests can drop the request. The reply body is
        // read and not used.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        response.body();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {

                    }
                });
    }

    /**
     * Called from the drone-state handler each time a disarmed state arrives. A missing or
     * disconnected vehicle is skipped.
     */
    public void resetDroneState() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null || !vehicle.isConnected()) {
            return;
        }
        vehicle.start();
    }

    /**
     * Posts a MessageInfo on the bus for whichever component shows warnings. The warning.other
     * event reaches this method.
     */
    public void postWarningMessage(int level, String message) {
        MessageInfo messageInfo = new MessageInfo(level, message);
        eventBus.post(messageInfo);
    }

    public void postHomeMessage(int ringingType, String message, int duration) {
        MessageItem messageInfo = new MessageItem(ringingType, message, duration);
        eventBus.post(messageInfo);
    }

    /**
     * Returns a new list each time: empty when no vehicle exists, otherwise 14 rows in a fixed
     * order (time, two results, gyro, accel and magnetometer X/Y/Z, barometer pressure and
     * temperature). Each parameter the vehicle has not reported becomes a placeholder row named
     * after the key, with the localized n_a text and type 0.
     */
    public List<ParamsAdapterItem> buildAgingItems() {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        List<ParamsAdapterItem> items = new ArrayList<>();

        // Without a vehicle the list stays empty rather than filled with placeholders.
        if (vehicle != null) {
            ParamMessage agingTime = vehicle.getMessage("AGING_TIME");
            if (agingTime != null) {
                items.add(new ParamsAdapterItem(agingTime.getName(),
                        agingTime.getText(),
                        agingTime.getType()));
            } else {
                // The placeholder uses the key itself as its name, so the row order and labels
                // match a present parameter.
                items.add(new ParamsAdapterItem("AGING_TIME",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }


            ParamMessage agingResult = vehicle.getMessage("AGING_RESULT");
            if (agingResult != null) {
                items.add(new ParamsAdapterItem(agingResult.getName(),
                        agingResult.getText(),
                        agingResult.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_RESULT",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }


            ParamMessage agingResult2 = vehicle.getMessage("AGING_RESULT2");
            if (agingResult2 != null) {
                items.add(new ParamsAdapterItem(agingResult2.getName(),
                        agingResult2.getText(),
                        agingResult2.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_RESULT2",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

         
            ParamMessage agingGyroX = vehicle.getMessage("AGING_GYRO_X");
            if (agingGyroX != null) {
                items.add(new ParamsAdapterItem(agingGyroX.getName(),
                        agingGyroX.getText(),
                        agingGyroX.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_GYRO_X",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

            ParamMessage agingGyroY = vehicle.getMessage("AGING_GYRO_Y");
            if (agingGyroY != null) {
                items.add(new ParamsAdapterItem(agingGyroY.getName(),
                        agingGyroY.getText(),
                        agingGyroY.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_GYRO_Y",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }


            ParamMessage agingGyroZ = vehicle.getMessage("AGING_GYRO_Z");
            if (agingGyroZ != null) {
                items.add(new ParamsAdapterItem(agingGyroZ.getName(),
                        agingGyroZ.getText(),
                        agingGyroZ.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_GYRO_Z",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

         
            ParamMessage agingAccelX = vehicle.getMessage("AGING_ACCEL_X");
            if (agingAccelX != null) {
                items.add(new ParamsAdapterItem(agingAccelX.getName(),
                        agingAccelX.getText(),
                        agingAccelX.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_ACCEL_X",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

            ParamMessage agingAccelY = vehicle.getMessage("AGING_ACCEL_Y");
            if (agingAccelY != null) {
                items.add(new ParamsAdapterItem(agingAccelY.getName(),
                        agingAccelY.getText(),
                        agingAccelY.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_ACCEL_Y",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

           
            ParamMessage agingAccelZ = vehicle.getMessage("AGING_ACCEL_Z");
            if (agingAccelZ != null) {
                items.add(new ParamsAdapterItem(agingAccelZ.getName(),
                        agingAccelZ.getText(),
                        agingAccelZ.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_ACCEL_Z",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

            ParamMessage agingMagX = vehicle.getMessage("AGING_MAG_X");
            if (agingMagX != null) {
                items.add(new ParamsAdapterItem(agingMagX.getName(),
                        agingMagX.getText(),
                        agingMagX.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_MAG_X",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }


            ParamMessage agingMagY = vehicle.getMessage("AGING_MAG_Y");
            if (agingMagY != null) {
                items.add(new ParamsAdapterItem(agingMagY.getName(),
                        agingMagY.getText(),
                        agingMagY.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_MAG_Y",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

            ParamMessage agingMagZ = vehicle.getMessage("AGING_MAG_Z");
            if (agingMagZ != null) {
                items.add(new ParamsAdapterItem(agingMagZ.getName(),
                        agingMagZ.getText(),
                        agingMagZ.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_MAG_Z",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

        
            ParamMessage agingBaroPress = vehicle.getMessage("AGING_BARO_PRESS");
            if (agingBaroPress != null) {
                items.add(new ParamsAdapterItem(agingBaroPress.getName(),
                        agingBaroPress.getText(),
                        agingBaroPress.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_BARO_PRESS",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }

            ParamMessage agingBaroTemp = vehicle.getMessage("AGING_BARO_TEMP");
            if (agingBaroTemp != null) {
                items.add(new ParamsAdapterItem(agingBaroTemp.getName(),
                        agingBaroTemp.getText(),
                        agingBaroTemp.getType()));
            } else {
                items.add(new ParamsAdapterItem("AGING_BARO_TEMP",
                        App.getAppContext().getString(R.string.n_a),
                        0));
            }
        }
        return items;
    }

    /**
     * The angle is scaled by 1000 and truncated. For dial id 1 a zero following a zero is dropped:
     * after a 0 has been recorded, an angle of 0.0004 also gives 0 and sends nothing. lastChannel
     * is updated before the connection check, so it changes even when nothing is sent.
     */
    public void applyDialParam(int id, double angle) {
        int value = (int) (angle * 1000);
        if (id == 1) {
            // Only id 1 is filtered. Other ids are forwarded every time.
            if (lastChannel == 0 && value == 0) {
                return;
            }
            lastChannel = value;
        }
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setParam(id, angle);
        }
    }

    /**
     * Forwards a raw value through setPwm. The left-dial event uses it with id 5 on devices
     * outside isModeFrom3To9.
     */
    public void setDroneIntParam(int id, int value) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setPwm(id, value);
        }
    }

    /**
     * applyRightDial, applyRightDialReset and applyLeftDial have the same body: setParam when a
     * connected vehicle exists, otherwise nothing.
     */
    public void applyRightDial(int id, double angle) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setParam(id, angle);
        }
    }

    public void applyRightDialReset(int id, double angle) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setParam(id, angle);
        }
    }

    public void applyLeftDial(int id, double angle) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setParam(id, angle);
        }
    }

    /**
     * Arms (true) or disarms the vehicle; the lock button and key toggle it.
     */
    public void setDroneFlag(boolean armed) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            // MAV_CMD_COMPONENT_ARM_DISARM; Vehicle.setArmed is the IMU calibration's pose step
            CommandMessages.send(vehicle, 400, null, armed ? 1 : 0);
        }
    }

    public void applyDroneMode(int mode) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setMode(mode);
        }
    }

    /**
     * Sends 0 on dial id 1 before clearing the accumulator. The field is zeroed even when no
     * vehicle is connected.
     */
    public void resetRightDial() {
        applyRightDialReset(1, 0);
        rightDial = 0;
    }

    /**
     * The left dial is id 6, the same id the left-dial event uses on isModeFrom3To9 devices.
     */
    public void resetLeftDial() {
        leftDial = 0;
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle != null && vehicle.isConnected()) {
            vehicle.setParam(6, 0);
        }
    }

    /**
     * Reports both success and failure as toasts through the view. Nothing is sent when the API is
     * not available.
     */
    public void setLightBrightness(int value) {
        if (cameraManager.getApi() == null) {
            return;
        }
        CameraParamLight light = new CameraParamLight();
        light.setBrightness(value);
        cameraManager.getApi().setLight(light).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime() + "==M2最近测试Log--setLight方法 onResponse" + response.isSuccessful());
                if (!response.isSuccessful()) {
                    view.showToast(app.getString(R.string.light_failed));
                } else {
                    view.showToast(app.getString(R.string.success));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                CommonUtils.clearFileIfMounted(CommonUtils.getCurrentDateTime() + "==M2最近测试Log--setLight方法 onFailure" + t.getMessage());
                view.showToast(app.getString(R.string.light_failed));
            }
        });
    }

    /**
     * Unregistering mirrors the register in attachView. Without it the bus would keep a reference
     * to this presenter and keep calling its handlers after the view is gone.
     */
    @Override
    public void detachView(boolean isActive) {
        super.detachView(isActive);
        eventBus.unregister(this);
    }

    /**
     * As a sticky subscriber it receives the last posted ConnectionStateHolder as soon as
     * attachView registers. A view attached after the camera connected still gets CONNECTED.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder holder) {
        switch (holder.getState()) {
            case CONNECTED: {
                // Kept so a later DISCONNECTED state can log the connection length.
                connectTime = System.currentTimeMillis();
                FileLogger.logMessage("Connected");
                handleCameraConnected();
                Timber.i("[CONNECTION] received camera connected");
                if (isViewAttached()) {
                    getView().setLight(cameraManager.isVideoWorking(),
                            cameraManager.isVideoCapture());
                }
                if (isViewAttached()) {
                    getView().setMirrorFlip(cameraManager.isVideoWorking(),
                            cameraManager.isVideoCapture());
                }
                break;
            }
            case DISCONNECTED: {
                // Connecting at t=1000 and dropping at t=61000 logs 60000 ms. connectTime is then
                // cleared, so a second DISCONNECTED logs no length.
                if (connectTime != null) {
                    FileLogger.logMessage("The connection has continued for %d ms",
                            System.currentTimeMillis() - connectTime);
                    connectTime = null;
                }
                FileLogger.logMessage("Connection disconnected");
                handleCameraDisconnected();
                // The waiting UI appears only when the view is attached but not active.
                if (isViewAttached() && !getView().isActive()) {
                    getView().showWaiting();
                }
                break;
            }
            case FAILED: {
                handleConnectFailed();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets the flight mode only on a connected vehicle.
     */
    public void sendDroneInfo(RovMode mode) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null || !vehicle.isConnected()) {
            return;
        }
        vehicle.setFlightMode(mode);
    }

    /**
     * On a 2xx reply the view shows the new multiplier mu. Errors with an empty or null message
     * show nothing. No null check guards getApi() here, unlike the capture methods.
     */
    public void setMultiModeParam(int mu) {
        CameraMultimodeParam multimodeParam = new CameraMultimodeParam();
        multimodeParam.setMu(mu);
        cameraManager.getApi().setVideoMultimode(multimodeParam).enqueue(new Callback<Void>() {

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (isViewAttached()) {
                    getView().showCameraError(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (error.error() != null && !"".equals(error.error()) && isViewAttached()) {
                        if (attachView()) {
                            getView().showCameraError(error.error());
                        }
                    }
                } else {
                    if (attachView()) {
                        getView().showMultiMode(mu);
                    }
                }
            }
        });
    }

    /**
     * Calls app.piplineUseSoftwareDeocde(true) and ignores its boolean result. The decode-mode
     * events in onEventMainThread use that result to decide whether to rebuild the native decoder.
     */
    public void enableSoftwareDecode() {
        app.piplineUseSoftwareDeocde(true);
    }

    /**
     * The three scale setters check only that a vehicle exists, not that it is connected, unlike
     * the dial methods.
     */
    public void setSensorScaleX(float scaleX) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null) {
            return;
        }
        vehicle.setChannelScale(scaleX);
    }

    public void setSensorScaleY(float scaleY) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null) {
            return;
        }
        vehicle.setThrottleScale(scaleY);
    }

    public void setSensorScaleZ(float scaleZ) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null) {
            return;
        }
        vehicle.setYawScale(scaleZ);
    }

    /**
     * Changes the repository mode with a null second state, then posts the state-update tag so
     * listeners redraw from the new mode.
     */
    public void updateCameraState(CameraWorkState cameraWorkState) {
        cameraManager.changeCameraMode(cameraWorkState, null);
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.state.update"));
    }

    public void updateCameraStateWith(CameraWorkState cameraWorkState, CameraWorkState workState) {
        cameraManager.changeCameraMode(cameraWorkState, workState);
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.state.update"));
    }

    /**
     * Same change as updateCameraStateWith but without the update event, so listeners see it only
     * on the next posted update.
     */
    public void setCameraStateSilently(CameraWorkState cameraWorkState, CameraWorkState workState) {
        cameraManager.changeCameraMode(cameraWorkState, workState);
    }

    /**
     * Keeps the current mode and changes only the second state argument. switchCameraMode uses it
     * to record the mode it is asking for before the camera answers.
     */
    public void setCameraPendingState(CameraWorkState cameraWorkState) {
        cameraManager.changeCameraMode(cameraManager.getCameraMode(), cameraWorkState);
    }

    public void setShipViewModel(ShipViewModel viewModel) {
        shipViewModel = viewModel;
    }

    /**
     * Takes one photo, or a JPEG burst when flagZoom is true. With snap params of format F and
     * burst 3, true sends JPEG with burst 3 and false sends F with burst 1. Both the reply and a
     * failure restore the preview and clear AppConfig.isFormatting.
     */
    public void startPhotoSnap(boolean flagZoom) {
        // Stored before the API check, so dispatchCompStatus sees this call's flag even when no
        // request is sent.
        snapMode = flagZoom;
        if (cameraManager.getApi() == null) {
            return;
        }
        if (!DeviceModeChecker.isModeFrom3To9()) {
            // PHOTO_CAPTURE is set without posting the update event. resetPhotoPreview later posts
            // PHOTO_PREVIEW, and isModeFrom3To9 devices skip both steps.
            setCameraStateSilently(CameraWorkState.PHOTO_CAPTURE, CameraWorkState.PHOTO_PREVIEW);
        }
        cameraParams = cameraManager.getParams();
        // A missing format keeps the earlier snapFormat and burstCount. snapFormat is null until
        // some call finds a format.
        if (cameraParams != null && cameraParams.getSnap() != null && cameraParams.getSnap().getFormat() != null) {
            snapFormat = cameraParams.getSnap().getFormat();
            burstCount = cameraParams.getSnap().getBurst();
        }
        CameraParamSnap param = new CameraParamSnap();
        // Any branch here sends a request; the API was checked earlier.
        if (flagZoom) {
            param.setFormat("JPEG");
            param.setBurst(burstCount);
        } else {
            param.setFormat(snapFormat);
            param.setBurst(1);
        }
        cameraManager.getApi().capture(param).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if (attachView()) {
                        if (AppConfig.deviceType == 1) {
                            if (flagZoom) {
                                getView().hideZoom();
                            } else {
                                getView().playShutterSound();
                            }
                        }
                    }
                } else {
                    CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (!"".equals(error.error()) && isViewAttached()) {
                        if (attachView()) {
                            getView().showCameraError(error.error());
                        }
                    }
                }
                // resetPhotoPreview runs on both 2xx and error replies, so the camera leaves
                // PHOTO_CAPTURE whatever the result.
                resetPhotoPreview();
                AppConfig.isFormatting = false;
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                resetPhotoPreview();

                if (isViewAttached()) {
                    getView().showCameraError(t.getMessage());
                }
                AppConfig.isFormatting = false;
            }
        });
    }

    /**
     * Switches between photo and video. PHOTO_PREVIEW asks for video, and every other state,
     * VIDEO_CAPTURE included, asks for snap. A successful reply sets the state from the mode the
     * camera returns and posts mode.switched, which this presenter also handles to refresh params,
     * light and capture buttons. Errors re-post the current mode so listeners redraw.
     */
    public void switchCameraMode() {
        if (cameraManager.getApi() == null) {
            return;
        }
        CameraParamMode param = new CameraParamMode();
        CameraWorkState mode = cameraManager.getCameraMode();
        // The target is recorded as the second state first, and the real mode changes only when
        // the reply arrives, unless features are unknown.
        if (mode == CameraWorkState.PHOTO_PREVIEW) {
            param.setMode(CameraMode.VIDEO.getName());
            setCameraPendingState(CameraWorkState.VIDEO_PREVIEW);
        } else {
            param.setMode(CameraMode.SNAP.getName());
            setCameraPendingState(CameraWorkState.PHOTO_PREVIEW);
        }
        // When the camera has reported no features, the UI switches at once without waiting for
        // the reply.
        if (cameraManager.getFeatures() == null) {
            if (mode == CameraWorkState.PHOTO_PREVIEW) {
                updateCameraState(CameraWorkState.VIDEO_PREVIEW);
            } else {
                updateCameraState(CameraWorkState.PHOTO_PREVIEW);
            }
        }
        cameraManager.getApi().setParamMode(param).enqueue(new Callback<CameraParam>() {

            @Override
            public void onFailure(Call<CameraParam> call, Throwable t) {
                // Re-posting the unchanged mode makes listeners drop any change they showed early.
                updateCameraState(cameraManager.getCameraMode());
                if (isViewAttached()) {
                    getView().showSwitchModeError(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<CameraParam> call, Response<CameraParam> response) {
                if (response.isSuccessful()) {
                    CameraParam result = response.body();
                    // The returned param replaces the cached one before the state is chosen from
                    // its mode. A mode that is neither video nor snap leaves the state unchanged
                    // but still posts mode.switched.
                    cameraManager.setCameraParam(result);
                    if (CameraMode.isVideo(result.getMode())) {
                        updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                    } else if (CameraMode.isSnap(result.getMode())) {
                        updateCameraState(CameraWorkState.PHOTO_PREVIEW);
                    }
                    // Handled by this presenter's onEventMainThread, which calls
                    // refreshVideoParams and refreshes the light and capture buttons.
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.mode.switched"));
                } else {
                    updateCameraState(cameraManager.getCameraMode());
                    CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (!"".equals(error.error()) && isViewAttached()) {
                        getView().showSwitchModeError(error.error());
                    }
                }
            }
        });
    }

    /**
     * EventBus calls every subscriber whose parameter type matches, so this method and the other
     * three EventMessage handlers each see every EventMessage and act only on their own tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUi(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "com.evmedor.ifdive.data.drone.rc.channels": {
                // Retrograde hints apply only while the fish-net cage mode is active.
                if (!FishNetManager.getInstance().isCageActive()) {
                    return;
                }
                RcChannels2 rcChannels2 = (RcChannels2) eventMessage.getData();
                // && binds tighter than ||, so this reads as (forward channel 5 > 1500 and stage 1) or
                // (channel < 1500 and stage 2). A channel value of exactly 1500 always takes the
                // else branch.
                if (rcChannels2.channel5 > 1500 && FishNetManager.getInstance().getCageStage() == 1 || rcChannels2.channel5 < 1500 && FishNetManager.getInstance().getCageStage() == 2) {
                    getView().showRetrogradeHint();
                } else {
                    getView().hideRetrogradeHint();
                }
                break;
            }
            // Reached 2 s after setAgingEnabled. It refreshes agingEnableValue and the parameter list, and
            // sends the loopback request only while AGING_ENABLE is non-zero.
            case "com.evmedor.ifdive.data.drone.aging.time.to.check.param": {
                DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
                if (vehicle == null) {
                    break;
                }
                ParamMessage paramMessage = vehicle.getMessage("AGING_ENABLE");
                if (paramMessage == null) {
                    break;
                }
                // Truncated to int and stored globally. scheduleAgingRefresh writes the same
                // field.
                AppConfig.agingEnableValue = (int) paramMessage.getValue();
                List<ParamsAdapterItem> items = buildAgingItems();
                getView().showParams(items);
                // A value of 0 only refreshes the list. Any non-zero value also sends the loopback
                // reboot request.
                if (AppConfig.agingEnableValue != 0) {
                    pingLocalServer();
                }
                break;
            }
            case "com.evmedor.ifdive.data.common.compass.size.changed": {
                // The payload is unboxed to an int and shown as the GPS count.
                int gps = (int) eventMessage.getData();
                if (attachView()) {
                    view.showGpsCount(gps);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles switchbox GPS and USBL updates. The USBL drawing depends on a switchbox fix having
     * arrived first, and on the last attitude for the marker angle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRevBoxAndUsblMsg(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "Switchbox.gps.status": {
                // The payload is not used; the fix comes from the SwitchboxManager singleton.
                SwitchBoxGpsBean boxGpsBean = SwitchboxManager.getInstance().getBoxInfo();
                if (boxGpsBean == null) {
                    break;
                }
                gpsPosition = boxGpsBean;
                // gpsPosition is stored before this check. A zero latitude is treated as no fix
                // for display, yet the USBL handler can still use it as an origin.
                if (getView() == null || gpsPosition.getLat() == 0L) {
                    break;
                }

                getView().showBoxGps(boxGpsBean.toString());

                // Scaled integers become decimal degrees by dividing by 10^7, so 311234567 becomes
                // 31.1234567.
                double lat = (gpsPosition.getLat()) * 1.0 / Math.pow(10, 7);
                double lon = (gpsPosition.getLon()) * 1.0 / Math.pow(10, 7);

                getView().showHomePoint(lat, lon, gpsPosition.isLocked());
                break;
            }
            case "Usbl.usbl.status": {
                UsblStatus usblGps = UsblConnPresenter.getInstance().getConfig();
                if (usblGps == null) {
                    break;
                }
                if (getView() != null) {
                    if (FileUtils.hasSuperManFlag()) {
                        getView().showUsblGps(usblGps.toString());
                    }
                }
                // Without a switchbox fix there is no origin to offset from, so the drone position
                // is not drawn.
                if (gpsPosition == null) {
                    break;
                }
                double lat = (gpsPosition.getLat()) * 1.0 / Math.pow(10, 7);
                double lon = (gpsPosition.getLon()) * 1.0 / Math.pow(10, 7);
                // Yaw 30 gives 330 and yaw -45 gives 45. A yaw of 0, or no attitude yet, gives 0.
                float drawAngle = 0f;
                if (attitude != null) {
                    if (attitude.getYaw() > 0) {
                        drawAngle = 360 - attitude.getYaw();
                    } else if (attitude.getYaw() < 0) {
                        drawAngle = Math.abs(attitude.getYaw());
                    }
                }
                // Offsets the switchbox position by the USBL east and north components. A null
                // result or one with fewer than two entries skips drawing.
                double[] newPoint = GeoOffsetCalculator.offsetLatLng(lat,
                        lon,
                        usblGps.getXEnu(),
                        usblGps.getYEnu());
                if (newPoint == null || newPoint.length < 2) {
                    break;
                }

                CommonUtils.clearFileIfMounted("水下定位  homeactivity:  绘制usbl:" + newPoint[0] + "===" + newPoint[1]);

                if (getView() != null) {
                    getView().showDronePosition(newPoint[0],
                            newPoint[1], drawAngle);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Casts the payload to WaterQualityBean only when a view is attached. Other tags fall through
     * unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaterQualityMainThread(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "com.evmedor.ifdive.data.camera.water.quality.data.update":
                if (isViewAttached()) {
                    WaterQualityBean bean = (WaterQualityBean) eventMessage.getData();
                    view.showWaterQuality(bean);
                }
                break;
        }
    }

    /**
     * Runs two switches. The first handles tags whether or not a view is attached, each case
     * guarding itself. Then the method returns when no view is attached, and the second switch
     * handles telemetry. The two switches use distinct tags, so each event reaches at most one of
     * them. A return inside the first switch ends the whole call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "com.evmedor.ifdive.data.drone.connection.error": {
                droneManager.disconnect();
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.leftdial.light": {

                if (attachView()) {
                    if (DeviceModeChecker.isModeFrom3To9()) {
                        if (!droneManager.isVehicleArmed()) {
                            return;
                        }
                        // The left dial moves opposite to the right dial. Starting from 0, data 64
                        // gives -0.5, and two more such events reach -1.5, which is clamped to -1.
                        // Outside isModeFrom3To9 devices the raw data goes to PWM id 5 instead,
                        // with no armed check.
                        leftDial = leftDial - ((Integer) eventMessage.getData()) / 128f;
                        if (leftDial > 1) {
                            leftDial = 1;
                        } else if (leftDial < -1) {
                            leftDial = -1;
                        }
                        applyLeftDial(6, leftDial);
                    } else {
                        // The integer payload is forwarded unchanged, with no scaling or clamping.
                        setDroneIntParam(5, (Integer) eventMessage.getData());
                    }
                }
                break;
            }
            case "com.evmedor.ifdive.data.camera.update.iso.wb.ui": {
                if (isViewAttached()) {
                    getView().showIsoAndWhiteBalance();
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.show.layout.handleconnect": {
                if (isViewAttached()) {
                    getView().showLandingHint();
                }
                break;
            }
            case "com.evmedor.ifdive.data.camera.use.hard.solution.mode": {
                // Rebuilds the decoder only when a preview texture exists and RTMP is off. The
                // order is: switch the pipeline, finalize the native surface and decoder, release
                // the old Surface, and then, only when the switch returned true, re-init with the
                // stream type and a new Surface on the same texture. The soft-decode case below
                // repeats this with true.
                if (AppConfig.previewSurfaceTexture != null && !(Boolean) CameraSettings.getRtmpEnable().getValue()) {
                    boolean enableSoftwareDecode = app.piplineUseSoftwareDeocde(false);
                    app.nativeSurfaceFinalize();
                    app.nativeFinalize();
                    if (decodeSurface != null) {
                        decodeSurface.release();
                    }
                    // The boolean comes from app.piplineUseSoftwareDeocde and decides whether the
                    // decoder is started again.
                    if (enableSoftwareDecode) {
                        app.nativeInit(cameraManager.isH264Stream());
                        decodeSurface = new Surface(AppConfig.previewSurfaceTexture);
                        app.nativeSurfaceInit(decodeSurface);
                    }
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.r1.keyup": {
                getView().stopR1KeyRepeat();
                break;
            }
            case "com.evmedor.ifdive.data.drone.mode": {
                if (isViewAttached()) {
                    getView().showDroneMode((Long) eventMessage.getData());
                }
                break;
            }
            // Paired with tune.apply.done, which hides the wait dialog and refreshes the video
            // params.
            case "com.evmedor.ifdive.data.camera.tune.apply": {
                if (attachView()) {
                    view.showWaitDialog();
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.bt.state.off.or.disconnected":
                if (attachView()) {
                    getView().resetStickInput();
                }
                break;
            case "com.evmedor.ifdive.data.camera.reconnect.wait": {
                if (attachView()) {
                    view.updateBatteryStatus(getWifiFlag(), cameraManager.getTimerCount());
                }
                break;
            }
            case "com.evmedor.ifdive.data.camera.http.status.update": {
                CameraStatusBean statusBean = (CameraStatusBean) eventMessage.getData();
                // Only isModeFrom3To9 devices check mounting, and they stop once the format hint
                // has been dismissed or the report carries no media.
                if (DeviceModeChecker.isModeFrom3To9()) {
                    if (AppConfig.isFormatHintDismissed) {
                        return;
                    }
                    CameraStatusBean.MediaBean mediaBean = statusBean.getMedia();
                    if (mediaBean == null) {
                        return;
                    }
                    if (!mediaBean.isIsmounted()) {
                        // mountWarned stays true afterwards, so later unmounted reports do not
                        // reopen the dialog.
                        if (!mountWarned) {
                            mountWarned = true;
                            getView().showFormatDialog();
                        }
                    }
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.connected": {
                initDepthLimit();
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.l1.keydown": {
                if (attachView()) {
                    view.startL1KeyRepeat();
                }
                break;
            }
            // Posted by switchCameraMode after a successful reply. Mode changes found in status
            // reports do not post it.
            case "com.evmedor.ifdive.data.camera.mode.switched": {
                refreshVideoParams();
                if (isViewAttached()) {
                    getView().setLight(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
                }
                if (isViewAttached()) {
                    getView().refreshCaptureButtons(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.m2.mount.state": {
                if (isViewAttached()) {
                    getView().showMountState((Integer) eventMessage.getData());
                }
                break;
            }
            // Re-reads the video params after tuning so the view shows the values the camera now
            // reports.
            case "com.evmedor.ifdive.data.camera.tune.apply.done": {
                if (attachView()) {
                    view.hideWaitDialog();
                }
                refreshVideoParams();
                break;
            }
            case "com.evmedor.ifdive.data.drone.master.device.update": {
                if (isViewAttached()) {
                    CommonUtils.clearFileIfMounted("地图调试   收到主模式消息");
                    getView().showMasterUi();
                    refreshVideoParams();
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.slave.device.update": {
                if (isViewAttached()) {
                    getView().showSlaveUi();
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.rightdial.angle": {
                if (attachView()) {
                    if (!droneManager.isVehicleArmed()) {
                        return;
                    }
                    // Each event adds its data divided by 128. Starting from 0.9, data 26 gives
                    // 1.103, which is clamped to 1. Nothing moves while the vehicle is disarmed.
                    rightDial = rightDial + ((Integer) eventMessage.getData()) / 128f;
                    if (rightDial > 1) {
                        rightDial = 1;
                    } else if (rightDial < -1) {
                        rightDial = -1;
                    }
                    applyRightDial(1, rightDial);
                }
                break;
            }
            case "com.evmedor.ifdive.data.camera.connecting": {
                if (attachView()) {
                    view.showCameraConnecting(getWifiFlag());
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.l1.keyup": {
                getView().stopL1KeyRepeat();
                break;
            }
            case "com.evmedor.ifdive.data.camera.net.speed.state": {
                if (attachView()) {
                    view.showNetSpeedState();
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.restart.app.reconnect.handle": {
                if (attachView()) {
                    view.showRestartAppTip();
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.hide.virtual.joystick": {
                getView().hideVirtualJoystick();
                break;
            }
            case "com.evmedor.ifdive.data.drone.master.device.update.only.once": {
                if (isViewAttached()) {
                    getView().showEmpty();
                }
                break;
            }
            // Handles the periodic camera status. In order it checks the water-quality and DVL
            // peripherals, machine life, picture name, storage and media. deviceType 1 then only
            // reconciles the recording state. Other device types continue to brightness, the mode
            // comparison, compStat dispatch and the recording-time event.
            case "com.evmedor.ifdive.data.camera.status.update": {
                CameraStatusBean cameraStatusBean = (CameraStatusBean) eventMessage.getData();

                // Dispatch data and call back the home page to display.
                PeripheralStaT tempPeripheralStatus = cameraStatusBean.getPeripheralWaterQualitySensorSta();
                // The water-quality error is shown only when the manager is available and the
                // report carries that peripheral.
                WaterQualitySensorManager waterQualitySensorManager = WaterQualitySensorManager.INSTANCE;
                if (waterQualitySensorManager.isAvailable() && tempPeripheralStatus != null) {
                    PeripheralStatus peripheralStatus = tempPeripheralStatus.getPeripheralStatus();
                    LogUtils.log("WaterQualitySensorManager", "peripheralSta" + peripheralStatus
                            + " WaterQualitySensorManager.INSTANCE.getDevicesType()" + waterQualitySensorManager.getDevicesType());
                    if (isViewAttached()) {
                        getView().showWaterQualitySensorError(peripheralStatus.getErrcode());
                    }
                }

                PeripheralStaT peripheralStaDvl = cameraStatusBean.getPeripheralStaDVl();
                CameraFeature cameraFeature = cameraManager.getFeatures();
                // The DVL status is shown only for a peripheral with devType 7 when the camera
                // features report DVL support and the status object is present.
                if (peripheralStaDvl != null && peripheralStaDvl.getDevType() == 7L && cameraFeature != null
                        && cameraFeature.isSupportDVL() && peripheralStaDvl.getPeripheralStatus() != null) {
                    PeripheralStatus peripheralStatus = peripheralStaDvl.getPeripheralStatus();
                    LogUtils.log("DvlManager", "peripheralSta" + peripheralStatus
                            + " DvlManager.INSTANCE.getDevicesType()" + DvlManager.INSTANCE.getDevicesType());
                    if (isViewAttached()) {
                        // A null holder value is passed on as false.
                        if (DvlManager.INSTANCE.getStatusHolder().getValue() != null) {
                            getView().showDvlStatus(peripheralStatus.getErrcode(), peripheralStatus.getStatus(), (Boolean) DvlManager.INSTANCE.getStatusHolder().getValue());
                        } else {
                            getView().showDvlStatus(peripheralStatus.getErrcode(), peripheralStatus.getStatus(), false);
                        }
                    }
                }

                // Machine life is handled only when refreshMachineLife() is true. Non-zero runtime
                // and total runtime on a supported device turn the override on. Otherwise it is
                // turned off and the view gets empty strings.
                if (FeatureState.getInstance().refreshMachineLife()) {
                    // A zero in either runtime counts as no data.
                    if (DeviceModeChecker.isSupported() && cameraStatusBean.getRuntime() != 0 && cameraStatusBean.getTotalruntime() != 0L) {
                        FeatureState.getInstance().setMachineLifeOverride(true);
                        if (isViewAttached()) {
                            long totalruntime = cameraStatusBean.getTotalruntime();
                            getView().showMachineLife(true, CommonUtils.formatHours(totalruntime), CommonUtils.formatDuration(cameraStatusBean.getRuntime()));
                            // Integer division: a total of 3,700,000 gives time 1027, and the key
                            // _is_show_maintain_tip_1027 is prefixed with the lot string when that
                            // is not empty. The key embeds time, so each new whole value at or
                            // above 1000 has its own stored flag, and the reminder can show once
                            // for each value.
                            long time = totalruntime / 3600L;
                            String key = "_is_show_maintain_tip_" + time;

                            String currentSN = cameraManager.getLot();
                            if (!TextUtils.isEmpty(currentSN)) {
                                key = currentSN + key;
                            }
                            boolean maintenanceReminderIsShown = KeyValueStore.getInstanceLegacy(app.getApplicationContext()).getBoolean(key, false);
                            // The flag is stored right after the reminder, so the same key shows
                            // it only once, even across app restarts that keep the store.
                            if (time >= 1000 && !maintenanceReminderIsShown) {
                                getView().showMaintenanceReminder(time);
                                KeyValueStore.getInstanceLegacy(app.getApplicationContext()).putBoolean(key, true);
                            }
                        }
                    } else {
                        FeatureState.getInstance().setMachineLifeOverride(false);
                        if (isViewAttached()) {
                            getView().showMachineLife(false, "", "");
                        }
                    }
                }

                if (!TextUtils.isEmpty(cameraStatusBean.getPicname())) {
                    if (shipViewModel != null) {
                        // The view model is updated only when it holds nothing or a different
                        // picture name. Two reports with name A and then B post once for A and
                        // once for B.
                        if (shipViewModel.cameraStatusBeanMutableLiveData.getValue() == null || !shipViewModel.cameraStatusBeanMutableLiveData.getValue().getPicname().equals(cameraStatusBean.getPicname())) {
                            shipViewModel.cameraStatusBeanMutableLiveData.setValue(cameraStatusBean);
                        }
                    }
                }


                // The repository takes the status before the view reads mount state and media from
                // it.
                cameraManager.applyStatus(cameraStatusBean);
                getView().showMountState(cameraStatusBean.getRightwheelrole());
                if (cameraStatusBean.isDiskFull()) {
                    if (isViewAttached()) {
                        getView().showSdCardFull();
                    }
                }
                if (isViewAttached()) {
                    getView().showMedia(cameraStatusBean.getMedia());
                }
                // With deviceType 1, only the recording state is reconciled with the status report.
                // The break skips brightness, the mode comparison, compStat dispatch and the
                // recording-time event.
                if (AppConfig.deviceType == 1) {
                    // Sync the status.
                    if (cameraManager.isVideoCapture() && !cameraStatusBean.getIsRecording()) {
                        // To preview
                        updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                    }
                    if (!cameraManager.isVideoCapture() && cameraStatusBean.getIsRecording()) {
                        // To capture
                        updateCameraState(CameraWorkState.VIDEO_CAPTURE);
                    }
                    break;
                }
                Integer brightness = cameraStatusBean.getBrightness();
                if (brightness != null) {
                    getView().showLightLevel(brightness);
                }

                // return rather than break: without features, the compStat dispatch and the
                // recording-time event are skipped for this report.
                if (cameraFeature == null) {
                    return;
                }
                // Mode comparison runs only when the camera supports mode changes or
                // droneModelCode is 2.
                if (cameraFeature.isModesChange() || AppConfig.droneModelCode == 2) {
                    // Compare the status.
                    String currMode = cameraStatusBean.getmMode();
                    if (!TextUtils.isEmpty(currMode)) {
                        // A snap mode posts PHOTO_PREVIEW on every report, even when the state is
                        // already PHOTO_PREVIEW. A video mode posts VIDEO_PREVIEW only when the
                        // cached params are not already video.
                        if (CameraMode.isSnap(currMode)) {
                            updateCameraState(CameraWorkState.PHOTO_PREVIEW);
                        }
                        // Video is compared with the cached params, not the work state, so a
                        // recording in progress stays in VIDEO_CAPTURE.
                        if (CameraMode.isVideo(currMode) && cameraManager.getParams() != null
                                && !CameraMode.isVideo(cameraManager.getParams().getMode())) {
                            updateCameraState(CameraWorkState.VIDEO_PREVIEW);
                        }
                        if (cameraManager.getParams() != null && !currMode.equals(cameraManager.getParams().getMode())
                                && isViewAttached()) {
                            // Mode switched.
                            getView().setLight(cameraManager.isVideoWorking(), cameraManager.isVideoCapture());
                        }
                        // The cached param is rebuilt with the reported mode but the cached
                        // resolution, frame rate and bit rate. The next report therefore compares
                        // against the reported mode.
                        if (cameraManager.getParams() != null && cameraManager.getParams().getVideo() != null) {
                            CameraParam cameraParam = new CameraParam();
                            CameraParamVideo param = cameraManager.getParams().getVideo();
                            cameraParam.setMode(currMode);
                            cameraParam.setRes(param.getRes());
                            cameraParam.setFps(param.getFps());
                            cameraParam.setBr(param.getBr());
                            cameraManager.setCameraParam(cameraParam);
                        }
                    }
                }

                // compStat drives the recording and streaming flags after the mode sync, and the
                // recording time goes out as its own event.
                dispatchCompStatus(cameraStatusBean.getCompStat());
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.video.recording.time.update", cameraStatusBean.getRecordingTime()));
                break;
            }
            case "com.evmedor.ifdive.data.drone.init.live.config": {
                getView().initLivePreview();
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connected": {
                if (attachView()) {
                    view.showLevel(0);
                }
                break;
            }
            // A disarmed state calls resetDroneState, which starts the vehicle, and then
            // showLockMessage and showUnlocked. An armed state calls showUnlockMessage and
            // showLocked.
            case "com.evmedor.ifdive.data.drone.state": {
                DroneState droneState = (DroneState) eventMessage.getData();
                if (!droneState.isArmed()) {
                    resetDroneState();
                    if (isViewAttached()) {
                        getView().showLockMessage();
                    }
                    if (isViewAttached()) {
                        getView().showUnlocked();
                    }
                } else {
                    if (isViewAttached()) {
                        getView().showUnlockMessage();
                    }
                    if (isViewAttached()) {
                        getView().showLocked();
                    }
                }
                break;
            }
            case "com.evmedor.ifdive.data.bluetooth.r1.keydown": {
                if (attachView()) {
                    view.startR1KeyRepeat();
                }
                break;
            }
            // Mirror of the hard-decode case, passing true to piplineUseSoftwareDeocde.
            case "com.evmedor.ifdive.data.camera.use.soft.solution.mode": {
                if (AppConfig.previewSurfaceTexture != null && !(Boolean) CameraSettings.getRtmpEnable().getValue()) {
                    boolean enableSoftwareDecode = app.piplineUseSoftwareDeocde(true);
                    app.nativeSurfaceFinalize();
                    app.nativeFinalize();
                    if (decodeSurface != null) {
                        decodeSurface.release();
                    }
                    if (enableSoftwareDecode) {
                        app.nativeInit(cameraManager.isH264Stream());
                        decodeSurface = new Surface(AppConfig.previewSurfaceTexture);
                        app.nativeSurfaceInit(decodeSurface);
                    }
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.show.virtual.joystick": {
                getView().showVirtualJoystick();
                break;
            }
            default:
                break;
        }
        // Everything below touches the view without further guards, so it is reached only with an
        // attached view.
        if (!isViewAttached()) {
            return;
        }
        switch (eventMessage.getTag()) {
            case "com.evmedor.ifdive.data.drone.alt": {
                altitude = (double) eventMessage.getData();
                getView().showAltitude(altitude);
                if (droneManager.getVehicle() != null) {
                    getView().showChannels(droneManager.getVehicle().getChannels());
                }

                // The altitude and channels are shown first. The limit check then ends the handler
                // with return when the controller is disabled.
                DepthLimitController controller = DepthLimitController.INSTANCE;
                if (!controller.isEnabled()) {
                    return;
                }
                DepthLimitBean bean = controller.getBean();
                boolean isValid;
                // A negative stored limit is used directly: with a limit of -30, an altitude of
                // -35 shows the limit and -25 does not. A limit of zero or above falls back to the
                // fixed thresholds, -150 when droneModelCode is 6 or 7 and -100 otherwise.
                if (bean.getLimit() < 0) {
                    isValid = altitude <= bean.getLimit();
                } else {
                    isValid = (AppConfig.droneModelCode == 7 || AppConfig.droneModelCode == 6)
                            ? (altitude <= -150)
                            : (altitude <= -100);
                }

                // Sent on every altitude event past the limit, not only when the limit is first
                // crossed.
                if (isValid) {
                    getView().showDepthLimit(bean);
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.distance.sensor": {
                SonarInfo distanceSensor = droneManager.getVehicle().getSensors();
                getView().showWarning(distanceSensor.toString());
                if (!FishNetManager.getInstance().isCageActive()) {
                    return;
                }
                DistanceSensor front13 = distanceSensor.getFront13();
                DistanceSensor front347 = distanceSensor.getFront347();
                // A zero distance counts as no reading, and both front sensors are needed.
                if (front13 == null || front13.getDistance() == 0 || front347 == null || front347.getDistance() == 0) {
                    return;
                }
                // 26° and 13° in radians
                double netDistance = front13.getDistance() * front347.getDistance() * (Math.cos(0.4537856055185257) + 1.0)
                        / ((front13.getDistance() + front347.getDistance()) * Math.cos(0.22689280275926285));
                // For equal readings d the expression above reduces to d·cos 13°, since cos 26° +
                // 1 = 2cos²13°. Two readings of 200 give about 194.9. A positive front offset is
                // then subtracted, and zero or negative offsets are ignored.
                if (FishNetManager.getInstance().getFrontOffset() > 0) {
                    netDistance -= FishNetManager.getInstance().getFrontOffset();
                }
                // The value is divided by 100 and shown with one decimal and an m suffix, so 194.9
                // shows as 1.9m.
                getView().showFishNetDistance(String.format(Locale.ENGLISH, "%2.1fm", netDistance / 100.0));
                break;
            }
            case "com.evmedor.ifdive.data.drone.attitude": {
                // Stored for the USBL handler's marker angle as well as shown as heading and
                // attitude.
                attitude = (DroneAttitude) eventMessage.getData();
                getView().showHeading(attitude.getYaw());
                getView().showAttitude(attitude.getRoll(), attitude.getPitch(), attitude.getYaw());
                // 将mavlink丢包信息添加到日志里面
                if (System.currentTimeMillis() - lastStatusTime >= statusTimeoutMs) {
                    // Reads the client's cumulative lost and error counters. They are not reset
                    // here, so each line shows running totals.
                    FileLogger.logMessage("MAVLink message stat lost %d err %d", mavlinkClient.stats.lost, mavlinkClient.stats.err);

                    lastStatusTime = System.currentTimeMillis();
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.temperature": {
                // The payload must be a boxed Float for this cast to succeed.
                temperature = (float) eventMessage.getData();
                getView().showWaterTemperature(temperature);
                break;
            }
            case "ex.camera.camera.connected": {
                CommonUtils.clearFileIfMounted("扩展坞优化:   外置相机   连接上   收到消息");
                if (getView() != null) {
                    getView().refreshExCameraUi();
                }
                break;
            }
            case "com.evmedor.ifdive.data.camera.live.app.stop.video":
                getView().onLiveVideoStopped();
                break;
            case "com.evmedor.ifdive.data.drone.depth.temperature.update": {
                getView().showAltitude(altitude);
                getView().showWaterTemperature(temperature);
                break;
            }
            case "com.evmedor.ifdive.data.camera.live.app.resume.video":
                getView().onLiveVideoResumed();
                break;
            case "com.evmedor.ifdive.data.drone.disconnected":
                // The warning is hidden only when the view is not active.
                if (!getView().isActive()) {
                    getView().hideWarning();
                }
                break;
            case "com.evmedor.ifdive.data.drone.warning.other": {
                // Both warning tags act only when FileUtils.hasSuperManFlag() is true.
                // warning.other goes to the bus through postWarningMessage, and warning goes
                // straight to showError.
                if (!FileUtils.hasSuperManFlag()) {
                    return;
                }
                DroneWarning droneMessage = (DroneWarning) eventMessage.getData();
                postWarningMessage(droneMessage.getLevel(), droneMessage.getWarning());
                break;
            }
            case "com.evmedor.ifdive.data.onmotionevent.onmotion.event": {
                // Stick movement passes through only with BLE connected, the vehicle armed, and
                // not while the sidebar is shown with muting on. The left pair drives onMove and
                // the right pair onScroll.
                if (!AppConfig.bleConnected) {
                    return;
                }
                if (AppConfig.isSidebarShown && AppConfig.isMuted) {
                    return;
                }
                if (!droneManager.isVehicleArmed()) {
                    return;
                }
                MotionEventBean bean = (MotionEventBean) eventMessage.getData();
                getView().onMove(bean.getLeftX(), bean.getLeftY());
                getView().onScroll(bean.getRightX(), bean.getRightY());
                break;
            }
            case "com.evmedor.ifdive.data.drone.light": {
                int light = (int) eventMessage.getData();
                // The light value is shown only when deviceType is 1.
                if (AppConfig.deviceType == 1) {
                    getView().showLightLevel(light);
                }
                break;
            }
            case "com.evmedor.ifdive.data.drone.warning": {
                if (!FileUtils.hasSuperManFlag()) {
                    return;
                }
                DroneWarning droneMessage = (DroneWarning) eventMessage.getData();
                getView().showError(droneMessage.getLevel(), droneMessage.getWarning());
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Type 5 hides the white-balance lock control. Type 6 shows it reset to unlocked, and type 7
     * shows the record prompt. Other types are ignored. These calls use the view field with no
     * attachment check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessageEvent(ValueHolder messageEvent) {
        switch (messageEvent.getType()) {
            case 5:
                view.setWhiteBalanceLockVisible(false);
                break;
            case 6:
                view.setWhiteBalanceLockVisible(true);
                view.setWhiteBalanceLocked(false);
                break;
            case 7:
                view.showRecordPrompt();
                break;
        }
    }

    public void onShutterPressed(boolean flagCapture) {
        // Nothing happens unless cameraManager.isLive() is true. PHOTO_CAPTURE and any other
        // state are ignored. VIDEO_PREVIEW does not start a recording while isBatteryCritical is set.
        if (!cameraManager.isLive()) {
            return;
        }
        CameraWorkState cameraWorkMode = cameraManager.getCameraMode();
        switch (cameraWorkMode) {
            case PHOTO_PREVIEW:
                // flagCapture becomes startPhotoSnap's flagZoom: true takes a JPEG burst and false
                // takes a single shot in the snap format.
                startPhotoSnap(flagCapture);
                break;
            case VIDEO_CAPTURE:
                // While recording, the shutter acts as the record button and stops the capture.
                onRecordPressed();
                break;
            case VIDEO_PREVIEW:
                if (AppConfig.isBatteryCritical) {
                    return;
                }
                startVideoRecording();
                break;
        }
    }

    /**
     * Only two states act. VIDEO_CAPTURE stops recording and PHOTO_CAPTURE returns to photo
     * preview; the others do nothing.
     */
    public void onRecordPressed() {
        CameraWorkState cameraWorkMode = cameraManager.getCameraMode();
        switch (cameraWorkMode) {
            case VIDEO_CAPTURE:
                stopVideoCapture();
                break;
            case PHOTO_CAPTURE:
                resetPhotoPreview();
                break;
        }
    }

    public void closeVrVideo() {
        EventMessage<Object> eventMessage = new EventMessage<>("com.evmedor.ifdive.data.camera.close.vr.video");
        eventBus.post(eventMessage);
    }

    /**
     * 设置老化模式
     *
     * @param mode 0 关闭，1  开启
     */
    public void setAgingEnabled(int mode) {
        // Only the manager's isConnected is checked, not the vehicle itself.
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (!droneManager.isConnected()) {
            return;
        }

        int onoff;
        // Any non-zero mode sends 1, so mode 5 enables aging just as mode 1 does.
        if (mode == 0) {
            onoff = 0;
            vehicle.sendParameter(new ParamMessage(AGING_ENABLE_KEY, (double) onoff, 2));
        } else {
            onoff = 1;
            vehicle.sendParameter(new ParamMessage(AGING_ENABLE_KEY, (double) onoff, 2));
        }

        // A one-shot timer posts the check tag after 2000 ms and then cancels itself, ending its
        // thread. onEventUpdateUi handles the tag on the main thread, reads AGING_ENABLE back and
        // refreshes the parameter list.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.aging.time.to.check.param"));
                timer.cancel();
            }
        };
        timer.schedule(timerTask, 2000);
    }

    /**
     * Cancels only OkGo requests tagged with this presenter, such as sendPointSelection. Retrofit
     * and RxJava calls are not affected.
     */
    public void cancelRequests() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Posts {"distance":0.2} to the loopback service on AppConfig.PORT_V. The request runs on the
     * io scheduler and the result is delivered on the main thread. Success passes null to
     * showUsblCalibrationResult, and an error passes the observer's message.
     */
    public void sendDistanceRequest() {
        String format = "http://127.0.0.1:%d";
        String baseUrl = String.format(Locale.ENGLISH, format, AppConfig.PORT_V);
        Map<String, Object> params = new HashMap<>();
        double distance = 0.2;
        params.put("distance", distance);
        RequestBody body = JsonBodyHelper.toBody(params);

        // subscribeOn applies to the whole chain whatever its position, so the network call runs
        // on io even though it is written after observeOn.
        ApiFactory.getInstance().getLedApi(baseUrl).postDistance(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        getView().showUsblCalibrationResult(null);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        getView().showUsblCalibrationResult(msg);
                    }
                });
    }

    /**
     * Needs an attached view and video params with non-null fps and bit rate; the resolution may
     * be null. Any missing piece returns before the multipliers are copied, so startVideoRecording
     * keeps sending the previous slow and delay values.
     */
    public void refreshVideoParams() {
        if (isViewAttached()) {
            CameraParams cameraParams = cameraManager.getParams();
            if (cameraParams == null) {
                return;
            }
            if (cameraParams.getVideo() == null) {
                return;
            }
            String resStr = cameraParams.getVideo().getRes();
            if (cameraParams.getVideo().getFps() == null) {
                return;
            }
            int fpsInt = cameraParams.getVideo().getFps();
            if (cameraParams.getVideo().getBr() == null) {
                return;
            }
            int bitRateInt = cameraParams.getVideo().getBr();

            // These copies feed startVideoRecording: videoMultiMode 1 sends slowVideoMulti and
            // mode 2 sends selectedIndex.
            CameraParams.SlowBean slowBean = cameraParams.getSlow();
            if (slowBean != null) {
                AppConfig.slowVideoMulti = slowBean.getMulti();
            }
            CameraParams.DelayBean delayBean = cameraParams.getDelay();
            if (delayBean != null) {
                AppConfig.selectedIndex = delayBean.getMulti();
            }
            // The fps and bit-rate values are auto-unboxed here, which the null checks above make
            // possible.
            getView().showVideoParams(cameraManager.isVideoWorking(), resStr, fpsInt, bitRateInt);
        }
    }

    /**
     * Passes the recording flag to the vehicle only when it exists and is connected.
     */
    public void sendDroneInfoGui(boolean isDroneRecorder) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        if (vehicle == null) return;
        if (vehicle.isConnected()) {
            vehicle.setRecording(isDroneRecorder);
        }
    }

    /**
     * super.attachView runs first so the view is in place when registering delivers the sticky
     * ConnectionStateHolder.
     */
    @Override
    public void attachView(HomeNewView view) {
        super.attachView(view);
        // Registering can call onEventMainThread(ConnectionStateHolder) right away with the last
        // sticky state, before initDepthLimit runs.
        eventBus.register(this);
        initDepthLimit();
    }
}
