package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.render.AttitudeRenderer;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;

/**
 * The live control screen's 3D model against the vehicle stand-in's attitude (a class of its own:
 * the screen's display, which each attitude reads, is given for this JVM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityAttitudeTest extends LiveScreen {

    public HomeNewActivityAttitudeTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The vehicle's roll and pitch turn the 3D model. */
    @Test
    public void theModelFollowsTheVehiclesAttitude() {
        HomeNewActivity activity = openConnected();
        vehicle.place(30, -15);
        // GL draws nothing here: what counts is the attitude the screen hands the model's renderer
        await(() -> {
            AttitudeRenderer renderer = ReflectionHelpers.getField(activity, "attitudeRenderer");
            return renderer != null
                    && Math.abs((float) ReflectionHelpers.getField(renderer, "roll") - 30) < 0.1
                    && Math.abs((float) ReflectionHelpers.getField(renderer, "pitch") + 15) < 0.1;
        }, 10000);
    }
}
