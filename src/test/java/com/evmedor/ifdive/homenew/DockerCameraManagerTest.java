package com.evmedor.ifdive.homenew;

import android.app.Application;

import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.data.gallery.bean.ScapCallback;
import com.evmedor.ifdive.docking.fittings.DockerCameraConnect;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import device.CheckCallback;
import stubs.docking.DockingStationStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The docking station camera: photo, recording, LED and mirror/flip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DockerCameraManagerTest {
    private DockingStationStandIn station;

    @Before
    public void setUp() throws Exception {
        station = DockingStationStandIn.start(0, 0);
        // where the app's tunnel to the station camera ends
        station.startCamera(NetworkConfig.CAMERA_PORT);
    }

    @After
    public void tearDown() {
        DockerCameraManager.getInstance().clearListener();
        station.close();
    }

    /**
     * Checks the condition first, then every 20 ms, failing with "timed out" once 10 s have
     * passed; each pass idles the main looper so queued callbacks can run.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void cameraCommandsReachTheStationCamera() throws Exception {
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        DockerCameraManager manager = DockerCameraManager.getInstance();
        manager.setListener(new Recorder(events));
        // The first mirror state reported after the listener is set is false; the test waits for
        // it before changing anything.
        await(() -> events.contains("mirror false"));

        manager.setMirror(true);
        await(() -> events.contains("mirror true"));
        assertTrue(station.mirror);

        manager.takePhoto();
        manager.startVideoRecording();
        manager.setLedOn(true);
        // The three commands go out back to back; contains checks the whole queue, so their
        // callbacks may arrive in any order.
        await(() -> events.contains("photo") && events.contains("recording") && events.contains("led true"));
        // Exactly one photo was taken.
        assertEquals(1, station.photos);
        assertTrue(station.recording);
        assertTrue(station.led);
    }

    /** A recording the screen started, then left (its listener cleared), is stopped when the station goes. */
    @Test
    public void disconnectStopsARecordingWithNoListener() throws Exception {
        // the app's start sets up its store, which a disconnect writes
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DockerCameraManager manager = DockerCameraManager.getInstance();
        // These AppConfig fields are static and outlive a test, so they are reset before recording
        // starts.
        AppConfig.dockerRecordingState = 0;
        AppConfig.isDockerRecording = false;
        manager.setListener(new Recorder(new LinkedBlockingQueue<>()));
        manager.startVideoRecording();
        manager.clearListener();
        await(() -> station.recording && AppConfig.isDockerRecording);

        // Marking the manager disconnected must stop the recording on the station, although no
        // listener is set.
        manager.setConnected(false);
        await(() -> !station.recording);
    }

    /** Its connection check asks for the stream again while the request fails, then reports it failed. */
    @Test
    public void failingConnectionCheckIsReported() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
        // An empty InfoItemBean is enough here; only the callback's kind is recorded.
        new DockerCameraConnect().startCheck(new InfoItemBean(), new CheckCallback() {
            @Override public void onCheckSuccess(InfoItemBean item) { results.add("success"); }
            @Override public void onCheckFailed(InfoItemBean item) { results.add("failed"); }
        });
        // 30 requests a second apart, none answered on the camera's local port
        for (long end = System.currentTimeMillis() + 60000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // poll gives the first result, or null if none came within 60 s, which fails the
        // comparison.
        assertEquals("failed", results.poll());
    }

    /**
     * Turns each callback into a short string in the shared queue; the two loading callbacks add
     * nothing.
     */
    private static final class Recorder implements ScapCallback {
        private final LinkedBlockingQueue<String> events;

        Recorder(LinkedBlockingQueue<String> events) {
            this.events = events;
        }

        @Override public void takePhotoLoading() { }
        @Override public void takePhotoSuccess() { events.add("photo"); }
        @Override public void videoLoading() { }
        @Override public void startRecording() { events.add("recording"); }
        @Override public void stopRecording() { events.add("stopped"); }
        /**
         * The message is appended so the cause of a failure shows in the queue.
         */
        @Override public void onFailure(String msg) { events.add("failed " + msg); }
        @Override public void dockerCameraLedSuccess(boolean on) { events.add("led " + on); }
        @Override public void dockerCameraLedError(String msg) { events.add("led failed " + msg); }
        @Override public void dockerCameraLedFlip(boolean flip) { events.add("flip " + flip); }
        @Override public void dockerCameraLedMirror(boolean mirror) { events.add("mirror " + mirror); }
    }
}
