/*
 * Runs HelpListActivity in paused looper mode with a CloudStandIn and checks two help actions. A
 * bug report asks for phone-state permission when it isn't held, then starts a chooser around a
 * SENDTO mail whose body holds the phone's model and id. Machine maintenance opens its screen and,
 * through the cloud's answer, clears AppConfig.hasUnreadPushMessages and hides the hint. tearDown
 * stops the cloud, terminates the application and releases NetworkMonitor.INSTANCE so their state
 * doesn't carry into the next test.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help hub under the manifest's App, with the cloud stand-in where the app's cloud address points. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HelpListActivityTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
    }

    @After
    public void tearDown() {
        cloud.close();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    /**
     * A bug report asks for the phone-state permission, then opens the mail app on the support
     * address with the phone's model and id in its table.
     */
    @Test
    public void aBugReportOpensTheMailWithThePhonesData() {
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        help.findViewById(R.id.bug_item_rl).performClick();
        // The request the click made; its code and permissions are handed back below as the system
        // would.
        ShadowActivity.PermissionsRequest request = shadowOf(help).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Granted in the shadow first, so a permission check made while handling the result agrees
        // with the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Called by hand because Robolectric shows no permission dialog and sends no result
        // itself.
        help.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // ButterKnife takes clicks again once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();

        // The mail is wrapped in ACTION_CHOOSER and travels as the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(Build.MODEL));
        // getDeviceUniqueId called with the same activity gives the id the report should hold.
        assertTrue(body, body.contains(DeviceIdUtils.getDeviceUniqueId(help)));
        // The body is HTML, and its heading marks the mail as a bug report.
        assertTrue(body, body.contains(">Bug report</h4>"));
    }

    /** With the phone-state permission already held, the mail goes at once with the phone's id. */
    @Test
    public void aBugReportWithThePermissionHeldCarriesThePhonesId() {
        // Held before the click, so no request is made and the click starts the chooser directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        help.findViewById(R.id.bug_item_rl).performClick();

        // The started activity is the chooser, so the mail is read from its EXTRA_INTENT.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(DeviceIdUtils.getDeviceUniqueId(help)));
    }

    /** Maintenance opens its screen and posts the battery reminder; the cloud's answer clears the offline hint. */
    @Test
    public void maintenancePostsTheReminderAndOpensItsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Set before the activity is built so the hint starts visible; the cloud's answer is what
        // clears it.
        AppConfig.hasUnreadPushMessages = true;
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        assertEquals(View.VISIBLE, help.tv_version_hint.getVisibility());

        help.findViewById(R.id.rl_machine_maintenance).performClick();
        assertEquals(MachineMaintenanceActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        // Up to 300 × 10 ms, stopping as soon as the flag drops.
        for (int i = 0; i < 300 && AppConfig.hasUnreadPushMessages; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(AppConfig.hasUnreadPushMessages);
        assertEquals(View.GONE, help.tv_version_hint.getVisibility());
    }
}
