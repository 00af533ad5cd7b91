package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.utils.AppConfig;

import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import network.NetworkManager;
import start.SharedStateReset;
import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;
import stubs.drone.WifiUnitStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the live control screen opened as the app opens it against the drone stand-in (its
 * camera, vehicle and Wi-Fi unit), which reports the given model; after each test the screen, App
 * and the stand-ins end.
 */
public abstract class LiveScreen {

    protected CameraStandIn camera;
    protected VehicleStandIn vehicle;
    protected WifiUnitStandIn wifi;
    protected ActivityController<HomeNewActivity> controller;
    private final String model;

    protected LiveScreen() {
        this(null);
    }

    /** With a model the camera stand-in reports instead of its own. */
    protected LiveScreen(String model) {
        this.model = model;
    }

    @Before
    public void startStandIns() throws Exception {
        SharedStateReset.resumeEventBus();
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        if (model != null) {
            System.setProperty("device.model", model);
        }
        camera = CameraStandIn.start();
        vehicle = VehicleStandIn.start();
        wifi = WifiUnitStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
    }

    @After
    public void endLiveScreen() throws Exception {
        AppConfig.motionEventEnabled = false;
        System.clearProperty("device.model");
        closeScreen();
        App.getAppComponent().mavlinkDrone().disconnect();
        AppVehicleLink.endApp(wifi, vehicle, camera);
        // the bus is the process's: the next test's App would start from this camera state
        App.getAppComponent().eventBus().removeStickyEvent(ConnectionStateHolder.class);
        // the App's threads may still be posting to the main looper; a post dropped with the
        // looper's queue between tests leaves the bus's main-thread poster stuck, so that no later
        // test gets a background event on the main thread: let them land and run
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end, 2000);
    }

    /** Ends the screen, if open. */
    protected void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Opens the screen as the app does, once the phone has found the drone (App then starts its links to it). */
    protected HomeNewActivity open() {
        // the phone finds the drone on its Wi-Fi first (App then restarts its links to it)
        await(NetworkMonitor.INSTANCE::hasIntranetNetwork, 20000);
        controller = Robolectric.buildActivity(HomeNewActivity.class).setup();
        return controller.get();
    }

    /** Opens the screen and waits until the vehicle is linked, the camera told its kind and the phone is master. */
    protected HomeNewActivity openConnected() {
        HomeNewActivity activity = open();
        // the system gives the shown screen's window the focus
        controller.windowFocusChanged(true);
        await(() -> AppConfig.mode == AppConfig.MODE_ONE, 20000);
        await(() -> App.getAppComponent().mavlinkDrone().isConnected()
                && App.getAppComponent().mavlinkDrone().getVehicle() != null, 30000);
        await(() -> AppConfig.deviceType == 1, 20000);
        // the camera's next announcement makes this phone the master, whose input the screen takes
        await(() -> AppConfig.isMaster, 10000);
        return activity;
    }

    /** The drone switched off until the phone has lost it (its network and camera link), then on again. */
    protected void switchDroneOffAndOn() throws Exception {
        wifi.close();
        vehicle.close();
        camera.close();
        await(() -> !NetworkMonitor.INSTANCE.hasIntranetNetwork()
                && !App.getAppComponent().cameraRepository().isConnected(), 20000);
        camera = CameraStandIn.start();
        vehicle = VehicleStandIn.start();
        wifi = WifiUnitStandIn.start();
    }

    protected static void clickLeftMenu(HomeNewActivity activity, HOME_LEFT id) {
        shadowOf(Looper.getMainLooper()).idle();
        int index = -1;
        for (int i = 0; i < HomeNewActivity.getLeftAdapter(activity).getData().size(); i++) {
            if (HomeNewActivity.getLeftAdapter(activity).getData().get(i).getId() == id) {
                index = i;
            }
        }
        assertTrue(id + " not in the left menu", index >= 0);
        // the menu's row click, as the adapter hands it on (the placeholder layout gives the list no room)
        HomeNewActivity.getLeftAdapter(activity).getOnItemClickListener()
                .onItemClick(HomeNewActivity.getLeftAdapter(activity), null, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sidebar's tab of that type, once the sidebar made it. */
    protected static <T extends Fragment> T sidebarTab(HomeNewActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** A tap beside the sidebar closes it (and ends its white balance polling). */
    protected static void closeSidebar(HomeNewActivity activity) {
        activity.mSidebarSettingLayout.findViewById(R.id.left_space).performClick();
        await(() -> activity.mSidebarSettingLayout.getVisibility() == View.GONE, 5000);
    }

    /**
     * A finger's tap at the view's centre (scrolled into sight first, as a finger scrolls), given to
     * its window: a view laid over it takes the tap.
     */
    protected static void tap(View view) {
        tap(view, 0.5f);
    }

    /** A finger's tap that far along the view's width, at its middle height. */
    protected static void tap(View view, float along) {
        View window = view.getRootView();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * along;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("the centre of " + view + " is off the screen", view.isShown() && x < window.getWidth() && y < window.getHeight());
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dock button shows the docking bar, if hidden. */
    protected static void showDockBar(HomeNewActivity activity) {
        if (activity.ll_docker_root_all.getVisibility() != View.VISIBLE) {
            tap(activity.appDockerSwitchIv);
        }
    }
}
