package com.evmedor.ifdive.service;

import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.utils.AppConfig;

import com.evmedor.network.NetworkMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.storage.KeyValueStore;
import stubs.boat.BoatStandIn;
import stubs.boat.ShadowJniCenterLink;
import stubs.box.BoxStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Control-box service: taking and releasing ROV control goes to the control box stand-in,
 * and each change of the box's answer is told once (ValueHolder 8); once the main menu in box
 * mode tells it the boat is connected, the service keeps the MCU's LED alive and turns its remote
 * controller's keys into boat commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniCenterLink.class, instrumentedPackages = "com.evmedor.ifdive.centerlink")
public class BoxMCUManagerServiceTest {
    private BoxStandIn box;
    private boolean autoReconnect;
    private final List<Boolean> told = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        autoReconnect = AppConfig.isRovControlEnabled;
        AppConfig.isRovControlEnabled = false;
        box = BoxStandIn.startControlBox();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppConfig.isRovControlEnabled = autoReconnect;
        box.close();
    }

    @Subscribe
    public void onValue(ValueHolder holder) {
        if (holder.getType() == 8) {
            told.add(holder.isEnabled());
        }
    }

    @Test
    public void rovControlIsTakenAndReleased() throws Exception {
        BoxMCUManagerService service = Robolectric.buildService(BoxMCUManagerService.class).create().get();

        control(service, true);
        await(() -> AppConfig.isRovControlEnabled);
        assertTrue(box.rovControl);
        control(service, true); // no change: told once only
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        control(service, false);
        await(() -> !AppConfig.isRovControlEnabled);
        assertFalse(box.rovControl);
        assertEquals(2, told.size());
    }

    @Test
    public void remoteControllerKeysBecomeBoatCommands() throws Exception {
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        SwitchboxManager.getInstance().boxType = 1;
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        ActivityController<SortActivity> menu = null;
        try (BoatStandIn boat = BoatStandIn.start()) {
            // the main menu in box mode links to the boat and tells the service, which the system starts
            menu = Robolectric.buildActivity(SortActivity.class).setup();
            await(() -> box.ledKeepAlives >= 2); // kept alive once a second
            assertFalse(boat.light);

            box.keys(0, 0x04); // key field F pressed: the record key, with no drone linked to record
            box.keys(0x40, 0); // key field D pressed: the light key
            await(() -> boat.light);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            if (menu != null) {
                menu.pause().stop().destroy();
            }
            SwitchboxManager.getInstance().boxType = 0;
            RuntimeEnvironment.getApplication().onTerminate();
            NetworkMonitor.INSTANCE.release();
        }
    }

    @Test
    public void destroyEndsItsThreadsAndClosesItsSocket() throws Exception {
        List<Thread> before = new ArrayList<>(Thread.getAllStackTraces().keySet());
        ServiceController<BoxMCUManagerService> controller = Robolectric.buildService(BoxMCUManagerService.class,
                new Intent().putExtra(BoxMCUManagerService.COMMAND_KEY, BoxMCUManagerService.CMD_BOAT_CONNECTED))
                .create().startCommand(0, 1);
        await(() -> box.ledKeepAlives >= 1);
        List<Thread> threads = new ArrayList<>(Thread.getAllStackTraces().keySet());
        threads.removeAll(before); // its handler threads and its receive threads (the ROV one started)
        threads.removeIf(t -> !t.getName().endsWith("-manager") && t.getClass().getEnclosingClass() != BoxMCUManagerService.class);
        assertEquals(4, threads.size());

        controller.destroy();
        for (Thread thread : threads) {
            thread.join(2000);
            assertFalse(thread.getName(), thread.isAlive());
        }
        Field socket = BoxMCUManagerService.class.getDeclaredField("rovSocket");
        socket.setAccessible(true);
        assertTrue(((DatagramSocket) socket.get(controller.get())).isClosed());
    }

    private static void control(BoxMCUManagerService service, boolean take) {
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), BoxMCUManagerService.class)
                .putExtra(BoxMCUManagerService.COMMAND_KEY, BoxMCUManagerService.CMD_ROV_CONTROL)
                .putExtra(BoxMCUManagerService.CMD_ROV_CONTROL, take), 0, 1);
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the clock the services' handlers wait on
        }
        assertTrue(condition.getAsBoolean());
    }
}
