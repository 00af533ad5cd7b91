package com.evmedor.ifdive.data.waterquality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.LiveScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.waterquality.NameTokenItem;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9 job 7: a water-quality sensor on the camera's port, whose readings show on the live
 * screen, and the water sampler, whose status the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WaterQualityTest extends LiveScreen {

    @Before
    public void setUp() {
        camera.armsDevType = 6;
    }

    @Test
    public void theReadingsAndTheSamplerStateShowOnTheLiveScreen() throws Exception {
        HomeNewActivity activity = open();
        RecyclerView row = activity.recycleview_water_quality;
        await(() -> row.getAdapter() != null && activity.home_water_quality_img.getVisibility() == View.VISIBLE, 20000);
        assertEquals(activity.getString(R.string.n_a), value(row, 0));

        // a sensor sends its readings over and over (UDP, which a loaded machine may drop or the
        // app may take before the sensor counts as mounted): the stand-in sends each second until one shows
        int[] ticks = {0};
        await(() -> {
            if (ticks[0]++ % 50 == 0) {
                try {
                    camera.waterQuality("{\"phValue\":7.2,\"dissolvedOxyg\":8.5,\"turbidity\":3.1,\"waterConductivity\":-1,"
                            + "\"seawaterConductivity\":45000,\"salinity\":34.5}");
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
            return "7.20".equals(value(row, 0));
        }, 20000);
        // the other rows, as the adapter binds them (each row takes the list's width)
        List<NameTokenItem> rows = ((ParameterDisplayAdapter) row.getAdapter()).getData();
        assertEquals("8.50", rows.get(1).getToken());
        assertEquals("3.10", rows.get(2).getToken());
        assertEquals(activity.getString(R.string.seawaterconductivity_name), rows.get(3).getName());
        assertEquals("45.00", rows.get(3).getToken());
        assertEquals("34.50", rows.get(4).getToken());

        // the sampler's status, as the camera reports it: sampling, then full, which the pilot is told
        camera.sampler(2);
        await(() -> shadowOf(activity.home_water_quality_sampling_img.getDrawable()).getCreatedFromResId()
                == R.drawable.tuchuan_icon_quyang_2, 10000);
        camera.sampler(4);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("water") != null, 10000);
        assertEquals(R.drawable.tuchuan_icon_quyang_3,
                shadowOf(activity.home_water_quality_sampling_img.getDrawable()).getCreatedFromResId());
    }

    /** The value the row shows at a position, after laying the row out. */
    private static String value(RecyclerView row, int position) {
        row.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 2000, 200);
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_parameter_value)).getText().toString();
    }
}
