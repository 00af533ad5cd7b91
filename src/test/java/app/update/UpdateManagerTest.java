/*
 * Drives UpdateManager through firmware downloads and uploads against local HTTP servers and the
 * CloudStandIn and CameraStandIn servers, recording each UpdateListener callback as a string in
 * events. The upgrade helper runs the full path: startDownload, a wait for downloadComplete,
 * uploadFile, and a wait for success. Its listener calls startStatusCheck on onUpgrading and
 * reboot on onReboot. waitFor alternates between running queued main-looper work and real sleeps,
 * so both posted callbacks and work on other threads can progress. Two tests use a bare HttpServer
 * to shape a single reply: an HTML page for the upload, and a held second request for the
 * download.
 */
package app.update;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.DefaultNetworkInfo;
import com.evmedor.updata.updata.bean.UpdataInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.cloud.CloudStandIn;
import stubs.drone.CameraStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main firmware upgrade: the package is downloaded from the cloud stand-in, uploaded to the
 * drone stand-in, its upgrade followed to the end and the drone rebooted, as the firmware upgrade
 * screen drives UpdateManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateManagerTest {
    private CloudStandIn cloud;
    private CameraStandIn drone;
    /**
     * Holds the callback names in arrival order, appended by Recorder and read by waitFor. JUnit
     * creates one test instance per test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
        drone = CameraStandIn.start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        drone.close();
        cloud.close();
    }

    @Test
    public void downloadsUploadsFollowsAndReboots() throws Exception {
        UpdateManager manager = upgrade(2);
        // A missing reboot gives indexOf -1 and fails this check, and the events list becomes the
        // failure message.
        assertTrue(events.toString(), events.indexOf("upgrading") < events.indexOf("reboot"));
        // Only this stage-2 test requires the updating event; the stage-1 test checks just the
        // order of upgrading and reboot.
        assertTrue(events.contains("updating"));
        // The state must end at REBOOT after onReboot has called reboot.
        assertEquals(UpdateState.REBOOT, manager.getState());
    }

    /** Stage 1 hears the end of the upgrade on the upgrade socket instead of asking for it. */
    @Test
    public void stageOneHearsTheEndOnTheSocket() throws Exception {
        upgrade(1);
        assertTrue(events.toString(), events.indexOf("upgrading") < events.indexOf("reboot"));
    }

    /** A reply to the upload that mentions "data" but is no JSON, such as an error page, fails the upload. */
    @Test
    public void anErrorPageFailsTheUpload() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress
        // for the UpdataInfo.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read in full before replying, so the upload finishes sending
            // before it meets the page.
            exchange.getRequestBody().readAllBytes();
            byte[] page = "<html><body>No data</body></html>".getBytes();
            // The status is 200 and the length is fixed, so only the body, an HTML page containing
            // the word data, can make the upload fail.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            File dir = Files.createTempDirectory("fw").toFile();
            // A four-byte file that starts with the ZIP local header signature gives uploadFile a
            // small, non-empty file under the name given in the UpdataInfo.
            Files.write(new File(dir, "m2.zip").toPath(), new byte[]{'P', 'K', 3, 4});
            // The URL is empty because only the upload runs here; the directory and file name are
            // those just written, and the host and port are those of the page server.
            UpdateManager manager = new UpdateManager(new UpdataInfo("", dir.getPath(), "m2.zip", "127.0.0.1", server.getAddress().getPort()));
            manager.setStage(2);
            manager.setListener(new Recorder());
            manager.uploadFile(RuntimeEnvironment.getApplication());
            // 11 is the upload error code the manager must report for this reply.
            waitFor("uploadError 11");
        } finally {
            server.stop(0);
        }
    }

    /** A download started again after a cancel stays the one running when the cancelled one's end comes. */
    @Test
    public void theCancelledDownloadsEndLeavesTheNewOneRunning() throws Exception {
        // requests counts every download request. release holds the second and any later request
        // open until the finally block, so the restarted download is still running when the checks
        // run.
        AtomicInteger requests = new AtomicInteger();
        CountDownLatch release = new CountDownLatch(1);
        ExecutorService threads = Executors.newCachedThreadPool();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets a held request block one thread while others are served; the server's
        // default executor would handle requests one at a time.
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            try {
                // The first request is answered at once, and any later one waits on release.
                if (requests.incrementAndGet() > 1) {
                    release.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The content length of 4 matches the four bytes written next.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{'P', 'K', 3, 4});
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/fw.zip";
            // The upload port is 0 because this test never uploads.
            UpdateManager manager = new UpdateManager(new UpdataInfo(url, Files.createTempDirectory("fw").toString(), "m2.zip", "127.0.0.1", 0));
            manager.setListener(new Recorder());
            manager.startDownload(RuntimeEnvironment.getApplication(), new DefaultNetworkInfo());
            // The first request is answered at once, so after this wait its download has ended on
            // the network side while its end waits for the paused main looper.
            Thread.sleep(500);
            // cancelled before the main thread has handled the first download's end, then started again
            manager.restartDownload();
            manager.startDownload(RuntimeEnvironment.getApplication(), new DefaultNetworkInfo());
            // Running the main looper now delivers the first download's end, which must neither
            // stop nor replace the new download.
            shadowOf(Looper.getMainLooper()).idle();
            // a tap while the new download runs starts no other
            manager.startDownload(RuntimeEnvironment.getApplication(), new DefaultNetworkInfo());
            // Waits up to about five seconds (500 turns of 10 ms) for the second request to reach
            // the server.
            for (int i = 0; i < 500 && requests.get() < 2; i++) {
                Thread.sleep(10);
            }
            // A further half second gives any third request time to arrive before the count is
            // checked.
            Thread.sleep(500);
            // Two requests come from the first download and its restart; a third would mean the
            // last tap started another download.
            assertEquals(2, requests.get());
        } finally {
            // Releasing the held request before stopping the server lets the blocked handler
            // thread return.
            release.countDown();
            server.stop(0);
            threads.shutdown();
        }
    }

    private UpdateManager upgrade(int stage) throws Exception {
        String url = AppConfig.cloudUrl("http://api.vendor.example") + "/files/fw/rov-1.2.0.zip";
        File dir = Files.createTempDirectory("fw").toFile();
        final UpdateManager manager = new UpdateManager(new UpdataInfo(url, dir.getPath(), "m2.zip", CameraStandIn.host(), CameraStandIn.HTTP_PORT));
        manager.setStage(stage);
        // The callbacks answer as the upgrade screen does: onUpgrading starts the status check and
        // onReboot sends the reboot.
        manager.setListener(new Recorder() {
            @Override
            public void onUpgrading() {
                // super runs first, so the event is recorded before the call that may lead to the
                // next event.
                super.onUpgrading();
                manager.startStatusCheck();
            }

            @Override
            public void onReboot() {
                super.onReboot();
                manager.reboot();
            }
        });
        manager.startDownload(RuntimeEnvironment.getApplication(), new DefaultNetworkInfo());
        waitFor("downloadComplete");
        // DOWNLOADSUCCESS must already be set when downloadComplete is seen, and the downloaded
        // file must not be empty.
        assertEquals(UpdateState.DOWNLOADSUCCESS, manager.getState());
        assertTrue(new File(dir, "m2.zip").length() > 0);

        manager.uploadFile(RuntimeEnvironment.getApplication());
        waitFor("success");
        return manager;
    }

    private void waitFor(String event) throws InterruptedException {
        // Runs up to 1000 turns of 10 ms looper time plus a 10 ms real sleep, about ten seconds in
        // all, before the assert fails and reports the events seen so far.
        for (int i = 0; i < 1000 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(events.toString(), events.contains(event));
    }

    /**
     * Adds one string per callback and skips the progress callbacks, so the list stays short and
     * ordered. Error events carry their code, and onError also carries the message, so a failure
     * shows why.
     */
    private class Recorder implements UpdateListener {
        public void onDownloadStart() { events.add("downloadStart"); }
        public void onDownloadProgress(long soFarBytes, long totalBytes) { }
        public void onDownloadComplete() { events.add("downloadComplete"); }
        public void onDownloadError(int errorCode, String msg, Throwable t) { events.add("downloadError " + errorCode); }
        public void onUploadStart() { events.add("uploadStart"); }
        public void onUploadProgress(long soFarBytes, long totalBytes) { }
        public void onUploadError(int errorCode, String msg, Throwable t) { events.add("uploadError " + errorCode); }
        public void onUpgrading() { events.add("upgrading"); }
        public void onUpdating() { events.add("updating"); }
        public void onUpdatingProgress(int progress) { }
        public void onReboot() { events.add("reboot"); }
        public void onSuccess() { events.add("success"); }
        public void onNoResponse(int errorCode, String msg, Throwable t) { events.add("noResponse"); }
        public void onError(int errorCode, String msg, Throwable t) { events.add("error " + errorCode + " " + msg); }
    }
}
