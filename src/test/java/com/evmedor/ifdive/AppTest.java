/*
 * Runs App as the Robolectric application, so its onCreate runs before each test. The tests check
 * three start-up paths: a UDP announcement that starts SpssClient, a firmware lookup on a list
 * without data, and a control-box link that starts BoxMCUManagerService. tearDown undoes shared
 * static state (the switchbox connection and type, the application, the network monitor and the
 * cached firmware JSON and body), so later tests in the same JVM do not inherit it.
 */
package com.evmedor.ifdive;

import android.content.Intent;

import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.service.BoxMCUManagerService;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.protocol.DeviceType;
import com.evmedor.protocol.PacketCodec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import spss.SpssClient;
import stubs.box.BoxStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        SwitchboxManager.getInstance().disconnect();
        // boxType is reset after disconnect because the control-box test sets it to 1.
        SwitchboxManager.getInstance().boxType = 0;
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
        // The packet is a 12-byte header followed by the JSON: byte 0 is 4, the body length is
        // written at offset 4 by PacketCodec.writeInt, and the SPSS device type code sits at byte
        // 8.
        byte[] packet = new byte[12 + json.length];
        packet[0] = 4;
        packet[8] = (byte) DeviceType.SPSS.getCode();
        PacketCodec.writeInt(json.length, packet, 4);
        System.arraycopy(json, 0, packet, 12, json.length);
        try (DatagramSocket socket = new DatagramSocket()) {
            // UDP can drop packets and the listener may not be bound yet, so the packet is resent
            // every 100 ms, up to 50 times (about five seconds), until the client reports that it
            // is running.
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
        // findOnlineFirmware must return 0 when the stored JSON holds no data to search.
        assertEquals(0, App.findOnlineFirmware("chasing_m2", new OnlineFirmwareBean()));
    }

    /** A control box (type 1) that links up gets its MCU service started, as on any Android version. */
    @Test
    public void controlBoxLinkStartsTheMcuService() throws Exception {
        try (BoxStandIn box = BoxStandIn.startControlBox()) {
            SwitchboxManager.getInstance().boxType = 1;
            // boxType is set before connect so that the link is handled as a control box.
            SwitchboxManager.getInstance().connect();
            boolean started = false;
            // Polls up to 250 times at 20 ms, about five seconds, and runs the main looper each
            // turn so queued work can start the service. Each turn drains every started-service
            // intent, so an unrelated service started earlier cannot hide the MCU service.
            for (int i = 0; i < 250 && !started; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    // Only an intent whose component names BoxMCUManagerService counts, and
                    // started stays true once set.
                    started |= intent.getComponent() != null
                            && BoxMCUManagerService.class.getName().equals(intent.getComponent().getClassName());
                }
            }
            assertTrue("the box's MCU service was not started", started);
        }
    }
}
