package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The raw sensor page shows the vehicle stand-in's raw IMU values as they arrive. */
@RunWith(RobolectricTestRunner.class)
public class OriSensorValSettingFragmentTest {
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
    public void rawImuValuesAreShown() {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showOriSensorPage(); // as the calibration page's raw values entry does
        shadowOf(Looper.getMainLooper()).idle();
        OriSensorValSettingFragment page = (OriSensorValSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);

        await(() -> "-1000".contentEquals(page.accelerometer_z.getText()));
        // the stand-in's compass points along its heading of 90 degrees (x = 300 cos, y = -300 sin,
        // z = -400), plus the hull's own field (-12, 7, -30)
        assertEquals(-293, Integer.parseInt(page.compass_y.getText().toString()), 5);
        assertEquals(-430, Integer.parseInt(page.compass_z.getText().toString()), 5);
    }

    /** A view recreated from the back stack (onCreate does not run again) shows the values too. */
    @Test
    public void rawImuValuesAreShownOnAViewBackFromTheBackStack() {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showOriSensorPage();
        shadowOf(Looper.getMainLooper()).idle();
        OriSensorValSettingFragment page = (OriSensorValSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_pop_settings_contanier, new Fragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();

        await(() -> "-1000".contentEquals(page.accelerometer_z.getText()));
    }
}
