package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import android.os.Looper;
import android.widget.Switch;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import network.NetworkManager;
import stubs.drone.CameraStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-watermark screen against the camera stand-in: a line switched on reaches the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddWaterMarkActivityTest {

    private CameraStandIn camera;

    @Before
    public void setUp() throws Exception {
        // Set only when absent, so a value given to the test run is kept.
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        camera = CameraStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
    }

    @After
    public void tearDown() throws Exception {
        AppVehicleLink.endApp(camera);
    }

    /** The top line's text, switched on, is the camera's watermark. */
    @Test
    public void aSwitchedOnLineReachesTheCamera() throws Exception {
        // as the user comes here (from the connected live screen): App's camera link has read the features
        await(() -> App.getAppComponent().cameraRepository().getFeatures() != null, 20000);
        AddWaterMarkActivity activity = Robolectric.buildActivity(AddWaterMarkActivity.class).setup().get();
        activity.<android.widget.EditText>findViewById(R.id.toptText).setText("hull 7");
        activity.<Switch>findViewById(R.id.topSwitch).setChecked(true);
        // Waits up to 10 s. Each pass runs the main looper's posted work for 20 ms of its clock
        // and sleeps 20 ms of real time, so the network threads also get time. The loop stops as
        // soon as the camera holds the parameter.
        long end = System.currentTimeMillis() + 10000;
        JsonElement osd;
        while ((osd = camera.param("customOsds")) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Still null after the deadline means the camera never received a watermark.
        assertNotNull("no watermark sent", osd);
        assertEquals(true, osd.getAsJsonObject().get("isOpen").getAsBoolean());
        assertEquals("hull 7", osd.getAsJsonObject().get("top").getAsString());
        // The bottom line was neither typed nor switched on, so its text arrives empty.
        assertEquals("", osd.getAsJsonObject().get("bottom").getAsString());
    }
}
