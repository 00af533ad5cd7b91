package com.evmedor.protocol.centerlink;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.network.NetworkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.box.BoxStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The centerlink client against the switch box stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CenterlinkConnectionTest {
    private BoxStandIn box;
    private HandlerThread thread;

    @Before
    public void setUp() throws Exception {
        box = BoxStandIn.startSwitchBox();
        // A real looper thread rather than the main looper, so a connection that blocked its
        // handler would show up as the posted runnable never running.
        thread = new HandlerThread("centerlink-test");
        thread.start();
    }

    @After
    public void tearDown() {
        thread.quit();
        box.close();
    }

    @Test
    public void keepAliveLinkLeavesItsHandlerFree() throws Exception {
        Handler handler = new Handler(thread.getLooper());
        CenterlinkConnection connection = new CenterlinkConnection(handler, NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_C);
        connection.start(true, -1);
        CountDownLatch ran = new CountDownLatch(1);
        handler.post(ran::countDown);
        // If start kept the handler's thread busy, countDown would not run and await would return
        // false after 5 s.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        connection.stop();
    }

    @Test
    public void stopEndsAKeepAliveLink() throws Exception {
        CenterlinkConnection connection = new CenterlinkConnection(new Handler(thread.getLooper()), NetworkConfig.LOOPBACK_HOST, NetworkConfig.DEVICE_PORT_C);
        connection.start(true, -1);
        // Gives the link up to 5000 ms to come online, so stop is tested on a link that was up.
        VehicleLink.await(connection::isOnline, 5000);
        connection.stop();
        // 3 s: past the connect loop's next pass (2 s) and the box's handshake
        for (int i = 0; i < 30; i++) {
            // Each pass advances the shadowed main looper by 100 ms and also sleeps 100 ms of real
            // time, so both main-thread posts and background threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertFalse(connection.isOnline());
    }
}
