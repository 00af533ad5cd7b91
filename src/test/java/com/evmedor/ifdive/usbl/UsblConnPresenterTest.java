package com.evmedor.ifdive.usbl;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.settings.vehicle.newSensor.usblimu.UsblImuCalActivity;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.drone.DroneStandIn;
import stubs.usbl.UsblStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Once the drone's camera takes the master role the app tunnels to the USBL and
 * opens its centerlink link; the USBL's firmware and sync are asked over HTTP, and the IMU
 * calibration state it announces reaches the calibration screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UsblConnPresenterTest {
    private AutoCloseable drone;
    private UsblStandIn usbl;
    private ActivityController<UsblImuCalActivity> screen;

    @After
    public void tearDown() throws Exception {
        // screen stays null when the test fails before the activity is built.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // The presenter is a singleton that outlives the test, so its listener and connection are
        // reset here.
        UsblConnPresenter.getInstance().setListener(null);
        UsblConnPresenter.getInstance().disconnect();
        AppVehicleLink.endApp(usbl, drone);
    }

    @Test
    public void theLinkComesUpAndTheImuCalibrationStateShows() throws Exception {
        usbl = UsblStandIn.start();
        drone = DroneStandIn.start();
        UsblConnPresenter presenter = UsblConnPresenter.getInstance();
        // All four conditions are polled together, so the screen opens only after the link, the
        // connected flag, USBL support and at least one sync request are all in place.
        waitFor(() -> usbl.linked() && AppConfig.usblConnected && presenter.supportsUsbl && usbl.syncRequests > 0);

        screen = Robolectric.buildActivity(UsblImuCalActivity.class).setup();
        UsblImuCalActivity activity = screen.get();
        // system, gyro and magnetometer done, accelerometer not yet (4 bits each, lowest first)
        usbl.announce(5, "{\"status\":" + 0x3033 + ",\"imucali\":1}");
        waitFor(() -> activity.findViewById(R.id.tv_accel_cal_complete).getVisibility() == View.GONE
                && activity.findViewById(R.id.tv_sys_cal_complete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_mag_cal_complete).getVisibility());

        // In 0x3333 every 4-bit field is 3, so the accelerometer field, which was 0 before, now
        // matches the others. With imucali 2, the success panel must appear.
        usbl.announce(5, "{\"status\":" + 0x3333 + ",\"imucali\":2}");
        waitFor(() -> activity.findViewById(R.id.rl_usbl_imu_cal_success).getVisibility() == View.VISIBLE);
    }

    /**
     * Polls up to 600 rounds. Each round advances the main looper's clock by 50 ms and sleeps 20
     * ms of real time, which is about 30 s of looper time and 12 s of wall time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a timeout becomes a test failure.
        assertTrue(condition.getAsBoolean());
    }
}
