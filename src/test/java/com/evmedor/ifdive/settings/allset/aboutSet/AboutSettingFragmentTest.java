/*
 * Hosts the about page fragment alone in a plain FragmentActivity and taps its app version row by
 * calling the click handler, checking the developer flag through FileUtils before the taps, after
 * four and after the fifth.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.os.Environment;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About page: the app version is shown, and five taps on the app version row switch the
 * developer mode on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AboutSettingFragmentTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void fiveTapsOnTheAppVersionSwitchDeveloperModeOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutSettingFragment fragment = new AboutSettingFragment();
        // commitNow adds the fragment at once, so its views can be found on the next lines without
        // waiting for a posted commit.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag must be absent at the start, or the checks below would prove nothing.
        assertFalse(FileUtils.hasSuperManFlag());

        for (int i = 0; i < 4; i++) {
            fragment.onClickApp_ver(activity.findViewById(R.id.app_ver_btn_bg));
        }
        // Four taps are not enough; the flag must still be unset.
        assertFalse(FileUtils.hasSuperManFlag());
        fragment.onClickApp_ver(activity.findViewById(R.id.app_ver_btn_bg));
        // The latest toast's text is the failure message, so a failed run shows what the page told
        // the user.
        assertTrue(ShadowToast.getTextOfLatestToast(), FileUtils.hasSuperManFlag());
    }
}
