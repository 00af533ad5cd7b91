/*
 * Holds the app's settings and live state as public static fields, so any class reads and writes
 * the same values directly, with no locking and no change notice. Constants cover model names,
 * version strings, hosts, timeouts, file names and shell commands. The port and URL fields are
 * built from NetworkConfig port numbers when the class is first loaded. The directory lookups and
 * the cloudUrl property read also run at class load, so their results are fixed for the life of
 * the process. The two static methods are pure helpers: one bounds an int, the other picks the
 * cloud base URL.
 */
package com.evmedor.ifdive.utils;

import android.graphics.SurfaceTexture;

import com.evmedor.network.NetworkConfig;
import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Static fields initialize top to bottom when the class is first used, so a field built from
 * another, such as firmwareSavePath from DIR_MAIN, must stay below it.
 */
public class AppConfig {

    /**
     * Reference fields with no initializer, like this one, start as null, not empty, unlike
     * cameraVersion and its neighbours; readers must allow for null until something assigns them.
     */
    public static String firmwareVersion;
    public static boolean isConnecting;
    /**
     * With MODE_ONE and MODE_TWO further down this gives the values 1 to 3. As a compile-time
     * constant it is copied into every class that reads it, so changing it needs those classes
     * rebuilt.
     */
    public static final int MODE_THREE = 3;
    /**
     * Null until a list is assigned; the field holds the list object it is given, so changes made
     * through another reference to that list show here too.
     */
    public static List<BleDevice> bleDeviceList;
    /**
     * Null until assigned; like bleReadData it holds the array reference itself, so later changes
     * to that array's contents are what readers see.
     */
    public static byte[] bleWriteData;
    public static int commandAckCount;
    public static String cameraFirmware;
    /**
     * Model names are exact, case-sensitive text, so equals matches only the same case and
     * spacing; for example "GLADIUS MINI S" does not equal "GLADIUS MINI".
     */
    public static final String MODEL_GLADIUS = "GLADIUS";
    public static boolean isMaster;
    public static final String MODEL_GLADIUS_PRO = "GLADIUS PRO";
    public static String hardwareVersion;
    public static final String MODEL_GLADIUS_MINI = "GLADIUS MINI";
    public static int apSystemCompatibleAppVersionCode;
    public static final String MODEL_M2 = "CHASING M2";
    public static String apSystemVersion;
    public static final String MODEL_GLADIUS_M2 = "GLADIUS M2";
    public static String deviceSerial;
    /**
     * Unlike the other model names this ends in lowercase "pro", so a case-sensitive comparison
     * with "CHASING M2 PRO", or an endsWith check with MODEL_SUFFIX_PRO, does not match it.
     */
    public static final String MODEL_M2_PRO = "CHASING M2 pro";
    public static String deviceModel;
    public static final String MODEL_P100 = "CHASING P100";
    /**
     * Same text as DEFAULT_VERSION, DEFAULT_VERSION_ALT and BASE_VERSION; as compile-time string
     * constants they are interned, so both equals and == treat them as one value.
     */
    public static final String VERSION_0_0_0_1 = "0.0.0.1";
    public static final String MODEL_P200 = "CHASING P200";
    public static final String VERSION_0_0_0_9 = "0.0.0.9";
    public static final String MODEL_GLADIUS_MINI_S = "GLADIUS MINI S";
    public static String deviceMac;
    public static final String MODEL_M2_PRO_MAX = "CHASING M2 PRO MAX";
    public static String cameraSerial;
    public static final String MODEL_P200_PRO = "CHASING P200 PRO";
    public static boolean isOctopusAnnounced;
    public static final String MODEL_SUFFIX_PRO = "PRO";
    public static final String TEST_API_URL = "https://api.test.vendor.example";
    public static String bleRemoteVersion;
    /**
     * Same text as MODEL_GLADIUS_MINI, as MODEL_M2_ALT and MODEL_GLADIUS_M2_ALT are for their
     * pairs, so a check against either name of a pair gives the same result.
     */
    public static final String MODEL_GLADIUS_MINI_ALT = "GLADIUS MINI";
    public static final String API_BASE_URL = "https://api.vendor.example";
    /**
     * Starts at 0 until a value is stored, so an unset field cannot be told apart from a stored 0.
     */
    public static int temperature;
    public static final String MODEL_M2_ALT = "CHASING M2";
    public static String appVersion;
    public static final String MODEL_GLADIUS_M2_ALT = "GLADIUS M2";
    public static String sdCardPath;
    public static final String MODEL_RC = "CHASING RC";
    public static final String SERIAL_PORT_PATH = "/dev/ttysWK2";
    public static final String API_URL = "https://api.vendor.example";
    public static String videoPath;
    public static final String MODEL_BOX = "CHASING BOX";
    /**
     * Held as text, not an int, so a caller that needs the number must parse it.
     */
    public static final String SERIAL_BAUD_RATE = "115200";
    public static final String DEFAULT_VERSION = "0.0.0.1";
    public static final String HEX_CODE_010000 = "010000";
    public static String photoPath;
    public static String logPath;
    public static final String HEX_CODE_015600 = "015600";
    public static int apCompatibleAppVersionCode;
    /**
     * PROTOCOL_ZERO to PROTOCOL_EIGHT run 0 through 8 with no gaps.
     */
    public static final int PROTOCOL_ZERO = 0;
    public static final int REQUEST_CODE_100 = 100;
    public static String dockVersion;
    public static final int PROTOCOL_ONE = 1;
    public static final int REQUEST_CODE_102 = 102;
    public static boolean isWifiBand24G;
    public static final int PROTOCOL_TWO = 2;
    /**
     * Shell command text that writes 1 to the ROV status LED brightness file; the OFF form writes
     * 0, and the BOAT pair does the same for the boat LED. Running it needs write access to that
     * sysfs file.
     */
    public static final String ROV_LED_ON_CMD = "echo 1 > /sys/class/leds/rov_status_led/brightness";
    public static String diveTime;
    public static int gainValue;
    public static final int PROTOCOL_THREE = 3;
    public static final String ROV_LED_OFF_CMD = "echo 0 > /sys/class/leds/rov_status_led/brightness";
    public static int signalStrength;
    /**
     * Marked deprecated, so using it from other classes draws a compiler warning; it still works
     * as a plain boolean.
     */
    @Deprecated
    public static boolean isLegacyFlag;
    public static final int PROTOCOL_FOUR = 4;
    public static final String BOAT_LED_ON_CMD = "echo 1 > /sys/class/leds/boat_status_led/brightness";
    /**
     * Compile-time constant false, like LOG_ENABLED and TEST_ENABLED: checks against it are fixed
     * into each reading class at compile time, so flipping it needs those classes rebuilt.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static String accountId;
    public static final int PROTOCOL_FIVE = 5;
    public static final String BOAT_LED_OFF_CMD = "echo 0 > /sys/class/leds/boat_status_led/brightness";
    public static final boolean LOG_ENABLED = false;
    public static String userName;
    public static final int PROTOCOL_SIX = 6;
    public static final boolean TEST_ENABLED = false;
    public static String userToken;
    public static final int PROTOCOL_SEVEN = 7;
    /**
     * The same host as NETWORK_CHECK_HOST with an http scheme and no port, so requests go to
     * http's default port 80; the bare host form suits calls that take only a host.
     */
    public static final String NETWORK_CHECK_URL = "http://203.0.113.10";
    public static final String VERSION_1_0_0_11 = "1.0.0.11";
    public static final int PROTOCOL_EIGHT = 8;
    public static final String DOCK_JSON_KEY = "dock_json";
    public static final String NETWORK_CHECK_HOST = "203.0.113.10";
    public static String lastCommand;
    public static int handlePowerCurveMode;
    /**
     * Loopback base with a scheme but no port or trailing slash; the URL_ fields below append a
     * colon, a port and a path to it.
     */
    public static final String LOCALHOST_URL = "http://127.0.0.1";
    public static int localPort;
    public static int bitrate;
    public static String ipAddress;
    public static final int LEVEL_ZERO = 0;
    public static boolean isSubscribed;
    public static final int LEVEL_ONE = 1;
    /**
     * A static reference keeps this texture reachable until the field is cleared or replaced; it
     * is separate from previewSurfaceTexture.
     */
    public static SurfaceTexture surfaceTexture;
    public static final int PORT_8888 = 8888;
    public static String mediaUrl;
    public static final int LEVEL_TWO = 2;
    public static String sdCardCapacity;
    public static int retryCount;
    public static final int LEVEL_THREE = 3;
    public static long lastUpdateTime;
    public static String freeSpace;
    public static String deviceId;
    /**
     * TIMEOUT_SECONDS_60, TIMEOUT_SECONDS_60_ALT and TIMEOUT_SECONDS_60_LONG all hold 60, but they
     * are separate constants, so changing one leaves the others at 60.
     */
    public static final int TIMEOUT_SECONDS_60 = 60;
    public static String gpsInfo;
    public static final String CAMERA_HOST_URL = "http://127.0.0.1";
    public static String serverKey;
    public static final int TIMEOUT_SECONDS_20 = 20;
    public static int dockBattery;
    public static final String STREAM_HOST_URL = "http://127.0.0.1";
    public static String dockId;
    public static final int TIMEOUT_SECONDS_30 = 30;
    public static String dockSerial;
    public static final String LOCALHOST = "127.0.0.1";
    public static final String VERSION_1_0_0_0 = "1.0.0.0";
    public static final int TIMEOUT_SECONDS_60_ALT = 60;
    public static String photoFormat;
    public static final String WIFI_HOST_URL = "http://127.0.0.1";
    public static final String VERSION_1_0_0_0_ALT = "1.0.0.0";
    public static final int QUALITY_100 = 100;
    public static int gpsSignal;
    public static final String MEDIA_HOST_URL = "http://127.0.0.1";
    public static String languageCode;
    public static final int TIMEOUT_SECONDS_40 = 40;
    /**
     * STATUS_ONE to STATUS_NINE run 1 through 9 in order.
     */
    public static final int STATUS_ONE = 1;
    public static final String DEFAULT_DEVICE_IP = "192.168.1.88";
    public static int handleStickMode;
    public static final int TIMEOUT_SECONDS_60_LONG = 60;
    public static final int STATUS_TWO = 2;
    public static final String DEVICE_HOST = "127.0.0.1";
    public static String selectedWifiCountryCode;
    public static final int STATE_ZERO = 0;
    public static final int STATUS_THREE = 3;
    public static final int SOURCE_ZERO = 0;
    public static final String DEVICE_DATA_HOST = "127.0.0.1";
    public static boolean isLogged;
    public static final int STATE_ONE = 1;
    public static final int STATUS_FOUR = 4;
    public static final int SOURCE_ONE = 1;
    public static final int PORT_8600 = 8600;
    public static String nickName;
    public static boolean isAppUpgradeDialogShown;
    public static final int STATUS_FIVE = 5;
    /**
     * A bare folder name with no slashes; callers must join it to a parent path.
     */
    public static final String MEDIA_FOLDER_NAME = "chasingmedia";
    public static final int SOURCE_TWO = 2;
    public static final String DEVICE_HOST_URL = "http://127.0.0.1";
    public static String apFirmwareVersion;
    public static boolean isRecording;
    public static final int STATUS_SIX = 6;
    public static final String LATEST_ZIP_NAME = "latestversion.zip";
    public static String wifiSsid;
    public static final int STATUS_SEVEN = 7;
    public static final String LATEST_APK_NAME = "latestversion.apk";
    /**
     * Needs exactly three integer arguments; String.format with 3, 4, 2 ends the path in
     * /3/4/2.png, and a non-integer argument throws IllegalFormatConversionException.
     */
    public static final String OSM_TILE_URL_FORMAT = "https://tile.openstreetmap.org/%d/%d/%d.png";
    public static final String DEVICE_DATA_HOST_URL = "http://127.0.0.1";
    public static String machineFirmwareVersion;
    public static boolean isDocked;
    public static final int STATUS_EIGHT = 8;
    public static final String URL_FAQ_ZH = "https://m.vendor.example/zh/faq";
    public static String token;
    public static boolean isAutoMode;
    public static final int STATUS_NINE = 9;
    public static final String URL_FAQ = "https://m.vendor.example/faq";
    public static final String DEFAULT_VERSION_ALT = "0.0.0.1";
    public static final int MODE_ONE = 1;
    public static final String BASE_VERSION = "0.0.0.1";
    public static final int MODE_TWO = 2;
    public static byte[] bleReadData;

