/*
 * Keeps a camera link alive over a Connection by exchanging JSON heartbeats, and passes the
 * camera's other JSON messages to a listener and to global AppConfig flags. Incoming packets
 * arrive through connectionListener, are decoded as UTF-8 JSON into a CameraMessage and switched
 * on its type; the heartbeat, status, error, mount-state and depth-limit cases each decode a
 * Base64 JSON payload. The first heartbeat received starts a single-thread scheduler that sends
 * our own heartbeat every second, and each received heartbeat re-arms a 5 s watchdog on the
 * injected Handler. Connection state lives in atomics (connectStatus, port, waitingFirstHeartbeat)
 * that the scheduler thread, the handler and the connection callbacks all touch. That state is
 * reset by an IP disconnect or by a watchdog timeout.
 */
package com.evmedor.ifdive.data.camera;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.evmedor.ifdive.data.camera.bean.CameraMessage;
import com.evmedor.ifdive.data.camera.bean.CameraSendMessage;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.camera.bean.ErrorFormCameraLink;
import com.evmedor.ifdive.data.camera.bean.MountStateBean;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.ConnectionListener;
import com.evmedor.network.connection.SendCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import logging.LogUtils;
import timber.log.Timber;

@Singleton
public class CameraHeartbeat {
    private final String tag = "CameraHeartbeat";
    /**
     * Values of CameraMessage.type that onPacketReceived handles; any other type falls through the
     * switch and is ignored. TYPE_HEARTBEAT is also the type of every message this class sends.
     */
    private static final int TYPE_HEARTBEAT = 1;
    private static final int TYPE_STATUS = 2;
    private static final int TYPE_ERROR = 6;  //相机上的报错信息
    private static final int TYPE_MOUNT_STATE = 8;
    private static final int TYPE_DEPTH_LIMIT = 9;

    /**
     * States held in connectStatus: connect() sets CONNECTING, a heartbeat with a non-empty ip
     * sets CONNECTED, and an IP disconnect or a watchdog timeout sets DISCONNECTED.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * Pattern for the date in outgoing heartbeats: a literal T separates date from time, and Z
     * writes the zone offset as a sign plus four digits, such as +0000.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static final long WATCHDOG_TIMEOUT_MS = 5000L;
    /**
     * The port that outgoing heartbeats report until a connecting heartbeat supplies a positive
     * one, and the value port falls back to after a timeout.
     */
    private static final int DEFAULT_PORT = 80;

    /**
     * Static and reused for every send: only its payload is overwritten, on the scheduler's single
     * thread, before the whole object is serialized.
     */
    private static final CameraSendMessage sendMessage = new CameraSendMessage();

    static {
        sendMessage.type = TYPE_HEARTBEAT;
    }

    private final Connection connection;
    private final Handler handler;
    private final Gson gson;
    /**
     * Runs on the scheduler thread once per tick. It builds a fresh payload from the current time,
     * ip and port (role empty, model left null), stores that payload's UTF-8 JSON bytes in
     * sendMessage, then serializes sendMessage and hands the bytes to the connection. The send
     * result is only logged, so a failed send is not retried and changes no state; liveness is
     * judged by the watchdog alone.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LogUtils.e(tag, "CameraHeartbeat:  mHeartbeatRunnable  sendPacket  before");
                LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== before");
                // SimpleDateFormat is not thread-safe, so a new one is built on each tick instead
                // of being kept in a shared field.
                HeartbeatPayload payload = new HeartbeatPayload(
                        new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()),
                        getIp(), getPort(), "");
                sendMessage.payload = gson.toJson(payload).getBytes("UTF-8");

                byte[] data = (gson.toJson(sendMessage)).getBytes("UTF-8");
                connection.sendPacket(data, data.length, new SendCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== onSuccess");
                    }

                    @Override
                    public void onTimeout() {
                        LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== onTimeout");
                    }

                    @Override
                    public void onError(int errCode) {
                        LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== onError" + errCode);
                    }
                });
                LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== after");
                LogUtils.e(tag, "CameraHeartbeat:  mHeartbeatRunnable  sendPacket");
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
            }
        }
    };

    /**
     * Posted on the handler by startWatchdog; it runs only if no later heartbeat re-arms the
     * watchdog within the timeout.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handleHeartbeatTimeout();
        }
    };

    private AtomicInteger port = new AtomicInteger(DEFAULT_PORT);
    private AtomicInteger connectStatus = new AtomicInteger(STATE_DISCONNECTED);
    /**
     * True until the first heartbeat after a connect or reset. The compareAndSet in the heartbeat
     * case lets only one packet start the scheduler, and handleHeartbeatTimeout reads it so that
     * onDisconnected is reported once per run of heartbeats.
     */
    private AtomicBoolean waitingFirstHeartbeat = new AtomicBoolean(true);

