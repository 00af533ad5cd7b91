/*
 * Drives the settings overlay activity under Robolectric by calling its click and key handlers,
 * then reads which fragment sits in the overlay's container. Every such read goes through shown,
 * so posted work and pending fragment commits have finished before the container is looked at.
 */
package com.evmedor.ifdive.settings.allset;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.settings.allset.systemSet.SystemSettingFragment;
import com.evmedor.ifdive.settings.vehicle.newSensor.compassCal.CompassCalActivity;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings overlay: it opens on the category list, a category opens its page, pages
 * are reused once built, and back or a gamepad key goes up a level and then closes the overlay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PopSettingsActivityTest {

    @After
    public void tearDown() {
        // Robolectric never calls onTerminate on its own, so each test ends the App by hand and
        // then releases the network monitor.
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private static Fragment shown(PopSettingsActivity activity) {
        // Idling runs the callbacks the handlers posted; a commit they made may still be pending
        // afterwards, which the next line runs.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_pop_settings_contanier);
    }

    @Test
    public void categoriesOpenPagesAndKeysCloseTheOverlay() {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        Fragment list = shown(activity);
        assertTrue(list instanceof SettingSelectFragment);

        ((SettingSelectFragment) list).onClickCameraSet(activity.findViewById(R.id.camera_setting_btn));
        Fragment page = shown(activity);
        assertTrue(page instanceof SystemSettingFragment);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // assertSame rather than a type check: back must return to the very list fragment first
        // shown, not a newly built one.
        assertSame(list, shown(activity));
        ((SettingSelectFragment) list).onClickCameraSet(activity.findViewById(R.id.camera_setting_btn));
        // A second tap on the same category gets back the page built the first time, so pages are
        // kept once made.
        assertSame(page, shown(activity));

        // Gamepad button 3 acts as back: from a page it returns to the list and leaves the
        // activity open, and pressed again on the list it finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BUTTON_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_3));
        assertSame(list, shown(activity));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BUTTON_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_3));
        assertTrue(activity.isFinishing());
    }

    /** The calibration page's compass button asks for storage first; once it is allowed, compass calibration opens. */
    @Test
    public void compassCalibrationOpensOnceStorageIsAllowed() {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showCalibrationPage();
        shown(activity).getView().findViewById(R.id.cal_compass_btn_bg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records the request but never answers it, so the test grants the requested
        // permissions itself and hands the result to the activity.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Compass calibration starts only after that result arrives, and the intent must name
        // CompassCalActivity in this app.
        assertEquals(new ComponentName(activity, CompassCalActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
