package com.evmedor.ifdive.data.drone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLoggerFactory;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.di.modules.BoatModule;
import com.evmedor.ifdive.di.modules.DroneModule;
import com.evmedor.network.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.drone.VehicleStandIn;

/**
 * The control box's manager runs the same link on its own "boat-mavlink" thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DroneConnectionManagerTest {

    @Test
    public void theManagerCreatesTheDroneFromItsHeartbeat() throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        VehicleStandIn standIn = VehicleStandIn.start();
        Handler main = new Handler(Looper.getMainLooper());
        DroneModule module = new DroneModule();
        MavlinkContracts.MavlinkLink link = module.provideMavlinkConnection(module.provideMainConnection(main),
                module.provideMavlinkProcessor());
        MavlinkContracts.MessageHandler router = module.provideMavlinkHandler(main);
        Handler droneHandler = module.provideDroneHandler();
        MavlinkLogger logger = MavlinkLoggerFactory.create(() -> RuntimeEnvironment.getApplication(),
                () -> droneHandler, () -> router, () -> link).get();
        HeartbeatSender heartbeatSender = HeartbeatSenderFactory.create(() -> link, module::provideHz).get();
        Handler boatHandler = new BoatModule().provideBoatMavlinkThread();
        DroneConnectionManager manager = DroneConnectionManager_Factory.create(() -> boatHandler, () -> logger,
                () -> heartbeatSender, ChannelOverrideSenderFactory.create(), module::provideDroneData).get();
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        manager.setConnectionListener(new DroneCallbacks.DroneListener() {
            @Override
            public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
                states.add(state);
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
        try {
            long end = System.currentTimeMillis() + 5000;
            while (!(manager.isConnected() && states.contains(ConnectionState.ATTITUDE))) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertTrue(manager.getDrone() instanceof RovDrone);
        } finally {
            manager.disconnect();
            standIn.close();
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeEnvironment.getApplication().onTerminate();
            NetworkMonitor.INSTANCE.release();
        }
    }
}
