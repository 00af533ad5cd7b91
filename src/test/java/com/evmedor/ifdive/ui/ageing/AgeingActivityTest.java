/*
 * Launches AgeingActivity with two ParamsAdapterItem parcelables in the "ageing" extra. It checks
 * that the RecyclerView's adapter holds two items and that the laid-out rows show each item's name
 * and value. The main looper is idled after setup so the rows exist before getChildAt is read.
 */
package com.evmedor.ifdive.ui.ageing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgeingActivityTest {

    /**
     * The ageing readout lists the parameters that the live screen hands over in the "ageing"
     * extra, one name and value a row.
     */
    @Test
    public void listsTheHandedOverParameters() {
        ArrayList<ParamsAdapterItem> items = new ArrayList<>();
        // The second row's value "n/a" checks that a value is shown as given, not only numeric
        // ones.
        items.add(new ParamsAdapterItem("AGING_TIME", "3600", 6));
        items.add(new ParamsAdapterItem("AGING_RESULT", "n/a", 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgeingActivity.class)
                .putParcelableArrayListExtra("ageing", items);
        AgeingActivity activity = Robolectric.buildActivity(AgeingActivity.class, intent).setup().get();
        // Runs the work posted during setup so the RecyclerView has laid out its rows; without it
        // getChildAt can return null.
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.appAgeingListRv;
        // getItemCount counts the adapter's data, while the getChildAt calls below need the rows
        // laid out, so both rows must fit on screen.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("AGING_TIME", ((TextView) list.getChildAt(0).findViewById(R.id.app_ageing_item_nickname_tv)).getText().toString());
        assertEquals("3600", ((TextView) list.getChildAt(0).findViewById(R.id.app_ageing_item_value_tv)).getText().toString());
        assertEquals("n/a", ((TextView) list.getChildAt(1).findViewById(R.id.app_ageing_item_value_tv)).getText().toString());
    }
}
