package com.evmedor.ifdive.settings.vehicle.params;

import android.app.Application;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Parameter list rules: values read again from the vehicle mark a row dirty only when they differ
 * from the row's value, and a parameter that was not listed yet is added as a dirty row; a typed
 * value is valid (written to the vehicle) only when all of it reads as a number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParamsAdapterTest {

    @Test
    public void updatesMarkOnlyChangedRowsDirty() {
        ParamsAdapter adapter = new ParamsAdapter(RuntimeEnvironment.getApplication(), R.layout.row_params);
        Map<String, Parameter> params = new HashMap<>();
        params.put("AGING_ENABLE", new Parameter("AGING_ENABLE", 0, 2));
        params.put("COMPASS_OFS_X", new Parameter("COMPASS_OFS_X", 12.5, 9));
        adapter.setParams(params);

        Map<String, Parameter> updated = new HashMap<>();
        updated.put("AGING_ENABLE", new Parameter("AGING_ENABLE", 1, 2));
        updated.put("COMPASS_OFS_X", new Parameter("COMPASS_OFS_X", 12.5, 9));
        updated.put("GND_BASE_RESET", new Parameter("GND_BASE_RESET", 1, 2));
        adapter.updateParams(updated);

        assertEquals(3, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            ParamsAdapterItem item = adapter.getItem(i);
            if (item.getParameter().getName().equals("COMPASS_OFS_X")) {
                assertFalse(item.isDirty());
            } else {
                assertTrue(item.getParameter().getName(), item.isDirty());
            }
        }
    }

    @Test
    public void aValueThatIsANumberOnlyInPartIsInvalid() {
        ParamsAdapterItem item = new ParamsAdapterItem(new Parameter("COMPASS_OFS_X", 12.5, 9));
        item.setDirtyValue("1,5");
        assertEquals(ParamsAdapterItem.ValueState.INVALID, item.getValueState());
    }
}
