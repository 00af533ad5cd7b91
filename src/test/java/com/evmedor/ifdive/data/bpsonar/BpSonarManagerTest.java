/*
 * Runs the BpSonarManager singleton against a BpSonarStandIn that setUp starts after giving
 * ContextHolder the application. The test starts the UDP side and waits until the status gives the
 * sonar's address. It then opens the TCP link and waits for the connect callback. Next it sends
 * the render config and the ping parameters, and parses the first ping that comes back through the
 * listener. Teardown stops requests, UDP and every NetworkManager link, since all of them live on
 * past the test.
 */
package com.evmedor.ifdive.data.bpsonar;

import android.app.Application;

import com.evmedor.ifdive.data.bpsonar.model.RenderAgents;
import com.evmedor.ifdive.utils.ContextHolder;
import com.evmedor.network.connection.ConnectionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import network.NetworkManager;
import stubs.sonar.BpSonarStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The multibeam sonar: its status over UDP gives its address, the TCP link opens through the
 * tunnel, and the render settings and ping parameters reach it; its pings come back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BpSonarManagerTest {
    private BpSonarStandIn sonar;

    @Before
    public void setUp() throws Exception {
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        sonar = BpSonarStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        BpSonarManager.INSTANCE.stopRecentRequests();
        BpSonarManager.INSTANCE.disconnectUdp();
        NetworkManager.getInstance().stopAll();
        sonar.close();
    }

    @Test
    public void statusLinkSettingsAndPings() throws Exception {
        BpSonarManager bp = BpSonarManager.INSTANCE;
        LinkedBlockingQueue<byte[]> pings = new LinkedBlockingQueue<>();
        bp.setListener(new ConnectionListener() {
            @Override
            public void onIpConnected() {
            }

            @Override
            public void onIpDisconnected() {
            }

            @Override
            public void onConnectError(String message) {
            }

            @Override
            public void onPacketReceived(byte[] data, int size) {
                pings.add(data);
            }
        });
        bp.startUdp();
        // getIp stays different from this value until a status packet has been received, so this
        // waits for the first status.
        await(() -> "192.168.1.150".equals(bp.getIp()), 5000);

        AtomicReference<Boolean> connected = new AtomicReference<>();
        // The reference stays null until the callback answers, which is why the wait below checks
        // for non-null and only then checks the value.
        bp.startConnect(connected::set);
        await(() -> connected.get() != null, 10000);
        assertTrue(connected.get());

        RenderAgents agents = bp.getRenderAgents();
        agents.getConfig().setEnvType((short) 2);
        agents.getConfig().setSpeedOfSound(1480f);
        // sync sends the config, which the sonar records as envType 2 and a speed of 1480.
        // sendParams sends the demand and range set below.
        agents.sync();
        agents.currentParams().setDemand(2);
        agents.currentParams().setDemandRange(3);
        agents.sendParams();

        // First waits for the sonar to count a ping it sent, then for the packet to reach the
        // listener.
        await(() -> sonar.pings > 0, 5000);
        await(() -> !pings.isEmpty(), 5000);
        byte[] ping = pings.poll();
        // The header fields are read in sequence and little-endian, so the unasserted short must
        // still be read to keep later offsets right.
        ByteBuffer b = ByteBuffer.wrap(ping).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x4250, b.getShort());
        assertEquals(3, b.getShort());
        b.getShort();
        assertEquals(2, b.getShort());
        assertEquals(2.0, b.getDouble(), 1e-9);
        assertEquals(2, sonar.envType);
        assertEquals(1480f, sonar.speedOfSound, 0);
    }
}