    public static final int RTSP_PORT = NetworkConfig.LOCAL_PORT_R;
    public static final int HTTP_PORT = NetworkConfig.LOCAL_PORT_P;
    public static final int DATA_PORT = NetworkConfig.LOCAL_PORT_W;
    public static final int COMMAND_PORT = NetworkConfig.LOCAL_PORT_Y;
    /**
     * DEVICE_PORT, usblPort and NetworkConfig.DEVICE_PORT_E name one port; DEVICE_CONTROL_PORT,
     * PORT_X and switchboxPort all copy DEVICE_PORT_A.
     */
    public static final int DEVICE_PORT = NetworkConfig.DEVICE_PORT_E;
    public static final int DEVICE_CONTROL_PORT = NetworkConfig.DEVICE_PORT_A;

    /**
     * Joined once at class load from LOCALHOST_URL, a colon, NetworkConfig.LOCAL_PORT_Q and the
     * path. Every URL_ field down to URL_SDCARD_FORMAT, except the 5G capacity one, uses this same
     * host and port, the one PORT_CAMERA_API and cameraPort name.
     */
    public static final String URL_MANUFACTURER = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/manufacturer";
    /**
     * Unlike its neighbours it uses WIFI_HOST_URL and NetworkConfig.LOCAL_PORT_O, so it goes to
     * another loopback port even though the host text is the same.
     */
    public static final String URL_WIFI_5G_CAPACITY = WIFI_HOST_URL + ":" + NetworkConfig.LOCAL_PORT_O + "/v1/wifi/5g/capacity";
    public static final String URL_ISO_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/iso";
    public static final String URL_WB_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/wb";
    public static final String URL_COLOR_TONE_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/color-tone";
    public static final String URL_WB_GAIN_RECOMMEND = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/wb/gain/recommend";
    public static final String URL_SHUTTER_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/shutter";
    public static final String URL_CONTRAST_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/contrast";
    public static final String URL_SHARPEN_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/sharpen";
    public static final String URL_DV_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/dv";
    public static final String URL_MIRROR_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/mirror";
    public static final String URL_SNAP_BURST_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/snap/burst";
    /**
     * Its path is under v1/preview, not v1/params like the fields around it.
     */
    public static final String URL_PREVIEW_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/preview/param";
    public static final String URL_DEFOG_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/defog";
    public static final String URL_DENOISE_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/denoise";
    public static final String URL_SATURATION_PARAM = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/params/saturation";
    public static final String URL_SDCARD_FORMAT = LOCALHOST_URL + ":" + NetworkConfig.LOCAL_PORT_Q + "/v1/sdcard/format";

