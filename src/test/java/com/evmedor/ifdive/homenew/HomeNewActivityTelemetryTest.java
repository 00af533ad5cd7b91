package com.evmedor.ifdive.homenew;

import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import app.render.AttitudeRenderer;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's telemetry overlays against the vehicle stand-in: the heading and the
 * water temperature it reports, its attitude on the 3D model and its battery in the battery panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityTelemetryTest extends LiveScreen {

    public HomeNewActivityTelemetryTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    @Before
    public void giveTheScreenADisplay() {
        // the screen asks its own display how the phone is turned (on each attitude the vehicle
        // reports): Robolectric gives an activity a display, as a device does, only when told to
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    /** Job 9: the vehicle's heading and water temperature show. */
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

    /** Job 9: the vehicle's roll and pitch turn the 3D model. */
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

    /** Job 9: a tap on the battery opens the battery panel, which lists the vehicle's battery. */
    @Test
    public void theBatteryPanelShowsTheVehiclesBattery() {
        HomeNewActivity activity = openConnected();
        activity.battery_cl.performClick();
        assertEquals(View.VISIBLE, activity.constraintLayout_device.getVisibility());
        // the placeholder layout gives the panel's list no room: its row is made as the list makes it
        RecyclerView.Adapter cells = activity.constraintLayout_device.mRecyclerView.getAdapter();
        await(() -> cells.getItemCount() == 1, 10000);
        RecyclerView.ViewHolder row = cells.createViewHolder(activity.constraintLayout_device.mRecyclerView,
                cells.getItemViewType(0));
        cells.bindViewHolder(row, 0);
        // the stand-in's battery is full: 16.2 V, reported as its first cell's voltage
        assertEquals("16.20V", ((TextView) row.itemView.findViewById(R.id.voltages_tv)).getText().toString());
    }
}
