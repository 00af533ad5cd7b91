package com.evmedor.ifdive.ui.selfInspection;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.ui.helpWeb.HelpListActivity;
import com.evmedor.ifdive.ui.selfInspection.result.SelfInspectionResultItem;
import com.evmedor.network.NetworkMonitor;

import network.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.drone.CameraStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the app's links up to the drone stand-in, a self-inspection run
 * settles the communication, sensor and serial-number rows and shows the results; the MAVLink
 * heartbeats both ways are found and the serial number is read from the drone. It opens the live
 * link (App's network watch, tunnels, camera heartbeat and what App starts on it), so it runs in a
 * JVM of its own (pom screen.tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SelfInspectionActivityTest {
    private CameraStandIn camera;
    /** the drone's Wi-Fi unit, which answers the firmware versions */
    private WifiUnitStandIn wifi;
    private AppVehicleLink link;
    private ActivityController<SelfInspectionActivity> screen;

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start();
        wifi = WifiUnitStandIn.start();
        link = new AppVehicleLink();
    }

    @After
    public void tearDown() {
        NetworkMonitor.INSTANCE.release();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        link.close();
        // the tunnels App started for the network found
        NetworkManager.getInstance().stopAll();
        wifi.close();
        camera.close();
        RuntimeEnvironment.getApplication().onTerminate();
    }

    @Test
    public void runsTheChecksAndShowsTheResults() {
        AppVehicleLink.await(NetworkMonitor.INSTANCE::hasIntranetNetwork);
        // App's network watch tells on which network the phone reached the drone
        assertEquals("Wi-Fi connection", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = Robolectric.buildActivity(SelfInspectionActivity.class).setup();
        SelfInspectionActivity activity = screen.get();

        activity.onClickSelf_inspection_start();
        // 5 s before the checks, 6 s to the communication verdict, 0.8 s to the result view
        for (int i = 0; i < 130 && activity.self_inspection_refresh_ll.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }

        assertEquals(View.VISIBLE, activity.self_inspection_refresh_ll.getVisibility());
        assertEquals(View.VISIBLE, activity.check_qustion_result_rv.getVisibility());
        String results = "";
        for (SelfInspectionResultItem item : ((com.evmedor.ifdive.ui.selfInspection.result.SelfInspectionResultAdapter)
                activity.check_qustion_result_rv.getAdapter()).getData()) {
            results += item.getTitle() + ": " + item.getDetail() + "\n";
        }
        // communication, sensors and serial number are settled; the serial number is the stand-in's
        List<SelfInspectionItem> rows = ((SelfInspectionAdapter) activity.check_rv.getAdapter()).getData();
        for (int i = 0; i < 3; i++) {
            assertFalse(rows.get(i).getTitle() + "\n" + results, rows.get(i).isPending());
        }
        assertTrue(results, rows.get(2).isSuccess());
        assertFalse(results, results.contains(activity.getString(R.string.socket_no_receviced_mavlink_heartbeat)));
        assertFalse(results, results.contains(activity.getString(R.string.socket_no_send_mavlink_heartbeat)));
        // the vehicle at rest reads small gyro rates, not none
        assertFalse(results, results.contains(activity.getString(R.string.raw_imu_zuro)));
        assertTrue(results, activity.self_inspection_start.isEnabled());
        // the progress animation ends once it has shown 100
        AppVehicleLink.await(() -> !animating());

        // the report mail and Help's bug mail carry the drone's firmware version the checks read
        String firmwareRow = activity.getString(R.string.firmware_version) + "</td> <td>1.0.8</td>";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(activity.findViewById(R.id.self_inspection_feedback).isShown());
        activity.findViewById(R.id.self_inspection_feedback).performClick();
        assertTrue(mailText(activity), mailText(activity).contains(firmwareRow));
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        help.findViewById(R.id.bug_item_rl).performClick();
        assertTrue(mailText(help), mailText(help).contains(firmwareRow));
    }

    /** Leaving the screen during a run ends the progress animation. */
    @Test
    public void leavingDuringARunEndsTheAnimation() {
        AppVehicleLink.await(NetworkMonitor.INSTANCE::hasIntranetNetwork);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = Robolectric.buildActivity(SelfInspectionActivity.class).setup();
        screen.get().onClickSelf_inspection_start();
        AppVehicleLink.await(SelfInspectionActivityTest::animating);
        screen.pause().stop().destroy();
        screen = null;
        AppVehicleLink.await(() -> !animating());
    }

    /** whether a thread runs the progress animation of the screen */
    private static boolean animating() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(SelfInspectionActivity.class.getName() + "$")
                        && frame.getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** the text of the mail the activity last handed to the mail-app chooser */
    private static String mailText(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).peekNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
