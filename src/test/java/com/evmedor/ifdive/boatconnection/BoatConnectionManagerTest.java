/*
 * Runs BoatConnectionManager end to end against a BoatStandIn that is started fresh for each test
 * and closed after it. The test first waits for the connected callback. It then sends power,
 * switch and resume commands, which all report through one shared ResultCallback, and checks both
 * what the boat received and the manager's own running and power flags. Last, the boat announces a
 * USBL fix, which arrives on the status listener. Blocking queues gather callbacks that are
 * delivered off the test thread, so the test can wait on them.
 */
package com.evmedor.ifdive.boatconnection;

import android.app.Application;

import com.evmedor.ifdive.common.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.telemetry.UsblStatus;
import listener.BoatDataListener;
import stubs.boat.BoatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The boat link against the boat stand-in (HTTP commands, status and USBL feed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoatConnectionManagerTest {
    private BoatStandIn boat;

    @Before
    public void setUp() throws Exception {
        boat = BoatStandIn.start();
    }

    @After
    public void tearDown() {
        boat.close();
    }

    /**
     * Checks the condition in a loop. Each round runs up to 100 ms of main-looper tasks so that
     * posted callbacks get delivered, and the loop fails with "timed out" once 10 s of wall time
     * have passed.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void commandsReachTheBoatAndItsStatusComesBack() throws Exception {
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        final LinkedBlockingQueue<UsblStatus> fixes = new LinkedBlockingQueue<>();
        BoatConnectionManager manager = new BoatConnectionManager();
        manager.setStatusListener(fixes::add);
        manager.setDataListener(new BoatDataListener() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        // peek leaves "connected" at the head of the queue, so the later count of four events
        // still includes it.
        await(() -> "connected".equals(events.peek()));

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess() {
                events.add("ok");
            }

            @Override
            public void onFailure(String msg) {
                events.add(msg);
            }
        };
        manager.setPower(true, callback);
        manager.setSwitch(1, 100, callback);
        manager.resume(callback);
        // The four events are "connected" plus one outcome for each of the three commands. A
        // failure message counts the same as "ok", so the assertions below are what catch a failed
        // command.
        await(() -> events.size() == 4);
        assertTrue(boat.powered);
        assertEquals(1, boat.action);
        await(() -> manager.isRunning() && manager.isPowerOn());

        // Of the three values announced, only the second, 30, is checked, as the fix's bearing.
        boat.announceUsbl(12.5, 30, -5);
        // poll returns null if no fix arrives within 10 s, so a missing fix shows up as a
        // NullPointerException on the next line.
        UsblStatus fix = fixes.poll(10, TimeUnit.SECONDS);
        assertEquals(30.0, fix.getBearing(), 0.001);
    }
}
