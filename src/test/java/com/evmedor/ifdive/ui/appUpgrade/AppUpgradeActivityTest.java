/*
 * Drives the app upgrade against a CloudStandIn: the check button of SelectFirUpgradeActivity, the
 * AppUpgradeActivity it starts, its UpdateDialog, the APK download to the cache directory and the
 * install intent. A second test calls onRequestPermissionsResult directly and checks that the
 * PermissionCallback gets a denial and then a grant, in that order. setUp resets butterknife's
 * Debounce, starts the cloud and grants storage writes. tearDown clears the static
 * AppConfig.isAppUpgradeCheckRequested and stops the cloud, because both outlive a single test.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.selectfirupgrade.SelectFirUpgradeActivity;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.Debounce;
import stubs.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade screen's "check the app" asks the cloud stand-in for its app
 * version; the newer one opens the update dialog, whose button downloads the APK and asks to
 * install it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppUpgradeActivityTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        // Debounce state is static, so a click from an earlier test could otherwise swallow the
        // first performClick here.
        Debounce.reset();
        cloud = CloudStandIn.start();
        // Granted up front so the download isn't held up by a storage permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // A flag left true would carry into the next test's upgrade check.
        AppConfig.isAppUpgradeCheckRequested = false;
        cloud.close();
    }

    @Test
    public void theNewerAppIsOfferedDownloadedAndInstalled() throws Exception {
        ActivityController<SelectFirUpgradeActivity> screen = Robolectric.buildActivity(SelectFirUpgradeActivity.class).setup();
        SelectFirUpgradeActivity select = screen.get();
        select.findViewById(R.id.check_app_upgrade_btn).performClick();
        assertFalse(select.findViewById(R.id.check_app_upgrade_btn).isEnabled()); // until the check ends

        // the queued check runs in its service
        Intent open = null;
        // Polls up to 500 × 10 ms for the activity the check starts; on timeout open stays null
        // and the assertion below throws NullPointerException.
        for (int i = 0; i < 500 && open == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AppUpgradeActivity.class.getName(), open.getComponent().getClassName());

        // The captured intent is replayed so AppUpgradeActivity gets the extras the check put on
        // it.
        ActivityController<AppUpgradeActivity> controller = Robolectric.buildActivity(AppUpgradeActivity.class, open).setup();
        AppUpgradeActivity upgrade = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        String message = ((TextView) dialog.findViewById(R.id.upd_tv_msg)).getText().toString();
        // The message must name 2.0.0 and must not hold the must-update text, which makes this an
        // optional update.
        assertTrue(message, message.contains("2.0.0") && !message.contains(upgrade.getString(R.string.mustUDStr)));

        dialog.findViewById(R.id.upd_btn_yes).performClick();
        Intent install = null;
        // the app's shared OkHttp client may still hold calls of an earlier screen to this host
        for (int i = 0; i < 2000 && install == null; i++) {
            // idleFor moves the looper clock 10 ms each pass as well as running due tasks, so
            // delayed posts fire; 2000 passes give about 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            install = shadowOf(upgrade).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(upgrade.getCacheDir(), "ifdive-2.0.0.apk");
        // Compares the saved file's size with the Content-Length the cloud reports for the same
        // path, so a partial download fails the test.
        assertEquals(new URL(cloud.url() + "/files/app/ifdive-2.0.0.apk").openConnection().getContentLengthLong(), apk.length());
        // Both screens are destroyed, the upgrade screen first, so neither activity outlives the
        // test.
        controller.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void theStoragePromptsAnswerReachesItsCallback() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Starts from a denied state, matching the first result delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        AppUpgradeActivity upgrade = Robolectric.buildActivity(AppUpgradeActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // PermissionCallback is an inner class of the activity, so it is created through the
        // activity instance.
        upgrade.setPermissionCallback(upgrade.new PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        });

        // denied, and the system may still ask again
        shadowOf(upgrade.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        // Request code 0 is used both times; each result should reach the callback once, giving
        // denied and then granted.
        upgrade.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // Granted in the shadow before the second result so the permission state matches the
        // granted answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        upgrade.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("denied", "granted"), answers);
    }
}
