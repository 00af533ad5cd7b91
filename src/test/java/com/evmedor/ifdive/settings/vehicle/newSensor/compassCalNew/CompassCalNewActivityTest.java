package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.settings.vehicle.newSensor.compassCal.CompassCalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drone compass's new calibration: opened on the storage grant, it gathers the vehicle's raw
 * magnetometer samples while the vehicle is turned through every attitude, fits them and writes
 * the compass correction to the vehicle stand-in, whose hull field it finds.
 */
@RunWith(RobolectricTestRunner.class)
public class CompassCalNewActivityTest {
    private AppVehicleLink link;
    private volatile boolean turning = true;

    @Before
    public void setUp() throws Exception {
        link = new AppVehicleLink();
    }

    @After
    public void tearDown() {
        turning = false;
        link.close();
    }

    @Test
    public void turningTheVehicleCalibratesItsCompass() throws Exception {
        CompassCalActivity compass = Robolectric.buildActivity(CompassCalActivity.class).setup().get();
        compass.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(compass).getNextStartedActivity();
        CompassCalNewActivity calibration = Robolectric.buildActivity(CompassCalNewActivity.class, next).setup().get();
        await(() -> calibration.cal_start_tv.isEnabled()
                && link.connection.getVehicle().getMessage("COMPASS_ODI_Z") != null);
        calibration.cal_start_tv.performClick();

        Thread hand = new Thread(() -> {
            // roll and pitch over the whole sphere, one attitude per raw sample (2 a second)
            for (int i = 0; turning; i++) {
                link.standIn.place(-180 + (i * 30) % 360, -80 + (i / 12 * 20) % 180);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        hand.setDaemon(true);
        hand.start();
        // the result is posted to the screen 1 ms after the fit: the looper's clock runs on
        long end = System.currentTimeMillis() + 120000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no result", result);
        assertEquals(calibration.getString(R.string.cal_success), shadowOf(result).getMessage().toString());
        await(() -> Math.abs(link.standIn.param("COMPASS_OFS_X") - 12) < 2);
        assertEquals(-7, link.standIn.param("COMPASS_OFS_Y"), 2);
        assertEquals(30, link.standIn.param("COMPASS_OFS_Z"), 2);
    }

    @Test
    public void aRunningCalibrationCannotBeStartedAgainOnReturn() {
        ActivityController<CompassCalNewActivity> screen = Robolectric.buildActivity(CompassCalNewActivity.class).setup();
        CompassCalNewActivity calibration = screen.get();
        await(() -> calibration.cal_start_tv.isEnabled()
                && link.connection.getVehicle().getMessage("COMPASS_ODI_Z") != null);
        calibration.cal_start_tv.performClick();
        screen.pause().stop().start().resume(); // the user leaves the screen and comes back
        boolean startable = calibration.cal_start_tv.isEnabled();
        screen.pause().stop().destroy(); // ends the calibration's loop
        assertFalse(startable);
    }
}
