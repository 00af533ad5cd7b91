/*
 * Runs a MountController over a real MountConnection against MountStandIn. Replies reach the
 * listener and are queued, so each command can be matched to its reply in order. A second test
 * covers a disconnect issued while a connect is still under way.
 */
package com.evmedor.ifdive.data.mount;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.connection.MountConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.mount.MountStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The manipulator's open, stop and close commands over the mount link reach the mount
 * stand-in, which moves its gripper and answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MountControllerTest {
    private MountStandIn mount;

    @Before
    public void setUp() throws Exception {
        mount = MountStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        mount.close();
    }

    @Test
    public void openStopCloseReachTheMount() throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        // as MountModule builds the mount connection
        MountController controller = new MountController(main, new MountConnection(main, "192.168.1.88", 9999));
        LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();
        controller.setListener(new MountController.Listener() {
            @Override
            public void onConnectionChanged(boolean connected) {
            }

            @Override
            public void onReceived(byte[] data, int size) {
                // Only the first size bytes are copied, so each queued reply is independent of the
                // data array.
                replies.add(Arrays.copyOf(data, size));
            }
        });
        // Waits up to 100 × 50 ms, that is 5 s, for the link to come up.
        for (int i = 0; i < 100 && !controller.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(controller.isConnected());

        controller.send(AppConfig.MOUNT_OPEN);
        // The reply to open has four bytes, and the last is the XOR of the first three.
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0x81, 1, (byte) (0xAA ^ 0x81 ^ 1)}, replies.poll(5, TimeUnit.SECONDS));
        controller.send(AppConfig.MOUNT_STOP);
        // Only the third byte is checked: the reply to stop carries 0 there.
        assertEquals(0, replies.poll(5, TimeUnit.SECONDS)[2]);
        controller.send(AppConfig.MOUNT_CLOSE);
        assertEquals(2, replies.poll(5, TimeUnit.SECONDS)[2]);
        assertEquals(Arrays.asList(1, 3, 2), mount.commands);
    }

    @Test
    public void linkClosedWhileConnectingStaysClosed() throws Exception {
        MountConnection connection = new MountConnection(new Handler(Looper.getMainLooper()), "192.168.1.88", 9999);
        // The connection gets no listener and is disconnected at once, while connecting.
        connection.connect(null);
        connection.disconnect();
        // The 500 ms gives a connect attempt that is still running time to finish before the
        // check.
        Thread.sleep(500);
        assertFalse(connection.isConnected());
    }
}
