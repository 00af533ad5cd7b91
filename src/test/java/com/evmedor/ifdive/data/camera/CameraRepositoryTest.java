/*
 * Assembles the camera stack by hand in factory order. First a heartbeat on a SocketConnection,
 * then a MediaUrlProvider and a state object, then the CameraConnection built from them, and
 * finally CameraRepository over all of these. setUp makes one connect attempt and waits up to
 * about 10 s for onConnected, idling the main looper so socket callbacks run. The tests then read
 * values held since connecting, fetch the media list and probe firmware, each polling an
 * AtomicReference that a callback fills. tearDown resets the connection before it quits the camera
 * thread and stops the tunnels.
 */
package com.evmedor.ifdive.data.camera;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.utils.UpgradeCallback;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.connection.SocketConnection;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import network.NetworkManager;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera link through CameraRepository as the component joins it (the checked-in factories):
 * the connection prepares over the heartbeat and the HTTP sync, a capture lands in the camera's
 * media list, and the firmware probe reads the drone's versions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraRepositoryTest {
    private AutoCloseable drone;
    private HandlerThread cameraThread;
    private CameraRepository camera;
    /**
     * Set from onConnected on a looper thread and read by the test thread.
     */
    private final AtomicBoolean connected = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        com.evmedor.network.NetworkMonitor.INSTANCE.release(); // no earlier test's network watch restarts the tunnels
        drone = DroneStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
        cameraThread = new HandlerThread("camera");
        cameraThread.start();
        // One handler is shared by the heartbeat and the connection, so both run their work on the
        // same camera thread.
        Handler cameraHandler = new Handler(cameraThread.getLooper());
        CameraHeartbeat heartbeat = CameraHeartbeatFactory.newInstance(new SocketConnection(
                new Handler(Looper.getMainLooper()), NetworkConfig.LOCAL_PORT_G, 4096), cameraHandler, new Gson());
        MediaUrlProvider urls = CameraClientFactory.newInstance();
        // The same state instance is handed to both controller factories, so the connection and
        // the repository share it.
        Object state = CameraStateManagerFactory.newInstance();
        CameraConnection connection = CameraControllerFactory.newInstance(cameraHandler, heartbeat, urls, state, new CameraApi());
        // The repository wraps the same heartbeat, URL provider, state and connection. The
        // connection listener set next is reached through it.
        camera = CameraControllerFactory2.newInstance(heartbeat, urls, state, connection);
        camera.setConnectionListener(new CameraConnection.ConnectionListener() {
            @Override
            public void onConnected() {
                connected.set(true);
            }

            @Override
            public void onHeartbeat() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onPrepareFailed() {
            }

            @Override
            public void onConnecting() {
            }
        });
        camera.connect(); // App.startCamera: one connect attempt
        // 200 rounds of 50 ms. A failed connect is not thrown here; the first test asserts it, so
        // the failure is named there.
        for (int i = 0; i < 200 && !connected.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() throws Exception {
        // The connection is reset while the camera thread still runs; only then is the thread
        // quit.
        camera.resetConnection();
        cameraThread.quit();
        NetworkManager.getInstance().stopAll();
        drone.close();
    }

    @Test
    public void connectsAndACaptureReachesTheMediaList() throws Exception {
        assertTrue("camera did not connect", connected.get());
        assertTrue(camera.isConnected());
        // These getters return synchronously, so the version and params must already be held from
        // the connect in setUp.
        assertEquals("1.0.8", camera.getCameraVersionString());
        assertEquals("video", camera.getParams().getMode());

        // The capture goes straight through the repository's API, while fetchMediaList reads the
        // result back asynchronously.
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        final AtomicReference<List<CameraMedia>> list = new AtomicReference<>();
        camera.fetchMediaList(new ResultCallback<List<CameraMedia>>() {
            @Override
            public void onResponse(List<CameraMedia> res) {
                list.set(res);
            }

            @Override
            public void onFailure() {
            }
        });
        // 500 rounds of 20 ms. If the callback never fires, list stays null and the get below
        // throws.
        for (int i = 0; i < 500 && list.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("IMG_0001.jpg", list.get().get(0).getName());
    }

    @Test
    public void firmwareProbeReadsTheDronesVersions() throws Exception {
        final AtomicReference<FirmwareVersion> found = new AtomicReference<>();
        // The probe reports through onFirmwareVersionFound. The model must match the one the
        // heartbeat reports for DroneStandIn.
        camera.checkFirmwareUpdate(new UpgradeCallback() {
            @Override
            public void onCheckStarted() {
            }

            @Override
            public void onFirmwareVersionFound(FirmwareVersion firmwareVersion) {
                found.set(firmwareVersion);
            }
        });
        for (int i = 0; i < 500 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(found.get());
        assertEquals(com.evmedor.ifdive.utils.AppConfig.MODEL_M2_PRO_MAX, found.get().getModel());
    }
}
