/*
 * Tests UpgradePresenter and PeripheralsUpgradeFragment against a CloudStandIn and a
 * CameraStandIn, both started and closed for each test. presenter() builds an UpgradePresenter
 * with the camera's base URL, a package URL, a device string, a fresh save folder and an upgrade
 * port. Its Recorder callback appends event names to events, and waitFor polls that list. Event
 * order is checked with indexOf, and getRetryCount shows how many failures were counted. The panel
 * test closes the cloud and clicks the fragment's button until it shows the retry label. It then
 * restarts the cloud, clicks again and waits for the package file to appear.
 */
package com.evmedor.ifupgrade;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew.PeripheralsUpgradeFragment;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifupgrade.http.UpgradeCallback;
import com.evmedor.ifupgrade.presenter.UpgradePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.bean.DeviceVersionBean;
import butterknife.internal.Debounce;
import stubs.cloud.CloudStandIn;
import stubs.drone.CameraStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Peripheral firmware upgrade: UpgradePresenter downloads the camera package from the cloud
 * stand-in, uploads it to a device's HTTP API (the drone stand-in's), follows the upgrade and
 * reboots it on the next startUpload, as PeripheralsUpgradeFragment does; a missing package is a
 * failed download that counts a retry, and the panel's Retry downloads again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradePresenterTest {
    private CloudStandIn cloud;
    private CameraStandIn drone;
    /**
     * A copy-on-write list, because callbacks add to it from background threads while the test
     * thread reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
        drone = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        drone.close();
        cloud.close();
    }

    @Test
    public void downloadsUploadsAndReboots() throws Exception {
        UpgradePresenter presenter = presenter(cloud.url() + "/files/camera/camera-1.1.0.zip");
        presenter.startUpload();
        waitFor("rebooting");
        // The list's text is the failure message, so a failed check shows the whole event
        // sequence.
        assertTrue(events.toString(), events.indexOf("downloaded") < events.indexOf("uploadStarted"));
        assertTrue(events.indexOf("upgradeComplete") < events.indexOf("rebooting"));
        // A clean run counts no retries.
        assertEquals(0, presenter.getRetryCount());
    }

    @Test
    public void missingPackageFailsTheDownload() throws Exception {
        // The cloud serves no file under this name, so the download must fail.
        UpgradePresenter presenter = presenter(cloud.url() + "/files/camera/none.zip");
        presenter.startUpload();
        waitFor("downloadFailed");
        // One failed download counts exactly one retry, and no upload starts after it.
        assertEquals(1, presenter.getRetryCount());
        assertTrue(!events.contains("uploadStarted"));
    }

    /** The panel's Retry after a download that found no cloud downloads the package again. */
    @Test
    public void thePanelsRetryDownloadsAgain() throws Exception {
        String url = cloud.url() + "/files/camera/camera-1.1.0.zip";
        // The URL is built while the cloud runs, then the cloud is closed, so the first download
        // cannot reach it.
        cloud.close();
        // firmwareSavePath is static and is pointed at a temp folder, so it is restored in finally
        // even when an assertion fails.
        String savePath = AppConfig.firmwareSavePath;
        AppConfig.firmwareSavePath = Files.createTempDirectory("fw").toString();
        try {
            Debounce.reset();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PeripheralsUpgradeFragment panel = new PeripheralsUpgradeFragment();
            Bundle args = new Bundle();
            args.putString("urlResult", url);
            panel.setArguments(args);
            // commitNow creates the fragment's views at once, so its button field can be clicked
            // on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
            panel.firmupgrade_start_download_btn.performClick();
            // The button's text changing to the retry string is the sign that the first download
            // failed.
            idleUntil(() -> host.getString(R.string.retry_str).equals(panel.firmupgrade_start_download_btn.getText().toString()));
            // The cloud is restarted before the second click, so the retry can succeed.
            cloud = CloudStandIn.start();
            panel.firmupgrade_start_download_btn.performClick();
            // The file takes its name from the URL's last path segment.
            idleUntil(() -> new File(AppConfig.firmwareSavePath, "camera-1.1.0.zip").exists());
        } finally {
            AppConfig.firmwareSavePath = savePath;
        }
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, then a final check
     * that fails on timeout.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private UpgradePresenter presenter(String url) throws Exception {
        String ip = "http://" + CameraStandIn.host() + ":" + CameraStandIn.HTTP_PORT;
        // Each presenter gets its own temporary save folder, so downloads from different tests do
        // not meet.
        return new UpgradePresenter(RuntimeEnvironment.getApplication(), new Recorder(), ip, url, "DEV_F1_CAMERA")
                .setSavePath(Files.createTempDirectory("fw").toString())
                .setUpgradePort(100);
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 s, without idling the looper, because the
     * callbacks come from other threads.
     */
    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 1000 && !events.contains(event); i++) {
            Thread.sleep(10);
        }
        assertTrue(events.toString(), events.contains(event));
    }

    /**
     * Only the callbacks the tests check are recorded, and the rest are left empty.
     */
    private class Recorder implements UpgradeCallback {
        public void onCompareStarted() { }
        public void onVersionLoaded(DeviceVersionBean info) { }
        public void onCompareFinished() { }
        public void onUrlReceived(String url) { }
        public void onProgressShown() { }
        public void onDownloadStarted() { events.add("downloadStarted"); }
        public void onDownloadProgress(int progress) { }
        public void onDownloadComplete(String path) { events.add("downloaded"); }
        public void onDownloadFailed() { events.add("downloadFailed"); }
        public void onReadyToUpload() { }
        public void onUploadStarted(String filePath) { events.add("uploadStarted"); }
        public void onUploadProgress(int progress) { }
        public void onUploadFailed() { events.add("uploadFailed"); }
        public void onRebooting() { events.add("rebooting"); }
        public void onUpgradeComplete() { events.add("upgradeComplete"); }
        public void onNoUpdateAvailable() { }
        public void onVerifyPassed() { }
        /**
         * The error code is part of the entry, so different errors stay apart in the list.
         */
        public void onError(int errorCode) { events.add("error " + errorCode); }
    }
}
