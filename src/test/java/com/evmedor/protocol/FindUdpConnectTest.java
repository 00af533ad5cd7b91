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

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 1: the app hears the drone's camera announce itself on the discovery port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindUdpConnectTest {
    private AutoCloseable drone;
    private final FindUdpConnect finder = new FindUdpConnect();

    @Before
    public void setUp() throws Exception {
        drone = DroneStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        finder.stop();
        drone.close();
    }

    @Test
    public void cameraAnnouncementIsFound() throws Exception {
        final LinkedBlockingQueue<FindDevice> found = new LinkedBlockingQueue<>();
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
        finder.start(8500);

        FindDevice device = found.poll(5, TimeUnit.SECONDS);
        assertNotNull("no announcement within 5 s", device);
        assertEquals(DeviceType.OCTOPUS_CAMERA, device.getDevicesEnum());
        assertEquals("127.0.0.88", device.getAddress());
    }
}