    private ScheduledExecutorService scheduler;

    private String ip = "192.168.1.88";
    //设备型号
    private String deviceModel;
    /**
     * Counts onIpConnected callbacks since the last received heartbeat, which sets it back to
     * zero; it is only read for logging.
     */
    private int heartbeatCount = 0;

    /**
     * Every callback is skipped while this is null, so any event delivered before setListener is
     * lost.
     */
    private CameraListener listener;

    @Inject
    public CameraHeartbeat(@Named("camera") Connection connection,
                           @Named("camera") Handler handler,
                           Gson gson) {
        this.connection = connection;
        this.handler = handler;
        this.gson = gson;
        // connectionListener has a field initializer, and field initializers run before the
        // constructor body, so it is already non-null here. From this point on, the connection
        // drives every state change through it.
        connection.setConnectionListener(connectionListener);
    }

    /**
     * Tears down after the connection reports a loss. The listener hears first; then the sending
     * scheduler stops and any pending timeout is removed, so that timeout cannot fire a second
     * onDisconnected. Setting waitingFirstHeartbeat back to true makes the next heartbeat restart
     * the scheduler. Unlike the timeout path, this one leaves port at its last value.
     */
    private void handleIpDisconnected() {
        LogUtils.e(tag, "CameraHeartbeat:  onIpDisconnected");
        if (listener != null) {
            listener.onDisconnected();
        }
        stopScheduler();
        //停止心跳倒计时

        cancelWatchdog();
        connectStatus.set(STATE_DISCONNECTED);
        AppConfig.isConnecting = false;
        resetStats();
        waitingFirstHeartbeat.set(true);
    }

    /**
     * Runs on the handler when 5 s pass without a heartbeat. The status always becomes
     * DISCONNECTED, but the listener is told only if a heartbeat has been seen since the last
     * reset. Setting the flag back to true stops a repeated timeout from reporting twice, and the
     * next heartbeat clears it again.
     */
    private void handleHeartbeatTimeout() {
        LogUtils.e(tag, "CameraHeartbeat:  onIpConnected====== onHeartbeatTimeout ");
        LogUtils.e(tag, "CameraHeartbeat:  onHeartbeatTimeout   mIsWaitFirstHeartbeat.get() = " + waitingFirstHeartbeat.get());
        connectStatus.set(STATE_DISCONNECTED);
        if (!waitingFirstHeartbeat.get()) {
            LogUtils.e(tag, "连接测试      CameraHeartbeat   onHeartbeatTimeout");
            if (listener != null) {
                listener.onDisconnected();
                LogUtils.e(tag, "CameraHeartbeat:  onHeartbeatTimeout   onDisconnected");
            }
            waitingFirstHeartbeat.set(true);
        }
        // Drops the port the camera supplied, so outgoing heartbeats report the default until a
        // later connecting heartbeat supplies one.
        port.set(DEFAULT_PORT);
    }

    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnectError(String message) {
            AppConfig.isConnecting = false;
            LogUtils.e(tag, "CameraHeartbeat:  onConnectError" + message);
            resetStats();
        }

        @Override
        public void onIpConnected() {
            LogUtils.e(tag, "CameraHeartbeat:  onIpConnected==1.." + heartbeatCount);
            heartbeatCount++;
        }

        @Override
        public void onIpDisconnected() {
            handleIpDisconnected();
        }

