/*
 * Runs the vehicle control link over UDP. Once the boat connects, the boat-control thread sends a
 * fixed command to a local port every second. A receive thread queues each reply in a ParseTask,
 * and the parse thread feeds the replies to frameParser, whose listener turns them into ROV, drone
 * and boat commands. A second socket receives JSON packets: their NMEA payloads go to GnssManager
 * and their ROV flags to AppConfig, and GNSS results are reposted on EventBus. onCreate must
 * inject the managers and start the loopers before any start command arrives, because every
 * handler below relies on them.
 */
package com.evmedor.ifdive.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnectionManager;
import com.evmedor.ifdive.serialport.FrameParser;
import com.evmedor.ifdive.serialport.PortState;
import com.evmedor.ifdive.serialport.usbserialport.UsbSerialPort;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.network.NetworkConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.support.annotation.Nullable;

import app.gnss.PositionFix;
import app.gnss.SatelliteObservation;
import event.NmeaListener;
import app.telemetry.EnableStatus;
import app.telemetry.NmeaConfig;
import app.telemetry.Packet;
import app.telemetry.RovFlags;

import com.fenritro.gnss.GnssManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxMCUManagerService extends Service {


    /**
     * Intent extra that holds one of the CMD_ values; onStartCommand dispatches on it.
     */
    public static final String COMMAND_KEY = "command";
    /**
     * With this command, the boolean extra under this same key picks grant (true, also the default
     * when absent) or release of ROV control.
     */
    public static final String CMD_ROV_CONTROL = "command.rov.control";
    public static final String CMD_OPEN_USB_SERIALPORT = "command.open.usb.serialport";

    public static final String CMD_BOAT_CONNECTED = "command.boat.connected";
    public static final String CMD_BOAT_DISCONNECTED = "command.boat.disconnected";
    private static final String ACTION_GRANT_USB = "com.evmedor.ifdive.GRANT_USB";

    @Inject
    public BoatConnectionManager boatConnectionManager;
    /**
     * The stick and trim handlers use this manager, and record events use aircraftManager; the
     * component fills both from appComponent.droneRepository().
     */
    @Inject
    public DroneConnectionManager rovManager;
    @Inject
    public DroneConnectionManager aircraftManager;

    private UsbSerialPort usbSerialPort;
    /**
     * Fed only by ParseTask on the parse thread.
     */
    private FrameParser frameParser = new FrameParser();
    private Handler boatControlHandler;
    private HandlerThread boatControlThread;
    private DatagramSocket rovSocket = null;
    /**
     * Sent unchanged every second while the boat link is up.
     */
    private byte[] ledCommandBytes = new byte[]{1, 87, 0, 0x0b, 0, 0};
    /**
     * Built with length 0; the setData before each send resets the length to the whole array, six
     * bytes.
     */
    private DatagramPacket ledPacket = new DatagramPacket(ledCommandBytes, 0);
    private Runnable ledRunnable = new Runnable() {
        @Override
        public void run() {
            if (rovSocket == null || !rovSocket.isConnected()) {
                // After a successful connect, connectRovSocket posts this runnable again, and that
                // run does the first send.
                connectRovSocket();
            } else {
                try {
                    ledPacket.setData(ledCommandBytes);
                    rovSocket.send(ledPacket);
                    // The runnable reschedules only after a successful send; an IOException ends
                    // the cycle until a new CMD_BOAT_CONNECTED posts it again.
                    boatControlHandler.postDelayed(ledRunnable, 1000);
                    new StringBuilder().append("发送了点亮LED命令:").append(Arrays.toString(ledCommandBytes));
                } catch (IOException e) {
                    e.printStackTrace();
                    new StringBuilder().append("发送数据异常:").append(e.getMessage());
                }

            }

        }
    };
    private DatagramPacket rovReceivePacket;
    /**
     * Every receive reuses this buffer, so each datagram is copied out before it is queued.
     */
    private byte[] rovReceiveBuffer = new byte[4096];
    private HandlerThread parseThread;
    private Handler parseHandler;
    private ParseTask parseTask;
    /**
     * Started by the first CMD_BOAT_CONNECTED and ended by the interrupt from onDestroy. It sleeps
     * 1 s while the socket, which ledRunnable creates on the handler thread, is missing or
     * unconnected.
     */
    private Thread rovReceiveThread = new Thread() {
        @Override
        public void run() {
            if (rovReceivePacket == null) {
                rovReceivePacket = new DatagramPacket(rovReceiveBuffer, rovReceiveBuffer.length);
            }

            while (!isInterrupted()) {

                try {
                    if (rovSocket != null && rovSocket.isConnected()) {
                        rovSocket.receive(rovReceivePacket);
                        int length = rovReceivePacket.getLength();

                        if (length > 0) {
                            // Copies only the first length bytes, because the next receive
                            // overwrites the shared buffer.
                            ByteBuffer data = ByteBuffer.allocate(length);
                            data.put(rovReceiveBuffer, 0, length);
                            // Every start command replaces parseTask; the datagram goes to
                            // whichever instance the field holds now, and the post lets the parse
                            // thread drain it.
                            parseTask.enqueue(data.array());
                            new StringBuilder().append("收到键值信息:").append(Arrays.toString(data.array()));
                            parseHandler.post(parseTask);
                        }
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } catch (IOException e) {
                    // A receive error, including the one a close raises, only loops back to the
                    // interrupt check.
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The recording state that the record key last asked the drone for.
     */
    private boolean recording;
    /**
     * Maps controller frames to vehicle commands. Stick and trim events are dropped while the ROV
     * is not connected, record events while the drone is not. Roll trim and modes C and F are
     * ignored.
     */
    private FrameParser.FrameListener serialPortListener = new FrameParser.FrameListener() {
        @Override
        public void onStickLeft(float leftStickH, float leftStickV) {
            if (rovManager.isConnected()) {
                DroneCallbacks.Vehicle drone = rovManager.getDrone();
                // Index 3 takes the horizontal axis and index 2 the vertical.
                drone.setParam(3, leftStickH);
                drone.setParam(2, leftStickV);
            }

        }

        @Override
        public void onRollTrim(int rollTrim) {
        }

        @Override
        public void onPitchTrim(int pitchTrim) {
            if (rovManager.isConnected()) {
                rovManager.getDrone().setParam(1, pitchTrim);

            }

        }

        @Override
        public void onModeG(PortState state) {
            // Value 1 turns power on and value 2 turns it off; any other value does nothing.
            switch (state.getValue()) {
                case 1:
                    boatConnectionManager.setPower(true,null);
                    break;
                case 2:
                    boatConnectionManager.setPower(false,null);

                    break;
            }

        }

        @Override
        public void onModeF(PortState state) {
        }

        @Override
        public void onModeH(PortState state) {


            // The state value is ignored, so each event flips: setSwitch(0, 0) while running,
            // setSwitch(1, 100) otherwise.
            if (boatConnectionManager.isRunning()) {
                boatConnectionManager.setSwitch(0, 0, null);
            } else {
                boatConnectionManager.setSwitch(1, 100, null);

            }

        }

        @Override
        public void onModeA(PortState state) {
            // Value 1 fetches info; value 3 pauses when power is on and resumes otherwise.
            switch (state.getValue()) {
                case 1:

                    boatConnectionManager.fetchInfo(null);
                    break;
                case 3:
                    if (boatConnectionManager.isPowerOn()) {
                        boatConnectionManager.pause(null);
                    } else {
                        boatConnectionManager.resume(null);

                    }

                    break;
            }

        }

        @Override
        public void onModeB(PortState state) {
            // Every event turns the light on whatever its state; nothing in this listener turns it
            // off.
            boatConnectionManager.setLight(true, null);
        }

        @Override
        public void onModeD(PortState state) {
            // Only value 1 acts, turning safe mode off when the boat is ready and on when it is
            // not.
            switch (state.getValue()) {
                case 1:

                    if (boatConnectionManager.isReady()) {
                        boatConnectionManager.setSafeMode(false, null);
                    } else {
                        boatConnectionManager.setSafeMode(true, null);

                    }
                    break;
            }

        }

        @Override
        public void onStickRight(float rightStickH, float rightStickV) {
            if (rovManager.isConnected()) {
                // Only the horizontal axis is used, as param 4; the vertical value is dropped.
                rovManager.getDrone().setParam(4, rightStickH);
            }

        }

        @Override
        public void onModeC(PortState state) {
        }

        @Override
        public void onModeE(PortState state) {
            // Each press toggles recording: the first starts it, the next stops it.
            if (aircraftManager.isConnected()) {
                DroneCallbacks.Vehicle drone = aircraftManager.getDrone();
                boolean newRecordState = !recording;
                drone.setRecording(newRecordState);
                // The flag is stored only after setRecording returns, so a call that throws leaves
                // it unchanged.
                recording = newRecordState;
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created and connected lazily by connectGpsSocket; a successful connect also starts
     * gpsReceiveThread.
     */
    private DatagramSocket gpsSocket = null;
    /**
     * Five bytes, filled by fillGpsCommand before each send.
     */
    private byte[] gpsCommandBytes = new byte[5];
    private DatagramPacket gpsPacket = new DatagramPacket(gpsCommandBytes, 0);
    private Handler gpsHandler;

    private HandlerThread gpsThread;
    /**
     * Follows ledRunnable's pattern: it connects when needed, otherwise it fills and sends the
     * five-byte command and runs again one second later on gpsHandler.
     */
    private Runnable gpsRunnable = new Runnable() {
        @Override
        public void run() {
            if (gpsSocket == null) {
                connectGpsSocket();
            } else if (gpsSocket.isConnected()) {
                try {
                    fillGpsCommand();

                    gpsPacket.setData(gpsCommandBytes);
                    gpsSocket.send(gpsPacket);
                    gpsHandler.postDelayed(gpsRunnable, 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                connectGpsSocket();
            }

        }
    };
    private Gson gson = new Gson();

    /**
     * 请求遥控
     *
     * @param isRov true:请求android控制遥控 false:释放android遥控的权限
     */
    private void setRovEnabled(boolean isRov) {

        // Targets the local HTTP service on port 8888, with a body of {"enable": isRov}.
        String url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            json.put("enable", isRov);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));

        // The request runs on an io thread, and the result is delivered on the main thread.
        ApiFactory.getInstance().getDeviceApi(url).setRovModule(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<EnableStatus>() {
                    @Override
                    public void onSuccess(EnableStatus enableStatus) {

                        // Posts only when the state changes. Example: AppConfig holds false and
                        // the response says true, so true is stored and ValueHolder(8) is posted
                        // with enabled=true. An unchanged state posts nothing.
                        if (AppConfig.isRovControlEnabled != enableStatus.getEnabled()) {
                            AppConfig.isRovControlEnabled = enableStatus.getEnabled();
                            ValueHolder valueHolder = new ValueHolder(8);
                            valueHolder.setEnabled(true);
                            EventBus.getDefault().post(valueHolder);
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure posts enabled=false and leaves AppConfig.isRovControlEnabled
                        // as it was.
                        ValueHolder valueHolder = new ValueHolder(8);
                        valueHolder.setEnabled(false);
                        EventBus.getDefault().post(valueHolder);

                    }
                });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because the listeners and the command handlers read the
        // injected managers.
        DaggerBoxMCUManagerComponent.builder().appComponent(App.getAppComponent())
                .build().inject(this);

        // Three loopers: boat control runs ledRunnable and the ROV socket setup, gps serves
        // gpsRunnable, and parse drains ParseTask.
        boatControlThread = new HandlerThread("boat-conadtrol-manager");
        boatControlThread.start();
        boatControlHandler = new Handler(boatControlThread.getLooper());

        gpsThread = new HandlerThread("gps-receive-manager");
        gpsThread.start();

        gpsHandler = new Handler(gpsThread.getLooper());
        parseThread = new HandlerThread("parse-boat-data-manager");
        parseThread.start();
        parseHandler = new Handler(parseThread.getLooper());

        // The listener must be in place before the first frame reaches frameParser.
        frameParser.setListener(serialPortListener);
        // Reposts GNSS results on EventBus, satellite lists as ValueHolder(11) and fixes as
        // ValueHolder(10); the satellite count is ignored.
        GnssManager.getInstance().setNmeaListener(new NmeaListener() {
            @Override
            public void onSatelliteCount(int svCount) {

            }

            @Override
            public void onSatelliteInfo(List<SatelliteObservation> satelliteObservations) {
                ValueHolder valueHolder = new ValueHolder(11);
                valueHolder.setPayload(satelliteObservations);
                EventBus.getDefault().post(valueHolder);
            }

            @Override
            public void onLocation(PositionFix fix) {

                ValueHolder valueHolder = new ValueHolder(10);
                valueHolder.setPayload(fix);
                EventBus.getDefault().post(valueHolder);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the loopers discards any ledRunnable, gpsRunnable and ParseTask posts still
        // pending.
        boatControlThread.quit();
        gpsThread.quit();
        parseThread.quit();
        // Set before the sockets close, so a receive that the close ends leaves its loop.
        rovReceiveThread.interrupt();
        gpsReceiveThread.interrupt();
        if (rovSocket != null) {
            rovSocket.close();
        }
        if (gpsSocket != null) {
            gpsSocket.close();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing or unknown command skips every branch but still reaches the ParseTask reset
        // below.
        String cmd = intent.getStringExtra(COMMAND_KEY);

        if (CMD_ROV_CONTROL.equals(cmd)) {
            boolean isRovEnabled = intent.getBooleanExtra(CMD_ROV_CONTROL, true);
            setRovEnabled(isRovEnabled);
        } else if (CMD_BOAT_CONNECTED.equals(cmd)) {
            // Starts the one-second send cycle; if the socket is not connected yet, the first run
            // connects it instead of sending.
            boatControlHandler.post(ledRunnable);
            // The boat link may connect again; the receive thread is started once.
            if (rovReceiveThread.getState() == Thread.State.NEW) {
                rovReceiveThread.start();
            }

        } else if (CMD_BOAT_DISCONNECTED.equals(cmd)) {
            // Only stops the sends; the socket and the receive thread stay up.
            boatControlHandler.removeCallbacks(ledRunnable);

        }
        // Runs for every command; buffers already posted with the previous instance are still
        // drained by that instance.
        parseTask = new ParseTask();
        // START_NOT_STICKY: a killed service is not recreated until a new start command arrives.
        return Service.START_NOT_STICKY;


    }

    @Override
    public boolean stopService(Intent name) {
        if (gpsThread != null) {
            gpsThread.interrupt();

        }
        if (boatControlThread != null) {
            boatControlThread.interrupt();

        }
        if (parseThread != null) {
            parseThread.interrupt();

        }

        return super.stopService(name);

    }


    /**
     * Creates the socket on first use and connects it to port 15610 on the local host. A datagram
     * connect only fixes the peer. On success it reposts ledRunnable so that sending begins; on
     * failure nothing is reposted.
     */
    private void connectRovSocket() {
        if (rovSocket == null) {
            try {
                rovSocket = new DatagramSocket();
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        if (!rovSocket.isConnected()) {


            InetSocketAddress isa = new InetSocketAddress("127.0.0.1", 15610);
            try {
                rovSocket.connect(isa);
                boatControlHandler.post(ledRunnable);
            } catch (IOException e) {
                e.printStackTrace();

                new StringBuilder().append("15610  连接失败:").append(e.getMessage());
            }
        }

    }

    /**
     * Works like connectRovSocket but targets port 15600 on the host that NetworkConfig.deviceHost
     * returns, and on success it starts gpsReceiveThread instead of reposting a runnable.
     */
    private void connectGpsSocket() {
        if (gpsSocket == null) {
            try {
                gpsSocket = new DatagramSocket();
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        if (!gpsSocket.isConnected()) {


            InetSocketAddress isa = new InetSocketAddress(NetworkConfig.deviceHost("192.168.1.88"), 15600);
            try {
                gpsSocket.connect(isa);
                gpsReceiveThread.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Places the bytes of intToBytesBigEndian(1) at the front and sets index 4 to 1; arraycopy
     * throws if the helper returns more than five bytes.
     */
    private void fillGpsCommand() {
        byte[] bytes = CommonUtils.intToBytesBigEndian(1);

        System.arraycopy(bytes, 0, gpsCommandBytes, 0, bytes.length);
        gpsCommandBytes[4] = 1;

    }

    private DatagramPacket gpsReceivePacket;
    /**
     * Reused for every GPS datagram, like rovReceiveBuffer.
     */
    private byte[] gpsReceiveBuffer = new byte[4096];
    /**
     * Each datagram is JSON for a Packet whose payload is itself JSON. Type 2 carries NMEA text
     * for GnssManager. Type 3 carries the ROV flag, which is copied into AppConfig.isRovControlEnabled
     * and announced as ValueHolder(8) enabled=true. Other types are dropped. The thread ends once
     * the socket is no longer connected or onDestroy interrupts it.
     */
    private Thread gpsReceiveThread = new Thread() {
        @Override
        public void run() {
            if (gpsReceivePacket == null) {
                gpsReceivePacket = new DatagramPacket(gpsReceiveBuffer, gpsReceiveBuffer.length);
            }

            // With no socket, the thread exits at once.
            if (gpsSocket == null) {
                return;
            }


            while (!isInterrupted()) {
                try {
                    if (gpsSocket.isConnected()) {
                        gpsSocket.receive(gpsReceivePacket);
                        int length = gpsReceivePacket.getLength();

                        if (length > 0) {
                            ByteBuffer data = ByteBuffer.allocate(length);
                            data.put(gpsReceiveBuffer, 0, length);

                            // new String uses the platform default charset. A malformed packet
                            // raises JsonParseException, which is caught below so that the loop
                            // keeps receiving.
                            Packet packet = gson.fromJson(new String(data.array()), Packet.class);
                            String payload = new String(packet.getPayload());
                            byte type = packet.getType();

                            switch (type) {
                                case 2:

                                    NmeaConfig service = gson.fromJson(payload, NmeaConfig.class);
                                    GnssManager.getInstance().feedNmea(service.getNmea());

                                    break;
                                case 3:
                                    RovFlags rovFlags = gson.fromJson(payload, RovFlags.class);
                                    // Unlike setRovEnabled, this path posts even when the flag has
                                    // not changed.
                                    AppConfig.isRovControlEnabled = rovFlags.getRov();
                                    ValueHolder valueHolder = new ValueHolder(8);
                                    valueHolder.setEnabled(true);
                                    EventBus.getDefault().post(valueHolder);

                                    break;

                            }
                        }
                    } else {
                        return;
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * A queue of datagrams: the receive thread enqueues them and the parse thread drains them, so
     * the list is synchronized.
     */
    public class ParseTask implements Runnable {
        public List<byte[]> pendingMessages = Collections.synchronizedList(new ArrayList<>());

        /**
         * Private, so only the service creates instances.
         */
        private ParseTask() {
        }

        public void enqueue(byte[] buffer) {
            pendingMessages.add(buffer);
        }

        @Override
        public void run() {
            processPending();
        }

        /**
         * Parses the head before removing it, then recurses until the list is empty. One post
         * therefore drains every buffer queued so far, and later posts may find the list empty.
         * The recursion goes as deep as the backlog.
         */
        private void processPending() {
            if (pendingMessages.size() > 0) {
                byte[] buffer = pendingMessages.get(0);
                new StringBuilder().append("解析消息:").append(pendingMessages.size());
                frameParser.onBytes(buffer);
                pendingMessages.remove(0);
                processPending();
            }

        }
    }
}
