/*
 * Runs the SwitchboxManager singleton against a switch-box BoxStandIn. The test fetches the
 * version, sets boxType to 2 and connects. It then waits for the connected flag, a first GPS info
 * on the listener, and the power and signal levels derived from that info. Finally it sends the
 * power-switch and AC commands through the manager and a ServiceStatusRepository and checks the
 * box's resulting flags. Teardown disconnects because the singleton outlives each test.
 */
package com.evmedor.ifdive.data.box;

import android.app.Application;

import com.evmedor.ifdive.common.BooleanCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import bean.SwitchBoxGpsBean;
import stubs.box.BoxStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The switch box link, its version, GPS lock, GPS levels and AC power. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchboxManagerTest {
    private BoxStandIn box;

    @Before
    public void setUp() throws Exception {
        box = BoxStandIn.startSwitchBox();
    }

    @After
    public void tearDown() {
        SwitchboxManager.getInstance().disconnect();
        box.close();
    }

    /**
     * Checks the condition in a loop, running pending main-looper tasks each round, and fails once
     * 10 s of wall time have passed.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void switchBoxIsLinkedAndControlled() throws Exception {
        final SwitchboxManager manager = SwitchboxManager.getInstance();
        final LinkedBlockingQueue<SwitchBoxGpsBean> fixes = new LinkedBlockingQueue<>();
        manager.setListener(new SwitchboxManager.Listener() {
            @Override
            public void onInfo(SwitchBoxGpsBean info) {
                fixes.add(info);
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }
        });
        // as App does: a switch box answers the version probe, is typed 2 and linked
        final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
        // One callback is shared by all three requests, so results simply counts replies. A
        // success is recorded as "ok true" or "ok false" and a failure as its message.
        BooleanCallback callback = new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                results.add("ok " + result);
            }

            @Override
            public void onFailure(String msg) {
                results.add(msg);
            }
        };
        manager.fetchVersion(SwitchboxManager.BoxType.TYPE_SWITCH_B0X, callback);
        // Waits for the single reply to the version request, after which rovVersion is expected to
        // hold the box's ROV version.
        await(() -> results.size() == 1);
        assertEquals(BoxStandIn.ROV_VERSION, manager.rovVersion);
        manager.boxType = 2;
        manager.connect();
        // Waits for the link to report connected and for at least one GPS info to arrive.
        await(() -> Boolean.TRUE.equals(manager.connected.getValue()) && !fixes.isEmpty());
        // 12 satellites give power level 3, a 3D fix with eph 90 signal level 3
        await(() -> Integer.valueOf(3).equals(manager.powerLevel.getValue())
                && manager.signalLevel.getValue() != null);
        // The wait above required only a non-null signal level, so its value is checked here.
        assertEquals(Integer.valueOf(3), manager.signalLevel.getValue());

        manager.setPowerSwitch(true, callback);
        new ServiceStatusRepository().setAcControl(SwitchboxManager.BoxType.TYPE_SWITCH_B0X, true, callback);
        // Three replies means the version request plus the two commands. A failure also counts, so
        // the box's flags below decide the outcome.
        await(() -> results.size() == 3);
        // The power-switch command shows on the box as gpsLocked, and the AC command as ac.
        assertTrue(box.gpsLocked);
        assertTrue(box.ac);
    }
}
