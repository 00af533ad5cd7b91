package com.evmedor.ifdive.homenew;

import android.view.Surface;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's telemetry overlays against the vehicle stand-in: the heading and the
 * water temperature it reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityTelemetryTest extends LiveScreen {

    public HomeNewActivityTelemetryTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The vehicle's heading and water temperature show. */
    @Test
    public void showsTheVehiclesHeadingAndTemperature() {
        HomeNewActivity activity = open();
        // the phone held in landscape: on a phone the heading shows a quarter turn less
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        String heading = String.format(Locale.ENGLISH, "%d°", ((int) vehicle.heading() + 270) % 360);
        await(() -> heading.equals(activity.angle_tv.getText().toString())
                && activity.temperature_tv.getText().toString().endsWith("℃"), 20000);
        // the stand-in's water is 20 °C at the surface and 0.2 °C colder each metre down
        assertEquals(String.format(Locale.ENGLISH, "%2.1f℃", 20.0 - 0.2 * vehicle.depth()),
                activity.temperature_tv.getText().toString());
    }
}
