/*
 * Drives a CameraHeartbeat built by its factory over a SocketConnection on the camera's local UDP
 * port, against DroneStandIn with the status tunnels open. Heartbeat work runs on a dedicated
 * HandlerThread while the socket posts to the main looper. Robolectric's main looper only advances
 * when idled, so every wait loop idles it. Callbacks fill atomic fields that the test thread
 * polls. Once connected, the heartbeat's learned IP and port build a MediaUrlProvider, and a
 * capture through it must push a status message naming the new picture.
 */
package com.evmedor.ifdive.data.camera;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.ErrorFormCameraLink;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.connection.SocketConnection;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import network.NetworkManager;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera heartbeat over the app's UDP tunnel to the drone stand-in: the link turns
 * connected with the camera's port and model, and status messages reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraHeartbeatTest {
    private AutoCloseable drone;
    private HandlerThread cameraThread;
    private CameraHeartbeat heartbeat;
    /**
     * Set from the listener on a looper thread and read by the test thread, hence atomic.
     */
    private final AtomicBoolean proModel = new AtomicBoolean();
    private final AtomicReference<CameraStatusBean> status = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        com.evmedor.network.NetworkMonitor.INSTANCE.release(); // no earlier test's network watch restarts the tunnels
        drone = DroneStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
        // Looper for the heartbeat's own work. It is quit in tearDown after the heartbeat
        // disconnects.
        cameraThread = new HandlerThread("camera");
        cameraThread.start();
        // as CameraModule builds the camera connection
        SocketConnection link = new SocketConnection(new Handler(Looper.getMainLooper()), NetworkConfig.LOCAL_PORT_G, 4096);
        // The heartbeat gets the camera thread's handler, while the socket's handler is the main
        // looper, so socket callbacks run only when the test idles it.
        heartbeat = CameraHeartbeatFactory.newInstance(link, new Handler(cameraThread.getLooper()), new Gson());
        // The listener is set before connect, so no callback fired during connection is lost.
        heartbeat.setListener(new Listener());
    }

    @After
    public void tearDown() throws Exception {
        // Teardown runs in reverse order of setup: heartbeat, camera thread, tunnels, then the
        // drone.
        heartbeat.disconnect();
        cameraThread.quit();
        NetworkManager.getInstance().stopAll();
        drone.close();
    }

    @Test
    public void heartbeatConnectsAndStatusArrives() throws Exception {
        heartbeat.connect();
        // Up to 100 rounds of 50 ms, about 5 s. Each round idles the main looper so socket
        // callbacks posted there run.
        for (int i = 0; i < 100 && !heartbeat.isConnected(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(heartbeat.isConnected());
        // Port and model are learned from the camera's reply, not from anything passed in setup.
        assertEquals(80, heartbeat.getPort());
        assertEquals(com.evmedor.ifdive.utils.AppConfig.MODEL_M2_PRO_MAX, heartbeat.getDeviceModel());
        // The pro-model callback must already have fired by the time the heartbeat reports
        // connected.
        assertTrue(proModel.get());

        MediaUrlProvider urls = new MediaUrlProvider();
        // Builds the client from the address the heartbeat learned, so the capture goes to the
        // camera it connected to.
        urls.initRetrofit(heartbeat.getIp(), heartbeat.getPort());
        urls.getMediaApi().capture(new CameraParamSnap()).execute();
        // Waits for onStatusReceived. The capture is expected to push a status message over the
        // heartbeat link rather than one being requested.
        for (int i = 0; i < 100 && status.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no status message", status.get());
        // The first capture on a fresh DroneStandIn is expected to be named IMG_0001.jpg.
        assertEquals("IMG_0001.jpg", status.get().getPicname());
    }

    /**
     * Records only the two callbacks the test checks. Every other callback does nothing.
     */
    private class Listener implements CameraHeartbeat.CameraListener {
        @Override
        public void onProModelConnected() {
            proModel.set(true);
        }

        @Override
        public void onStatusReceived(CameraStatusBean bean) {
            status.set(bean);
        }

        @Override
        public void onGladiusProConnected() {
        }

        @Override
        public void onCameraError(ErrorFormCameraLink error) {
        }

        @Override
        public void onMasterRole() {
        }

        @Override
        public void onM2ProConnected() {
        }

        @Override
        public void onMountStateChanged(int status) {
        }

        @Override
        public void onGladiusMiniConnected() {
        }

        @Override
        public void onP200Connected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onSlaveRole() {
        }

        @Override
        public void onM2Connected() {
        }

        @Override
        public void onP100Connected() {
        }

        @Override
        public void onGladiusMiniSConnected() {
        }
    }
}
