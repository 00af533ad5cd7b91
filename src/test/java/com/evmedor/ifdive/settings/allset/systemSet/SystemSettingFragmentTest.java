/*
 * Adds SystemSettingFragment to a plain FragmentActivity under App and calls its click handlers
 * directly. It then reads the results back from KeyValueStore, from AppConfig and from the
 * checkbox drawable. The preference keys are taken from string resources, so the test reads the
 * same keys the fragment writes. Each test builds its own activity and fragment, and the App and
 * NetworkMonitor state they touch is released after each test.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System page: sound (on until set) is switched off by one tap, and the 3D view lock (off
 * until set) is switched on by one tap, for the live screen too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SystemSettingFragmentTest {

    @After
    public void tearDown() {
        // App is the configured application, so it is terminated here and NetworkMonitor.INSTANCE,
        // which outlives the test, is released next.
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void tapsToggleSoundAndViewLock() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SystemSettingFragment fragment = new SystemSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs anything the fragment posted while starting before the taps are made.
        shadowOf(Looper.getMainLooper()).idle();
        String soundKey = activity.getString(R.string.pref_sound_key);
        String lockKey = activity.getString(R.string.pref_lock_3dviewingangle_key);

        // The handlers get the same views they are bound to, as a real tap would pass them.
        fragment.onClickSound(activity.findViewById(R.id.sound_btn_bg));
        fragment.onClicklock_3d_viewing_angle(activity.findViewById(R.id.lock_3d_viewing_angle_btn_bg));

        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check: sound defaults to true and must read false, and the lock
        // defaults to false and must read true.
        assertFalse(KeyValueStore.getInstance().getBoolean(soundKey, true));
        assertTrue(KeyValueStore.getInstance().getBoolean(lockKey, false));
        // The lock is also kept in AppConfig's static flag, which the live screen reads.
        assertTrue(AppConfig.is3dViewingAngleLocked);
    }

    /** Hard decoding is on until set, as the live screen reads it: its box shows it, and one tap switches it off. */
    @Test
    public void oneTapSwitchesHardDecodingOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SystemSettingFragment fragment = new SystemSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ImageView box = activity.findViewById(R.id.hard_solution_switch_img);
        // getCreatedFromResId gives the resource the box drawable came from, so this shows the box
        // is checked before any tap.
        assertEquals(R.drawable.checkbox_checked_icon, shadowOf(box.getDrawable()).getCreatedFromResId());

        fragment.onClickhard_solution_switch(activity.findViewById(R.id.hard_solution_switch_btn_bg));

        // The default is true here, so only a stored false passes.
        assertFalse(KeyValueStore.getInstance().getBoolean(activity.getString(R.string.pref_hard_solution_key), true));
        assertEquals(R.drawable.checkbox_not_checked_icon, shadowOf(box.getDrawable()).getCreatedFromResId());
    }
}
