package com.evmedor.ifdive.data.sonar.fishnet;

import com.evmedor.ifdive.data.drone.VehicleLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;

/**
 * Net-cage mode: the cage parameters are mirrored from the vehicle when it attaches, and
 * the picked cage shape and speeds are written to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FishNetManagerTest {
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
    public void cageParamsAreMirroredAndWritten() {
        FishNetManager cage = FishNetManager.getInstance();
        await(() -> cage.mode.getValue() == FishNetManager.MODE_FIRST && cage.zStep.getValue() == 0.5, 5000);
        assertEquals(0.2, cage.velY.getValue(), 1e-6);

        cage.setMode(FishNetManager.MODE_SECOND);
        cage.setVelY(0.4);
        await(() -> Float.valueOf(0.4f).equals(link.standIn.param("DIS_CAGE_VELY")), 3000);
        assertEquals(2f, link.standIn.param("DIS_CAGE_MODE"), 0);
        // the vehicle's answer is mirrored back
        await(() -> cage.mode.getValue() == FishNetManager.MODE_SECOND && cage.velY.getValue() > 0.39, 3000);
    }
}
