/*
 * Drives the Wi-Fi password page inside PopSettingsActivity against a WifiUnitStandIn that is
 * started before each test and closed after it, so each test reads back only what its own page
 * sent. Each test opens the page with showWifiPwdPage and finds it in the overlay's container. It
 * then types into et_new_wifi_pwd, checks tv_confirm_button and clicks it. Answers come back off
 * the main thread, so both tests alternate short real sleeps with idling the main looper until the
 * answer has been handled.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import android.os.Looper;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Handle Wi-Fi password: only 8-20 letters, digits and _ enable confirm; a confirmed
 * password reaches the Wi-Fi unit stand-in and the overlay closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeWifiPwdSettingFragmentTest {
    /**
     * The unit's password() returns the last password the page sent to it.
     */
    private WifiUnitStandIn unit;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the page's request has a unit to reach.
        unit = WifiUnitStandIn.start();
    }

    @After
    public void tearDown() {
        // Closing it frees the unit for the next test's own start().
        unit.close();
    }

    @Test
    public void onlyAValidPasswordIsSentAndClosesTheOverlay() throws Exception {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showWifiPwdPage(); // as the handle page's password entry does
        // Idling runs the pending fragment transaction so the page is attached before
        // findFragmentById looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        ChangeWifiPwdSettingFragment page = (ChangeWifiPwdSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);

        // Each string breaks one rule: "abc1234" has 7 characters, under 8; "abc 12345" has a
        // space; "abcdefghij0123456789x" has 21 characters, over 20; "passwörter" has a letter
        // outside a to z.
        for (String refused : new String[]{"abc1234", "abc 12345", "abcdefghij0123456789x", "passwörter"}) {
            page.et_new_wifi_pwd.setText(refused);
            assertFalse(refused, page.tv_confirm_button.isEnabled());
        }
        // This value has 9 characters, all letters, digits or _, so it is inside the 8 to 20
        // range.
        page.et_new_wifi_pwd.setText("dive_2024");
        assertTrue(page.tv_confirm_button.isEnabled());
        page.tv_confirm_button.performClick();

        // Polls at most 250 times 20 ms, about 5 seconds, and stops early once the activity
        // finishes; the sleep gives the answer time to arrive, and idle runs whatever it posted to
        // the main thread.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("dive_2024", unit.password());
        assertTrue(activity.isFinishing());
    }

    /** A password confirmed just before the overlay is closed still reaches the unit; its late answer finds no page. */
    @Test
    public void aPasswordConfirmedJustBeforeClosingGoesThrough() throws Exception {
        ActivityController<PopSettingsActivity> overlay = Robolectric.buildActivity(PopSettingsActivity.class).setup();
        overlay.get().showWifiPwdPage();
        shadowOf(Looper.getMainLooper()).idle();
        ChangeWifiPwdSettingFragment page = (ChangeWifiPwdSettingFragment) overlay.get().getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);
        page.et_new_wifi_pwd.setText("dive_2024");
        page.tv_confirm_button.performClick();
        // The overlay is destroyed right after the click, so the answer comes back with no page to
        // take it.
        overlay.pause().stop().destroy();

        AtomicReference<Throwable> crash = new AtomicReference<>(); // what the app's main thread would die of
        // Any error RxJava cannot deliver goes into crash instead of the default handler, so
        // assertNull below sees it.
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            // 50 rounds of 20 ms give the answer about one second to arrive and be handled.
            for (int i = 0; i < 50; i++) { // the answer comes back meanwhile
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The reset runs in finally so the handler set here never stays in place for later
            // tests, even if idling throws.
            RxJavaPlugins.reset();
        }
        assertEquals("dive_2024", unit.password());
        assertNull(crash.get());
    }
}
