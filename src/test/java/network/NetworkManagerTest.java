package network;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Scanner;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The app's 127.0.0.1 camera port is tunnelled to the drone, which the setting puts on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {
    private AutoCloseable drone;

    @Before
    public void setUp() throws Exception {
        com.evmedor.network.NetworkMonitor.INSTANCE.release(); // no earlier test's network watch restarts the tunnels
        drone = DroneStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        // The singleton keeps its requests between tests, so every one is stopped and the map is
        // emptied. The next test then finds its ports free and starts with no requests.
        NetworkManager.getInstance().stopAll();
        for (com.evmedor.network.NetworkRequest request : NetworkManager.getInstance().requestsById.values()) {
            request.stop();
        }
        NetworkManager.getInstance().requestsById.clear();
        drone.close();
    }

    @Test
    public void cameraApiPortReachesTheDrone() throws Exception {
        // The check below polls rather than connecting once, since the tunnel may not be listening
        // yet.
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
        assertVersionAnswers();
    }

    /** App restarts the tunnels on every network change: each restart takes the same ports again. */
    @Test
    public void restartedTunnelsComeBackUp() throws Exception {
        // Five starts 20 ms apart, after which the same port 7012 must still answer.
        for (int i = 0; i < 5; i++) {
            NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
            Thread.sleep(20);
        }
        assertVersionAnswers();
    }

    /** More tunnels than the pool's twenty threads: the last one started is up as well. */
    @Test
    public void twentyFirstRequestRuns() throws Exception {
        int port = 0;
        // Keys 8001 to 8021 make twenty-one requests; port keeps only the last one's local port.
        for (int key = 8001; key <= 8021; key++) {
            port = NetworkManager.getInstance().startKeyedRequest(key, null);
        }
        // Up to 51 connection attempts 100 ms apart, about five seconds in all; the last failure
        // is rethrown.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** App starts the camera tunnels again on every network change: the UDP tunnel opens once. */
    @Test
    public void restartedCameraRequestsOpenTheUdpTunnelOnce() throws Exception {
        try (DatagramSocket device = new DatagramSocket(new InetSocketAddress("127.0.0.99", 5568))) {
            device.setSoTimeout(2000);
            NetworkManager.getInstance().startCameraRequests(null);
            NetworkManager.getInstance().startCameraRequests(null);
            DatagramPacket packet = new DatagramPacket(new byte[16], 16);
            device.receive(packet);
            try {
                device.receive(packet);
                fail("the tunnel was opened twice");
            } catch (SocketTimeoutException expected) {
            }
        }
    }

    private static void assertVersionAnswers() throws Exception {
        HttpURLConnection connection = null;
        // Retries up to 100 times, 100 ms apart (about ten seconds), until port 7012 gives any
        // response; an IOException means the tunnel is not up yet.
        for (int i = 0; i < 100 && connection == null; i++) {
            try {
                connection = (HttpURLConnection) new URL("http://127.0.0.1:7012/v1/version").openConnection();
                connection.getResponseCode();
            } catch (java.io.IOException e) {
                connection = null;
                Thread.sleep(100);
            }
        }
        assertEquals(200, connection.getResponseCode());
        // The \A delimiter reads the whole body as one token, which must hold a "version" key.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"version\""));
        }
    }
}
