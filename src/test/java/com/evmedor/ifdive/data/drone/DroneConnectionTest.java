/*
 * Runs a DroneConnection against VehicleStandIn through a VehicleLink. setUp builds the wiring,
 * keeps its MavlinkLink for link-state checks and waits for HEARTBEAT_FIRST, so every test starts
 * with a vehicle. One shared listener records states, parameter names, the announced parameter
 * count and the refresh end into thread-safe fields. The tests poll those fields with await while
 * the main looper runs. Some tests also advance fake time on the main looper to reach timeouts
 * without waiting. tearDown closes the link, terminates App and releases the network monitor.
 */
package com.evmedor.ifdive.data.drone;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationInfo;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubs.drone.VehicleStandIn;

/**
 * The MAVLink link against the vehicle stand-in on loopback, wired as the app's DI wires it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DroneConnectionTest {

    private VehicleStandIn standIn;
    private DroneConnection connection;
    private MavlinkContracts.MavlinkLink link;
    /**
     * Written from link callbacks and read by the test thread, so copy-on-write lists and atomics
     * are used.
     */
    private final List<ConnectionState> states = new CopyOnWriteArrayList<>();
    private final List<String> params = new CopyOnWriteArrayList<>();
    private final AtomicReference<Boolean> refreshed = new AtomicReference<>(false);
    /**
     * Holds the total count sent with the latest onParamReceived. It is compared with the
     * vehicle's parameter map once the refresh completes.
     */
    private final AtomicReference<Integer> paramCount = new AtomicReference<>(0);

    private VehicleLink vehicleLink;
    private final DroneCallbacks.DroneListener listener = new VehicleLink.Listener() {
        @Override
        public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
            states.add(state);
        }

        @Override
        public void onParamRefreshCompleted() {
            refreshed.set(true);
        }

        @Override
        public void onParamReceived(ParamMessage message, int count, int index) {
            params.add(message.getName());
            paramCount.set(count);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The supplier runs inside VehicleLink, so link is captured from the same wiring that
        // builds the connection.
        vehicleLink = new VehicleLink(() -> {
            VehicleLink.Wiring wiring = new VehicleLink.Wiring();
            link = wiring.link;
            return wiring.connection();
        }, listener);
        standIn = vehicleLink.standIn;
        connection = vehicleLink.connection;
        // Every test starts after the first heartbeat, so getVehicle is not null.
        await(() -> states.contains(ConnectionState.HEARTBEAT_FIRST), 5000);
    }

    @After
    public void tearDown() {
        vehicleLink.close();
        // App terminates and the monitor lets go only after the link is closed.
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void firstHeartbeatCreatesTheVehicleAndTheAppAnswersWithItsOwn() {
        DroneCallbacks.Vehicle vehicle = connection.getVehicle();
        assertTrue(vehicle instanceof RovDrone);
        assertTrue(connection.isConnected());
        assertEquals(RovMode.ROV_MANUAL, vehicle.getFlightMode());
        // Two or more GCS heartbeats show the app keeps answering, not only once.
        await(() -> standIn.gcsHeartbeats() >= 2, 4000);
    }

    @Test
    public void telemetryFollowsTheVehicleState() {
        await(() -> states.contains(ConnectionState.ATTITUDE) && states.contains(ConnectionState.ALTITUDE)
                && states.contains(ConnectionState.TEMPERATURE), 3000);
        DroneCallbacks.Vehicle vehicle = connection.getVehicle();
        assertEquals(standIn.heading(), vehicle.getAttitude().getYaw(), 0.01);
        // Altitude is reported as the negated depth.
        assertEquals(-standIn.depth(), vehicle.getAltitude(), 0.01);
        // Expected temperature is 20 minus 0.2 per unit of depth. For example, at depth 5 the
        // vehicle must report 19.0 within 0.02.
        assertEquals(20.0 - 0.2 * standIn.depth(), vehicle.getTemperature(), 0.02);
    }

    @Test
    public void parametersAreReadAllReadOneAndSet() {
        DroneCallbacks.Vehicle vehicle = connection.getVehicle();
        vehicle.refreshParameters();
        await(refreshed::get, 5000);
        // Every parameter the refresh announced must be held: the last reported count equals the
        // map size.
        assertEquals((int) paramCount.get(), vehicle.getParameters().size());
        assertTrue(params.contains("DIS_FACE"));

        AtomicReference<String> outcome = new AtomicReference<>();
        // Success needs the ack. The value must then show both in the vehicle's cache and in
        // VehicleStandIn.
        vehicle.sendMessage(new ParamMessage("DIS_FRONT_LIMIT", 42, 6), callback(outcome));
        await(() -> outcome.get() != null, 3000);
        assertEquals("success", outcome.get());
        assertEquals(42.0, vehicle.getMessage("DIS_FRONT_LIMIT").getValue(), 0);
        assertEquals(42f, standIn.param("DIS_FRONT_LIMIT"), 0);

        // Cleared so the wait below sees only the name that arrives after sendCommand.
        params.clear();
        vehicle.sendCommand("PILOT_SPEED_UP");
        await(() -> params.contains("PILOT_SPEED_UP"), 3000);
    }

    @Test
    public void commandsAreMatchedToTheirAckOrTimeOut() {
        DroneCallbacks.Vehicle vehicle = connection.getVehicle();
        AtomicReference<String> outcome = new AtomicReference<>();
        vehicle.startDepthCalibration(callback(outcome));
        await(() -> outcome.get() != null, 3000);
        assertEquals("success", outcome.get());

        // With VehicleStandIn closed no ack arrives. Nothing is reported after 9 s of fake time,
        // but a timeout is reported by 11 s, so the timeout lies between those two.
        standIn.close();
        outcome.set(null);
        vehicle.startDepthCalibration(callback(outcome));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(null, outcome.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("timeout", outcome.get());
    }

    @Test
    public void channelOverridesMoveTheVehicle() {
        // The camera's device-type sync sets this for every drone but the RC model.
        int deviceType = AppConfig.deviceType;
        // AppConfig is static and shared with later tests, so the old value is restored in
        // finally.
        AppConfig.deviceType = 1;
        try {
            DroneCallbacks.Vehicle vehicle = connection.getVehicle();
            double startDepth = standIn.depth();
            double startHeading = standIn.heading();
            // Channels 2 and 3 at full value must, within 4 s, lower depth by more than 0.3 and
            // raise heading by more than 3.
            vehicle.setParam(2, 1.0);
            vehicle.setParam(3, 1.0);
            await(() -> standIn.depth() < startDepth - 0.3 && standIn.heading() > startHeading + 3, 4000);
        } finally {
            AppConfig.deviceType = deviceType;
        }
    }

    @Test
    public void calibrationsReportProgressAndResult() {
        DroneCallbacks.Vehicle vehicle = connection.getVehicle();
        vehicle.startCompassCalibration();
        await(() -> states.contains(ConnectionState.CALIBRATION_COMPASS_COMPLETED), 3000);
        DroneCompassCalibrationInfo compass = vehicle.getCompassCalibrationInfo().iterator().next();
        assertEquals(100, compass.getProgress().getCompletionPercentage());
        assertTrue(compass.getResult().isCalibrationSuccessful());
        // The X offset is expected to be the heading over 10; for example, a heading of 45 gives
        // 4.5 within 0.1.
        assertEquals(standIn.heading() / 10.0, compass.getResult().getXOffset(), 0.1);

        // The callback's outcome is ignored. The checks are the pending message, the
        // CALIBRATION_IMU state and the calibrating flag.
        vehicle.startImuCalibration(callback(new AtomicReference<>()));
        await(() -> "Pending: level".equals(vehicle.getImuCalibrationMessage()), 3000);
        assertTrue(states.contains(ConnectionState.CALIBRATION_IMU));
        assertTrue(vehicle.isImuCalibrating());
    }

    @Test
    public void packetsAreLoggedToTheTlog() throws Exception {
        // The tlog is kept when the debug flag file is there and storage may be written.
        File flag = new File(FileUtil.getDownloadAppDir(), "i_am_super_man");
        // createNewFile returns false if the flag is left from a failed run, since it is deleted
        // only at the end of a passing run.
        assertTrue(flag.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reconnects so the new link starts with the flag and permission already in place.
        connection.disconnect();
        await(() -> !link.isConnected(), 2000);
        states.clear();
        connection.connect(listener);
        await(() -> states.contains(ConnectionState.HEARTBEAT_FIRST) && states.contains(ConnectionState.ATTITUDE), 4000);
        // The file is complete once the link closes it.
        connection.disconnect();
        File dir = FileUtils.getTlogDirectory(RuntimeEnvironment.getApplication());
        // More than 200 bytes means packets were written, not just an empty file created.
        assertTrue(tlogBytes(dir) > 200);
        flag.delete();
    }

    /** The camera drops right after it connected: the drone link it asked for stays closed. */
    @Test
    public void disconnectRightAfterConnectLeavesTheLinkClosed() {
        connection.disconnect();
        // Waits for the old link to close, so the check below sees only the new connect.
        await(() -> !link.isConnected(), 2000);
        connection.connect(listener);
        connection.disconnect();
        // One second of fake time lets any posted connect work run; afterwards the link must be
        // neither connected nor connecting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(link.isConnected() || link.isConnecting());
    }

    private static long tlogBytes(File dir) {
        long total = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing, which is counted as zero bytes.
        for (File file : files == null ? new File[0] : files) {
            total += file.length();
        }
        return total;
    }

    /**
     * Maps each outcome to a string the tests compare; an error keeps its code, so code 3 becomes
     * "error 3".
     */
    private static MavlinkContracts.CommandCallback callback(AtomicReference<String> outcome) {
        return new MavlinkContracts.CommandCallback() {
            @Override
            public void onSuccess() {
                outcome.set("success");
            }

            @Override
            public void onError(int error) {
                outcome.set("error " + error);
            }

            @Override
            public void onTimeout() {
                outcome.set("timeout");
            }
        };
    }
}
