/*
 * Runs BoxUpgradeActivity against a BoxStandIn control box, with a temporary folder plugged in as
 * the USB stick through the shadowed mass-storage device. The test clicks upgrade and pumps the
 * looper until the button shows the success string, watching the progress label for 50% along the
 * way. It then checks the uploaded file name, that exactly one reboot happened, and the version
 * label. Reopening the screen checks that the version it reads is now the one named by the stick
 * file.
 */
package com.evmedor.ifdive.box;

import android.os.Looper;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.usb.UsbStick;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubs.box.BoxStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The control box's firmware from a USB stick, through the upgrade screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = UsbStick.ShadowUsbMassStorageDevice.class, instrumentedPackages = "com.github.mjdev.libaums")
public class BoxUpgradeActivityTest {
    /**
     * The rule gives each test a fresh folder, deleted afterwards, which is plugged in as the
     * stick's root.
     */
    @Rule
    public TemporaryFolder stick = new TemporaryFolder();
    private BoxStandIn box;
    private ActivityController<BoxUpgradeActivity> screen;

    @After
    public void tearDown() {
        // Both fields are assigned only inside the test, and the screen has already been reopened
        // by the time teardown runs.
        box.close();
        screen.pause().stop().destroy();
    }

    /**
     * "Upgrade" finds box* in a folder of the stick, uploads it, follows the progress and reboots the box,
     * which then runs the file's version.
     */
    @Test
    public void theStickFirmwareIsUploadedFollowedAndTheBoxRebooted() throws Exception {
        box = BoxStandIn.startControlBox();
        File folder = stick.newFolder("firmware");
        // The firmware sits one folder down and notes.txt sits at the root. A search of the top
        // level only, or one that took any file, would pick the wrong thing or nothing.
        Files.write(new File(folder, "box-3.5.0.bin").toPath(), "firmware".getBytes(StandardCharsets.UTF_8));
        stick.newFile("notes.txt");
        UsbStick.plug(stick.getRoot());
        screen = Robolectric.buildActivity(BoxUpgradeActivity.class).setup();
        BoxUpgradeActivity activity = screen.get();
        TextView button = activity.findViewById(R.id.tv_start_upgrade);
        TextView progress = activity.findViewById(R.id.tv_progress);
        TextView version = activity.findViewById(R.id.tv_version);

        // Resets the click debounce so this click is not ignored.
        butterknife.internal.Debounce.reset();
        button.performClick();
        String done = activity.getString(R.string.upgrade_successed);
        boolean sawProgress = false;
        // Runs at most 200 rounds of 100 ms of looper time plus 20 ms of sleep. The progress label
        // is sampled only at the end of each round, so 50% is seen only if it is showing at one of
        // those moments.
        for (int i = 0; i < 200 && !done.equals(button.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sawProgress |= "50%".equals(progress.getText().toString());
            Thread.sleep(20);
        }
        assertEquals("box-3.5.0.bin", box.upgradeFile);
        assertTrue(sawProgress);
        assertEquals(1, box.reboots);
        assertEquals(done, button.getText().toString());
        // Right after the reboot, the label still carries HWSERVICE_VERSION, not the version from
        // the file name.
        assertEquals("package:box-" + BoxStandIn.HWSERVICE_VERSION + ",rov:" + BoxStandIn.ROV_VERSION + ",boat:null",
                version.getText().toString());

        // opened again, the screen reads the rebooted box's version: the stick file's
        screen.pause().stop().destroy();
        // A new activity goes through setup again, so it asks the rebooted box for its version
        // from scratch.
        screen = Robolectric.buildActivity(BoxUpgradeActivity.class).setup();
        version = screen.get().findViewById(R.id.tv_version);
        // Waits while the version label is still empty, for at most 100 rounds.
        for (int i = 0; i < 100 && version.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("package:box-3.5.0,rov:" + BoxStandIn.ROV_VERSION + ",boat:null", version.getText().toString());
        // nothing looks for a newer version: the label says where the upgrade comes from
        assertEquals("Upgrade from a USB drive (file name starting with \"box\")",
                ((TextView) screen.get().findViewById(R.id.tv_new_version)).getText().toString());
    }
}
