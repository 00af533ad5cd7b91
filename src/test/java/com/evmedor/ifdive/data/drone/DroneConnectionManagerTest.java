/*
 * Builds a DroneConnectionManager through its generated factory. The boat handler comes from
 * BoatModule, and the logger, heartbeat sender and drone-data providers come from a
 * VehicleLink.Wiring. It waits up to 5 s for the manager to connect to VehicleStandIn and report
 * ATTITUDE, then checks the heartbeat made it create a RovDrone. The finally block cleans up even
 * when the wait times out, so the next test starts clean.
 */
package com.evmedor.ifdive.data.drone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSenderFactory;
import com.evmedor.ifdive.di.modules.BoatModule;
import com.evmedor.network.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        // Sets the network prefix only when none is given, so an external setting wins; here it
        // points at loopback.
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        VehicleStandIn standIn = VehicleStandIn.start();
        VehicleLink.Wiring wiring = new VehicleLink.Wiring();
        Handler boatHandler = new BoatModule().provideBoatMavlinkThread();
        DroneConnectionManager manager = DroneConnectionManager_Factory.create(() -> boatHandler, () -> wiring.logger,
                () -> wiring.heartbeatSender, ChannelOverrideSenderFactory.create(), wiring.module::provideDroneData).get();
        // Written from the manager's thread and read by the test thread, so it is a copy-on-write
        // list.
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        manager.setConnectionListener(new VehicleLink.Listener() {
            @Override
            public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
                states.add(state);
            }
        });
        try {
            VehicleLink.await(() -> manager.isConnected() && states.contains(ConnectionState.ATTITUDE), 5000);
            assertTrue(manager.getDrone() instanceof RovDrone);
        } finally {
            // Cleanup order: disconnect, close VehicleStandIn, run what is due on the main looper,
            // then terminate App and release the network monitor.
            manager.disconnect();
            standIn.close();
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeEnvironment.getApplication().onTerminate();
            NetworkMonitor.INSTANCE.release();
        }
    }
}
