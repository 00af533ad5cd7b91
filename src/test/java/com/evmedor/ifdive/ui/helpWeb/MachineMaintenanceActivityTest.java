package com.evmedor.ifdive.ui.helpWeb;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import network.NetworkManager;
import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;

/**
 * With the app's drone link up to the vehicle stand-in, starting a wash writes
 * WASHING_ENABLE = 1 to the vehicle, and the read-back 1.5 s later switches the screen to the
 * wash progress and starts the washing run on the drone (v1/wash, through the app's tunnel to the
 * camera stand-in), whose answer starts the timer. The camera stand-in's heartbeat makes App start
 * what it keeps up for a found drone (camera link, USBL link), whose threads go on posting on the
 * bus, so this runs in a JVM of its own (pom screen.tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MachineMaintenanceActivityTest {
    private VehicleLink link;
    private VehicleStandIn vehicle;
    private DroneConnection drone;
    private CameraStandIn camera;

    @Before
    public void setUp() throws Exception {
        NetworkMonitor.INSTANCE.release(); // no network change restarts the tunnels meanwhile
        camera = CameraStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88"); // as App does for the drone it found
        link = new VehicleLink(App.getAppComponent()::mavlinkDrone, new VehicleLink.Listener());
        vehicle = link.standIn;
        drone = link.connection;
        await(() -> drone.isConnected() && drone.getVehicle() != null && vehicle.gcsHeartbeats() > 0, 10000, true);
    }

    @After
    public void tearDown() {
        // the managers' LiveData posts of the disconnect run before the looper is reset
        link.close();
        NetworkManager.getInstance().stopAll();
        camera.close();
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
        await(() -> camera.washes() == 1 && activity.progressbar.getProgress() == 3, 10000, false);
    }
}
