package com.evmedor.ifdive.ui.helpWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.drone.ConnectionState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.drone.VehicleStandIn;

/**
 * Job 5: with the app's drone link up to the vehicle stand-in, starting a wash writes
 * WASHING_ENABLE = 1 to the vehicle, and the read-back 1.5 s later switches the screen to the
 * wash progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MachineMaintenanceActivityTest {
    private VehicleStandIn vehicle;
    private DroneConnection drone;

    @Before
    public void setUp() throws Exception {
        vehicle = VehicleStandIn.start();
        drone = App.getAppComponent().mavlinkDrone();
        drone.connect(new DroneCallbacks.DroneListener() {
            @Override
            public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle v) {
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
        await(() -> drone.isConnected() && drone.getVehicle() != null && vehicle.gcsHeartbeats() > 0, 10000, true);
    }

    @After
    public void tearDown() {
        drone.disconnect();
        vehicle.close();
        // the managers' LiveData posts of the disconnect must run before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWashWritesTheParameterAndShowsProgress() {
        MachineMaintenanceActivity activity = Robolectric.buildActivity(MachineMaintenanceActivity.class).setup().get();
        assertTrue(activity.tv_start_wash.isEnabled());
        assertEquals(View.GONE, activity.progressbar.getVisibility());

        activity.tv_start_wash.performClick();
        await(() -> Float.valueOf(1f).equals(vehicle.param("WASHING_ENABLE")), 10000, true);
        // Then only due tasks run until the vehicle's answer is in, so the 1.5 s read-back can't
        // overtake it; then the clock moves past the read-back.
        await(() -> {
            ParamMessage param = drone.getVehicle().getMessage("WASHING_ENABLE");
            return param != null && param.getValue() == 1;
        }, 10000, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, activity.tv_start_wash.getVisibility());
        assertEquals(View.VISIBLE, activity.progressbar.getVisibility());
        assertEquals(1, activity.readWashingEnabled());
    }

    /** With moveClock the main looper's clock moves no faster than real time, else only due tasks run. */
    private static void await(BooleanSupplier condition, long timeoutMs, boolean moveClock) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (moveClock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
