package network;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: the app's 127.0.0.1 camera port is tunnelled to the drone, which the setting puts on this machine. */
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
        NetworkManager.getInstance().stopAll();
        drone.close();
    }

    @Test
    public void cameraApiPortReachesTheDrone() throws Exception {
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
        assertVersionAnswers();
    }

    /** App restarts the tunnels on every network change: each restart takes the same ports again. */
    @Test
    public void restartedTunnelsComeBackUp() throws Exception {
        for (int i = 0; i < 5; i++) {
            NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
            Thread.sleep(20);
        }
        assertVersionAnswers();
    }

    private static void assertVersionAnswers() throws Exception {
        HttpURLConnection connection = null;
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
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"version\""));
        }
    }
}
