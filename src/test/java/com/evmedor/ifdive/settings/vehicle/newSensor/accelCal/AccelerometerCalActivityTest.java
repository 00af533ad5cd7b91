/*
 * Builds a new AppVehicleLink for each test and walks AccelerometerCalActivity through every pose.
 * One click on mBtnStep starts the run. After that, each step waits until accelerometercal_tip_tv
 * shows the expected string and then answers by calling place on link.standIn. Calls alternate
 * strictly between awaitTip and place, so each pose is set only after its tip has appeared.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accelerometer: with the drone link that App opens once the camera is connected, the
 * calibration asks for each pose the vehicle stand-in wants, in turn as the vehicle is placed,
 * and ends with the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AccelerometerCalActivityTest {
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
    public void eachPoseTheVehicleAsksForIsTakenUntilSuccess() {
        AccelerometerCalActivity activity = Robolectric.buildActivity(AccelerometerCalActivity.class).setup().get();
        // One click starts the calibration, after which the step button is hidden.
        activity.mBtnStep.performClick();
        awaitTip(activity, R.string.place_horizontally);
        assertEquals(View.GONE, activity.mBtnStep.getVisibility());

        awaitTip(activity, R.string.place_left); // it lies level already
        // Each place call answers the tip just shown: left is -90 and right is 90 in the first
        // argument, down is -90 and up is 90 in the second, and flip is 180 in the first.
        link.standIn.place(-90, 0);
        awaitTip(activity, R.string.place_right);
        link.standIn.place(90, 0);
        awaitTip(activity, R.string.place_it_down);
        link.standIn.place(0, -90);
        awaitTip(activity, R.string.Put_up);
        link.standIn.place(0, 90);
        awaitTip(activity, R.string.flip_place);
        link.standIn.place(180, 0);
        awaitTip(activity, R.string.setup_imu_success);
        // 300 ms of looper time lets the success dialog fragment be added before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("accelerometerCal").isAdded());
    }

    /**
     * Resolves the string once, then polls with AppVehicleLink.await until the tip text equals it;
     * contentEquals compares against the CharSequence from getText directly.
     */
    private static void awaitTip(AccelerometerCalActivity activity, int text) {
        String wanted = activity.getString(text);
        await(() -> wanted.contentEquals(activity.accelerometercal_tip_tv.getText()));
    }
}
