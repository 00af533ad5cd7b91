/*
 * Opens the settings overlay on the drone page for each test through openDronePage, which keeps
 * the activity in a field for the drag helper and the intent checks. Static AppConfig and
 * SwitchboxManager values a test changes are put back in tearDown or a finally block, so later
 * tests start from unit 0, box type 0 and the saved ROV-control flag.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.vehicle.VehicleActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.ifdive.data.box.SwitchboxManager;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evmedor.ifdive.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.storage.KeyValueStore;
import stubs.box.BoxStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drone page: the depth unit chosen is kept for the live screen, and the parameters row
 * opens the vehicle screen on its parameters page; with the developer flag, the motor-power slider
 * shows and keeps the level it is moved to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DroneSettingFragmentTest {

    @After
    public void tearDown() {
        // The unit test sets unitMode to 1 (inch); it is reset here whatever the result.
        AppConfig.unitMode = 0;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private PopSettingsActivity activity;

    private DroneSettingFragment openDronePage() {
        activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showDronePage();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's commit may still be pending after the idle; running it makes the container
        // hold the drone page when it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DroneSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);
    }

    @Test
    public void unitIsStoredAndParametersOpen() {
        DroneSettingFragment page = openDronePage();

        page.onClickInch_unit(activity.findViewById(R.id.inch_unit));
        assertEquals(1, AppConfig.unitMode);
        // With default 0, a missing write reads as the old unit, so this fails unless the choice
        // reached the legacy store.
        assertEquals(1, KeyValueStore.getInstanceLegacy(activity).getInt("pref_unit_mode", 0));

        page.onClickVehicle_parameters(activity.findViewById(R.id.vehicle_parameters_btn_bg));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleActivity.class.getName(), started.getComponent().getClassName());
        // The screen id is the extra's own key with ".parameters" appended.
        assertEquals("com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID.parameters",
                started.getStringExtra("com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID"));
    }

    /** In control-box mode the ROV control row has the box take the ROV, through the box's MCU service. */
    @Test
    public void rovControlReachesTheControlBox() throws Exception {
        boolean autoReconnect = AppConfig.isRovControlEnabled;
        AppConfig.isRovControlEnabled = false;
        SwitchboxManager.getInstance().boxType = 1;
        try (BoxStandIn box = BoxStandIn.startControlBox()) {
            DroneSettingFragment page = openDronePage();
            page.ibtn_rov_control.performClick();
            // Idles and sleeps 20 ms per try, up to 250 tries (about 5 seconds), until both the
            // box and the app flag show ROV control; the asserts then name whichever one is
            // missing.
            for (int i = 0; i < 250 && !(box.rovControl && AppConfig.isRovControlEnabled); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(box.rovControl);
            assertTrue(AppConfig.isRovControlEnabled);
        } finally {
            // Reset in finally, so a failed assert does not leave later tests in control-box mode.
            SwitchboxManager.getInstance().boxType = 0;
            AppConfig.isRovControlEnabled = autoReconnect;
        }
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    public void powerSliderShowsForDevelopersAndKeepsTheLevel() throws Exception {
        // the developer flag file
        File flag = new File(FileUtil.getDownloadAppDir(), "i_am_super_man");
        // createNewFile returns false when the file already exists, so a leftover flag fails the
        // test at once; it is deleted in finally.
        assertTrue(flag.createNewFile());
        try (AppVehicleLink link = new AppVehicleLink()) { // the slider moves with the drone connected
            DroneSettingFragment page = openDronePage();
            assertEquals(View.VISIBLE, page.power_item_fl.getVisibility());
            drag(page.seekBar1, 0.7f); // 70 % of the track: 70 % of the range from 30 % to 100 %
            // 30 + 0.7 × 70 = 79; the delta of 1 allows for the slider's rounding, and 60 is what
            // a missing write would read.
            assertEquals(79, KeyValueStore.getInstance().getInt(activity.getString(R.string.pref_vehicle_power_key), 60), 1);
        } finally {
            flag.delete();
        }
    }

    /** Drags the slider's thumb from the track's start to the given share of it, as a finger does. */
    private void drag(SeekBar bar, float share) {
        bar.requestRectangleOnScreen(new Rect(0, 0, bar.getWidth(), bar.getHeight()), true); // scrolled to
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float start = at[0] + bar.getPaddingLeft();
        // The track starts after the left padding; for example, a 200 px bar with 10 px padding on
        // each side has a 180 px track, and share 0.7 puts x 126 px past start.
        float x = start + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = at[1] + bar.getHeight() / 2f;
        // Sent through the decor view, so the window's hit testing routes the events to the bar as
        // it would a finger's touch.
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Idling after the lift lets anything the bar's listener posted run before the caller
        // reads the stored level.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
