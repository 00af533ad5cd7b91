package com.evmedor.protocol;

import android.app.Application;

import com.evmedor.protocol.bean.FindDevice;
import com.evmedor.protocol.bean.SensorData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app hears the drone's camera announce itself on the discovery port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindUdpConnectTest {
    private AutoCloseable drone;
    private final FindUdpConnect finder = new FindUdpConnect();
    /**
     * Filled from the finder's callback and drained by the test thread with a timed poll, so the
     * blocking queue hands each device across threads.
     */
    private final LinkedBlockingQueue<FindDevice> found = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        drone = DroneStandIn.start();
        finder.setListener(new ProtocolListener() {
            @Override
            public void onDeviceFound(FindDevice device, byte[] data) {
                found.add(device);
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onState(int state) {
            }

            @Override
            public void onSensorData(SensorData data) {
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        finder.stop();
        drone.close();
    }

    @Test
    public void cameraAnnouncementIsFound() throws Exception {
        finder.start(8500);

        // poll returns null if nothing is found within 5 s, and the next assert reports that case.
        FindDevice device = found.poll(5, TimeUnit.SECONDS);
        assertNotNull("no announcement within 5 s", device);
        assertEquals(DeviceType.OCTOPUS_CAMERA, device.getDevicesEnum());
        assertEquals("127.0.0.88", device.getAddress());
    }

    @Test
    public void emptyDatagramLeavesDiscoveryRunning() throws Exception {
        finder.start(8500);
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(new byte[0], 0, InetAddress.getByName("127.0.0.1"), 8500));
        }
        Thread.sleep(200);
        // Clearing drops any announcement heard before or around the empty datagram, so the poll
        // below passes only if discovery keeps receiving after it.
        found.clear();

        assertNotNull("no announcement within 5 s", found.poll(5, TimeUnit.SECONDS));
    }
}
