package com.evmedor.ifdive;

import android.content.Intent;

import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.service.BoxMCUManagerService;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.box.BoxStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A control box (type 1) that links up gets its MCU service started, as on any Android version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppBoxStartTest {

    @After
    public void tearDown() {
        SwitchboxManager.getInstance().disconnect();
        SwitchboxManager.getInstance().boxType = 0;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void controlBoxLinkStartsTheMcuService() throws Exception {
        try (BoxStandIn box = BoxStandIn.startControlBox()) {
            SwitchboxManager.getInstance().boxType = 1;
            SwitchboxManager.getInstance().connect();
            boolean started = false;
            for (int i = 0; i < 250 && !started; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    started |= intent.getComponent() != null
                            && BoxMCUManagerService.class.getName().equals(intent.getComponent().getClassName());
                }
            }
            assertTrue("the box's MCU service was not started", started);
        }
    }
}
