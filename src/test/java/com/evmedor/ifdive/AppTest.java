package com.evmedor.ifdive;

import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.protocol.DeviceType;
import com.evmedor.protocol.PacketCodec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import spss.SpssClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: App.onCreate builds the component and starts discovery on UDP 8500, so an SPSS
 * announcement sent there starts the SPSS client. The device LAN is pointed at this machine by
 * the device.network property that surefire sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
        App.setOnlineFirmwareJson(null);
        App.setOnlineFirmwareBody(null);
    }

    @Test
    public void onCreateStartsDiscovery() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getComponent());

        byte[] json = "{\"clPort\":8600}".getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[12 + json.length];
        packet[0] = 4;
        packet[8] = (byte) DeviceType.SPSS.getCode();
        PacketCodec.writeInt(json.length, packet, 4);
        System.arraycopy(json, 0, packet, 12, json.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            for (int i = 0; i < 50 && !SpssClient.INSTANCE.isRunning(); i++) {
                socket.send(new DatagramPacket(packet, packet.length, InetAddress.getLoopbackAddress(), 8500));
                Thread.sleep(100);
            }
        }
        assertTrue("the announcement did not reach the discovery listener", SpssClient.INSTANCE.isRunning());
    }

    /** The cloud's firmware list answered without data: the upgrade check finds no firmware. */
    @Test
    public void firmwareListWithoutDataFindsNone() {
        App.setOnlineFirmwareJson("{}");
        assertEquals(0, App.findOnlineFirmware("chasing_m2", new OnlineFirmwareBean()));
    }
}
