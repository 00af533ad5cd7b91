package com.evmedor.ifdive.settings.allset.handlekeyselfSet;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;

/**
 * Gamepad key remap: a key given to one function is taken from the function that held it,
 * the key the function held before is freed, and the mapping is stored for the gamepad code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandleKeySelfSettingFragmentTest {

    @Test
    public void keyMovesToTheChosenFunction() {
        // As App does at every start.
        KeyValueStore.getInstance().importFromSharedPreferences(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HandleKeySelfSettingFragment fragment = new HandleKeySelfSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The lock function (START by default) takes L2, the default key of change capture. The
        // handlers are called as the view bindings call them: ButterKnife's click debounce is
        // static and can be left shut by an earlier test in the same run.
        fragment.onClickhandle_lock_btn_bg(activity.findViewById(R.id.handle_lock_btn_bg));
        fragment.onClickhandle_l2_tv(activity.findViewById(R.id.handle_l2_tv));

        assertEquals("None", ((TextView) activity.findViewById(R.id.change_capture_tv)).getText().toString());
        assertEquals("L2", ((TextView) activity.findViewById(R.id.handle_lock_tv)).getText().toString());
        KeyValueStore store = KeyValueStore.getInstanceLegacy(activity);
        assertEquals("lock", store.getString("pref_keyCode_104", "not_set"));
        assertEquals("none", store.getString("pref_keyCode_108", "not_set"));
        assertEquals("L2", store.getString("pref_lock_keycode", "START"));
    }
}
