package com.evmedor.ifdive.data.drone;

import android.os.Handler;
import android.os.Looper;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLoggerFactory;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.di.modules.DroneModule;
import com.evmedor.mavlink.MavlinkClient;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubs.drone.VehicleStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the app's MAVLink link to the vehicle stand-in, wired as the app's DI wires it; the
 * vehicle it creates registers the peripheral managers.
 */
public final class VehicleLink implements AutoCloseable {
    public final VehicleStandIn standIn;
    public final DroneConnection connection;

    public VehicleLink() throws Exception {
        this(() -> new Wiring().connection(), new Listener());
    }

    /** Opens the given connection (the app's own, or one wired here) with the test's listener. */
    public VehicleLink(Supplier<DroneConnection> connection, DroneCallbacks.DroneListener listener) throws Exception {
        // The property is only set when it is absent, so a value given to the test JVM is kept.
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        standIn = VehicleStandIn.start();
        this.connection = connection.get();
        this.connection.connect(listener);
        // If no vehicle appears within 5 s, await throws an AssertionError and the constructor
        // fails.
        await(() -> this.connection.getVehicle() != null, 5000);
    }

    /** The link's parts as the app's DI creates them. */
    public static final class Wiring {
        /**
         * Field initializers run before the constructor body, so module and droneHandler are ready
         * when it uses them.
         */
        public final DroneModule module = new DroneModule();
        public final MavlinkContracts.MavlinkLink link;
        public final MavlinkLogger logger;
        public final HeartbeatSender heartbeatSender;
        public final Handler droneHandler = module.provideDroneHandler();

        public Wiring() {
            Handler main = new Handler(Looper.getMainLooper());
            MavlinkClient parser = module.provideMavlinkProcessor();
            link = module.provideMavlinkConnection(module.provideMainConnection(main), parser);
            MavlinkContracts.MessageHandler router = module.provideMavlinkHandler(main);
            // The factories take suppliers, and get() builds the instance; the lambdas capture
            // this Wiring's router and link.
            logger = MavlinkLoggerFactory.create(() -> RuntimeEnvironment.getApplication(),
                    () -> droneHandler, () -> router, () -> link).get();
            heartbeatSender = HeartbeatSenderFactory.create(() -> link, module::provideHz).get();
        }

        /**
         * Each call builds a new DroneConnection, but every one shares this Wiring's handler,
         * logger and heartbeat sender.
         */
        public DroneConnection connection() {
            return DroneConnectionFactory.create(() -> droneHandler, () -> logger, () -> heartbeatSender,
                    ChannelOverrideSenderFactory.create(), module::provideDroneData).get();
        }
    }

    /** A listener that ignores everything; tests override what they follow. */
    public static class Listener implements DroneCallbacks.DroneListener {
        @Override
        public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
        }

        @Override
        public void onComError(String text) {
        }

        @Override
        public void onParamRefreshStart() {
        }

        @Override
        public void onParamRefreshCompleted() {
        }

        @Override
        public void onParamReceived(ParamMessage message, int count, int index) {
        }
    }

    public static void await(BooleanSupplier condition, long timeoutMs) {
        await(condition, timeoutMs, true);
    }

    /** With moveClock the main looper's clock moves no faster than real time, else only due tasks run. */
    public static void await(BooleanSupplier condition, long timeoutMs, boolean moveClock) {
        // The condition is checked before the deadline, so one that is already true returns even
        // with a zero timeout. With 5000 ms there are at most about 250 rounds of 20 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (moveClock) {
                // This runs the tasks due in the next 20 ms of looper time. The 20 ms sleep below
                // pairs with it, so looper time never gets ahead of real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } else {
                // This runs only the tasks already due and leaves the looper clock where it is.
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        connection.disconnect();
        standIn.close();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
