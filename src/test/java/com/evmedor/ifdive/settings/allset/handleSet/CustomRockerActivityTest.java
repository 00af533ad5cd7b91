package com.evmedor.ifdive.settings.allset.handleSet;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.network.NetworkMonitor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import network.NetworkManager;
import stubs.drone.CameraStandIn;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forward icon dragged onto the left rocker's up slot takes that axis (forward up,
 * back down), and the custom layout goes to the handle: the camera stand-in keeps it under the
 * layout's id, reached through the camera tunnel (127.0.0.1:7010) that App opens once it finds the
 * drone's network. App then finds the camera stand-in and keeps its drone links up, so this runs
 * in a JVM of its own (pom screen.tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CustomRockerActivityTest {
    private CameraStandIn camera;

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        NetworkMonitor.INSTANCE.release();
        // the tunnels App started for the network found
        NetworkManager.getInstance().stopAll();
        camera.close();
        RuntimeEnvironment.getApplication().onTerminate();
    }

    @Test
    public void functionDroppedOnARockerSlotIsSavedToTheHandle() {
        AppVehicleLink.await(NetworkMonitor.INSTANCE::hasIntranetNetwork);
        CustomRockerActivity activity = Robolectric.buildActivity(CustomRockerActivity.class).setup().get();
        View icon = activity.getBinding().ivForward;
        View slot = activity.getBinding().leftJoystickBgUp;

        // dragged so that it lies centred on the slot
        int dx = slot.getLeft() - icon.getLeft() + (slot.getWidth() - icon.getWidth()) / 2;
        int dy = slot.getTop() - icon.getTop() + (slot.getHeight() - icon.getHeight()) / 2;
        touch(icon, MotionEvent.ACTION_DOWN, 0, 0);
        touch(icon, MotionEvent.ACTION_MOVE, dx, dy);
        touch(icon, MotionEvent.ACTION_UP, dx, dy);

        assertEquals(Integer.valueOf(1), activity.viewModel.getHandleKeyMap().get(0));
        assertEquals(Integer.valueOf(2), activity.viewModel.getHandleKeyMap().get(1));
        await(() -> camera.handleKey(3) != null);
        JsonObject layout = camera.handleKey(3);
        assertEquals(1, layout.get("0").getAsInt());
        assertEquals(2, layout.get("1").getAsInt());
        assertEquals(1, layout.get("enable").getAsInt());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
