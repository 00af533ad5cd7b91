/*
 * Opens CompassCalActivity with a new AppVehicleLink for each test, waits for buttonStart to be
 * enabled, clicks it and waits for a dialog to show. The progress text, the button state and the
 * dialog message are read only once the dialog is showing, so they reflect the finished run.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import android.app.Dialog;

import com.evmedor.ifdive.data.drone.AppVehicleLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Drone compass: the calibration started from the screen runs on the vehicle stand-in;
 * its progress reaches 100 % and the success dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CompassCalActivityTest {
    /**
     * Closed after each test so the next one opens its own.
     */
    private AppVehicleLink link;

    @Before
    public void setUp() throws Exception {
        link = new AppVehicleLink();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void calibrationRunsToTheSuccessDialog() {
        CompassCalActivity activity = Robolectric.buildActivity(CompassCalActivity.class).setup().get();
        // The click is made only once the screen has enabled the start button.
        await(activity.buttonStart::isEnabled);
        activity.buttonStart.performClick();
        // getLatestDialog is null before any dialog, so that check guards isShowing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100%", activity.compass_cal_progress.getText().toString());
        // The button is enabled again once the run has ended.
        assertTrue(activity.buttonStart.isEnabled());
        Dialog result = ShadowDialog.getLatestDialog();
        // The dialog is cast to AlertDialog so its shadow can return the message text.
        assertEquals(activity.getString(com.evmedor.ifdive.R.string.cal_success),
                org.robolectric.Shadows.shadowOf((android.app.AlertDialog) result).getMessage().toString());
    }
}