    /**
     * Evaluated once at class load, so the cloud.url property must be set before AppConfig is
     * first used; setting it later leaves this value unchanged. It is not final, so code can still
     * reassign it.
     */
    public static String API_HTTP_URL = cloudUrl("https://api.vendor.example");
    public static String REMOTE_ADDRESS_URL = "https://api.vendor.example/v2/app/remote-address-by-host";
    public static int installedAppVersionCode = 200000;
    /**
     * Starts as an empty string, like serialNumber and languageName, so string methods work on it
     * before any value is stored.
     */
    public static String remoteAddress = "";
    public static String serialNumber = "";
    public static String languageName = "";

    public static boolean isConnectedWifi = false;
    public static boolean isSoundOn = true;
    public static boolean is3dViewingAngleLocked = false;
    public static boolean isSafeOperationOn = true;
    public static boolean isCalibrated = false;
    /**
     * Boxed, so it can be set to null, and unboxing it into an int then throws
     * NullPointerException. Integer boxes are only shared for -128 to 127, so comparing two of
     * these with == works reliably only in that range; equals works for any value.
     */
    public static Integer selectedIndex = 0;
    public static Integer slowVideoMulti = 0;
    public static boolean bleConnected = false;
    public static boolean isLiveCameraShown = true;
    public static boolean isCompassOn = false;
    /**
     * Deprecated like isLegacyMode, so uses elsewhere draw a compiler warning; the field still
     * holds its value normally.
     */
    @Deprecated
    public static boolean isCamera5GEnabled = true;
    public static int liveCameraState = 1;
    public static boolean isShowHint = true;
    public static boolean isDepthOn = false;
    public static int apRequiredAppVersion = 0;
    public static boolean isLightOn = false;
    public static boolean isTempOn = false;
    public static boolean isPressureOn = false;
    public static boolean isBluetoothDeviceConnected = false;
    public static boolean isMuted = false;
    public static boolean isTimelapse = false;
    public static boolean isFlipped = false;
    public static String currentSsid = "";
    public static boolean isAppUpgradeCheckRequested = false;
    public static boolean isAiTracking = false;
    public static boolean isCameraHeartbeatSeen = false;
    public static boolean isSidebarShown = false;
    /**
     * The only volatile field here, so a write from one thread is seen by reads on others, unlike
     * the plain statics around it; volatile does not make a read-modify-write such as ++ atomic.
     */
    public static volatile int connectionState = 0;
    public static boolean isEnabled = false;
    public static boolean isDocking = false;
    public static boolean isVisible = true;
    public static boolean isBatteryCritical = false;
    @Deprecated
    public static boolean isLegacyMode = false;
    public static boolean isUpdating = false;
    public static boolean isDownloading = false;
    public static boolean isMavlinkReceived = false;
    public static boolean isLocked = false;
    public static int mode = 0;
    public static int slaveUiShowCount = 0;
    public static long startTime = 0L;
    /**
     * Starts at -1 while startTime starts at 0, so endTime - startTime is -1 until both are
     * assigned.
     */
    public static long endTime = -1L;
    /**
     * Starts at -1, like prevIndex and dockIndex, which no array or list position can equal; using
     * it as an index before assignment throws an out-of-bounds exception.
     */
    public static int index = -1;
    public static int count = 0;
    public static int prevIndex = -1;
    public static int droneModelCode = 4;
    public static int deviceType = 0;
    public static boolean isFirstRun = true;
    public static int retryIndex = 0;
    public static int leftStickUpTag = 0;
    public static int leftStickLeftTag = 0;
    public static int rightStickUpTag = 0;
    public static int rightStickLeftTag = 0;
    public static boolean isMediaScanned = false;
    /**
     * The three DIR_ paths each call FileUtil.getUpdateDownloadDir() during class load. An
     * exception there fails the class load with ExceptionInInitializerError, and later uses then
     * get NoClassDefFoundError. Each path ends in a slash, so a file name can be appended
     * directly.
     */
    public static final String DIR_MAIN = FileUtil.getUpdateDownloadDir().getPath() + "/";
    public static final String DIR_HANDLE = FileUtil.getUpdateDownloadDir().getPath() + "/Handle/";
    public static final String DIR_HANDLE_MANUAL = FileUtil.getUpdateDownloadDir().getPath() + "/HandleManual/";
    public static boolean isDnsResolved = false;
    public static String dnsHost = "203.0.113.20";
    public static byte headerByte = 2;
    public static byte commandByte = 18;
    public static byte lengthByte = 32;
    public static int dockState = 0;
    public static boolean isDockConnected = false;
    public static boolean isDockCharging = false;
    public static int dockErrorCode = 0;
    public static boolean isRcConnected = false;
    public static boolean isBoxConnected = false;
    public static boolean isSerialOpen = false;
    public static boolean isLedOn = false;
    public static boolean isLogging = false;
    public static int rcState = 0;
    public static int boxState = 0;
    public static int serialState = 0;
    public static boolean isRovControlEnabled = true;
    public static boolean isDockUpdating = false;
    public static int dockIndex = -1;
    public static int dockPriority = 4;
    public static int dockLevel = 5;
    /**
     * Same text as dockerPrefix, but the two are separate non-final fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String dockPrefName = "dockerPre";
    public static String dockInfo = "";
    public static boolean isDockPrepared = false;
    /**
     * The four step values run 0 to 3 in order; they are not final, so reassigning one changes it
     * for every reader.
     */
    public static int stepStart = 0;
    public static int stepConnect = 1;
    public static int stepTransfer = 2;
    public static int stepFinish = 3;
    public static boolean isMapLoaded = false;
    public static boolean isOfflineMap = false;
    public static int mapZoom = 0;
    /**
     * Built once from FileUtil.getAppRootDir() at class load, ending in a slash. osmdroidCacheDir
     * and mapCachePath copy this string at that moment, so later reassigning mapCacheDir does not
     * change them.
     */
    public static String mapCacheDir = FileUtil.getAppRootDir() + "/osmdroid/";
    public static String mapTileSource = null;
    public static boolean isMapCacheReady = false;
    public static boolean isTileDownloading = false;

