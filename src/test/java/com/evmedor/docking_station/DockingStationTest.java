/*
 * Runs DockingManager, DockingStationClient and DockerManager against the station from
 * DockingStationStandIn on loopback, with one station per test. The first test gives
 * DockingManager a subtype provider and two port items, starts docking, and waits until the
 * station's port records and the items' connection status agree. The second sends raw power
 * commands and reads the replies through a listener that turns each callback into a string on a
 * queue. The third fetches the version over HTTP. await polls a condition while running the main
 * looper, because DockingManager is handed a main-looper Handler.
 */
package com.evmedor.docking_station;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.docking_station.bean.ReackBaseBean;
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean;
import com.evmedor.ifdive.docking.fittings.ArmFitting;
import com.evmedor.ifdive.docking.fittings.DockerCameraStub;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.NetworkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.dock.IdAdapter;
import device.DeviceSubtype;
import device.DockerDevice;
import stubs.docking.DockingStationStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Docking station jobs against the station stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DockingStationTest {
    private DockingStationStandIn station;

    @Before
    public void setUp() throws Exception {
        // the app reaches the station on local port 7016 (NetworkConfig.LOCAL_PORT_V)
        station = DockingStationStandIn.start(NetworkConfig.LOCAL_PORT_V, 0);
    }

    @After
    public void tearDown() {
        station.close();
    }

    /**
     * Polls done every 20 ms and runs the main looper between checks so Handler posts are
     * delivered; it fails with "timed out" after ten seconds.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Each port's accessory is set up (op right, status, power on, type; baudrate and the
     * accessory's answer to its probe on a serial port) and one is removed again.
     */
    @Test
    public void accessoriesAreConnectedAndRemoved() throws Exception {
        final int other = DeviceSubtype.DEV_SUBTYPE_NET_OTHERDEVICE.getValue();
        final int arm = DeviceSubtype.DEV_SUBTYPE_ARM.getValue();
        // 7401 is also the port given to the UART item below, so the arm accessory and that item
        // refer to the same port.
        station.accessory(7401, arm);
        // The provider lists both subtypes and builds a device for each: DockerCameraStub for the
        // network item, ArmFitting for the arm, and null for any other id.
        DockingManager.INSTANCE.setSubtypeProvider(new IdAdapter() {
            @Override
            public void refresh() {
                getIds().add(other);
                getIds().add(arm);
            }

            @Override
            public DockerDevice getDockerDevice(int devId) {
                if (devId == other) {
                    return new DockerCameraStub();
                }
                return devId == arm ? new ArmFitting() : null;
            }
        });
        // The network item sits on physical number 1 with port 0, and the UART item sits on
        // physical number 2 with the arm's 7401.
        final InfoItemBean item = item(PeriphType.PERIPH_TYPE_NET, 1, other, 0);
        final InfoItemBean serial = item(PeriphType.PERIPH_TYPE_UART, 2, arm, 7401);
        ArrayList<InfoItemBean> list = new ArrayList<>();
        list.add(item);
        list.add(serial);
        // Gets the station's TCP port, the loopback address, a main-looper Handler and the items;
        // the items' connection status is then watched as the ports come up.
        DockingManager.INSTANCE.startDocking(station.tcpPort(), "127.0.0.1", new Handler(Looper.getMainLooper()), list);

        final DockingStationStandIn.PortState port = station.port(PeriphType.PERIPH_TYPE_NET.getValue(), 1);
        final DockingStationStandIn.PortState uart = station.port(PeriphType.PERIPH_TYPE_UART.getValue(), 2);
        // Connection status 2 on the item and the subtype on the station's port must both hold;
        // powered is then checked once.
        await(() -> item.getConnStatus() == 2 && port.subtype == other);
        assertTrue(port.powered);
        // The serial port must also reach opStatus 1, with a baudrate of 115200 set on the
        // station.
        await(() -> serial.getConnStatus() == 2 && uart.opStatus == 1);
        assertEquals(115200, uart.baudrate);
        assertEquals(arm, uart.subtype);

        // Resetting the network item must power its port off, clear its subtype and drop the
        // item's status back to 0.
        DockingManager.INSTANCE.resetPeriph(item);
        await(() -> !port.powered && port.subtype == 0);
        assertEquals(0, item.getConnStatus());
    }

    private static InfoItemBean item(PeriphType type, int phyNo, int subtype, int port) {
        InfoItemBean item = new InfoItemBean();
        item.setPeriph_type(type);
        item.setPhyno(phyNo);
        item.setSubtype(subtype);
        item.setPort(port);
        return item;
    }

    /** Each reply reaches the callback of its own command. */
    @Test
    public void powerRepliesReachTheirCallbacks() throws Exception {
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        // The client is used directly, without DockingManager, so each reply reaches
        // RecordingListener only.
        DockingStationClient client = new DockingStationClient();
        client.setListener(new RecordingListener(events));
        client.connect(station.tcpPort(), "127.0.0.1");
        // poll returns null after ten seconds without an event, which fails the equality check.
        assertEquals("connected", events.poll(10, TimeUnit.SECONDS));

        // The expected reply "powerOn 1/3 0" and the port lookup station.port(1, 3) show that the
        // UART type value is 1, the physical number is 3 and the error code is 0.
        client.sendCommand(MsgCmd.MSG_CMD_POWER_ON.getCode(), PeriphType.PERIPH_TYPE_UART.getValue(), 3, 8);
        assertEquals("powerOn 1/3 0", events.poll(10, TimeUnit.SECONDS));
        assertTrue(station.port(1, 3).powered);
        // Power off on the same port must arrive as its own powerOff reply, separate from the
        // earlier powerOn.
        client.sendCommand(MsgCmd.MSG_CMD_POWER_OFF.getCode(), PeriphType.PERIPH_TYPE_UART.getValue(), 3, 8);
        assertEquals("powerOff 1/3 0", events.poll(10, TimeUnit.SECONDS));
        assertFalse(station.port(1, 3).powered);
    }

    /** The station's version over HTTP. */
    @Test
    public void versionIsFetched() throws Exception {
        final LinkedBlockingQueue<String> versions = new LinkedBlockingQueue<>();
        // Takes the base URL and the station's HTTP port, which differs from the TCP port the
        // client uses.
        DockerManager.getInstance().initService("http://127.0.0.1", station.httpPort());
        // The observer queues either the docker field or "failed", so await ends on failure too
        // and the assert then shows it.
        DockerManager.getInstance().fetchVersion(new BaseObserver<DockerVersionBean>() {
            @Override
            public void onFailure() {
                versions.add("failed");
            }

            @Override
            public void onValue(DockerVersionBean bean) {
                versions.add(bean.getDocker());
            }
        });
        await(() -> !versions.isEmpty());
        assertEquals(DockingStationStandIn.VERSION, versions.poll());
    }

    /**
     * Turns the callbacks the tests look for into strings of the form "name type/phyNo errorcode";
     * the other callbacks do nothing.
     */
    private static final class RecordingListener implements DockerListener {
        private final LinkedBlockingQueue<String> events;

        RecordingListener(LinkedBlockingQueue<String> events) {
            this.events = events;
        }

        private void add(String name, ReackBaseBean base) {
            events.add(name + " " + base.getPeriphType() + "/" + base.getPhyNo() + " " + base.getErrorcode());
        }

        @Override public void onConnected() { events.add("connected"); }
        @Override public void onDisconnected() { }
        @Override public void onAckReceived(ReackBaseBean base) { add("ack", base); }
        @Override public void onConfigPeriphesResult(ReackBaseHaveNumBean msg) { }
        @Override public void onPeriphDataResult(ReackBaseBean base, byte[] bodyData) { add("status", base); }
        @Override public void onPowerOnResult(ReackBaseBean base) { add("powerOn", base); }
        @Override public void onUpgradeStart() { }
        @Override public void onPeriphOpStatusResult(ReackBaseBean base, byte[] bodyData) { }
        @Override public void onTimeout() { }
        @Override public void onError() { }
        @Override public void onPowerOffResult(ReackBaseBean base) { add("powerOff", base); }
        @Override public void onDataReceived(ReackBaseBean base, byte[] packetData) { }
        @Override public void onConfigResult(ReackBaseBean base) { }
    }
}
