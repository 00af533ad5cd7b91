/*
 * Starts SplashActivity under the manifest's App with the main looper paused, advances virtual
 * time past the splash delay and checks the next activity, then sets up SortActivity from that
 * intent. tearDown restores the JVM's default uncaught exception handler and terminates the app so
 * neither carries into the next test.
 */
package com.evmedor.ifdive;

import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.sort.SortActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import com.evmedor.network.NetworkMonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's App and launcher; the splash moves on to the main menu after a second. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    /** The crash reporter that accepting the privacy agreement starts takes over the JVM's handler. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void theSplashOpensTheMainMenuAfterOneSecond() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the looper paused, 500 ms of virtual time must not be enough for the splash to move
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 600 ms brings the total to 1100 ms, past the one-second delay, so the
        // SortActivity intent has been sent and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SortActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<SortActivity> menu = Robolectric.buildActivity(SortActivity.class, next).setup();
        // Two more seconds of virtual time let the menu put its fragment into frame_container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(menu.get().getSupportFragmentManager().findFragmentById(R.id.frame_container));
        // The menu is taken through pause, stop and destroy so it does not outlive the test.
        menu.pause().stop().destroy();
    }
}
