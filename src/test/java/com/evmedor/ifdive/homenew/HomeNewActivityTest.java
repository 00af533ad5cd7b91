package com.evmedor.ifdive.homenew;

import android.os.Looper;

import com.evmedor.ifdive.App;
import network.NetworkManager;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9, the live control screen against the drone stand-in: it starts, the camera and then the
 * vehicle connect the way the app joins them, and the depth the vehicle reports shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.evmedor.ifdive.homenew.HomeNewActivity")
public class HomeNewActivityTest {

    private AutoCloseable drone;
    private ActivityController<HomeNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        drone = DroneStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        App.getAppComponent().mavlinkDrone().disconnect();
        NetworkManager.getInstance().stopAll();
        drone.close();
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void startsAndShowsTheVehiclesDepth() {
        controller = Robolectric.buildActivity(HomeNewActivity.class).setup();
        HomeNewActivity activity = controller.get();
        ((App) RuntimeEnvironment.getApplication()).reconnect();
        // the layout's placeholder text gives way to the depth the vehicle reports
        await(() -> activity.depth_tv.getText().toString().endsWith("m"), 10000);
        String expected = String.format(Locale.ENGLISH, "%2.1fm", 2.0);
        assertEquals(expected, activity.depth_tv.getText().toString());
    }

    private static void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