    // Loopback ends of the device tunnels, as the screens and managers name them.
    public static int LOCAL_PORT = NetworkConfig.LOCAL_PORT_I;
    public static int PORT_HTTP_H = NetworkConfig.LOCAL_PORT_H;
    public static int PORT_J = NetworkConfig.LOCAL_PORT_J;
    // The camera's HTTP API (v1/upgrade, v1/reboot, v1/versions): the tunnel to its port 80.
    public static int PORT_CAMERA_API = NetworkConfig.LOCAL_PORT_Q;
    public static int PORT_V = NetworkConfig.LOCAL_PORT_V;
    public static int PORT_X = NetworkConfig.DEVICE_PORT_A;
    /**
     * Same NetworkConfig.LOCAL_PORT_Q as PORT_CAMERA_API and the URL_ fields, but each is its own
     * copy, so reassigning one leaves the others, and the URLs already built, on the old port.
     */
    public static int cameraPort = NetworkConfig.LOCAL_PORT_Q;
    /**
     * Holds the same value as PORT_V, copied at load; the two do not stay in step.
     */
    public static int dockerPort = NetworkConfig.LOCAL_PORT_V;
    public static int usblPort = NetworkConfig.DEVICE_PORT_E;
    /**
     * Same value as PORT_X and DEVICE_CONTROL_PORT, copied at load.
     */
    public static int switchboxPort = NetworkConfig.DEVICE_PORT_A;

