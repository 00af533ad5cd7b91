package stubs.drone;

import io.dronefleet.mavlink.MavlinkConnection;
import io.dronefleet.mavlink.MavlinkMessage;
import io.dronefleet.mavlink.ardupilotmega.MagCalProgress;
import io.dronefleet.mavlink.ardupilotmega.MagCalReport;
import io.dronefleet.mavlink.ardupilotmega.SensorOffsets;
import io.dronefleet.mavlink.common.Attitude;
import io.dronefleet.mavlink.common.AutopilotVersion;
import io.dronefleet.mavlink.common.BatteryStatus;
import io.dronefleet.mavlink.common.CommandAck;
import io.dronefleet.mavlink.common.CommandInt;
import io.dronefleet.mavlink.common.CommandLong;
import io.dronefleet.mavlink.common.DistanceSensor;
import io.dronefleet.mavlink.common.GlobalPositionInt;
import io.dronefleet.mavlink.common.LocalPositionNed;
import io.dronefleet.mavlink.common.ParamRequestList;
import io.dronefleet.mavlink.common.ParamRequestRead;
import io.dronefleet.mavlink.common.ParamSet;
import io.dronefleet.mavlink.common.ParamValue;
import io.dronefleet.mavlink.common.RawImu;
import io.dronefleet.mavlink.common.RcChannelsOverride;
import io.dronefleet.mavlink.common.RcChannelsRaw;
import io.dronefleet.mavlink.common.RequestDataStream;
import io.dronefleet.mavlink.common.ScaledPressure;
import io.dronefleet.mavlink.common.Statustext;
import io.dronefleet.mavlink.common.VfrHud;
import io.dronefleet.mavlink.minimal.Heartbeat;
import io.dronefleet.mavlink.minimal.MavType;
import io.dronefleet.mavlink.util.EnumValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the drone's autopilot on this machine, not the real device: an ArduSub-like MAVLink
 * vehicle (system 1, component 1, type submarine) on UDP. It sends heartbeats and telemetry
 * (attitude, depth, temperature, position, raw IMU, RC channels, battery, distance sensor) from the
 * state it keeps, answers PARAM_REQUEST_LIST/READ and PARAM_SET from its parameter table,
 * acknowledges commands (arm, mode, calibrations, version request: AUTOPILOT_VERSION and its
 * firmware banner, STATUSTEXT "SkyBorne:Copter V4.1.0"), and moves its depth and
 * heading from the RC overrides it receives. Its IMU calibration asks for each pose in turn
 * ("Pending: level" ... "Pending: back") and takes it once the vehicle has held it for half a
 * second ({@link #place}) or the app says so (MAV_CMD_ACCELCAL_VEHICLE_POS). While AGING_ENABLE is on it runs its ageing
 * test and announces the AGING_* parameters each second. Its wire format comes from the dronefleet MAVLink
 * library, apart from the app's own MAVLink code.
 * <p>
 * It binds the drone's address (CameraStandIn.host(), 127.0.0.88 unless set) on port 14550 and
 * sends to the app's MAVLink port on 127.0.0.1 (7006, NetworkConfig.LOCAL_PORT_N) until the app
 * speaks; then it answers the address the app sent from.
 * <p>
 * From a test: {@code VehicleStandIn vehicle = VehicleStandIn.start(); ... vehicle.close();}
 * From a shell: {@code java -cp <test class path> stubs.drone.VehicleStandIn} (runs until killed).
 */
public final class VehicleStandIn implements AutoCloseable {

    public static final int APP_PORT = 7006;
    public static final int VEHICLE_PORT = 14550;

    private static final int SYSTEM_ID = 1;
    private static final int COMPONENT_ID = 1;
    private static final int MAV_TYPE_SUBMARINE = 12;
    private static final int MAV_AUTOPILOT_ARDUPILOTMEGA = 3;
    private static final int MAV_MODE_FLAG_CUSTOM_MODE_ENABLED = 1;
    private static final int MAV_MODE_FLAG_SAFETY_ARMED = 128;
    private static final int MAV_STATE_STANDBY = 3;
    private static final int MAV_STATE_ACTIVE = 4;
    private static final int MODE_MANUAL = 19;

    private static final int MAV_PARAM_TYPE_INT8 = 2;
    private static final int MAV_PARAM_TYPE_INT32 = 6;
    private static final int MAV_PARAM_TYPE_REAL32 = 9;

    private static final int MAV_RESULT_ACCEPTED = 0;
    private static final int MAV_RESULT_DENIED = 2;
    private static final int MAV_RESULT_UNSUPPORTED = 3;

    private static final int TICK_MS = 50;
    // The IMU calibration's poses, as the vehicle names them, and their roll and pitch.
    private static final String[] POSES = {"level", "left", "right", "nose down", "nose up", "back"};
    private static final double[][] POSE_ATTITUDE = {{0, 0}, {-90, 0}, {90, 0}, {0, -90}, {0, 90}, {180, 0}};
    private static final double POSE_TOLERANCE_DEG = 20;
    private static final long POSE_HOLD_MS = 500;
    private static final int DEFAULT_RATE_HZ = 4;
    private static final long OVERRIDE_TIMEOUT_MS = 3000;
    private static final double MAX_CLIMB_MPS = 1.0;
    private static final double MAX_YAW_DPS = 90.0;
    private static final double MAX_SPEED_MPS = 1.0;
    private static final double SEAFLOOR_M = 30.0;
    /** The gyro's bias (mrad/s on X, Y, Z): what it reads at rest. */
    private static final int[] GYRO_BIAS = {2, -3, 1};
    // The sensors' readings the ageing run keeps, in the order ageing() reads them.
    private static final String[] AGING_SENSORS = {"AGING_GYRO_X", "AGING_GYRO_Y", "AGING_GYRO_Z",
            "AGING_ACCEL_X", "AGING_ACCEL_Y", "AGING_ACCEL_Z", "AGING_MAG_X", "AGING_MAG_Y", "AGING_MAG_Z",
            "AGING_BARO_PRESS", "AGING_BARO_TEMP"};

    private final DatagramSocket socket;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    private final Thread receiver;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final MavlinkConnection sender = MavlinkConnection.create(new ByteArrayInputStream(new byte[0]), out);
    private final long bootTime = System.currentTimeMillis();
    private volatile SocketAddress peer;
    private volatile boolean running = true;

    // Vehicle state, moved by the ticks and the messages received.
    private final Map<String, float[]> params = new LinkedHashMap<>();
    private final Map<Integer, Integer> streamRates = new ConcurrentHashMap<>();
    private final Map<Integer, Long> streamSent = new ConcurrentHashMap<>();
    private final int[] overrides = new int[8];
    private long overrideTime;
    private boolean armed;
    private long customMode = MODE_MANUAL;
    private double depth = 2.0;
    private double headingDeg = 90.0;
    private double rollDeg = Math.toDegrees(0.01);
    private double pitchDeg = Math.toDegrees(-0.02);
    /** The pose the IMU calibration waits for (index in POSES), -1 while none runs. */
    private int accelPose = -1;
    /** Since when the vehicle holds the pose asked for, 0 while it doesn't. */
    private long poseSince;
    private double north;
    private double east;
    private double batteryMv = 16200;
    private double consumedMah;
    private long lastTick = System.currentTimeMillis();
    private int gcsHeartbeats;

    private VehicleStandIn(InetSocketAddress bind, SocketAddress app) throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(bind);
        peer = app;
        Arrays.fill(overrides, 1500);
        param("SYSID_THISMAV", SYSTEM_ID, MAV_PARAM_TYPE_INT32);
        param("SURFACE_DEPTH", -10, MAV_PARAM_TYPE_REAL32);
        param("PILOT_SPEED_UP", 50, MAV_PARAM_TYPE_INT32);
        param("PILOT_SPEED_DN", 50, MAV_PARAM_TYPE_INT32);
        param("JS_GAIN_DEFAULT", 0.5f, MAV_PARAM_TYPE_REAL32);
        param("FS_LEAK_ENABLE", 1, MAV_PARAM_TYPE_INT32);
        param("GND_BASE_RESET", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_FACE", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_FRONT_LIMIT", 100, MAV_PARAM_TYPE_INT32);
        param("DIS_LEFT_LIMIT", 100, MAV_PARAM_TYPE_INT32);
        param("WASHING_ENABLE", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_RIGHT_LIMIT", 100, MAV_PARAM_TYPE_INT32);
        param("DIS_BOTTOM_LIMIT", 50, MAV_PARAM_TYPE_INT32);
        param("DIS_MAX_LIMIT", 200, MAV_PARAM_TYPE_INT32);
        param("DIS_LIMIT_ENABLE", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_CAGE_ENABLE", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_CAGE_STAGE", 0, MAV_PARAM_TYPE_INT32);
        param("DIS_CAGE_MODE", 1, MAV_PARAM_TYPE_INT32);
        param("DIS_CAGE_VELY", 0.2f, MAV_PARAM_TYPE_REAL32);
        param("DIS_CAGE_VELZ", 0.1f, MAV_PARAM_TYPE_REAL32);
        param("DIS_CAGE_Z_STEP", 0.5f, MAV_PARAM_TYPE_REAL32);
        param("DIS_CAGE_X_CM", 0, MAV_PARAM_TYPE_REAL32);
        param("DIS_FRONT_OFT", 0, MAV_PARAM_TYPE_INT32);
        param("PSC_HOLD", 0, MAV_PARAM_TYPE_INT32);
        // The compass correction (offsets, diagonal and off-diagonal scale), not yet calibrated.
        for (String axis : new String[]{"X", "Y", "Z"}) {
            param("COMPASS_OFS_" + axis, 0, MAV_PARAM_TYPE_REAL32);
            param("COMPASS_DIA_" + axis, 1, MAV_PARAM_TYPE_REAL32);
            param("COMPASS_ODI_" + axis, 0, MAV_PARAM_TYPE_REAL32);
        }
        // The ageing run (the vehicle's soak test of itself while AGING_ENABLE is on, the app
        // writes it as INT8): its seconds so far, its two fault masks (0: none found) and the
        // sensors' last readings.
        param("AGING_ENABLE", 0, MAV_PARAM_TYPE_INT8);
        param("AGING_TIME", 0, MAV_PARAM_TYPE_INT32);
        param("AGING_RESULT", 0, MAV_PARAM_TYPE_INT32);
        param("AGING_RESULT2", 0, MAV_PARAM_TYPE_INT32);
        for (String sensor : AGING_SENSORS) {
            param(sensor, 0, MAV_PARAM_TYPE_REAL32);
        }
        receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                receive();
            }
        }, "VehicleStandIn");
        receiver.setDaemon(true);
        receiver.start();
        ticker.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 0, TICK_MS, TimeUnit.MILLISECONDS);
    }

    public static VehicleStandIn start() throws IOException {
        return start(new InetSocketAddress(CameraStandIn.host(), VEHICLE_PORT),
                new InetSocketAddress(InetAddress.getLoopbackAddress(), APP_PORT));
    }

    public static VehicleStandIn start(InetSocketAddress bind, SocketAddress app) throws IOException {
        return new VehicleStandIn(bind, app);
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        start();
        System.out.println("vehicle stand-in running on " + CameraStandIn.host() + ":" + VEHICLE_PORT + "; Ctrl-C to stop");
        Thread.currentThread().join();
    }

    @Override
    public void close() {
        running = false;
        ticker.shutdownNow();
        socket.close();
    }

    public synchronized double depth() {
        return depth;
    }

    /** Puts the vehicle in the given attitude, as a hand turning it does. */
    public synchronized void place(double roll, double pitch) {
        rollDeg = roll;
        pitchDeg = pitch;
    }

    public synchronized double heading() {
        return headingDeg;
    }

    /** Uses up the battery until about the given percent is left, as a long dive does. */
    public synchronized void drain(int percentLeft) {
        consumedMah = (99.5 - percentLeft) * 180;
    }

    public synchronized boolean armed() {
        return armed;
    }

    public synchronized long customMode() {
        return customMode;
    }

    /**
     * How many ground-station heartbeats the vehicle has heard.
     */
    public synchronized int gcsHeartbeats() {
        return gcsHeartbeats;
    }

    public synchronized Float param(String name) {
        float[] entry = params.get(name);
        return entry == null ? null : entry[0];
    }

    private void param(String name, float value, int type) {
        params.put(name, new float[]{value, type});
    }

    // ---- receiving ----

    private void receive() {
        byte[] buffer = new byte[2048];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            peer = packet.getSocketAddress();
            InputStream in = new ByteArrayInputStream(packet.getData(), 0, packet.getLength());
            MavlinkConnection reader = MavlinkConnection.create(in, new ByteArrayOutputStream());
            try {
                MavlinkMessage<?> message;
                while ((message = reader.next()) != null) {
                    handle(message.getPayload());
                }
            } catch (IOException | RuntimeException e) {
                // A datagram that ends mid-frame or holds no known message is dropped.
            }
        }
    }

    private synchronized void handle(Object payload) {
        if (payload instanceof Heartbeat) {
            if (((Heartbeat) payload).type().entry() == MavType.MAV_TYPE_GCS) {
                gcsHeartbeats++;
            }
        } else if (payload instanceof ParamRequestList) {
            int index = 0;
            for (String name : params.keySet()) {
                sendParam(name, index++);
            }
        } else if (payload instanceof ParamRequestRead) {
            ParamRequestRead read = (ParamRequestRead) payload;
            List<String> names = new ArrayList<>(params.keySet());
            if (read.paramIndex() >= 0 && read.paramIndex() < names.size()) {
                sendParam(names.get(read.paramIndex()), read.paramIndex());
            } else if (params.containsKey(read.paramId())) {
                sendParam(read.paramId(), names.indexOf(read.paramId()));
            }
        } else if (payload instanceof ParamSet) {
            ParamSet set = (ParamSet) payload;
            float[] entry = params.get(set.paramId());
            if (entry != null) {
                entry[0] = entry[1] == MAV_PARAM_TYPE_REAL32 ? set.paramValue() : Math.round(set.paramValue());
                sendParam(set.paramId(), new ArrayList<>(params.keySet()).indexOf(set.paramId()));
            }
        } else if (payload instanceof CommandLong) {
            CommandLong command = (CommandLong) payload;
            command(command.command().value(), command.param1(), command.param2(), command.param3(),
                    command.param5());
        } else if (payload instanceof CommandInt) {
            CommandInt command = (CommandInt) payload;
            command(command.command().value(), command.param1(), command.param2(), command.param3(), command.x());
        } else if (payload instanceof RcChannelsOverride) {
            RcChannelsOverride rc = (RcChannelsOverride) payload;
            int[] values = {rc.chan1Raw(), rc.chan2Raw(), rc.chan3Raw(), rc.chan4Raw(),
                    rc.chan5Raw(), rc.chan6Raw(), rc.chan7Raw(), rc.chan8Raw()};
            for (int i = 0; i < values.length; i++) {
                // 0 and 65535 mean "release" and "ignore" in RC_CHANNELS_OVERRIDE.
                if (values[i] != 0 && values[i] != 65535) {
                    overrides[i] = values[i];
                }
            }
            overrideTime = System.currentTimeMillis();
        } else if (payload instanceof RequestDataStream) {
            RequestDataStream request = (RequestDataStream) payload;
            streamRates.put(request.reqStreamId(), request.startStop() == 0 ? 0 : request.reqMessageRate());
        }
    }

    private void command(int command, float param1, float param2, float param3, float param5) {
        int result = MAV_RESULT_ACCEPTED;
        switch (command) {
            case 400: // MAV_CMD_COMPONENT_ARM_DISARM
                armed = param1 == 1;
                statusText(6, armed ? "Arming motors" : "Disarming motors");
                break;
            case 176: // MAV_CMD_DO_SET_MODE
                customMode = (long) param2;
                break;
            case 520: // MAV_CMD_REQUEST_AUTOPILOT_CAPABILITIES: its version, and its firmware banner
                send(AutopilotVersion.builder().flightSwVersion(0x040100FF).boardVersion(0x03000102)
                        .capabilities(EnumValue.create(0x1000)).uid(BigInteger.ONE).build());
                statusText(6, "SkyBorne:Copter V4.1.0");
                break;
            case 241: // MAV_CMD_PREFLIGHT_CALIBRATION
                if (armed) {
                    result = MAV_RESULT_DENIED;
                } else if (param5 == 1) {
                    statusText(6, "Initialising APM");
                    accelPose = 0;
                    poseSince = 0;
                    statusText(6, "Pending: " + POSES[0]);
                } else if (param3 == 1) {
                    statusText(6, "Barometer calibration complete");
                }
                break;
            case 42429: // MAV_CMD_ACCELCAL_VEHICLE_POS: the app says the vehicle stands in the pose
                if (accelPose >= 0) {
                    nextPose();
                }
                break;
            case 42424: // MAV_CMD_DO_START_MAG_CAL
                magCal();
                break;
            case 2500: // MAV_CMD_VIDEO_START_CAPTURE
            case 2501: // MAV_CMD_VIDEO_STOP_CAPTURE
                break;
            default:
                result = MAV_RESULT_UNSUPPORTED;
                break;
        }
        send(CommandAck.builder().command(EnumValue.create(command)).result(EnumValue.create(result)).build());
    }

    /** The pose is taken: ask for the next one, or end the calibration after the last. */
    private void nextPose() {
        poseSince = 0;
        accelPose++;
        if (accelPose < POSES.length) {
            statusText(6, "Pending: " + POSES[accelPose]);
        } else {
            accelPose = -1;
            statusText(6, "Calibration successful");
        }
    }

    private void magCal() {
        // The compass fit is made at once from the heading the vehicle holds.
        float offset = (float) (headingDeg / 10.0);
        send(MagCalProgress.builder().compassId(0).completionPct(100).calStatus(EnumValue.create(3))
                .directionX(1).build());
        send(MagCalReport.builder().compassId(0).calStatus(EnumValue.create(4)).autosaved(1)
                .fitness(8.5f).ofsX(offset).ofsY(-offset).ofsZ(offset / 2).diagX(1).diagY(1).diagZ(1).build());
    }

    // ---- sending ----

    private synchronized void tick() {
        long now = System.currentTimeMillis();
        double dt = (now - lastTick) / 1000.0;
        lastTick = now;
        if (now - overrideTime > OVERRIDE_TIMEOUT_MS) {
            Arrays.fill(overrides, 1500);
        }
        // Channel 3 climbs (above 1500) or dives, channel 4 turns, channel 5 drives forward.
        double climb = (overrides[2] - 1500) / 400.0 * MAX_CLIMB_MPS;
        depth = Math.max(0, Math.min(SEAFLOOR_M, depth - climb * dt));
        headingDeg = ((headingDeg + (overrides[3] - 1500) / 400.0 * MAX_YAW_DPS * dt) % 360 + 360) % 360;
        double speed = (overrides[4] - 1500) / 400.0 * MAX_SPEED_MPS;
        north += speed * dt * Math.cos(Math.toRadians(headingDeg));
        east += speed * dt * Math.sin(Math.toRadians(headingDeg));
        double thrust = Math.abs(climb) + Math.abs(speed);
        consumedMah += (0.5 + 10 * thrust) * 1000 * dt / 3600;
        batteryMv = 16200 - consumedMah * 0.2;
        if (accelPose >= 0 && Math.abs(rollDeg - POSE_ATTITUDE[accelPose][0]) < POSE_TOLERANCE_DEG
                && Math.abs(pitchDeg - POSE_ATTITUDE[accelPose][1]) < POSE_TOLERANCE_DEG) {
            if (poseSince == 0) {
                poseSince = now;
            } else if (now - poseSince >= POSE_HOLD_MS) {
                nextPose();
            }
        } else {
            poseSince = 0;
        }

        if (peer == null) {
            return;
        }
        if (due(-1, 1)) {
            send(Heartbeat.builder().type(EnumValue.create(MAV_TYPE_SUBMARINE))
                    .autopilot(EnumValue.create(MAV_AUTOPILOT_ARDUPILOTMEGA))
                    .baseMode(EnumValue.create(MAV_MODE_FLAG_CUSTOM_MODE_ENABLED | (armed ? MAV_MODE_FLAG_SAFETY_ARMED : 0)))
                    .customMode(customMode).systemStatus(EnumValue.create(armed ? MAV_STATE_ACTIVE : MAV_STATE_STANDBY))
                    .mavlinkVersion(3).build());
        }
        long boot = now - bootTime;
        float yaw = (float) Math.toRadians(headingDeg > 180 ? headingDeg - 360 : headingDeg);
        if (params.get("AGING_ENABLE")[0] != 0 && due(-2, 1)) {
            ageing(yaw);
        }
        if (due(10, rate(10))) { // EXTRA1
            send(Attitude.builder().timeBootMs(boot).roll((float) Math.toRadians(rollDeg))
                    .pitch((float) Math.toRadians(pitchDeg)).yaw(yaw)
                    .yawspeed((float) Math.toRadians((overrides[3] - 1500) / 400.0 * MAX_YAW_DPS)).build());
        }
        if (due(11, rate(11))) { // EXTRA2
            send(VfrHud.builder().alt((float) -depth).climb((float) climb).heading((int) headingDeg)
                    .groundspeed((float) Math.abs(speed)).throttle((overrides[2] - 1100) / 8).build());
        }
        if (due(1, rate(1))) { // RAW_SENSORS
            int[] gyro = gyro();
            double[] mag = magnetometer(yaw);
            send(RawImu.builder().timeUsec(BigInteger.valueOf(boot * 1000)).zacc(-1000)
                    .xgyro(gyro[0]).ygyro(gyro[1]).zgyro(gyro[2]).xmag((int) mag[0]).ymag((int) mag[1]).zmag((int) mag[2]).build());
            send(ScaledPressure.builder().timeBootMs(boot).pressAbs((float) (1013.25 + depth * 100.5))
                    .temperature((int) Math.round((20.0 - 0.2 * depth) * 100)).build());
        }
        if (due(2, rate(2))) { // EXTENDED_STATUS
            // a cell the battery doesn't have reads 0, as the app's battery panel expects
            int[] cells = new int[10];
            cells[0] = (int) batteryMv;
            List<Integer> voltages = new ArrayList<>();
            for (int cell : cells) {
                voltages.add(cell);
            }
            send(BatteryStatus.builder().id(0).voltages(voltages).currentBattery((int) (50 + 1000 * thrust))
                    .currentConsumed((int) consumedMah).energyConsumed(-1).temperature(2500)
                    .batteryRemaining((int) Math.max(0, 100 - consumedMah / 180)).build());
        }
        if (due(3, rate(3))) { // RC_CHANNELS
            send(RcChannelsRaw.builder().timeBootMs(boot).chan1Raw(overrides[0]).chan2Raw(overrides[1])
                    .chan3Raw(overrides[2]).chan4Raw(overrides[3]).chan5Raw(overrides[4]).chan6Raw(overrides[5])
                    .chan7Raw(overrides[6]).chan8Raw(overrides[7]).rssi(255).build());
        }
        if (due(6, rate(6))) { // POSITION
            send(LocalPositionNed.builder().timeBootMs(boot).x((float) north).y((float) east).z((float) depth).build());
            send(GlobalPositionInt.builder().timeBootMs(boot).alt((int) (-depth * 1000))
                    .relativeAlt((int) (-depth * 1000)).hdg((int) (headingDeg * 100)).build());
        }
        if (due(12, rate(12))) { // EXTRA3
            send(DistanceSensor.builder().timeBootMs(boot).minDistance(20).maxDistance(5000)
                    .currentDistance((int) ((SEAFLOOR_M - depth) * 100)).orientation(EnumValue.create(25)).build());
            send(SensorOffsets.builder().magOfsX(12).magOfsY(-7).magOfsZ(30).rawPress((int) (101325 + depth * 10050))
                    .rawTemp(2000).build());
        }
    }

    /**
     * The gyro's raw rates (mrad/s): its turn about the vertical axis, as the yaw override drives it,
     * plus the small bias a gyro reads at rest, so a vehicle at rest reads small non-zero rates.
     */
    private int[] gyro() {
        int yawRate = (int) Math.round(Math.toRadians((overrides[3] - 1500) / 400.0 * MAX_YAW_DPS) * 1000);
        return new int[]{GYRO_BIAS[0], GYRO_BIAS[1], GYRO_BIAS[2] + yawRate};
    }

    /**
     * The raw magnetometer: the earth's field (north 300, down -400) seen in the vehicle's attitude,
     * plus the hull's own hard-iron field (-12, 7, -30), which a compass calibration finds.
     */
    private double[] magnetometer(double yaw) {
        double r = Math.toRadians(rollDeg), p = Math.toRadians(pitchDeg);
        double ax = 300 * Math.cos(yaw), ay = -300 * Math.sin(yaw), az = -400;
        double bx = Math.cos(p) * ax - Math.sin(p) * az, bz = Math.sin(p) * ax + Math.cos(p) * az;
        double cy = Math.cos(r) * ay + Math.sin(r) * bz, cz = -Math.sin(r) * ay + Math.cos(r) * bz;
        return new double[]{bx - 12, cy + 7, cz - 30};
    }

    private int rate(int stream) {
        Integer rate = streamRates.get(stream);
        return rate == null ? DEFAULT_RATE_HZ : rate;
    }

    private boolean due(int stream, int rateHz) {
        if (rateHz <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        Long last = streamSent.get(stream);
        if (last != null && now - last < 1000 / rateHz) {
            return false;
        }
        streamSent.put(stream, now);
        return true;
    }

    /**
     * One second of the ageing run: its clock moves on, the sensors' readings go into its
     * parameters, and each is announced, as the vehicle announces a parameter it sets itself.
     */
    private void ageing(float yaw) {
        params.get("AGING_TIME")[0]++;
        int[] gyro = gyro();
        float[] readings = {gyro[0], gyro[1], gyro[2], 0, 0, -1000, (int) (300 * Math.cos(yaw)), (int) (-300 * Math.sin(yaw)), -400,
                (float) (1013.25 + depth * 100.5), (float) (20.0 - 0.2 * depth)};
        for (int i = 0; i < AGING_SENSORS.length; i++) {
            params.get(AGING_SENSORS[i])[0] = readings[i];
        }
        List<String> names = new ArrayList<>(params.keySet());
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).startsWith("AGING_")) {
                sendParam(names.get(i), i);
            }
        }
    }

    private void sendParam(String name, int index) {
        float[] entry = params.get(name);
        send(ParamValue.builder().paramId(name).paramValue(entry[0]).paramType(EnumValue.create((int) entry[1]))
                .paramCount(params.size()).paramIndex(index).build());
    }

    private void statusText(int severity, String text) {
        send(Statustext.builder().severity(EnumValue.create(severity)).text(text).build());
    }

    private synchronized void send(Object payload) {
        SocketAddress to = peer;
        if (to == null || !running) {
            return;
        }
        try {
            out.reset();
            sender.send2(SYSTEM_ID, COMPONENT_ID, payload);
            byte[] data = out.toByteArray();
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            // The app is not listening yet; the next tick tries again.
        }
    }
}
