package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.data.drone.VehicleLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Job 4: the obstacle sonar's directions and limits are read from the vehicle's DIS_ parameters
 * when the vehicle attaches, and written back to them.
 */
@RunWith(RobolectricTestRunner.class)
public class SonarDataManagerTest {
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
    public void directionsAndLimitsAreReadAndWritten() {
        SonarDataManager sonar = SonarDataManager.getInstance();
        // front, bottom, left, right as the vehicle holds them
        await(() -> sonar.getLimits()[1] == 50, 5000);
        assertArrayEquals(new int[]{100, 50, 100, 100}, sonar.getLimits());

        sonar.setFaceStates(new int[]{1, 1, 0, 1});
        sonar.setLimits(new int[]{30, 20, 40, 60});
        await(() -> Float.valueOf(60f).equals(link.standIn.param("DIS_RIGHT_LIMIT")), 3000);
        assertEquals(41f, link.standIn.param("DIS_FACE"), 0);
        assertEquals(30f, link.standIn.param("DIS_FRONT_LIMIT"), 0);
        assertEquals(20f, link.standIn.param("DIS_BOTTOM_LIMIT"), 0);
        assertEquals(40f, link.standIn.param("DIS_LEFT_LIMIT"), 0);
    }
}
