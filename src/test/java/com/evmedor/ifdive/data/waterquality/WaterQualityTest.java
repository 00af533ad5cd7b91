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

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A water-quality sensor on the camera's port, whose readings show on the live
 * screen, and the water sampler, whose status the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w780dp-h360dp-land")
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
        // every reading shows on the screen
        assertEquals("8.50", value(row, 1));
        assertEquals("3.10", value(row, 2));
        assertEquals(activity.getString(R.string.seawaterconductivity_name), ((ParameterDisplayAdapter) row.getAdapter()).getData().get(3).getName());
        assertEquals("45.00", value(row, 3));
        assertEquals("34.50", value(row, 4));

        // the sampler's status, as the camera reports it: sampling, then full, which the pilot is told
        camera.sampler(2);
        await(() -> shadowOf(activity.home_water_quality_sampling_img.getDrawable()).getCreatedFromResId()
                == R.drawable.tuchuan_icon_quyang_2, 10000);
        camera.sampler(4);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("water") != null, 10000);
        assertEquals(R.drawable.tuchuan_icon_quyang_3,
                shadowOf(activity.home_water_quality_sampling_img.getDrawable()).getCreatedFromResId());
    }

    /** The value the screen shows at a position of the readings (null if that reading lies outside the screen). */
    private static String value(RecyclerView row, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(position);
        android.graphics.Rect shown = new android.graphics.Rect();
        if (holder == null || !holder.itemView.getGlobalVisibleRect(shown) || shown.width() < holder.itemView.getWidth()
                || shown.right > row.getRootView().getWidth()) {
            return null;
        }
        return ((TextView) holder.itemView.findViewById(R.id.tv_parameter_value)).getText().toString();
    }
}
