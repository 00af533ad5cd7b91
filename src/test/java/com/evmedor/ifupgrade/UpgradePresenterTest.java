package com.evmedor.ifupgrade;

import android.app.Application;

import com.evmedor.ifupgrade.http.UpgradeCallback;
import com.evmedor.ifupgrade.presenter.UpgradePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bean.DeviceVersionBean;
import stubs.cloud.CloudStandIn;
import stubs.drone.CameraStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 3, peripheral firmware upgrade: UpgradePresenter downloads the camera package from the cloud
 * stand-in, uploads it to a device's HTTP API (the drone stand-in's), follows the upgrade and
 * reboots it on the next startUpload, as PeripheralsUpgradeFragment does; a missing package is a
 * failed download that counts a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradePresenterTest {
    private CloudStandIn cloud;
    private CameraStandIn drone;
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
        assertTrue(events.toString(), events.indexOf("downloaded") < events.indexOf("uploadStarted"));
        assertTrue(events.indexOf("upgradeComplete") < events.indexOf("rebooting"));
        assertEquals(0, presenter.getRetryCount());
    }

    @Test
    public void missingPackageFailsTheDownload() throws Exception {
        UpgradePresenter presenter = presenter(cloud.url() + "/files/camera/none.zip");
        presenter.startUpload();
        waitFor("downloadFailed");
        assertEquals(1, presenter.getRetryCount());
        assertTrue(!events.contains("uploadStarted"));
    }

    private UpgradePresenter presenter(String url) throws Exception {
        String ip = "http://" + CameraStandIn.host() + ":" + CameraStandIn.HTTP_PORT;
        return new UpgradePresenter(RuntimeEnvironment.getApplication(), new Recorder(), ip, url, "DEV_F1_CAMERA")
                .setSavePath(Files.createTempDirectory("fw").toString())
                .setUpgradePort(100);
    }

    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 1000 && !events.contains(event); i++) {
            Thread.sleep(10);
        }
        assertTrue(events.toString(), events.contains(event));
    }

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
        public void onError(int errorCode) { events.add("error " + errorCode); }
    }
}
