package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.ui.view.SonarView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.drone.VehicleStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The obstacle sonar screen edits a direction's limit and the on/off
 * directions (left and right exclude each other), and submit writes them to the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SonarActivityTest {
    private VehicleLink link;
    private VehicleStandIn standIn;
    private DroneConnection connection;

    @Before
    public void setUp() throws Exception {
        link = new VehicleLink(App.getAppComponent()::mavlinkDrone, new VehicleLink.Listener());
        standIn = link.standIn;
        connection = link.connection;
        await(() -> SonarDataManager.getInstance().getLimits()[1] == 50
                && connection.getVehicle().getMessage("DIS_MAX_LIMIT") != null, 5000);
    }

    @After
    public void tearDown() {
        AppConfig.unitMode = 0;
        link.close();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void editedLimitAndDirectionsAreSubmitted() {
        SonarActivity activity = Robolectric.buildActivity(SonarActivity.class).setup().get();
        SonarView.getClickCallback(activity.fangzhuang).onBackClick();
        activity.seekBar.setProgress(35);
        activity.okBtn.performClick();
        SonarView.getClickCallback(activity.dinju).onLeftClick();
        SonarView.getClickCallback(activity.dinju).onRightClick();
        activity.submit.performClick();

        await(() -> Float.valueOf(35f).equals(standIn.param("DIS_BOTTOM_LIMIT")), 5000);
        // only the right side is on: bit 3 of DIS_FACE
        await(() -> Float.valueOf(8f).equals(standIn.param("DIS_FACE")), 5000);
        assertEquals(100f, standIn.param("DIS_FRONT_LIMIT"), 0);
        assertTrue(activity.isFinishing());
    }

    /** A limit above the seek bar's first maximum (100) is opened and confirmed unclipped. */
    @Test
    public void aLimitAboveTheFirstMaximumIsKept() {
        SonarDataManager.getInstance().setLimits(new int[]{150, 50, 100, 100});
        SonarActivity activity = Robolectric.buildActivity(SonarActivity.class).setup().get();
        SonarView.getClickCallback(activity.fangzhuang).onFrontClick();
        activity.okBtn.performClick();
        activity.submit.performClick();
        assertEquals(150, SonarDataManager.getInstance().getLimits()[0]);
    }

    /** With the imperial unit the editor's limits and readouts are in feet, the unit they are converted to. */
    @Test
    public void imperialLimitsAreShownInFeet() {
        AppConfig.unitMode = 1;
        SonarActivity activity = Robolectric.buildActivity(SonarActivity.class).setup().get();
        SonarView.getClickCallback(activity.fangzhuang).onFrontClick();
        activity.seekBar.setProgress(50);
        // DIS_MAX_LIMIT 200 cm and 50 cm
        assertEquals("6.6ft", activity.maxP.getText().toString());
        assertEquals("1.64ft", activity.fagnzhuangSize.getText().toString());
        assertEquals("1.64ft", activity.fangzhuang.zhuangXiaText.getText().toString());
    }
}
