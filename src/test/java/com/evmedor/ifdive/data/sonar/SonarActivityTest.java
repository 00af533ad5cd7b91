package com.evmedor.ifdive.data.sonar;

import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.ui.view.SonarView;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4 from its screen: the obstacle sonar screen edits a direction's limit and the on/off
 * directions (left and right exclude each other), and submit writes them to the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SonarActivityTest {
    private VehicleStandIn standIn;
    private DroneConnection connection;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        standIn = VehicleStandIn.start();
        connection = App.getAppComponent().mavlinkDrone();
        connection.connect(new DroneCallbacks.DroneListener() {
            @Override
            public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
            }

            @Override
            public void onComError(String text) {
            }

            @Override
            public void onParamRefreshStart() {
            }

            @Override
            public void onParamRefreshCompleted() {
            }

            @Override
            public void onParamReceived(ParamMessage message, int count, int index) {
            }
        });
        await(() -> connection.getVehicle() != null, 5000);
        await(() -> SonarDataManager.getInstance().getLimits()[1] == 50
                && connection.getVehicle().getMessage("DIS_MAX_LIMIT") != null, 5000);
    }

    @After
    public void tearDown() {
        connection.disconnect();
        standIn.close();
        shadowOf(Looper.getMainLooper()).idle();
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
}