    public static String dockerPrefix = "dockerPre";
    /**
     * Starts as DIR_MAIN and must stay declared after it, since Java rejects a static initializer
     * that names a field declared further down.
     */
    public static String firmwareSavePath = DIR_MAIN;
    public static String osmdroidCacheDir = mapCacheDir;
    public static String mapCachePath = mapCacheDir;

    public static int appVersionCode;
    public static int localAppVersionCode;
    public static int localVersionCode;
    public static String apSystemLatestVersion;
    public static int apSystemRequiredAppVersion;
    public static boolean apSystemUpgradeFlag;
    public static String apLatestVersion;
    public static boolean hasAppUpgrade;
    public static boolean upgradeDialogShowing;
    /**
     * Starts empty, while firmwarePackageVersion just below starts null, so isEmpty() works on
     * this field from the start but throws NullPointerException on that one until it is assigned.
     */
    public static String cameraVersion = "";
    public static String dockerVersion = "";
    public static String usblVersion = "";
    public static String firmwarePackageVersion;
    public static String connectedDockerVersion = "";
    public static String emptyStringB = "";
    public static String connectedUsblVersion = "";
    public static String pushRegistrationId = "";
    public static String cameraIp = "";
    public static String downloadingMapId;
    public static String tileCacheKey = "";
    public static String remoteControllerDesc;
    public static String remoteControllerSize;
    public static String remoteControllerUrl;
    public static String remoteControllerVersion;
    public static boolean remoteConnected;
    public static boolean remoteUpgradeCheckPending;