        @Override
        public void onPacketReceived(byte[] data, int size) {
            // new String(data) decodes the whole array with the platform charset and ignores size;
            // the result is used only for the log.
            LogUtils.e(tag, "CameraHeartbeat:  onPacketReceived:" + new String(data));

            // While the flag is on, every received packet of any type is counted, not just
            // heartbeat replies.
            if (AppConfig.isCountingHeartbeatReplies) {
                AppConfig.heartbeatReplyCount += 1;
            }
            LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== sssss size =size" + size);
            String json = decodeBytes(data, size);
            if (json == null) {
                return;
            }
            LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== sssss 2");
            CameraMessage stateMessage;
            try {
                stateMessage = gson.fromJson(json, CameraMessage.class);
            } catch (JsonSyntaxException e) {
                Timber.e(e);
                LogUtils.e(tag, "CameraHeartbeat:  onIpConnected== sssss 3");
                return;
            }
            // An empty datagram, such as a tunnel's first one, parses to null and is dropped.
            if (stateMessage == null) {
                return;
            }
            LogUtils.e(tag, "CameraHeartbeat:  onIpConnected======  " + stateMessage.type);
            switch (stateMessage.type) {
                case TYPE_HEARTBEAT: {
                    LogUtils.e(tag, "CAMERA_MSG_TYPE_HEARTBEAT:" + stateMessage.payload + "\n getPayloadJson = " + decodePayload(stateMessage.payload));
                    heartbeatCount = 0;

                    // compareAndSet lets only the first heartbeat after a reset call
                    // startScheduler; later heartbeats skip it.
                    if (waitingFirstHeartbeat.compareAndSet(true, false)) {
                        startScheduler();
                    }
                    LogUtils.e(tag, "CameraHeartbeat:  CAMERA_MSG_TYPE_HEARTBEAT:  restartWatchdog");
                    //连接正常，重新启动定时器

                    startWatchdog(WATCHDOG_TIMEOUT_MS);
                    // The watchdog has already been re-armed at this point, so a heartbeat whose
                    // payload is missing or unparsable still counts as proof that the link is
                    // alive.
                    final String payloadJson = decodePayload(stateMessage.payload);
                    if (payloadJson == null) {
                        return;
                    }
                    HeartbeatPayload payload;
                    try {
                        payload = gson.fromJson(payloadJson, HeartbeatPayload.class);
                    } catch (JsonSyntaxException e) {
                        Timber.e(e);
                        return;
                    }
                    LogUtils.e(tag, "  onPacketReceived - payload.ip=" + payload.ip + "  payload.port=" + payload.port);
                    LogUtils.e(tag, "  onPacketReceived - mConnectStatus.get() != STATE_CONNECTED  =  " + (connectStatus.get() != STATE_CONNECTED));
                    // A non-empty ip means the camera reports a live link. Only the heartbeat that
                    // moves the state to CONNECTED can adopt its port, and only if that port is
                    // positive: 8080 is taken, while null, 0 or -1 leave the current port in
                    // place.
                    if (!TextUtils.isEmpty(payload.ip)) {
                        if (connectStatus.get() != STATE_CONNECTED) {
                            if (payload.port != null && payload.port > 0) {
                                port.set(payload.port);
                            }
                            connectStatus.set(STATE_CONNECTED);
                        }
                        // Any non-empty role sets the global connecting flag. Only the exact
                        // lowercase strings master and slave fire a role callback; any other role
                        // fires none.
                        if (!TextUtils.isEmpty(payload.role)) {
                            AppConfig.isConnecting = true;
                        }
                        if (payload.role != null) {
                            if ("master".equals(payload.role)) {
                                if (listener != null) {
                                    listener.onMasterRole();
                                }
                            } else if ("slave".equals(payload.role)) {
                                if (listener != null) {
                                    listener.onSlaveRole();
                                }
                            }
                        }
                    }

                    LogUtils.e(tag, "连接测试     ip:" + payload.ip);
                    // An ip that is null or empty while the state is CONNECTED is treated as the
                    // camera reporting a loss: the listener hears onDisconnected and the global
                    // flags are reset.
                    if (TextUtils.isEmpty(payload.ip) && connectStatus.get() == STATE_CONNECTED) {
                        LogUtils.e(tag, "连接测试     CameraHeartbeat    onDisconnected");
                        if (listener != null) {
                            listener.onDisconnected();
                            LogUtils.e(tag, "CameraHeartbeat:  onPacketReceived   ip == null  哇哈哈哈");
                        }

                        LogUtils.e(tag, "CameraHeartbeat:  onPacketReceived - payload.ip=" + payload.ip + "  payload.port=" + payload.port);
                        LogUtils.e(tag, "CameraHeartbeat:  onPacketReceived - mConnectStatus.get() == STATE_CONNECTED=" + (connectStatus.get() == STATE_CONNECTED));
                        AppConfig.isConnecting = false;
                        resetStats();
                    }
                    // deviceModel stores any model string. Matching is exact apart from case, so a
                    // model whose string extends another's never takes the shorter one's branch,
                    // and branch order doesn't matter. Each known model sets AppConfig.droneModelCode
                    // and its callback; the first branch also sets AppConfig.gladiusProFlag.
                    if (payload.model != null) {
                        // A model that matches no branch below still overwrites deviceModel but
                        // leaves droneModelCode at its previous value. For example, gladius mini
                        // in any case sets droneModelCode to 2 and calls onGladiusMiniConnected.
                        deviceModel = payload.model;
                        if ("GLADIUS PRO".equalsIgnoreCase(payload.model)) {
                            AppConfig.gladiusProFlag = 1;
                            AppConfig.droneModelCode = 1;
                            if (listener != null) {
                                listener.onGladiusProConnected();
                            }
                        } else if ("GLADIUS MINI".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 2;
                            if (listener != null) {
                                listener.onGladiusMiniConnected();
                            }
                        } else if ("CHASING M2 PRO MAX".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 8;
                            if (listener != null) {
                                listener.onProModelConnected();
                            }
                        } else if ("CHASING P200 PRO".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 9;
                            if (listener != null) {
                                listener.onProModelConnected();
                            }
                        } else if ("CHASING M2".equalsIgnoreCase(payload.model) || "GLADIUS M2".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 4;
                            if (listener != null) {
                                listener.onM2Connected();
                            }
                        } else if ("CHASING M2 pro".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 7;
                            if (listener != null) {
                                listener.onM2ProConnected();
                            }
                        }else if ("CHASING P100".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 5;
                            if (listener != null) {
                                listener.onP100Connected();
                            }
                        }else if ("CHASING P200".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 6;
                            if (listener != null) {
                                listener.onP200Connected();
                            }
                        }else if ("GLADIUS MINI S".equalsIgnoreCase(payload.model)) {
                            AppConfig.droneModelCode = 3;
                            if (listener != null) {
                                listener.onGladiusMiniSConnected();
                            }
                        }
                        // The connected model's family is what DeviceModeChecker reads.
                        AppConfig.mode = AppConfig.droneModelCode;
                    }
                    break;
                }
                // Status payloads are forwarded as a CameraStatusBean whatever the connect state
                // or device model.
                case TYPE_STATUS: {
                    final String payloadJson = decodePayload(stateMessage.payload);
                    if (payloadJson == null) {
                        return;
                    }
                    LogUtils.e(tag, CommonUtils.getCurrentDateTime() + "收到status  json消息:" + payloadJson);
                    CameraStatusBean status;
                    try {
                        status = gson.fromJson(payloadJson, CameraStatusBean.class);
                    } catch (JsonSyntaxException e) {
                        Timber.e(e);
                        return;
                    }
                    if (listener != null) {
                        listener.onStatusReceived(status);
                    }
                    LogUtils.e(tag, status.getRecordingTime() + "CameraHeartbeat:  onPacketReceived - status.getIsRecording()=" + status.getIsRecording());
                    break;
                }
                case TYPE_ERROR: {
                    //处理m2的error
                    if (listener != null) {
                        // Camera errors are forwarded only when a listener is set and
                        // DeviceModeChecker.isSupported(), which depends on the model family the
                        // heartbeat case records.
                        if (DeviceModeChecker.isSupported()) {

                            final String payloadJson = decodePayload(stateMessage.payload);
                            if (payloadJson == null) {
                                return;
                            }
                            LogUtils.e(tag, CommonUtils.getCurrentDateTime() + "收到m2 error  json消息:" + payloadJson);
                            ErrorFormCameraLink status;
                            try {
                                status = gson.fromJson(payloadJson, ErrorFormCameraLink.class);
                            } catch (JsonSyntaxException e) {
                                Timber.e(e);
                                return;
                            }

                            // An empty payload or the JSON literal null parses to null and is
                            // dropped instead of being passed on.
                            if (status == null) return;

                            listener.onCameraError(status);
                        }
                    }

                    break;
                }
                case TYPE_MOUNT_STATE: {
                    // Uses the same gate as errors, and forwards only the integer status rather
                    // than the whole bean.
                    if (listener != null && DeviceModeChecker.isSupported()) {
                        final String payloadJson = decodePayload(stateMessage.payload);
                        if (payloadJson == null) {
                            return;
                        }
                        LogUtils.e(tag, CommonUtils.getCurrentDateTime() + "收到金属探测器消息:" + payloadJson);
                        MountStateBean status;
                        try {
                            status = gson.fromJson(payloadJson, MountStateBean.class);
                        } catch (JsonSyntaxException e) {
                            Timber.e(e);
                            return;
                        }

                        if (status != null && listener != null) {
                            listener.onMountStateChanged(status.getStatus());
                        }
                    }
                    break;
                }
                case TYPE_DEPTH_LIMIT: {
                    // Depth-limit packets are ignored entirely while DepthLimitController is
                    // disabled, before any decoding takes place.
                    if (!DepthLimitController.INSTANCE.isEnabled()) return;

                    final String payloadJson = decodePayload(stateMessage.payload);
                    if (payloadJson == null) {
                        return;
                    }
                    LogUtils.e(tag, CommonUtils.getCurrentDateTime() + "收到深度限制消息:" + payloadJson);
                    DepthLimitBean depthLimitBean;
                    try {
                        depthLimitBean = gson.fromJson(payloadJson, DepthLimitBean.class);
                    } catch (JsonSyntaxException e) {
                        Timber.e(e);
                        return;
                    }
                    if (depthLimitBean != null) {
                        DepthLimitController.INSTANCE.onDepthLimitReceived(depthLimitBean);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Zeroes the global mode and the slave UI counter. It is called on connect errors, IP
     * disconnects and empty-ip heartbeats, but not on a watchdog timeout.
     */
    private void resetStats() {
        AppConfig.mode = 0;
        AppConfig.slaveUiShowCount = 0;
    }

    /**
     * Removing any pending timeoutRunnable before posting keeps at most one on the handler, so
     * each call moves the deadline out instead of stacking timeouts. For example, heartbeats at 0,
     * 1 and 2 s with timeoutMs 5000 leave a single timeout due at 7 s.
     */
    private void startWatchdog(long timeoutMs) {
        AppConfig.isCameraHeartbeatSeen = true;
        cancelWatchdog();
        handler.postDelayed(timeoutRunnable, timeoutMs);
    }

    private void cancelWatchdog() {
        handler.removeCallbacks(timeoutRunnable);
    }

    @Nullable
    private String decodePayload(String encodedPayload) {
        if (encodedPayload == null) return null;
        byte[] bytes = Base64.decode(encodedPayload, Base64.DEFAULT);
        return decodeBytes(bytes, bytes.length);
    }

    @Nullable
    private String decodeBytes(byte[] bytes, int size) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, size);
        ((Buffer) buffer).limit(size);
        try {
            return Charset.forName("UTF-8").newDecoder()
                    .decode(buffer).toString();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Synchronized with stopScheduler so creation and shutdown never interleave. A new executor is
     * made only when none is live. The first heartbeat goes out at once, then 1 s after each send
     * finishes, so a slow send delays the next. isCameraHeartbeatRunning is set even when the scheduler was already
     * running.
     */
    synchronized private void startScheduler() {
        LogUtils.e(tag, "CameraHeartbeat:  active");
        LogUtils.e(tag, "CameraHeartbeat:  mHeartbeatRunnable  sendPacket  active");

        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleWithFixedDelay(heartbeatRunnable, 0, 1, TimeUnit.SECONDS);
        }

        AppConfig.isCameraHeartbeatRunning = true;
    }

    /**
     * shutdownNow interrupts a send in progress and drops the pending tick. Setting the field to
     * null lets startScheduler build a fresh executor next time. When nothing is running, this
     * only clears the running flag.
     */
    synchronized private void stopScheduler() {
        LogUtils.e(tag, "CameraHeartbeat:  deactivate");
        LogUtils.e(tag, "CameraHeartbeat:  mHeartbeatRunnable  sendPacket  deactivate");
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
            scheduler = null;
        }

        AppConfig.isCameraHeartbeatRunning = false;
    }


    public String getIp() {
        return this.ip;
    }

    /**
     * Reads connectStatus only; AppConfig.isConnecting is a separate flag, set by heartbeat roles.
     */
    public boolean isConnected() {
        return connectStatus.get() == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connectStatus.get() == STATE_CONNECTING;
    }

    public void setListener(CameraListener listener) {
        this.listener = listener;
    }

    /**
     * The state becomes CONNECTING after the request is made. It turns CONNECTED only when a
     * heartbeat with a non-empty ip arrives, and a timeout or disconnect can overwrite it at any
     * point.
     */
    public void connect() {
        connection.connect(null);
        connectStatus.set(STATE_CONNECTING);
    }

    /**
     * This only asks the connection to close; local state is reset in handleIpDisconnected, which
     * runs when the connection reports onIpDisconnected.
     */
    public void disconnect() {
        LogUtils.e(tag, "连接测试     CameraHeartbeat:  disconnect");
        connection.disconnect();
    }

    public int getPort() {
        return port.get();
    }

    /**
     * Null until a heartbeat carries a model. It then holds the last model seen, even across
     * disconnects, because no reset path clears it.
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Shape of both the heartbeat sent and the heartbeat parsed. The constructor leaves model
     * null, so only parsed payloads carry one. port is an Integer, so a missing port stays null
     * and the positive-port check can skip it.
     */
    public class HeartbeatPayload {
        @SerializedName("model")
        public String model;

        @SerializedName("date")
        public String date;

        @SerializedName("ip")
        public String ip;

        @SerializedName("port")
        public Integer port;

        @SerializedName("role")
        public String role;

        public HeartbeatPayload(String date, String ip, Integer port, String role) {
            this.date = date;
            this.ip = ip;
            this.port = port;
            this.role = role;
        }

        @Override
        public String toString() {
            return "Payload{" +
                    "date='" + date + '\'' +
                    ", ip='" + ip + '\'' +
                    ", port=" + port +
                    ", role='" + role + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }

   /**
    * onDisconnected can be reached from three paths: IP disconnect, watchdog timeout,
    * and a heartbeat with an empty ip.
    */
   public interface CameraListener {
        /**
         * gladius pro 设备连接
         */
        void onGladiusProConnected();

        /**
         * Called only for TYPE_ERROR packets, when DeviceModeChecker.isSupported() holds and the
         * payload parses to a non-null bean.
         */
        void onCameraError(ErrorFormCameraLink error);

        /**
         * 角色 master
         */
        void onMasterRole();

        /**
         * m2 pro
         */
        void onM2ProConnected();

        /**
         * Receives MountStateBean.getStatus() from TYPE_MOUNT_STATE packets, behind the same gate
         * as onCameraError.
         */
        void onMountStateChanged(int status);

        /**
         * gladius mini
         */
        void onGladiusMiniConnected();

        /**
         * P200
         */
        void onP200Connected();

        /**
         * 连接断开
         */
        void onDisconnected();

        /**
         * 角色 slave
         */
        void onSlaveRole();

        /**
         * m2
         */
        void onM2Connected();

        /**
         * P100
         */
        void onP100Connected();

        /**
         * P200 pro或M2 ProMax
         */
        void onProModelConnected();

        /**
         * mini s
         */
        void onGladiusMiniSConnected();

        /**
         * 接收相机发送过来的状态数据
         * @param status  相机状态
         */
        void onStatusReceived(CameraStatusBean status);
    }
}
