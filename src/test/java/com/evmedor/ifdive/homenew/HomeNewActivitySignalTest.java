package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's signal bars against the drone stand-in's camera link (a class of its
 * own: the screen's 5 s counting outlives the test's App).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivitySignalTest extends LiveScreen {

    public HomeNewActivitySignalTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The signal bars count the camera's heartbeats over each 5 s. */
    @Test
    public void theSignalBarsShowTheCameraLink() {
        HomeNewActivity activity = openConnected();
        // the screen counts the camera's packets 5 s at a time; the second time the count starts
        // again, a window counted wholly on the live link has been shown
        int[] windows = {0, 0};
        await(() -> {
            int count = AppConfig.heartbeatReplyCount;
            if (count < windows[1]) {
                windows[0]++;
            }
            windows[1] = count;
            return windows[0] == 2;
        }, 30000);
        // the camera's heartbeat, once a second, lights a bar each (the test's looper clock may run
        // ahead of the wall clock, and the window with it, so fewer than five)
        assertTrue("bars " + activity.rov_signal_view.level, activity.rov_signal_view.level > 0);
        assertEquals(R.mipmap.home_drone_connect,
                shadowOf(activity.home_rov_signal_img.getDrawable()).getCreatedFromResId());
    }
}