    public static String wifiCountry;
    public static String wifiType;
    public static int wifiChannel;
    public static String selectedWifiCountry;
    public static String selectedWifiType;
    public static int selectedWifiChannel;
    public static String selectedChannelsType;
    public static int zoomLevel;

    public static int agingEnableValue;
    public static int machineWashingFlag;
    public static int machineWashingTimer;
    public static int gladiusProFlag;
    public static int dockerCameraState;
    /**
     * Non-final, so these two are read at run time and not copied into callers; comparisons with
     * dockerCameraState follow any reassignment.
     */
    public static int dockerStateConnected = 1;
    public static int dockerStateDisconnected = 0;
    public static int unitMode;
    public static int displayOffsetX;
    public static int displayOffsetY;
    /**
     * Starts at -1, so a first comparison with any mode of 0 or above finds them different.
     */
    public static int lastAnnouncedMode = -1;
    public static int liveNetSpeedState;
    public static int videoMultiMode;
    public static int compatibleAppVersionCode;
    public static int sensorValue;
    public static long lastSeenTimestamp;
    public static int masterUiPendingCount;
    public static int masterUiShowCount;
    public static int usblImuCalStatus;
    public static int heartbeatReplyCount;
    public static int modelType;
    public static int rovModel;
    public static int workMode;
    public static int controlMode;
    public static int controlType;
    public static int lightControlMode;
    public static int stickMode;
    public static int stickPowerCurveMode;
    public static int leftJoystickLeftTag;
    public static int leftJoystickUpTag;
    public static int rightJoystickLeftTag;
    public static int rightJoystickUpTag;
    public static int liveNetSpeed;
    public static int liveQualityLevel;
    public static int liveSourceType;
    public static int liveShowCameraState = 1;
    public static boolean liveMute;
    public static boolean showLiveCamera = true;
    public static boolean liveConnected;
    public static boolean isLiving;
    public static boolean isLiveBroadcasting;
    public static boolean streamToUav;
    public static int dockerRecordingState = 0;
    /**
     * The values 1 to 3, not final, so a reassignment changes them for every reader.
     */
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateThree = 3;

