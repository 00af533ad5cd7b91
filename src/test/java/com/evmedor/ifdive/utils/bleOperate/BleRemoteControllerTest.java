package com.evmedor.ifdive.utils.bleOperate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.onMotionevent.bean.MotionEventBean;
import com.evmedor.ifdive.utils.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The BLE remote controller's notify frames, as the menu's link hands them on: a 16-byte report
 * split over two notifications becomes stick and dial events on the app's bus; a bad checksum
 * is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRemoteControllerTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        Object data = event.getData();
        if (data instanceof MotionEventBean) {
            MotionEventBean stick = (MotionEventBean) data;
            data = Arrays.toString(new float[]{stick.getLeftX(), stick.getLeftY(), stick.getRightX(), stick.getRightY()});
        }
        events.add(event.getTag().substring(event.getTag().lastIndexOf('.') + 1) + " " + data);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppConfig.bleConnected = false;
    }

    /** Header, sticks A-D, light dial, angle dial, two key bytes, two spare, checksum. */
    private static byte[] report(int... body) {
        byte[] frame = new byte[16];
        frame[0] = 0x02;
        frame[1] = 0x55;
        frame[2] = (byte) 0xAA;
        frame[3] = 0x0A;
        int sum = 0xA5C9 + 0x02 + 0x55 + 0xAA + 0x0A;
        for (int i = 0; i < body.length; i++) {
            frame[4 + i] = (byte) body[i];
            sum += body[i];
        }
        int hash = sum ^ 0xFFFF;
        frame[14] = (byte) (hash >> 8);
        frame[15] = (byte) hash;
        return frame;
    }

    @Test
    public void splitReportBecomesStickAndDialEvents() {
        BleRemoteController remote = BleRemoteController.getInstance();
        EventBus.getDefault().register(this);
        // the menu's link sets this once the remote is connected
        AppConfig.bleConnected = true;

        byte[] report = report(0xFF, 0x40, 0x80, 0x88, 0x02, 0xFE, 0, 0, 0, 0);
        remote.onBytesReceived(Arrays.copyOfRange(report, 0, 10));
        remote.onBytesReceived(Arrays.copyOfRange(report, 10, 16));
        assertEquals(Arrays.asList("event [1.0, 0.5, 0.0, 0.0]", "light -6", "angle 10"), events);

        events.clear();
        byte[] broken = report(0x80, 0x80, 0x80, 0x80, 0x01, 0, 0, 0, 0, 0);
        broken[15]++;
        remote.onBytesReceived(broken);
        assertArrayEquals(new Object[0], events.toArray());
    }
}
