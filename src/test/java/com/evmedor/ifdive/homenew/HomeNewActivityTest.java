package com.evmedor.ifdive.homenew;

import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import network.NetworkManager;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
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

import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen against the drone stand-in (its camera, vehicle and Wi-Fi unit): it
 * starts, the camera and then the vehicle connect the way the app joins them, and the pilot's
 * controls reach the drone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityTest {

    private CameraStandIn camera;
    private VehicleStandIn vehicle;
    private WifiUnitStandIn wifi;
    private ActivityController<HomeNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        camera = CameraStandIn.start();
        vehicle = VehicleStandIn.start();
        wifi = WifiUnitStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        App.getAppComponent().mavlinkDrone().disconnect();
        NetworkManager.getInstance().stopAll();
        wifi.close();
        vehicle.close();
        camera.close();
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private HomeNewActivity open() {
        controller = Robolectric.buildActivity(HomeNewActivity.class).setup();
        ((App) RuntimeEnvironment.getApplication()).reconnect();
        return controller.get();
    }

    /** Job 9: the depth the vehicle reports shows. */
    @Test
    public void startsAndShowsTheVehiclesDepth() {
        HomeNewActivity activity = open();
        // the layout's placeholder text gives way to the depth the vehicle reports
        await(() -> activity.depth_tv.getText().toString().endsWith("m"), 10000);
        String expected = String.format(Locale.ENGLISH, "%2.1fm", 2.0);
        assertEquals(expected, activity.depth_tv.getText().toString());
    }

    /** Job 3: the mode switch turns the camera to photos; the shutter then takes one. */
    @Test
    public void inPhotoModeTheShutterTakesAPhoto() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getParams() != null, 20000);
        activity.snap_video_switch_btn.performClick();
        await(() -> activity.cameraManager.getCameraMode() == CameraWorkState.PHOTO_PREVIEW, 10000);
        activity.snap_video_btn.performClick();
        await(() -> camera.mediaNames().size() == 1, 10000);
        assertTrue(camera.mediaNames().get(0).endsWith(".jpg"));
    }

    /** Job 13: the settings button opens the settings overlay. */
    @Test
    public void theSettingsButtonOpensTheSettings() {
        HomeNewActivity activity = open();
        activity.findViewById(R.id.home_setting_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopSettingsActivity.class.getName(), settings.getComponent().getClassName());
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
