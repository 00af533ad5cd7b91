package com.evmedor.ifdive.homenew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;

/**
 * The live control screen's battery panel against the vehicle stand-in's battery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityBatteryPanelTest extends LiveScreen {

    public HomeNewActivityBatteryPanelTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** A tap on the battery opens the battery panel, which lists the vehicle's battery. */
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
