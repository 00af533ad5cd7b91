/*
 * Opens SortActivity with SwitchboxManager's boxType set to 1 and checks that BoxHomeFragment
 * fills the frame container. It checks that the ROV panel is hidden and entering the camera is
 * disabled until a DroneStandIn comes up, and that three buttons each start their own activity. A
 * second test posts a sticky disconnected camera state before the screen opens and checks that no
 * subscriber throws while it opens. Because the looper is paused, each step idles the main looper
 * explicitly. Teardown undoes the process-wide state the tests change, so later tests start clean:
 * the crash handler, boxType, sticky events, servers, the application and NetworkMonitor.
 */
package com.evmedor.ifdive.box;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.ConnectionState;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.usbl.BoxMapDownloadListActivity;
import com.evmedor.network.NetworkMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.storage.KeyValueStore;
import stubs.boat.BoatStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu in control-box mode shows the box home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoxHomeFragmentTest {
    /** The crash reporter that accepting the privacy agreement starts takes over the JVM's handler. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    private ActivityController<SortActivity> menu;
    private BoatStandIn boat;
    private AutoCloseable drone;
    /** Handler failures, which EventBus catches and posts in place of a crash. */
    private final List<Throwable> failures = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // The handler captured when this instance was constructed is put back first, so a failure
        // later in teardown cannot leave the crash reporter's handler installed for the next test.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        menu.pause().stop().destroy();
        // Both tests set boxType to 1 on the singleton. Without this reset, later tests would open
        // in the same mode.
        SwitchboxManager.getInstance().boxType = 0;
        // Clears the sticky ConnectionStateHolder from the second test, which would otherwise be
        // delivered to any later subscriber that registers.
        EventBus.getDefault().removeAllStickyEvents();
        // Only the first test starts the boat and the drone, so both fields can be null here.
        if (boat != null) {
            boat.close();
        }
        if (drone != null) {
            drone.close();
        }
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    /** The ROV and boat panels follow their links; enter camera, upgrade and map open their screens. */
    @Test
    public void thePanelsFollowTheLinksAndTheButtonsOpenTheirScreens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        // With boxType 1, the container is expected to hold BoxHomeFragment, as the assertion
        // below checks.
        SwitchboxManager.getInstance().boxType = 1;
        boat = BoatStandIn.start();
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        // In paused looper mode, idle runs the tasks that setup posted, so the views are in their
        // first state before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        SortActivity activity = menu.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof BoxHomeFragment);
        View rov = activity.findViewById(R.id.cl_rov_conn_layout);
        View boatPanel = activity.findViewById(R.id.cl_boat_conn_layout);
        View enter = activity.findViewById(R.id.btn_enter_camera);
        assertEquals(View.GONE, rov.getVisibility());
        assertFalse(enter.isEnabled());

        // The drone starts only after the GONE and disabled checks, so those checks see the screen
        // before the drone exists and the loop below sees it afterwards.
        drone = DroneStandIn.start();
        // the phone finds the drone on its Wi-Fi (App restarts its links to it), and the links come up
        for (int i = 0; i < 300 && !(NetworkMonitor.INSTANCE.hasIntranetNetwork()
                && rov.getVisibility() == View.VISIBLE && boatPanel.getVisibility() == View.VISIBLE); i++) {
            // Each round advances the main looper 50 ms and sleeps 20 ms of real time for the
            // network threads. At most 300 rounds run, which is 15 s of looper time and about 6 s
            // of sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs anything the last round posted before the final assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, rov.getVisibility());
        assertEquals(View.VISIBLE, boatPanel.getVisibility());
        assertTrue(enter.isEnabled());

        // buttons[i] is paired with screens[i] by index.
        int[] buttons = {R.id.btn_enter_camera, R.id.iv_conn_menu, R.id.iv_conn_map};
        Class<?>[] screens = {HomeNewActivity.class, BoxUpgradeActivity.class, BoxMapDownloadListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Resets Butter Knife's click debounce so that each click counts, even though it comes
            // right after the previous one.
            butterknife.internal.Debounce.reset();
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Collects failures only while this test instance is registered, which happens only around the
     * activity's setup in the second test.
     */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    /** The camera link's state that App keeps sticky reaches the box home screen as it opens. */
    @Test
    public void aLinkStateFromBeforeTheScreenIsHandled() {
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        SwitchboxManager.getInstance().boxType = 1;
        // Posted before the activity exists, so it reaches the screen as a sticky event when the
        // screen registers.
        EventBus.getDefault().postSticky(new ConnectionStateHolder(ConnectionState.DISCONNECTED));
        // Registering just before setup and unregistering right after means only failures raised
        // while the screen opens are collected.
        EventBus.getDefault().register(this);
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        EventBus.getDefault().unregister(this);
        // Comparing with an empty list makes a failing run print the collected throwables.
        assertEquals(Collections.emptyList(), failures);
        assertEquals(View.GONE, menu.get().findViewById(R.id.cl_rov_conn_layout).getVisibility());
    }
}
