/*
 * Checks under Robolectric that KeyValueStore takes over values from the legacy SharedPreferences
 * file and keeps its own values across a second import. The test writes legacy values, imports,
 * stores new values through the singleton, imports again, and then reads everything back through
 * getInstanceLegacy.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyValueStoreTest {

    /**
     * App runs importFromSharedPreferences at every start: the old "qx_storage" settings move into
     * the store once, and what the store holds survives the next start.
     */
    @Test
    public void settingsSurviveARestartAndOldOnesAreImportedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences legacy = context.getSharedPreferences("qx_storage", Context.MODE_PRIVATE);
        // commit writes synchronously, so the legacy values are in place before the import reads
        // them.
        legacy.edit().putInt(KeyValueStore.UNIT_MODE, 1).putBoolean(KeyValueStore.SHOW_PRIVACY, false).commit();

        KeyValueStore.getInstance().importFromSharedPreferences(context);
        KeyValueStore.getInstance().putInt(KeyValueStore.STICK_MODE_FLAG, 2)
                .putString(KeyValueStore.LIVE_RTMP_URL, "rtmp://host/live");

        // next start
        KeyValueStore.getInstance().importFromSharedPreferences(context);
        KeyValueStore store = KeyValueStore.getInstanceLegacy(context);
        assertEquals(1, store.getInt(KeyValueStore.UNIT_MODE, 0));
        assertFalse(store.getBoolean(KeyValueStore.SHOW_PRIVACY, true));
        // Values put after the first import must be neither overwritten nor dropped by the second
        // import.
        assertEquals(2, store.getInt(KeyValueStore.STICK_MODE_FLAG, 0));
        assertEquals("rtmp://host/live", store.getString(KeyValueStore.LIVE_RTMP_URL, ""));
        // The test takes an empty legacy file as proof that the values were moved rather than
        // copied.
        assertTrue(legacy.getAll().isEmpty());
    }
}
