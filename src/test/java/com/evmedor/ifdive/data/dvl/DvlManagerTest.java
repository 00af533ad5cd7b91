/*
 * Tests DvlManager.INSTANCE, a singleton shared across tests, against a fresh VehicleLink for each
 * test. Each test calls setState(2), then open with a callback whose result is stored in an
 * AtomicReference. The test waits until the reference is set: null means no answer yet.
 */
package com.evmedor.ifdive.data.dvl;

import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.data.gallery.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DVL's status: opening it switches the vehicle's PSC_HOLD on, the vehicle's answer
 * opens it, and its speed over ground takes effect while it is connected and open.
 */
@RunWith(RobolectricTestRunner.class)
public class DvlManagerTest {
    private VehicleLink link;

    @Before
    public void setUp() throws Exception {
        link = new VehicleLink();
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void openingTheDvlHoldsAndItsSpeedTakesEffect() {
        DvlManager dvl = DvlManager.INSTANCE;
        dvl.setState(2);
        AtomicReference<Boolean> result = new AtomicReference<>();
        dvl.open(new ResultCallback<Boolean>() {
            @Override
            public void onResponse(Boolean res) {
                result.set(res);
            }

            @Override
            public void onFailure() {
                // A failure is recorded as false, so the wait ends and the assertTrue below fails
                // instead of timing out.
                result.set(false);
            }
        });
        await(() -> result.get() != null, 3000);
        assertTrue(result.get());
        assertEquals(1f, link.standIn.param("PSC_HOLD"), 0);
        assertTrue(dvl.isOpen().getValue());
        // This passes only once the take-effect flag is true and a side speed has also arrived.
        await(() -> Boolean.TRUE.equals(dvl.getIstakeEffect().getValue()) && dvl.getSideSpeed().getValue() != null, 3000);
    }

    /** A DVL request that the link's reset cuts short is still answered. */
    @Test
    public void aRequestCutShortByAResetIsStillAnswered() {
        DvlManager dvl = DvlManager.INSTANCE;
        dvl.setState(2);
        AtomicReference<Boolean> result = new AtomicReference<>();
        dvl.open(new ResultCallback<Boolean>() {
            @Override
            public void onResponse(Boolean res) {
                result.set(res);
            }

            @Override
            public void onFailure() {
                result.set(false);
            }
        });
        // reset is called right after open, before any answer can arrive. The test only asks for
        // some answer within 5 s and does not check whether it is true or false.
        dvl.reset();
        await(() -> result.get() != null, 5000);
    }
}