    public static boolean isAck;
    public static boolean isMavlinkSending;
    public static boolean isLiveMuted;
    public static boolean isFormatting;
    public static boolean isGpsEnabled;
    public static boolean isBoxAcPowerOn;
    public static boolean isDockerRecording;
    /**
     * Starts true, as canDelete does; the other booleans in this block have no initializer and
     * start false.
     */
    public static boolean isWaterQualityViewShown = true;
    public static boolean isNightMode;
    public static boolean hasUnreadPushMessages;
    public static boolean isCameraHeartbeatRunning;
    public static boolean isRecordStartPending;
    public static boolean isCameraRecording;
    public static boolean isCountingHeartbeatReplies;
    public static boolean isFormatHintDismissed;
    public static boolean isStreaming;
    public static boolean isMapDownloadActive;
    public static boolean canDelete = true;
    public static boolean gamepadConnected;
    public static boolean gamepadDeadZone;
    public static boolean supportGamePad;
    public static boolean motionEventEnabled;
    public static boolean handleEnabled;
    public static boolean homeInitialized;
    public static boolean leftMenuInitialized;
    public static boolean lock3dViewingAngle;
    public static boolean safeOperation;
    public static boolean showStatusTip;
    public static boolean usblConnected;
    public static SurfaceTexture previewSurfaceTexture;
    public static byte[] keyBytes;
    public static byte[] packetBuffer;
    /** Manipulator commands on the mount link: header 0xAA, command, header ^ command. */
    public static final byte[] MOUNT_OPEN = {(byte) 0xAA, 0x01, (byte) 0xAB}; // open
    /**
     * Check byte worked out: 0xAA XOR 0x02 = 0xA8, and 0xAA XOR 0x03 = 0xA9 for MOUNT_STOP. The
     * arrays are final but their bytes are not, so a caller that writes into one changes the
     * command for every later sender.
     */
    public static final byte[] MOUNT_CLOSE = {(byte) 0xAA, 0x02, (byte) 0xA8}; // close
    public static final byte[] MOUNT_STOP = {(byte) 0xAA, 0x03, (byte) 0xA9}; // stop

    // Keeps the value within 30..100
    public static int clampValue(int value) {
        // Worked values: 25 becomes 30, 150 becomes 100 and 64 stays 64; both bounds are
        // inclusive, so 30 and 100 come back unchanged.
        return value < 30 ? 30 : Math.min(value, 100);
    }

    /**
     * The cloud server's base URL. The system property cloud.url (for example
     * http://127.0.0.1:8090) points the cloud at a server on this machine.
     */
    public static String cloudUrl(String url) {
        // System.getProperty returns the given url when cloud.url is not set, so the argument is
        // used unless the property exists.
        return System.getProperty("cloud.url", url);
    }
}
