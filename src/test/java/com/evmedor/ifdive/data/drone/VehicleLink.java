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
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        standIn = VehicleStandIn.start();
        Handler main = new Handler(Looper.getMainLooper());
        DroneModule module = new DroneModule();
        MavlinkClient parser = module.provideMavlinkProcessor();
        MavlinkContracts.MavlinkLink link = module.provideMavlinkConnection(module.provideMainConnection(main), parser);
        MavlinkContracts.MessageHandler router = module.provideMavlinkHandler(main);
        Handler droneHandler = module.provideDroneHandler();
        MavlinkLogger logger = MavlinkLoggerFactory.create(() -> RuntimeEnvironment.getApplication(),
                () -> droneHandler, () -> router, () -> link).get();
        HeartbeatSender heartbeatSender = HeartbeatSenderFactory.create(() -> link, module::provideHz).get();
        connection = DroneConnectionFactory.create(() -> droneHandler, () -> logger, () -> heartbeatSender,
                ChannelOverrideSenderFactory.create(), module::provideDroneData).get();
        connection.connect(new DroneCallbacks.DroneListener() {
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
        });
        await(() -> connection.getVehicle() != null, 5000);
    }

    public static void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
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
