package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.data.drone.VehicleLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertArrayEquals;

/**
 * The obstacle sonar's directions and limits are read from the vehicle's DIS_ parameters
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
        // each value is a message of its own (front, left, right, then bottom)
        await(() -> Float.valueOf(41f).equals(link.standIn.param("DIS_FACE"))
                && Float.valueOf(30f).equals(link.standIn.param("DIS_FRONT_LIMIT"))
                && Float.valueOf(40f).equals(link.standIn.param("DIS_LEFT_LIMIT"))
                && Float.valueOf(60f).equals(link.standIn.param("DIS_RIGHT_LIMIT"))
                && Float.valueOf(20f).equals(link.standIn.param("DIS_BOTTOM_LIMIT")), 10000);
    }
}
